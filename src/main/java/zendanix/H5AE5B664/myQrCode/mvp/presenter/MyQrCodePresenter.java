/*
 * Presenter with no requests: the constructor fetches a MyQrCodeRepository and the RxErrorHandler
 * from the AppComponent, and onDestroy runs the base cleanup before dropping the handler.
 */
package zendanix.H5AE5B664.myQrCode.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.myQrCode.mvp.model.MyQrCodeRepository;

public class MyQrCodePresenter extends BasePresenter<MyQrCodeRepository> {
    private RxErrorHandler mErrorHandler;

    public MyQrCodePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyQrCodeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
