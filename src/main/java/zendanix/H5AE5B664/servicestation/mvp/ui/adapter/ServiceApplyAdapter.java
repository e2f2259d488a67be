/*
 * Renders one row per service application in a list. The BaseQuickAdapter base inflates
 * service_apply_item for each position and hands the row's holder and entity to convert. convert
 * fills the text views and sets the status color and the visibility of the reason and remark lines
 * from the entity's status code.
 */
package zendanix.H5AE5B664.servicestation.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceListEntity;

/**
 * Binds each ServiceListEntity to one service_apply_item row, showing amount paid, apply time and
 * review state (1 pending, 2 approved, 3 refused).
 */
public class ServiceApplyAdapter extends BaseQuickAdapter<ServiceListEntity, BaseViewHolder> {
    public ServiceApplyAdapter() {
        // The base class inflates this layout for every row, and convert expects it to contain
        // tvName, tvMoney, tvCreateTime, tvShTime, tvStatus, tvReason and tvRemark.
        super(R.layout.service_apply_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListEntity item) {

        String name = item.getName();
        // Stays empty when the status code is not 1, 2 or 3, so the status label then shows only
        // its prefix.
        String status = "";
        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null to setText.
        helper.setText(R.id.tvName,"" + name);
        helper.setText(R.id.tvMoney,"已支付" + item.getMoney());//支付金额
        helper.setText(R.id.tvCreateTime,"申请时间：" + item.getCtime_date());//申请时间
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvReason = helper.getView(R.id.tvReason);
        TextView tvRemark = helper.getView(R.id.tvRemark);
        int state = item.getStatus();
        // Every branch sets the visibility of both tvReason and tvRemark because row views are
        // reused across positions. Without this, a refused row's visible reason would carry over
        // to a pending row.
        if (state == 1) {
            // A pending application has no review time yet, so a dash is shown instead of
            // getUtime.
            helper.setText(R.id.tvShTime,"审核时间：--");//审核时间
            tvStatus.setTextColor(Color.parseColor("#5739ca"));
            tvReason.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
            status = "待审核";
        } else if (state == 2) {
            helper.setText(R.id.tvShTime,"审核时间：" + item.getUtime());//审核时间
            tvStatus.setTextColor(Color.parseColor("#64b982"));
            tvReason.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
            status = "审核通过";
        } else if (state == 3) {
            helper.setText(R.id.tvShTime,"审核时间：" + item.getUtime());//审核时间
            tvStatus.setTextColor(Color.parseColor("#e1282d"));
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + item.getRemark());
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText("未通过原因：" + item.getReason());
            status = "审核不通过";
        }
        tvStatus.setText("当前状态：" + status);
    }
}
