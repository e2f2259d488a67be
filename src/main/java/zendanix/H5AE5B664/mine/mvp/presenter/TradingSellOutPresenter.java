package zendanix.H5AE5B664.mine.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.mine.mvp.model.TradingSellOutRepository;

/**
 * Holds only the repository and the error handler. It starts no requests and never posts a Message
 * to the view.
 */
public class TradingSellOutPresenter extends BasePresenter<TradingSellOutRepository> {
    private RxErrorHandler mErrorHandler;

    public TradingSellOutPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TradingSellOutRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
