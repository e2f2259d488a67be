/*
 * Binds one child row of the team list with the member's name and level.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TeamEntity;

public class MyTeamMemberAdapter extends BaseQuickAdapter<TeamEntity.ChildBean, BaseViewHolder> {
    public MyTeamMemberAdapter() {
        super(R.layout.myteam_member_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamEntity.ChildBean item) {
        // Shows username(mobile) only when the mobile is non-empty and not the text "null"; for
        // example, a mobile of "null" gives just the username.
        if(!TextUtils.isEmpty(item.getMobile1())&&!item.getMobile1().equals("null"))
            helper.setText(R.id.tvMemberName, item.getUsername()+"("+item.getMobile1()+")");
        else
            helper.setText(R.id.tvMemberName, item.getUsername()+"");
        helper.setText(R.id.tvMemberLevel, item.getFxlevel());
    }
}
