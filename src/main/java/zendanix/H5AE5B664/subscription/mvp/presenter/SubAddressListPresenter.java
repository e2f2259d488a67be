/*
 * Loads and deletes subscription delivery addresses for the list screen, passing each result to
 * the view through a caller-supplied Message. getAddress sends code 0 with the server data whether
 * or not the status is true, and code 1 with the error text when the request fails. deletAddress
 * sends code 2 without a payload on success and otherwise only shows a toast. Requests run on the
 * io scheduler, retry once after a delay, and recycle their Message in doFinally.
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
import zendanix.H5AE5B664.subscription.mvp.model.SubAddressListRepository;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;

public class SubAddressListPresenter extends BasePresenter<SubAddressListRepository> {
    private RxErrorHandler mErrorHandler;

    public SubAddressListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubAddressListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getAddress(Message msg) {
        mModel.getAddress()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AddressListEntity>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<AddressListEntity>> response) {
                        //请求成功
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // On a false status the view still gets code 0 with
                            // response.getData(), which may be null or empty, so its code-0
                            // handling has to cope with a missing list.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Code 1 means the request itself failed. msg.str holds the exception text
                        // and may be null.
                        msg.what = 1;
                        msg.str = e.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Deletes the address with this id. The reply carries no data, so the removed id is not sent
     * back to the view.
     */
    public void deletAddress(Message msg, String addressId) {
        mModel.deletAddress(addressId)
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
                    public void onNext(BaseResponse response) {
                        //请求成功
                        if (response.getStatus()) {
                            msg.what = 2;
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // A rejection only shows a toast and leaves the list as it is.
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
        this.mErrorHandler = null;
    }
}
