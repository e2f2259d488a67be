/*
 * Binder that assigns VolunteerApplyActivity's six view fields by resource id and clears them on
 * unbind.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteerApplyActivity_ViewBinding implements Unbinder {
  private VolunteerApplyActivity target;

  public VolunteerApplyActivity_ViewBinding(VolunteerApplyActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerApplyActivity_ViewBinding(VolunteerApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so layout and
    // field types must match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlElectronicsApply = Utils.findRequiredViewAsType(source, R.id.rlElectronicsApply, "field 'rlElectronicsApply'", ImageView.class);
    target.rlPaperApply = Utils.findRequiredViewAsType(source, R.id.rlPaperApply, "field 'rlPaperApply'", ImageView.class);
    target.llSeeElectronics = Utils.findRequiredViewAsType(source, R.id.llSeeElectronics, "field 'llSeeElectronics'", ImageView.class);
    target.rlBatchApply = Utils.findRequiredViewAsType(source, R.id.rlBatchApply, "field 'rlBatchApply'", ImageView.class);
    target.tvAppluRecord = Utils.findRequiredViewAsType(source, R.id.tvAppluRecord, "field 'tvAppluRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    VolunteerApplyActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlElectronicsApply = null;
    target.rlPaperApply = null;
    target.llSeeElectronics = null;
    target.rlBatchApply = null;
    target.tvAppluRecord = null;
  }
}
