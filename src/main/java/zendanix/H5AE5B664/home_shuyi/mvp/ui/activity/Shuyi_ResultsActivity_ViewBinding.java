/*
 * Binds the views of Shuyi_ResultsActivity's layout to its seventeen view fields and sends clicks
 * on the back and share buttons to onViewClicked. The constructor finds each id under a root view
 * and casts it to the field's widget type. Only bacBtn and share_btn also get a stored view
 * reference and a debouncing listener. unbind can run once: it clears all seventeen fields, then
 * removes the two listeners.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class Shuyi_ResultsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets this to null, which is how a second call is detected.
   */
  private Shuyi_ResultsActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are gone.
   */
  private View bacBtnView;

  private View shareBtnView;

  @UiThread
  public Shuyi_ResultsActivity_ViewBinding(Shuyi_ResultsActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shuyi_ResultsActivity_ViewBinding(final Shuyi_ResultsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another class; the quoted text
    // names the field in the error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // The clickable views are found untyped first, then cast, so the same reference serves the
    // field, the stored view and the listener.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // The debouncing listener ignores repeat taps that come before the previous click's re-enable
    // has been posted back, so a quick double tap on back or share is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.shuyiResultIcon = Utils.findRequiredViewAsType(source, R.id.shuyi_result_icon, "field 'shuyiResultIcon'", ImageView.class);
    target.shuyiResultName = Utils.findRequiredViewAsType(source, R.id.shuyi_result_name, "field 'shuyiResultName'", TextView.class);
    target.shuyiResultPersonality = Utils.findRequiredViewAsType(source, R.id.shuyi_result_personality, "field 'shuyiResultPersonality'", TextView.class);
    target.shuyiResultEnergy = Utils.findRequiredViewAsType(source, R.id.shuyi_result_energy, "field 'shuyiResultEnergy'", TextView.class);
    target.shuyiResultNegative = Utils.findRequiredViewAsType(source, R.id.shuyi_result_negative, "field 'shuyiResultNegative'", TextView.class);
    target.shuyiResultBottomTV = Utils.findRequiredViewAsType(source, R.id.shuyi_result_bottomTV, "field 'shuyiResultBottomTV'", TextView.class);
    target.shuyiQR = Utils.findRequiredViewAsType(source, R.id.shuyi_QR, "field 'shuyiQR'", ImageView.class);
    target.shuyiZnl = Utils.findRequiredViewAsType(source, R.id.shuyi_znl, "field 'shuyiZnl'", TextView.class);
    target.shuyiFnl = Utils.findRequiredViewAsType(source, R.id.shuyi_fnl, "field 'shuyiFnl'", TextView.class);
    // share_btn is bound to the field shareBtn; onViewClicked tells the two buttons apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftLY = Utils.findRequiredViewAsType(source, R.id.leftLY, "field 'leftLY'", LinearLayout.class);
    // scrollerView is the view rendered into the shared image.
    target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scrollerView, "field 'scrollerView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shuyi_ResultsActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.shuyiResultIcon = null;
    target.shuyiResultName = null;
    target.shuyiResultPersonality = null;
    target.shuyiResultEnergy = null;
    target.shuyiResultNegative = null;
    target.shuyiResultBottomTV = null;
    target.shuyiQR = null;
    target.shuyiZnl = null;
    target.shuyiFnl = null;
    target.shareBtn = null;
    target.leftLY = null;
    target.scrollerView = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
