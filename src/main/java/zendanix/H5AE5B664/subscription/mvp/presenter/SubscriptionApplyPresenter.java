/*
 * Fetches three kinds of data for the subscription application screen: the address list, the farm
 * index, and a farm order for a chosen farm and address. Each fetch is passed to the view through
 * the Message its caller supplied. All three methods run the same pipeline: the repository call
 * runs on an IO thread, the loading view shows when the subscription starts and hides when the
 * stream ends, and a response whose status is true reaches the view with msg.what set to 0, 1 or
 * 2. A false status only shows the response's msg text as a toast. Stream errors go to the shared
 * RxErrorHandler, and every disposable is registered through addDispose.
 */
package zendanix.H5AE5B664.subscription.mvp.presenter;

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
import zendanix.H5AE5B664.subscription.mvp.model.SubscriptionApplyRepository;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.FarmOrderEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.IndexFarmEntity;

public class SubscriptionApplyPresenter extends BasePresenter<SubscriptionApplyRepository> {
    /**
     * Taken from the AppComponent at construction, passed to each request's ErrorHandleSubscriber,
     * and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SubscriptionApplyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubscriptionApplyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getDefault(Message msg) {
        // The first subscribeOn puts the repository call on the IO scheduler. The later
        // subscribeOn(mainThread) moves only the doOnSubscribe above it, so showLoading touches
        // the view on the UI thread, and observeOn delivers results there too. RetryWithDelay(1,
        // 2) resubscribes once, two seconds after a failure. Because retryWhen sits upstream of
        // doOnSubscribe, a retry does not call showLoading again.
        mModel.getDefault()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs after completion, error or disposal, so loading is hidden in
                    // every case. Because the message is recycled here, onNext hands it over with
                    // the unrecycle variant.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AddressListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AddressListEntity>>
                                               response) {
                        // Code 0 tells the view that obj holds the address list.
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The view gets no message on this path, so it only learns of the
                            // failure through the toast and the hidden loading view.
                            ToastUtils.showShort(response.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the RxErrorHandler only; the view is not sent a
                        // message code.
                        super.onError(e);
                    }
                });
    }

    public void getIndexFarm(Message msg) {
        // Same pipeline as getDefault; a successful farm index arrives as code 1.
        mModel.getIndexFarm()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<IndexFarmEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<IndexFarmEntity>>
                                               response) {
                        if (response.getStatus()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getFarmOrder(Message msg,String farm_id,String address_id) {
        mModel.getFarmOrder(farm_id,address_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FarmOrderEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<FarmOrderEntity>
                                               response) {
                        if (response.getStatus()) {
                            // Unlike codes 0 and 1, obj here is a single FarmOrderEntity, not a
                            // list.
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());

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
        // The base cleanup runs first, then the handler reference is dropped.
        this.mErrorHandler = null;
    }
}
