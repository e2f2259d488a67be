/*
 * Fetches a TradingTwoEntity list for a price and type, places buy orders and grabs orders through
 * TradingMarketDetailListRepository. Every call runs the request on an io thread and shows loading
 * on the main thread at subscription. Results are handled on the main thread, then doFinally hides
 * loading and recycles the message. Only a loaded list (what 0) or a granted grab (what 3) reaches
 * the view. Refusals become toasts of the server message, and request failures go to the
 * RxErrorHandler alone.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.TradingMarketDetailListRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingTwoEntity;

public class TradingMarketDetailListPresenter extends BasePresenter<TradingMarketDetailListRepository> {
    /**
     * Shared by every subscriber in this presenter and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TradingMarketDetailListPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TradingMarketDetailListRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * price is sent as a string and type as an int, both unchanged.
     */
    public void tradingTwoList(Message msg, String price, int type) {
        mModel.tradingTwoList(price, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) that follows,
                    // while the request itself still runs on io; addDispose ties the subscription
                    // to the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Placed after observeOn, so it runs once on the main thread whether the
                    // stream completes or fails; the message is recycled only here.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TradingTwoEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TradingTwoEntity>> listBaseResponse) {
                        // Success sends code 0 with the list in obj. With status false the server
                        // text is toasted and the view gets no message.
                        if (listBaseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = listBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the RxErrorHandler and doFinally react; no code is sent
                        // to the view.
                        super.onError(t);
                    }
                });
    }

    /**
     * All four values, including the password, are passed as strings. Whatever status comes back,
     * the only outcome is a toast of the server message, so nothing is delivered to the view
     * through message.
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
                    // hideLoading runs here on every path, because onNext never sends message to
                    // the view.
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
                        super.onError(t);
                    }
                });
    }

    /**
     * number and type are ints and orderId stays a string, as the repository expects.
     */
    public void tradingMarketGrab(Message msg, int number, int type, String orderId) {
        mModel.tradingMarketGrab(number, type, orderId)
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
                    public void onNext(BaseResponse tradingDetailEntity) {
                        // A granted grab sends code 3 with no obj set; a refused one is only
                        // toasted.
                        if (tradingDetailEntity.getStatus()) {
                            msg.what = 3;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(tradingDetailEntity.getMsg());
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
        // The handler is released after BasePresenter's own cleanup.
        this.mErrorHandler = null;
    }
}
