/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated view by id,
 * and clears them again on unbind. The constructor must run before the fragment touches those
 * fields.
 */
package zendanix.H5AE5B664.mine.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TobeReceivedFragment_ViewBinding implements Unbinder {
  private TobeReceivedFragment target;

  @UiThread
  public TobeReceivedFragment_ViewBinding(TobeReceivedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.rvTobeReceived = Utils.findRequiredViewAsType(source, R.id.rvTobeReceived, "field 'rvTobeReceived'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TobeReceivedFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTobeReceived = null;
    target.mSwipeRefreshLayout = null;
  }
}
