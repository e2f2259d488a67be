/*
 * Binds the views of Shuyi_InputActivity's layout to its fields and sends clicks on bacBtn,
 * shuyi_input_choosedate and testBtn to its onClick method. The constructor finds each id under a
 * root view and casts it to the field's widget type. For the three clickable views it also keeps
 * the view and installs a debouncing listener. unbind can run once; it clears the activity's
 * fields and detaches those listeners.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class Shuyi_InputActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets this to null, which is how a second unbind is detected.
   */
  private Shuyi_InputActivity target;

  /**
   * The three view fields exist only so unbind can remove the click listeners after the activity's
   * fields are cleared.
   */
  private View bacBtnView;

  private View shuyiInputChoosedateView;

  private View testBtnView;

  @UiThread
  public Shuyi_InputActivity_ViewBinding(Shuyi_InputActivity target) {
    // The window's decor view is the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shuyi_InputActivity_ViewBinding(final Shuyi_InputActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is of another class;
    // the quoted text names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // The debouncing listener ignores repeat taps that come before the previous click's re-enable
    // has been posted back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.shuyiInputShowDate = Utils.findRequiredViewAsType(source, R.id.shuyi_input_showDate, "field 'shuyiInputShowDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuyi_input_choosedate, "field 'shuyiInputChoosedate' and method 'onClick'");
    target.shuyiInputChoosedate = Utils.castView(view, R.id.shuyi_input_choosedate, "field 'shuyiInputChoosedate'", LinearLayout.class);
    shuyiInputChoosedateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testBtn, "field 'testBtn' and method 'onClick'");
    target.testBtn = Utils.castView(view, R.id.testBtn, "field 'testBtn'", ImageView.class);
    testBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Shuyi_InputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.shuyiInputShowDate = null;
    target.shuyiInputChoosedate = null;
    target.testBtn = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    shuyiInputChoosedateView.setOnClickListener(null);
    shuyiInputChoosedateView = null;
    testBtnView.setOnClickListener(null);
    testBtnView = null;
  }
}
