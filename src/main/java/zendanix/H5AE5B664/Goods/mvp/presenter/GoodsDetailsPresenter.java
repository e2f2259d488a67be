/*
 * Creates the goods-details repository and takes the shared error handler, but issues no requests
 * of its own. onDestroy only runs the base teardown and then drops the handler.
 */
package zendanix.H5AE5B664.Goods.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.Goods.mvp.model.GoodsDetailsRepository;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsRepository> {

    private RxErrorHandler mErrorHandler;

    public GoodsDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GoodsDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
