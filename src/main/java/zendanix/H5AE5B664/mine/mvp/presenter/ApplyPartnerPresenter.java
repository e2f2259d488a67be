/*
 * Drives the partner application in two steps. First the partner types are fetched for the view to
 * choose from. Then an application with the chosen type id, sex and address is submitted. Both
 * calls run the request on io, show loading on the main thread at subscribe, and hide it in
 * doFinally, which also recycles the caller's Message. Transport errors reach only the shared
 * error handler, so the view just loses its loading state.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.ApplyPartnerRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.PartnerTypeEntity;

/**
 * Partner application: what 0 with the partner types, what 1 when the application is accepted.
 * A refusal only toasts the server message.
 */
public class ApplyPartnerPresenter extends BasePresenter<ApplyPartnerRepository> {

    private RxErrorHandler mErrorHandler;

    public ApplyPartnerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ApplyPartnerRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***合伙人类型*/
    public void partnerType(Message msg) {
        // A failed types request gets one retry after a 2-second delay.
        mModel.partnerType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is registered with the base class so teardown can cancel the
                    // call. The second subscribeOn runs showLoading on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or cancellation, then recycles the
                    // message; the order matters because recycle clears the target.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PartnerTypeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PartnerTypeEntity>> baseResponse) {
                        // A success with a null or empty list is treated like a refusal. For
                        // example, status true with zero types toasts the server text instead of
                        // sending what 0, so the view never receives an empty list.
                        if (baseResponse.getStatus() && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /***申请合伙人*/
    public void applyPartner(Message msg, String partnerId, String sex, String address) {
        // This chain has no retryWhen, so a failed submission is sent once and not repeated
        // automatically.
        mModel.applyPartner(partnerId, sex, address)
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
                            // Only the code is set: the reply's data is not passed on, and obj
                            // keeps whatever the caller put there.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
