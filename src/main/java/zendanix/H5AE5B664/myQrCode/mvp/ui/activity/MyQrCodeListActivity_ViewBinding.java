/*
 * Connects MyQrCodeListActivity's view fields to the views of its layout by id, and routes clicks
 * on the back button to the activity's onClick. The one-argument constructor searches the window's
 * decor view. Each lookup throws if the id is absent or the view has a different type. unbind
 * undoes this once: it empties the fields, detaches the click listener and rejects a second call.
 */
package zendanix.H5AE5B664.myQrCode.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;

public class MyQrCodeListActivity_ViewBinding implements Unbinder {
  private MyQrCodeListActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View bacBtnView;

  @UiThread
  public MyQrCodeListActivity_ViewBinding(MyQrCodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeListActivity_ViewBinding(final MyQrCodeListActivity target, View source) {
    this.target = target;

    View view;
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // The debouncing listener drops a click that comes before an earlier click has been released,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeListActivity target = this.target;
    // Clearing target first makes any later unbind call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMain = null;
    target.vpMain = null;
    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;

    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
