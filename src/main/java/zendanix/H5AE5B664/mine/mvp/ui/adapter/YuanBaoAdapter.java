/*
 * Renders yuanbao balance changes, colouring each row green with a plus sign when the change is an
 * increase and red with a minus sign otherwise, followed by its day.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.YuanBaoEntity;

public class YuanBaoAdapter extends BaseQuickAdapter<YuanBaoEntity, BaseViewHolder> {

    public YuanBaoAdapter() {
        super(R.layout.yuanbao_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuanBaoEntity item) {
        String res = item.getRes();
        // Only the exact string 增加 takes the green branch; any other res value, including an empty
        // one, is shown in red with a minus sign.
        if (res.equals("增加")) {
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.green));
            helper.setText(R.id.tvTitle, res + "元宝");
            helper.setTextColor(R.id.tvNum, mContext.getResources().getColor(R.color.green));
            // The sign is added here, so getYuanbao is expected to hold the bare amount, for
            // example 5 shows as +5.
            helper.setText(R.id.tvNum, "+" + item.getYuanbao());
        } else {
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tvTitle, res + "元宝");
            helper.setTextColor(R.id.tvNum, mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tvNum, "-" + item.getYuanbao());
        }
        // The day is set outside the branch because every row shows it, whatever the direction.
        helper.setText(R.id.tvTime, item.getDay());
    }
}
