/*
 * Assigns RescueApplyActivity's view fields from views looked up by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup fails if the id is missing or the view has another type.
 * unbind may be called only once.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RescueApplyActivity_ViewBinding implements Unbinder {
  private RescueApplyActivity target;

  @UiThread
  public RescueApplyActivity_ViewBinding(RescueApplyActivity target) {
    // The decor view is the search root for the whole window, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RescueApplyActivity_ViewBinding(RescueApplyActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvRescueSpeed = Utils.findRequiredViewAsType(source, R.id.tvRescueSpeed, "field 'tvRescueSpeed'", TextView.class);
    target.rlChoiceSex = Utils.findRequiredViewAsType(source, R.id.rlChoiceSex, "field 'rlChoiceSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tvPicNum, "field 'tvPicNum'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    RescueApplyActivity target = this.target;
    // A second unbind finds target null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released, and any later use of them fails
    // with a NullPointerException.
    target.ivBack = null;
    target.tvRescueSpeed = null;
    target.rlChoiceSex = null;
    target.tvSex = null;
    target.tvPicNum = null;
    target.rvPic = null;
    target.tvSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdcard = null;
    target.tvDate = null;
    target.etContent = null;
  }
}
