/*
 * Fetches the user's dividend capital figures once and reshapes them for the view. The reply is an
 * untyped BaseResponse, so onNext converts its data into a DividendFoundPoolEntity and spreads the
 * figures into the message's objs array. The request runs on io with one retry. Loading is shown
 * at subscribe and hidden in doFinally, which also recycles the message. Transport errors reach
 * only the shared error handler.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.DividendFoundPoolRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.DividendFoundPoolEntity;

/**
 * Loads the dividend pools. Success gives what 0 with objs = {service, area, (unused), level,
 * shares}, the slots the view reads; a refusal only toasts the server message.
 */
public class DividendFoundPoolPresenter extends BasePresenter<DividendFoundPoolRepository> {

    private RxErrorHandler mErrorHandler;

    public DividendFoundPoolPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DividendFoundPoolRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***获取用户资金池*/
    public void getUserCaptial(Message msg) {
        // A failed request gets one retry after a 2-second delay before the shared handler sees
        // the error.
        mModel.getUserCaptial()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets teardown cancel the request; showLoading
                    // runs on the main thread because of the later subscribeOn.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after any outcome, then recycles the message once the view has
                    // been sent it.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            Gson gson = new Gson();
                            // The Gson round trip turns the untyped data into the entity by
                            // writing it back to JSON and parsing it with the entity class. A null
                            // data value becomes the JSON text null, which parses to null.
                            DividendFoundPoolEntity entity = gson.fromJson(gson.toJson(baseResponse.getData()), DividendFoundPoolEntity.class);
                            // When the entity is null, objs is not filled, yet what 0 is still
                            // sent below with whatever objs the message already held.
                            if (entity != null) {
                                msg.objs = new Object[]{entity.getServicecapital(), entity.getAreacapital(), null,
                                        entity.getLevelcapital(), entity.getSharescapital()};
                            }
                            // Code 0 is sent on every true status, whether or not the figures were
                            // filled in.
                            msg.what = 0;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
