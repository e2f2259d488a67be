/*
 * Loads after-sales refund details and the goods item of an after-sale, and submits return
 * shipping details, through OrdersRefundsDetailRepository. Every call runs on an io thread and
 * shows loading on subscription. doFinally hides loading and recycles the caller's Message. A
 * success is dispatched to the view with its data in obj and a what code: 0 for refund detail, 1
 * for goods detail, 3 for return shipping. A false status only shows the server message, and
 * errors go to the RxErrorHandler with no dispatch.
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
import zendanix.H5AE5B664.mine.mvp.model.OrdersRefundsDetailRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsGoodsEntity;

public class OrdersRefundsDetailPresenter extends BasePresenter<OrdersRefundsDetailRepository> {


    /**
     * Passed to every subscriber below; valid only between the constructor and onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public OrdersRefundsDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrdersRefundsDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void orderRefundsDetail(Message msg, String id) {
        mModel.orderRefundsDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread), while
                    // the repository call itself stays on the io scheduler.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally follows the dispatch in onNext, so the message is recycled only
                    // after the view has handled it.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegated to the shared handler; the view only sees hideLoading.
                        super.onError(t);
                    }
                });
    }

    /**
     * id, deliveryName and deliveryNo go to the repository unchanged; none is checked for null or
     * empty here.
     */
    public void sendreship(Message msg, String id, String deliveryName, String deliveryNo) {
        mModel.sendreship(id, deliveryName, deliveryNo)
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
                            // Code 3 marks a submitted return shipment, and obj holds whatever
                            // data the server sent back.
                            msg.what = 3;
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
     * Unlike the change-detail presenter, this one takes no type argument, so a success always
     * dispatches code 1.
     */
    public void orderGoodsDetail(Message msg, String aftersalesId, String goodsId) {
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
                            msg.what = 1;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; no request should start after this.
        this.mErrorHandler = null;
    }
}
