/*
 * Connects AccountAndSaftActivity's view fields to views in its layout and later disconnects them.
 * The constructor looks up each id under the given root, or under the window's decor view when no
 * root is passed, and assigns the view to the matching field. unbind clears the same fields and
 * the stored activity.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class AccountAndSaftActivity_ViewBinding implements Unbinder {
  private AccountAndSaftActivity target;

  public AccountAndSaftActivity_ViewBinding(AccountAndSaftActivity target) {
    // The decor view lets lookups reach any view in the activity's window, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSaftActivity_ViewBinding(AccountAndSaftActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change fails here rather than later with a null
    // field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tvLoginPassword, "field 'tvLoginPassword'", TextView.class);
    target.tvPayPassword = Utils.findRequiredViewAsType(source, R.id.tvPayPassword, "field 'tvPayPassword'", TextView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tvPersonInfo, "field 'tvPersonInfo'", TextView.class);
    target.tvMyBankCard = Utils.findRequiredViewAsType(source, R.id.tvMyBankCard, "field 'tvMyBankCard'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.tvTransferAccounts = Utils.findRequiredViewAsType(source, R.id.tvTransferAccounts, "field 'tvTransferAccounts'", TextView.class);
    target.tvInComeDetail = Utils.findRequiredViewAsType(source, R.id.tvInComeDetail, "field 'tvInComeDetail'", TextView.class);
    target.tvYuanbao = Utils.findRequiredViewAsType(source, R.id.tvYuanbao, "field 'tvYuanbao'", TextView.class);
    target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tvWithDraw, "field 'tvWithDraw'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tvExit, "field 'tvExit'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountAndSaftActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvLoginPassword = null;
    target.tvPayPassword = null;
    target.tvPersonInfo = null;
    target.tvMyBankCard = null;
    target.tvRecharge = null;
    target.tvTransferAccounts = null;
    target.tvInComeDetail = null;
    target.tvYuanbao = null;
    target.tvWithDraw = null;
    target.tvExit = null;
  }
}
