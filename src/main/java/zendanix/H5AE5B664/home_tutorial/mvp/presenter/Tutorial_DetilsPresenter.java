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
import zendanix.H5AE5B664.home_tutorial.mvp.model.Tutorial_DetilsRepository;

/**
 * Requests of the four tutorial detail screens. Replies reach the view as Message.what, each with
 * the server message in str: 0 the categories or -1, 1 one category's items or -2, 2 search
 * results or -3, 3 a reported finish or -4.
 */
public class Tutorial_DetilsPresenter extends BasePresenter<Tutorial_DetilsRepository> {
    private RxErrorHandler mErrorHandler;

    public Tutorial_DetilsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Tutorial_DetilsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 公开课分类
     */
    public void publicCourse_Cate(Message msg) {
        mModel.publicCourse_Cate().subscribeOn(Schedulers.io())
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
                } else {
                    msg.what = -1;
                }
                msg.str = response.getMsg();
                msg.handleMessageToTargetUnrecycle();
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
     * 公开课详情: the items of category pid for the screen's type.
     */
    public void publicCourse_Details(Message msg, String pid, String type) {
        mModel.publicCourse_Details(pid, type).subscribeOn(Schedulers.io())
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
                    msg.what = 1;
                    msg.obj = response.getData();
                } else {
                    msg.what = -2;
                }
                msg.str = response.getMsg();
                msg.handleMessageToTargetUnrecycle();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = -2;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    /**
     * 公开课搜索: courses of the screen's type whose title matches key.
     */
    public void publicCourse_Search(Message msg, String key, String type) {
        mModel.publicCourse_Search(key, type).subscribeOn(Schedulers.io())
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
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<Map<String, Object>>> response) {
                if (response.getStatus()) {
                    msg.what = 2;
                    msg.obj = response.getData();
                } else {
                    msg.what = -3;
                }
                msg.str = response.getMsg();
                msg.handleMessageToTargetUnrecycle();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = -3;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    /**
     * 公开课完成: reports a played course, which earns the reward.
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
                    msg.what = 3;
                    msg.obj = response.getData();
                } else {
                    msg.what = -4;
                }
                msg.str = response.getMsg();
                msg.handleMessageToTargetUnrecycle();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                msg.what = -4;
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
