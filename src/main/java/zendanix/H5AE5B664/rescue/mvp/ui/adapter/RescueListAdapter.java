/*
 * Fills each row of the rescue application list from a ResuceListEntity. A row shows the name, the
 * application time, a status line whose value part is coloured, and a labelled time line. The
 * numeric status also decides which of six optional views are shown: reason, remark, voucher
 * label, voucher picture list, pay button and paid-amount line. Each status from 1 to 13 sets the
 * visibility of all six views explicitly, and the pay button's tap is exported as a child click.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.rescue.mvp.model.entity.ResuceListEntity;

public class RescueListAdapter extends BaseQuickAdapter<ResuceListEntity,BaseViewHolder> {

    public RescueListAdapter() {
        super(R.layout.rescue_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResuceListEntity item) {
        // Concatenating with an empty string means a null value is shown as the text null rather
        // than throwing.
        holder.setText(R.id.tvName,""+item.getName());
        // The application time from getUsertime is printed as given, without the formatting that
        // ctime gets in statuses 2, 3, 6 and 12.
        holder.setText(R.id.tvTime,"申请时间："+item.getUsertime());
        // tvStatus is fetched directly because SpanUtils.with needs the TextView itself to render
        // the styled text into.
        TextView tvStatus=holder.getView(R.id.tvStatus);
        // Colours per status: purple for 1, 4 and 10; green for 2, 5, 7, 9 and 11; red for 3, 6,
        // 8, 12 and 13. A status outside 1 to 13 matches no case, so a recycled row keeps the
        // status text, time line and visibility that the previous item set.
        switch (item.getStatus()){
            case 1:
                // SpanUtils applies setForegroundColor to the most recently appended span, so the
                // current-status label keeps the default colour and only the text from getStatuss
                // is coloured.
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#5739ca"))
                        .create();
                // Statuses 1 and 4 show a dash in place of a review time. Of the optional views,
                // they show only the paid-amount line.
                holder.setText(R.id.tvShTime,"审核时间：--");
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,true);
                break;
            case 2:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#64b982"))
                        .create();
                // Status 2 labels the time as processing time but formats ctime through
                // SystemUtil.getCurrentTime, unlike statuses 5, 7, 8, 9 and 11, which print utime
                // as given.
                holder.setText(R.id.tvShTime,"处理时间："+ SystemUtil.getCurrentTime(item.getCtime()));
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,true);
                break;
            case 3:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#e1282d"))
                        .create();
                // Statuses 3 and 6 show the review time from ctime plus both the rejection reason
                // and the remark. Status 12 shows the reason but not the remark.
                holder.setText(R.id.tvShTime,"审核时间："+SystemUtil.getCurrentTime(item.getCtime()));
                holder.setGone(R.id.tvReason,true);
                holder.setGone(R.id.tvRemark,true);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,false);
                break;
            case 4:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#5739ca"))
                        .create();
                // Status 4 renders exactly like status 1.
                holder.setText(R.id.tvShTime,"审核时间：--");
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,true);
                break;
            case 5:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#64b982"))
                        .create();
                holder.setText(R.id.tvShTime,"处理时间："+item.getUtime());
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,true);
                break;
            case 6:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#e1282d"))
                        .create();
                // Status 6 renders exactly like status 3.
                holder.setText(R.id.tvShTime,"审核时间："+SystemUtil.getCurrentTime(item.getCtime()));
                holder.setGone(R.id.tvReason,true);
                holder.setGone(R.id.tvRemark,true);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,false);
                break;
            case 7:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#64b982"))
                        .create();
                holder.setText(R.id.tvShTime,"处理时间："+item.getUtime());
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                // Only status 7 shows the voucher label and the picture list, and it also keeps
                // the paid-amount line visible.
                holder.setGone(R.id.tvPingzheng,true);
                holder.setGone(R.id.ivPic,true);
                // A new RescuePicAdapter and a new vertical LinearLayoutManager are attached on
                // every bind of a status 7 row, replacing whatever the recycled RecyclerView held.
                RescuePicAdapter mAdapter = new RescuePicAdapter();
                RecyclerView recyclerView=holder.getView(R.id.ivPic);
                ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
                recyclerView.setAdapter(mAdapter);
                // The list always holds exactly one entry, the voucher, so one picture is shown. A
                // null voucher still becomes that one entry.
                List<String> picList=new ArrayList<>();
                picList.add(item.getVoucher());
                mAdapter.setNewData(picList);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,true);
                break;
            case 8:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#e1282d"))
                        .create();
                // Status 8 shares the red of statuses 3, 6, 12 and 13, labels utime as processing
                // time, and hides every optional view.
                holder.setText(R.id.tvShTime,"处理时间："+item.getUtime());
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,false);
                break;
            case 9:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#64b982"))
                        .create();
                // Status 9 matches status 5 in every view.
                holder.setText(R.id.tvShTime,"处理时间："+item.getUtime());
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,true);
                break;
            case 10:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#5739ca"))
                        .create();
                // Status 10 shows a dash for the processing time and hides every optional view.
                holder.setText(R.id.tvShTime,"处理时间：--");
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,false);
                break;
            case 11:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#64b982"))
                        .create();
                holder.setText(R.id.tvShTime,"处理时间："+item.getUtime());
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                // Status 11 is the only case that shows the pay button, and it hides the
                // paid-amount line.
                holder.setGone(R.id.tvPay,true);
                holder.setGone(R.id.tvPaied,false);
                break;
            case 12:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#e1282d"))
                        .create();
                holder.setText(R.id.tvShTime,"审核时间："+SystemUtil.getCurrentTime(item.getCtime()));
                holder.setGone(R.id.tvReason,true);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,false);
                break;
            case 13:
                SpanUtils.with(tvStatus)
                        .append("当前状态：")
                        .append(""+item.getStatuss())
                        .setForegroundColor(Color.parseColor("#e1282d"))
                        .create();
                // Status 13 labels utime as the completion time and hides every optional view.
                holder.setText(R.id.tvShTime,"完成时间："+item.getUtime());
                holder.setGone(R.id.tvReason,false);
                holder.setGone(R.id.tvRemark,false);
                holder.setGone(R.id.tvPingzheng,false);
                holder.setGone(R.id.ivPic,false);
                holder.setGone(R.id.tvPay,false);
                holder.setGone(R.id.tvPaied,false);
                break;
        }
        // These texts are set after the switch for every row, even where the view is gone. A view
        // made visible by a later bind therefore never shows text left over from a recycled row.
        holder.setText(R.id.tvReason,"未通过原因："+item.getReason());
        holder.setText(R.id.tvRemark,"备注："+item.getRemark());
        // The amount from getMoney is appended directly after the paid-deposit label, with no unit
        // or separator.
        holder.setText(R.id.tvPaied,"已支付调查保证金"+item.getMoney());
        // This is registered on every row, though only the status 11 case makes the button
        // visible.
        holder.addOnClickListener(R.id.tvPay);
    }
}
