/*
 * Binds the batch-order screen's views to its package-private fields and clears them again. The
 * constructor looks each id up in the given root view as a required view of the stated type, so a
 * missing or wrongly typed view fails at bind time instead of later when initData sets listeners;
 * the one-argument form uses the activity window's decor view as root. unbind nulls every field
 * and the stored target, and a second call throws IllegalStateException.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteerApplyPaperBatchActivity_ViewBinding implements Unbinder {
  private VolunteerApplyPaperBatchActivity target;

  @UiThread
  public VolunteerApplyPaperBatchActivity_ViewBinding(VolunteerApplyPaperBatchActivity target) {
    // The whole window is searched, so each id only needs to be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerApplyPaperBatchActivity_ViewBinding(VolunteerApplyPaperBatchActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent, which ties
    // these ids to the activity layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tvJian, "field 'tvJian'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvPicJian = Utils.findRequiredViewAsType(source, R.id.tvPicJian, "field 'tvPicJian'", TextView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tvPicNum, "field 'tvPicNum'", TextView.class);
    target.tvPicAdd = Utils.findRequiredViewAsType(source, R.id.tvPicAdd, "field 'tvPicAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerApplyPaperBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the check above catches
    // any repeated unbind call.
    this.target = null;

    // Clearing the fields releases the views from the activity; after this, listeners that read
    // these fields would see null.
    target.ivBack = null;
    target.tvDownload = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
    target.etName = null;
    target.tvNum = null;
    target.tvSubmit = null;
    target.tvJian = null;
    target.tvAdd = null;
    target.tvPicJian = null;
    target.tvPicNum = null;
    target.tvPicAdd = null;
  }
}
