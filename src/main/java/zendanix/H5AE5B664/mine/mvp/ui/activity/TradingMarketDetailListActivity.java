/*
 * Shows the trading-board list for one price level and lets the user place an order from a row.
 * initData reads price, type and the two limit prices from the launching intent, builds the
 * adapter, and asks the presenter for rows. The presenter's reply comes back through handleMessage
 * with what 0 and fills the adapter. Tapping a row's status view opens buyDialog. That dialog
 * checks the quantity and password and sends tradingBuyOrder using the screen's own price and
 * type.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.presenter.TradingMarketDetailListPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TradingMarketDetailAdapter;

public class TradingMarketDetailListActivity extends USBaseActivity<TradingMarketDetailListPresenter> implements IView {

    TextView toolbar_title;
    ImageView ivLeft;
    RecyclerView rvTradingMarket;

    private TradingMarketDetailAdapter tradingMarketDetailAdapter;
    private String price;
    /**
     * Defaults to 1 when the extra is absent. It sets the adapter mode, the list request, the
     * dialog title and the order side.
     */
    private int type;
    private String rise_price, fall_price;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_trading_market_detail_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("交易大盘");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        price = getIntent().getStringExtra("price");
        type = getIntent().getIntExtra("type", 1);
        rise_price = getIntent().getStringExtra("rise_price");
        fall_price = getIntent().getStringExtra("fall_price");
        // The extras must be read before initRecycle, since the adapter is built with type.
        // getData runs last, so the adapter exists when the reply reaches handleMessage.
        initRecycle();
        getData();
    }

    private void initRecycle() {
        tradingMarketDetailAdapter = new TradingMarketDetailAdapter(type);
        ArtUtils.configRecyclerView(rvTradingMarket, new LinearLayoutManager(this));
        rvTradingMarket.setAdapter(tradingMarketDetailAdapter);
        tradingMarketDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the tvStatus child open the dialog. The row position is not used,
                // so every order carries the price from the intent.
                if (view.getId() == R.id.tvStatus) {
                    buyDialog();
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.tradingTwoList(Message.obtain(this), price, type);
        }
    }

    private void buyDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.mine_trading_buy_dialog,
                new int[]{R.id.tvSubmit, R.id.ivClose}, -1, true, true,
                Gravity.CENTER, true);
        dialog.safetyShowDialog();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        View linePrice = dialog.findViewById(R.id.linePrice);
        LinearLayout llPrice = (LinearLayout) dialog.findViewById(R.id.llPrice);
        TextView tvTips = (TextView) dialog.findViewById(R.id.tvTips);
        // Type 1 gives the "卖出" title and any other type gives "买入". The price row and the tip are
        // hidden in both branches, so the user enters only a quantity and a password.
        if (type==1){
            tvTitle.setText("卖出");
            linePrice.setVisibility(View.GONE);
            llPrice.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        }else {
            tvTitle.setText("买入");
            linePrice.setVisibility(View.GONE);
            llPrice.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            tvTips.setText("(平台涨停价："+ rise_price+"，平台跌停价："+fall_price+")");
        }
        EditText etNum = (EditText) dialog.findViewById(R.id.etNum);
        EditText etPrice = (EditText) dialog.findViewById(R.id.etPrice);
        EditText etPassword = (EditText) dialog.findViewById(R.id.etPassword);
        ImageView ivPassword = (ImageView) dialog.findViewById(R.id.ivPassword);
        // A one-element array lets the anonymous listener flip the flag. It starts false, so the
        // first tap switches the field to PasswordTransformationMethod and masks the text.
        final boolean[] isPasswordHide = {false};
        ivPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
                case R.id.tvSubmit:
                    String numTrim = etNum.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(numTrim)) {
                        ToastUtils.showShort("请输入数量");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort("请输入支付密码");
                    } else {
                        if (mPresenter != null){
                            // The side sent is the opposite of the board type. For example, type 1
                            // sends "2" and type 2 sends "1". The order always uses the intent's
                            // price; the etPrice field is never read.
                            mPresenter.tradingBuyOrder(Message.obtain(this),numTrim,price,(type == 1 ? 2 : 1)+"",password);
                        }
                        // The dialog closes as soon as the request is issued, before any reply
                        // arrives. It also closes when mPresenter is null.
                        dialog.dismiss();
                    }
                    break;
            }
        });
        dialog.show();
    }

    @Override
    public TradingMarketDetailListPresenter obtainPresenter() {
        return new TradingMarketDetailListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://交易大盘
                List trading = (List) message.obj;
                // A null or empty result leaves the rows already shown untouched instead of
                // clearing them.
                if (trading != null && trading.size() > 0) {
                    tradingMarketDetailAdapter.setNewData(trading);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
