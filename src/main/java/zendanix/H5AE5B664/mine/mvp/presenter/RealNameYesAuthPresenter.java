/*
 * Holds the repository and the shared error handler for its screen but issues no requests. The
 * handler is taken at construction and released in onDestroy after the base teardown.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.RealNameYesAuthRepository;

public class RealNameYesAuthPresenter extends BasePresenter<RealNameYesAuthRepository> {

    private RxErrorHandler mErrorHandler;
    public RealNameYesAuthPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RealNameYesAuthRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
