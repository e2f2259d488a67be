/*
 * Loads list levels and saves a new address through AddAddressRepository, answering the view
 * through the Message passed in. Each request runs on an io thread, shows loading when subscribed,
 * hides it when the stream ends and then recycles the message. Replies use what codes 0, 1 or 2
 * for the list level asked for, 3 for a saved address and -1 for a failed save, with the reason in
 * message.str.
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
import zendanix.H5AE5B664.mine.mvp.model.AddAddressRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

public class AddAddressPresenter extends BasePresenter<AddAddressRepository>{
    private RxErrorHandler mErrorHandler;
    public AddAddressPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddAddressRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * status picks the level to load and becomes the what code of the reply; id goes to the
     * repository unchanged.
     */
    public void choiceSheng(Message message, int status, String id) {
        mModel.choiceSheng(status, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                    // The later subscribeOn(mainThread) decides where subscription happens, so
                    // this callback and showLoading run on the main thread while the request
                    // itself runs on io.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                    // doFinally runs after onNext or onError has returned, so the message is
                    // recycled only after the view has been handed it.
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> baseResponse) {
                        if (baseResponse.getStatus()){
                            if (status == 0){
                                // A status other than 0, 1 or 2 leaves what as it was on the
                                // incoming message, while obj is still set and sent.
                                message.what = 0;
                            } else if (status ==1){
                                message.what = 1;
                            }  else if (status == 2){
                                message.what = 2;
                            }
                            message.obj = baseResponse.getData();
                            // The Unrecycle variant leaves the message alive after dispatch
                            // because doFinally is the one place that recycles it.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed status the view gets only a toast and no message;
                            // loading is still hidden in doFinally.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to RxErrorHandler, and the view receives
                        // no message for a failed list request.
                        super.onError(t);

                    }
                });
    }

    public void addAddress(Message message, String name, String phone, String areaId, String address, String isDef) {
        // RetryWithDelay(0, 2) allows no retries, so a failed save is reported after the first
        // attempt.
        mModel.addAddress(name, phone, areaId, address, isDef)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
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

                        if (baseResponse.getStatus()){
                            message.what = 3;
                            message.obj = baseResponse.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                            message.what = -1;
                            message.str = baseResponse.getMsg();
                            message.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error becomes the same -1 reply as a failed status, with the
                        // exception message in str.
                        message.what = -1;
                        message.str = t.getMessage();
                        message.handleMessageToTargetUnrecycle();

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
