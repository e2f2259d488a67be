/*
 * Shows a trading market screen with buy and sell order lists, the platform's rise, fall and
 * opening prices, a chart in a WebView, and a dialog for placing buy or sell orders. initData
 * wires the listeners and asks the presenter for data, and the reply arrives in handleMessage with
 * what 0. That handler stores the entity and the limit prices, fills the price labels and the
 * selected list, then calls initWebView. When the page finishes loading, the entity's timelog
 * feeds both the summary list and the page's setData function. The fields type, rise_price and
 * fall_price are shared by the list listeners, the detail intents and buyDialog, and buyDialog
 * does nothing until the first reply has set both prices.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.TradingMarketPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TradingMarketAdapter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TradingMarketDaPanAdapter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TradingMarketSellAdapter;

/**
 * The view fields have no access modifier so that TradingMarketActivity_ViewBinding, in the same
 * package, can assign and clear them.
 */
public class TradingMarketActivity extends USBaseActivity<TradingMarketPresenter> implements IView {
    TextView toolbar_title;
    ImageView ivLeft;
    TextView tvTips;
    RecyclerView rvTradingMarket;
    TextView tvBuy, tvSell, tvBuyDia, tvSellDia, tvSellDetail;
    WebView webview;
    TextView tvZhang, tvKaiPan, tvDie;
    RecyclerView rvDapan;
    /**
     * Stays null until the first reply reaches handleMessage. The tab listeners check it for null,
     * but the WebView progress callback reads it without a check.
     */
    TradingMarketEntity tradingMarketEntity;
    private TradingMarketAdapter tradingMarketAdapter;
    private TradingMarketSellAdapter sellAdapter;
    private TradingMarketDaPanAdapter marketDaPanAdapter;
    ImageView ivGoVolunteers;

    /**
     * Price limits kept as the server's strings and parsed with Double.parseDouble each time they
     * are shown or checked. A null value makes buyDialog return without opening the dialog.
     */
    private String rise_price, fall_price;
    /**
     * Chooses which list adapter handleMessage refreshes, and is passed to the detail list screen.
     * The buy and sell dialogs do not change it.
     */
    private int type = 1;//1买入 2卖出

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_trading_market;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("交易大盘");

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // first segment is red and the sentence after it keeps the default colour.
        SpanUtils.with(tvTips)
                .append("温馨提示")
                .setForegroundColor(getResources().getColor(R.color.red))
                .append("当日未完成的交易将在当晚收盘后自动撤单，请在次日开盘后重新挂单。")
                .create();

