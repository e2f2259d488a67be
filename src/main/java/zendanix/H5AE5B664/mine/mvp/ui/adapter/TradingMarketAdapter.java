/*
 * Renders each buy-order entry of the trading market as one row showing a 1-based sequence number,
 * the price with a yuan suffix and the total count; the detail button's taps are passed to the
 * host's child-click listener.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;

public class TradingMarketAdapter extends BaseQuickAdapter<TradingMarketEntity.BuyListBean, BaseViewHolder> {

    public TradingMarketAdapter() {
        super(R.layout.trading_market_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingMarketEntity.BuyListBean item) {
        // The sequence number comes from the adapter position plus one, so the first row reads 1.
        helper.setText(R.id.tvXuHao, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.tvPrice, item.getPrice() + "元");
        helper.setText(R.id.tvNumber, item.getNumberall() + "");
        helper.addOnClickListener(R.id.tvDetail);
    }
}
