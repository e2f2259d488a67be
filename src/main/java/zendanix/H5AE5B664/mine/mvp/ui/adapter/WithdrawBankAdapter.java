/*
 * Renders the bank cards offered for withdrawal, each with a loaded logo, the bank name, the card
 * number with its type and a default badge.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;

/**
 * 提现银行卡列表
 */
public class WithdrawBankAdapter extends BaseQuickAdapter<BankListEntity, BaseViewHolder> {

    public WithdrawBankAdapter() {
        super(R.layout.bank_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListEntity item) {
        // In this adapter library, setGone with false makes the view GONE, so the delete control
        // is never shown in this list.
        helper.setGone(R.id.tvDelet, false);
        ImageView imageView = helper.getView(R.id.ivBankLogo);
        SystemUtil.loadPic(mContext, item.getBank_logo(), imageView);
        helper.setText(R.id.tvBankName, item.getBank_name());
        // Only is_default equal to 1 shows the badge; the else branch is needed because recycled
        // rows would otherwise keep a badge from an earlier card.
        if (item.getIs_default() == 1) {
            helper.setGone(R.id.tvDefault, true);

        } else {
            helper.setGone(R.id.tvDefault, false);
        }
        helper.setText(R.id.tvNum, item.getCard_number() + " " + item.getCard_type());
    }
}
