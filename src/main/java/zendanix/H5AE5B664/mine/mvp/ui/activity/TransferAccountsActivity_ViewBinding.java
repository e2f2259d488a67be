/*
 * Looks up eight views of TransferAccountsActivity's layout by id and stores each in the matching
 * field of the activity. It clears them all again on unbind. A constructor must run before the
 * activity reads those fields, and unbind may be called only once per binding.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here marks the binding as already cleared.
   */
  private TransferAccountsActivity target;

  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be in
    // place when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type. A
    // layout that lacks any one of these eight views therefore cannot be bound at all.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ettMoney = Utils.findRequiredViewAsType(source, R.id.ettMoney, "field 'ettMoney'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvgongyidou = Utils.findRequiredViewAsType(source, R.id.tvgongyidou, "field 'tvgongyidou'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferAccountsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.etName = null;
    target.ettMoney = null;
    target.tvSure = null;
    target.tvgongyidou = null;
  }
}
