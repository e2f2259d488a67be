/*
 * Declares a list adapter over plain strings that inflates recharge_recode_item for each entry; no
 * item value is written into the row.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;

public class RechargeRecodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RechargeRecodeAdapter() {
        super(R.layout.recharge_recode_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {

    }
}
