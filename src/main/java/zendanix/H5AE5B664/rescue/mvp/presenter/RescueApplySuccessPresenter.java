/*
 * Presenter for the application-success screen; it creates its repository and takes the shared
 * error handler but starts no requests, and on destroy it runs the base teardown and then drops
 * the handler reference.
 */
package zendanix.H5AE5B664.rescue.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.rescue.mvp.model.RescueApplySuccessRepository;

/**
 * 类描述:救助申请成功Presenter层
 */
public class RescueApplySuccessPresenter extends BasePresenter<RescueApplySuccessRepository> {
    private RxErrorHandler mErrorHandler;

    public RescueApplySuccessPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RescueApplySuccessRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
