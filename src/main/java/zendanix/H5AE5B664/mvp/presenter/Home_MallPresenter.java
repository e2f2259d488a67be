/*
 * Loads the mall home screen through Home_MallRepository with three requests that share one chain.
 * The request runs on io with one retry after a delay, loading is shown on the main thread at
 * subscribe, and loading is hidden and msg recycled in doFinally. Each request has its own what
 * codes (0/-1, 1/-2, 2/-3), so replies do not collide. Unlike the other presenters shown, failures
 * read getMessage() rather than getMsg(). Thrown errors set only the code, not msg.str.
 */
package zendanix.H5AE5B664.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mvp.model.Home_MallRepository;

public class Home_MallPresenter extends BasePresenter<Home_MallRepository> {
    /**
     * Shared by all three requests and cleared in onDestroy, so none may start after teardown.
     */
    private RxErrorHandler mErrorHandler;

    public Home_MallPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().
                createRepository(Home_MallRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void home_index(Message msg) {
        // io runs the request, and the second subscribeOn moves only doOnSubscribe to the main
        // thread. retryWhen sits above doOnSubscribe, so a retry does not show loading again.
        this.mModel.home_index()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Recycled here, after the last read of getTarget(); the handlers dispatch
                    // without recycling for that reason.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse valString) {
                        if (valString.getStatus()) {
                            msg.what = 0;
                            // This request reads getList() where the other requests read
                            // getData().
                            msg.obj = valString.getList();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -1;
                            // Failure text comes from getMessage(), not getMsg().
                            msg.str = valString.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        // The error handler has already processed t; the view receives only -1
                        // with no text.
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    //商城首页【轮播图】
    public void homer_banner(Message msg) {
        // Banner replies use 1 and -2.
        this.mModel.homer_banner()
                .subscribeOn(Schedulers.io())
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
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse valString) {
                        if (valString.getStatus()) {
                            msg.what = 1;
                            msg.obj = valString.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -2;
                            msg.str = valString.getMessage();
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

    public void home_xixun(Message msg) {
        // Replies use 2 on success and -3 on server failure or thrown error.
        this.mModel.home_xixun()
                .subscribeOn(Schedulers.io())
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
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse valString) {
                        if (valString.getStatus()) {
                            msg.what = 2;
                            msg.obj = valString.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -3;
                            msg.str = valString.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -3;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown; a request started later would give its subscriber a
        // null handler.
        this.mErrorHandler = null;
    }
}
