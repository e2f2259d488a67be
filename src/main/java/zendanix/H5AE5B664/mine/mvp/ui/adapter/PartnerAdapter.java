/*
 * Renders partner applications. Each row shows the partner name and its divider line when a name
 * exists, the application time, a colour-coded review status and the review time. Only a failed
 * review shows the refusal reason, taken from the entity's text.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.PatnerEntity;

public class PartnerAdapter extends BaseQuickAdapter<PatnerEntity, BaseViewHolder> {

    public PartnerAdapter() {
        super(R.layout.partner_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PatnerEntity patnerEntity) {
        TextView tvJibie = baseViewHolder.getView(R.id.tvJibie);
        // A null or empty name hides both the name label and the line, so no row shows a divider
        // with nothing beside it.
        if (TextUtils.isEmpty(patnerEntity.getPartner_name())) {
            tvJibie.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.line, true);
        } else {
            baseViewHolder.setGone(R.id.line, false);
            tvJibie.setVisibility(View.VISIBLE);
            tvJibie.setText(patnerEntity.getPartner_name());
        }
        baseViewHolder.setText(R.id.tvShTime, "申请时间：" + patnerEntity.getCtime());
        int status = patnerEntity.getStatus();
        TextView tvStatus = baseViewHolder.getView(R.id.tvStatus);
        // Status 1 is approved (green), 2 is failed (red) and 3 is pending (bottom_text_select
        // colour). SpanUtils colours only the segment appended last, so the 当前状态： prefix keeps the
        // default colour.
        if (status == 1) {
            SpanUtils.with(tvStatus)
                    .append("当前状态：")
                    .append("审核通过")
                    .setForegroundColor(mContext.getResources().getColor(R.color.green))
                    .create();
            // The reason view is hidden here and for pending, because a recycled row may still
            // show a reason from a failed entry.
            baseViewHolder.setGone(R.id.tvReason, false);
        } else if (status == 2) {
            SpanUtils.with(tvStatus)
                    .append("当前状态：")
                    .append("审核失败")
                    .setForegroundColor(mContext.getResources().getColor(R.color.red))
                    .create();
            baseViewHolder.setGone(R.id.tvReason, true);
            // The reason text gets the 未通过原因： prefix, for example a text of X shows as 未通过原因：X.
            baseViewHolder.setText(R.id.tvReason, "未通过原因：" + patnerEntity.getText());
        } else if (status == 3) {
            SpanUtils.with(tvStatus)
                    .append("当前状态：")
                    .append("待审核")
                    .setForegroundColor(mContext.getResources().getColor(R.color.bottom_text_select))
                    .create();
            baseViewHolder.setGone(R.id.tvReason, false);
        }
        baseViewHolder.setText(R.id.tvCheckTime, "审核时间：" + patnerEntity.getUtime());
    }
}
