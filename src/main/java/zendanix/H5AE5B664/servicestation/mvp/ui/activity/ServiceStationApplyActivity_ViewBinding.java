/*
 * Connects each bound view field of ServiceStationApplyActivity to the view with the matching id
 * and later releases them. The constructor looks every view up once and casts it to the field's
 * type. unbind nulls the fields and the stored target, so it may run only once per binding.
 */
package zendanix.H5AE5B664.servicestation.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class ServiceStationApplyActivity_ViewBinding implements Unbinder {
    private ServiceStationApplyActivity target;

    @UiThread
    public ServiceStationApplyActivity_ViewBinding(ServiceStationApplyActivity target) {
        // Without a source view, the lookup root is the activity window's decor view, so the
        // content view must already be set for the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceStationApplyActivity_ViewBinding(ServiceStationApplyActivity target, View source) {
        // source is the root under which every id below is searched.
        this.target = target;

        // Each lookup is required: a missing id or a view of another type stops binding with an
        // exception naming the field given in the quoted text.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tvPicNum, "field 'tvPicNum'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.rlSheng = Utils.findRequiredViewAsType(source, R.id.rlSheng, "field 'rlSheng'", RelativeLayout.class);
        target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
        target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
        target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
        target.rlShi = Utils.findRequiredViewAsType(source, R.id.rlShi, "field 'rlShi'", RelativeLayout.class);
        target.rlXian = Utils.findRequiredViewAsType(source, R.id.rlXian, "field 'rlXian'", RelativeLayout.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
        target.tvChoiceLocation = Utils.findRequiredViewAsType(source, R.id.tvChoiceLocation, "field 'tvChoiceLocation'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceStationApplyActivity target = this.target;
        // The target is cleared before the fields, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the binding is
        // released.
        target.toolbar_title = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.tvPicNum = null;
        target.rvPic = null;
        target.tvSubmit = null;
        target.rlSheng = null;
        target.tvSheng = null;
        target.tvShi = null;
        target.tvXian = null;
        target.rlShi = null;
        target.rlXian = null;
        target.tvLevel = null;
        target.tvNumber = null;
        target.tvPerson = null;
        target.tvPhone = null;
        target.tvIDCard = null;
        target.tvChoiceLocation = null;
        target.tvAddress = null;
    }
}
