/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout. It also wires
 * the back button to the fragment's onClick through a debouncing listener. An instance is built
 * when the fragment calls ButterKnife.bind. unbind reverses this by nulling every bound field and
 * removing the listener.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class Product_ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private Product_ClassifyFragment target;

  /**
   * Kept so unbind can still remove the click listener after the bacBtn field is nulled.
   */
  private View bacBtnClickView;

  @UiThread
  public Product_ClassifyFragment_ViewBinding(final Product_ClassifyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all seven views.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnClickView = view;
    // The debouncing listener drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    target.lefRV = Utils.findRequiredViewAsType(source, R.id.lefRV, "field 'lefRV'", RecyclerView.class);
    target.rightRV = Utils.findRequiredViewAsType(source, R.id.rightRV, "field 'rightRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Product_ClassifyFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.lefRV = null;
    target.rightRV = null;

    bacBtnClickView.setOnClickListener(null);
    bacBtnClickView = null;
  }
}
