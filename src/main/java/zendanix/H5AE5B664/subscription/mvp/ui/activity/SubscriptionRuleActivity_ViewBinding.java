/*
 * Finds the toolbar_title TextView in SubscriptionRuleActivity's layout, using the window's decor
 * view when no source is given. unbind clears it and throws if called a second time.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SubscriptionRuleActivity_ViewBinding implements Unbinder {
  private SubscriptionRuleActivity target;

  public SubscriptionRuleActivity_ViewBinding(SubscriptionRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionRuleActivity_ViewBinding(SubscriptionRuleActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
  }
}
