/*
 * Loads the user's team list through MyTeamListRepository and reports it to the view through the
 * supplied Message. The request runs on an io thread, with loading shown on subscribe and hidden
 * in doFinally. what 0 carries the List of TeamEntity. A false status and a thrown error both end
 * in what 1 with no obj, so the view is always told how the call ended.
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
import zendanix.H5AE5B664.mine.mvp.model.MyTeamListRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.TeamEntity;

public class MyTeamListPresenter extends BasePresenter<MyTeamListRepository> {

    private RxErrorHandler mErrorHandler;

    public MyTeamListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyTeamListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getMyTeam(Message msg) {
        // No arguments are sent. The first subscribeOn runs the request on an io thread, and the
        // second makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getMyTeam()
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
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TeamEntity>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<TeamEntity>> baseResponse) {
                    if (baseResponse.getStatus()) {
                        msg.what=0;
                        // obj is the list exactly as the response holds it; it is not checked for
                        // null or empty here.
                        msg.obj=baseResponse.getData();
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        // A false status both shows the server message as a toast and dispatches
                        // what 1, so the view can leave its loading or list state.
                        ToastUtils.showShort(baseResponse.getMsg());
                        msg.what=1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The shared handler is told first. Then the view gets the same what 1 as a
                    // false status, so it cannot tell the two causes apart.
                    super.onError(throwable);
                    msg.what=1;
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
