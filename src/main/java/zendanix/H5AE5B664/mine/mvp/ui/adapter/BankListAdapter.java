/*
 * Binds each bank card into a list row with its logo, bank name, card number plus type, and a
 * default label. The delete text is exposed as a child click target for the host.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;

/**
 * 银行卡列表的Adapter
 */
public class BankListAdapter extends BaseQuickAdapter<BankListEntity, BaseViewHolder> {
    public BankListAdapter() {
        super(R.layout.bank_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankListEntity data) {
        ImageView ivLogo = holder.getView(R.id.ivBankLogo);
        SystemUtil.loadPic(mContext, data.getBank_logo(), ivLogo);
        holder.setText(R.id.tvBankName, data.getBank_name());
        // setGone(id, true) makes the view visible, so the default label shows only when
        // is_default is 1.
        if (data.getIs_default() == 1) {
            holder.setGone(R.id.tvDefault, true);
        } else {
            holder.setGone(R.id.tvDefault, false);
        }
        holder.setText(R.id.tvNum, data.getCard_number() + " " + data.getCard_type());
        // Registers tvDelet so that taps on it reach the OnItemChildClickListener set on this
        // adapter.
        holder.addOnClickListener(R.id.tvDelet);
    }
}
