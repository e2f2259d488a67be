/*
 * Confirmation screen shown after a rescue application is submitted: the back icon closes it, and
 * the progress text opens RescueApplyListActivity. Its two views are assigned by
 * RescueApplySuccessActivity_ViewBinding. They must already be bound when initData runs, because
 * initData attaches listeners to them directly.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.rescue.mvp.presenter.RescueApplySuccessPresenter;

public class RescueApplySuccessActivity extends USBaseActivity<RescueApplySuccessPresenter> implements IView {
    // Bound by RescueApplySuccessActivity_ViewBinding
    ImageView ivBack;
    TextView tvProgress;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is not called here, so this screen stays on the back stack under the
                // list, and leaving the list returns to it.
                Intent is = new Intent(RescueApplySuccessActivity.this, RescueApplyListActivity.class);
                startActivity(is);
            }
        });
    }

    @Override
    public RescueApplySuccessPresenter obtainPresenter() {
        // The presenter receives the app component looked up from this activity's context.
        return new RescueApplySuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        int what = message.what;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.rescue_activity_rescue_apply_success;
    }
}
