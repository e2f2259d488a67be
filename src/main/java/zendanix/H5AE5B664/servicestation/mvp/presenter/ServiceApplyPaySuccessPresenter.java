/*
 * Presenter for the pay-success screen. It takes its repository and the app's RxErrorHandler from
 * the AppComponent, starts no requests of its own, and on destroy releases the handler after the
 * base cleanup.
 */
package zendanix.H5AE5B664.servicestation.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.servicestation.mvp.model.ServiceApplyPaySuccessRepository;

public class ServiceApplyPaySuccessPresenter extends BasePresenter<ServiceApplyPaySuccessRepository> {
    private RxErrorHandler mErrorHandler;

    public ServiceApplyPaySuccessPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ServiceApplyPaySuccessRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
