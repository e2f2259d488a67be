/*
 * Connects the shipment detail activity's eight view fields to views looked up by id, and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any given root. unbind clears every field and may run only once.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class WuLiuDetailActivity_ViewBinding implements Unbinder {
  private WuLiuDetailActivity target;

  @UiThread
  public WuLiuDetailActivity_ViewBinding(WuLiuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuDetailActivity_ViewBinding(WuLiuDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvWuliu = Utils.findRequiredViewAsType(source, R.id.rvWuliu, "field 'rvWuliu'", RecyclerView.class);
    // The carrier, status and goods views filled in initData and handleMessage must exist in the
    // layout, or binding fails before initData runs.
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tvExpressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tvExpressStatus, "field 'tvExpressStatus'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tvGoods, "field 'tvGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvWuliu = null;
    target.tvExpressName = null;
    target.tvExpressStatus = null;
    target.ivGoodsPic = null;
    target.tvGoods = null;
  }
}
