/*
 * Binds the title bar views and an AdvancedWebView from WordActivity's layout into its fields and
 * routes back-button taps to the activity. Each lookup is required and throws if the id is missing
 * or the view has the wrong type. unbind clears the fields and the single listener and may be
 * called only once.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

import zendanix.H5AE5B664.R;

public class WordActivity_ViewBinding implements Unbinder {
  private WordActivity target;

  private View viewBacBtn;

  @UiThread
  public WordActivity_ViewBinding(WordActivity target) {
    // Searches from the decor view, so any id in the content view is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordActivity_ViewBinding(final WordActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    viewBacBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's no-argument onClick, so the tapped view is not passed along.
        target.onClick();
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    // The web view is bound from the id webview into the field mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.mWebView = null;

    // Detaching the listener stops the back button from keeping a reference to the activity.
    viewBacBtn.setOnClickListener(null);
    viewBacBtn = null;
  }
}
