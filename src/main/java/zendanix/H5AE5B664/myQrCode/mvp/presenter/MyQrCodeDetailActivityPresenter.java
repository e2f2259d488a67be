/*
 * Presenter that takes its repository and RxErrorHandler from the AppComponent and defines no
 * requests of its own; the detail activity uses MyQrCodeListPresenter instead. On destroy it lets
 * the base presenter clean up, then drops the error handler.
 */
package zendanix.H5AE5B664.myQrCode.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.myQrCode.mvp.model.MyQrCodeDetailActivityRepository;

public class MyQrCodeDetailActivityPresenter extends BasePresenter<MyQrCodeDetailActivityRepository> {
    private RxErrorHandler mErrorHandler;

    public MyQrCodeDetailActivityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyQrCodeDetailActivityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
