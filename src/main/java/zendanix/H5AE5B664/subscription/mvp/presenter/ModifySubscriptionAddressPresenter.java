/*
 * Presenter for the subscription address-modify screen that only gets its repository and error
 * handler from the app component. It defines no request methods, and onDestroy releases the
 * handler after the base class's teardown.
 */
package zendanix.H5AE5B664.subscription.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.subscription.mvp.model.ModifySubscriptionAddressRepository;

public class ModifySubscriptionAddressPresenter extends BasePresenter<ModifySubscriptionAddressRepository> {
    private RxErrorHandler mErrorHandler;

    public ModifySubscriptionAddressPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ModifySubscriptionAddressRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
