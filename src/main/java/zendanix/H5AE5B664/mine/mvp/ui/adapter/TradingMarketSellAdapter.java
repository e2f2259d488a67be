/*
 * Renders each sell-order entry of the trading market in the same row layout as the buy list,
 * showing a 1-based sequence number, the price in yuan and the total count; the detail button's
 * taps are passed to the host's child-click listener.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;

public class TradingMarketSellAdapter extends BaseQuickAdapter<TradingMarketEntity.SellListBean, BaseViewHolder> {

    public TradingMarketSellAdapter() {
        super(R.layout.trading_market_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingMarketEntity.SellListBean item) {
        helper.setText(R.id.tvXuHao, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.tvPrice, item.getPrice() + "元");
        helper.setText(R.id.tvNumber, item.getNumberall() + "");
        helper.addOnClickListener(R.id.tvDetail);
    }
}
