package zendanix.H5AE5B664.home_tutorial.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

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
        mModel.user_info().subscribeOn(Schedulers.io())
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
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus()) {
                    msg.what = 10000;
                    msg.obj = baseResponse.getData();
                    msg.str = baseResponse.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = 10001;
                    msg.str = baseResponse.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = 10001;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    /**
     * 公开课列表
     */
    public void publicCourse_List(Message msg) {
        mModel.publicCourse_List().subscribeOn(Schedulers.io())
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
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<Map<String, String>>> response) {
                if (response.getStatus()) {
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.str = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = -1;
                    msg.str = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = -1;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    /**
     * 公开课完成: reports a watched or read course, which earns the reward.
     */
    public void publicCourse_finish(Message msg) {
        mModel.publicCourse_finish().subscribeOn(Schedulers.io())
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
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Map<String, Object>> response) {
                if (response.getStatus()) {
                    msg.what = 1;
                    msg.obj = response.getData();
                    msg.str = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = -2;
                    msg.str = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = -2;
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
