/*
 * Sets the toolbar title, back arrow, name and ID-number TextView fields of a
 * RealNameYesAuthActivity from views found by id under a root view, and nulls them in unbind. The
 * one-argument constructor uses the window's decor view as that root. Because unbind clears target
 * before the fields, calling it twice throws IllegalStateException.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RealNameYesAuthActivity_ViewBinding implements Unbinder {
  private RealNameYesAuthActivity target;

  @UiThread
  public RealNameYesAuthActivity_ViewBinding(RealNameYesAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameYesAuthActivity_ViewBinding(RealNameYesAuthActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // These two TextViews are the ones initData fills with the stored name and ID number.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameYesAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvName = null;
    target.tvIDCard = null;
  }
}
