/*
 * Wires the activity's annotated view fields to views in its layout and later clears them. The
 * constructor looks up each id in a source view, by default the window decor view, checks its
 * type, and assigns it straight to the target field. unbind nulls every field and the stored
 * target, so it may run only once per binding.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private RealNameAuthenticationActivity target;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class. A layout missing any of these thirteen views therefore fails at
    // bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.llIDZheng = Utils.findRequiredViewAsType(source, R.id.llIDZheng, "field 'llIDZheng'", LinearLayout.class);
    target.ivIDZheng = Utils.findRequiredViewAsType(source, R.id.ivIDZheng, "field 'ivIDZheng'", ImageView.class);
    target.llIDZhengbac = Utils.findRequiredViewAsType(source, R.id.llIDZhengbac, "field 'llIDZhengbac'", LinearLayout.class);
    target.llIDFan = Utils.findRequiredViewAsType(source, R.id.llIDFan, "field 'llIDFan'", LinearLayout.class);
    target.ivIDFan = Utils.findRequiredViewAsType(source, R.id.ivIDFan, "field 'ivIDFan'", ImageView.class);
    target.llIDFanback = Utils.findRequiredViewAsType(source, R.id.llIDFanback, "field 'llIDFanback'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code reading them
    // afterwards gets null.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdNum = null;
    target.llIDZheng = null;
    target.ivIDZheng = null;
    target.llIDZhengbac = null;
    target.llIDFan = null;
    target.ivIDFan = null;
    target.llIDFanback = null;
    target.tvSubmit = null;
  }
}
