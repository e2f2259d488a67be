/*
 * Fetches one page of the user's goods collection through MyCollectRepository and reports it to
 * the view. A success sends what 0 with a GoodsCollectionEntity; a false status or any error sends
 * what 1. Loading is shown on subscribe and hidden in doFinally, and no path shows a toast.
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
import zendanix.H5AE5B664.mine.mvp.model.MyCollectRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCollectionEntity;

public class MyCollectPresenter extends BasePresenter<MyCollectRepository> {

    private RxErrorHandler mErrorHandler;

    public MyCollectPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCollectRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void goodsCollectionList(Message msg, int pageNo, int pageSize) {
        // pageNo and pageSize go to the repository unchanged. No range check is made here, so 0 or
        // negative values reach the request as given.
        mModel.goodsCollectionList(pageNo, pageSize)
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
            .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsCollectionEntity>>
                (mErrorHandler) {
                @Override
                public void onNext(BaseResponse<GoodsCollectionEntity> baseResponse) {
                    if (baseResponse.getStatus()) {
                        msg.what = 0;
                        msg.obj = baseResponse.getData();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        // A failure carries no obj or str, so the view sees only the code.
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Without a super.onError call the shared error handler is skipped for this
                    // request. Only the view is told, with the same what 1 used for a false
                    // status.
                    msg.what = 1;
                    msg.handleMessageToTargetUnrecycle();
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
