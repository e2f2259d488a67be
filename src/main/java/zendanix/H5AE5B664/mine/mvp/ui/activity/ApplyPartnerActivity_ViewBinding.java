/*
 * Connects ApplyPartnerActivity's fourteen annotated view fields to views found by id, and sets
 * them all back to null on unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument form searches a given root view.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class ApplyPartnerActivity_ViewBinding implements Unbinder {
  private ApplyPartnerActivity target;

  @UiThread
  public ApplyPartnerActivity_ViewBinding(ApplyPartnerActivity target) {
    // The decor view holds the whole window, so every form view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPartnerActivity_ViewBinding(ApplyPartnerActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when its id is missing or the view has the
    // wrong class, so the layout must keep these ids.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    // This field is bound as a RelativeLayout, so the view with this id must be one; the click
    // handler dispatches on the same id.
    target.tvPartnerType = Utils.findRequiredViewAsType(source, R.id.tvPartnerType, "field 'tvPartnerType'", RelativeLayout.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tvPartner, "field 'tvPartner'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tvUid, "field 'tvUid'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tvAddress1, "field 'tvAddress1'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvGuQuanNum = Utils.findRequiredViewAsType(source, R.id.tvGuQuanNum, "field 'tvGuQuanNum'", TextView.class);
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tvNameNum, "field 'tvNameNum'", TextView.class);
    target.tvIDCardNum = Utils.findRequiredViewAsType(source, R.id.tvIDCardNum, "field 'tvIDCardNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPartnerActivity target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields lets the activity and its views be released once
    // unbound.
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.rlSex = null;
    target.tvSex = null;
    target.tvPartnerType = null;
    target.tvPartner = null;
    target.tvUid = null;
    target.tvAddress1 = null;
    target.tvSubmit = null;
    target.tvGuQuanNum = null;
    target.tvNameNum = null;
    target.tvIDCardNum = null;
    target.tvPhoneNum = null;
  }
}
