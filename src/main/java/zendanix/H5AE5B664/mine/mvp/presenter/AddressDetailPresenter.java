/*
 * Runs the address-edit screen's three server calls: the area list for one level, the stored
 * details of one address, and saving the edited address. Each call uses the same RxJava chain. The
 * request runs on the io scheduler and loading is shown when it starts. The result is written into
 * the Message the caller passed in and handed to that message's target, and doFinally hides
 * loading and recycles the message. That Message is the presenter's only link to the view. Each
 * subscription is registered with addDispose so the base class can cancel it.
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
import zendanix.H5AE5B664.mine.mvp.model.AddressDetailRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

/**
 * Presenter for editing one saved address. View codes: 0, 1 and 2 the province, city and county
 * lists, 3 the address detail, 4 the address saved. Refusals are toasted and reach the view no
 * further.
 */
public class AddressDetailPresenter extends BasePresenter<AddressDetailRepository> {

    /**
     * Shared error handler from the app component; every ErrorHandleSubscriber in this class is
     * built with it, and onDestroy clears the reference.
     */
    private RxErrorHandler mErrorHandler;

    public AddressDetailPresenter(AppComponent appComponent) {
        // The repository manager builds the model, and the base class keeps it as mModel, which
        // every request method below calls.
        super(appComponent.repositoryManager().createRepository(AddressDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * status is the level (0 province, 1 city, 2 county) and becomes message.what.
     */
    public void choiceSheng(Message message, int status, String id) {
        // The level is sent to the model with the parent id and is reused as the view code: a call
        // with status 1 and a province id comes back as what 1. retryWhen(new RetryWithDelay(1,
        // 2)) gives a failed request one retry after a 2-second delay before the error reaches the
        // subscriber.
        mModel.choiceSheng(status, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The second subscribeOn(mainThread) decides where this block runs, so
                    // showLoading touches the view on the main thread, while the first subscribeOn
                    // keeps the request itself on io.
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs once after completion, error or disposal, so the loading indicator is
                    // hidden even when the request fails or is cancelled; observeOn(mainThread)
                    // puts it on the main thread.
                    message.getTarget().hideLoading();
                    // Recycling comes after hideLoading because recycle clears the message, and
                    // hideLoading still needs its target.
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> baseResponse) {
                        // observeOn(mainThread) delivers this on the main thread, so the view can
                        // be updated directly.
                        if (baseResponse.getStatus()) {
                            message.what = status;
                            message.obj = baseResponse.getData();
                            // The unrecycled hand-off keeps the message valid for doFinally, which
                            // recycles it afterwards; the view must not hold on to it past
                            // handleMessage.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    // Transport errors go only to the shared handler; the view gets no code and
                    // only loses its loading state in doFinally.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void addressDetail(Message message, String id) {
        // The address is fetched by id; the same retry, threading and loading steps as choiceSheng
        // apply.
        mModel.addressDetail(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddressDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AddressDetailEntity> baseResponse) {
                        if (baseResponse.getStatus()) {
                            message.what = 3;
                            message.obj = baseResponse.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void editAddress(Message message, String name, String areaId, String address, String mobile,
                            String id, String isDef) {
        // All six values are forwarded unchanged; nothing is checked here, so empty or null fields
        // reach the server as given.
        mModel.editAddress(name, areaId, address, mobile, id, isDef)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server message is toasted before the status check, so a successful
                        // save shows its text too before what 4 reaches the view.
                        ToastUtils.showShort(baseResponse.getMsg());
                        if (baseResponse.getStatus()) {
                            message.what = 4;
                            message.obj = baseResponse.getData();
                            message.handleMessageToTargetUnrecycle();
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
        // The base class tears down first, then the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
