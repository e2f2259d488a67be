/*
 * Binds AnnouFragment's recycle field to the RecyclerView with id recycleView in the inflated
 * view, and clears that field again on unbind.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class AnnouFragment_ViewBinding implements Unbinder {
    private AnnouFragment target;

    @UiThread
    public AnnouFragment_ViewBinding(AnnouFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field if the view is missing or of another type.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
    }
}
