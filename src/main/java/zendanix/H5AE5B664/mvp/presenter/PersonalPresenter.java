/*
 * Runs the personal-centre requests and reports their results to the view. Each method takes a
 * Message from the view and subscribes to a repository call, with the network work on the io
 * scheduler and the result handled on the main thread. Loading is shown on subscribe and hidden on
 * termination, and the same Message is reused to carry the result back. Every subscription is
 * registered through addDispose, and errors go to the shared RxErrorHandler.
 */
package zendanix.H5AE5B664.mvp.presenter;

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
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mvp.model.PersonalRepository;

/**
 * Presenter of the personal centre. Codes sent to the view: uploadPic 0 (obj UploadEntity),
 * userHeaderImg 1, user_info 2 (obj the profile String). A failed status only shows the server
 * message as a toast.
 */
public class PersonalPresenter extends BasePresenter<PersonalRepository> {
    /**
     * Comes from the AppComponent and is passed to every ErrorHandleSubscriber. It is set to null
     * in onDestroy, so no request should start after that.
     */
    private RxErrorHandler mErrorHandler;

    public PersonalPresenter(AppComponent appComponent) {
        // The repository built here becomes mModel in BasePresenter. Every request method below
        // reads it.
        super(appComponent.repositoryManager().createRepository(PersonalRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 上传头像
     */
    public void uploadPic(Message msg, String path) {
        // The first subscribeOn(io) decides where the upload runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, so showLoading touches
        // the view on the main thread.
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets BasePresenter cancel the request when the
                    // presenter is torn down.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or dispose alike, so the loading indicator is hidden
                    // once the request ends, however it ends.
                    msg.getTarget().hideLoading();
                    // The Message is recycled here, at the end. That is why onNext delivers it
                    // with handleMessageToTargetUnrecycle: recycling it there as well would return
                    // it to the pool twice.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadEntity> response) {
                        // A false status sends nothing to the view. Only the toast appears, and
                        // the view keeps its previous state.
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the error to ErrorHandleSubscriber, which passes it on to
                        // mErrorHandler. No code is sent to the view on failure.
                        super.onError(t);
                    }
                });
    }

    /**
     * 修改头像
     */
    public void userHeaderImg(Message msg, String img) {
        mModel.userHeaderImg(img)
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
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            // Uses code 1 with whatever data the reply holds, which may be null,
                            // since the raw BaseResponse type is not parameterised.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取个人信息
     */
    public void user_info(Message msg) {
        // This is the only request that is retried. RetryWithDelay(1, 2) resubscribes once, two
        // seconds after the first failure, before the error reaches the subscriber.
        mModel.user_info()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getStatus()) {
                            msg.what = 2;
                            msg.obj = response.getData();
                            // Unlike the other two methods, this one also passes the server
                            // message to the view in msg.str, beside the profile String in
                            // msg.obj.
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass has disposed the subscriptions, so no pending callback
        // still needs it.
        this.mErrorHandler = null;
    }
}
