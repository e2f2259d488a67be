/*
 * Sends a recharge amount to the repository and reports the created order to the view through the
 * Message. The request runs on an IO thread, while loading, delivery and recycling happen on the
 * main thread.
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

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.RechargeRepository;

/**
 * View code 0: the recharge order was created, its data (order_id, order_type, order_amount) in
 * obj. A refusal is only toasted.
 */
public class RechargePresenter extends BasePresenter<RechargeRepository> {

    private RxErrorHandler mErrorHandler;
    public RechargePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RechargeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * money is passed through as a string; it is not parsed or checked here.
     */
    public void recharge(Message msg, String money) {
        // No retry: a repeated request would create a second order.
        mModel.recharge(money)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) below it. The
                    // request stays on the IO thread chosen above.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after any ending, including disposal, so loading is hidden even when a
                    // refusal delivers nothing.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 0;
                            // obj holds the untyped data of the raw response, so the view must
                            // cast it.
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No code is delivered on error; only the shared handler reacts.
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
