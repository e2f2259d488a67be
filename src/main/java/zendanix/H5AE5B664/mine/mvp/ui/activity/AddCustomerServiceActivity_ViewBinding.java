/*
 * Binds the three view fields of AddCustomerServiceActivity by id, searching the given source view
 * or, by default, the window's decor view. It nulls them again in unbind.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class AddCustomerServiceActivity_ViewBinding implements Unbinder {
  private AddCustomerServiceActivity target;

  public AddCustomerServiceActivity_ViewBinding(AddCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerServiceActivity_ViewBinding(AddCustomerServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so the bind fails at once.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivORCode = Utils.findRequiredViewAsType(source, R.id.ivORCode, "field 'ivORCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerServiceActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.ivORCode = null;
  }
}
