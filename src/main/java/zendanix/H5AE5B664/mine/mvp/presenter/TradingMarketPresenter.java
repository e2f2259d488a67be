/*
 * Loads the trading market summary and places buy orders through TradingMarketRepository. Both
 * methods run the request on an io thread and show loading on the main thread when subscribed.
 * Results are handled on the main thread, then doFinally hides loading and recycles the message.
 * Only a loaded summary reaches the view, as Message.what 0 with the TradingMarketEntity in obj.
 * Anything else ends as a toast or in the RxErrorHandler.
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
import zendanix.H5AE5B664.mine.mvp.model.TradingMarketRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;

public class TradingMarketPresenter extends BasePresenter<TradingMarketRepository> {
    /**
     * Given to each ErrorHandleSubscriber so failures use the app-wide handling; cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TradingMarketPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TradingMarketRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Sends no parameters; the result is judged by the payload alone.
     */
    public void tradingMarket(Message msg) {
        mModel.tradingMarket()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) after this block makes showLoading run on the
                    // main thread, while the request stays on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs once on the main thread after completion or error; recycling happens
                    // only here, after any delivery.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TradingMarketEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TradingMarketEntity> tradingMarketEntityBaseResponse) {
                        // The decision uses the isStatus flag inside the returned entity, not the
                        // response's own status, so the payload must be present for onNext to
                        // finish.
                        if (tradingMarketEntityBaseResponse.getData().isStatus()) {
                            msg.what = 0;
                            msg.obj = tradingMarketEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A false flag only toasts the response message; the view gets no
                            // code.
                            ToastUtils.showShort(tradingMarketEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * number, price, type and password pass through as strings. Either status only toasts the
     * server message, so the view is never told the result through message.
     */
    public void tradingBuyOrder(Message message, String number, String price, String type, String password) {
        mModel.tradingBuyOrder(number, price, type, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures reach only the RxErrorHandler; doFinally still hides loading.
                        super.onError(t);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler after BasePresenter's cleanup.
        this.mErrorHandler = null;
    }
}
