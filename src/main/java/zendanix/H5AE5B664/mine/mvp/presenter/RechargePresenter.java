package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.RechargeRepository;

public class RechargePresenter extends BasePresenter<RechargeRepository> {

    private RxErrorHandler mErrorHandler;
    public RechargePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RechargeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }



    /**
     * onDestroy nulls the error handler, so requests must not be started on this presenter after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
