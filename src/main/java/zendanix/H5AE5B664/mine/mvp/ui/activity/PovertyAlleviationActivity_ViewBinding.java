/*
 * Binds PovertyAlleviationActivity's RecyclerView, title and back-button fields to views looked up
 * by id, and nulls them on unbind. Without an explicit root, lookup starts from the activity
 * window's decor view, so the layout must already be inflated. A missing id, or a view of another
 * class, makes findRequiredViewAsType fail.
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

public class PovertyAlleviationActivity_ViewBinding implements Unbinder {
  private PovertyAlleviationActivity target;

  @UiThread
  public PovertyAlleviationActivity_ViewBinding(PovertyAlleviationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PovertyAlleviationActivity_ViewBinding(PovertyAlleviationActivity target, View source) {
    this.target = target;

    target.rvPovertyAlleviatiton = Utils.findRequiredViewAsType(source, R.id.rvPovertyAlleviatiton, "field 'rvPovertyAlleviatiton'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    PovertyAlleviationActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPovertyAlleviatiton = null;
    target.toolbar_title = null;
    target.ivLeft = null;
  }
}
