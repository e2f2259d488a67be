/*
 * ButterKnife binding for the single back-arrow field of the address modification activity. When
 * no source view is given, it searches the window's decor view.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class ModifySubscriptionAddressActivity_ViewBinding implements Unbinder {
  private ModifySubscriptionAddressActivity target;

  public ModifySubscriptionAddressActivity_ViewBinding(ModifySubscriptionAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifySubscriptionAddressActivity_ViewBinding(ModifySubscriptionAddressActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifySubscriptionAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    // Releases the view reference so the activity does not keep it after unbinding.
    target.ivBack = null;
  }
}
