/*
 * Loads the signed-in user's info for the input screen and reports it to the view through a
 * Message. user_info subscribes to the repository call, shows loading while it runs and retries
 * once on error. On success it sends what 10000 with the raw data and the server text; a false
 * status or an error sends 10001. The Message is dispatched without being recycled, and doFinally
 * recycles it once.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.home_shuyi.mvp.model.Shuyi_InputRepository;

public class Shuyi_InputPresenter extends BasePresenter<Shuyi_InputRepository> {
    private RxErrorHandler mErrorHandler;

    public Shuyi_InputPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Shuyi_InputRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 用户自己信息
     */
    public void user_info(Message msg) {
        // The chain takes over msg, so the caller must not reuse it; doFinally recycles it after
        // the result or after a dispose.
        mModel.user_info().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus()) {
                    msg.what = 10000;
                    msg.obj = baseResponse.getData();
                    msg.str = baseResponse.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = 10001;
                    msg.str = baseResponse.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            // RxErrorHandler reports the error first; the view then gets 10001 with neither str
            // nor obj set.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = 10001;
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
