/*
 * Binds the TBS_PPTWeb screen's header views from a root view into the target's fields, and makes
 * the back-button container call onViewClicked. unbind undoes all of it. Each lookup is required,
 * so construction must come after the layout is inflated, and unbind may run only once.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TBS_PPTWeb_ViewBinding implements Unbinder {
  private TBS_PPTWeb target;

  private View bacBtnView;

  /**
   * Searches the whole window decor view, so this form only works once the activity's content view
   * has been set.
   */
  public TBS_PPTWeb_ViewBinding(TBS_PPTWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  public TBS_PPTWeb_ViewBinding(final TBS_PPTWeb target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    View view;
    // The bacBtn view is looked up once and serves both as the field and as the click source,
    // which is why the error text names both uses.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    // Kept separately so unbind can detach the listener after the target's field has been cleared.
    bacBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
  }

  @Override
  public void unbind() {
    TBS_PPTWeb target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;

    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
