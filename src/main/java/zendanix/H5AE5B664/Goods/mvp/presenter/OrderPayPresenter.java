/*
 * Handles the payment screen's three requests: payment types, balance payment and payment status.
 * Each request reports through the Message it is given. Every method follows the same chain: the
 * request runs on an io thread, loading is shown on the main thread at subscribe, the result
 * becomes a what code with data or a message, and then loading is hidden and the Message recycled
 * in doFinally. The codes are payType 0/-1, balancePay 1/-2 and isPaySucc 2/-3, so one handler on
 * the target can tell them apart. payType and balancePay retry once after two seconds; isPaySucc
 * is sent once.
 */
package zendanix.H5AE5B664.Goods.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.Goods.mvp.model.OrderPayRepository;
import zendanix.H5AE5B664.app.base.BaseResponse;

public class OrderPayPresenter extends BasePresenter<OrderPayRepository> {

    /**
     * Given to each ErrorHandleSubscriber so that failures pass through the shared handler before
     * the what code is set. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OrderPayPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderPayRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Success reports 0 with the payment type data in obj. A false status or a thrown error
     * reports -1 with the message in str.
     */
    public void payType(Message msg) {
        // The first subscribeOn makes the request run on an io thread. The second only moves
        // doOnSubscribe, and with it showLoading, onto the main thread.
        mModel
                .payType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            // addDispose hands the subscription to the presenter so that its
                            // teardown can dispose it.
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            // doFinally runs after onNext or onError and also on dispose, so
                            // loading is hidden in every case. Recycling here is why delivery uses
                            // the Unrecycle call.
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -1;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Requests balancePay with password. On an error the request is sent once more after 2 seconds,
     * so the call can reach the server twice. Success is 1, and failure is -2 with the server or
     * throwable message.
     */
    public void balancePay(Message msg, String password) {
        mModel
                .balancePay(password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            // A false status uses -2, the same code as a thrown error, so the
                            // target sees a single failure case.
                            msg.what = -2;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -2;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * The map goes to the repository as given. Success is 2 with the status data in obj. Failure
     * is -3 rather than -2, because balancePay already uses -2.
     */
    public void isPaySucc(Message msg, Map<String,Object> map) {
        // RetryWithDelay(0, 2) turns retry off, so a single failed status check goes straight to
        // -3.
        mModel
                .isPaySucc(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -3;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -3;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after the base teardown. Methods called after this would pass null
        // to their subscribers.
        this.mErrorHandler = null;
    }
}
