/*
 * Builds its repository through the app component's repository manager and holds the shared error
 * handler until onDestroy clears it. It adds nothing beyond construction and teardown.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.CustomerServiceRepository;

/**
 * Holds only the repository and the shared error handler; the customer-service screen sends no
 * request.
 */
public class CustomerServicePresenter extends BasePresenter<CustomerServiceRepository> {

    private RxErrorHandler mErrorHandler;

    public CustomerServicePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CustomerServiceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
