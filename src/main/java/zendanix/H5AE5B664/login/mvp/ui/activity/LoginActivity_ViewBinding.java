/*
 * Binds LoginActivity's two input fields and five tappable views from a view tree. Taps on the
 * five go to the activity's shared onClick with the tapped view, through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * root. unbind nulls every bound field and detaches all five listeners; calling it a second time
 * throws IllegalStateException.
 */
package zendanix.H5AE5B664.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The raw views behind each click target are kept so that unbind can remove their listeners
   * after the activity's typed fields are cleared.
   */
  private View loginRegistView;

  private View loginForgotView;

  private View loginBtnView;

  private View loginWxView;

  private View loginZfbView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when no view with the id exists, so the layout must contain all
    // seven ids with matching view types.
    target.accET = Utils.findRequiredViewAsType(source, R.id.accET, "field 'accET'", EditText.class);
    target.pwET = Utils.findRequiredViewAsType(source, R.id.pwET, "field 'pwET'", EditText.class);
    // A single lookup feeds both the typed field and the listener. castView then checks that the
    // found view is the expected type.
    view = Utils.findRequiredView(source, R.id.login_regist, "field 'loginRegist' and method 'onClick'");
    target.loginRegist = Utils.castView(view, R.id.login_regist, "field 'loginRegist'", TextView.class);
    loginRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through rather than a fixed action, so the activity's switch
        // on view id decides what each tap does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot, "field 'loginForgot' and method 'onClick'");
    target.loginForgot = Utils.castView(view, R.id.login_forgot, "field 'loginForgot'", TextView.class);
    loginForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onClick'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_zfb, "field 'loginZfb' and method 'onClick'");
    target.loginZfb = Utils.castView(view, R.id.login_zfb, "field 'loginZfb'", ImageView.class);
    loginZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of touching views a second time.
    this.target = null;

    target.accET = null;
    target.pwET = null;
    target.loginRegist = null;
    target.loginForgot = null;
    target.loginBtn = null;
    target.loginWx = null;
    target.loginZfb = null;

    loginRegistView.setOnClickListener(null);
    loginRegistView = null;
    loginForgotView.setOnClickListener(null);
    loginForgotView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginZfbView.setOnClickListener(null);
    loginZfbView = null;
  }
}
