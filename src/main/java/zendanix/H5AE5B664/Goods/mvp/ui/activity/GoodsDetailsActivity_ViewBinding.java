/*
 * Connects the detail screen's layout views to the activity's view fields through ButterKnife's
 * Unbinder contract, and later disconnects them. The constructor looks up each view by id and
 * casts it to the field's type. The back button and the quantity minus and plus buttons get
 * debounced click listeners that all call the activity's onViewClicked. unbind nulls every field
 * and removes those three listeners, and it may be called only once.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.customClass.GoodsDetailBottomLy;

/**
 * Holds the activity and the three clickable views, so unbind can detach their listeners.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View bacBtnClickView;

  private View cartListReduceClickView;

  private View cartListAddClickView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // With no source view, the lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    View view;
    // The view is found first and cast separately because the same view also receives a click
    // listener. It is kept in a field so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled. This stops a double tap on back from running finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsPreiceTitle = Utils.findRequiredViewAsType(source, R.id.goods_preiceTitle, "field 'goodsPreiceTitle'", TextView.class);
    target.goodsPreiceTV = Utils.findRequiredViewAsType(source, R.id.goods_preiceTV, "field 'goodsPreiceTV'", TextView.class);
    target.goodsPreiceBG = Utils.findRequiredViewAsType(source, R.id.goods_preiceBG, "field 'goodsPreiceBG'", LinearLayout.class);
    target.goodsGFTV = Utils.findRequiredViewAsType(source, R.id.goods_GFTV, "field 'goodsGFTV'", TextView.class);
    target.goodsRZTV = Utils.findRequiredViewAsType(source, R.id.goods_RZTV, "field 'goodsRZTV'", TextView.class);
    target.goodsDBTV = Utils.findRequiredViewAsType(source, R.id.goods_DBTV, "field 'goodsDBTV'", TextView.class);
    // The minus and plus buttons share onViewClicked with the back button. onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.cart_list_reduceBtn, "field 'cartListReduceBtn' and method 'onViewClicked'");
    target.cartListReduceBtn = Utils.castView(view, R.id.cart_list_reduceBtn, "field 'cartListReduceBtn'", LinearLayout.class);
    cartListReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartListNumTV = Utils.findRequiredViewAsType(source, R.id.cart_list_numTV, "field 'cartListNumTV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cart_list_addBtn, "field 'cartListAddBtn' and method 'onViewClicked'");
    target.cartListAddBtn = Utils.castView(view, R.id.cart_list_addBtn, "field 'cartListAddBtn'", LinearLayout.class);
    cartListAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsAllNum = Utils.findRequiredViewAsType(source, R.id.goods_allNum, "field 'goodsAllNum'", TextView.class);
    target.goodsXLTV = Utils.findRequiredViewAsType(source, R.id.goods_XLTV, "field 'goodsXLTV'", TextView.class);
    target.goodsBottomLY = Utils.findRequiredViewAsType(source, R.id.goods_bottomLY, "field 'goodsBottomLY'", GoodsDetailBottomLy.class);
    target.goodDetailImgRV = Utils.findRequiredViewAsType(source, R.id.good_detail_imgRV, "field 'goodDetailImgRV'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind fails, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.banner = null;
    target.goodsPreiceTitle = null;
    target.goodsPreiceTV = null;
    target.goodsPreiceBG = null;
    target.goodsGFTV = null;
    target.goodsRZTV = null;
    target.goodsDBTV = null;
    target.cartListReduceBtn = null;
    target.cartListNumTV = null;
    target.cartListAddBtn = null;
    target.goodsAllNum = null;
    target.goodsXLTV = null;
    target.goodsBottomLY = null;
    target.goodDetailImgRV = null;
    target.webView = null;

    // Removing the listeners drops their references to the activity, and the view fields are
    // cleared after that.
    bacBtnClickView.setOnClickListener(null);
    bacBtnClickView = null;
    cartListReduceClickView.setOnClickListener(null);
    cartListReduceClickView = null;
    cartListAddClickView.setOnClickListener(null);
    cartListAddClickView = null;
  }
}
