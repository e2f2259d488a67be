/*
 * Binds WithdrawActivity's view fields to the ids in its layout, and clears them again on unbind.
 * The constructor looks up every view in a root view and assigns it to the target's field. unbind
 * nulls those same fields and may be called only once.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already released.
   */
  private WithdrawActivity target;

  /**
   * The decor view can contain the ids only after the activity has set its content view.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing or the view has a different class, naming
   * the field in the error. A failure leaves the fields assigned before it.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llHaveBank = Utils.findRequiredViewAsType(source, R.id.llHaveBank, "field 'llHaveBank'", LinearLayout.class);
    target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tvAddBankCard, "field 'tvAddBankCard'", TextView.class);
    target.llNoBank = Utils.findRequiredViewAsType(source, R.id.llNoBank, "field 'llNoBank'", LinearLayout.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
    target.ettMoney = Utils.findRequiredViewAsType(source, R.id.ettMoney, "field 'ettMoney'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvgongyidou = Utils.findRequiredViewAsType(source, R.id.tvgongyidou, "field 'tvgongyidou'", TextView.class);
    target.tvedu = Utils.findRequiredViewAsType(source, R.id.tvedu, "field 'tvedu'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind again fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor filled. Once unbind has run, any listener that
    // still touches them will see null.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.llHaveBank = null;
    target.tvAddBankCard = null;
    target.llNoBank = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.ettMoney = null;
    target.tvSure = null;
    target.tvgongyidou = null;
    target.tvedu = null;
  }
}
