/*
 * Finds VolunteersActivity's toolbar, title, back icon and goods grid by id under a root view and
 * assigns them to the activity's fields. unbind nulls all four fields. Those fields are usable
 * only between construction of the binding and unbind.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteersActivity_ViewBinding implements Unbinder {
  private VolunteersActivity target;

  public VolunteersActivity_ViewBinding(VolunteersActivity target) {
    // Uses the decor view as the root, so the content layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteersActivity_ViewBinding(VolunteersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Throws if rvGoods is missing or is not a RecyclerView, which stops the screen before
    // initRecy could use it.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VolunteersActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so this check catches any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvGoods = null;
  }
}
