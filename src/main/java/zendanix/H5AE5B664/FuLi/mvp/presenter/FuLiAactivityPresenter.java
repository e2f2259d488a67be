/*
 * Presenter for the FuLi screen. Its constructor asks the app component's repository manager for
 * the screen's repository and takes the shared RxErrorHandler; onDestroy runs the base teardown
 * before it drops that handler.
 */
package zendanix.H5AE5B664.FuLi.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.FuLi.mvp.model.FuLiAactivityRepository;

public class FuLiAactivityPresenter extends BasePresenter<FuLiAactivityRepository> {
    private RxErrorHandler mErrorHandler;

    public FuLiAactivityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FuLiAactivityRepository .class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
