/*
 * Fetches the exchange-purchase goods list and hands it to a view through a Message. The call runs
 * on an IO thread and may retry once after a delay. Loading is shown on subscribe and the outcome
 * is posted on the main thread: what 0 with the data in obj on success, or what 1 on a false
 * status or an error. Finally loading is hidden and the message recycled.
 */
package zendanix.H5AE5B664.member_recommend.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.member_recommend.mvp.model.HuanGouRepository;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.BargainGoodsEnttity;

public class HuanGouPresenter extends BasePresenter<HuanGouRepository> {

    /**
     * Comes from the app component and feeds ErrorHandleSubscriber; it is cleared when the
     * presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    public HuanGouPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HuanGouRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***
     * 获取换购商品
     */
    public void getGoodsHuangou(Message msg) {
        mModel.getGoodsHuangou()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once after onNext and completion, or after onError, or on
                    // disposal, so loading is hidden in every case.
                    msg.getTarget().hideLoading();//隐藏进度条
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BargainGoodsEnttity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BargainGoodsEnttity> requestBack) {
                        if (requestBack.getStatus()) {
                            msg.what = 0;
                            msg.obj = requestBack.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A false status carries no data here; the view only learns that the
                            // request failed.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 管理 RxJava，主要针对 RxJava 相关代码的释放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
