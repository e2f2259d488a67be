/*
 * Presenter that only builds its repository and keeps an error handler; it issues no requests of
 * its own.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.AccountAndSaftRepository;

public class AccountAndSaftPresenter extends BasePresenter<AccountAndSaftRepository>{
    private RxErrorHandler mErrorHandler;
    /**
     * The repository is created by the AppComponent's repository manager and the RxErrorHandler is
     * kept for requests; onDestroy drops it.
     */
    public AccountAndSaftPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AccountAndSaftRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

}
