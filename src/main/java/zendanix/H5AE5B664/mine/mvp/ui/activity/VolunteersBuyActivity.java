/*
 * Collects a volunteer's details and turns them into an order that opens the payment screen. The
 * details are name, sex, province/city/county, street address, ID number, both ID card photos, a
 * signature and a size. Clicks in onClick either open local pickers or ask the presenter for data,
 * and the presenter's replies arrive in handleMessage, where the numeric what code decides how
 * each reply is used. Region picking runs province, then city, then county, and choosing a higher
 * level resets the lower ones. Fields filled along the way (region ids, photo URLs, signature,
 * uship_id, ids, amountMoney, memo) are shared state that later handleMessage steps and the order
 * request read, so submit checks all of them before its first request.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.IDCardInfoExtractor;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.SignatureActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.CarListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.CreateOrderEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.VolunteersBuyPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;

/**
 * 志愿者购买
 */

public class VolunteersBuyActivity extends PASelectImageActivity<VolunteersBuyPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.iv_left) //顶部图标
            ImageView ivLeft;
    @BindView(R.id.toolbar_title)//顶部标题
            TextView toolbar_title;
    @BindView(R.id.ivGoodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvCheckDetail)
    TextView tvCheckDetail;
    @BindView(R.id.tvOneTips)
    TextView tvOneTips;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.llSheng)
    LinearLayout llSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.llShi)
    LinearLayout llShi;
    @BindView(R.id.tvXian)
    TextView tvXian;
    @BindView(R.id.llXian)
    LinearLayout llXian;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.ivChoice)
    ImageView ivChoice;
    @BindView(R.id.llChoice)
    LinearLayout llChoice;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.ivIDZheng)
    ImageView ivIDZheng;
    @BindView(R.id.ivIDFan)
    ImageView ivIDFan;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Shows the pledge page loaded in initData; tapping its container is routed to onClick but has
     * no case there.
     */
    @BindView(R.id.wvGongyue)
    WebView wvGongyue;
    @BindView(R.id.llGongyue)
    LinearLayout llGongyue;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etBeizhu)
    EditText etBeizhu;
    /**
     * Region ids come from the picker list chosen in choiceSheng; an empty value means that level
     * is not chosen yet, which both the pickers and submit check.
     */
    private String sheng_id;
    private String shi_id;
    private String xian_id;
    /**
     * Remote URLs returned by the upload replies (what 4 and 5); they stay empty until an upload
     * succeeds, and submit refuses to continue while either is empty.
     */
    private String idZheng = "";
    private String idFan = "";
    /**
     * Must be set before the image picker opens, because onSelectImageSuccessSingle passes it to
     * the upload and the reply code depends on it.
     */
    private int idType = 1;  //1-证件照正 2-证件照反
    /**
     * Filled either by the signature screen's result in onActivityResult or by the getSign event;
     * submit stops while it is empty.
     */
    private String autograph = ""; //签名
    /**
     * Address id read from the what 10 reply and sent with createOrder.
     */
    private String uship_id = "";
    private String product_id;
    String info;
    private String goodsPic;
    private String goodsName;
    private String goodsPrice;
    /**
     * Cart item id from the what 7 reply; case 8 matches it against the cart list, and createOrder
     * sends it.
     */
    private String ids = "";
    /**
     * Set in case 8 from the matched cart item, then used as order_amount in case 9, where an
     * empty value becomes "0".
     */
    private String amountMoney = ""; //商品金额
    private String idnumber;//身份证
    /**
     * Set only by submit: the entered size, or "中号" when the size field is blank.
     */
    String memo; //尺码类型
    @Override
    public void initData(Bundle savedInstanceState) {
        // Pan mode moves the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar_title.setText("志愿者");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wvGongyue.loadUrl("http://m.charity-shop.example/static/templete/gongyue/gongyue.html");

        // Stored sex is 1 or 2; any other value leaves the placeholder "选择", which submit treats
        // as not chosen.
        int sex = USSPUtil.getInt("sex");
        if (sex == 1) {
            tvSex.setText("男");
        } else if (sex == 2) {
            tvSex.setText("女");
        } else {
            tvSex.setText("选择");
        }
        //获取商品详情
        product_id = getIntent().getStringExtra("product_id");
        goodsPic = getIntent().getStringExtra("goodsPic");
        goodsName = getIntent().getStringExtra("goodsName");
        goodsPrice = getIntent().getStringExtra("goodsPrice");
        info = getIntent().getStringExtra("info");
        LogUtils.i("商品详情", info);
        //加载商品详情
        SystemUtil.loadPic(this, goodsPic, ivGoodsPic);
        tvGoodsName.setText(goodsName);
        // SpanUtils colours the most recent append, so only the "￥" price part is red.
        SpanUtils.with(tvPrice).append("价格：").append("￥" + goodsPrice).setForegroundColor(getResources().getColor(R.color.sy_red_color)).create();
        SpanUtils.with(tvOneTips).append("1.填写志愿者资料和扶贫产品收货地址").append("\n（用于之后会员登录和查看扶贫产品物流状态）")
                .setForegroundColor(getResources().getColor(R.color.text_color)).create();
        // Name and ID number are prefilled from stored user data and can still be edited before
        // submit.
        etName.setText(USSPUtil.getString("name"));
        etIdNum.setText(USSPUtil.getString("idnumber"));

        // Every tappable control shares this activity's onClick, which switches on the view id.
        llSheng.setOnClickListener(this);
        llShi.setOnClickListener(this);
        llXian.setOnClickListener(this);
        llSex.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivIDZheng.setOnClickListener(this);
        ivIDFan.setOnClickListener(this);
        llChoice.setOnClickListener(this);
        llGongyue.setOnClickListener(this);
        tvCheckDetail.setOnClickListener(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "getSign")
    private void getSign(String string) {
        ivChoice.setBackgroundResource(R.drawable.volunteers_choice);
        autograph = string;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheckDetail:
                //商品详情
                goodsDetail();
                break;
            case R.id.llSex:
                sexDialog();
                break;
            case R.id.llSheng:
                if (mPresenter != null) {
                    // Level 0 with an empty parent id asks for the province list; the reply comes
                    // back to handleMessage as what 0.
                    mPresenter.choiceSheng(Message.obtain(this), 0, "");
                }
                break; //选择省
            case R.id.llShi:
                // City lists need a province id as parent; returning early skips the presenter
                // call.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 1, sheng_id);
                }
                break; //选择市
            case R.id.llXian:
                // County lists need both higher levels, and the city id is sent as parent.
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
                break; //选择县
            case R.id.ivIDZheng:
                // The same picker serves both ID sides; only idType tells the upload which side
                // the chosen image is.
                idType = 1;
                ImagePicker.INSTANCE.initSingle(this, false);
                break; //证件照正
            case R.id.ivIDFan:
                idType = 2;
                ImagePicker.INSTANCE.initSingle(this, false);
                break; //证件照反
            case R.id.llChoice:
                // Request code 100 is what onActivityResult checks before reading the signature.
                Intent intent = new Intent(this, SignatureActivity.class);
                startActivityForResult(intent, 100);
                break; //签名
            case R.id.tvSubmit:
                // Size is checked first: a blank field defaults to "中号", and only the three size
                // words pass. For example "特大" shows the toast and stops the submit.
                String bz = etBeizhu.getText().toString().trim();
                if (TextUtils.isEmpty(bz)) {
                    memo = "中号";
                } else if (bz.equals("中号") || bz.equals("大号") || bz.equals("小号")) {
                    memo=bz;
                } else {
                    ToastUtils.showShort("尺码只能输入小号、中号、大号");
                    return;
                }
                String userName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                // The sex label doubles as the value, so the placeholder text counts as unset.
                String sex = tvSex.getText().toString().trim();
                if (TextUtils.isEmpty(sex) || sex.equals("选择")) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }

                // Each region level is checked separately so the toast names the first missing
                // one.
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
                if (TextUtils.isEmpty(autograph)) {
                    ToastUtils.showShort("请先签名");
                    return;
                }
                //身份证号
                idnumber = etIdNum.getText().toString().trim();
                if (TextUtils.isEmpty(idnumber)) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(idZheng)) {
                    ToastUtils.showShort("请上传身份证正面");
                    return;
                }

                if (TextUtils.isEmpty(idFan)) {
                    ToastUtils.showShort("请上传身份证反面");
                    return;
                }
                // Phone is passed on as entered, with no check, even when empty.
                String phone = etPhone.getText().toString().trim();
                //先判断年龄，年龄在1到65周岁之间再调接口保存用户信息
                IDCardInfoExtractor card = new IDCardInfoExtractor(idnumber);
                if(card.getAge()<1||card.getAge()>65){
                    refundDialog();
                    return;
                }

                if (mPresenter != null) {
                    // Starts the server-side chain: saving the address is the only request submit
                    // makes, and the later steps run from handleMessage replies.
                    mPresenter.addAddress(Message.obtain(this), userName, phone, xian_id, address, "1");
                }


                break; //提交


            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 for request 100 is accepted; any other result leaves autograph
        // unchanged.
        if (requestCode == 100 && resultCode == 101) {
            ivChoice.setBackgroundResource(R.drawable.volunteers_choice);
            String string = data.getStringExtra("base64");
            autograph = string;
        }
    }

    /**
     * Bottom sheet with a non-cyclic wheel over the two sexes; the label changes only when the
     * confirm button is pressed.
     */
    private void sexDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1,
                false, false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        WheelView wvWheel = (WheelView) dialog.findViewById(R.id.sex);
        wvWheel.setCyclic(false);
        final List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // Pre-set to the first item because the listener fires only when the wheel is scrolled, so
        // confirming without scrolling keeps "男".
        final String[] selectSex = {"男"};
        selectSex[0] = "男";
        wvWheel.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wvWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectSex[0] = (mOptionsItems.get(index) == null ? "" : mOptionsItems.get(index));
            }
        });

        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    tvSex.setText(selectSex[0]);
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    //商品详情
    private void goodsDetail() {
        CustomDialog dialog = new CustomDialog(this, R.layout.volunteer_goods_detail_dialog, new int[]{R.id.ivClose}, -1,
                false, false, Gravity.CENTER, true);
        dialog.safetyShowDialog();
        WebView webView = (WebView) dialog.findViewById(R.id.webview);
        if (!TextUtils.isEmpty(info)) {
            // A null base URL loads the HTML string directly as UTF-8 text.
            webView.loadDataWithBaseURL(null, String.valueOf(info), "text/html", "UTF-8", null);
        }
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    dialog.dismiss();
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * Shows the price, freight (agent) and amount; any empty value is shown as "¥0".
     */
    private void payDetailDialog(String price, String amount, String agent) {
        CustomDialog dialog = new CustomDialog(this, R.layout.volunteers_paydetail_dialog, new int[]{R.id.ivClose, R.id.tvSure}, -1,
                false, false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        TextView tvPrice = dialog.findViewById(R.id.tvPrice);
        tvPrice.setText("¥" + (TextUtils.isEmpty(price) ? "0" : price));
        TextView tvCost = dialog.findViewById(R.id.tvCost);
        tvCost.setText("¥" + (TextUtils.isEmpty(agent) ? "0" : agent));
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        tvAmount.setText("¥" + (TextUtils.isEmpty(amount) ? "0" : amount));

        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
                // Confirming is the only path to createOrder; it sends the cart id from case 7,
                // the address id from case 10, the county id and the size chosen at submit.
                case R.id.tvSure:
                    //创建订单
                    dialog.dismiss();
                    if (mPresenter != null) {

                        mPresenter.createOrder(Message.obtain(this), ids, uship_id, xian_id, memo);
                    }

                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }
    /**
     * Age-refusal notice; both buttons only dismiss it, so the user must enter a different ID
     * number and submit again.
     */
    private void refundDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.volunteers_not_buy_dialog,
                new int[]{R.id.tvCancle, R.id.tvSure}, -1, false, false, Gravity.CENTER, false);
        dialog.safetyShowDialog();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvTitle.setText("领取提示");
        TextView tvContent = (TextView) dialog.findViewById(R.id.tvContent);
        tvContent.setText("对不起，1周岁以下、65周岁以上人群，不符合救助领取资格，请更换符合条件的领取人信息");
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.tvCancle:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage pasImage) {
        super.onSelectImageSuccessSingle(pasImage);
        if (mPresenter != null) {
            mPresenter.uploadPic(Message.obtain(this), pasImage.getCompressPath(), idType);
        }
    }

    /**
     * Reused region picker for all three levels; type 0, 1 or 2 selects which label and id the
     * confirm button updates.
     */
    private void choiceSheng(int type, final List<ShengEntiity> list) {
        CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1,
                false, false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        WheelView wvWheel = (WheelView) dialog.findViewById(R.id.sex);
        wvWheel.setCyclic(false);
        final String[] selectContent = new String[1];
        // The wheel starts at index 0, so the first name is preloaded and indexs[0] defaults to 0
        // to match.
        if (list != null && list.get(0) != null) {
            selectContent[0] = list.get(0).getName();
            wvWheel.setAdapter(new ArrayWheelShengAdapter(list));
        }
        final int[] indexs = new int[1];
        wvWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectContent[0] = (list.get(index) == null ? "" : list.get(index).getName());
                indexs[0] = index;
            }
        });
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    // Picking a province clears city and county, and picking a city clears county,
                    // so a stored lower id never belongs to an older parent.
                    if (type == 0) {
                        tvSheng.setText(selectContent[0]);
                        // The id is read from the list by the last scrolled index, so the text and
                        // id always come from the same entry.
                        sheng_id = list.get(indexs[0]).getId();
                        tvShi.setText("");
                        shi_id = "";
                        tvXian.setText("");
                        xian_id = "";
                    } else if (type == 1) {
                        tvShi.setText(selectContent[0]);
                        shi_id = list.get(indexs[0]).getId();
                        tvXian.setText("");
                        xian_id = "";
                    } else if (type == 2) {
                        tvXian.setText(selectContent[0]);
                        xian_id = list.get(indexs[0]).getId();
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Dispatches presenter replies by what code; several cases read fields written by earlier
     * cases, so the order of replies matters.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Codes 0–2 carry the region list for the level requested in onClick and open the same
            // picker for that level.
            case 0: //省
                List<ShengEntiity> result1 = (List<ShengEntiity>) message.obj;
                choiceSheng(0, result1);
                break;
            case 1: //市
                List<ShengEntiity> result2 = (List<ShengEntiity>) message.obj;
                choiceSheng(1, result2);
                break;
            case 2: //县
                List<ShengEntiity> result3 = (List<ShengEntiity>) message.obj;
                choiceSheng(2, result3);
                break;
            // Code 3 asks for the saved shipping address; its result is handled as code 10.
            case 3: //查询收货地址
                if (mPresenter != null) {
                    mPresenter.product_getAddress(Message.obtain(this));
                }
                break;
            // Code 4 is the front side and code 5 the back, matching idType 1 and 2; the URL is
            // stored for submit and shown in the matching image.
            case 4: //上传身份证正面
                UploadEntity entity = (UploadEntity) message.obj;
                idZheng = entity.getUrl();
                Gson gson = new Gson();
                LogUtils.i("身份证", gson.toJson(entity) + "--");
                SystemUtil.loadPic(this, entity.getUrl(), ivIDZheng);
                break;
            case 5: //上传身份证反面
                UploadEntity entity2 = (UploadEntity) message.obj;
                idFan = entity2.getUrl();
                SystemUtil.loadPic(this, entity2.getUrl(), ivIDFan);
                break;
            // Code 6 adds the product from the Intent to the cart.
            case 6: //添加购物车
                if (mPresenter != null) {
                    mPresenter.addCar(Message.obtain(this), product_id);
                }
                break;
            case 7: //购物车
                // Code 7 carries the cart item id as a String; it is stored before the cart list
                // request so case 8 can find the item.
                ids = (String) message.obj;
                if (mPresenter != null) {
                    mPresenter.getCarList(Message.obtain(this), xian_id, ids);
                }
                break;
            case 8: //获取运费
                CarListEntity entity3 = (CarListEntity) message.obj;
                //获取这个购物车信息然后获取价格
                String totalPrice = "";
                List<CarListEntity.ListBean> entities = entity3.getList();

                // Linear search by id, compared as strings. For example ids "12" with list ids 7
                // and 12 matches the second item; with no match, totalPrice stays "" and
                // amountMoney keeps its previous value.
                if (entities != null && entity3.getList().size() > 0) {
                    for (int j = 0; j < entity3.getList().size(); j++) {
                        if (ids.equals(entity3.getList().get(j).getId() + "")) {
                            totalPrice = entity3.getList().get(j).getProducts().getPrice();
                            amountMoney = entity3.getList().get(j).getProducts().getAmount();
                            break;
                        }
                    }
                }
                // Freight comes from the cart response itself, not from the matched item.
                payDetailDialog(totalPrice, amountMoney, entity3.getCost_freight());
                break;
                case 9: //创建订单
                // The reply object is written to JSON and read back so it can be mapped to
                // CreateOrderEntity whatever its runtime type.
                String json = new Gson().toJson(message.obj);
                CreateOrderEntity entity4 = new Gson().fromJson(json, CreateOrderEntity.class);
                if (entity4 != null) {
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    String orderId = entity4.getOrder_id();
                    String orderAmount = TextUtils.isEmpty(amountMoney) ? "0" : amountMoney;
                    // Payment extras: order type "4", the new order id and the amount saved in
                    // case 8.
                    Map map = new HashMap<>();
                    map.put("order_type", "4");
                    map.put("order_id", orderId);
                    map.put("order_amount", orderAmount);
                    intent.putExtra("map", (Serializable) map);
                    startActivity(intent);
                }
                break;
                case 10:
                    // Code 10 carries the address as a map; its "id" becomes uship_id for the
                    // later createOrder.
                    Map addressMap=(Map)message.obj;
                    uship_id=(String) addressMap.get("id");
                    // Sex defaults to 2, and only the exact label "男" gives 1.
                    int sex = 2; //1 男  2 女
                    if (tvSex.getText().toString().equals("男")) {
                        sex = 1;
                    }
                    if (mPresenter != null) {
                        // Sends the checked profile data: the idnumber saved at submit, both photo
                        // URLs and the signature.
                        mPresenter.getVolunteerUserInfo(Message.obtain(this), etName.getText().toString().trim(), sex,
                                idnumber, idZheng, idFan, autograph);
                    }
                break;
            default:
                break;
        }
    }

    @Override
    public VolunteersBuyPresenter obtainPresenter() {
        // The presenter is built from the application component this context provides.
        return new VolunteersBuyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_volunteers_buy;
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
        // A null message throws before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }
}
