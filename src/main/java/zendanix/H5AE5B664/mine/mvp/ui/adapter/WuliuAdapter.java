/*
 * Renders logistics tracking steps as a timeline: each row's connector lines depend on its
 * position, and its time is split into a date line and a clock line.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderEcpressEntity;

public class WuliuAdapter extends BaseQuickAdapter<OrderEcpressEntity.ListBean, BaseViewHolder> {

    /**
     * Keeps the list given to the constructor; it is used only to find the last position.
     */
    List<OrderEcpressEntity.ListBean> data;

    public WuliuAdapter(List<OrderEcpressEntity.ListBean> data) {
        super(R.layout.wuliu_item);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEcpressEntity.ListBean item) {
        // The last row hides both lines, the first row shows only line, and the middle rows show
        // both; with a single item, position 0 is also the last, so the first branch hides both.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.line1, false);

        } else if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.line1, false);
        } else {
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.line1, true);

        }
        try {
            // For a time shaped like yyyy-MM-dd HH:mm:ss, characters 5 to 15 give MM-dd HH:mm, and
            // splitting on the space puts the date above the clock; a null or short time is caught
            // and the text is left unset.
            String s = item.getTime().substring(5, 16);
            String[] split = s.split(" ");
            helper.setText(R.id.tvTiem, split[0] + "\n" + split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvStatus, item.getStatus() + "");
    }
}
