/*
 * Submits a login password change with the current password, the new one and its repetition,
 * leaving all checks to the server. The request runs on io. Loading is shown on the main thread at
 * subscribe, and doFinally hides it and recycles the caller's Message after completion, error or
 * disposal. Transport errors reach only the shared error handler, so the view gets no code for
 * them.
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
import zendanix.H5AE5B664.mine.mvp.model.SetLoginPasswordRepository;

/**
 * Changes the login password. Success gives what 0; a refusal only toasts the server message.
 */
public class SetLoginPasswordPresenter extends BasePresenter<SetLoginPasswordRepository> {

    private RxErrorHandler mErrorHandler;

    public SetLoginPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetLoginPasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***修改登录密码*/
    public void editPwd(Message msg, String pwd, String newpwd, String repwd) {
        // This chain has no retryWhen, so a failed change request is not re-sent automatically.
        mModel.editPwd(pwd, newpwd, repwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets teardown cancel the request. The second
                    // subscribeOn puts showLoading on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading in every outcome; recycle comes last because it clears the
                    // target.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            // Only what is set; the reply's data is not passed to the view.
                            msg.what = 0;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down before the handler reference is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
