/*
 * Looks up each of the profile screen's eight bound views by id, assigns it to the matching field,
 * and clears the fields on unbind. The single-argument constructor searches from the window's
 * decor view. Any id that is missing or of another view type makes the lookup throw, so the layout
 * and these fields must stay in step.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class SetPersonInfoActivity_ViewBinding implements Unbinder {
  private SetPersonInfoActivity target;

  public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // The two rows are bound as RelativeLayout, so the layout must declare them as RelativeLayout
    // or a subclass of it.
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
  }

  /**
   * Clearing target before the fields makes a second unbind throw instead of running twice; the
   * field nulls release the activity's hold on its views.
   */
  @Override
  public void unbind() {
    SetPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.rlBirthday = null;
    target.rlSex = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSure = null;
    target.etNickName = null;
  }
}
