/*
 * Renders the user's sell records in the shared purchase row layout, showing the unit price with a
 * sell prefix, the quantity and the deal time.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;

public class TradingSellOutAdapter extends BaseQuickAdapter<TradingPurchaseEntity.SellBean, BaseViewHolder> {

    public TradingSellOutAdapter() {
        super(R.layout.trading_pusrchase_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingPurchaseEntity.SellBean item) {
        helper.setText(R.id.tvMPrice, "卖出单价：" + item.getPrice() + "元");
        helper.setText(R.id.tvMNum, "卖出数：" + item.getNumber());
        // Unlike the buy-side adapter on the same layout, this adapter neither sets tvRevoke's
        // visibility nor registers a click on it.
        helper.setText(R.id.tvChengTime, "成交时间：" + item.getMtime());
    }
}
