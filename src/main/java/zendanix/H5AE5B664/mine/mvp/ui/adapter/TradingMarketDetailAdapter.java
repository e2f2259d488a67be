/*
 * Renders trade-detail rows showing a 1-based sequence number, the price in yuan and the quantity,
 * plus an action button whose label depends on the mode given to the constructor.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingTwoEntity;

public class TradingMarketDetailAdapter extends BaseQuickAdapter<TradingTwoEntity, BaseViewHolder> {

    /**
     * Type 1 labels the row button as sell, and any other value labels it as buy.
     */
    int type;

    public TradingMarketDetailAdapter(int type) {
        super(R.layout.mine_trading_market_detail_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingTwoEntity item) {
        helper.setText(R.id.tvXuHao, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.tvMoney, item.getPrice() + "元");
        helper.setText(R.id.tvNum, item.getNumber() + "");
        if (type == 1) {
            helper.setText(R.id.tvStatus, "卖出");
        } else {
            helper.setText(R.id.tvStatus, "买入");

        }
        // Taps on the status button reach the host's child-click listener.
        helper.addOnClickListener(R.id.tvStatus);

    }
}
