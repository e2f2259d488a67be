/*
 * Connects SubscriptionDetailActivity's five view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * looks up each id and casts it, failing when the view is absent or of another type. unbind nulls
 * every field and can succeed only once, because it clears target first and a second call throws.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SubscriptionDetailActivity_ViewBinding implements Unbinder {
  private SubscriptionDetailActivity target;

  public SubscriptionDetailActivity_ViewBinding(SubscriptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionDetailActivity_ViewBinding(SubscriptionDetailActivity target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvShare = null;
  }
}
