/*
 * Connects HuanGouActivity's grid, refresh layout, toolbar title and back-arrow fields to views in
 * its layout, and disconnects them later. The one-argument constructor searches the window's decor
 * view, while the other searches the root it is given. unbind clears all four fields and can be
 * called only once.
 */
package zendanix.H5AE5B664.member_recommend.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class HuanGouActivity_ViewBinding implements Unbinder {
  private HuanGouActivity target;

  @UiThread
  public HuanGouActivity_ViewBinding(HuanGouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuanGouActivity_ViewBinding(HuanGouActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type; the quoted field
    // name is used in that error.
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuanGouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    this.target = null;

    target.rvMember = null;
    target.mSwipeRefreshLayout = null;
    target.toolbar_title = null;
    target.ivLeft = null;
  }
}
