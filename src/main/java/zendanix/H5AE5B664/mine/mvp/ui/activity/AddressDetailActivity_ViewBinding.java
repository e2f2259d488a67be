/*
 * Binds the eleven view fields of AddressDetailActivity by id from a source view, which defaults
 * to the window's decor view, and releases them again in unbind.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import zendanix.H5AE5B664.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so this constructor must run after the activity's layout is set, or
   * the first missing id throws.
   */
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent from the
    // layout or the view has another type. A layout change that drops or retypes a view therefore
    // fails here at bind time rather than later on first use.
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
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a repeated unbind throws IllegalStateException. The fields
    // are then nulled so the activity no longer holds references to its views.
    AddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
