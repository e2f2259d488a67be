/*
 * Drives the rescue application form: uploading a picture and then submitting the filled-in form,
 * each through the repository and reported back via the supplied Message. Both calls run the
 * request on an io thread, show loading on subscribe from the main thread and handle results on
 * the main thread. In doFinally they hide loading and recycle the message, whether the stream
 * succeeds, fails or is disposed. The view tells results apart by what: 0 carries the UploadEntity
 * and 1 marks a successful submission.
 */
package zendanix.H5AE5B664.rescue.mvp.presenter;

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
import zendanix.H5AE5B664.rescue.mvp.model.RescueApplyRepository;

public class RescueApplyPresenter extends BasePresenter<RescueApplyRepository> {
    /**
     * Taken from the AppComponent and passed to each ErrorHandleSubscriber; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RescueApplyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RescueApplyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * API - 图片上传
     *
     * @param msg
     */
    public void uploadPic(Message msg, String path) {
        // Unlike the submission, no retryWhen is applied here, so a failed upload goes straight to
        // onError.
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because the later subscribeOn(mainThread) sits
                    // below doOnSubscribe, while the upload itself stays on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//隐藏进度条
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadEntity> baseResponse) {
                        if (baseResponse.getStatus()) {
                            // The uploaded image data goes to the view in obj; the message is left
                            // unrecycled here because doFinally recycles it.
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A false status only toasts the server message, so the view sees
                            // loading end without any what code.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the shared handler only; nothing is sent to the view.
                        super.onError(e);
                    }
                });
    }

    /**
     * API - 救助申请提交
     *
     * @param msg
     */
    public void resuceSubmit(Message msg,
                             String name,
                             String phone,
                             String sex,
                             String idnumber,
                             String usertime,
                             String illness_text,
                             String illness_img) {
        // An error triggers no retry, so the same submission is never sent a second time.
        // Success sends what 1 with no obj; a false status sends nothing to the target.
        mModel.resuceSubmit(name, phone, sex, idnumber, usertime, illness_text, illness_img)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable ties this submission to the presenter's other
                    // subscriptions, so it is disposed with them.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//隐藏进度条
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base class teardown so a destroyed presenter no longer keeps the
        // app-wide handler.
        this.mErrorHandler = null;
    }
}