        initRecy();
        initDaPanRecy();
        // Runs after both recycler views are configured, so a reply can fill the lists at once.
        getData();
        ivGoVolunteers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), VolunteersActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initRecy() {
        // Both adapters are created here but neither is attached yet; a tab click or the first
        // non-empty reply in handleMessage attaches one.
        ArtUtils.configRecyclerView(rvTradingMarket, new LinearLayoutManager(this));
        tradingMarketAdapter = new TradingMarketAdapter();
        sellAdapter = new TradingMarketSellAdapter();
        tvBuy.setOnClickListener(new View.OnClickListener() {//选中买入
            @Override
            public void onClick(View view) {
                type = 1;
                tvBuy.setTextColor(getResources().getColor(R.color.bottom_text_select));
                tvSell.setTextColor(getResources().getColor(R.color.text_color));
                // The buy adapter is always shown; its rows are replaced only for a non-empty list.
                rvTradingMarket.setAdapter(tradingMarketAdapter);
                if (tradingMarketEntity != null && tradingMarketEntity.getBuy_list() != null && tradingMarketEntity.getBuy_list().size() > 0) {
                    tradingMarketAdapter.setNewData(tradingMarketEntity.getBuy_list());
                }
            }
        });
        // Mirrors the buy tab. The sell adapter is attached even when the sell list is empty, in
        // which case it keeps whatever rows it held before.
        tvSell.setOnClickListener(new View.OnClickListener() {//选中卖出
            @Override
            public void onClick(View view) {
                type = 2;
                tvSell.setTextColor(getResources().getColor(R.color.bottom_text_select));
                tvBuy.setTextColor(getResources().getColor(R.color.text_color));
                rvTradingMarket.setAdapter(sellAdapter);
                if (tradingMarketEntity != null && tradingMarketEntity.getSell_list() != null && tradingMarketEntity.getSell_list().size() > 0) {
                    sellAdapter.setNewData(tradingMarketEntity.getSell_list());
                }
            }
        });
        tvSellDetail.setOnClickListener(new View.OnClickListener() {//点击跳转卖出明细
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TradingMarketActivity.this, TradingMarketDetailActivity.class);
                startActivity(intent);
            }
        });
        tvBuyDia.setOnClickListener(new View.OnClickListener() {//点击买入
            @Override
            public void onClick(View view) {
                buyDialog(1);
            }
        });

        tvSellDia.setOnClickListener(new View.OnClickListener() {//点击卖出
            @Override
            public void onClick(View view) {
                buyDialog(2);
            }
        });

        // Only a click on the child view tvDetail opens the detail list. The row's price, the
        // current type and both price limits go with it as extras.
        tradingMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//点击当日买入跳转明细列表
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tvDetail) {
                    Intent intent = new Intent(TradingMarketActivity.this, TradingMarketDetailListActivity.class);
                    // position indexes the buy adapter's current data, which is the buy list last
                    // passed to setNewData.
                    intent.putExtra("price", tradingMarketAdapter.getData().get(position).getPrice());
                    intent.putExtra("type", type);
                    intent.putExtra("rise_price", rise_price);
                    intent.putExtra("fall_price", fall_price);
                    startActivity(intent);
                }
            }
        });

        sellAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//点击当日卖出跳转明细列表
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tvDetail) {
                    Intent intent = new Intent(TradingMarketActivity.this, TradingMarketDetailListActivity.class);
                    intent.putExtra("price", sellAdapter.getData().get(position).getPrice());
                    intent.putExtra("type", type);
                    intent.putExtra("rise_price", rise_price);
                    intent.putExtra("fall_price", fall_price);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * 大盘列表
     */
    private void initDaPanRecy() {
        ArtUtils.configRecyclerView(rvDapan, new LinearLayoutManager(this));
        marketDaPanAdapter = new TradingMarketDaPanAdapter();
        // The summary list is attached once here; its rows are set only by the WebView progress
        // callback.
        rvDapan.setAdapter(marketDaPanAdapter);
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Runs on every successful reply, so the settings, clients and JS bridge are applied again
        // and the chart page is reloaded each time.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Overridden further down by setBlockNetworkImage(false); the later call is the one in
        // effect.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Replaces the NARROW_COLUMNS value set on the line above, so SINGLE_COLUMN is the layout
        // used.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // Returning false lets the WebView load every navigated URL itself rather than
                // handing it to another app.
                return false;
            }
        });
        webview.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webview.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        // This plain client is replaced further down by the one that reacts to load progress.
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setDefaultTextEncodingName("utf-8"); //设置编码格式
        // 允许https页面中加载http内容
        if (Build.VERSION.SDK_INT > 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 允许加载网络图片
        webview.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //android关于第三方Cookie被拦截的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {        //Android 5.0 以上
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }

        webview.loadUrl("file:///android_asset/echarts.html");
        // Exposes a JS instance to the page's script under the name android.
        webview.addJavascriptInterface(new JS(), "android");

        // When progress reaches 100, the timelog is turned into the sorted summary list and is
        // also sent to the page as JSON.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    List<BuyAndSell> list = validationData(tradingMarketEntity);
                    // Dates are compared as strings, character by character. For example "09:30"
                    // sorts before "10:00", but "9:30" would sort after it. Collections.sort is
                    // stable, so a buy entry and a sell entry with the same key keep their order
                    // from validationData, with buy first.
                    Collections.sort(list, (sell, sell1) -> sell.getDate().compareTo(sell1.getDate()));
                    marketDaPanAdapter.setNewData(list);
                    String json = new Gson().toJson(tradingMarketEntity.getTimelog());
                    webview.loadUrl("javascript:setData('" + json + "')");
                }
            }
        });
    }

    /**
     * 数据转化
     */
    private List<BuyAndSell> validationData(TradingMarketEntity entity) {
        // Builds one flat list from the buy and sell maps, marking buy entries with 1 and sell
        // entries with 2. A key present in both maps yields two entries.
        TradingMarketEntity.TimelogBean timelogBean = entity.getTimelog();
        Map<String, Double> buymap = timelogBean.getBuy();
        Map<String, Double> sellmap = timelogBean.getSell();
        List<BuyAndSell> list = new ArrayList<>();
        for (Map.Entry<String, Double> entry : buymap.entrySet()) {
            String date = entry.getKey();
            Double value = entry.getValue();
            list.add(new BuyAndSell(entry, 1));
        }

        for (Map.Entry<String, Double> entry : sellmap.entrySet()) {
            String date = entry.getKey();
            Double value = entry.getValue();
            list.add(new BuyAndSell(entry, 2));
        }

        return list;
    }

    //传参给h5
    class JS {
        @JavascriptInterface
        public void console(String message) {
            // 主要就是为了让javaScript在android上下文中打印log日志
            LogUtils.i("来自webview", message);
        }

        @JavascriptInterface
        public void getSign(String str) {

        }
    }

    /**
     * One point of the timelog, taken from a map entry. compareTo orders by the date string, the
     * same order the progress callback sorts by.
     */
    public class BuyAndSell implements Comparable<BuyAndSell> {
        private String date;        //拆分后的date
        private double value;       //对应的value值
        private int type;           //1买入 2卖出

        public BuyAndSell() {
        }

        /**
         * The Double value is unboxed into a primitive, so a null map value throws
         * NullPointerException here.
         */
        public BuyAndSell(Map.Entry<String, Double> entry, int type) {
            this.date = entry.getKey();
            this.value = entry.getValue();
            this.type = type;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        //重写比较大小方法
        @Override
        public int compareTo(BuyAndSell o) {
            return this.date.compareTo(o.getDate());
        }
    }


    /**
     * 获取列表数据
     */
    private void getData() {
        // The presenter replies by handing a Message back to this view; handleMessage acts only
        // when its what field is 0.
        if (mPresenter != null) {
            mPresenter.tradingMarket(Message.obtain(this));
        }
    }

    /**
     * 买入弹框
     *
     * @param buyType type== 1买入 2卖出
     */
    private void buyDialog(int buyType) {
        // Before the first reply, both limits are null and the dialog is not opened.
        if (rise_price == null || fall_price == null) {
            return;
        }
        // The ids tvSubmit and ivClose are the clicks handled by the listener set further down.
        CustomDialog dialog = new CustomDialog(this, R.layout.mine_trading_buy_dialog, new int[]{R.id.tvSubmit, R.id.ivClose}, -1, false, true, Gravity.CENTER, true);
        dialog.safetyShowDialog();
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        View linePrice = dialog.findViewById(R.id.linePrice);
        LinearLayout llPrice = dialog.findViewById(R.id.llPrice);
        // Both branches show the price row in the same way; only the title differs.
        if (buyType == 1) {//买入
            tvTitle.setText("买入");
            linePrice.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.VISIBLE);
        } else {//卖出
            tvTitle.setText("卖出");
            linePrice.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.VISIBLE);
        }
        TextView tvTips = dialog.findViewById(R.id.tvTips);
        // Both limits are shown through demic. For example, a rise_price of "12.34567" is shown as
        // 12.346.
        tvTips.setText("(平台涨停价：" + demic(Double.parseDouble(rise_price)) + "，平台跌停价：" + demic(Double.parseDouble(fall_price)) + ")");
        EditText etNum = dialog.findViewById(R.id.etNum);
        EditText etPrice = dialog.findViewById(R.id.etPrice);
        EditText etPassword = dialog.findViewById(R.id.etPassword);
        ImageView ivPassword = dialog.findViewById(R.id.ivPassword);
        // A one-element array lets the anonymous listener change this flag. Because it starts as
        // false, the first tap masks the password.
        final boolean[] isPasswordHide = {false};
        ivPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPasswordHide[0]) {
                    isPasswordHide[0] = false;
                    ivPassword.setImageResource(R.mipmap.login_new_pwd_show);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isPasswordHide[0] = true;
                    ivPassword.setImageResource(R.mipmap.login_new_pwd_hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Checks run in this order: quantity, price, password, that the price parses as a number,
        // then both limits. The first check that fails shows a toast and returns, leaving the
        // dialog open.
        dialog.setOnDialogItemClickListener((customDialog, clickedView) -> {
            switch (clickedView.getId()) {
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
                case R.id.tvSubmit:
                    String num = etNum.getText().toString().trim();
                    if (TextUtils.isEmpty(num)) {
                        ToastUtils.showShort("请输入数量");
                        return;
                    }
                    String price = etPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.showShort("请输入价格");
                        return;
                    }

                    String password = etPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort("请输入支付密码");
                        return;

                    }
                    double priceValue;
                    try {
                        // Only the price is parsed here; the quantity is sent exactly as typed
                        // after trimming.
                        priceValue = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请输入价格");
                        return;
                    }
                    // Both bounds are inclusive. With a fall price of 9.5 and a rise price of
                    // 10.5, a price of 9.5 is accepted and 9.49 is rejected.
                    if (priceValue < Double.parseDouble(fall_price)) {
                        ToastUtils.showShort("价格不能低于跌停价");
                        return;
                    }

                    if (priceValue > Double.parseDouble(rise_price)) {
                        ToastUtils.showShort("价格不能高于涨价");
                        return;
                    }

                    if (mPresenter != null) {
                        // The trimmed price text is sent, not the parsed double, and buyType is
                        // sent as the string "1" or "2". The dialog is dismissed right after the
                        // request is handed to the presenter.
                        mPresenter.tradingBuyOrder(Message.obtain(TradingMarketActivity.this), num, price, buyType + "", password);
                    }
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }


    @Override
    public TradingMarketPresenter obtainPresenter() {
        return new TradingMarketPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 保留三位小数
     */
    private String demic(double data) {
        // Uses the default locale's number format with at most three fraction digits, no trailing
        // zeros and grouping separators. In an English locale, 2.5 becomes "2.5" and 1234.5678
        // becomes "1,234.568".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(3);
        return numberFormat.format(data);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, the market data reply, is handled; any other value is ignored.
        switch (message.what) {
            case 0://获取列表

                tradingMarketEntity = (TradingMarketEntity) message.obj;
                if (tradingMarketEntity != null) {
                    // The limits are stored so that buyDialog and the detail intents can use them
                    // later.
                    rise_price = tradingMarketEntity.getP_price().getRise_price();
                    fall_price = tradingMarketEntity.getP_price().getFall_price();

                    tvZhang.setText(demic(Double.parseDouble(rise_price)) + "");//涨停价
                    tvDie.setText(demic(Double.parseDouble(fall_price)) + "");//跌停价
                    tvKaiPan.setText(demic(Double.parseDouble(tradingMarketEntity.getP_price().getP_buy_price())) + "");//开盘价

                    // An empty or null list for the selected tab leaves the current adapter and
                    // its rows unchanged.
                    if (type == 1) {//选中买入
                        if (tradingMarketEntity != null && tradingMarketEntity.getBuy_list() != null && tradingMarketEntity.getBuy_list().size() > 0) {
                            rvTradingMarket.setAdapter(tradingMarketAdapter);
                            tradingMarketAdapter.setNewData(tradingMarketEntity.getBuy_list());
                        }
                    } else {//卖出
                        if (tradingMarketEntity != null && tradingMarketEntity.getSell_list() != null && tradingMarketEntity.getSell_list().size() > 0) {
                            rvTradingMarket.setAdapter(sellAdapter);
                            sellAdapter.setNewData(tradingMarketEntity.getSell_list());
                        }
                    }

                    LogUtils.i("大盘数据", "" + new Gson().toJson(tradingMarketEntity.getTimelog()));

                    // Called only after tradingMarketEntity is set, because the page-loaded
                    // callback reads its timelog and dereferences it without a null check.
                    initWebView();

                }
                break;
        }
    }

}
