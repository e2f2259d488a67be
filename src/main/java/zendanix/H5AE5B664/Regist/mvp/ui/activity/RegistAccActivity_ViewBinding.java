/*
 * Connects RegistAccActivity's view fields and clicks to the views in its window. The constructor
 * looks up each required view by id, stores it in the activity's package-private fields, and
 * routes clicks on the back button, register button and fast-login link to the activity's onClick.
 * Those three views are also kept here so unbind can detach their listeners. unbind clears
 * everything once, and a second call throws IllegalStateException.
 */
package zendanix.H5AE5B664.Regist.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RegistAccActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is caught.
   */
  private RegistAccActivity target;

  /**
   * Holds the bacBtn view so unbind can remove its listener.
   */
  private View view2131296329;

  /**
   * Holds the regist_btn view for the same reason.
   */
  private View view2131296844;

  /**
   * Holds the fastlogin view for the same reason.
   */
  private View view2131296479;

  public RegistAccActivity_ViewBinding(RegistAccActivity target) {
    // The lookups search the whole window from the decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistAccActivity_ViewBinding(final RegistAccActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, so a layout
    // mismatch shows up at bind time rather than as a later NullPointerException.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // A clickable view is fetched as a plain View first, so the same reference can take the
    // listener and be cast for the field.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onClick, which switches on the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    target.registAccET = Utils.findRequiredViewAsType(source, R.id.regist_accET, "field 'registAccET'", EditText.class);
    target.registPhoneET = Utils.findRequiredViewAsType(source, R.id.regist_phoneET, "field 'registPhoneET'", EditText.class);
    target.registPw = Utils.findRequiredViewAsType(source, R.id.regist_pw, "field 'registPw'", EditText.class);
    target.registConfirmPw = Utils.findRequiredViewAsType(source, R.id.regist_confirm_pw, "field 'registConfirmPw'", EditText.class);
    target.registPaypw = Utils.findRequiredViewAsType(source, R.id.regist_paypw, "field 'registPaypw'", EditText.class);
    target.registConfirmPaypw = Utils.findRequiredViewAsType(source, R.id.regist_confirm_paypw, "field 'registConfirmPaypw'", EditText.class);
    target.registIvCode = Utils.findRequiredViewAsType(source, R.id.regist_ivCode, "field 'registIvCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onClick'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", TextView.class);
    view2131296844 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap on register does not call register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fastlogin, "field 'fastlogin' and method 'onClick'");
    target.fastlogin = Utils.castView(view, R.id.fastlogin, "field 'fastlogin'", LinearLayout.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after the member reference
    // is dropped.
    RegistAccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.navBackGround = null;
    target.registAccET = null;
    target.registPhoneET = null;
    target.registPw = null;
    target.registConfirmPw = null;
    target.registPaypw = null;
    target.registConfirmPaypw = null;
    target.registIvCode = null;
    target.registBtn = null;
    target.fastlogin = null;

    // The anonymous listeners capture the activity, so they are removed here and the views no
    // longer point back to it.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
