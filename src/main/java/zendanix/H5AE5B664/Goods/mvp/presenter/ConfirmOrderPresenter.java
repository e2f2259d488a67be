/*
 * Runs the confirm-order screen's four server requests: address, user info, product list and order
 * creation. Each request reports its result to the view through the Message it is given. Every
 * method builds the same RxJava chain: the request runs on an io thread, loading is shown on
 * subscribe and hidden in doFinally, and the response becomes a what code plus obj or str. Each
 * request has its own pair of codes, so one handler on the target can tell which call answered.
 * The Message is recycled in doFinally after delivery, so the caller must not reuse it once it has
 * been passed in.
 */
package zendanix.H5AE5B664.Goods.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.Goods.mvp.model.ConfirmOrderRepository;
import zendanix.H5AE5B664.app.base.BaseResponse;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderRepository> {

    /**
     * Taken from the AppComponent and given to each ErrorHandleSubscriber, whose super.onError
     * routes failures through it. It is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ConfirmOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ConfirmOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Success sends what 0 with the response data in obj. A false status or a thrown error sends
     * -1 with the server or throwable message in str.
     */
    public void product_getAddress(Message msg) {
        // The first subscribeOn puts the request on an io thread. RetryWithDelay(1, 2)
        // resubscribes once, two seconds after an error, before onError is reached. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread so showLoading can
        // touch views, and observeOn delivers the results there too.
        mModel
                .product_getAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            // Registering the subscription with BasePresenter ties it to the
                            // presenter's own teardown.
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            // Recycling happens here, after onNext or onError has delivered, which
                            // is why every branch uses the Unrecycle delivery call. doFinally also
                            // runs on dispose, so loading is hidden when the request is cancelled.
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -1;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success is 10000, with the data in obj and the server message in str. Failure is 10001.
     */
    public void user_info(Message msg) {
        mModel
                .user_info()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if(response.getStatus()){
                            msg.what = 10000;
                            msg.obj = response.getData();
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = 10001;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error sets only what, so str carries no text in this case.
                        msg.what = 10001;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * The map goes to the repository as given. Success reports 2 with the list data in obj;
     * failure reports -2.
     */
    public void product_getList(Message msg, HashMap<String,Object> map) {
        mModel
                .product_getList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -2;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -2;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Reports 3 with the created order's data on success and -3 on failure.
     */
    public void createOrder(Message msg, HashMap<String,Object> map) {
        // RetryWithDelay(0, 2) allows no retries, so a failed order request is sent only once and
        // goes straight to onError.
        mModel
                .createOrder(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -3;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -3;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base teardown. Any method called after this would
        // hand null to its new subscriber.
        this.mErrorHandler = null;
    }
}
