/*
 * Holds a MyFootprintRepository obtained from the app component's repository manager, together
 * with the shared error handler. It drops the handler after the base teardown in onDestroy and
 * issues no requests itself.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.MyFootprintRepository;

public class MyFootprintPresenter extends BasePresenter<MyFootprintRepository> {

    private RxErrorHandler mErrorHandler;

    public MyFootprintPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyFootprintRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
