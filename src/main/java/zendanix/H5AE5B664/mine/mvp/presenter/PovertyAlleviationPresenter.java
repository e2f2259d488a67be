/*
 * Loads the goods category list through PovertyAlleviationRepository and hands it to the view in
 * the caller's Message. A success dispatches code 0 with the List of GoodsCatEntity in obj. A
 * false status shows the server message and dispatches code 1. A transport error goes to the
 * RxErrorHandler and also dispatches code 1. In every case doFinally hides loading and recycles
 * the message after the dispatch.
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
import zendanix.H5AE5B664.mine.mvp.model.PovertyAlleviationRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCatEntity;

public class PovertyAlleviationPresenter extends BasePresenter<PovertyAlleviationRepository> {


    /**
     * Shared error handler for the subscriber below; set in the constructor and cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public PovertyAlleviationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PovertyAlleviationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getGoodsCat(Message msg){
        mModel.getGoodsCat()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread), while
                    // the request itself runs on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GoodsCatEntity>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<GoodsCatEntity>> response) {
                        // An empty list with a true status still counts as success and is
                        // dispatched as code 0.
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj=response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Uses the same code as a false status, so the view cannot tell a server
                        // rejection from a transport error by what alone.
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
