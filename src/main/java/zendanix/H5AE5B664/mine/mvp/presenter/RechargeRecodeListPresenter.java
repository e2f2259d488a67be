/*
 * Sets up the repository and the shared error handler for its screen but defines no requests.
 * onDestroy releases the handler after the base presenter's own teardown.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.RechargeRecodeListRepository;

public class RechargeRecodeListPresenter extends BasePresenter<RechargeRecodeListRepository> {

    private RxErrorHandler mErrorHandler;
    public RechargeRecodeListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RechargeRecodeListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
