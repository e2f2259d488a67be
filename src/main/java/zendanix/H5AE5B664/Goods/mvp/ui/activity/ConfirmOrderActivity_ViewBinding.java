/*
 * Binds the confirm-order screen's views into ConfirmOrderActivity fields and sends clicks on five
 * of them to the activity's onViewClicked handler. The constructor looks up each view by resource
 * id under the source view, which is the window's decor view by default. A missing view or a view
 * of the wrong type makes the lookup fail. Each clickable view is also kept in a field of its own,
 * so that unbind can detach its listener later. unbind clears the fields and listeners, and a
 * second call throws.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, and that null is also the
   * sign that the bindings were already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * The clickable views are held apart from the target's fields so that unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View bacBtnView;
  private View addAddressView;
  private View orderHaveAddressBGView;
  private View orderYhqBgView;
  private View payBtnView;

  /**
   * Binds against the whole window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up an id under source and casts the result. The quoted
   * text only names the member in the error raised when the view is absent or has another type.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // Clickable views are first found untyped, so that one View can be cast into the field, saved
    // in bacBtnView and given the listener.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // The debouncing listener calls doClick, which passes the clicked view on, so one
    // onViewClicked method serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    // Same three steps for the add-address text: cast into the field, save in addAddressView,
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.addAddress, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.addAddress, "field 'addAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNoAddressBG = Utils.findRequiredViewAsType(source, R.id.order_noAddressBG, "field 'orderNoAddressBG'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    // The whole address block is clickable too. Its clicks go to the same handler as addAddress.
    view = Utils.findRequiredView(source, R.id.order_haveAddressBG, "field 'orderHaveAddressBG' and method 'onViewClicked'");
    target.orderHaveAddressBG = Utils.castView(view, R.id.order_haveAddressBG, "field 'orderHaveAddressBG'", LinearLayout.class);
    orderHaveAddressBGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRV = Utils.findRequiredViewAsType(source, R.id.order_RV, "field 'orderRV'", RecyclerView.class);
    target.orderYhqTV = Utils.findRequiredViewAsType(source, R.id.order_yhqTV, "field 'orderYhqTV'", TextView.class);
    // The coupon row is bound the same way, with its own saved view in orderYhqBgView.
    view = Utils.findRequiredView(source, R.id.order_yhqBg, "field 'orderYhqBg' and method 'onViewClicked'");
    target.orderYhqBg = Utils.castView(view, R.id.order_yhqBg, "field 'orderYhqBg'", RelativeLayout.class);
    orderYhqBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderGoodPriceTV = Utils.findRequiredViewAsType(source, R.id.order_goodPriceTV, "field 'orderGoodPriceTV'", TextView.class);
    target.orderGoodPriceBG = Utils.findRequiredViewAsType(source, R.id.order_goodPriceBG, "field 'orderGoodPriceBG'", RelativeLayout.class);
    target.orderOrderPriceTV = Utils.findRequiredViewAsType(source, R.id.order_orderPriceTV, "field 'orderOrderPriceTV'", TextView.class);
    target.orderOrderPriceBG = Utils.findRequiredViewAsType(source, R.id.order_orderPriceBG, "field 'orderOrderPriceBG'", RelativeLayout.class);
    target.orderFreightTV = Utils.findRequiredViewAsType(source, R.id.order_freightTV, "field 'orderFreightTV'", TextView.class);
    target.orderFreightBG = Utils.findRequiredViewAsType(source, R.id.order_freightBG, "field 'orderFreightBG'", RelativeLayout.class);
    target.orderJijinMoeyTV = Utils.findRequiredViewAsType(source, R.id.order_jijinMoeyTV, "field 'orderJijinMoeyTV'", TextView.class);
    target.orderJijinMoeyBG = Utils.findRequiredViewAsType(source, R.id.order_jijinMoeyBG, "field 'orderJijinMoeyBG'", RelativeLayout.class);
    target.orderSellerET = Utils.findRequiredViewAsType(source, R.id.order_sellerET, "field 'orderSellerET'", EditText.class);
    target.orderSellerBG = Utils.findRequiredViewAsType(source, R.id.order_sellerBG, "field 'orderSellerBG'", LinearLayout.class);
    target.orderAllPrice = Utils.findRequiredViewAsType(source, R.id.order_allPrice, "field 'orderAllPrice'", TextView.class);
    // The pay button is the last clickable view. Like the others, it is saved so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.addAddress = null;
    target.orderNoAddressBG = null;
    target.userName = null;
    target.addressTV = null;
    target.orderHaveAddressBG = null;
    target.orderRV = null;
    target.orderYhqTV = null;
    target.orderYhqBg = null;
    target.orderGoodPriceTV = null;
    target.orderGoodPriceBG = null;
    target.orderOrderPriceTV = null;
    target.orderOrderPriceBG = null;
    target.orderFreightTV = null;
    target.orderFreightBG = null;
    target.orderJijinMoeyTV = null;
    target.orderJijinMoeyBG = null;
    target.orderSellerET = null;
    target.orderSellerBG = null;
    target.orderAllPrice = null;
    target.payBtn = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    // Removing them drops each anonymous listener's reference to the activity.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    orderHaveAddressBGView.setOnClickListener(null);
    orderHaveAddressBGView = null;
    orderYhqBgView.setOnClickListener(null);
    orderYhqBgView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
