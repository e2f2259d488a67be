/*
 * Loads one page of the user's yuanbao records from YuanBaoDetailRepository and reports the result
 * through a framework Message. It uses the same chain as the other presenters in this package: the
 * request on io, showLoading on the main thread at subscription, results on the main thread, and
 * hideLoading and recycling at the end. A true status sends what=0 with the record list in obj; a
 * false status or any error sends what=1 with no payload.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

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

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.YuanBaoDetailRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.YuanBaoEntity;

public class YuanBaoDetailPresenter extends BasePresenter<YuanBaoDetailRepository> {
    /**
     * Error handler passed to the subscriber; it is set from the app component and nulled in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public YuanBaoDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(YuanBaoDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取元宝记录列表
     */
    public void yuanbaoDetail(Message msg, String page, String limit) {
        // page and limit are passed to the repository unchanged, as strings.
        mModel.yuanbaoDetail( page, limit)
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
                        // Recycling waits until here because onNext and onError send with
                        // handleMessageToTargetUnrecycle, which leaves the message intact while
                        // the view reads it.
                        msg.recycle();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<YuanBaoEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<YuanBaoEntity>> userBean) {
                        if (userBean.getStatus()) {
                            msg.what = 0;
                            msg.obj = userBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    // This override does not call super, so the error reaches only the view, as
                    // what=1, and is not passed to the global RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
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
