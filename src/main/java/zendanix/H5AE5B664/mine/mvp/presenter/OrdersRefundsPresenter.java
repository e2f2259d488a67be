/*
 * Loads one page of refund orders through OrdersRefundsRepository and reports it to the view in
 * the caller's Message. Every outcome dispatches. A success sends code 0 with the
 * OrdersRefundsEntity. A false status or a transport error sends code 1, so the view can end its
 * refresh or paging state either way. Loading is shown on subscription and hidden, with the
 * message recycled, in doFinally.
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
import zendanix.H5AE5B664.mine.mvp.model.OrdersRefundsRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrdersRefundsEntity;

public class OrdersRefundsPresenter extends BasePresenter<OrdersRefundsRepository> {


    private RxErrorHandler mErrorHandler;


    public OrdersRefundsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrdersRefundsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * pageNo and pageSize are passed to the repository as given; no range check is made here.
     */
    public void orderRefunds(Message msg, int pageNo, int pageSize){
        mModel.orderRefunds(pageNo,pageSize)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrdersRefundsEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<OrdersRefundsEntity> response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            // obj is not set for code 1, so the view should not read data for this
                            // outcome.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Dispatched after super.onError, so the error handler runs first;
                        // doFinally then hides loading and recycles the message.
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a later request would pass a null handler to its
        // subscriber.
        this.mErrorHandler = null;
    }
}
