/*
 * Binds one team member per row, with a nested list of that member's children shown by
 * MyTeamMemberAdapter. Tapping the level header toggles the nested list and flips the arrow. Each
 * bind builds a fresh child adapter and click listener, so both refer to the item currently bound
 * to the row.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.TeamEntity;

public class MyTeamAdapter extends BaseQuickAdapter<TeamEntity, BaseViewHolder> {
    public MyTeamAdapter() {
        super(R.layout.myteam_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamEntity item) {
        // The mobile is appended in parentheses only when it is non-empty and not the literal text
        // "null"; otherwise just the username is shown.
        if (!TextUtils.isEmpty(item.getMobile1()) && !item.getMobile1().equals("null"))
            helper.setText(R.id.tvName, item.getUsername() + "(" + item.getMobile1() + ")");
        else
            helper.setText(R.id.tvName, item.getUsername() + "");
        helper.setText(R.id.tvDaShi, item.getFxlevel());
        RecyclerView rvMember = helper.getView(R.id.rvMember);

        helper.setOnClickListener(R.id.llLevel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible list collapses and shows the up arrow; a hidden list expands and shows
                // the down arrow.
                if (rvMember.getVisibility() == View.VISIBLE) {
                    rvMember.setVisibility(View.GONE);
                    helper.setImageResource(R.id.ivArrow, R.mipmap.arrow_gray_up);
                } else {
                    rvMember.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.ivArrow, R.mipmap.arrow_gray_down);
                }
            }
        });

        // A new adapter on each bind replaces whatever the recycled row's nested list held, and
        // setNewData fills it with this item's children.
        MyTeamMemberAdapter mAdapter = new MyTeamMemberAdapter();
        ArtUtils.configRecyclerView(rvMember, new LinearLayoutManager(mContext));
        rvMember.setAdapter(mAdapter);
        mAdapter.setNewData(item.getChild());
    }

}
