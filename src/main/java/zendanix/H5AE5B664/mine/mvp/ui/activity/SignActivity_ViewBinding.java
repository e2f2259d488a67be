/*
 * Connects each @BindView field of SignActivity to its view in the inflated layout and later
 * clears those references. The one-argument constructor delegates to the two-argument one using
 * the window's decor view as the search root. The two-argument constructor resolves every id with
 * Utils.findRequiredViewAsType, so a missing view or one of the wrong type fails the whole bind at
 * construction. unbind reverses this by nulling the same fields, and it may run only once.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks the bindings as cleared.
   */
  private SignActivity target;

  /**
   * Searching from the decor view covers the whole window, including the toolbar and the content
   * layout.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. The quoted field description is used in the failure message when an
   * id is absent or holds a view of another type, which identifies the offending field. Views are
   * assigned in the same order as the activity declares its fields.
   */
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.tvCodeContent = Utils.findRequiredViewAsType(source, R.id.tvCodeContent, "field 'tvCodeContent'", TextView.class);
    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'", TextView.class);
    target.tvInfoContent = Utils.findRequiredViewAsType(source, R.id.tvInfoContent, "field 'tvInfoContent'", TextView.class);
    target.tvFriendContent = Utils.findRequiredViewAsType(source, R.id.tvFriendContent, "field 'tvFriendContent'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvComplateInfo = Utils.findRequiredViewAsType(source, R.id.tvComplateInfo, "field 'tvComplateInfo'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tvMemberNumber, "field 'tvMemberNumber'", TextView.class);
    target.tvYuanbao = Utils.findRequiredViewAsType(source, R.id.tvYuanbao, "field 'tvYuanbao'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", ImageView.class);
    target.tvfljcComplete = Utils.findRequiredViewAsType(source, R.id.tvfljcComplete, "field 'tvfljcComplete'", TextView.class);
    target.tvShareComplete = Utils.findRequiredViewAsType(source, R.id.tvShareComplete, "field 'tvShareComplete'", TextView.class);
    target.tvAddFriends = Utils.findRequiredViewAsType(source, R.id.tvAddFriends, "field 'tvAddFriends'", TextView.class);
    target.signCoin1 = Utils.findRequiredViewAsType(source, R.id.sign_1_coin, "field 'signCoin1'", TextView.class);
    target.signDay1 = Utils.findRequiredViewAsType(source, R.id.sign_1_day, "field 'signDay1'", TextView.class);
    target.signCoin2 = Utils.findRequiredViewAsType(source, R.id.sign_2_coin, "field 'signCoin2'", TextView.class);
    target.signDay2 = Utils.findRequiredViewAsType(source, R.id.sign_2_day, "field 'signDay2'", TextView.class);
    target.signCoin3 = Utils.findRequiredViewAsType(source, R.id.sign_3_coin, "field 'signCoin3'", TextView.class);
    target.signDay3 = Utils.findRequiredViewAsType(source, R.id.sign_3_day, "field 'signDay3'", TextView.class);
    target.signCoin4 = Utils.findRequiredViewAsType(source, R.id.sign_4_coin, "field 'signCoin4'", TextView.class);
    target.signDay4 = Utils.findRequiredViewAsType(source, R.id.sign_4_day, "field 'signDay4'", TextView.class);
    target.signCoin5 = Utils.findRequiredViewAsType(source, R.id.sign_5_coin, "field 'signCoin5'", TextView.class);
    target.signDay5 = Utils.findRequiredViewAsType(source, R.id.sign_5_day, "field 'signDay5'", TextView.class);
    target.signCoin6 = Utils.findRequiredViewAsType(source, R.id.sign_6_coin, "field 'signCoin6'", TextView.class);
    target.signDay6 = Utils.findRequiredViewAsType(source, R.id.sign_6_day, "field 'signDay6'", TextView.class);
    target.signCoin7 = Utils.findRequiredViewAsType(source, R.id.sign_7_coin, "field 'signCoin7'", TextView.class);
    target.signDay7 = Utils.findRequiredViewAsType(source, R.id.sign_7_day, "field 'signDay7'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvybfxzs = Utils.findRequiredViewAsType(source, R.id.tvybfxzs, "field 'tvybfxzs'", TextView.class);
    target.tvsjfxs = Utils.findRequiredViewAsType(source, R.id.tvsjfxs, "field 'tvsjfxs'", TextView.class);
  }

  /**
   * Releases the activity's view references so views from this layout are no longer held after
   * teardown.
   */
  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are nulled, so a repeat call fails at the check above even
    // though the field clearing below cannot throw.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, including the streak views
    // and toolbar. A field added to one list must be added to the other.
    target.tvCodeContent = null;
    target.tvCheckContent = null;
    target.tvInfoContent = null;
    target.tvFriendContent = null;
    target.tvSign = null;
    target.tvComplateInfo = null;
    target.tvMemberNumber = null;
    target.tvYuanbao = null;
    target.ivHeader = null;
    target.ivGo = null;
    target.tvfljcComplete = null;
    target.tvShareComplete = null;
    target.tvAddFriends = null;
    target.signCoin1 = null;
    target.signDay1 = null;
    target.signCoin2 = null;
    target.signDay2 = null;
    target.signCoin3 = null;
    target.signDay3 = null;
    target.signCoin4 = null;
    target.signDay4 = null;
    target.signCoin5 = null;
    target.signDay5 = null;
    target.signCoin6 = null;
    target.signDay6 = null;
    target.signCoin7 = null;
    target.signDay7 = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvybfxzs = null;
    target.tvsjfxs = null;
  }
}
