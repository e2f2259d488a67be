/*
 * Lists, deletes and sets the default for the user's bank cards through MyBankCardRepository,
 * reporting each result to the view through the supplied Message. Each method runs its request on
 * an io thread and shows loading when the subscription starts. It then hides loading and recycles
 * the message in doFinally, and handles the response on the main thread. The codes do not overlap,
 * so one view handler can tell the calls apart: list success 0, list failure 1, delete success 2,
 * default success 3. Only the list call reports failures to the view; delete and default failures
 * show a toast instead.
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

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.MyBankCardRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;

public class MyBankCardPresenter extends BasePresenter<MyBankCardRepository> {

    /**
     * Shared handler given to each ErrorHandleSubscriber so thrown errors reach app-wide error
     * handling; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyBankCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyBankCardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getBankList(Message msg) {
        // The subscriber is typed to BaseResponse<List<BankListEntity>>, so obj on what 0 is that
        // list as the server returned it.
        mModel.getBankList()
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
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BankListEntity>>>
                (mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<BankListEntity>> baseResponse) {
                    if (baseResponse.getStatus()) {
                        msg.what = 0;
                        msg.obj = baseResponse.getData();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        // On a false status the server message travels in msg.str rather than obj,
                        // so the view can show it.
                        msg.what = 1;
                        msg.str = baseResponse.getMsg();
                        msg.handleMessageToTargetUnrecycle();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The shared handler is told first. Then the view gets what 1 with the
                    // exception text in str, which can be null for an exception built without a
                    // message.
                    super.onError(throwable);
                    msg.what = 1;
                    msg.str = throwable.getMessage();
                    msg.handleMessageToTargetUnrecycle();
                }
            });
    }

    public void deleteBank(Message msg, String id) {
        // id goes to the repository unchanged. On a false status only a toast appears and nothing
        // is dispatched, so the view receives no failure code for a delete.
        mModel.deleteBank(id)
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
                        msg.what = 2;
                        msg.obj = baseResponse.getData();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
    }

    public void bankDefault(Message msg, String id) {
        // Same flow as deleteBank, but success is reported as what 3 so the view can tell a
        // default change from a delete.
        mModel.bankDefault(id)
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
                        msg.what = 3;
                        msg.obj = baseResponse.getData();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
