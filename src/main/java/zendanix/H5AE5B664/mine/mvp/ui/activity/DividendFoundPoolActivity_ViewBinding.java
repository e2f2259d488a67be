/*
 * Assigns each annotated view field of DividendFoundPoolActivity the view found under its ID, and
 * clears those fields on unbind. The one-argument constructor searches the window decor view,
 * while the two-argument one searches any given root view. unbind may run only once: it nulls
 * target first, so a second call finds null and throws.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class DividendFoundPoolActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private DividendFoundPoolActivity target;

    @UiThread
    public DividendFoundPoolActivity_ViewBinding(DividendFoundPoolActivity target) {
        // The decor view is the window root, so every layout ID is reachable from it once the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DividendFoundPoolActivity_ViewBinding(DividendFoundPoolActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name in its message if the ID is missing or the
        // view has a different type, so layout and field types must agree.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.rlSuoZai = Utils.findRequiredViewAsType(source, R.id.rlSuoZai, "field 'rlSuoZai'", RelativeLayout.class);
        target.tvGuQuan = Utils.findRequiredViewAsType(source, R.id.tvGuQuan, "field 'tvGuQuan'", TextView.class);
        target.tvGuQuanMoney = Utils.findRequiredViewAsType(source, R.id.tvGuQuanMoney, "field 'tvGuQuanMoney'", TextView.class);
        target.rlLianChuang = Utils.findRequiredViewAsType(source, R.id.rlLianChuang, "field 'rlLianChuang'", RelativeLayout.class);
        target.tvLianChuang = Utils.findRequiredViewAsType(source, R.id.tvLianChuang, "field 'tvLianChuang'", TextView.class);
        // ID tvLianChuangMoneys feeds field tvLianChuangMoney. Both names must stay in step with
        // the layout and the activity.
        target.tvLianChuangMoney = Utils.findRequiredViewAsType(source, R.id.tvLianChuangMoneys, "field 'tvLianChuangMoney'", TextView.class);
        target.rlFuwu = Utils.findRequiredViewAsType(source, R.id.rlFuwu, "field 'rlFuwu'", RelativeLayout.class);
        target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tvFuwu, "field 'tvFuwu'", TextView.class);
        target.tvFuwuMoney = Utils.findRequiredViewAsType(source, R.id.tvFuwuMoney, "field 'tvFuwuMoney'", TextView.class);
        target.tvSuozai = Utils.findRequiredViewAsType(source, R.id.tvSuozai, "field 'tvSuozai'", TextView.class);
        target.cvSuoZai = Utils.findRequiredViewAsType(source, R.id.cvSuoZai, "field 'cvSuoZai'", CardView.class);
        target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvAreaTitle, "field 'tvAreaTitle'", TextView.class);
        target.cvArea = Utils.findRequiredViewAsType(source, R.id.cvArea, "field 'cvArea'", CardView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvAreaMoney = Utils.findRequiredViewAsType(source, R.id.tvAreaMoney, "field 'tvAreaMoney'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rlArea, "field 'rlArea'", RelativeLayout.class);
        target.llXian = Utils.findRequiredViewAsType(source, R.id.llXian, "field 'llXian'", RelativeLayout.class);
        target.tvXian = Utils.findRequiredViewAsType(source, R.id.tvXian, "field 'tvXian'", TextView.class);
        target.tvXianMoney = Utils.findRequiredViewAsType(source, R.id.tvXianMoney, "field 'tvXianMoney'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    /**
     * Subclasses overriding this must call it, because it is what releases the views and guards
     * against a second unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        DividendFoundPoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second call reaches the throw above instead of
        // nulling fields again.
        this.target = null;

        // Dropping these references lets the views be collected. The activity must not use the
        // fields afterwards; handleMessage, for example, would fail on null views.
        target.toolbar = null;
        target.toolbar_title = null;
        target.ivLeft = null;
        target.rlSuoZai = null;
        target.tvGuQuan = null;
        target.tvGuQuanMoney = null;
        target.rlLianChuang = null;
        target.tvLianChuang = null;
        target.tvLianChuangMoney = null;
        target.rlFuwu = null;
        target.tvFuwu = null;
        target.tvFuwuMoney = null;
        target.tvSuozai = null;
        target.cvSuoZai = null;
        target.tvAreaTitle = null;
        target.cvArea = null;
        target.tvArea = null;
        target.tvAreaMoney = null;
        target.rlArea = null;
        target.llXian = null;
        target.tvXian = null;
        target.tvXianMoney = null;
        target.llContent = null;
    }
}
