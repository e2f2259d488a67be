/*
 * Lets the user pay for an order passed in as the "map" extra, using a method picked from a list
 * the server supplies. onCreate registers this activity with PayListenerUtils and asks the
 * presenter for payment types. handleMessage then drives the rest by message.what: 0 fills the
 * list and reads the order fields, and 2 hands the server reply to PayUtils or opens
 * Pay_ResultActivity. An item click records payment_code and choosetype, which later decide how a
 * what 2 reply is used; balancepay and integral first ask for a password. Results arrive through
 * the PayResultListener callbacks, and leaving returns result code 1002 with isToPay.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.PayTypeAdapter;
import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.PayType_Entity;
import zendanix.H5AE5B664.Goods.mvp.presenter.OrderPayPresenter;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.Alert.PassWordInput;
import zendanix.H5AE5B664.app.PayUnitls.PayListenerUtils;
import zendanix.H5AE5B664.app.PayUnitls.PayResultListener;
import zendanix.H5AE5B664.app.PayUnitls.PayUtils;
import zendanix.H5AE5B664.app.base.USBaseActivity;

public class OrderPayActivity extends USBaseActivity<OrderPayPresenter> implements IView,PayResultListener {

    /**
     * Set to this in onCreate and used as the context passed to PayUtils.getInstance.
     */
    private Context context = null;
    /**
     * Replaced by the "map" intent extra in getIntentData. The keys read from it are order_type,
     * order_id and order_amount.
     */
    private Map<String,Object> dataMap = new HashMap<String,Object>();
    private Map<String,Object> orderMap = new HashMap<String,Object>();
    /**
     * ids, payment_type and money are filled by viewupData from dataMap. payment_code starts as
     * "balancepay" and is overwritten by every click on an enabled item. All four go into the
     * request maps passed to isPaySucc.
     */
    private String ids = "",payment_code = "balancepay",payment_type = "",money = "";
    /**
     * choosetype records the chosen method (0 wechatpay, 1 alipay, 2 balancepay, 3 integral) and
     * is read by handleMessage case 2. type comes from the "type" extra, defaults to 0, and is
     * only forwarded to the result screen.
     */
    private int choosetype = 0,type;
    /**
     * Stays false until onPayError or onPayCancel runs, and is handed back to the caller when the
     * user leaves.
     */
    private Boolean isToPay = false;
    /**
     * Display name of the last chosen entity, passed as "payType" to Pay_ResultActivity.
     */
    private String payType = "";
    /**
     * Both are set by viewupData. An orderTypeStr of "2" also removes balancepay from the list.
     */
    String orderTypeStr = "", orderId = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_pay; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public OrderPayPresenter obtainPresenter() {
        return new OrderPayPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before createNav and createRV, because both use the bound views.
        ButterKnife.bind(this); //绑定到 Activity
        context = this;
        type = getIntent().getIntExtra("type",0);
        getIntentData();
        //添加支付监听事件
        PayListenerUtils.getInstance(this).addListener(this);

        // Order matters here. createRV builds the adapter before loadData starts the request whose
        // reply (what 0) calls adapter.setNewData.
        createNav();
        createRV();
        loadData();
    }

    private PayTypeAdapter adapter;

    private void createRV() {
        // The adapter is given the same dataSource list that handleMessage later clears and
        // refills.
        adapter = new PayTypeAdapter(dataSource,this);
        payTypeRV.setLayoutManager(new LinearLayoutManager(this));
        payTypeRV.setAdapter(adapter);
        adapter.setNewData(dataSource);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayType_Entity entity = dataSource.get(position);
                // A disabled item only shows a toast. payment_code, payType and choosetype stay as
                // they were.
                if (entity.getStatus() == false){
                    ToastUtils.show("当前不支持此方式支付");
                    return;
                }
                payment_code = entity.getCode();
                payType = entity.getName();

                // Each known code gets its own branch. A code matched by none of them still
                // updates payment_code and payType but leaves choosetype unchanged.
                if(entity.getCode().equals("wechatpay")){
                    //微信支付
                    choosetype = 0;
                    Map<String,Object> params = new HashMap<String,Object>();
                    params.put("money",money);
                    params.put("trade_type","APP");
                    params.put("url","OrderPayActivity");
                    List<Map<String,Object>> paramList = new ArrayList<>();
                    paramList.add(params);

                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("ids",ids);
                    map.put("payment_code",payment_code);
                    // Read straight from dataMap here. After viewupData it equals the payment_type
                    // field that the alipay branch uses.
                    map.put("payment_type",String.valueOf(dataMap.get("order_type")));
                    map.put("params",params);

                    // Only the exact texts "0.00" and "0" skip the payment request and open the
                    // result screen directly. Any other text, such as "0.0" or "5.00", sends the
                    // request through isPaySucc.
                    if (String.valueOf(money).equals("0.00") || String.valueOf(money).equals("0")){
                        Intent intent = new Intent();
                        intent.putExtra("order_id",String.valueOf(dataMap.get("order_id")));
                        intent.putExtra("orderTypeStr",String.valueOf(dataMap.get("order_type")));
                        intent.putExtra("money",money);
                        intent.putExtra("payType",payType);
                        intent.setClass(OrderPayActivity.this, Pay_ResultActivity.class);
                        startActivity(intent);
                    }else {
                        isPaySucc(map);
                    }
                }else if (entity.getCode().equals("alipay")){
                    //支付宝支付
                    choosetype = 1;
                    Map<String,Object> params = new HashMap<String,Object>();
                    params.put("money",money);
                    params.put("trade_type","APP");
                    params.put("url","OrderPayActivity");
                    List<Map<String,Object>> paramList = new ArrayList<>();
                    paramList.add(params);

                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("ids",ids);
                    map.put("payment_code",payment_code);
                    map.put("payment_type",payment_type);
                    map.put("params",params);

                    if (String.valueOf(money).equals("0.00") || String.valueOf(money).equals("0")){
                        Intent intent = new Intent();
                        intent.putExtra("order_id",String.valueOf(dataMap.get("order_id")));
                        intent.putExtra("orderTypeStr",String.valueOf(dataMap.get("order_type")));
                        intent.putExtra("money",money);
                        intent.putExtra("payType",payType);
                        intent.setClass(OrderPayActivity.this, Pay_ResultActivity.class);
                        startActivity(intent);
                    }else {
                        isPaySucc(map);
                    }
                }else if (entity.getCode().equals("balancepay")){
                    // balancepay and integral do not call isPaySucc. They open the password dialog
                    // instead, and the presenter's balancePay runs only after it is confirmed.
                    choosetype = 2;
                    if (String.valueOf(money).equals("0.00") || String.valueOf(money).equals("0")){
                        Intent intent = new Intent();
                        intent.putExtra("order_id",String.valueOf(dataMap.get("order_id")));
                        intent.putExtra("orderTypeStr",String.valueOf(dataMap.get("order_type")));
                        intent.putExtra("money",money);
                        intent.putExtra("payType",payType);
                        intent.setClass(OrderPayActivity.this, Pay_ResultActivity.class);
                        startActivity(intent);
                    }else {
                        payPassWord(money);
                    }
                }else if (entity.getCode().equals("integral")){
                    choosetype = 3;
                    if (String.valueOf(money).equals("0.00") || String.valueOf(money).equals("0")){
                        Intent intent = new Intent();
                        intent.putExtra("order_id",String.valueOf(dataMap.get("order_id")));
                        intent.putExtra("orderTypeStr",String.valueOf(dataMap.get("order_type")));
                        intent.putExtra("money",money);
                        intent.putExtra("payType",payType);
                        intent.setClass(OrderPayActivity.this, Pay_ResultActivity.class);
                        startActivity(intent);
                    }else {
                        payPassWord(money);
                    }
                }
            }
        });
    }

    private void getIntentData() {
        // Unchecked cast: callers must put a Serializable Map under "map". viewupData and every
        // result intent read keys from it.
        dataMap = (Map<String, Object>) getIntent().getSerializableExtra("map");
    }

    /**
     * Called only from handleMessage case 0, so ids, payment_type and money stay empty until the
     * payment types arrive.
     */
    private void viewupData() {
        orderTypeStr = String.valueOf(dataMap.get("order_type"));
        orderId = String.valueOf(dataMap.get("order_id"));
        // Maps order type codes to labels. Codes not listed, such as "5" or "6", get the generic
        // "other order" label.
        if (orderTypeStr.equals("1")){
            orderType.setText("商品订单");
        }else if (orderTypeStr.equals("2")){
            orderType.setText("充值订单");
        }else if (orderTypeStr.equals("3")){
            orderType.setText("服务站订单");
        }else if (orderTypeStr.equals("4")){
            orderType.setText("志愿者订单");
        }else if (orderTypeStr.equals("7")){
            orderType.setText("纸质志愿者订单");
        }else if (orderTypeStr.equals("8")){
            orderType.setText("救助保证金");
        }else {
            orderType.setText("其他订单");
        }
        if (StringUtils.isEmpty(orderId)) {
            orderID.setText("----");
        }else {
            orderID.setText(orderId);
        }
        // The order id is sent as "ids". money is order_amount as text, so a stored value of 12.5
        // becomes "12.5".
        ids = orderId;
        payment_type = orderTypeStr;
        money = String.valueOf(dataMap.get("order_amount"));
    }

    private void createNav() {
        textTitle.setText("订单支付");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        backImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back_white));
        navBackGround.setBackgroundColor(getResources().getColor(R.color.clear_color));
    }

    /**
     * Wired to bacBtn by the binding class, and behaves the same as the hardware back key.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.bacBtn:
                //返回上一界面
                Intent it = new Intent();
                it.putExtra("isToPay",isToPay);
                // Result 1002 tells the caller through isToPay whether a payment attempt failed or
                // was cancelled.
                setResult(1002,it);
                finish();
                break;
        }
    }

    /**
     * Backing list for the adapter, rebuilt on every what 0 reply.
     */
    private List<PayType_Entity> dataSource = new ArrayList<>();

    /**
     * With no presenter nothing is requested, so the list stays empty.
     */
    private void loadData() {
        if (mPresenter != null) {
            //触发presenter中对应的网络请求
            mPresenter.payType(Message.obtain(this));
        }
    }

    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    RelativeLayout navBackGround;
    TextView orderType;
    TextView orderID;
    RecyclerView payTypeRV;

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the payment types, 1 asks for the payment request to be sent, 2 carries
        // the pay data, and -2 and -3 carry error text.
        switch (message.what) {
            case 0:
                // Each entity gets an icon by code. Unknown codes reuse the balancepay icon.
                List<PayType_Entity> dataSrc = (List<PayType_Entity>)message.obj;
                dataSource.clear();
                for(int i = 0;i<dataSrc.size();i++){
                    if(dataSrc.get(i).getCode().equals("wechatpay")){
                        dataSrc.get(i).setImageID(R.mipmap.wx_pay);
                    } else if(dataSrc.get(i).getCode().equals("alipay")){
                        dataSrc.get(i).setImageID(R.mipmap.zfb_pay);
                    } else if(dataSrc.get(i).getCode().equals("balancepay")){
                        dataSrc.get(i).setImageID(R.mipmap.gyd_pay);
                    }else if(dataSrc.get(i).getCode().equals("integral")){
                        dataSrc.get(i).setImageID(R.mipmap.pay_hgjf);
                    }else {
                        dataSrc.get(i).setImageID(R.mipmap.gyd_pay);
                    }
                    dataSource.add(dataSrc.get(i));
                }
                // Runs after the list is filled so that orderTypeStr is current for the filter
                // below.
                viewupData();

                List<PayType_Entity> newList = new ArrayList<>();
                newList = dataSource;
                // For order type "2" (recharge orders), balancepay entries are taken out of the
                // list.
                if (orderTypeStr.equals("2")){
                    for (int i = 0; i < newList.size(); i++) {
                        if (dataSrc.get(i).getCode().equals("balancepay")){
                            dataSource.remove(i);
                        }
                    }
                }
                adapter.setNewData(dataSource);
                break;
            // Builds the same request as a wechatpay or alipay click, except that params holds
            // only money, without trade_type or url.
            case 1:
                Map<String,Object> map = new HashMap<String,Object>();
                Map<String,Object> params = new HashMap<String,Object>();
                params.put("money",money);
                List<Map<String,Object>> paramList = new ArrayList<>();
                paramList.add(params);
                map.put("ids",ids);
                map.put("payment_code",payment_code);
                map.put("payment_type",payment_type);
                map.put("params",params);
                isPaySucc(map);
                break;
            case 2:
                // WeChat receives the whole reply map, while Alipay receives only its "data"
                // string.
                if (choosetype == 0){
                    Map<String,Object> hmap = (Map<String,Object>)message.obj;
                    PayUtils.getInstance(context).pay(PayUtils.WECHAT_PAY ,hmap);
                }else if (choosetype == 1){
                    Map<String,Object> smap = (Map<String,Object>)message.obj;
                    PayUtils.getInstance(context).pay(PayUtils.ALI_PAY , (String) smap.get("data"));
                }else {
                    // For balancepay and integral the reply itself means success, so the result
                    // screen opens with the extra "type" value as well.
                    Intent intent = new Intent();
                    intent.putExtra("order_id",String.valueOf(dataMap.get("order_id")));
                    intent.putExtra("orderTypeStr",String.valueOf(dataMap.get("order_type")));
                    intent.putExtra("money",money);
                    intent.putExtra("payType",payType);
                    intent.putExtra("type",type);
                    intent.setClass(OrderPayActivity.this, Pay_ResultActivity.class);
                    startActivity(intent);
                }
                break;
            // Both error codes show message.str as a toast.
            case -2:
            case -3:
                ToastUtils.show(message.str);
                break;
        }
    }

    //监听按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled like bacBtn. Returning false after finish keeps super.onKeyDown from also
        // handling the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent it = new Intent();
            it.putExtra("isToPay",isToPay);
            setResult(1002,it);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 移除支付监听事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreate, so pay callbacks stop reaching this
        // activity once it is destroyed.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * The login and share callbacks belong to PayResultListener and do nothing here.
     */
    @Override
    public void onLoginSuccess(String user_id) {

    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareError() {

    }

    @Override
    public void onShareCancel() {

    }

    /**
     * Opens the result screen like case 2 does, but without the "type" extra.
     */
    @Override
    public void onPaySuccess() {
        Intent intent = new Intent();
        intent.putExtra("order_id",String.valueOf(dataMap.get("order_id")));
        intent.putExtra("orderTypeStr",String.valueOf(dataMap.get("order_type")));
        intent.putExtra("money",money);
        intent.putExtra("payType",payType);
        intent.setClass(OrderPayActivity.this, Pay_ResultActivity.class);
        startActivity(intent);
    }

    /**
     * Error and cancel keep the activity open. They set isToPay so the caller learns of it on
     * exit.
     */
    @Override
    public void onPayError() {
        ToastUtils.show("支付失败");
        isToPay = true;
    }

    @Override
    public void onPayCancel() {
        ToastUtils.show("您已取消支付");
        isToPay = true;
    }

    /**
     * Shows PassWordInput with the amount. The entered password reaches payNet only when the
     * dialog reports type 1; other types drop it.
     */
    private void payPassWord(String money) {
        PassWordInput passWordInput = new PassWordInput();
        passWordInput.passWordInput(this,"悦购支付密码确认",money,6);
        passWordInput.setOnBtnListener(new PassWordInput.OnBtnClickListener() {
            @Override
            public void success(int type, String pass) {
                if (type == 1) {
                    payNet(pass);
                }
            }
        });
    }

    /**
     * Used for both balancepay and integral. The Message is obtained for this view, so the
     * presenter's reply is handled in handleMessage.
     */
    private void payNet(String pass) {
        if (mPresenter != null) {
            mPresenter.balancePay(Message.obtain(this),pass);
        }
    }

    /**
     * Sends the request map built from a click or from case 1. The reply comes back through
     * handleMessage.
     */
    private void isPaySucc(Map<String,Object> map) {
        mPresenter.isPaySucc(Message.obtain(this),map);
    }
}
