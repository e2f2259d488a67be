/*
 * Fills six view fields of a MyBankCardActivity by looking each id up under a root view, and sets
 * the same six fields back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so the layout must already be in the window when the binding
 * is built. Each binding can be unbound once; a second call finds target null and throws
 * IllegalStateException.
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

/**
 * Binds the activity's view fields by id and clears them again in unbind.
 */
public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view found is not of
    // the given class, so a layout that drops or retypes any of these six ids fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rvBankCard, "field 'rvBankCard'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tvAddBankCard, "field 'tvAddBankCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding spent, which is what the null check
    // above tests on a repeat call.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvBankCard = null;
    target.mSwipeRefreshLayout = null;
    target.tvAddBankCard = null;
  }
}
