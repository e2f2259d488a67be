/*
 * Holds TradingMarketDetailRepository and the app's RxErrorHandler but makes no requests.
 * onDestroy runs BasePresenter's cleanup, then drops the handler.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.TradingMarketDetailRepository;

public class TradingMarketDetailPresenter extends BasePresenter<TradingMarketDetailRepository> {
    /**
     * Taken from the AppComponent at construction and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TradingMarketDetailPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TradingMarketDetailRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
