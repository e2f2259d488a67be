/*
 * Binds InCommDetailActivity's toolbar, title, back icon, list and swipe layout by id, with no
 * click listeners, and unbind nulls those five fields.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class InCommDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the binding was already cleared.
   */
  private InCommDetailActivity target;

  @UiThread
  public InCommDetailActivity_ViewBinding(InCommDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCommDetailActivity_ViewBinding(InCommDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvIncomDetail = Utils.findRequiredViewAsType(source, R.id.rvIncomDetail, "field 'rvIncomDetail'", RecyclerView.class);
    // The field mSwipeRefreshLayout is filled from the id swipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCommDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call throws instead of running again.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvIncomDetail = null;
    target.mSwipeRefreshLayout = null;
  }
}
