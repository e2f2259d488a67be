/*
 * Assigns RescueApplyListActivity's back button, list and refresh layout from views found by id,
 * searching either the window's decor view or a given root. unbind nulls these fields and throws
 * if called a second time.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RescueApplyListActivity_ViewBinding implements Unbinder {
  private RescueApplyListActivity target;

  @UiThread
  public RescueApplyListActivity_ViewBinding(RescueApplyListActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RescueApplyListActivity_ViewBinding(RescueApplyListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvRescueApply = Utils.findRequiredViewAsType(source, R.id.rvRescueApply, "field 'rvRescueApply'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RescueApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvRescueApply = null;
    target.mSwipeRefreshLayout = null;
  }
}
