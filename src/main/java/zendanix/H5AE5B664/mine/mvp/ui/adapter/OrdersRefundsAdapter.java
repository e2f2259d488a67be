/*
 * Renders after-sales refund records as cards. Each card shows the refund number and a review
 * status, then holds a nested goods list driven by OrdersRefundsItemAdapter, with a summary of
 * item count, order amount and freight. Taps on the check control go to the host's child-click
 * listener.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrdersRefundsEntity;

public class OrdersRefundsAdapter extends BaseQuickAdapter<OrdersRefundsEntity.listBean, BaseViewHolder> {
    public OrdersRefundsAdapter() {
        super(R.layout.orders_refunds_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrdersRefundsEntity.listBean itemEntity) {
        baseViewHolder.setText(R.id.tvOrderNum, "售后单号" + itemEntity.getAftersales_id());
        int status = itemEntity.getStatus();
        // Status 1 is pending review, 2 is approved and 3 is rejected; no other value writes a
        // label here.
        if (status == 1) {
            baseViewHolder.setText(R.id.tvStatus, "待审核");
        } else if (status == 2) {
            baseViewHolder.setText(R.id.tvStatus, "审核通过");
        } else if (status == 3) {
            baseViewHolder.setText(R.id.tvStatus, "审核拒绝");
        }
        RecyclerView rvRefundsGoods = baseViewHolder.getView(R.id.rvRefundsGoods);
        ArtUtils.configRecyclerView(rvRefundsGoods, new LinearLayoutManager(mContext));
        // A new inner adapter is built on every bind, so the nested list holds only this card's
        // order items.
        OrdersRefundsItemAdapter ordersRefundsItemAdapter = new OrdersRefundsItemAdapter();
        rvRefundsGoods.setAdapter(ordersRefundsItemAdapter);
        // The summary and the goods are filled only when the order has at least one item. For
        // example, three items give 共3件商品 followed by the amount and the freight.
        if (itemEntity.getOrder() != null && itemEntity.getOrder().getItems() != null && itemEntity.getOrder().getItems().size() > 0) {
            baseViewHolder.setText(R.id.tvAmount, "共" + itemEntity.getOrder().getItems().size()
                    + "件商品 合计" + itemEntity.getOrder().getOrder_amount() + "（含运费¥" + itemEntity.getOrder().getCost_freight() + "）");
            ordersRefundsItemAdapter.setNewData(itemEntity.getOrder().getItems());
        }
        baseViewHolder.addOnClickListener(R.id.tvCheck);
    }
}
