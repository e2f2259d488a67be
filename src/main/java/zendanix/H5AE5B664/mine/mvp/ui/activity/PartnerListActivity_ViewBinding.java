/*
 * Binds PartnerListActivity's four view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it must run
 * after the content view is set. findRequiredViewAsType fails when an id is missing or the view
 * has another class.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class PartnerListActivity_ViewBinding implements Unbinder {
  private PartnerListActivity target;

  @UiThread
  public PartnerListActivity_ViewBinding(PartnerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerListActivity_ViewBinding(PartnerListActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rvPartner, "field 'rvPartner'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartnerListActivity target = this.target;
    // unbind works once: the target reference is dropped before the fields are nulled, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.toolbar_title = null;
    target.rvPartner = null;
    target.mSwipeRefreshLayout = null;
  }
}
