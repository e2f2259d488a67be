/*
 * Fetches, confirms and cancels one order through OrderDetailRepository and reports each result to
 * the view held by the caller's Message. All three requests share one flow. The repository call
 * runs on an io thread, loading is shown on subscription, and doFinally hides it and recycles the
 * message. A success is dispatched with its data in obj and a what code that tells the calls
 * apart: 0 for detail, 1 for confirm, 2 for cancel. A false status only shows a toast, and errors
 * go to the shared RxErrorHandler, so in both cases the view only gets hideLoading.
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
import zendanix.H5AE5B664.mine.mvp.model.OrderDetailRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;

public class OrderDetailPresenter extends BasePresenter<OrderDetailRepository> {


    /**
     * Passed to every ErrorHandleSubscriber below. It is set in the constructor and cleared in
     * onDestroy, so requests are only valid in between.
     */
    private RxErrorHandler mErrorHandler;


    public OrderDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void orderDetail(Message msg, String orderId){
        mModel.orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread, because the later subscribeOn(mainThread) governs
                    // this hook while the earlier subscribeOn(io) only moves the upstream
                    // repository call. Registering the disposable ties the request to the
                    // presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs after onNext has dispatched and the stream has ended or been
                    // disposed. That is why onNext uses the Unrecycle dispatch and recycling is
                    // left until here.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<OrderDetailEntity> response) {
                        // Only a true status dispatches. For example, a false status shows
                        // response.getMsg() as a toast and the view receives no what code.
                        if (response.getStatus()) {
                            // Code 0 marks an order-detail result, and obj holds the
                            // OrderDetailEntity.
                            msg.what = 0;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to the subscriber's RxErrorHandler and dispatches nothing.
                        super.onError(t);
                    }
                });
    }

    public void orderConfirm(Message msg, String orderId){
        // Same flow as orderDetail, but the data is untyped and a success is dispatched as code 1.
        mModel.orderConfirm(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 1;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void cancleOrder(Message msg, String orderId){
        // Same flow, with code 2 on success and obj set to whatever data the server returned.
        mModel.cancleOrder(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 2;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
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
        // Cleared after the base teardown; a request started after this would hand a null handler
        // to its subscriber.
        this.mErrorHandler = null;
    }
}
