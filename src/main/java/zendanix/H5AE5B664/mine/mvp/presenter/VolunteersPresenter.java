/*
 * Fetches the goods in the volunteer gift package and hands the typed entity to the view. The
 * request runs on io with one retry. Loading is shown on the main thread at subscribe and hidden
 * in doFinally, which recycles the Message only after the view has received it. Transport errors
 * reach only the shared error handler, so the view just loses its loading state.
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
import zendanix.H5AE5B664.mine.mvp.model.VolunteersRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;

/**
 * Loads the volunteer gift goods: what 0 with the VolunteersGoodsEntity; a refusal only toasts.
 */
public class VolunteersPresenter extends BasePresenter<VolunteersRepository> {

    private RxErrorHandler mErrorHandler;

    public VolunteersPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteersRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***志愿者礼包商品*/
    public void getGifGoods(Message msg) {
        // A failed request gets one retry after a 2-second delay.
        mModel.getGifGoods()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets teardown cancel the request; the second
                    // subscribeOn runs showLoading on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after any outcome. Recycling last keeps the target available for
                    // hideLoading.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VolunteersGoodsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VolunteersGoodsEntity> baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                            // The unrecycled hand-off leaves the message intact for doFinally.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the handler reference is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
