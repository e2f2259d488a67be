/*
 * Looks up a parcel's tracking data by code and passes it to the view. The reply uses a separate
 * wrapper type, BaseResponseExpress, so success needs both a true status and a non-null result.
 * The request runs on io with one retry. Loading is shown at subscribe and hidden in doFinally,
 * which also recycles the caller's Message.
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

import zendanix.H5AE5B664.app.base.BaseResponseExpress;
import zendanix.H5AE5B664.mine.mvp.model.WuLiuDetailRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderEcpressEntity;

/**
 * Presenter for the parcel tracking screen. The view hears only of a track, as what 0 with the
 * OrderEcpressEntity in obj; a refusal is a toast.
 */
public class WuLiuDetailPresenter extends BasePresenter<WuLiuDetailRepository> {

    private RxErrorHandler mErrorHandler;

    public WuLiuDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WuLiuDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getExpress(Message msg, String code) {
        // The code goes to the model unchanged. A failure gets one retry after a 2-second delay
        // before the shared handler sees it.
        mModel.getExpress(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is registered with the base class so teardown can cancel the
                    // lookup; showLoading runs on the main thread because of the later
                    // subscribeOn.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or disposal, then recycles the message,
                    // in that order because recycle clears the target.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponseExpress<OrderEcpressEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponseExpress<OrderEcpressEntity> response) {
                        // The track itself travels under result in this wrapper.
                        if (response.getStatus() && response.getResult() != null) {
                            msg.what = 0;
                            msg.obj = response.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A true status with a null result also lands here, so the user sees
                            // the server message even though the call returned normally.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    // Errors stop at the shared handler; the view gets no code and only its
                    // loading state ends.
                    @Override
                    public void onError(Throwable t) {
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
