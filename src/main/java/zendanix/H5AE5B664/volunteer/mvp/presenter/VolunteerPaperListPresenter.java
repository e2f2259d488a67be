/*
 * Loads the paper volunteer list and confirms receipt of one entry by its id and a delivery code,
 * reporting each result to the view through a Message. Both calls run the request on an io thread,
 * show loading on the main thread at subscription, and hide it and recycle the message when the
 * stream ends. The list call tells the view about every outcome: what 0 with the list on success,
 * and what 1 on a false status or a stream error. Receipt confirmation reports only success, as
 * what 2.
 */
package zendanix.H5AE5B664.volunteer.mvp.presenter;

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
import zendanix.H5AE5B664.volunteer.mvp.model.VolunteerPaperListRepository;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.VolunteerPaperEntity;

/**
 * Describe: 纸质填报列表
 */
public class VolunteerPaperListPresenter extends BasePresenter<VolunteerPaperListRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so stream errors go through the app-wide handler;
     * nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public VolunteerPaperListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteerPaperListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 纸质填报列表
     */
    public void getPaperVolunteer(Message msg) {
        // The second subscribeOn places doOnSubscribe on the main thread so showLoading is called
        // there, while the fetch itself runs on io; no retry is applied.
        mModel
                .getPaperVolunteer()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VolunteerPaperEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<VolunteerPaperEntity>> response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Unlike the other calls, a false status still reaches the view, as
                            // what 1 with no data set, before the toast is shown.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the failure first, then the view gets the same
                        // what 1 as for a false status, so it cannot tell the two apart by code;
                        // doFinally recycles the message only after this.
                        super.onError(t);
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void sureReceiptOK(Message msg, String id, String deliverCode) {
        // The confirmation is sent once with no retry; the response is read only for its status
        // and message.
        mModel
                .sureReceiptOK(id, deliverCode)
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
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            // No data is attached: what 2 alone signals that the receipt was
                            // accepted, and obj keeps whatever it held before.
                            msg.what = 2;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a false status the view is not notified; only the toast appears.
                            ToastUtils.showShort(response.getMsg());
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
        // Released after the base class has run its own teardown.
        this.mErrorHandler = null;
    }
}
