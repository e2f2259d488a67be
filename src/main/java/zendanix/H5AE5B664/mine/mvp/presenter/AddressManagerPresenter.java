/*
 * Loads and deletes the user's saved addresses through one RxJava pattern. The request runs on io,
 * loading is shown on the main thread at subscribe, and the result is written into the caller's
 * Message and handed to its target. doFinally then hides loading and recycles the message. The
 * load reports refusals and transport errors to the view as well. The delete reports only success,
 * and any refusal stays a toast.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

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
import zendanix.H5AE5B664.mine.mvp.model.AddressManagerRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;

/**
 * Presenter for the address list. View codes: 0 the list in obj, 1 a failed load with the reason
 * in str, 2 an address deleted.
 */
public class AddressManagerPresenter extends BasePresenter<AddressManagerRepository> {

    /**
     * Shared error handler passed to each ErrorHandleSubscriber; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AddressManagerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddressManagerRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getAddress(Message msg) {
        // A failed request gets one retry after a 2-second delay; only if that also fails does
        // onError send what 1.
        mModel.getAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter's teardown cancel the request.
                    // The later subscribeOn(mainThread) runs this block, and so showLoading, on
                    // the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so loading is always hidden. The
                    // message is recycled last, after the view has already handled it.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AddressEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AddressEntity>> baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            // Not recycled here; doFinally still needs the target and recycles
                            // afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            // The server's reason travels in str and obj is left unset, so a what
                            // 1 message carries no list.
                            msg.str = baseResponse.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reacts first. The view then gets what 1 with the
                        // throwable's message, which can be null for exceptions built without one.
                        super.onError(t);
                        msg.what = 1;
                        // Reuses code 1, so the view cannot tell a refused load from a network
                        // failure.
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void deletAddress(Message msg, String id) {
        // Deletes by id with the same retry, threading and loading steps as getAddress.
        mModel.deletAddress(id)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 2;
                            // obj holds whatever data the delete reply carried; this class does
                            // not inspect it.
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A refused delete is only toasted; the list stays as it is.
                            ToastUtils.showShort(baseResponse.getMsg());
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
        this.mErrorHandler = null;
    }
}
