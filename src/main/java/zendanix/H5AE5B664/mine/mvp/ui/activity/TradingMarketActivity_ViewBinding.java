/*
 * Connects TradingMarketActivity's view fields to views in a layout, looked up by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any given root view. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or has another type, naming the field
 * in the message.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TradingMarketActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Setting it to null there is how a second unbind call is
     * detected.
     */
    private TradingMarketActivity target;

    public TradingMarketActivity_ViewBinding(TradingMarketActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public TradingMarketActivity_ViewBinding(TradingMarketActivity target, View source) {
        this.target = target;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.rvTradingMarket = Utils.findRequiredViewAsType(source, R.id.rvTradingMarket, "field 'rvTradingMarket'", RecyclerView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.tvSell = Utils.findRequiredViewAsType(source, R.id.tvSell, "field 'tvSell'", TextView.class);
        target.tvBuyDia = Utils.findRequiredViewAsType(source, R.id.tvBuyDia, "field 'tvBuyDia'", TextView.class);
        target.tvSellDia = Utils.findRequiredViewAsType(source, R.id.tvSellDia, "field 'tvSellDia'", TextView.class);
        target.tvSellDetail = Utils.findRequiredViewAsType(source, R.id.tvSellDetail, "field 'tvSellDetail'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tvZhang = Utils.findRequiredViewAsType(source, R.id.tvZhang, "field 'tvZhang'", TextView.class);
        target.tvKaiPan = Utils.findRequiredViewAsType(source, R.id.tvKaiPan, "field 'tvKaiPan'", TextView.class);
        target.tvDie = Utils.findRequiredViewAsType(source, R.id.tvDie, "field 'tvDie'", TextView.class);
        target.rvDapan = Utils.findRequiredViewAsType(source, R.id.rvDapan, "field 'rvDapan'", RecyclerView.class);
        target.ivGoVolunteers = Utils.findRequiredViewAsType(source, R.id.ivGoVolunteers, "field 'ivGoVolunteers'", ImageView.class);
    }

    @Override
    public void unbind() {
        TradingMarketActivity target = this.target;
        // A second call to unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so even a repeat call that follows this one fails
        // at the check above.
        this.target = null;

        // Drops the activity's references to every bound view, so the activity no longer keeps its
        // view hierarchy reachable.
        target.toolbar_title = null;
        target.ivLeft = null;
        target.tvTips = null;
        target.rvTradingMarket = null;
        target.tvBuy = null;
        target.tvSell = null;
        target.tvBuyDia = null;
        target.tvSellDia = null;
        target.tvSellDetail = null;
        target.webview = null;
        target.tvZhang = null;
        target.tvKaiPan = null;
        target.tvDie = null;
        target.rvDapan = null;
        target.ivGoVolunteers = null;
    }
}
