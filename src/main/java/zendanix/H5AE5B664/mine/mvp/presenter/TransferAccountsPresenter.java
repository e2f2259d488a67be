/*
 * Checks the pay password, sends a transfer and loads user info through
 * TransferAccountsRepository. The view reads Message.what 0, 1, 2 or 3. Each call runs the request
 * on an io thread and shows loading on the main thread when subscribed. Results are handled on the
 * main thread, then doFinally hides loading and recycles the message. Nothing here makes sendMoney
 * wait for payPassword. Only user_info retries and reports failure to the view; the other two
 * toast refusals and leave errors to the RxErrorHandler.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.TransferAccountsRepository;

public class TransferAccountsPresenter extends BasePresenter<TransferAccountsRepository> {
    /**
     * Shared by all three subscribers and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TransferAccountsPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(TransferAccountsRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * The password is sent as given; a correct one sends code 0 with the returned data, and a
     * refusal is only toasted.
     */
    public void payPassword(Message msg, String pay_password) {
        mModel.payPassword(pay_password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because of the following subscribeOn(mainThread);
                    // the request still runs on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Runs once on the main thread after success or failure; the message is
                    // recycled only here.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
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

    /**
     * to_account and money go to the repository as strings with no format or amount check here.
     * Success sends code 1 with the returned data.
     */
    public void sendMoney(Message msg, String to_account, String money) {
        mModel.sendMoney(to_account, money)
                .subscribeOn(Schedulers.io())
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
                            msg.what = 1;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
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

    public void user_info(Message msg) {
        mModel.user_info()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // Both branches send msg and data. Code 2 marks success and code 3 marks a
                        // refusal, so the view can show the server text either way.
                        if (baseResponse.getStatus()) {
                            msg.what = 2;
                            msg.obj = baseResponse.getData();
                            msg.str = baseResponse.getMsg();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            msg.what = 3;
                            msg.str = baseResponse.getMsg();
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the handler, the view gets code 3, but str and obj are not set on
                        // this path.
                        super.onError(t);
                        msg.what = 3;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped after BasePresenter's cleanup.
        this.mErrorHandler = null;
    }
}
