/*
 * Assigns the toolbar title, back arrow and WebView fields of a MyConventionActivity from views
 * found by id, and sets them back to null in unbind. The one-argument constructor searches the
 * window's decor view. Because unbind clears target before the fields, calling it a second time
 * throws IllegalStateException.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class MyConventionActivity_ViewBinding implements Unbinder {
  private MyConventionActivity target;

  @UiThread
  public MyConventionActivity_ViewBinding(MyConventionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConventionActivity_ViewBinding(MyConventionActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // The layout must hold a WebView under wvGongyue, or binding throws and the page is never
    // loaded.
    target.wvGongyue = Utils.findRequiredViewAsType(source, R.id.wvGongyue, "field 'wvGongyue'", WebView.class);
  }

  @Override
  public void unbind() {
    MyConventionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.wvGongyue = null;
  }
}
