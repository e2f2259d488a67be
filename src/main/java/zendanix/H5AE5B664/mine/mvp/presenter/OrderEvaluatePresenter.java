/*
 * Loads an order, submits its evaluations and uploads pictures through OrderEvaluateRepository,
 * reporting results to the view held by the caller's Message. Each method runs its repository call
 * on an io thread and shows loading on subscription. doFinally hides loading and recycles the
 * message. A success dispatches the response data with a what code that tells the calls apart: 0
 * for evaluate, 1 for order detail, 2 for upload. A false status only shows a toast, and errors go
 * to the shared RxErrorHandler without any dispatch.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.OrderEvaluateRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class OrderEvaluatePresenter extends BasePresenter<OrderEvaluateRepository> {


    /**
     * Shared error handler for every subscriber below, valid only between the constructor and
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public OrderEvaluatePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderEvaluateRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void orderDetail(Message msg, String orderId){
        mModel.orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread), so
                    // showLoading may touch views. The earlier subscribeOn(io) still keeps the
                    // repository call off the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Runs after the onNext dispatch and the terminal event, so the message is
                    // recycled only after the view has handled it.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            // Order detail uses code 1 here, not the 0 that OrderDetailPresenter
                            // uses, so the view must switch on this class's codes.
                            msg.what = 1;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are left to the RxErrorHandler; the view gets hideLoading but no
                        // what code.
                        super.onError(t);
                    }
                });
    }
/**
 * order_id and appraises are handed to the repository unchanged; this method does not check them
 * for null or empty.
 */
public void orderEvaluate(Message msg, String order_id, List<Map<String, Object>> appraises){
        mModel.orderEvaluate(order_id,appraises)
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
                            // Code 0 marks a successful evaluation submit.
                            msg.what = 0;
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

    /**
     * filePath goes straight to the repository. The result is typed as UploadEntity, which the
     * view receives in obj under code 2.
     */
    public void uploadPic(Message msg, String filePath){
        mModel.uploadPic(filePath)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<UploadEntity> response) {
                        if (response.getStatus()) {
                            msg.what = 2;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A rejected upload only shows the server message and the view is not
                            // told, so any state it keeps besides the loading indicator stays as
                            // it was.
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
        // Cleared after the base teardown; no request should be started after this.
        this.mErrorHandler = null;
    }
}
