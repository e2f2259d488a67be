/*
 * Binder that assigns the certificate screen's twelve view fields by resource id and clears them
 * again. One constructor looks the views up in a given source view. The other passes the window's
 * decor view as that source. unbind nulls every field and forbids a second call.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SeeElectronicsCertificateActivity_ViewBinding implements Unbinder {
  private SeeElectronicsCertificateActivity target;

  public SeeElectronicsCertificateActivity_ViewBinding(SeeElectronicsCertificateActivity target) {
    // Uses the whole window as the search root, so every id must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SeeElectronicsCertificateActivity_ViewBinding(SeeElectronicsCertificateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tvZhuce, "field 'tvZhuce'", TextView.class);
    target.tvZhuceOr = Utils.findRequiredViewAsType(source, R.id.tvZhuceOr, "field 'tvZhuceOr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.llBit, "field 'llBit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeElectronicsCertificateActivity target = this.target;
    // The target is cleared first, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvIDCard = null;
    target.tvZhuce = null;
    target.tvZhuceOr = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.ivPic = null;
    target.tvSubmit = null;
    target.llBit = null;
  }
}
