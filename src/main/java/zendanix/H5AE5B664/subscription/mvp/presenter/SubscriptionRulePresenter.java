/*
 * Holds only the repository and the error handler for the rule screen. It issues no requests, and
 * onDestroy releases the handler after the base cleanup.
 */
package zendanix.H5AE5B664.subscription.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.subscription.mvp.model.SubscriptionRuleRepository;

public class SubscriptionRulePresenter    extends BasePresenter<SubscriptionRuleRepository> {
    private RxErrorHandler mErrorHandler;

    public SubscriptionRulePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubscriptionRuleRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
