/*
 * Static screen for the subscription rules that only sets the toolbar title. The loading callbacks
 * are empty, and handleMessage ends every case in a break, so presenter messages change nothing.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubscriptionRulePresenter;

public class SubscriptionRuleActivity extends USBaseActivity<SubscriptionRulePresenter> implements IView
{
    /**
     * Assigned and cleared by SubscriptionRuleActivity_ViewBinding.
     */
    TextView toolbar_title;
    @Override
    public void showLoading() {
        
    }

    @Override
    public void hideLoading() {
        
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("认购规则");
       
    }

    @Override
    public SubscriptionRulePresenter obtainPresenter() {
        // The presenter is built from the app component reached through this activity's context.
        return  new SubscriptionRulePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:
                break;
            default:
                break;
        }
    }

   

   
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subscription_rule;
    }
}
