/*
 * Looks up AnnounDetailsActivity's views by id, assigns them to its fields, and sends debounced
 * bacBtn clicks to onViewClicked(). Each lookup is required, so a layout lacking any id throws at
 * bind time. unbind() clears the fields and the listener, and it may run only once.
 */
package zendanix.H5AE5B664.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class AnnounDetailsActivity_ViewBinding implements Unbinder {
  private AnnounDetailsActivity target;

  private View bacBtnClickView;

  @UiThread
  public AnnounDetailsActivity_ViewBinding(AnnounDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounDetailsActivity_ViewBinding(final AnnounDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnClickView = view;
    // The debouncing listener collapses quick repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.detilsTV = Utils.findRequiredViewAsType(source, R.id.detilsTV, "field 'detilsTV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.bacBtn = null;
    target.titleTV = null;
    target.detilsTV = null;
    target.webView = null;

    // Removing the listener drops its reference to the activity.
    bacBtnClickView.setOnClickListener(null);
    bacBtnClickView = null;
  }
}
