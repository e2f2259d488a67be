/*
 * Runs the two account requests of RegistAccRepository for a screen and reports the outcome
 * through the framework Message aimed at that screen. Both public methods pass their Observable
 * and a fallback error text to request. request runs the call on an IO thread and keeps the
 * target's loading indicator up while it runs. It recycles the Message once the stream ends, after
 * the target has handled it.
 */
package zendanix.H5AE5B664.Regist.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.Regist.mvp.model.RegistAccRepository;

/**
 * Codes sent to the view, for register and find_password alike: 0 on success (obj carries the
 * data: the new token for register), 1 on a refusal or a thrown error with the message in str.
 */
public class RegistAccPresenter extends BasePresenter<RegistAccRepository> {
    private RxErrorHandler mErrorHandler;

    public RegistAccPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RegistAccRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void register(Message msg, String ivCode, String phone, String pw, String paypw, String account) {
        request(msg, mModel.register(ivCode, phone, pw, paypw, account), "注册失败");
    }

    public void find_password(Message msg, String phone, String pw) {
        request(msg, mModel.find_password(phone, pw), "修改失败");
    }

    /**
     * errorText is the text sent with code 1 when the stream fails, as opposed to a server
     * refusal, which sends the server's msg. handleMessageToTargetUnrecycle leaves the Message
     * intact so doFinally can still reach its target and recycle it afterwards.
     */
    private <T> void request(Message msg, Observable<BaseResponse<T>> call, String errorText) {
        call.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter's onDestroy cancel a request
                    // that is still running.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                        } else {
                            msg.what = 1;
                            msg.str = response.getMsg();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler processes the error first; the screen then gets only
                        // the fixed errorText.
                        super.onError(t);
                        msg.what = 1;
                        msg.str = errorText;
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
