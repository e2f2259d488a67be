/*
 * Loads the purchase order lists and revokes orders through TradingPurchaseRepository. Both calls
 * run the request on an io thread and show loading on the main thread when subscribed. Results are
 * handled on the main thread, then doFinally hides loading and recycles the message. The view gets
 * Message.what 0 with a TradingPurchaseEntity, or 1 when the lists cannot be had, whether the
 * server refused or the request failed. It gets 2 after a revoke succeeds.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.TradingPurchaseRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;

public class TradingPurchasePresenter extends BasePresenter<TradingPurchaseRepository> {
    /**
     * Used by every subscriber here and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TradingPurchasePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TradingPurchaseRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    public void tradingMarketOneList(Message msg) {
        mModel.tradingMarketOneList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the following subscribeOn(mainThread);
                    // the request itself still runs on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // After observeOn, so it runs once on the main thread; the message is recycled
                    // here, after onNext or onError has used it.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TradingPurchaseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TradingPurchaseEntity> tradingPurchaseEntityBaseResponse) {
                        // Code 0 carries the entity in obj; a false status sends code 1 with no
                        // text, so the view cannot tell a refusal from a failure.
                        if (tradingPurchaseEntityBaseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = tradingPurchaseEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The throwable goes to the RxErrorHandler, then the view gets the same
                        // code 1 as a refused request.
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * order_id and type go to the repository unchanged. A refused revoke shows a toast built from
     * getMessage, and errors reach only the RxErrorHandler.
     */
    public void tradingRevoke(Message msg, String order_id, int type) {
        mModel.tradingRevoke(order_id, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse tradingSellOutEntityBaseResponse) {
                        if (tradingSellOutEntityBaseResponse.getStatus()) {
                            // Code 2 carries no obj; only success reaches the view.
                            msg.what = 2;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(tradingSellOutEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after BasePresenter's own cleanup.
        this.mErrorHandler = null;
    }
}
