/*
 * Binds VolunteerPaperEntity rows to the volunteer_paper_item layout for BaseQuickAdapter.
 * convert() fills the name, count, paid amount and apply time, then picks one status branch that
 * sets the status and handling-time texts and shows or hides the reason, confirm and logistics
 * views. Taps on the confirm and logistics views go to the adapter's child-click listener, which
 * the screen using it sets.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.VolunteerPaperEntity;

public class VolunteerPaperAdapter extends BaseQuickAdapter<VolunteerPaperEntity,BaseViewHolder> {
    public VolunteerPaperAdapter() {
        super(R.layout.volunteer_paper_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerPaperEntity item) {
        // receipttime is compared with equals below, so a null value throws there.
        String receipttime = item.getReceipttime();  //1是已驳回
        int deliverstatus = item.getDeliverstatus(); //0未发货 1已发货 2已收货
        helper.setText(R.id.tvName,item.getTypename());
        helper.setText(R.id.tvNum,"证书数量：" + item.getNum());
        helper.setText(R.id.tvMoney,"已付费用：" + item.getTotalmoney() + "元");
        helper.setText(R.id.tvShenTime,"申请时间：" + item.getCtime());

       // The rejected check runs before the delivery checks, so a rejected row shows as rejected
       // whatever its deliverstatus is.
       if (receipttime.equals("1")) { //已驳回
           helper.setText(R.id.tvStatus,"当前状态：已驳回");
           helper.setText(R.id.tvChuli,"处理时间：" + item.getReject_time());
           helper.setText(R.id.tvReason,"驳回原因：" + item.getReject_text());
           // In this adapter, setGone(id, true) makes the view visible and false hides it.
           helper.setGone(R.id.tvReason,true);
           helper.setGone(R.id.tvSure,false);
           helper.setGone(R.id.rvWuliu,false);
       } else if (deliverstatus == 0) {
           helper.setText(R.id.tvStatus,"当前状态：未发货");
           helper.setText(R.id.tvChuli,"处理时间：--");
           helper.setGone(R.id.tvReason,false);
           helper.setGone(R.id.tvSure,false);
           helper.setGone(R.id.rvWuliu,false);
       } else if (deliverstatus == 1) {
           helper.setText(R.id.tvStatus,"当前状态：" + "已发货");
           helper.setText(R.id.tvChuli,"处理时间：" + item.getDelivertime());
           helper.setGone(R.id.tvReason,false);
           helper.setGone(R.id.tvSure,true);
           helper.setGone(R.id.rvWuliu,true);
       } else if (deliverstatus == 2) {
           helper.setText(R.id.tvStatus,"当前状态：" + "已收货");
           helper.setText(R.id.tvChuli,"处理时间：--");
           helper.setGone(R.id.tvReason,false);
           helper.setGone(R.id.tvSure,false);
           helper.setGone(R.id.rvWuliu,true);
       }
        // Both click targets are registered on every row, including rows where those views are
        // hidden.
        helper.addOnClickListener(R.id.tvSure);
        helper.addOnClickListener(R.id.rvWuliu);


    }
}
