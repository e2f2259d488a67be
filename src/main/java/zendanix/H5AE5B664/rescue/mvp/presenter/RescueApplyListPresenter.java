/*
 * Drives the rescue application list screen by running the repository's list and payment requests
 * and reporting results to the view through the supplied Message. Each request runs on an io
 * thread and shows the loading indicator when subscribed. In doFinally it hides the indicator and
 * recycles the message, so a Message must not be reused once passed in. The view tells results
 * apart by what: 0 carries the list, 1 marks a failed list load, and 2 carries the payment data.
 */
package zendanix.H5AE5B664.rescue.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.rescue.mvp.model.RescueApplyListRepository;
import zendanix.H5AE5B664.rescue.mvp.model.entity.ResuceListEntity;

/**
 * 类描述:救助申请列表Presenter层
 */
public class RescueApplyListPresenter extends BasePresenter<RescueApplyListRepository> {
    private RxErrorHandler mErrorHandler;

    public RescueApplyListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RescueApplyListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * API - 救助申请列表
     *
     * @param msg
     */
    public void resuceProgress(Message msg) {
        // Retries a failed list request once, after a two-second delay, before the error reaches
        // onError.
        mModel.resuceProgress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because the later subscribeOn(mainThread) sits
                    // below doOnSubscribe, while the request itself stays on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//隐藏进度条
                    // Recycling here covers success, error and disposal alike, which is why onNext
                    // sends without recycling.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ResuceListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ResuceListEntity>> baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A false status still sends what 1, so the view learns of the failure
                            // in addition to the toast showing the server message.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber hands the error to the shared error handler; what 1
                        // then reaches the view the same way as a false status.
                        super.onError(e);
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * API - 救助申请列表 - 立即支付
     *
     * @param msg
     */
    public void resuceSubPay(Message msg, String id) {
        // A retry count of zero means a failed payment request is not sent again.
        mModel.resuceSubPay(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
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
                            msg.what = 2;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a false status the view gets no message, only the toast; on error
                            // it likewise gets nothing, as onError only defers to the shared
                            // handler.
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
        // Cleared after the base teardown so the presenter no longer holds the app-wide handler.
        this.mErrorHandler = null;
    }
}
