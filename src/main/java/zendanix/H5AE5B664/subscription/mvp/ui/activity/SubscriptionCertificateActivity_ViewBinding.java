/*
 * Finds the certificate screen's back button, list and refresh layout by id under a root view and
 * stores them in its fields, checking each view's type. unbind clears them again and throws if it
 * is called twice.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SubscriptionCertificateActivity_ViewBinding implements Unbinder {
  private SubscriptionCertificateActivity target;

  @UiThread
  public SubscriptionCertificateActivity_ViewBinding(SubscriptionCertificateActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionCertificateActivity_ViewBinding(SubscriptionCertificateActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvCertification = Utils.findRequiredViewAsType(source, R.id.rvCertification, "field 'rvCertification'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionCertificateActivity target = this.target;
    // Nulling target first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvCertification = null;
    target.mSwipeRefreshLayout = null;
  }
}
