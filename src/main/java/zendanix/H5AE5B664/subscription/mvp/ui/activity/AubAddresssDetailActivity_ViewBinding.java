/*
 * ButterKnife binding that assigns the address-detail activity's view fields by id and clears them
 * again. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * the wrong type, so a layout lacking any of these ids fails when binding, not on first use.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import zendanix.H5AE5B664.R;

public class AubAddresssDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it both to reach the fields and to detect a second call.
   */
  private AubAddresssDetailActivity target;

  public AubAddresssDetailActivity_ViewBinding(AubAddresssDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AubAddresssDetailActivity_ViewBinding(AubAddresssDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.switchButton3 = Utils.findRequiredViewAsType(source, R.id.switchButton3, "field 'switchButton3'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AubAddresssDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer refers to the released views.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
    target.etAddress = null;
    target.tvSave = null;
    target.switchButton3 = null;
  }
}
