/*
 * Fills each view field of VolunteerApplyPaperActivity by id from a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup is required, so a missing id or a view of another type fails with an exception that
 * names the field. unbind nulls its own target reference first, so a second call throws
 * IllegalStateException.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteerApplyPaperActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private VolunteerApplyPaperActivity target;

  public VolunteerApplyPaperActivity_ViewBinding(VolunteerApplyPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerApplyPaperActivity_ViewBinding(VolunteerApplyPaperActivity target, View source) {
    this.target = target;

    // The quoted field text appears only in the error message when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvAppluRecord = Utils.findRequiredViewAsType(source, R.id.tvAppluRecord, "field 'tvAppluRecord'", TextView.class);
    target.ivPeoplePic = Utils.findRequiredViewAsType(source, R.id.ivPeoplePic, "field 'ivPeoplePic'", ImageView.class);
    target.ivElectronicPic = Utils.findRequiredViewAsType(source, R.id.ivElectronicPic, "field 'ivElectronicPic'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
    target.etHuoPersosn = Utils.findRequiredViewAsType(source, R.id.etHuoPersosn, "field 'etHuoPersosn'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    VolunteerApplyPaperActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not use them after this point.
    target.ivBack = null;
    target.tvAppluRecord = null;
    target.ivPeoplePic = null;
    target.ivElectronicPic = null;
    target.tvSubmit = null;
    target.etName = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
    target.etHuoPersosn = null;
    target.etPhone = null;
    target.etAddress = null;
  }
}
