/*
 * Assigns SubAddAddressActivity's eleven view fields from its layout, and later releases them. The
 * one-argument constructor searches the window's decor view, and the other searches any given
 * root. Each field is found by id and cast to its declared type, including the Toolbar and the
 * SwitchButton widget. The lookup throws when a view is missing or has the wrong type. unbind
 * nulls all eleven fields, and a second call throws.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import zendanix.H5AE5B664.R;

public class SubAddAddressActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind.
   */
  private SubAddAddressActivity target;

  @UiThread
  public SubAddAddressActivity_ViewBinding(SubAddAddressActivity target) {
    // The activity's content view must already be set, because the search starts at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubAddAddressActivity_ViewBinding(SubAddAddressActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // The view behind this id must be a SwitchButton, or the cast check fails with an exception
    // naming switchButton3.
    target.switchButton3 = Utils.findRequiredViewAsType(source, R.id.switchButton3, "field 'switchButton3'", SwitchButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAddAddressActivity target = this.target;
    // This guard makes unbind usable once per binding, so a repeated call signals a lifecycle
    // mistake.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding stops holding the activity.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.switchButton3 = null;
    target.tvSave = null;
  }
}
