/*
 * Builds a request form for one order from Intent extras and submits it through
 * OrderApplyShouHouPresenter. The user picks one of three request types, attaches up to four
 * uploaded pictures, and for type 3 chooses a goods item from a fetched list. Picture upload, the
 * goods fetch and the submit all run through the presenter, and its results come back to
 * handleMessage by message.what: 1 for an uploaded picture, 2 for the goods list, and 0 for a
 * finished submit, which closes the screen. OrderApplyShouHouActivity_ViewBinding writes the view
 * fields directly, so they cannot be private.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrderApplyShouHouPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderApplyShouHouAdapter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderEvaluatePicAdapter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderGoodsGiftAdapter;

/**
 * 申请售后
 */
public class OrderApplyShouHouActivity extends PASelectImageActivity<OrderApplyShouHouPresenter> implements IView, View.OnClickListener {
    TextView toolbar_title;
    ImageView ivLeft;
    TextView tvTuikuan;
    TextView tvtuihuo;
    TextView tvHuanhuo;
    RecyclerView rvFeedbackPic;
    private OrderEvaluatePicAdapter orderEvaluatePicAdapter;
    /**
     * Backing list of the picture grid, shared by reference with orderEvaluatePicAdapter. It
     * starts with one tile flagged isAdd and holds at most four entries, as traced in
     * handleMessage.
     */
    private List<RelationPicEntity> picEntities = new ArrayList<>();
    LinearLayout llChoiceGoods;
    TextView tvChoiceGoods;
    TextView tvSubmit;
    EditText tvMoney;
    EditText etContent;
    TextView tvLength;
    ImageView ivPic;
    /**
     * Order status from the Intent, 0 when the extra is missing. Only the value 4 is checked, and
     * it decides whether the tvtuihuo and tvHuanhuo choices are allowed in onClick.
     */
    private int status;
    RecyclerView rvApplyGoods;
    OrderApplyShouHouAdapter applyShouHouAdapter;
    /**
     * Goods offered in the goods dialog. It is filled from the presenter's what 2 reply and reused
     * on later taps, so a fetch is made only while it is empty.
     */
    private List<VolunteersGoodsEntity.listBean> goodsList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_apply_shou_hou;
    }

    private String order_id = "";
    /**
     * Set only by picking a row in goodsDialog and empty until then. It must be non-empty to
     * submit with type 3.
     */
    private String goods_id = "";

    private String goods_price = "";

    /**
     * Request type sent on submit: 1 for tvTuikuan (the default), 2 for tvtuihuo, 3 for tvHuanhuo.
     */
    private int type = 1;

    /**
     * Order goods passed in as a serializable list, shown in rvApplyGoods and turned into id/nums
     * maps on submit. It is null if the extra is absent.
     */
    private List<OrderDetailEntity.itemsBeans> goodsItems = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        goods_price = getIntent().getStringExtra("goods_price");
        goodsItems = (List<OrderDetailEntity.itemsBeans>) getIntent().getSerializableExtra("goods");
        // The field's current value, 0, serves as the default when no status extra was sent.
        status = getIntent().getIntExtra("status", status);
        toolbar_title.setText("申请售后");

        // Pre-fills the editable amount. Whatever the field holds at submit time is what gets
        // sent.
        tvMoney.setText(goods_price);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvApplyGoods = findViewById(R.id.rvApplyGoods);
        applyShouHouAdapter = new OrderApplyShouHouAdapter();
        ArtUtils.configRecyclerView(rvApplyGoods, new LinearLayoutManager(this));
        rvApplyGoods.setAdapter(applyShouHouAdapter);
        // Null or empty goods leave the adapter without data.
        if (goodsItems != null && goodsItems.size() > 0) {
            applyShouHouAdapter.setNewData(goodsItems);
        }

        initPicRecy();
        tvTuikuan.setOnClickListener(this);
        tvtuihuo.setOnClickListener(this);
        tvHuanhuo.setOnClickListener(this);
        tvChoiceGoods.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    tvLength.setText("0/100");
                } else {
                    tvLength.setText(new SpanUtils().append("" + s.length()).append("/100").create());
                }
            }
        });
    }

    /**
     * Sets up the three-column picture grid with a single add tile. Tapping that tile opens the
     * single-image picker, whose result arrives in onSelectImageSuccessSingle; tapping a picture
     * tile does nothing.
     */
    private void initPicRecy() {
        orderEvaluatePicAdapter = new OrderEvaluatePicAdapter();
        rvFeedbackPic = findViewById(R.id.rvFeedbackPic);
        ArtUtils.configRecyclerView(rvFeedbackPic, new GridLayoutManager(this, 3));
        rvFeedbackPic.setAdapter(orderEvaluatePicAdapter);
        RelationPicEntity relationPicEntity = new RelationPicEntity();
        relationPicEntity.setAdd(true);
        picEntities.add(relationPicEntity);
        orderEvaluatePicAdapter.setNewData(picEntities);
        orderEvaluatePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderEvaluatePicAdapter.getData().get(position).isAdd()) {
                    ImagePicker.INSTANCE.initSingle(OrderApplyShouHouActivity.this);
                }
            }
        });
    }


    /**
     * Handles the three type options, the goods chooser and submit. Each accepted type option sets
     * type, shows or hides llChoiceGoods, and gives itself the order_choice drawable and the other
     * two order_no_choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTuikuan:
                type = 1;
                llChoiceGoods.setVisibility(View.GONE);
                tvTuikuan.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_choice), null, null, null);
                tvtuihuo.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_no_choice), null, null, null);
                tvHuanhuo.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_no_choice), null, null, null);
                break;
            case R.id.tvtuihuo:
                // With status 4 this choice is refused and type stays unchanged.
                if (status == 4) {
                    ToastUtils.showShort("当前订单不可退货");
                    return;
                }
                type = 2;
                llChoiceGoods.setVisibility(View.GONE);
                tvTuikuan.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_no_choice), null, null, null);
                tvtuihuo.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_choice), null, null, null);
                tvHuanhuo.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_no_choice), null, null, null);
                break;
            case R.id.tvHuanhuo:
                // tvHuanhuo is accepted only when status is 4, and it is the only type that shows
                // llChoiceGoods.
                if (status == 4) {
                    type = 3;
                    llChoiceGoods.setVisibility(View.VISIBLE);
                    tvTuikuan.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_no_choice), null, null, null);
                    tvtuihuo.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_no_choice), null, null, null);
                    tvHuanhuo.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.order_choice), null, null, null);
                } else {
                    ToastUtils.showShort("该订单不支持换货");
                }
                break;
            case R.id.tvChoiceGoods:
                // Shows the cached list if there is one. Otherwise it requests the list, and
                // handleMessage case 2 opens the dialog once the reply has goods.
                if (goodsList != null && goodsList.size() > 0) {
                    goodsDialog();
                } else {
                    if (mPresenter != null) {
                        mPresenter.getGifGoods(Message.obtain(this));
                    }
                }

                break;
            case R.id.tvSubmit:
                // Collects the payload: the trimmed description, the picture URLs of every grid
                // entry that is not the add tile, and one map per order goods item holding its id
                // and nums as strings (nums 2 becomes "2").
                String content = etContent.getText().toString().trim();
                //选择了换货才验证是否选择商品
                if (type == 3) {
                    // Only type 3 requires a chosen goods item. Other types submit goods_id as it
                    // is, possibly empty.
                    if (TextUtils.isEmpty(goods_id)) {
                        ToastUtils.showShort("请选择商品");
                        return;
                    }
                }
                List<String> imgStr = new ArrayList<>();
                if (orderEvaluatePicAdapter.getData() != null && orderEvaluatePicAdapter.getData().size() > 0) {
                    for (int i = 0; i < orderEvaluatePicAdapter.getData().size(); i++) {
                        if (!orderEvaluatePicAdapter.getData().get(i).isAdd()) {
                            imgStr.add(orderEvaluatePicAdapter.getData().get(i).getUrl());
                        }
                    }
                }
                List<Map<String, String>> goodss = new ArrayList<>();
                if (goodsItems != null && goodsItems.size() > 0) {
                    for (int i = 0; i < goodsItems.size(); i++) {
                        Map map = new HashMap();
                        map.put("id",goodsItems.get(i).getId());
                        map.put("nums",goodsItems.get(i).getNums()+"");
                        goodss.add(map);
                    }
                }

                if (mPresenter != null) {
                    // The amount is read raw from tvMoney, without trimming.
                    mPresenter.orderApplyRefunds(Message.obtain(this), order_id, type, tvMoney.getText().toString(), content, goods_id, imgStr,goodss);
                }
                break;
        }
    }

    /**
     * Opens a bottom dialog listing goodsList. Choosing a row shows its name in tvChoiceGoods,
     * stores its goods id as a string in goods_id and hides the dialog, while ivClose dismisses it
     * without a choice.
     */
    private void goodsDialog() {
        CustomDialog mDialog = new CustomDialog(this, R.layout.order_gitgoods_item, new int[]{R.id.ivClose, R.id.rvGoods}, -1, false, false, Gravity.BOTTOM, true);
        mDialog.safetyShowDialog();
        RecyclerView rvGoods = mDialog.findViewById(R.id.rvGoods);
        OrderGoodsGiftAdapter orderGoodsGiftAdapter = new OrderGoodsGiftAdapter();
        ArtUtils.configRecyclerView(rvGoods, new LinearLayoutManager(OrderApplyShouHouActivity.this));
        rvGoods.setAdapter(orderGoodsGiftAdapter);
        orderGoodsGiftAdapter.setNewData(goodsList);
        orderGoodsGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvChoiceGoods.setText(orderGoodsGiftAdapter.getData().get(position).getGoods_name());
                goods_id = orderGoodsGiftAdapter.getData().get(position).getGoods_id() + "";
                mDialog.safetyHideDialog();
            }
        });

        mDialog.setOnDialogItemClickListener((dialog1, item) -> {
            switch (item.getId()) {
                case R.id.ivClose:
                    mDialog.dismiss();
                    break;
            }
        });
        mDialog.show();
    }

    /**
     * Uploads the compressed image. The upload result returns as what 1 and is added to the grid
     * in handleMessage.
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage pasImage) {
        super.onSelectImageSuccessSingle(pasImage);
        if (mPresenter != null) {
            mPresenter.uploadPic(Message.obtain(this), pasImage.getCompressPath());
        }
    }

    @Override
    public OrderApplyShouHouPresenter obtainPresenter() {
        return new OrderApplyShouHouPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
     * Throws on a null message before showing it in a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // message.obj is cast to the type each case expects, so the presenter must send an
        // UploadEntity with 1 and a VolunteersGoodsEntity with 2.
        switch (message.what) {
            case 0:
                ToastUtils.showShort("提交成功");
                finish();
                break;
            case 1:
                UploadEntity uploadEntity = (UploadEntity) message.obj;
                RelationPicEntity relationPicEntity = new RelationPicEntity();
                relationPicEntity.setUrl(uploadEntity.getUrl());
                relationPicEntity.setId(uploadEntity.getImage_id());
                relationPicEntity.setFile(uploadEntity.getUrl());
                // Keeps the add tile last until the grid is full: [add] grows to [p1, add], then
                // [p1, p2, add], then [p1, p2, p3, add]. At size 4 the tile is removed and p4
                // appended, leaving four pictures and no tile, so the grid can no longer open the
                // picker.
                if (picEntities.size() == 4) {
                    picEntities.remove(picEntities.size() - 1);
                    picEntities.add(relationPicEntity);
                } else {
                    picEntities.add(picEntities.size() - 1, relationPicEntity);
                }
                orderEvaluatePicAdapter.setNewData(picEntities);
                break;
            case 2:
                VolunteersGoodsEntity goodsEntity = (VolunteersGoodsEntity) message.obj;
                if (goodsEntity != null && goodsEntity.getList() != null && goodsEntity.getList().size() > 0) {
                    // A null or empty reply adds nothing and opens no dialog, so the next tap on
                    // tvChoiceGoods requests the list again.
                    goodsList.addAll(goodsEntity.getList());
                    goodsDialog();
                }
                break;
            default:
                break;
        }
    }
}
