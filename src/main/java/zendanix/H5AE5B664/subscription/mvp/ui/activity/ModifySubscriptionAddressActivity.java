/*
 * Shows the delivery-address modification layout with a back arrow that closes the activity. The
 * presenter is created, but handleMessage acts on no message code.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.subscription.mvp.presenter.ModifySubscriptionAddressPresenter;

/**
 * 地址管理 修改配送地址
 */
public class ModifySubscriptionAddressActivity extends USBaseActivity<ModifySubscriptionAddressPresenter>  implements IView {
    ImageView ivBack;
    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
    }

    @Override
    public ModifySubscriptionAddressPresenter obtainPresenter() {
        return new ModifySubscriptionAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Every code falls through to default, so messages from the presenter are ignored.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.subscription_activity_modify_subscription_address;
    }

}
