/*
 * Holds a MyConventionRepository obtained from the app component's repository manager, together
 * with the shared error handler. It releases the handler after the base teardown in onDestroy and
 * starts no requests of its own.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.MyConventionRepository;

public class MyConventionPresenter extends BasePresenter<MyConventionRepository> {

    private RxErrorHandler mErrorHandler;

    public MyConventionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyConventionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
