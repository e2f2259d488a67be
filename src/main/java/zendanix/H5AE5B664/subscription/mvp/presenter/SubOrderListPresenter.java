/*
 * Confirms subscription orders and loads the subscription order list, reporting each result to the
 * view through a caller-supplied Message. getSubOrderList answers with code 0 and the untyped
 * response data on success, and with code 1 on either a false status or a request error.
 * subconfirm answers with code 2 only on success and otherwise just shows the server message. Both
 * calls run on io, retry once after a delay, toggle loading on the main thread and recycle the
 * Message in doFinally.
 */
package zendanix.H5AE5B664.subscription.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.subscription.mvp.model.SubOrderListRepository;

public class SubOrderListPresenter extends BasePresenter<SubOrderListRepository> {
    private RxErrorHandler mErrorHandler;

    public SubOrderListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubOrderListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Confirms the order with this id. Code 2 carries no payload, so the view is not told which
     * order was confirmed.
     */
    public void subconfirm(Message msg,String orderId) {
        mModel.subconfirm(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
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
                    public void onNext(BaseResponse response) {
                        //请求成功
                        if (response.getStatus()) {
                            msg.what = 2;
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // A rejection only shows a toast and sends nothing to the view.
                            ToastUtils.showShort(response.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });
    }

    /**
     * Requests the order list for piId. The response is a raw BaseResponse, so msg.obj is untyped
     * and the view has to cast it.
     */
    public void getSubOrderList(Message msg, String piId) {
        mModel.getSubOrderList(piId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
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
                    public void onNext(BaseResponse response) {
                        //请求成功
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // Code 1 goes out before the toast. The view learns of the failure,
                            // but the server message is only shown, never passed along in the
                            // Message.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                            ToastUtils.showShort(response.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request error also produces code 1 with no text. The details reach
                        // only mErrorHandler, through super.onError.
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
