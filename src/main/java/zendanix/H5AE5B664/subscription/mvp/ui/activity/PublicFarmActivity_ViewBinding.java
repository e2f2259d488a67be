/*
 * Connects PublicFarmActivity's view fields to the views in its layout, and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each id is looked up and cast to the field's type, and the lookup fails when a view
 * is missing or has the wrong type. unbind nulls every field and may succeed only once per
 * binding.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class PublicFarmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards marks the binding as already cleared.
   */
  private PublicFarmActivity target;

  @UiThread
  public PublicFarmActivity_ViewBinding(PublicFarmActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicFarmActivity_ViewBinding(PublicFarmActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message if the view is absent or of
    // the wrong type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivFarmPic = Utils.findRequiredViewAsType(source, R.id.ivFarmPic, "field 'ivFarmPic'", ImageView.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tvFarmName, "field 'tvFarmName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicFarmActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.tvRight = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.ivFarmPic = null;
    target.tvFarmName = null;
    target.tvDes = null;
    target.tvSubmit = null;
    target.ivSpeak = null;
  }
}
