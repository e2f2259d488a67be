/*
 * Assigns each @BindView field of AddBankCardActivity from a source view and later releases them.
 * Construction looks up every id, casts the view to the field's type and stores it. unbind nulls
 * the target reference and every field. The content view must be set before construction, and
 * unbind is valid only once.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Searches from the window's decor view, which holds the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, with the field
    // name in the message, so the layout and the field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.switchButton3 = Utils.findRequiredViewAsType(source, R.id.switchButton3, "field 'switchButton3'", SwitchButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", EditText.class);
    target.etAccountBank = Utils.findRequiredViewAsType(source, R.id.etAccountBank, "field 'etAccountBank'", EditText.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so its views must not be used afterwards.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.etBankNum = null;
    target.switchButton3 = null;
    target.tvSave = null;
    target.etAccountName = null;
    target.etAccountBank = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvXian = null;
  }
}
