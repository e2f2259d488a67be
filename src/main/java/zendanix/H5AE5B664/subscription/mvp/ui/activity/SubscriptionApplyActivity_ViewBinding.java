/*
 * Connects the application screen to its layout. Each view id is looked up under a root view,
 * checked against the expected type and stored in the matching field of SubscriptionApplyActivity.
 * unbind later clears every one of those fields.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SubscriptionApplyActivity_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private SubscriptionApplyActivity target;

  @UiThread
  public SubscriptionApplyActivity_ViewBinding(SubscriptionApplyActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionApplyActivity_ViewBinding(SubscriptionApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type. A layout change that drops one of these ids therefore fails at bind
    // time, not later.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tvGuize, "field 'tvGuize'", TextView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.llChoice, "field 'llChoice'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvChoiceAddress = Utils.findRequiredViewAsType(source, R.id.tvChoiceAddress, "field 'tvChoiceAddress'", TextView.class);
    target.ivFarmPic = Utils.findRequiredViewAsType(source, R.id.ivFarmPic, "field 'ivFarmPic'", ImageView.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tvFarmName, "field 'tvFarmName'", TextView.class);
    target.tvBieName = Utils.findRequiredViewAsType(source, R.id.tvBieName, "field 'tvBieName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.ivChoice, "field 'ivChoice'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionApplyActivity target = this.target;
    // Clearing the target before the fields means a second call throws at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops this activity object from keeping the views after
    // unbind.
    target.tvRight = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvGuize = null;
    target.llChoice = null;
    target.llAddress = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.tvChoiceAddress = null;
    target.ivFarmPic = null;
    target.tvFarmName = null;
    target.tvBieName = null;
    target.tvArea = null;
    target.tvSubmit = null;
    target.ivChoice = null;
    target.ivBack = null;
  }
}
