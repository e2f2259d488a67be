/*
 * Connects the yuanbao detail activity's view fields to views looked up by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any given root. unbind may run only once.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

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

public class YuanBaoDetailActivity_ViewBinding implements Unbinder {
  private YuanBaoDetailActivity target;

  @UiThread
  public YuanBaoDetailActivity_ViewBinding(YuanBaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuanBaoDetailActivity_ViewBinding(YuanBaoDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail, with the quoted field name in the
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvYuanBao = Utils.findRequiredViewAsType(source, R.id.rvYuanBao, "field 'rvYuanBao'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YuanBaoDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which endRefresh checks for
    // mSwipeRefreshLayout.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvYuanBao = null;
    target.mSwipeRefreshLayout = null;
  }
}
