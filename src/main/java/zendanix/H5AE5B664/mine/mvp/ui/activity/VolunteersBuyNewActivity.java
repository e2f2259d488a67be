/*
 * Drives a volunteer purchase screen built on a message-passing presenter: the activity makes
 * presenter calls, and the presenter answers through handleMessage with a numeric what code. On
 * start it reads the product extras from the Intent, shows the product, and asks for a default
 * address. Submitting either adds the product to the cart directly (default address shown) or
 * first saves a new address (address form shown). After that, a cart id leads to a cart-list
 * lookup, a price-detail dialog, order creation and finally OrderPayActivity. The fields sheng_id,
 * shi_id, xian_id, addressId, memo, ids and amountMoney carry the chosen region, size and order
 * values between these asynchronous steps.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.CarListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.CreateOrderEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.presenter.VolunteersBuyNewPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;

/**
 * Handles its own clicks; the presenter's results all come back through handleMessage.
 */
public class VolunteersBuyNewActivity extends USBaseActivity<VolunteersBuyNewPresenter> implements IView, View.OnClickListener {

    TextView toolbar_title;
    ImageView ivLeft;
    ImageView ivGoodsPic;
    TextView tvGoodsName;
    TextView tvPrice;
    EditText etName;
    EditText etPhone;
    LinearLayout llSheng;
    LinearLayout llShi;
    LinearLayout llXian;
    EditText etAddress;
    TextView tvSheng;
    TextView tvShi;
    TextView tvXian;
    LinearLayout llChiMa;
    TextView tvChiMa;
    TextView tvSubmit;
    /**
     * sheng_id, shi_id and xian_id form a cascade: choosing a higher level clears the lower ones.
     * memo holds the chosen size, and ids holds the cart id used to build the order. amountMoney
     * starts as an empty string and is only filled when a matching cart entry is found.
     */
    private String goodsPrice,sheng_id,shi_id,xian_id,memo,addressId,amountMoney="",ids;
    private String product_id,goodsPic,goodsName,info;
    TextView tvAddressName;
    TextView tvAddress;
    LinearLayout llChoice;
    TextView tvDetail;
    LinearLayout llNoAddress;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_volunteers_buy_new;
    }

    /**
     * Reads all product data from the starting Intent as strings. Any missing extra stays null and
     * is shown or logged as is.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        this.toolbar_title.setText("成为志愿者");
        product_id=getIntent().getStringExtra("product_id");
        goodsPic=getIntent().getStringExtra("goodsPic");
        goodsName=getIntent().getStringExtra("goodsName");
        goodsPrice=getIntent().getStringExtra("goodsPrice");
        info=getIntent().getStringExtra("info");
        LogUtils.i("商品详情",info);
        SystemUtil.loadPic(this,goodsPic,ivGoodsPic);
        this.tvGoodsName.setText(goodsName);
        // Builds the price line as a label followed by a currency-prefixed amount in the red
        // colour. Only the amount span gets the colour.
        SpanUtils.with(tvPrice)
                .append("价格：")
                .append("￥"+goodsPrice).setForegroundColor(getResources().getColor(R.color.sy_red_color))
                .create();
        // The default-address request answers with what 0 or 1, which decides which address block
        // is visible. That visibility in turn picks the submit path in onClick.
        if (mPresenter!=null){
            mPresenter.product_getAddress(Message.obtain(this));
        }
        initListener();
    }

    /**
     * Sets click listeners on the back button, the three region rows, the address chooser, the
     * size row, the detail link and submit. Each one is routed to onClick.
     */
    private void initListener() {
        ivLeft.setOnClickListener(this);
        llSheng.setOnClickListener(this);
        llShi.setOnClickListener(this);
        llXian.setOnClickListener(this);
        llChoice.setOnClickListener(this);
        llChiMa.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }



    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Fails fast on a null message before showing it in a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llChiMa:
                sizeDialog();
                break;
            // Opens the address manager with type "1" and request code 1001. The result is read in
            // onActivityResult.
            case R.id.llChoice:
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1001);
                break;
            // Level 0 asks for provinces with an empty parent id. The presenter answers with what
            // 2.
            case R.id.llSheng://选择省
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 0, "");
                }
                break;
            case R.id.llShi://选择省--市
                // Cities need a chosen province, and counties need both a province and a city. A
                // missing level only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 1, sheng_id);
                }
                break;
            case R.id.llXian://选择市--县
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 2, shi_id);
                }
                break;
            case R.id.tvDetail://商品详情
                goodsDetail();
                break;
            case R.id.tvSubmit:
                // The visibility of llChoice is the only signal that a default address is loaded.
                // If it is visible, only a size is required before adding to the cart.
                if (llChoice.getVisibility() == View.VISIBLE) {//有默认地址
                    if (TextUtils.isEmpty(memo)){
                        ToastUtils.showShort("请选择尺码");
                        return;
                    }
                    //加入购物车
                    if (mPresenter != null) {
                        mPresenter.addCar(Message.obtain(this),product_id);
                    }
                }else {//没有地址
                    // Without an address, the checks run in order: name, phone, province, city,
                    // county, street address, then size. Each check stops at the first empty value
                    // with a toast.
                    String name = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入姓名");
                        return;
                    }
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(sheng_id)) {
                        ToastUtils.showShort("请先选择省");
                        return;
                    }
                    if (TextUtils.isEmpty(shi_id)) {
                        ToastUtils.showShort("请先选择市");
                        return;
                    }
                    if (TextUtils.isEmpty(xian_id)) {
                        ToastUtils.showShort("请先选择县");
                        return;
                    }
                    String address = etAddress.getText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showShort("请输入详细地址");
                        return;
                    }

                    if (TextUtils.isEmpty(memo)){
                        ToastUtils.showShort("请选择尺码");
                        return;
                    }
                    if (mPresenter != null) {
                        // Saves the entered address and passes "1" as the last argument. A success
                        // is expected to come back as what 5, which then adds the product to the
                        // cart.
                        mPresenter.addAddress(Message.obtain(this), name, phone, xian_id, address, "1");
                    }
                }


                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, against 1001, so the result is taken only when the
        // address screen returns that code. The returned AddressEntity then replaces the county id
        // and the address id used to create the order.
        if (resultCode == 1001) {
            AddressEntity entity = (AddressEntity) data.getSerializableExtra("name");
            if (entity == null) {
                com.hjq.toast.ToastUtils.show("抱歉，App未知异常");
                return;
            }
            tvAddressName.setText("收货人：" + entity.getName());
            tvAddress.setText("收货地址：" + entity.getAddress());
            xian_id = String.valueOf(entity.getArea_id());
            addressId = String.valueOf(entity.getId());
        }
    }
    @Override
    public VolunteersBuyNewPresenter obtainPresenter() {
        return new VolunteersBuyNewPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    /*根据类型选择省市县*/
    private void choiceSheng(int type, List<ShengEntiity> list) {
        // An empty list returns with no dialog. A null list still opens the dialog, but with no
        // adapter and no selection.
        if (list != null && list.isEmpty()) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        TextView tvTitle=(TextView) customDialog.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择");
        WheelView sex = (WheelView) customDialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        // One-element arrays let the anonymous listener and the lambda update the chosen name and
        // index. Both start at the first item, so confirming without scrolling picks index 0.
        final String[] selectContent = new String[1];
        int[] indexs = new int[1];
        if (list!=null){
            if (list.get(0)!=null) {
                selectContent[0] = list.get(0).getName();
                sex.setAdapter(new ArrayWheelShengAdapter(list));
            }
        }
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null entry at the selected index is shown as an empty name. Its id is still
                // read from the same index when the choice is confirmed.
                selectContent[0] = list.get(index)==null?"":list.get(index).getName();
                indexs[0] = index;
            }
        });
        customDialog.setOnDialogItemClickListener((dialog1, view1) -> {
            switch (view1.getId()) {
                case R.id.tvSure://确定
                    // Confirming a province clears the city and the county, and confirming a city
                    // clears the county. For example, choosing a new province after a county was
                    // set leaves shi_id and xian_id null, so submit asks for the city again.
                    if (type == 0) {//省
                        tvSheng.setText(selectContent[0]);
                        sheng_id = list.get(indexs[0]).getId();
                        shi_id = null;
                        xian_id = null;
                        tvShi.setText("");
                        tvXian.setText("");
                    } else if (type == 1) {//市
                        tvShi.setText(selectContent[0]);
                        shi_id = list.get(indexs[0]).getId();
                        xian_id = null;
                        tvXian.setText("");
                    } else if (type == 2) {//县
                        tvXian.setText(selectContent[0]);
                        xian_id = list.get(indexs[0]).getId();
                    }
                    customDialog.dismiss();
                    break;
                case R.id.tvCancel://取消
                    customDialog.dismiss();
                    break;
            }
        });
        customDialog.show();
    }

    /**
     * Shows a fixed three-item size wheel (small, medium, large). Confirming writes the choice to
     * both tvChiMa and memo. memo is what both submit paths check, and it is later sent with the
     * order.
     */
    private void sizeDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        TextView tvTitle = (TextView) customDialog.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择");
        WheelView sex = (WheelView) customDialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("小号");
        mOptionsItems.add("中号");
        mOptionsItems.add("大号");
        // Starts on the first item so that confirming without scrolling still records a size.
        final String[] selectSex = {"小号"};
        selectSex[0] = "小号";
        sex.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectSex[0] = mOptionsItems.get(index) == null ? "" : mOptionsItems.get(index);
            }
        });
        customDialog.setOnDialogItemClickListener((dialog1, view1) -> {
            switch (view1.getId()) {
                case R.id.tvSure:
                    tvChiMa.setText(selectSex[0]);
                    memo = selectSex[0];
                    customDialog.dismiss();
                    break;
                case R.id.tvCancel:
                    customDialog.dismiss();
                    break;
            }
        });
        customDialog.show();
    }

    /**
     * Shows the product's HTML description from the info extra in a WebView dialog. The content is
     * loaded as UTF-8 text/html with no base URL. An empty description leaves the WebView blank.
     */
    private void goodsDetail() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.volunteer_goods_detail_dialog, new int[]{R.id.ivClose}, -1, false, false, Gravity.CENTER, true);
        customDialog.safetyShowDialog();
        WebView webview = (WebView) customDialog.findViewById(R.id.webview);
        if (!TextUtils.isEmpty(info)) {
            webview.loadDataWithBaseURL(null, String.valueOf(info), "text/html",  "UTF-8", null);
        }
        customDialog.setOnDialogItemClickListener((dialog1, view1) -> {
            switch (view1.getId()) {
                case R.id.ivClose:
                    customDialog.dismiss();
                    break;
            }
        });
    }
    /*实付金额详情弹窗*/
    private void payDetailDialog(String money, String amount,String yunfei) {
        // Each empty amount is shown as ¥0. Confirming dismisses the dialog and creates the order
        // from ids, addressId, xian_id and memo. The order result comes back as what 8.
        CustomDialog payDetailDialog = new CustomDialog(this, R.layout.volunteers_paydetail_dialog, new int[]{R.id.ivClose, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        payDetailDialog.safetyShowDialog();
        TextView tvPrice = (TextView) payDetailDialog.findViewById(R.id.tvPrice);
        TextView tvCost = (TextView) payDetailDialog.findViewById(R.id.tvCost);
        TextView tvAmount = (TextView) payDetailDialog.findViewById(R.id.tvAmount);
        tvPrice.setText("¥" + (TextUtils.isEmpty(money) ? "0" : money));
        tvCost.setText("¥" + (TextUtils.isEmpty(yunfei) ? "0" : yunfei));
        tvAmount.setText("¥" + (TextUtils.isEmpty(amount) ? "0" : amount));
        payDetailDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvSure:
                    payDetailDialog.dismiss();
                    if (mPresenter != null) {
                        mPresenter.createOrder(Message.obtain(this), ids, addressId, xian_id, memo);
                    }
                    break;
                case R.id.ivClose:
                    payDetailDialog.dismiss();
                    break;

            }
        });
        payDetailDialog.show();
    }
    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0://获取默认地址
                // what 0 carries a string map from the presenter. An empty map means there is no
                // default address. Otherwise the name, area name, area id and address id are taken
                // from fixed keys.
                Map<String, String> addressMap = (Map<String, String>) msg.obj;
                if (addressMap.isEmpty()) {//没有默认地址
                    llNoAddress.setVisibility(View.VISIBLE);
                    llChoice.setVisibility(View.GONE);
                } else {//有默认地址
                    llNoAddress.setVisibility(View.GONE);
                    llChoice.setVisibility(View.VISIBLE);
                    tvAddressName.setText("收货人：" + addressMap.get("name"));
                    tvAddress.setText("收货地址：" + addressMap.get("area_name"));
                    xian_id = addressMap.get("area_id");
                    addressId = addressMap.get("id");
                }
                break;
            // what 1 also shows the manual address form, the same as the empty-map case.
            case 1://没有默认地址
                llNoAddress.setVisibility(View.VISIBLE);
                llChoice.setVisibility(View.GONE);
                break;
            case 2://省
                choiceSheng(0, (List<ShengEntiity>) msg.obj);
                break;
            case 3://市
                choiceSheng(1, (List<ShengEntiity>) msg.obj);
                break;
            case 4://县
                choiceSheng(2, (List<ShengEntiity>) msg.obj);
                break;
            case 5://加入购物车
                if (mPresenter != null) {
                    mPresenter.addCar(Message.obtain(this),product_id);
                }
                break;
            case 6://获取购物车id
                // String concatenation turns a null obj into the text "null" rather than throwing.
                // If SystemUtil.getDeciMoney throws, ids falls back to an empty string before the
                // cart list is requested.
                String id = msg.obj + "";
                try {
                    ids = SystemUtil.getDeciMoney(id);
                } catch (Exception e) {
                    e.printStackTrace();
                    ids="";
                }
                if (mPresenter != null) {
                    mPresenter.getCarList(Message.obtain(this), xian_id, ids);
                }
                break;
            case 7://弹窗
                LogUtils.i("获取货物id",ids+" --");
                String price="";
                CarListEntity entity = (CarListEntity) msg.obj;
                // Scans the cart list for the entry whose id, as text, equals ids. Only the first
                // match supplies the price and the amount. If none matches, price stays empty and
                // amountMoney keeps its earlier value.
                if (entity!=null&&entity.getList()!=null&&entity.getList().size()>0){
                    for (int i = 0; i < entity.getList().size(); i++) {
                        if (ids.equals(entity.getList().get(i).getId() + "")) {
                            price = entity.getList().get(i).getProducts().getPrice();
                            amountMoney = entity.getList().get(i).getProducts().getAmount();
                            break;
                        }
                    }
                }
                // A null entity gives an empty freight value, which the dialog shows as ¥0.
                payDetailDialog(price, amountMoney,entity == null ? "" : entity.getCost_freight());//弹出金额详情弹窗
                break;
            case 8://跳转支付
                // The presenter's obj is serialised to JSON and read back so it can be handled as
                // a CreateOrderEntity, whatever its runtime type.
                Gson gson2 = new Gson();
                String createJson = gson2.toJson(msg.obj);
                CreateOrderEntity createOrderEntity = gson2.fromJson(createJson, CreateOrderEntity.class);
                if (createOrderEntity != null) {
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    String order_id = createOrderEntity.getOrder_id();
                    // The paid amount is the amountMoney captured at what 7, or "0" if it was
                    // never set. The map is passed as a Serializable extra, and order_type is
                    // fixed at "4".
                    String money = TextUtils.isEmpty(amountMoney) ? "0" : amountMoney;
                    Map<String, String> map = new HashMap<>();
                    map.put("order_type", "4");
                    map.put("order_id", order_id);
                    map.put("order_amount", money);
                    intent.putExtra("map", (Serializable) map);
                    startActivity(intent);
                    // Closes this screen after handing off to payment, so going back does not
                    // return to the filled form.
                    finish();
                }
                break;
        }
    }
}
