/*
 * Looks up AnnounActivity's views by id and assigns them to its fields. It sends debounced clicks
 * from the back, left and right buttons to onViewClicked. All lookups are required, so a missing
 * or wrongly typed view throws while binding. unbind() clears every field and detaches the three
 * listeners, and it may run only once.
 */
package zendanix.H5AE5B664.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;

public class AnnounActivity_ViewBinding implements Unbinder {
  private AnnounActivity target;

  private View bacBtnClickView;
  private View leftBtnClickView;
  private View rightBtnClickView;

  @UiThread
  public AnnounActivity_ViewBinding(AnnounActivity target) {
    // The window's decor view is searched, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounActivity_ViewBinding(final AnnounActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The button is fetched as a plain View first, so the same reference can be kept for listener
    // removal and also cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnClickView = view;
    // All three buttons call the same onViewClicked and pass the clicked view, which the activity
    // tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
    target.leftLine = Utils.findRequiredViewAsType(source, R.id.leftLine, "field 'leftLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", LinearLayout.class);
    leftBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.rightTV, "field 'rightTV'", TextView.class);
    target.righLine = Utils.findRequiredViewAsType(source, R.id.righLine, "field 'righLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", LinearLayout.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned; none of them gets a listener here.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounActivity target = this.target;
    // Clearing target marks the bindings as released, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.bacBtn = null;
    target.leftTV = null;
    target.leftLine = null;
    target.leftBtn = null;
    target.rightTV = null;
    target.righLine = null;
    target.rightBtn = null;
    target.recycle = null;
    target.stlMain = null;
    target.vpMain = null;

    // Removing the listeners drops their references to the activity; the saved views are then
    // cleared too.
    bacBtnClickView.setOnClickListener(null);
    bacBtnClickView = null;
    leftBtnClickView.setOnClickListener(null);
    leftBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
  }
}
