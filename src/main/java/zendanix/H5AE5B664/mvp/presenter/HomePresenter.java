/*
 * Loads home-screen data through HomeRepository: update info, user info, article categories,
 * article lists and article details. Each method runs its request on the io scheduler with one
 * delayed retry and shows, then hides, the view's loading indicator around it. It dispatches a
 * what code plus data and server text through the given Message and recycles it only in doFinally.
 * Codes overlap between methods: 0 and -1 serve several calls, and 1 is both an article-list
 * success and a user-info or update failure. The target must therefore know which request it made.
 * mErrorHandler is shared by all calls and cleared in onDestroy.
 */
package zendanix.H5AE5B664.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mvp.model.HomeRepository;

public class HomePresenter extends BasePresenter<HomeRepository> {
    /**
     * Given to each ErrorHandleSubscriber so thrown errors reach the app-wide handler before the
     * method reports its failure code.
     */
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().
                createRepository(HomeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    public void app_update(Message msg) {
        // The chain matches the other presenters: the request runs on io, and showLoading runs on
        // the main thread through the second subscribeOn. The one retry two seconds later sits
        // above doOnSubscribe, so loading is shown once.
        mModel.app_update()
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
                    // Recycled only here, after the last read of getTarget(); the handlers below
                    // use the unrecycle dispatch for that reason.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> appInfo) {
                        if (appInfo.getStatus()) {
                            msg.what = 10;
                            // Each field goes through String.valueOf, so a null version, force
                            // flag, URL or content arrives as the text "null" rather than null,
                            // and the target must check for that string.
                            Map<String, String> tempMap = new HashMap<String, String>();
                            tempMap.put("version", String.valueOf(appInfo.getVersion()));
                            tempMap.put("force", String.valueOf(appInfo.getForce()));//强制更新
                            tempMap.put("urlStr", String.valueOf(appInfo.getUrl()));
                            tempMap.put("content", String.valueOf(appInfo.getContent()));
                            msg.obj = tempMap;
                            // Success also carries the server's message text alongside the map.
                            msg.str = appInfo.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A refused update check sends both the server text and whatever data
                            // came back.
                            msg.what = -10;
                            msg.str = appInfo.getMsg();
                            msg.obj = appInfo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error reports what 1, not -10, and leaves msg.str unset, so it
                        // matches the code user_info sends on failure.
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success sends what 0 with the String payload; server refusal and thrown errors both send 1.
     */
    public void user_info(Message msg) {
        mModel.user_info()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> user) {
                        if (user.getStatus()) {

                            msg.what = 0;
                            msg.obj = user.getData();
                            msg.str = user.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.str = user.getMsg();
                            msg.obj = user.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = 1;
                        // No error text is set on this path; only the code reaches the target.
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    //获取文章分类列表
    public void getArticleType(Message msg) {
        // Category replies use 0 on success and -1 on server failure or thrown error.
        mModel.getArticleType()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> user) {
                        if (user.getStatus()) {

                            msg.what = 0;
                            msg.obj = user.getData();
                            msg.str = user.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -1;
                            msg.str = user.getMsg();
                            msg.obj = user.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        // Like the other handlers in this class, the thrown-error path sets only
                        // the code and leaves msg.str untouched.
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    //获取文章列表
    public void getArticleList(Message msg, String classID) {
        // Uses 1 and -2, distinct from getArticleType's 0 and -1, so a target that requests
        // categories and lists together can tell the replies apart.
        mModel.getArticleList(classID)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> user) {
                        if (user.getStatus()) {
                            msg.what = 1;
                            msg.obj = user.getData();
                            msg.str = user.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -2;
                            msg.str = user.getMsg();
                            msg.obj = user.getData();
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

    //获取文章详情
    public void getArticleDetail(Message msg, String articleID) {
        // Server replies reuse 0 and -1, the same codes getArticleType sends.
        mModel.getArticleDetail(articleID)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> user) {
                        if (user.getStatus()) {

                            msg.what = 0;
                            msg.obj = user.getData();
                            msg.str = user.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -1;
                            msg.str = user.getMsg();
                            msg.obj = user.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error sends -2, not the -1 the server-failure branch sends, so
                        // it matches getArticleList's failure code.
                        msg.what = -2;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; a later request would pass a null handler to its
        // subscriber.
        this.mErrorHandler = null;
    }
}
