/*
 * Loads the partner application records and answers the view once the request ends. Success sends
 * one message, and so do a refusal and a transport error. Loading is shown on the main thread when
 * the request starts and hidden in doFinally, which then recycles the message.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.PartnerListRepository;

/**
 * Loads the user's partner applications: what 0 with the raw list in obj, what 1 on any failure.
 */
public class PartnerListPresenter extends BasePresenter<PartnerListRepository> {

    private RxErrorHandler mErrorHandler;

    public PartnerListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PartnerListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***合伙人申请记录*/
    public void getPartnerList(Message msg) {
        // A failed request gets one retry after a 2-second delay; only then does onError run.
        mModel.getPartnerList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal. hideLoading comes before recycle
                    // because recycle clears the target.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 0;
                            // The data is passed unconverted, so the view must cast or parse it
                            // itself.
                            msg.obj = baseResponse.getData();
                        } else {
                            // A refusal carries no server text and no toast; the view only learns
                            // that the load failed.
                            msg.what = 1;
                        }
                        // One send covers both branches. The message is not recycled here because
                        // doFinally still needs it.
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the shared handler reacts, what 1 reaches the view even for
                        // network errors, so failure looks the same as a refusal.
                        super.onError(t);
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
