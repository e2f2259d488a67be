/*
 * Looks up each view that ComplatePersonInfoActivity uses by resource ID and assigns it to the
 * matching activity field, and releases those references again in unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument form searches any
 * given root view.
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

public class ComplatePersonInfoActivity_ViewBinding implements Unbinder {
  private ComplatePersonInfoActivity target;

  public ComplatePersonInfoActivity_ViewBinding(ComplatePersonInfoActivity target) {
    // Uses the whole window as the search root, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ComplatePersonInfoActivity_ViewBinding(final ComplatePersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has the wrong type, and
    // puts the quoted field description into the error message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvGettCode = Utils.findRequiredViewAsType(source, R.id.tvGettCode, "field 'tvGettCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.llLoginPassword, "field 'llLoginPassword'", LinearLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", EditText.class);
    // The divider fields are typed as plain View, so no type cast is needed and findRequiredView
    // is used.
    target.lineLoginPassword = Utils.findRequiredView(source, R.id.lineLoginPassword, "field 'lineLoginPassword'");
    target.llpass2 = Utils.findRequiredViewAsType(source, R.id.llpass2, "field 'llpass2'", LinearLayout.class);
    target.etpass2 = Utils.findRequiredViewAsType(source, R.id.etpass2, "field 'etpass2'", EditText.class);
    target.linepass2 = Utils.findRequiredView(source, R.id.linepass2, "field 'linepass2'");
  }

  @Override
  public void unbind() {
    ComplatePersonInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvGettCode = null;
    target.etPhone = null;
    target.ivCode = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvSave = null;
    target.etNumber = null;
    target.etName = null;
    target.etCode = null;
    target.llLoginPassword = null;
    target.etLoginPassword = null;
    target.lineLoginPassword = null;
    target.llpass2 = null;
    target.etpass2 = null;
    target.linepass2 = null;
  }
}
