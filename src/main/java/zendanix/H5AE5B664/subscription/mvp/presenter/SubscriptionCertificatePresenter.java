/*
 * Loads one page of certificates and always answers the view, whatever the outcome. Every
 * response, true or false status, arrives as what 0 carrying its data. A stream error arrives as
 * what 1 after the shared RxErrorHandler has handled it. Loading is shown on subscription and
 * hidden when the stream ends, and the message is recycled only in doFinally.
 */
package zendanix.H5AE5B664.subscription.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.subscription.mvp.model.SubscriptionCertificateRepository;

public class SubscriptionCertificatePresenter extends BasePresenter<SubscriptionCertificateRepository> {
    private RxErrorHandler mErrorHandler;

    public SubscriptionCertificatePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubscriptionCertificateRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads one page of certificates; page and limit go to the repository unchanged.
     */
    public void getCertificationList(Message msg, int page, int limit) {
        // The network call runs on IO, loading is shown on the main thread, and one retry follows
        // two seconds after a failure before onError is reached.
        mModel.getCertificationList(page, limit)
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
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A false status is sent exactly like success, so the view cannot tell
                            // the two apart by msg.what; it must inspect obj, which may hold no
                            // usable list.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // obj is not set on this path, so the view should act on code 1 alone.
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
