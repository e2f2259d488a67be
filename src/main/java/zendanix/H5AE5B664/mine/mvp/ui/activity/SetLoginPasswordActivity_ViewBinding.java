/*
 * Finds the toolbar title, back arrow, three password EditTexts and the confirm TextView of a
 * SetLoginPasswordActivity by id and stores them in its fields; unbind sets all six back to null.
 * The one-argument constructor searches the activity window's decor view, so the layout must
 * already be set.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SetLoginPasswordActivity_ViewBinding implements Unbinder {
  private SetLoginPasswordActivity target;

  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be present under source with a matching view class, or binding throws.
   */
  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etnewpwd = Utils.findRequiredViewAsType(source, R.id.etnewpwd, "field 'etnewpwd'", EditText.class);
    target.etrepwd = Utils.findRequiredViewAsType(source, R.id.etrepwd, "field 'etrepwd'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SetLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.etPwd = null;
    target.etnewpwd = null;
    target.etrepwd = null;
    target.tvSure = null;
  }
}
