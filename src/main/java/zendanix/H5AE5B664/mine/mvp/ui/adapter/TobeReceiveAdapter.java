/*
 * Renders order cards for the order lists. The order's status, payment, shipping, confirmation and
 * comment flags are folded into one internal status code. That code picks the status label and the
 * text and visibility of the two action buttons. Both buttons report taps to the host's
 * child-click listener, which must read the same order state to know what the right button means.
 * Each card also holds a nested goods list through ToBeReceiveItemAdapter and a count-and-total
 * summary.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;

public class TobeReceiveAdapter extends BaseQuickAdapter<OrderListEntity.ListBean, BaseViewHolder> {
    public TobeReceiveAdapter(int type) {
        super(R.layout.tobe_receive_item);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListEntity.ListBean listBean) {
        baseViewHolder.setText(R.id.tvOrderNum, "订单号" + listBean.getOrder_id());
        TextView tvButLeft = baseViewHolder.getView(R.id.tvButLeft);
        TextView tvButRight = baseViewHolder.getView(R.id.tvButRight);
        // Both listeners are registered on every bind whatever the state; a right button set to
        // gone cannot receive taps.
        baseViewHolder.addOnClickListener(R.id.tvButLeft);
        baseViewHolder.addOnClickListener(R.id.tvButRight);
        //pay_status付款状态 ship_status 发货状态 status 订单状态
        int pay_status = listBean.getPay_status();
        int ship_status = listBean.getShip_status();
        int status = listBean.getStatus();
        int confirm = listBean.getConfirm();
        int is_comment = listBean.getIs_comment();
        // statusCode values: 1 awaiting payment, 2 awaiting receipt, 3 awaiting comment, 4
        // awaiting shipment, 5 commented, 6 completed, 7 cancelled, 8 after-sales.
        int statusCode;
        // The checks nest from outer to inner, so a later flag counts only once the earlier ones
        // match. Status 1, pay_status 2, ship_status 3, confirm 2 and is_comment 1 give 3. The
        // same order with ship_status 1 stops at 4 whatever confirm holds.
        if (status == 1) {//正常订单
            if (pay_status == 2) {//已支付（待发货 ）
                if (ship_status == 3) {//已收获
                    if (confirm == 2) {//已确认(已完成 ）
                        if (is_comment == 2) {//已评价
                            statusCode = 5;//已评价
                        } else {
                            statusCode = 3;//待评价
                        }

                    } else {
                        statusCode = 2;//待收获
                    }
                } else {
                    statusCode = 4;//待发货
                }
            } else if (pay_status == 4) {
                statusCode = 8;//售后单
            } else {
                statusCode = 1;//待付款
            }
        } else if (status == 2) {//订单已完成
            statusCode = 6;
        } else {
            statusCode = 7;//已取消
        }
        LogUtils.i("订单状态", statusCode + " --");
        // Only codes 1, 2 and 3 show the right button, as pay now, confirm receipt or comment now.
        // The left button always reads view details.
        if (statusCode == 1) {
            baseViewHolder.setText(R.id.tvStatus, "待付款");
            tvButLeft.setText("查看详情");
            // Every branch sets the right button's visibility, because a recycled view may still
            // carry the previous card's state.
            tvButRight.setVisibility(View.VISIBLE);
            tvButRight.setText("立即付款");
        } else if (statusCode == 4) {
            baseViewHolder.setText(R.id.tvStatus, "待发货");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.GONE);
        } else if (statusCode == 2) {
            baseViewHolder.setText(R.id.tvStatus, "待收货");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.VISIBLE);
            tvButRight.setText("确认收货");
        } else if (statusCode == 3) {
            baseViewHolder.setText(R.id.tvStatus, "待评价");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.VISIBLE);
            tvButRight.setText("立即评价");

        } else if (statusCode == 5) {
            baseViewHolder.setText(R.id.tvStatus, "已评价");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.GONE);

        } else if (statusCode == 6) {
            baseViewHolder.setText(R.id.tvStatus, "已完成");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.GONE);

        } else if (statusCode == 7) {
            baseViewHolder.setText(R.id.tvStatus, "已取消");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.GONE);
        } else if (statusCode == 8) {
            baseViewHolder.setText(R.id.tvStatus, "售后单");
            tvButLeft.setText("查看详情");
            tvButRight.setVisibility(View.GONE);
        }
        RecyclerView rvGoods = baseViewHolder.getView(R.id.rvGoods);
        // A new inner adapter per bind keeps each card's goods list apart from the others.
        ToBeReceiveItemAdapter toBeReceiveItemAdapter = new ToBeReceiveItemAdapter();
        ArtUtils.configRecyclerView(rvGoods, new LinearLayoutManager(mContext));
        rvGoods.setAdapter(toBeReceiveItemAdapter);
        // The count falls back to 0 when items is null, so the summary is written for every order.
        // For example, 2 items read 共2件商品 合计 followed by the amount and 含运费¥ with the freight.
        baseViewHolder.setText(R.id.tvAmount, "共" + (listBean.getItems() == null ? 0 : listBean.getItems().size())
                + "件商品 合计" + listBean.getOrder_amount() + "（含运费¥" + listBean.getCost_freight() + "）");
        // With no items, the nested adapter keeps the empty data it was created with.
        if (listBean.getItems() != null && listBean.getItems().size() > 0) {
            toBeReceiveItemAdapter.setNewData(listBean.getItems());
        }
    }
}
