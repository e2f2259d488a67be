/*
 * Handles three requests: signing in as named in getSign, reading the sign status, and fetching a
 * user info string. Each runs on an IO thread, with loading, delivery and recycling of the Message
 * on the main thread. The view sees one code space: 0 for a successful getSign, 1 for the status
 * entity, 4 and 5 for user info, and -1 for a failed getSign or signStatus with the reason in str.
 * getSign and user_info retry once after a delay; signStatus does not.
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
import zendanix.H5AE5B664.mine.mvp.model.SignRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.SignStatusEntity;

public class SignPresenter extends BasePresenter<SignRepository> {

    /**
     * Shared by all three subscribers and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public SignPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SignRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /***
     * 签到*/
    public void getSign(Message msg){
        mModel.getSign()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // Runs on every ending, so loading is hidden and the message recycled after
                    // the -1 or 0 delivery.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse homeEntityBaseResponse) {
                        if(homeEntityBaseResponse.getStatus()){
                            // The server message is toasted on both branches, so the user sees the
                            // success text as well as the view getting code 0.
                            ToastUtils.showShort(homeEntityBaseResponse.getMsg());
                            msg.what=0;
                            msg.obj=homeEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(homeEntityBaseResponse.getMsg());
                            // -1 is shared with signStatus failures, so str holds the server text
                            // that explains this one.
                            msg.what=-1;
                            msg.str=homeEntityBaseResponse.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what=-1;
                        // Throwable.getMessage() may return null, so the view can receive code -1
                        // with a null str.
                        msg.str=t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
    签到状态*/
    public void signStatus(Message msg){
        // There is no retry here, so a failed status read reports -1 after a single attempt.
        mModel.signStatus()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignStatusEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignStatusEntity> homeEntityBaseResponse) {
                        if(homeEntityBaseResponse.getStatus()){
                            // Code 1 carries the SignStatusEntity in obj.
                            msg.what=1;
                            msg.obj=homeEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Unlike getSign, a refusal here is not toasted; the text reaches the
                            // view only through str.
                            msg.what=-1;
                            msg.str=homeEntityBaseResponse.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The shared handler sees the throwable first; the view then gets -1 and
                        // the message text, which may be null.
                        msg.what=-1;
                        msg.str=t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
    获取个人信息*/
    public void user_info(Message msg){
        mModel.user_info()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {


                    @Override
                    public void onNext(BaseResponse<String> pEntityBaseResponse) {
                        if(pEntityBaseResponse.getStatus()){
                            msg.what = 4;
                            msg.obj = pEntityBaseResponse.getData();
                            // These are the same codes as user_info in SetPersonInfoPresenter: 4
                            // with data and message, or 5 with the message and whatever data came
                            // back.
                            msg.str = pEntityBaseResponse.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.what=5;
                            msg.str = pEntityBaseResponse.getMsg();
                            msg.obj = pEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // str and obj are not set on error, so code 5 here may arrive without
                        // text.
                        msg.what=5;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs before the handler reference is dropped.
        this.mErrorHandler = null;
    }
}
