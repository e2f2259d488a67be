/*
 * Presenter for the public farm screen that only gets its repository and error handler from the
 * app component. It defines no request methods, and onDestroy drops the handler reference after
 * the base teardown.
 */
package zendanix.H5AE5B664.subscription.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.subscription.mvp.model.PublicFarmRepository;

public class PublicFarmPresenter extends BasePresenter<PublicFarmRepository> {
    private RxErrorHandler mErrorHandler;

    public PublicFarmPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PublicFarmRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
