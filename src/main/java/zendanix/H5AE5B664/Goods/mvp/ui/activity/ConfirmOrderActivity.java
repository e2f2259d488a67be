/*
 * Runs the order-confirmation screen. It chains three replies through handleMessage: case 0
 * receives an address map, renders it and calls userInfo. Case 10000 carries an encrypted profile,
 * which is stored before product_getList is requested for the cart ids from the "ids" extra. Case
 * 2 fills the item list and price rows. Pay sends createOrder with the chosen uship_id and
 * area_id, and case 3 then opens OrderPayActivity and closes this screen. Addresses picked on the
 * address screens (result 1001) set isValue, so the following onResume does not reload the default
 * address over them.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.Goods_Entity;
import zendanix.H5AE5B664.Goods.mvp.model.orderAdapter.OrderAdapter;
import zendanix.H5AE5B664.Goods.mvp.presenter.ConfirmOrderPresenter;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.StringRepClass;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddAddressActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddressManagerActivity;

//确认订单
public class ConfirmOrderActivity extends USBaseActivity<ConfirmOrderPresenter> implements IView {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.navBackGround)
    RelativeLayout navBackGround;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.order_RV)
    RecyclerView orderRV;
    @BindView(R.id.order_sellerET)
    EditText orderSellerET;
    @BindView(R.id.order_sellerBG)
    LinearLayout orderSellerBG;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.order_haveAddressBG)
    LinearLayout orderHaveAddressBG;
    @BindView(R.id.addAddress)
    TextView addAddress;
    @BindView(R.id.order_noAddressBG)
    LinearLayout orderNoAddressBG;
    @BindView(R.id.order_yhqTV)
    TextView orderYhqTV;
    @BindView(R.id.order_yhqBg)
    RelativeLayout orderYhqBg;
    @BindView(R.id.order_goodPriceTV)
    TextView orderGoodPriceTV;
    @BindView(R.id.order_goodPriceBG)
    RelativeLayout orderGoodPriceBG;
    @BindView(R.id.order_orderPriceTV)
    TextView orderOrderPriceTV;
    @BindView(R.id.order_orderPriceBG)
    RelativeLayout orderOrderPriceBG;
    @BindView(R.id.order_freightTV)
    TextView orderFreightTV;
    @BindView(R.id.order_freightBG)
    RelativeLayout orderFreightBG;
    @BindView(R.id.order_jijinMoeyTV)
    TextView orderJijinMoeyTV;
    @BindView(R.id.order_jijinMoeyBG)
    RelativeLayout orderJijinMoeyBG;
    @BindView(R.id.payBtn)
    TextView payBtn;
    @BindView(R.id.order_allPrice)
    TextView orderAllPrice;


    /**
     * Built in createRV over dataSource; case 2 hands it the refilled list.
     */
    private OrderAdapter orderAdapter;

    /**
     * Cleared and refilled in case 2. Item clicks index into it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private List<Goods_Entity> dataSource = new ArrayList<>();

    /**
     * Set only by createViews. The pay button refuses to create an order while this is false.
     */
    private Boolean isHaveAddress = false;
    /**
     * Filled from the "ids" extra only when the 10000 reply arrives. Until then it is empty, and
     * that empty value would be sent as cart_ids.
     */
    private String IDS = "";
    /**
     * Taken from the current address, either from case 0 or from a picked address. It is sent with
     * both the product-list and create-order requests.
     */
    private String area_id = "";
    /**
     * The address id of the current address, sent as uship_id when creating the order.
     */
    private String uship_id = "";

    /**
     * True after an address comes back through onActivityResult, which runs before onResume. That
     * ordering is what stops onResume from replacing the picked address with the default one.
     */
    private Boolean isValue = false;


    @Override
    public ConfirmOrderPresenter obtainPresenter() {
        return new ConfirmOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message makes checkNotNull throw before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            // Cases -3, -2 and -1 all just toast the server text in msg.str.
            case -3: {
                ToastUtils.show(msg.str);
                break;
            }
            case -2: {
                ToastUtils.show(msg.str);
                break;
            }
            case -1: {
                ToastUtils.show(msg.str);
                break;
            }
            case 3: {

                // The reply map is put into the Intent as a Serializable, so the Map
                // implementation must be serializable.
                Map data = (Map) msg.obj;
                Intent intent = new Intent();
                intent.putExtra("map", (Serializable) data);
                intent.setClass(this, OrderPayActivity.class);
                startActivityForResult(intent,1002);
                finish();
                break;
            }

            case 2: {
                Map data = (Map) msg.obj;
                // An empty or null reply leaves the current list and prices untouched.
                if (MapUtils.isEmpty(data)) {
                    return;
                }

                // "list" is expected to hold one map per cart row, each with id, nums and a nested
                // products map.
                List<Map> arrayList = (List<Map>) data.get("list");
                dataSource.clear();
                for (int i = 0; i < arrayList.size(); i++) {
                    Map mapValue = arrayList.get(i);
                    // Numeric ids come back rendered with a decimal part and are cut at the dot,
                    // e.g. "12.0" becomes "12". The value must contain a dot.
                    String good_id = String.valueOf(mapValue.get("id"));
                    good_id = good_id.substring(0, good_id.indexOf("."));
                    // A row is kept when its id equals any entry of IDS. An id listed twice in IDS
                    // adds the same row twice.
                    List<String> good_send_id = StringRepClass.StringToList(IDS);
                    for (int j = 0; j < good_send_id.size(); j++) {
                        String sendID = good_send_id.get(j);
                        if (good_id.equals(sendID)) {
                            Map particularsValue = (Map) mapValue.get("products");
                            Goods_Entity entity = new Goods_Entity();
                            entity.setTitle(String.valueOf(particularsValue.get("name")));
                            // nums is cast to Double, so a quantity of 2 is stored as "2.0".
                            entity.setGoodNumbers(String.valueOf((Double) mapValue.get("nums")));
                            entity.setNewPrice(String.valueOf(particularsValue.get("price")));
                            entity.setId(String.valueOf(particularsValue.get("id")));
                            entity.setGoodsID(String.valueOf(particularsValue.get("goods_id")));
                            entity.setGoodsImgUrl(String.valueOf(particularsValue.get("image_path")));
                            dataSource.add(entity);
                        }
                    }
                }

                orderAdapter.setNewData(dataSource);

                orderYhqTV.setText("未使用");
                // The goods, order and freight amounts are shown exactly as the server sent them,
                // each prefixed with the currency sign.
                orderGoodPriceTV.setText("￥" + data.get("goods_amount"));
                orderOrderPriceTV.setText("￥" + data.get("amount"));
                orderFreightTV.setText("￥" + data.get("cost_freight"));
                // The fund line is 0.2% of goods_amount, rounded to two places. For example, 150 ×
                // 0.002 gives 0.3, shown as "￥0.30(0.2%)".
                Double moeny = Double.valueOf(data.get("goods_amount").toString()) * 0.002d;
                orderJijinMoeyTV.setText("￥" + String.format("%.2f", moeny) + "(0.2%)");
                // The bottom total repeats amount.
                orderAllPrice.setText("￥" + data.get("amount"));

                break;
            }

            case 0: {
                Map data = (Map) msg.obj;
                // An empty map switches the header to the "no address" panel, but area_id and
                // uship_id are still read and userInfo still runs.
                createViews(data);
                area_id = (String) data.get("area_id");
                uship_id = (String) data.get("id");
                userInfo();
                break;
            }

            case 10000: {
                String decrypt = (String) msg.obj;
                // An empty payload skips everything, so no product list is requested.
                if (!StringUtils.isEmpty(decrypt)) {
                    try {
                        // If decryption throws, the reply is dropped.
                        decrypt = AEScbcUtil.Decrypt(decrypt);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    // The decrypted text is JSON; the fields below are copied into shared
                    // preferences under fixed keys.
                    Map map = (Map) GsonTools.fromJson(decrypt);
                    String nickName = String.valueOf(map.get("nickname"));
                    String username = String.valueOf(map.get("username"));
                    String userID = String.valueOf(map.get("id"));
                    String inviteCode = String.valueOf(map.get("yq_code"));

                    int fxlevelnum = GsonTools.parseIntOrZero(map.get("fxlevelnum"));


                    USSPUtil.putString("nickname", nickName);
                    USSPUtil.putString("username", username);
                    USSPUtil.putString("userID", userID);
                    USSPUtil.putString("inviteCode", inviteCode);
                    USSPUtil.putInt("fxlevelnum", fxlevelnum);
                    USSPUtil.putString("is_realname", String.valueOf(map.get("is_realname")));

                    // IDS is read here, right before the product-list request that needs it. Case
                    // 2 also relies on it to match returned rows.
                    if (mPresenter != null) {
                        IDS = getIntent().getStringExtra("ids");
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("ids", IDS);
                        map1.put("area_id", area_id);
                        // Coupon, points and red-packet fields are sent blank, so the quote
                        // carries no discounts.
                        map1.put("coupon_code", "");
                        map1.put("point", "");
                        map1.put("hongbao", "");
                        map1.put("hdhongbao", "");
                        map1.put("receipt_type", "1");
                        map1.put("group_id", "");

                        // The reply to this request is expected in case 2.
                        mPresenter.product_getList(Message.obtain(ConfirmOrderActivity.this), map1);
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before createNav and createRV, because both use bound views.
        ButterKnife.bind(this);
        createNav();
        createRV();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the default address on every resume, unless an address was just picked.
        if (!isValue) {
            userAddessNet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the result code the address screens return with. The picked AddressEntity
        // arrives under the "name" extra.
        if (resultCode == 1001) {
            AddressEntity entity = (AddressEntity) data.getSerializableExtra("name");
            if (entity == null) {
                ToastUtils.show("抱歉，App未知异常");
                return;
            }
            isValue = true;
            Map<String, String> map = new HashMap<>();
            // String.valueOf turns a null getter value into the text "null", not an empty string.
            map.put("area_id", String.valueOf(entity.getArea_id()));
            map.put("id", String.valueOf(entity.getId()));
            map.put("name", String.valueOf(entity.getName()));
            map.put("mobile", String.valueOf(entity.getMobile()));
            map.put("area_name", String.valueOf(entity.getArea_name()));
            map.put("address", String.valueOf(entity.getAddress()));

            // The picked address goes through the same rendering and userInfo chain as case 0, so
            // the product list is re-quoted for the new area.
            createViews(map);
            area_id = map.get("area_id");
            uship_id = map.get("id");

            userInfo();
        }else if (resultCode==1002){
            // Closes this screen when the pay flow reports isToPay.
            Boolean isToPay = data.getBooleanExtra("isToPay",false);
            if (isToPay){
                finish();
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }

    private void createNav() {
        textTitle.setText("确认订单");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        backImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back_white));
        navBackGround.setBackgroundColor(getResources().getColor(R.color.clear_color));
    }


    /**
     * Chooses between the two address panels. MapUtils.isEmpty treats null as empty, so a null map
     * also shows the "add address" panel.
     */
    private void createViews(Map<String, String> map) {

        if (MapUtils.isEmpty(map)) {
            isHaveAddress = false;
            orderNoAddressBG.setVisibility(View.VISIBLE);
            orderHaveAddressBG.setVisibility(View.GONE);
        } else {
            isHaveAddress = true;
            orderNoAddressBG.setVisibility(View.GONE);
            orderHaveAddressBG.setVisibility(View.VISIBLE);

            String nameStr = map.get("name");
            // The mobile number passes through StringRepClass.replasePhone before it is shown.
            String phoneStr = StringRepClass.replasePhone(map.get("mobile"));

            // Name and phone are joined with no separator, as are area and street below.
            userName.setText(nameStr + phoneStr);
            String addressStr = map.get("area_name");
            String xiangxiStr = map.get("address");

            addressTV.setText(addressStr + xiangxiStr);
        }


    }

    private void createRV() {
        orderAdapter = new OrderAdapter(dataSource, this);
        orderRV.setLayoutManager(new LinearLayoutManager(this));
        orderRV.setAdapter(orderAdapter);
        orderAdapter.setNewData(dataSource);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods_Entity entity = dataSource.get(position);
                Intent intent = new Intent();
                String goodsID = entity.getGoodsID();
                // goods_id has the same decimal form as the row id, so it is cut at the dot before
                // being passed as "ID".
                goodsID = goodsID.substring(0, goodsID.indexOf("."));
                intent.putExtra("ID", goodsID);
                intent.setClass(ConfirmOrderActivity.this, GoodsDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.bacBtn, R.id.order_haveAddressBG, R.id.addAddress, R.id.order_yhqBg, R.id.payBtn})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.order_haveAddressBG:
                // Clearing isValue means a return without a 1001 result lets onResume reload the
                // default address.
                isValue = false;
                intent = new Intent();
                intent.setClass(this, AddressManagerActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1001);
                break;
            case R.id.addAddress:
                isValue = false;
                intent = new Intent();
                intent.putExtra("type", "1");
                intent.setClass(this, AddAddressActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.order_yhqBg:
                ToastUtils.show("暂未开放，敬请期待");
                break;
            case R.id.payBtn:
                // isHaveAddress only becomes true once createViews has rendered a non-empty
                // address.
                if (!isHaveAddress) {
                    ToastUtils.show("请先选择地址");
                    return;
                }

                if (mPresenter != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    // cart_ids reuses IDS, so it is whatever the last 10000 reply read from the
                    // "ids" extra.
                    map.put("cart_ids", IDS);
                    map.put("receipt_type", "1");
                    map.put("uship_id", uship_id);
                    map.put("area_id", area_id);
                    map.put("tax_type", "1");
                    map.put("tax_name", "");
                    map.put("tax_code", "");
                    map.put("group_id", "");
                    map.put("memo", "");
                    map.put("coupon_code", ""); //优惠券码
                    map.put("point", "");  //积分
                    map.put("hongbao", "");
                    map.put("hdhongbao", "");

                    // The reply is expected in case 3, or in a negative case for failures.
                    mPresenter.createOrder(Message.obtain(ConfirmOrderActivity.this), map);
                }

                break;
        }
    }

    /**
     * Requests the default address; the reply is handled in case 0.
     */
    private void userAddessNet() {
        if (mPresenter != null) {

            mPresenter.product_getAddress(Message.obtain(ConfirmOrderActivity.this));
        }

    }

    /**
     * Starts the profile step of the chain. It is called after every address change so that the
     * product list is requested again with the new area_id.
     */
    private void userInfo() {
        if (mPresenter != null) {
            mPresenter.user_info(Message.obtain(this));
        }
    }
}
