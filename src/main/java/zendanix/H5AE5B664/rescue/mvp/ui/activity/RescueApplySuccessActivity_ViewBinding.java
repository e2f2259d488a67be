/*
 * Looks up the activity's back icon and progress text by id and writes them into its
 * package-visible fields. unbind sets those fields back to null and can succeed only once per
 * binding.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class RescueApplySuccessActivity_ViewBinding implements Unbinder {
    private RescueApplySuccessActivity target;

    @UiThread
    public RescueApplySuccessActivity_ViewBinding(RescueApplySuccessActivity target) {
        // The window's decor view is the search root, so views anywhere in the activity's layout
        // are found.
        this(target,target.getWindow().getDecorView());
    }


    @UiThread
    public RescueApplySuccessActivity_ViewBinding(RescueApplySuccessActivity target,
                                                  View source) {
        this.target=target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'",ImageView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress,"field 'tvProgress'",TextView.class);
    }
    @Override
    @CallSuper
    public void unbind(){

        RescueApplySuccessActivity target=this.target;
        // A second unbind finds target already null and throws.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvProgress = null;
    }
}
