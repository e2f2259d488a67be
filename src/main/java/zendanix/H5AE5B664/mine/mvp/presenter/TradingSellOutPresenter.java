/*
 * Loads the sell-out order lists through TradingSellOutRepository and reports them to the view,
 * typed as the same TradingPurchaseEntity the purchase presenter uses. The request runs on an io
 * thread, and loading is shown on the main thread at subscription. Results are handled on the main
 * thread, and doFinally hides loading and recycles the message once the view has been told.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.TradingSellOutRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;

/**
 * Reports to the view as Message.what: 0 with the order lists in obj, 1 when they cannot be
 * loaded.
 */
public class TradingSellOutPresenter extends BasePresenter<TradingSellOutRepository> {
    /**
     * Passed to the subscriber so failures go through the app-wide handler; set to null in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TradingSellOutPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TradingSellOutRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Server failure and network error both send code 1.
     */
    public void tradingSellOutList(Message msg) {
        mModel.tradingSellOutList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this block run on the main thread,
                    // so showLoading can touch the view; addDispose ties the subscription to the
                    // presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Placed after observeOn, so it runs on the main thread once, after the
                    // message has been delivered.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TradingPurchaseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TradingPurchaseEntity> response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The RxErrorHandler sees the throwable before the view gets its code.
                        super.onError(t);
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped after BasePresenter's cleanup.
        this.mErrorHandler = null;
    }
}
