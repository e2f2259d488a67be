/*
 * Connects the four view fields of TransferAccountsRecodeListActivity to views with matching ids
 * under a root view, and nulls them on unbind. The one-argument constructor uses the activity's
 * decor view as that root.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class TransferAccountsRecodeListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind so that a second call can detect it.
   */
  private TransferAccountsRecodeListActivity target;

  public TransferAccountsRecodeListActivity_ViewBinding(TransferAccountsRecodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountsRecodeListActivity_ViewBinding(TransferAccountsRecodeListActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rvTransferAccountsRecode = Utils.findRequiredViewAsType(source, R.id.rvTransferAccountsRecode, "field 'rvTransferAccountsRecode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferAccountsRecodeListActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.rvTransferAccountsRecode = null;
  }
}
