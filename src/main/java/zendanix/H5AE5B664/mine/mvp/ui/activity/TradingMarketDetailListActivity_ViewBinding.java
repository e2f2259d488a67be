/*
 * Connects TradingMarketDetailListActivity's title, back-icon and list fields to the views with
 * those ids. unbind sets the fields back to null. findRequiredViewAsType fails when a required
 * view is absent or has another type.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TradingMarketDetailListActivity_ViewBinding implements Unbinder {
  private TradingMarketDetailListActivity target;

  public TradingMarketDetailListActivity_ViewBinding(TradingMarketDetailListActivity target) {
    // Binds against the window's decor view, so the views can be found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TradingMarketDetailListActivity_ViewBinding(TradingMarketDetailListActivity target,
      View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvTradingMarket = Utils.findRequiredViewAsType(source, R.id.rvTradingMarket, "field 'rvTradingMarket'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradingMarketDetailListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvTradingMarket = null;
  }
}
