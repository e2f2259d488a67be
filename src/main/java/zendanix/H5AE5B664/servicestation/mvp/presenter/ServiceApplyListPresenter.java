/*
 * Loads the application list and reports the outcome back through the Message it is given. The
 * request runs on an IO thread, while loading and result delivery run on the main thread. When the
 * stream ends, doFinally hides the loading indicator and recycles the Message. msg.what 0 carries
 * the list in msg.obj, and 1 covers both a server refusal and an error.
 */
package zendanix.H5AE5B664.servicestation.mvp.presenter;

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
import zendanix.H5AE5B664.servicestation.mvp.model.ServiceApplyListRepository;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceListEntity;

public class ServiceApplyListPresenter extends BasePresenter<ServiceApplyListRepository> {
    private RxErrorHandler mErrorHandler;

    public ServiceApplyListPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ServiceApplyListRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    public void getServiceList(Message msg) {
        // RetryWithDelay(1, 2) gives one more attempt after a 2 second delay before an error
        // reaches onError.
        mModel.getServiceList().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // showLoading runs on the main thread because of the subscribeOn(mainThread)
                    // placed after this doOnSubscribe; the earlier subscribeOn(io) still runs the
                    // request itself.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs after both onNext and onError, so the Message is recycled
                    // only here, after the view has been sent its answer.
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<ServiceListEntity>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<ServiceListEntity>> response) {
                if (response.getStatus()) {
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    // A refusal sends what 1 with no obj and also shows the server's message as a
                    // toast.
                    msg.what = 1;
                    msg.handleMessageToTargetUnrecycle();
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError lets the shared RxErrorHandler react first. The view then gets the
                // same what 1 as for a refusal, so it handles both failures in one case.
                super.onError(e);
                msg.what = 1;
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
