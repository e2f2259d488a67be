/*
 * Looks up the fragment's RecyclerView by id in the inflated view and stores it in
 * tutorialDetaliRV, throwing if it is absent or not a RecyclerView. unbind nulls that field once
 * and rejects a repeated call.
 */
package zendanix.H5AE5B664.myQrCode.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class MyQrCodeFragment_ViewBinding implements Unbinder {
  private MyQrCodeFragment target;

  @UiThread
  public MyQrCodeFragment_ViewBinding(MyQrCodeFragment target, View source) {
    this.target = target;

    target.tutorialDetaliRV = Utils.findRequiredViewAsType(source, R.id.tutorial_detali_RV, "field 'tutorialDetaliRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialDetaliRV = null;
  }
}
