/*
 * Drives the service-station application screen. Each public method subscribes to one repository
 * request and answers the view through the Message it is given, using the same thread and
 * doFinally pipeline as the list presenter. On success, msg.what names the request: 0 to 2 for
 * address levels, 3 for user info, 4 for upload, 5 for the application and 6 for the station list.
 * A server refusal only shows a toast and sends nothing to the view. An error goes only to the
 * shared handler.
 */
package zendanix.H5AE5B664.servicestation.mvp.presenter;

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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.servicestation.mvp.model.ServiceStationApplyRepository;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceLocationEntity;

public class ServiceStationApplyPresenter extends BasePresenter<ServiceStationApplyRepository> {
    private RxErrorHandler mErrorHandler;

    public ServiceStationApplyPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ServiceStationApplyRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    //服务站申请-上传图片
    public void uploadPic(Message msg, String path) {
        // No retryWhen here, so a failed upload is attempted only once.
        mModel.uploadPic(path).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getStatus()) {
                    msg.what = 4;
                    // The result is taken from getUrl on the response rather than getData, and
                    // reaches the view as msg.obj with what 4.
                    msg.obj = response.getUrl();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets no message; doFinally still hides loading and recycles
                // the Message.
                super.onError(e);
            }
        });

    }

    public void user_info(Message msg) {
        // Retries once after a 2 second delay, like the list request.
        mModel.user_info().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getStatus()) {
                    msg.what = 3;
                    msg.obj = response.getData();
                    // Both parts of the reply are forwarded: obj holds getData and str holds
                    // getMsg.
                    msg.str = response.getMsg();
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


    //选择省市县
    public void choiceSheng(Message msg, int flag, String parentId) {
        // The same flag builds the request in the repository and picks the reply code below, so
        // both sides must agree on 0, 1 and 2.
        mModel.choiceSheng(flag, parentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<ShengEntiity>> response) {
                if (response.getStatus()) {
                    // what mirrors flag, so the view can tell which level's list arrived. With any
                    // other flag, what keeps whatever value the Message already had.
                    if (flag == 0) {
                        msg.what = 0;
                    } else if (flag == 1) {
                        msg.what = 1;
                    } else if (flag == 2) {
                        msg.what = 2;
                    }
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

    //立即申请服务站
    public void getApplyService(Message msg, String imgs, String name, double lng, double lat, String phone,
                                String idNumber, String address, String areaId) {
        mModel.getApplyService(imgs, name, lng, lat, phone, idNumber, address, areaId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getStatus()) {
                    msg.what = 5;
                    // Three response fields are joined with commas into one string: type 1, money
                    // 100 and ids 7 give "1,100,7". The view must split it in that order, and a
                    // null field would appear as the text null.
                    msg.obj = response.getType() + "," + response.getMoney() + "," + response.getIds();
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

    //查看服务站列表
    public void getServiceLocation(Message msg) {
        // Retries once after a 2 second delay; on success the station list goes to the view as
        // what 6.
        mModel.getServiceLocation().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<ServiceLocationEntity>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<ServiceLocationEntity>> response) {
                if (response.getStatus()) {
                    msg.what = 6;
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
        // Cleared after super.onDestroy, which has already disposed the requests registered
        // through addDispose.
        this.mErrorHandler = null;
    }

}
