/*
 * Loads the volunteer's electronic certificate through the repository and hands it to the view
 * through the Message passed in. The request runs on the io scheduler with one delayed retry and
 * shows the loading indicator while it runs. Results are delivered on the main thread. Whatever
 * the outcome, the finally step hides the loading and recycles the message, so each Message serves
 * one call only.
 */
package zendanix.H5AE5B664.volunteer.mvp.presenter;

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
import zendanix.H5AE5B664.volunteer.mvp.model.SeeElectronicsCertificateRepository;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.ElectronicsCertificateEntity;

/**
 * Describe: 查看电子证书. Success gives what 0 with the certificate; a refusal only toasts.
 */
public class SeeElectronicsCertificatePresenter extends BasePresenter<SeeElectronicsCertificateRepository> {

    /**
     * Taken from the AppComponent and given to each subscriber, so failed requests go to the
     * app-wide handler; it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SeeElectronicsCertificatePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SeeElectronicsCertificateRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 电子证书
     */
    public void getElectronicsVolunteer(Message msg) {
        // RetryWithDelay(1, 2) resubscribes once after a two-second delay, so a failing request is
        // tried twice before its error reaches the handler.
        mModel.getElectronicsVolunteer()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter dispose the request when it is
                    // destroyed. showLoading may touch views here because the later
                    // subscribeOn(mainThread) puts the subscription, and so this callback, on the
                    // main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ElectronicsCertificateEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ElectronicsCertificateEntity> response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // Sends without recycling, because doFinally recycles the message once
                            // the stream ends.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A refusal sends no what code, so the view only sees the loading
                            // indicator close.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
