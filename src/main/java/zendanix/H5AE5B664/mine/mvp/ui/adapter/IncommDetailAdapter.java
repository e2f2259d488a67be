/*
 * Binds income records into list rows: amount, time and description. The description is coloured
 * by status, and the other party's name is shown only when a sender id is present.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.InComeEntity;

public class IncommDetailAdapter extends BaseQuickAdapter<InComeEntity, BaseViewHolder> {

    public IncommDetailAdapter() {
        super(R.layout.income_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, InComeEntity data) {
        holder.setText(R.id.tvMoney, data.getMoney());
        holder.setText(R.id.tvName, "对方用户：" + data.getSend_name());
        holder.setText(R.id.tvTime, data.getToday());
        holder.setText(R.id.tvStatus, data.getDec());
        String status = data.getStatus();
        TextView tvStatus = holder.getView(R.id.tvStatus);
        // Status is compared as text: only the exact string "0.0" is red, and any other value,
        // including "0", is green.
        if (status.equals("0.0")) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        String uid = data.getSend_uid();
        // A sender id of "0" or "0.0" hides the name row; any other id shows it with the 对方用户：
        // prefix.
        if (uid.equals("0") || uid.equals("0.0")) {
            holder.setGone(R.id.tvName, false);
        } else {
            holder.setGone(R.id.tvName, true);
            holder.setText(R.id.tvName, "对方用户：" + data.getSend_name());
        }
    }
}
