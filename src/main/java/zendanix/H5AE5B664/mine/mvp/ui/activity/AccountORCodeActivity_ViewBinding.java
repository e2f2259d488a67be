/*
 * Binds AccountORCodeActivity's title, back icon and QR image fields to layout views, with the
 * window's decor view as the default root, and clears them in unbind, which throws if called
 * twice.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class AccountORCodeActivity_ViewBinding implements Unbinder {
  private AccountORCodeActivity target;

  public AccountORCodeActivity_ViewBinding(AccountORCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountORCodeActivity_ViewBinding(AccountORCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivORCode = Utils.findRequiredViewAsType(source, R.id.ivORCode, "field 'ivORCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountORCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.ivORCode = null;
  }
}
