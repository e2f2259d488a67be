/*
 * Binds the views of VolunteersBuyActivity's layout to the activity's fields, and later clears
 * them. The constructor looks up each view by id under a root view and assigns it to the matching
 * field on the target. unbind() then sets the same fields back to null, so the binder and the
 * activity stop holding those views. The two methods must be called in that order, once each.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteersBuyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is set to null by unbind(), which is how a
   * second unbind() call is detected.
   */
  private VolunteersBuyActivity target;

  /**
   * Convenience form that uses the window's decor view as the lookup root. Call it only after the
   * activity's content view is set, or the required lookups below cannot find their ids.
   */
  public VolunteersBuyActivity_ViewBinding(VolunteersBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field from views found under source. If any id is missing or its view has another
   * type, the lookup throws and the binding fails. The quoted field name is the text used in that
   * error.
   */
  public VolunteersBuyActivity_ViewBinding(VolunteersBuyActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.llSheng = Utils.findRequiredViewAsType(source, R.id.llSheng, "field 'llSheng'", LinearLayout.class);
    target.llShi = Utils.findRequiredViewAsType(source, R.id.llShi, "field 'llShi'", LinearLayout.class);
    target.llXian = Utils.findRequiredViewAsType(source, R.id.llXian, "field 'llXian'", LinearLayout.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivIDZheng = Utils.findRequiredViewAsType(source, R.id.ivIDZheng, "field 'ivIDZheng'", ImageView.class);
    target.ivIDFan = Utils.findRequiredViewAsType(source, R.id.ivIDFan, "field 'ivIDFan'", ImageView.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOneTips = Utils.findRequiredViewAsType(source, R.id.tvOneTips, "field 'tvOneTips'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.ivChoice, "field 'ivChoice'", ImageView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.llChoice, "field 'llChoice'", LinearLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tvCheckDetail, "field 'tvCheckDetail'", TextView.class);
    // A WebView is bound here like any other view, so the layout must contain a WebView under this
    // id.
    target.wvGongyue = Utils.findRequiredViewAsType(source, R.id.wvGongyue, "field 'wvGongyue'", WebView.class);
    target.llGongyue = Utils.findRequiredViewAsType(source, R.id.llGongyue, "field 'llGongyue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the views on the activity can still
    // be cleared after the binder lets go.
    VolunteersBuyActivity target = this.target;
    // A repeated unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor filled is cleared here. A field added to the constructor
    // also needs a line in this list.
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvSex = null;
    target.llSheng = null;
    target.llShi = null;
    target.llXian = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
    target.llSex = null;
    target.tvSubmit = null;
    target.etName = null;
    target.etAddress = null;
    target.etPhone = null;
    target.ivIDZheng = null;
    target.ivIDFan = null;
    target.etIdNum = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvOneTips = null;
    target.ivChoice = null;
    target.llChoice = null;
    target.etBeizhu = null;
    target.tvCheckDetail = null;
    target.wvGongyue = null;
    target.llGongyue = null;
  }
}
