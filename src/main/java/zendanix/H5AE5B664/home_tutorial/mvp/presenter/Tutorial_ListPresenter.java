package zendanix.H5AE5B664.home_tutorial.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.home_tutorial.mvp.model.Tutorial_ListRepository;

/**
 * Requests of the tutorial list, the video player and the document viewer. Replies reach the view
 * as Message.what: 10000 user info (raw data string) or 10001 on failure; 0 the course list or -1;
 * 1 a reported finish or -2. str carries the server message where there is one.
 */
public class Tutorial_ListPresenter extends BasePresenter<Tutorial_ListRepository> {
    private RxErrorHandler mErrorHandler;

    public Tutorial_ListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Tutorial_ListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 用户自己信息
     */
    public void user_info(Message msg) {
        request(msg, mModel.user_info(), 10000, 10001);
    }

    /**
     * 公开课列表
     */
    public void publicCourse_List(Message msg) {
        request(msg, mModel.publicCourse_List(), 0, -1);
    }

    /**
     * 公开课完成: reports a watched or read course, which earns the reward.
     */
    public void publicCourse_finish(Message msg) {
        request(msg, mModel.publicCourse_finish(), 1, -2);
    }

    /** Runs one request: okWhat with the data in obj on success, failWhat on a refusal or error. */
    private <T> void request(Message msg, Observable<BaseResponse<T>> call, int okWhat, int failWhat) {
        call.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<T> response) {
                if (response.getStatus()) {
                    msg.what = okWhat;
                    msg.obj = response.getData();
                } else {
                    msg.what = failWhat;
                }
                msg.str = response.getMsg();
                msg.handleMessageToTargetUnrecycle();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = failWhat;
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
