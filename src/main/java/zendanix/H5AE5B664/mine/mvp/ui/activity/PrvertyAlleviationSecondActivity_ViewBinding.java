/*
 * Binds the activity's title, back button, list and swipe layout fields to views found by id, and
 * nulls them on unbind. Lookup starts at the window's decor view unless a root view is passed, so
 * the layout must be set first. findRequiredViewAsType fails on a missing id or a wrong view
 * class, and names the field in its message.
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

public class PrvertyAlleviationSecondActivity_ViewBinding implements Unbinder {
  private PrvertyAlleviationSecondActivity target;

  @UiThread
  public PrvertyAlleviationSecondActivity_ViewBinding(PrvertyAlleviationSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrvertyAlleviationSecondActivity_ViewBinding(PrvertyAlleviationSecondActivity target,
      View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrvertyAlleviationSecondActivity target = this.target;
    // Unbinding works once: the target is dropped before the fields are cleared, and a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;
  }
}
