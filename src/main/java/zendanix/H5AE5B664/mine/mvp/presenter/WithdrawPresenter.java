/*
 * Fetches withdrawal-screen data from a WithdrawRepository and reports each outcome to the view by
 * filling in a framework Message and handing it to the message's target. Every method builds the
 * same chain: the request runs on the io scheduler, the loading indicator is shown on the main
 * thread at subscription, results are observed on the main thread, and a final step hides the
 * loader and recycles the message. The view tells outcomes apart by msg.what: 3 or 4 for the bank
 * list, 0 for the password, 1 for the withdrawal, 4 or 5 for user info, and 2 for the default
 * card. Code 4 comes from both a bank-list failure and a user-info success, so the view has to
 * know which request it made.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.WithdrawRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;

public class WithdrawPresenter extends BasePresenter<WithdrawRepository> {
    /**
     * Error handler given to every ErrorHandleSubscriber below; it is taken from the app component
     * in the constructor and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public WithdrawPresenter(AppComponent appComponent) {
        // The created repository becomes mModel in the base presenter, which each request method
        // reads.
        super(appComponent.repositoryManager().createRepository(WithdrawRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    // 获取银行卡列表
    public void getBankList(Message msg) {
        // Loads the bank cards. A true status sends what=3 with the card list in obj. A false
        // status toasts the server text and sends what=4 with that text in str. A transport error
        // also sends what=4, with the exception message in str.
        mModel.getBankList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the disposable hands the request to the base presenter,
                        // tying it to the presenter's lifetime; showLoading runs here on the main
                        // thread because of the subscribeOn(mainThread) placed after this step.
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        msg.getTarget().hideLoading();
                        // doFinally runs after the result and the terminal event reach the
                        // subscriber, so the view handles the message first and it is recycled
                        // only then; that is why results are sent with
                        // handleMessageToTargetUnrecycle.
                        msg.recycle();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BankListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BankListEntity>> userBean) {
                        if (userBean.getStatus()) {
                            msg.what = 3;
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(userBean.getMsg());
                            msg.what = 4;
                            msg.str = userBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the global RxErrorHandler before the
                        // view is told.
                        super.onError(t);
                        msg.what = 4;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Submits the withdrawal password. Only a true status reaches the view, as what=0 with the
     * response data in obj; a false status is only toasted, and a transport error goes only to the
     * global handler, so the view then sees just hideLoading.
     */
    public void withdrawPassword(Message msg, String password) {
        mModel.withdrawPassword(password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        msg.getTarget().hideLoading();
                        msg.recycle();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse userBean) {
                        if (userBean.getStatus()) {
                            msg.what = 0;
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(userBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 提现
    public void withdrawCrash(Message msg, String money, String cardType, String bankcardsId) {
        // Requests a withdrawal of money to the card named by cardType and bankcardsId, all passed
        // on as strings. A true status sends what=1 with no payload; as in withdrawPassword, other
        // outcomes send the view no message.
        mModel.withdrawCrash(money, cardType, bankcardsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        msg.getTarget().hideLoading();
                        msg.recycle();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse userBean) {
                        if (userBean.getStatus()) {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(userBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    // 获取用户信息
    public void user_info(Message msg) {
        // Loads user info as a string payload. A true status sends what=4 and a false status sends
        // what=5, both with the server text in str and the data in obj, and neither is toasted. A
        // transport error also sends what=5 but leaves str and obj unset.
        mModel.user_info()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        msg.getTarget().hideLoading();
                        msg.recycle();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> userBean) {
                        if (userBean.getStatus()) {
                            msg.what = 4;
                            msg.obj = userBean.getData();
                            msg.str = userBean.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 5;
                            msg.str = userBean.getMsg();
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = 5;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    // 获取默认银行卡
    public void getDefaultBank(Message msg) {
        // Loads the default bank card. A true status sends what=2 with the data in obj; a false
        // status is only toasted, and errors go only to the global handler.
        mModel.getDefaultBank()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        msg.getTarget().hideLoading();
                        msg.recycle();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse userBean) {
                        if (userBean.getStatus()) {
                            msg.what = 2;
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(userBean.getMsg());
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
        // The handler reference is dropped after the base presenter's own teardown; the field is
        // null from here on.
        this.mErrorHandler = null;
    }
}
