/*
 * Binds an AgreementActivity's title text, back button and web view from a view tree, and routes
 * back-button taps to the activity's onViewClicked through a debounced listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the activity's fields and
 * the listener, and works once only: a second call throws IllegalStateException.
 */
package zendanix.H5AE5B664.login.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View bacBtnView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onViewClicked'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    // The raw back-button view is kept here so that unbind can detach its click listener after the
    // activity's own field has been nulled.
    bacBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.bacBtn = null;
    target.webView = null;

    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
