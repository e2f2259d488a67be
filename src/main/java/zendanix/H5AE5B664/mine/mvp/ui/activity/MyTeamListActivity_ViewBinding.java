/*
 * Binds MyTeamListActivity's title, back button and RecyclerView fields to views looked up by id,
 * throwing at bind time if one is missing or of the wrong type. unbind nulls the same three fields
 * and throws if called a second time.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class MyTeamListActivity_ViewBinding implements Unbinder {
  private MyTeamListActivity target;

  @UiThread
  public MyTeamListActivity_ViewBinding(MyTeamListActivity target) {
    // The decor view is used as the search root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamListActivity_ViewBinding(MyTeamListActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rvTeam, "field 'rvTeam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamListActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvTeam = null;
  }
}
