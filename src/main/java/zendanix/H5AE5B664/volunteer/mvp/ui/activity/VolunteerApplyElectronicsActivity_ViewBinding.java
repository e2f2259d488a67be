/*
 * Binds the activity's thirteen view fields by looking up each layout id under a root view and
 * casting the view to the field's type, and nulls them all again in unbind. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content view must
 * already be set when it runs.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class VolunteerApplyElectronicsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind and set to null there. Null marks the bindings as already cleared.
     */
    private VolunteerApplyElectronicsActivity target;

    public VolunteerApplyElectronicsActivity_ViewBinding(VolunteerApplyElectronicsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VolunteerApplyElectronicsActivity_ViewBinding(VolunteerApplyElectronicsActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws, naming the field, if the id is not in the
        // layout or the view is not of the requested type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.etCommAddress = Utils.findRequiredViewAsType(source, R.id.etCommAddress, "field 'etCommAddress'", EditText.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
        target.tvZzName = Utils.findRequiredViewAsType(source, R.id.tvZzName, "field 'tvZzName'", TextView.class);
        // etAddress is looked up as a TextView, matching its declared type in the activity.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
        target.tvShengmingContent = Utils.findRequiredViewAsType(source, R.id.tvShengmingContent, "field 'tvShengmingContent'", TextView.class);
    }

    @Override
    public void unbind() {
        VolunteerApplyElectronicsActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.ivBack = null;
        target.rlSex = null;
        target.tvSex = null;
        target.ivPic = null;
        target.tvSubmit = null;
        target.etCommAddress = null;
        target.tvUserName = null;
        target.tvphone = null;
        target.tvBirthday = null;
        target.tvIDCard = null;
        target.tvZzName = null;
        target.etAddress = null;
        target.tvShengmingContent = null;
    }
}
