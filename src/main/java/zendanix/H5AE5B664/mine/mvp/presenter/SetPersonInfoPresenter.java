/*
 * Lets the view edit sex, nickname and birthday, and fetch a user info string. Both requests run
 * on an IO thread, while loading, delivery and recycling of the Message happen on the main thread.
 * An edit reports code 0 with the response data, or only toasts a refusal. The info fetch retries
 * once and reports code 4 on success, or code 5 on a refusal or an error.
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
import zendanix.H5AE5B664.mine.mvp.model.SetPersonInfoRepository;

public class SetPersonInfoPresenter extends BasePresenter<SetPersonInfoRepository> {

    private RxErrorHandler mErrorHandler;
    public SetPersonInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetPersonInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }



    /***修改个人信息*/
    public void editInfo(Message msg,String sex,String nickname,String birthday){
        // All three values are strings forwarded to the repository as given.
        mModel.editInfo(sex,nickname,birthday)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) puts this showLoading on the main thread.
                    // The edit request stays on the IO scheduler.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // Recycling here is why onNext uses the unrecycle delivery.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {


                    @Override
                    public void onNext(BaseResponse pEntityBaseResponse) {
                        if(pEntityBaseResponse.getStatus()){
                            msg.what=0;
                            // obj holds the untyped response data. An edit refusal delivers
                            // nothing to the view.
                            msg.obj=pEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Only the toast reports the refusal.
                            ToastUtils.showShort(pEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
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
                            // str carries the server message on both branches. obj is filled even
                            // on refusal, so code 5 may arrive with data.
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
                        // On error, str and obj are not assigned here, so the view should rely on
                        // code 5 alone.
                        msg.what=5;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base presenter's own teardown.
        this.mErrorHandler = null;
    }
}
