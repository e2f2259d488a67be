/*
 * Holds the OrderReceivedRepository model and the app's RxErrorHandler but sends no requests of
 * its own; onDestroy clears the handler after the base teardown.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.OrderReceivedRepository;

public class OrderReceivedPresenter extends BasePresenter<OrderReceivedRepository> {


    private RxErrorHandler mErrorHandler;


    public OrderReceivedPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderReceivedRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
