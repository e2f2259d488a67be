/*
 * Binds MyOrderActivity's annotated fields to views looked up by id inside a root view, and clears
 * them again on unbind. The constructor performs every lookup at once, so a missing or mistyped
 * view fails at bind time, not at first use. unbind nulls every field it set and may run only once
 * per binder.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With only the activity given, the search root is the window's decor view, which covers the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the given
    // class. The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.flOrder = Utils.findRequiredViewAsType(source, R.id.flOrder, "field 'flOrder'", FrameLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    // The underline views are looked up as plain View, so any view type with this id is accepted.
    target.lineAll = Utils.findRequiredView(source, R.id.lineAll, "field 'lineAll'");
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.linePay = Utils.findRequiredView(source, R.id.linePay, "field 'linePay'");
    target.llDeliver = Utils.findRequiredViewAsType(source, R.id.llDeliver, "field 'llDeliver'", LinearLayout.class);
    target.lineDeliver = Utils.findRequiredView(source, R.id.lineDeliver, "field 'lineDeliver'");
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.llReceived, "field 'llReceived'", LinearLayout.class);
    target.lineReceived = Utils.findRequiredView(source, R.id.lineReceived, "field 'lineReceived'");
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    target.lineEvaluate = Utils.findRequiredView(source, R.id.lineEvaluate, "field 'lineEvaluate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binder no longer refers to the activity once
    // unbind has run.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.flOrder = null;
    target.llAll = null;
    target.lineAll = null;
    target.llPay = null;
    target.linePay = null;
    target.llDeliver = null;
    target.lineDeliver = null;
    target.llReceived = null;
    target.lineReceived = null;
    target.llEvaluate = null;
    target.lineEvaluate = null;
  }
}
