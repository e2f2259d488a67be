/*
 * Connects VolunteersBuyNewActivity's view fields to the views in a layout, and later releases
 * them. Each constructor looks up every id in a root view and stores the result in the matching
 * field of the target. When no root is given, the activity window's decor view is used as the
 * root. unbind clears the same fields. The fields are usable only between construction and unbind,
 * and unbind may run only once per instance.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteersBuyNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private VolunteersBuyNewActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the lookups cannot find the ids.
   */
  public VolunteersBuyNewActivity_ViewBinding(VolunteersBuyNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view found is not of the expected
   * class, and the quoted field name goes into that error message. The lookups run in sequence, so
   * a failure partway through leaves the earlier fields assigned.
   */
  public VolunteersBuyNewActivity_ViewBinding(VolunteersBuyNewActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.llNoAddress, "field 'llNoAddress'", LinearLayout.class);
    target.llSheng = Utils.findRequiredViewAsType(source, R.id.llSheng, "field 'llSheng'", LinearLayout.class);
    target.llShi = Utils.findRequiredViewAsType(source, R.id.llShi, "field 'llShi'", LinearLayout.class);
    target.llXian = Utils.findRequiredViewAsType(source, R.id.llXian, "field 'llXian'", LinearLayout.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
    target.tvChiMa = Utils.findRequiredViewAsType(source, R.id.tvChiMa, "field 'tvChiMa'", TextView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.llChoice, "field 'llChoice'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llChiMa = Utils.findRequiredViewAsType(source, R.id.llChiMa, "field 'llChiMa'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    VolunteersBuyNewActivity target = this.target;
    // A repeated unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views go with the layout even while the activity object
    // itself is still referenced.
    target.toolbar_title = null;
    target.ivLeft = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.llNoAddress = null;
    target.llSheng = null;
    target.llShi = null;
    target.llXian = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
    target.tvChiMa = null;
    target.llChoice = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.llChiMa = null;
    target.tvDetail = null;
    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;
  }
}
