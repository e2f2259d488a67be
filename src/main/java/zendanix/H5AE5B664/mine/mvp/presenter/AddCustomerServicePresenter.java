/*
 * Sends one addUser request through AddCustomerServiceRepository and answers the view with what 0
 * and the response data on success, or what -1 with a reason in message.str on a failed status or
 * a thrown error. Loading is shown on subscribe, then hidden and the message recycled when the
 * stream ends.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.AddCustomerServiceRepository;

public class AddCustomerServicePresenter extends BasePresenter<AddCustomerServiceRepository>{
    private RxErrorHandler mErrorHandler;
    public AddCustomerServicePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddCustomerServiceRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The request takes no arguments from the caller; msg only carries the target and the reply.
     */
    public void addUser(Message msg) {
        mModel.addUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                    // showLoading runs on the main thread because the later
                    // subscribeOn(mainThread) decides where subscription happens, while the
                    // request itself runs on io.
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
                        if (baseResponse.getStatus()){
                            // what 0 carries getData() in obj with no check on its type.
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed status sends the server message in str rather than a toast,
                            // so the view decides how to show it.
                            msg.what = -1;
                            msg.str = baseResponse.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError lets RxErrorHandler handle the error first; the view then
                        // gets the same -1 reply as for a failed status, with the exception
                        // message, which may be null, in str.
                        msg.what = -1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
