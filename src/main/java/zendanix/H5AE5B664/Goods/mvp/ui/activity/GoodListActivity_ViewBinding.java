/*
 * Binds GoodListActivity's navigation bar, tab layout, goods RecyclerView and refresh layout from
 * resource ids, and sends clicks on the back button to the activity's onClick. A lookup fails if a
 * required view is missing or of the wrong type. unbind clears the fields and the listener, and
 * throws if it is called twice.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.customClass.GoodsLayout;

public class GoodListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind call throw.
   */
  private GoodListActivity target;

  /**
   * The back button is saved apart from the target's field so that unbind can still remove its
   * listener.
   */
  private View bacBtnView;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // Found untyped so that one view can fill the field, be saved and get the listener.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // The debouncing listener forwards each click to the activity's onClick, which checks the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    target.goodTablayout = Utils.findRequiredViewAsType(source, R.id.good_tablayout, "field 'goodTablayout'", GoodsLayout.class);
    target.goodsListRV = Utils.findRequiredViewAsType(source, R.id.goods_listRV, "field 'goodsListRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Nulls target before clearing anything, so a repeated call throws instead of clearing twice.
    GoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.goodTablayout = null;
    target.goodsListRV = null;
    target.swipeRefreshLayout = null;

    // Removed through the saved view because target.bacBtn was already nulled. This drops the
    // listener's reference to the activity.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
