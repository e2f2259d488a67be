/*
 * Connects the activity's view fields to the views in its window and disconnects them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each field is assigned by resource id through Utils.findRequiredViewAsType,
 * which fails as soon as a view is missing or of another class and names the field in the error.
 * unbind drops the activity and nulls each field so the views can be released, and it may run only
 * once.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class OrdersRefundsChangeDetailActivity_ViewBinding implements Unbinder {
  private OrdersRefundsChangeDetailActivity target;

  @UiThread
  public OrdersRefundsChangeDetailActivity_ViewBinding(OrdersRefundsChangeDetailActivity target) {
    // Searching the decor view covers the whole window, toolbar included, so the layout must
    // already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersRefundsChangeDetailActivity_ViewBinding(OrdersRefundsChangeDetailActivity target,
      View source) {
    this.target = target;

    // Each id must resolve to a view of the stated class; a new @BindView field in the activity
    // needs a matching line here and one in unbind.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tvTitleType, "field 'tvTitleType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    target.ivYGoods = Utils.findRequiredViewAsType(source, R.id.ivYGoods, "field 'ivYGoods'", ImageView.class);
    target.tvYGoodsName = Utils.findRequiredViewAsType(source, R.id.tvYGoodsName, "field 'tvYGoodsName'", TextView.class);
    target.tvYGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvYGoodsPrice, "field 'tvYGoodsPrice'", TextView.class);
    target.ivHGoods = Utils.findRequiredViewAsType(source, R.id.ivHGoods, "field 'ivHGoods'", ImageView.class);
    target.tvHGoodsName = Utils.findRequiredViewAsType(source, R.id.tvHGoodsName, "field 'tvHGoodsName'", TextView.class);
    target.tvHGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvHGoodsPrice, "field 'tvHGoodsPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersRefundsChangeDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments so that no view stays referenced from the
    // activity after unbinding.
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvNumber = null;
    target.tvTitleType = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.rvPic = null;
    target.ivYGoods = null;
    target.tvYGoodsName = null;
    target.tvYGoodsPrice = null;
    target.ivHGoods = null;
    target.tvHGoodsName = null;
    target.tvHGoodsPrice = null;
    target.tvStatus = null;
  }
}
