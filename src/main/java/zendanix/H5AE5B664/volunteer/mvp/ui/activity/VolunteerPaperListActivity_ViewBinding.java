/*
 * ButterKnife-style view binding for VolunteerPaperListActivity: the constructor looks up the back
 * icon, the paper list and the swipe-refresh layout by id and writes them into the activity's
 * fields, and unbind() nulls those fields again so the activity no longer holds the views.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteerPaperListActivity_ViewBinding implements Unbinder {
    private VolunteerPaperListActivity target;

    /**
     * With no root view given, the window's decor view is used, so the lookups search the whole
     * activity layout.
     */
    public VolunteerPaperListActivity_ViewBinding(VolunteerPaperListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VolunteerPaperListActivity_ViewBinding(VolunteerPaperListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view has another type, and the quoted
        // field name goes into that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rvPaper, "field 'rvPaper'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VolunteerPaperListActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvPaper = null;
        target.mSwipeRefreshLayout = null;
    }
}
