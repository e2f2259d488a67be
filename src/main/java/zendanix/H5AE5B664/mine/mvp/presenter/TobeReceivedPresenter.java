/*
 * Confirms orders and loads a page of orders through TobeReceivedRepository, and reports back
 * through the art Message the caller passes in. Both methods build the same pipeline. The request
 * runs on an io thread, and loading is shown on the main thread when the subscription starts.
 * Results are handled on the main thread, and doFinally hides loading and recycles the message.
 * The view reads Message.what: 0 with an OrderListEntity in obj, 1 with error text in str, or 2
 * after a confirmed order.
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
import zendanix.H5AE5B664.mine.mvp.model.TobeReceivedRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;

public class TobeReceivedPresenter extends BasePresenter<TobeReceivedRepository> {
    /**
     * Taken from the same AppComponent as the repository and handed to every subscriber, so
     * failures go through the app-wide error handling; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TobeReceivedPresenter(AppComponent repositoryManager) {
        // The repository must come from the component inside the super call, because super has to
        // run before the handler field can be assigned.
        super(repositoryManager.repositoryManager().createRepository(TobeReceivedRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * page, limit and status go to the repository unchanged; no range or zero check is made here.
     */
    public void getOrdersList(Message msg, int page, int limit, int status) {
        mModel.getOrdersList(page,limit,status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) below makes this block run on the main thread,
                    // so showLoading touches the view safely; the subscribeOn(io) above still
                    // decides where the request runs. addDispose registers the subscription with
                    // the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally sits after observeOn, so it runs once on the main thread after
                    // either completion or onError. The message is recycled only here, which is
                    // why delivery uses the unrecycle variant.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderListEntity> responseBody) {
                        // A false status is still a normal response, so the server text goes into
                        // str with code 1, the same code a network failure sends.
                        if (responseBody.getStatus()) {
                            msg.what = 0;
                            msg.obj = responseBody.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.str = responseBody.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to the RxErrorHandler first, then the view gets code
                        // 1 with the exception text, which can be null.
                        super.onError(t);
                        msg.what = 1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }
    /**
     * On success the server message is toasted and code 2 is sent with whatever data came back; a
     * refused confirmation only shows the toast and sends nothing to the view.
     */
    public void orderConfirm(Message msg, String orderId) {
        mModel.orderConfirm(orderId)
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
                    public void onNext(BaseResponse responseBody) {
                        if (responseBody.getStatus()) {
                            ToastUtils.showShort(responseBody.getMsg());
                            msg.what = 2;
                            msg.obj = responseBody.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(responseBody.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reach only the RxErrorHandler; the view gets no message, though
                        // doFinally still hides loading.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BasePresenter's cleanup runs first, then the handler reference is dropped.
        this.mErrorHandler = null;
    }
}
