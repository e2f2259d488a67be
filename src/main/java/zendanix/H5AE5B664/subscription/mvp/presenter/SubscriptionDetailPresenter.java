package zendanix.H5AE5B664.subscription.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.subscription.mvp.model.SubscriptionDetailRepository;

/**
 * Presenter of the certificate detail screen. That screen is filled from its intent extras and
 * asks for nothing, so this only wires the repository and the error handler.
 */
public class SubscriptionDetailPresenter extends BasePresenter<SubscriptionDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public SubscriptionDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubscriptionDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
