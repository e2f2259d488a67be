/*
 * Connects Pay_ResultActivity's fields to its views. The constructor looks up each required id
 * under source, casts the view and stores it in the activity. It also gives bacBtn and okBtn
 * debouncing listeners that call the activity's onClick. The binding keeps those two views so
 * unbind can detach their listeners later. unbind then nulls every bound field and may run only
 * once.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class Pay_ResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value marks the binding as already released.
   */
  private Pay_ResultActivity target;

  private View bacBtnView;

  private View okBtnView;

  @UiThread
  public Pay_ResultActivity_ViewBinding(Pay_ResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pay_ResultActivity_ViewBinding(final Pay_ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing a click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    target.payResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'payResult'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'payStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pay_ResultActivity target = this.target;
    // A second unbind throws here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.payResult = null;
    target.payMoney = null;
    target.payType = null;
    target.okBtn = null;
    target.payStatus = null;

    // Removing the listeners stops the views from keeping references to target through the
    // anonymous listener classes.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
