/*
 * Binds twelve views of a RealNameAuthenticationNewActivity, among them two EditTexts, two
 * LinearLayouts, four ImageViews and a WebView, each found by id under a root view and checked
 * against the expected class. Every lookup is required, so the layout must contain all twelve ids.
 * unbind clears target and then nulls all twelve fields, so a repeat call throws
 * IllegalStateException.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RealNameAuthenticationNewActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationNewActivity target;

  @UiThread
  public RealNameAuthenticationNewActivity_ViewBinding(RealNameAuthenticationNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all twelve ids; the one-argument form passes the window's
   * decor view.
   */
  @UiThread
  public RealNameAuthenticationNewActivity_ViewBinding(RealNameAuthenticationNewActivity target,
      View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.llChoice, "field 'llChoice'", LinearLayout.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.ivChoice, "field 'ivChoice'", ImageView.class);
    target.ivIDZheng = Utils.findRequiredViewAsType(source, R.id.ivIDZheng, "field 'ivIDZheng'", ImageView.class);
    target.ivIDFan = Utils.findRequiredViewAsType(source, R.id.ivIDFan, "field 'ivIDFan'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.wvGongyue = Utils.findRequiredViewAsType(source, R.id.wvGongyue, "field 'wvGongyue'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.etName = null;
    target.llSex = null;
    target.tvSex = null;
    target.llChoice = null;
    target.ivChoice = null;
    target.ivIDZheng = null;
    target.ivIDFan = null;
    target.tvSubmit = null;
    target.etIdNum = null;
    target.wvGongyue = null;
  }
}
