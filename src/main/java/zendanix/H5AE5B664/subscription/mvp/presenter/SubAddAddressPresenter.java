/*
 * Drives the add-address screen. choiceSheng loads region lists by level, and addAddress submits a
 * new address; each runs its repository call on the io scheduler and answers the view through the
 * given Message. A region list comes back with msg.what equal to the level flag, and a saved
 * address comes back as code 3. Unlike the other calls, a rejected or failed save is also reported
 * to the view, as code -1 with the reason in msg.str. Every Message is recycled once in doFinally,
 * after the handlers have used it.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.subscription.mvp.model.SubAddAddressRepository;

public class SubAddAddressPresenter extends BasePresenter<SubAddAddressRepository> {
    private RxErrorHandler mErrorHandler;

    public SubAddAddressPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubAddAddressRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();

    }

    /**
     * Echoes flag 0 to 2 back as msg.what; any other flag leaves msg.what unchanged.
     */
    public void choiceSheng(Message msg, int flag, String parentId) {
        // The second subscribeOn sits below doOnSubscribe, so showLoading runs on the main thread
        // while the request itself runs on io. One delayed retry happens before onError.
        mModel.choiceSheng(flag, parentId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> response) {
                        if (response.getStatus()) {
                            int type = flag;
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
                            // A false status only shows a toast and sends nothing to the view.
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
     * Posts the new address fields, with isDef forwarded unchanged as a string.
     */
    public void addAddress(Message msg, String name, String phone, String areaId, String address, String isDef) {
        // RetryWithDelay(0, 2) allows no retries, so the save is attempted once and its first
        // failure goes straight to onError.
        mModel.addAddress(name, phone, areaId, address, isDef)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        //请求成功
                        if (response.getStatus()) {
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            ToastUtils.showShort(response.getMsg());

                            // Besides the toast, code -1 carries the server message, so the view
                            // learns that the save did not happen.
                            msg.what = -1;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError reports to mErrorHandler first, then the view gets code
                        // -1. msg.str is null if the exception has no message. doFinally recycles
                        // only after this handler returns, so the message is still valid here.
                        super.onError(e);

                        msg.what = -1;
                        msg.str = e.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
