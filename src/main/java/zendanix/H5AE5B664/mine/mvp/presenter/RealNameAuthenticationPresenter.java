/*
 * Drives two requests: uploading a picture file, and submitting name, phone, id number and the
 * front and back picture strings for verification. Each request runs on an IO thread and shows
 * loading on subscribe. When the stream ends it hides loading and recycles the Message on the main
 * thread. Only successes reach the view: code 0 for the submission, and code 1 or 2 for an upload.
 * Refusals are toasted, and errors go only to the shared handler.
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
import zendanix.H5AE5B664.mine.mvp.model.RealNameAuthenticationRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class RealNameAuthenticationPresenter extends BasePresenter<RealNameAuthenticationRepository> {

    private RxErrorHandler mErrorHandler;
    public RealNameAuthenticationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RealNameAuthenticationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
    上传图片*/
    public void uploadPic(Message msg, String filePath, int idType){
        // idType is not sent; it only selects the reply code.
        mModel.uploadPic(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading runs on the main thread because of the subscribeOn(mainThread)
                    // below. The upload itself runs on the IO scheduler chosen above.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // Runs on every ending, including disposal, so loading never stays visible
                    // after a refusal that delivers nothing.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {


                    @Override
                    public void onNext(BaseResponse<UploadEntity> pEntityBaseResponse) {
                        if(pEntityBaseResponse.getStatus()){
                            // idType 1 gives code 1 and any other value gives code 2, leaving 0
                            // for realName. This differs from the codes in
                            // RealNameAuthenticationNewPresenter. For example, idType 0 delivers
                            // code 2 with the UploadEntity in obj.
                            if(idType==1){
                                msg.what=1;
                            }else {
                                msg.what=2;
                            }
                            msg.obj=pEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // A refusal is only toasted; no code is delivered.
                            ToastUtils.showShort(pEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /***实名认证*/
    public void realName(Message msg, String name, String phone, String idNumber, String frontPic, String backPic){
        // There is no retry in this chain, so a failed submission is attempted once.
        mModel.realName(name,phone,idNumber,frontPic,backPic)
                .subscribeOn(Schedulers.io())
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
                            // Code 0 carries no obj; the view only learns that the server accepted
                            // the submission.
                            msg.what=0;
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(pEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors stay with the shared handler; the view gets no code.
                        super.onError(t);
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
