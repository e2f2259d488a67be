/*
 * Shows one exchange-type after-sales order. initData reads the order id from the intent extra
 * "id" and asks the presenter for its detail, and handleMessage renders each reply by its what
 * code. The detail reply (code 0) fills the type, status, amount, reason and a three-column
 * picture grid. It then starts two goods requests using ids found inside that detail, so the two
 * goods panels can only load after it. Replies 1 and 2 fill the original-goods and exchange-goods
 * panels, and aftersales_id is sent with all three requests.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsGoodsEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrdersRefundsChangeDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderRefundsDetailPicAdpater;

public class OrdersRefundsChangeDetailActivity extends USBaseActivity<OrdersRefundsChangeDetailPresenter> implements IView {
    /**
     * The view fields carry no access modifier so that
     * OrdersRefundsChangeDetailActivity_ViewBinding, in the same package, can assign them
     * directly; they stay null until that binding runs and are nulled again by its unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;//标题
    @BindView(R.id.ivLeft)
    ImageView ivLeft;//返回
    @BindView(R.id.tvNumber)
    TextView tvNumber;//售后单号
    @BindView(R.id.tvTitleType)
    TextView tvTitleType;//售后类型
    @BindView(R.id.tvType)
    TextView tvType;//售后类型
    @BindView(R.id.tvMoney)
    TextView tvMoney;//退款金额
    @BindView(R.id.tvContent)
    TextView tvContent;//内容
    @BindView(R.id.rvPic)
    RecyclerView rvPic;//售后图片
    @BindView(R.id.ivYGoods)
    ImageView ivYGoods;//原商品图片
    @BindView(R.id.tvYGoodsName)
    TextView tvYGoodsName;//原商品名字
    @BindView(R.id.tvYGoodsPrice)
    TextView tvYGoodsPrice;//原商品价格
    @BindView(R.id.ivHGoods)
    ImageView ivHGoods;//换货图片
    @BindView(R.id.tvHGoodsName)
    TextView tvHGoodsName;//换货名字
    @BindView(R.id.tvHGoodsPrice)
    TextView tvHGoodsPrice;//换货价格
    @BindView(R.id.tvStatus)
    TextView tvStatus;//售后状态

    private OrderRefundsDetailPicAdpater orderRefundsDetailPicAdpater;//售后图片

    /**
     * Sent with every request this screen makes: the detail call and both goods calls.
     */
    private String aftersales_id = "";//售后id

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_orders_refunds_change_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("售后单详情");

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initPicRecy();

        // getStringExtra gives null when the extra is absent, which TextUtils.isEmpty below treats
        // the same as an empty string.
        aftersales_id = getIntent().getStringExtra("id");
        // With no usable id, no request is made and tvNumber keeps the text from the layout.
        if (!TextUtils.isEmpty(aftersales_id)) {
            tvNumber.setText(aftersales_id);
            if (mPresenter != null) {
                mPresenter.orderRefundsDetail(Message.obtain(this), aftersales_id);
            }
        }
    }

    /**
     * 售后图片
     */
    private void initPicRecy() {
        orderRefundsDetailPicAdpater = new OrderRefundsDetailPicAdpater();
        // Three columns per row: five images, for example, lay out as a row of three and then a
        // row of two.
        ArtUtils.configRecyclerView(rvPic, new GridLayoutManager(this, 3));
        rvPic.setAdapter(orderRefundsDetailPicAdpater);
    }

    @Override
    public OrdersRefundsChangeDetailPresenter obtainPresenter() {
        return new OrdersRefundsChangeDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://售后详情
                // Round-trips message.obj through JSON to turn whatever object the presenter sent
                // into the typed entity; a null obj becomes the JSON text null, parses back to
                // null and is caught by the check below.
                String data = new Gson().toJson(message.obj);
                OrderRefundsDetailEntity orderRefundsDetailEntity = new Gson().fromJson(data, OrderRefundsDetailEntity.class);
                if (orderRefundsDetailEntity != null && orderRefundsDetailEntity.getInfo() != null) {
                    String type = "";
                    int info_type = orderRefundsDetailEntity.getInfo().getType();
                    // Type codes 1, 2 and 3 map to refund only, return and refund, and exchange;
                    // any other code leaves both type labels blank.
                    if (info_type == 1) {
                        type = "仅退款";
                    } else if (info_type == 2) {
                        type = "退货退款";
                    } else if (info_type == 3) {
                        type = "换货";
                    }
                    tvType.setText(type);
                    tvTitleType.setText(type);
                    //售后状态 1：申请中 2:申请通过 3：申请驳回
                    int info_status = orderRefundsDetailEntity.getInfo().getStatus();
                    String status = "";
                    // Status codes 1 to 3 map to under review, approved and rejected; any other
                    // value shows an empty status.
                    if (info_status == 1) {
                        status = "审核中";
                    } else if (info_status == 2) {
                        status = "审核通过";
                    } else if (info_status == 3) {
                        status = "申请驳回";
                    }
                    tvStatus.setText("" + status);
                    // The amount is shown as it comes, with no currency sign, unlike the goods
                    // prices set below.
                    tvMoney.setText("" + orderRefundsDetailEntity.getInfo().getRefund());
                    tvContent.setText("" + orderRefundsDetailEntity.getInfo().getReason());

                    // Pictures are replaced only for a non-empty list; a null or empty list leaves
                    // the adapter's current data untouched.
                    if (orderRefundsDetailEntity.getInfo().getImages() != null && orderRefundsDetailEntity.getInfo().getImages().size() > 0) {
                        orderRefundsDetailPicAdpater.setNewData(orderRefundsDetailEntity.getInfo().getImages());
                    }

                    if (mPresenter != null) {
                        // Both goods requests need ids that only the detail carries, so they are
                        // issued here rather than in initData. The trailing 1 and 2 match the case
                        // labels below that fill the original and exchange panels, and each id is
                        // turned into text by concatenation.
                        mPresenter.orderGoodsDetail(Message.obtain(this), aftersales_id, orderRefundsDetailEntity.getInfo().getY_goods_id() + "", 1);
                    }

                    if (mPresenter != null) {
                        mPresenter.orderGoodsDetail(Message.obtain(this), aftersales_id, orderRefundsDetailEntity.getInfo().getGoods_id() + "", 2);
                    }
                }
                break;
            // Cases 1 and 2 share the same steps and differ only in which image, name and price
            // views they fill.
            case 1://原商品详情
                String ydata = new Gson().toJson(message.obj);
                OrderRefundsGoodsEntity orderYRefundsGoodsEntity = new Gson().fromJson(ydata, OrderRefundsGoodsEntity.class);
                if (orderYRefundsGoodsEntity != null) {
                    SystemUtil.loadPic(this, orderYRefundsGoodsEntity.getImage_url(), ivYGoods);
                    tvYGoodsName.setText(orderYRefundsGoodsEntity.getName());
                    // The price is prefixed with a currency sign before display.
                    tvYGoodsPrice.setText("¥" + orderYRefundsGoodsEntity.getPrice());
                }
                break;
            case 2://换货商品详情
                String hdata = new Gson().toJson(message.obj);
                OrderRefundsGoodsEntity orderHRefundsGoodsEntity = new Gson().fromJson(hdata, OrderRefundsGoodsEntity.class);
                if (orderHRefundsGoodsEntity != null) {
                    SystemUtil.loadPic(this, orderHRefundsGoodsEntity.getImage_url(), ivHGoods);
                    tvHGoodsName.setText(orderHRefundsGoodsEntity.getName());
                    tvHGoodsPrice.setText("¥" + orderHRefundsGoodsEntity.getPrice());
                }
                break;
        }


    }


}
