/*
 * Renders withdrawal records, each showing a fixed title, the withdrawn amount and its creation
 * time.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.CrashListEntity;

public class WithdrawAdapter extends BaseQuickAdapter<CrashListEntity, BaseViewHolder> {

    public WithdrawAdapter() {
        super(R.layout.withdraw_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrashListEntity item) {
        // The title is the same for every row; only the amount and the time vary with the item.
        helper.setText(R.id.tvTitle, "提现公益豆");
        helper.setText(R.id.tvNum, item.getWithdrawals() + "");
        helper.setText(R.id.tvTime, item.getCtime());
    }
}
