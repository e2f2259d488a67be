/*
 * Shows the detail screen for one order. It reads an order id, a numeric status and a goods list
 * from the launching Intent, asks the presenter to load the order, and fills the views when the
 * presenter answers through handleMessage. The status taken from the Intent, not a value in the
 * loaded entity, decides which texts appear, which of the three bottom buttons are visible and
 * what each button does when clicked. Cancel and confirm-receipt requests also go through the
 * presenter and come back as messages 2 and 1, after which the screen closes. The pay, logistics,
 * evaluation and after-sales buttons open other activities with extras taken from the Intent or
 * from the loaded order.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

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

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrderDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderDetailsAdapter;

public class OrderDetailActivity extends USBaseActivity<OrderDetailPresenter> implements IView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    /**
     * Both id and orderId are read from the same "id" extra. id is used only for the detail
     * request, and orderId is used for cancel, confirm, pay, evaluation and after-sales.
     */
    private String id;
    TextView tvTuikuan;
    TextView tvStatus;
    TextView tvStatusContent;
    TextView tvStatusContent1;
    TextView tvStatusNext;
    TextView tvShouhuoren;
    TextView tvAddress;
    TextView tvMobile;
    TextView tvShangPrice;
    TextView tvOrderPrice;
    RelativeLayout rl_bottom;
    TextView tvTime;
    OrderDetailEntity orderDetailEntity;
    private String orderId;
    /**
     * Read from the "status" extra with 0 as the default. Values 1 to 8 each pick a layout in
     * handleMessage and a set of click actions. Any other value leaves the status views as the
     * layout file defines them, and every button click then does nothing.
     */
    private int status;
    private OrderDetailsAdapter orderDetailsAdapter;
    RecyclerView rvGoods;
    private String picImage;
    /**
     * Replaced in initData by the Intent's "goods" extra. It is passed to the logistics and
     * evaluation screens, while the after-sales screen receives the loaded order's items instead.
     */
    private List<OrderListEntity.ListBean.ItemsBean> goodsItem = new ArrayList<>();
    private String money;
    /**
     * price and money keep their initial values ("" and null) until message 0 fills them with the
     * loaded goods amount and order amount.
     */
    String price = "";
    String goods_id="";
    String goods_size="";

    /**
     * Looks up every view that the generated ViewBinding does not bind. It must run before
     * initRecyGoods, which uses rvGoods, and before any detail message arrives, because
     * handleMessage writes to all of these fields.
     */
    private void initId() {
        tvTuikuan = findViewById(R.id.tvTuikuan);
        tvStatus = findViewById(R.id.tvStatus);
        tvStatusContent = findViewById(R.id.tvStatusContent);
        tvStatusContent1 = findViewById(R.id.tvStatusContent1);
        tvStatusNext = findViewById(R.id.tvStatusNext);
        tvShouhuoren = findViewById(R.id.tvShouhuoren);
        tvAddress = findViewById(R.id.tvAddress);
        tvMobile = findViewById(R.id.tvMobile);
        tvShangPrice = findViewById(R.id.tvShangPrice);
        tvOrderPrice = findViewById(R.id.tvOrderPrice);
        rl_bottom = findViewById(R.id.rl_bottom);
        tvTime = findViewById(R.id.tvTime);
        rvGoods = findViewById(R.id.rvGoods);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", 0);
        // getSerializableExtra returns null when no "goods" extra was sent, so goodsItem can be
        // null from here on.
        goodsItem = (List<OrderListEntity.ListBean.ItemsBean>) getIntent().getSerializableExtra("goods");


        // toolbar_title is bound by the generated ViewBinding before initData runs, so it can be
        // used ahead of initId.
        toolbar_title.setText("订单详情");
        initId();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.this.finish();
            }
        });

        tvBt1 = findViewById(R.id.tvBt1);
        // Each click listener reads status at click time, so the actions follow the same status
        // that chose the visible buttons.
        tvBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // For status 1 the order is cancelled through the presenter, and success comes
                // back to handleMessage as message 2.
                if (status == 1) {//待付款-取消订单
                    if (mPresenter != null)
                        mPresenter.cancleOrder(Message.obtain(OrderDetailActivity.this), orderId);
                } else if (status == 2 || status == 3) {//待收货、待评价-申请售后
                    // For statuses 2 and 3 the after-sales screen opens with the goods amount, the
                    // loaded order items and the status. orderDetailEntity is set only by message
                    // 0.
                    intent.setClass(OrderDetailActivity.this, OrderApplyShouHouActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("goods_price",price);
                    intent.putExtra("goods",(Serializable) orderDetailEntity.getItems());
                    intent.putExtra("status",status);
                    startActivity(intent);
                }
            }
        });
        tvBt2 = findViewById(R.id.tvBt2);
        tvBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (status == 1) {//待付款-立即付款
                    intent.setClass(OrderDetailActivity.this, OrderPayActivity.class);

                    // The payment screen receives its input as one map. It holds order_type "1",
                    // the order id, and the order amount copied from money.
                    Map<String, String> map = new HashMap<>();
                    map.put("order_type", "1");
                    map.put("order_id", orderId);//支付单号
                    map.put("order_amount", money);//支付金额
                    intent.putExtra("map", (Serializable) map);
                    startActivity(intent);
                } else if (status == 2) {//待收货-查看物流
                    intent.setClass(OrderDetailActivity.this, WuLiuDetailActivity.class);
                    try {
                        // Uses the logistics number of the first delivery entry. Any exception
                        // here, such as an empty delivery list, is printed and the screen still
                        // opens without express_code.
                        intent.putExtra("express_code", orderDetailEntity.getDelivery().get(0).getLogi_no());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("goods",(Serializable)goodsItem);
                    startActivity(intent);
                } else if (status == 3) {//待评价
                    intent.setClass(OrderDetailActivity.this, OrderEvaluateActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("goods", (Serializable) goodsItem);
                    startActivity(intent);
                }
            }
        });
        tvBt3 = findViewById(R.id.tvBt3);
        tvBt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // For status 2, receipt is confirmed only after the user accepts the confirmation
                // dialog.
                if (status == 2) {//待收货-确认收货
                    confirmDialog();
                } else if (status == 4) {//待发货-申请售后
                    intent.setClass(OrderDetailActivity.this, OrderApplyShouHouActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("goods_price",price);
                    intent.putExtra("goods",(Serializable) orderDetailEntity.getItems());
                    intent.putExtra("status",status);
                    startActivity(intent);
                }
            }
        });
        // The adapter is created before the detail request is sent, so that message 0 can hand the
        // loaded items to it.
        initRecyGoods();

        // When there is no presenter, no request is sent and the views keep their layout defaults.
        if (mPresenter != null) {
            mPresenter.orderDetail(Message.obtain(this), id);
        }


    }

    /**
     * Assigned in initData. Their text and visibility for each status are set in handleMessage.
     */
    TextView tvBt1;
    TextView tvBt2;
    TextView tvBt3;

    /**
     * Sends the receipt confirmation, and a success comes back to handleMessage as message 1. It
     * is reached only through the dialog's positive button.
     */
    private void confirmOrder() {
        if (mPresenter != null)
            mPresenter.orderConfirm(Message.obtain(this), orderId);
    }

    @Override
    public OrderDetailPresenter obtainPresenter() {
        // The presenter is built from the application component held by this context.
        return new OrderDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void initRecyGoods() {
        ArtUtils.configRecyclerView(rvGoods, new LinearLayoutManager(this));
        orderDetailsAdapter = new OrderDetailsAdapter();
        rvGoods.setAdapter(orderDetailsAdapter);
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
        // A null message fails here before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);


        // Message codes are 0 for the loaded order, 1 for a confirmed receipt and 2 for a
        // cancelled order. Any other code is ignored.
        switch (message.what) {
            case 0://订单详情
                orderDetailEntity = (OrderDetailEntity) message.obj;
                // A null payload leaves every view and field unchanged.
                if (orderDetailEntity != null) {
                    if (status == 1) {
                        tvStatus.setText("待付款");
                        // replaceAll removes every hyphen from the remaining value before it is
                        // put into the sentence, so a value "-3" is shown as "3".
                        tvStatusContent.setText("请于 " + orderDetailEntity.getRemaining().replaceAll("-", "") + " 内完成付款");
                        tvStatusContent1.setVisibility(View.GONE);
                        tvStatusNext.setText("付款后将为你安排发货");
                        tvTime.setVisibility(View.GONE);
                        tvBt1.setText("取消订单");
                        tvBt1.setVisibility(View.VISIBLE);
                        tvBt2.setText("立即付款");
                        tvBt2.setVisibility(View.VISIBLE);
                        tvBt3.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else if (status == 2) {
                        tvStatus.setText("待签收");
                        tvStatusContent.setText("快递公司：" + orderDetailEntity.getLogistics_name());
                        tvStatusContent1.setVisibility(View.VISIBLE);
                        // The tracking number is written only when the delivery list exists and is
                        // not empty. Otherwise tvStatusContent1 is made visible but keeps whatever
                        // text it already had.
                        if(orderDetailEntity.getDelivery()!=null&&orderDetailEntity.getDelivery().size()>0) {
                            tvStatusContent1.setText("快递单号：" + orderDetailEntity.getDelivery().get(0).getLogi_no());
                        }
                        tvStatusNext.setText("已为你发货，请注意查收");
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(orderDetailEntity.getExpress_delivery().getTime());
                        tvBt1.setText("申请售后");
                        tvBt1.setVisibility(View.VISIBLE);
                        tvBt2.setText("查看物流");
                        tvBt2.setVisibility(View.VISIBLE);
                        tvBt3.setText("确认收货");
                        tvBt3.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);


                    } else if (status == 3) {
                        tvStatus.setText("待评价");
                        tvStatusContent.setText("订单 " + orderDetailEntity.getRemaining().replaceAll("-", "") + " 后将会自动评价");
                        tvStatusContent1.setVisibility(View.GONE);
                        tvStatusNext.setText("你已签收");
                        tvTime.setVisibility(View.GONE);
                        tvBt1.setVisibility(View.GONE);
                        tvBt2.setText("立即评价");
                        tvBt2.setVisibility(View.VISIBLE);
                        tvBt3.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else if (status == 4) {
                        tvStatus.setText("已付款");
                        tvStatusContent.setText("商家会尽快发货，请等待");
                        tvStatusContent1.setVisibility(View.GONE);
                        tvStatusNext.setText("正在为你忙碌打包中");
                        tvTime.setVisibility(View.GONE);
                        tvBt1.setVisibility(View.GONE);
                        tvBt2.setVisibility(View.GONE);
                        tvBt3.setText("申请售后");
                        tvBt3.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else if (status == 5) {
                        tvStatus.setText("已评价");
                        tvStatusContent.setVisibility(View.VISIBLE);
                        tvStatusContent.setText("交易成功");
                        tvStatusContent1.setVisibility(View.GONE);
                        tvStatusNext.setText("你已评价");
                        tvTime.setVisibility(View.GONE);
                        tvBt1.setVisibility(View.GONE);
                        tvBt2.setVisibility(View.GONE);
                        tvBt3.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.GONE);
                    } else if (status == 6) {
                        tvStatus.setText("已完成");
                        tvStatusContent.setVisibility(View.VISIBLE);
                        tvStatusContent.setText("交易完成");
                        tvStatusContent1.setVisibility(View.GONE);
                        tvStatusNext.setText("你已签收");
                        tvTime.setVisibility(View.GONE);
                        tvBt1.setVisibility(View.GONE);
                        tvBt2.setVisibility(View.GONE);
                        tvBt3.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.GONE);
                    } else if (status == 7) {
                        tvStatus.setText("已取消");
                        tvStatusContent.setVisibility(View.VISIBLE);
                        tvStatusContent.setText("交易取消");
                        tvStatusContent1.setVisibility(View.GONE);
                        tvStatusNext.setText("订单已取消");
                        tvTime.setVisibility(View.GONE);
                        tvBt1.setVisibility(View.GONE);
                        tvBt2.setVisibility(View.GONE);
                        tvBt3.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.GONE);
                    } else if (status == 8) {
                        tvStatus.setText("待签收");
                        tvStatusContent.setText("快递公司：" + orderDetailEntity.getLogistics_name());
                        tvStatusContent1.setVisibility(View.VISIBLE);
                        if(orderDetailEntity.getDelivery()!=null&&orderDetailEntity.getDelivery().size()>0) {
                            tvStatusContent1.setText("快递单号：" + orderDetailEntity.getDelivery().get(0).getLogi_no());
                        }
                        tvStatusNext.setText("已为你发货，请注意查收");
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(orderDetailEntity.getExpress_delivery().getTime());
                        tvBt1.setText("申请售后");
                        tvBt1.setVisibility(View.GONE);
                        tvBt2.setText("查看物流");
                        tvBt2.setVisibility(View.VISIBLE);
                        tvBt3.setText("确认收货");
                        tvBt3.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);

                    }
                    // The adapter gets the item list only when it is non-empty. The first item's
                    // image URL is kept in picImage.
                    if(orderDetailEntity.getItems()!=null&&orderDetailEntity.getItems().size()>0) {
                        orderDetailsAdapter.setNewData(orderDetailEntity.getItems());
                        picImage = orderDetailEntity.getItems().get(0).getImage_url();
                    }
                    // These amounts are what the after-sales and pay clicks send, so those clicks
                    // see them only after this message has arrived.
                    price = orderDetailEntity.getGoods_amount();
                    money = orderDetailEntity.getOrder_amount();
                    tvShangPrice.setText("￥" + orderDetailEntity.getGoods_amount());
                    tvOrderPrice.setText("￥" + orderDetailEntity.getOrder_amount());
                    tvShouhuoren.setText("收货人：" + orderDetailEntity.getShip_name());
                    tvAddress.setText("收货地址：" + orderDetailEntity.getShip_address());
                    // The empty-string concatenation turns the mobile value into text, and a null
                    // value shows as "null".
                    tvMobile.setText("" + orderDetailEntity.getShip_mobile());

                }

                break;
            // A successful cancel and a successful receipt confirmation both show a toast and
            // close this screen.
            case 2://取消订单
                ToastUtils.showShort("取消订单成功");
                finish();
                break;
            case 1://确认收货
                ToastUtils.showShort("确认收货成功");
                finish();
                break;
        }
    }

    /**
     * 确认收货提示框
     */
    private void confirmDialog() {
        // The dialog is built on the top activity returned by ActivityUtils, not on this activity
        // directly.
        AlertDialog dialog = new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("提示")
                .setMessage("确认执行此操作吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting sends the confirmation, while the negative button only
                        // dismisses the dialog.
                        confirmOrder();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }
}
