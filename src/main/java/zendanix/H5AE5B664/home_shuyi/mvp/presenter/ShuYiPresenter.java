/*
 * Presenter with no requests of its own: it builds a ShuYiRepository through the app component's
 * repository manager and keeps the shared RxErrorHandler, which onDestroy drops after the base
 * cleanup.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.home_shuyi.mvp.model.ShuYiRepository;

public class ShuYiPresenter extends BasePresenter<ShuYiRepository> {
    private RxErrorHandler mErrorHandler;

    public ShuYiPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShuYiRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
