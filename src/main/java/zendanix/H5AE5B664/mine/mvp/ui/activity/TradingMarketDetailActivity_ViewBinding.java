/*
 * Connects TradingMarketDetailActivity's four view fields to the views with matching ids. unbind
 * clears those fields again. A required view that is missing or of the wrong type fails inside
 * findRequiredViewAsType at bind time.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TradingMarketDetailActivity_ViewBinding implements Unbinder {
  private TradingMarketDetailActivity target;

  public TradingMarketDetailActivity_ViewBinding(TradingMarketDetailActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public TradingMarketDetailActivity_ViewBinding(TradingMarketDetailActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tvPurchase, "field 'tvPurchase'", TextView.class);
    target.tvSellout = Utils.findRequiredViewAsType(source, R.id.tvSellout, "field 'tvSellout'", TextView.class);
  }

  @Override
  public void unbind() {
    TradingMarketDetailActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvPurchase = null;
    target.tvSellout = null;
  }
}
