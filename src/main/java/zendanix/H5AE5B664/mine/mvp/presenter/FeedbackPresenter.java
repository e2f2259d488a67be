/*
 * Sends a user feedback submission and a feedback image upload through FeedbackRepository, and
 * reports the results to the view through the framework Message the caller passes in. Both methods
 * follow one pattern: the request runs on an io thread, the loading indicator is shown when the
 * subscription starts and hidden in doFinally, and the response is handled on the main thread. A
 * successful submission is dispatched with what 0 and the response data. A successful upload is
 * dispatched with what 2 and the returned URL. A false status only shows a toast and is never
 * dispatched, and a thrown error goes to the shared RxErrorHandler.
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
import zendanix.H5AE5B664.mine.mvp.model.FeedbackRepository;

public class FeedbackPresenter extends BasePresenter<FeedbackRepository> {

    /**
     * Shared error handler from the app component; every ErrorHandleSubscriber here is built with
     * it, and onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public FeedbackPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FeedbackRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userFeedback(Message msg, String sjType, String title, String
        content, String url, String type, String phone) {
        // All six strings go to the repository unchanged. The first subscribeOn puts the network
        // call on an io thread. The later subscribeOn(mainThread) only moves the doOnSubscribe
        // callback, so showLoading runs on the main thread.
        mModel.userFeedback(sjType, title, content, url, type, phone)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
                // Hands the subscription to the base presenter so it is tracked with the
                // presenter's other subscriptions.
                addDispose(disposable);
                msg.getTarget().showLoading();
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                msg.getTarget().hideLoading();
                // doFinally runs after success, error or dispose, so msg is recycled once here;
                // that is why the dispatches inside onNext use the non-recycling call.
                msg.recycle();
            })
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // The server message is toasted on both branches; only a true status also
                    // reaches the view.
                    if (baseResponse.getStatus()) {
                        ToastUtils.showShort(baseResponse.getMsg());
                        msg.what = 0;
                        msg.obj = baseResponse.getData();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The throwable goes to the shared handler only; the view gets no code and
                    // sees just hideLoading.
                    super.onError(throwable);
                }
            });
    }

    public void uploadFeedbackPic(Message msg, String path, int sjType) {
        mModel.uploadFeedbackPic(path, sjType)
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
                public void onNext(BaseResponse baseResponse) {
                    if (baseResponse.getStatus()) {
                        msg.what = 2;
                        // msg carries only the URL, not sjType.
                        msg.obj=baseResponse.getUrl();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
