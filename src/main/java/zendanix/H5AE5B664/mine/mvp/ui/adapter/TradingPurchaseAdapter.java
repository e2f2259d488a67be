package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;

/**
 * Lists completed buys. It shares its row layout with TradingSellOutAdapter, which only swaps the
 * label prefixes.
 */
public class TradingPurchaseAdapter extends BaseQuickAdapter<TradingPurchaseEntity.BuyBean, BaseViewHolder> {

    public TradingPurchaseAdapter() {
        super(R.layout.trading_pusrchase_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingPurchaseEntity.BuyBean item) {
        helper.setText(R.id.tvMPrice, "买入单价：" + item.getPrice() + "元");
        helper.setText(R.id.tvMNum, "买入数：" + item.getNumber());
        helper.setText(R.id.tvChengTime, "成交时间：" + item.getMtime());
        // The revoke button is hidden in the shared row layout, so only buy rows show it, and its
        // taps reach TradingPurchaseFragment's child-click listener.
        helper.setGone(R.id.tvRevoke, true);
        helper.addOnClickListener(R.id.tvRevoke);
    }
}
