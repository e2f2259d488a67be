/*
 * Binds ServiceLocationActivity's title, back icon and list by id, and clears them. Lookups run
 * under the given root view, and unbind may run only once.
 */
package zendanix.H5AE5B664.servicestation.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class ServiceLocationActivity_ViewBinding implements Unbinder {
  private ServiceLocationActivity target;

  @UiThread
  public ServiceLocationActivity_ViewBinding(ServiceLocationActivity target) {
    // Uses the decor view as the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLocationActivity_ViewBinding(ServiceLocationActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceLocationActivity target = this.target;
    // target is set to null just after this check, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvLocation = null;
  }
}
