/*
 * Binds each SubOrderEntity to a row of the sub_order_item layout, showing delivery status,
 * product details, certificate number and shipping data. Taps on the tracking and confirm views
 * are forwarded to the adapter's child-click listener.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.subscription.mvp.model.entity.SubOrderEntity;

public class SubOrderAdapter extends BaseQuickAdapter<SubOrderEntity, BaseViewHolder> {
    public SubOrderAdapter() {
        super(R.layout.sub_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubOrderEntity item) {
        // Status 2 means received: the label is green and tvSure is hidden (setGone with false).
        // Every other status shows as shipped in red with the confirm button visible.
        if (item.getStatus() == 2) {
            helper.setText(R.id.tvStatus, "已收货");
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.green));
            helper.setGone(R.id.tvSure, false);
        } else {
            helper.setText(R.id.tvStatus, "已发货");
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.red));
            helper.setGone(R.id.tvSure, true);
        }
        ImageView ivPic = (ImageView) helper.getView(R.id.ivPic);
        SystemUtil.loadPic(mContext,item.getCover(),ivPic);
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvPrice,"¥"+item.getPrice());
        LogUtils.i("认购证书",""+item.getSn());
        ((TextView)helper.getView(R.id.tvMember1)).setText("认购证书："+item.getSn());
        helper.setText(R.id.tvWeight,"重量："+item.getWeight());
        // Only the courier name is checked for null. Other fields print "null" through string
        // concatenation when they are missing.
        helper.setText(R.id.tvKuaidi,"快递名称："+(item.getLogi_name()==null?"":item.getLogi_name()));
        helper.setText(R.id.tvDanhao,"物流单号："+item.getLogi_no());
        helper.setText(R.id.tvTime,"发货时间："+item.getUtime());
        helper.setText(R.id.tvMemo,""+item.getMemo());
        // Registering both ids lets the list's item-child click handler distinguish a tracking tap
        // from a confirm tap.
        helper.addOnClickListener(R.id.tvWuliu);
        helper.addOnClickListener(R.id.tvSure);
    }
}
