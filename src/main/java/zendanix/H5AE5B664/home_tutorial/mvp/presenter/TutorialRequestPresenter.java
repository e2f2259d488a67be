/*
 * Gives the tutorial presenters one way to run a server call and hand the reply to the view
 * through the framework's Message. request makes the call on an IO thread and shows the view's
 * loading state while it runs. It then sets what, obj and str on the message and delivers it to
 * the message's target. Hiding the loading state and recycling the message come last, whatever the
 * outcome. Subscriptions go to the base presenter through addDispose.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;

/** The request helper the tutorial presenters share. */
abstract class TutorialRequestPresenter<M extends IModel> extends BasePresenter<M> {
    private RxErrorHandler mErrorHandler;

    TutorialRequestPresenter(M model, AppComponent appComponent) {
        super(model);
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /** Runs one request: okWhat with the data in obj on success, failWhat on a refusal or error. */
    protected <T> void request(Message msg, Observable<BaseResponse<T>> call, int okWhat, int failWhat) {
        call.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Recycling waits until the message has been delivered with the unrecycling
                    // variant, so the view reads what, obj and str before they are cleared.
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<T> response) {
                // When getStatus is false, the server turned the request down: failWhat goes out
                // with no obj, but with the server's message in str.
                if (response.getStatus()) {
                    msg.what = okWhat;
                    msg.obj = response.getData();
                } else {
                    msg.what = failWhat;
                }
                msg.str = response.getMsg();
                msg.handleMessageToTargetUnrecycle();
            }

            @Override
            public void onError(Throwable t) {
                // The parent passes the error to the shared RxErrorHandler; no str is set here, so
                // the view gets failWhat without server text.
                super.onError(t);
                msg.what = failWhat;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the presenter keeps no reference to the app-wide error handler.
        this.mErrorHandler = null;
    }
}
