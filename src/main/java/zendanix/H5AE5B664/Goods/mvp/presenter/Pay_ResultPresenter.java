/*
 * Loads payment details for an order and the current user's info through Pay_ResultRepository, and
 * reports each result to the view by filling a Message and handing it to its target. Both requests
 * follow the same sequence. They subscribe on an io thread, retry through RetryWithDelay, and show
 * loading when subscribed. When the stream ends they hide loading and recycle the message.
 * payDetails answers with what 0 or -1, and user_info answers with what 4 or 5. onDestroy drops
 * the shared error handler.
 */
package zendanix.H5AE5B664.Goods.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.Goods.mvp.model.Pay_ResultRepository;
import zendanix.H5AE5B664.app.base.BaseResponse;

public class Pay_ResultPresenter extends BasePresenter<Pay_ResultRepository> {
    /**
     * Given to every ErrorHandleSubscriber so that failures also pass through the app-wide
     * handler; set in the constructor from the AppComponent and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public Pay_ResultPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(Pay_ResultRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }


    /**
     * Replies with what 0 and the response data on a true status, and otherwise with what -1 and
     * the server message in msg.str.
     */
    public void payDetails(Message msg,String orderId) {
        mModel.payDetails(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets BasePresenter cancel the request when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the spinner is hidden
                    // in every outcome.
                    msg.getTarget().hideLoading();
                    // Recycling is done here, once, because onNext and onError deliver through the
                    // Unrecycle variant, which leaves the message alive.
                    msg.recycle();

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // msg.str is not set on this path, so the view gets -1 with whatever str
                        // the message already holds.
                        msg.what = -1;
                        msg.handleMessageToTargetUnrecycle();

                    }
                });
    }


    public void user_info(Message msg) {
        mModel.user_info()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getStatus()) {
                            // Success carries both the response data and the server msg text.
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // A false status still forwards data and msg, using the same code 5
                            // that onError sends.
                            msg.what = 5;
                            msg.str = response.getMsg();
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = 5;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler that the subscribers were built with.
        this.mErrorHandler = null;

    }
}
