/*
 * Loads after-sales refund details, and the details of a goods item within an after-sale, through
 * OrdersRefundsChangeDetailRepository, sending results to the view in the caller's Message. Both
 * calls run the request on an io thread and show loading on subscription. doFinally hides loading
 * and recycles the message. A success is dispatched with its data in obj. A false status only
 * shows a toast, and errors go to the RxErrorHandler.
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
import zendanix.H5AE5B664.mine.mvp.model.OrdersRefundsChangeDetailRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsGoodsEntity;

public class OrdersRefundsChangeDetailPresenter extends BasePresenter<OrdersRefundsChangeDetailRepository> {


    /**
     * Handed to each ErrorHandleSubscriber; set in the constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public OrdersRefundsChangeDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrdersRefundsChangeDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void orderRefundsDetail(Message msg, String id) {
        mModel.orderRefundsDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this hook run on the main thread, so
                    // showLoading can update the view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Runs after the onNext dispatch, so recycling cannot clear the message before
                    // the view has read it.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            // Code 0 marks the refund detail result; its data is untyped here.
                            msg.what = 0;
                            msg.obj = response.getData();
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
     * type never reaches the repository; it only picks the what code on success.
     */
    public void orderGoodsDetail(Message msg, String aftersalesId, String goodsId, int type) {
        mModel.orderGoodsDetail(aftersalesId, goodsId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderRefundsGoodsEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<OrderRefundsGoodsEntity> response) {
                        if (response.getStatus()) {
                            // type 1 dispatches code 1, and any other value, for example 0 or 2,
                            // dispatches code 2. This lets the same goods data drive two different
                            // view branches.
                            if (type==1){
                                msg.what = 1;
                            }else {
                                msg.what = 2;
                            }
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Nothing is dispatched on a false status, so neither code 1 nor code
                            // 2 reaches the view.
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
        // Cleared after the base teardown; requests must not start after this.
        this.mErrorHandler = null;
    }
}
