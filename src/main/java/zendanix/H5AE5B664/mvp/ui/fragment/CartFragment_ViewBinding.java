/*
 * Binds the cart screen's views from an inflated layout into a CartFragment's fields and sends
 * clicks on three of them to the fragment's onViewClicked. The constructor looks up each view by
 * id and fails if one is missing or has the wrong type. It keeps its own references to the three
 * clickable views. unbind later clears the fragment's fields and detaches those listeners, and it
 * may succeed only once per instance.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import zendanix.H5AE5B664.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CartFragment target;

  /**
   * Kept here, apart from the fragment's field, so unbind can still reach the view to remove its
   * listener after the fragment's field is cleared.
   */
  private View bacBtnView;

  private View cartAllChooseBtnView;

  private View cartEttlementBtnView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // Uses findRequiredView followed by castView rather than one typed lookup, because the untyped
    // view is also needed to attach the click listener and to store in bacBtnView.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // All three clickable views share onViewClicked, so the fragment must tell them apart by the
    // clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    // The field cartRV is bound to the layout id recyclerView, so the field name and the id
    // differ.
    target.cartRV = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'cartRV'", SwipeRecyclerView.class);
    target.cartChooseImg = Utils.findRequiredViewAsType(source, R.id.cart_chooseImg, "field 'cartChooseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cart_allChooseBtn, "field 'cartAllChooseBtn' and method 'onViewClicked'");
    target.cartAllChooseBtn = Utils.castView(view, R.id.cart_allChooseBtn, "field 'cartAllChooseBtn'", LinearLayout.class);
    cartAllChooseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cartAllPrice = Utils.findRequiredViewAsType(source, R.id.cart_AllPrice, "field 'cartAllPrice'", TextView.class);
    target.cartFreightTV = Utils.findRequiredViewAsType(source, R.id.cart_freightTV, "field 'cartFreightTV'", TextView.class);
    target.cartEttlementTV = Utils.findRequiredViewAsType(source, R.id.cart_ettlementTV, "field 'cartEttlementTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_ettlementBtn, "field 'cartEttlementBtn' and method 'onViewClicked'");
    target.cartEttlementBtn = Utils.castView(view, R.id.cart_ettlementBtn, "field 'cartEttlementBtn'", RelativeLayout.class);
    cartEttlementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Copying target to a local and nulling the field before clearing makes a second call throw at
    // once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.cartRV = null;
    target.cartChooseImg = null;
    target.cartAllChooseBtn = null;
    target.cartAllPrice = null;
    target.cartFreightTV = null;
    target.cartEttlementTV = null;
    target.cartEttlementBtn = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, each of which
    // references the fragment.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    cartAllChooseBtnView.setOnClickListener(null);
    cartAllChooseBtnView = null;
    cartEttlementBtnView.setOnClickListener(null);
    cartEttlementBtnView = null;
  }
}
