/*
 * Runs the two login requests of the login screen through LoginRepository and reports each outcome
 * to the view as a Message code. Both methods build the same chain: the request runs on an IO
 * thread and is retried once after a delay. Loading is shown on subscribe and hidden when the
 * stream ends, and results arrive on the main thread. The Message passed in carries the reply and
 * is recycled in doFinally, so a caller hands over a fresh Message for each call and leaves it
 * alone afterwards.
 */
package zendanix.H5AE5B664.login.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.login.mvp.model.LoginRepository;

/**
 * Codes sent to the view: login_app 0 with the token in obj, -1 with the server's message in str
 * (a thrown error sends -1 with "登录失败"); wx_login 1 with the data map in obj, -2 with the
 * message in str.
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    /**
     * Taken from the app component and handed to each ErrorHandleSubscriber, whose onError reports
     * the failure before the code here sends its own fallback code; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void login_app(Message msg, String account, String password) {
        mModel.login_app(account, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter dispose the request with its
                    // other subscriptions. Because retryWhen sits above this step, a retry
                    // resubscribes only the request, so loading is shown once.
                    addDispose(disposable);
                    // The later subscribeOn(mainThread) makes this subscribe step, and so
                    // showLoading, run on the main thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Runs after onNext or onError has handled the message, which is why the reply
                    // goes out with handleMessageToTargetUnrecycle and the Message is recycled
                    // only here at the end.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A false status is a refusal from the server, not an error: a wrong
                        // password, for example, gives what -1 with the server's own text rather
                        // than the fixed 登录失败.
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMsg();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler report the error first; the view
                        // then still gets what -1, the same code as a refused login.
                        super.onError(t);
                        msg.what = -1;
                        msg.str = "登录失败";
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Same chain as login_app, with the WeChat authorization code as input and codes 1 and -2.
     */
    public void wx_login(Message msg, String code) {
        mModel.wx_login(code)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        // On success obj holds the reply map as the server sent it; no keys are
                        // checked here.
                        if (response.getStatus()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                        } else {
                            msg.what = -2;
                            msg.str = response.getMsg();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -2;
                        msg.str = "微信登录失败";
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy so the presenter no longer holds the app-wide handler.
        this.mErrorHandler = null;
    }
}
