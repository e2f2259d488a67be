/*
 * Loads one page of withdrawal records and reports the outcome to the view through the caller's
 * Message. Code 0 carries the record list, and code 1 is sent for a false status or any error.
 * Loading is shown on the main thread while the request runs, and doFinally hides it and recycles
 * the Message.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.WithdrawListRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.CrashListEntity;

/**
 * 提现记录
 */
public class WithdrawListPresenter extends BasePresenter<WithdrawListRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * Creates the repository used as mModel and keeps the app-wide error handler for the
     * subscriber.
     */
    public WithdrawListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WithdrawListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * page and limit go to the repository unchanged as strings, and there is no retryWhen, so a
     * failed page load is reported at once.
     */
    public void crashList(Message msg, String page, String limit) {
        mModel.crashList(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {//显示进度条
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CrashListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CrashListEntity>> listBaseResponse) {
                        if (listBaseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = listBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    // super.onError is not called here, so the global error handler never sees
                    // this failure and the view learns of it only through code 1.
                    @Override
                    public void onError(Throwable t) {
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * Runs BasePresenter's teardown, then drops the error handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
