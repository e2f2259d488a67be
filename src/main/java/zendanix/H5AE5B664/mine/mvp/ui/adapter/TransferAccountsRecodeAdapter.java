/*
 * Supplies transfer_accounts_recode_item rows for a list of strings; convert binds nothing, so
 * each row shows only the layout's own static content.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;

public class TransferAccountsRecodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TransferAccountsRecodeAdapter() {
        super(R.layout.transfer_accounts_recode_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
