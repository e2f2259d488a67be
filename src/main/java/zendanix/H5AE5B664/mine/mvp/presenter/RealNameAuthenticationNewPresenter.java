/*
 * Drives two requests: uploading a picture file, and submitting a volunteer application built from
 * name, sex, id number, the front and back picture strings and autograph. Each request runs on an
 * IO thread and shows loading on subscribe. When the stream ends it hides loading and recycles the
 * Message on the main thread. Only successes reach the view: an upload reports code 0 or 1
 * depending on idType, and the application reports code 2. Refusals are only toasted, and errors
 * go only to the shared handler.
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
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.RealNameAuthenticationNewRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class RealNameAuthenticationNewPresenter extends BasePresenter<RealNameAuthenticationNewRepository> {

    private RxErrorHandler mErrorHandler;
    public RealNameAuthenticationNewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RealNameAuthenticationNewRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
    上传图片*/
    public void uploadPic(Message msg, String filePath, int idType){
        // idType is not sent with the upload; it only picks the code delivered back.
        mModel.uploadPic(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) further down makes this showLoading call run on
                    // the main thread. The upload itself stays on the IO scheduler.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {


                    @Override
                    public void onNext(BaseResponse<UploadEntity> pEntityBaseResponse) {
                        if(pEntityBaseResponse.getStatus()){
                            // idType 1 gives code 0 and any other value gives code 1. For example,
                            // idType 2 delivers code 1 with the UploadEntity in obj.
                            if(idType==1){
                                msg.what=0;
                            }else {
                                msg.what=1;
                            }
                            msg.obj=pEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // No message is delivered on refusal, so the view only sees loading
                            // hidden.
                            ToastUtils.showShort(pEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the shared handler reacts to an error; the view receives no code.
                        super.onError(t);
                    }
                });
    }


    /***申请志愿者*/
    public void getVolunteerUserInfo(Message msg,String name,int sex,String idNumber,String frontPic,String backPic,String autograph){
        mModel.getVolunteerUserInfo(name,sex,idNumber,frontPic,backPic,autograph)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {


                    @Override
                    public void onNext(BaseResponse pEntityBaseResponse) {
                        if(pEntityBaseResponse.getStatus()){
                            // Code 2 keeps this result apart from the upload codes 0 and 1 of the
                            // same presenter. obj is not set.
                            msg.what=2;
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(pEntityBaseResponse.getMsg());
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
        // The base teardown runs first, and then the presenter drops its handler reference.
        this.mErrorHandler = null;
    }
}
