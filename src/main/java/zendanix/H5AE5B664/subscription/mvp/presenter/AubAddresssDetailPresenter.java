/*
 * Drives the subscription address-edit screen. Each public method starts one repository request
 * off the main thread and reports the outcome to the view through the Message it is given. A
 * success sets a distinct msg.what code and puts the payload in msg.obj: 0 to 2 for region levels,
 * 3 to 5 for the address calls. A false status only shows a toast. Each Message is handed to the
 * view unrecycled and recycled once in doFinally, so a caller must not reuse it after passing it
 * in.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.subscription.mvp.model.AubAddresssDetailRepository;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;

public class AubAddresssDetailPresenter extends BasePresenter<AubAddresssDetailRepository> {
    /**
     * Taken from the app component. Every ErrorHandleSubscriber reports failures through it, and
     * onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public AubAddresssDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AubAddresssDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();

    }

    /**
     * Loads the region entries under parentId for the level given by flag, and echoes the flag
     * back as msg.what so the view can tell which level the list belongs to.
     */
    public void choiceSheng(Message msg, int flag, String parentId) {
        // The first subscribeOn runs the request on io. The second one sits below doOnSubscribe,
        // so showLoading runs on the main thread, and observeOn delivers results there too.
        // RetryWithDelay(1, 2) resubscribes once after a two-second delay before an error reaches
        // onError.
        mModel.choiceSheng(flag, parentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to the base presenter's disposable tracking.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs after onNext or onError has used the message, which is why
                    // the handlers call handleMessageToTargetUnrecycle. The message is recycled
                    // here whether the request succeeded or failed.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> response) {
                        if (response.getStatus()) {
                            int type = flag;
                            // A flag outside 0 to 2 leaves msg.what as it arrived, so the view
                            // gets whatever code the caller had set.
                            if (type == 0) {
                                msg.what = 0;
                            } else if (type == 1) {
                                msg.what = 1;
                            } else if (type == 2) {
                                msg.what = 2;
                            }

                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // A false status only shows the server message. Nothing is sent to the
                            // view, so it keeps its current data.
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber routes the failure to mErrorHandler. The view
                        // receives no message.
                        super.onError(e);

                    }

                });
    }

    /**
     * Fetches the address as an AddressDetailEntity and replies with code 3.
     */
    public void addressDetail(Message msg, String addressId) {
        mModel.addressDetail(addressId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddressDetailEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<AddressDetailEntity> response) {
                        //请求成功
                        if (response.getStatus()) {
                            msg.what = 3;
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

    /**
     * Submits the edited fields for addressId, with isDef passed through as a string. On success
     * the server message is shown and code 4 carries whatever the untyped response data holds.
     */
    public void editAddress(Message msg, String name, String areaId, String address, String mobile, String addressId,String isDef) {
        mModel.editAddress(name, areaId, address, mobile, addressId,isDef)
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
                            ToastUtils.showShort(response.getMsg());
                            msg.what = 4;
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
    //获取修改地址详情
    public void getAddressDetail(Message msg, String addressId) {
        // Unlike addressDetail, this reads the address as an AddressListEntity and replies with
        // code 5, so the view can tell the two lookups apart.
        mModel.getAddressDetail(addressId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddressListEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<AddressListEntity> response) {
                        if (response.getStatus()) {
                            msg.what = 5;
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
        // Drops the handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
