/*
 * Wires ShuYiActivity's views and clicks. The constructor looks up each view by id under the given
 * root, stores it in the activity's fields, and sends clicks on bacBtn and testBtn to onClick.
 * unbind reverses this once, clearing the fields and both listeners.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class ShuYiActivity_ViewBinding implements Unbinder {
  private ShuYiActivity target;

  private View bacBtnClickView;

  private View testBtnClickView;

  public ShuYiActivity_ViewBinding(ShuYiActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShuYiActivity_ViewBinding(final ShuYiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change shows up here instead of as a null later.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its reset has run on
    // the main thread, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.testBtn, "field 'testBtn' and method 'onClick'");
    target.testBtn = Utils.castView(view, R.id.testBtn, "field 'testBtn'", ImageView.class);
    testBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShuYiActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.testBtn = null;

    bacBtnClickView.setOnClickListener(null);
    bacBtnClickView = null;
    testBtnClickView.setOnClickListener(null);
    testBtnClickView = null;
  }
}
