/*
 * Sends cart requests through CartRepository and reports each result to the view through the art
 * Message passed in. Every method builds the same RxJava chain: the request runs on the io
 * scheduler with one delayed retry, a loading indicator is shown on subscribe and hidden on
 * finish, and a what code plus payload is written into msg and handed to its target. Each
 * operation has its own what codes (0, 1, 2, 3 on success; -1, -1, -2, -3 on failure), which is
 * how the target tells replies apart. The shared mErrorHandler is cleared in onDestroy, so no
 * request may start after that.
 */
package zendanix.H5AE5B664.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mvp.model.CartRepository;

public class CartPresenter extends BasePresenter<CartRepository> {
    /**
     * Passed to every ErrorHandleSubscriber, so the app-wide handler sees a failure before the
     * method sets its own failure code.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository is created by the component's repository manager and held as mModel by
     * BasePresenter.
     */
    public CartPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().
                createRepository(CartRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //获取购物车列表
    public void product_getList(Message msg, HashMap<String, Object> tempMap) {
        // The first subscribeOn(io) decides where the request runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, so showLoading touches
        // the view on the main thread. RetryWithDelay(1, 2) resubscribes once after two seconds.
        // Because retryWhen sits above doOnSubscribe, a retry neither shows loading again nor
        // registers a second disposable.
        mModel.product_getList(tempMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the presenter ties this request to the
                    // presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Recycling happens here and not in onNext because this block still reads
                    // msg.getTarget(). That is why the handlers dispatch with
                    // handleMessageToTargetUnrecycle. doFinally runs after completion, error or
                    // disposal, so the loader is hidden on every path.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse valString) {
                        // getStatus() picks the branch: true sends the response data with what 0,
                        // and false sends the server text in msg.str with what -1.
                        if (valString.getStatus()) {
                            msg.what = 0;
                            msg.obj = valString.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -1;
                            msg.str = valString.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base call lets mErrorHandler process the throwable. The view then
                        // gets what -1 with the exception text, so transport errors and server
                        // refusals arrive under the same code.
                        super.onError(t);
                        msg.what = -1;
                        msg.str =t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    //商品数量增加
    public void numAdd(Message msg, String nums, String goodsId) {
        // Same chain as product_getList; only the repository call and the what codes differ.
        mModel.numAdd(nums, goodsId)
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
                            // Success is 1, but failure below reuses -1, the code product_getList
                            // also sends, so the target cannot tell which call failed from what
                            // alone.
                            msg.what=1;
                            msg.obj = valString.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -1;
                            msg.str = valString.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str =t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    //设置商品数量
    public void setNum(Message msg, String nums, String cartId) {
        // Takes a cart ID where numAdd takes a goods ID; replies use what 2 on success and -2 on
        // both server failure and thrown errors.
        mModel.setNum(nums, cartId)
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
                            msg.what = -2;
                            msg.str = valString.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -2;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    //删除购物车
    public void cartDel(Message msg, String cartIDS) {
        // cartIDS goes to the repository as a single string; replies use 3 on success and -3 for
        // any failure.
        mModel.cartDel(cartIDS)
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
                            msg.what = 3;
                            msg.obj = valString.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -3;
                            msg.str = valString.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -3;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a request method called later would hand a null handler
        // to its ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }

}
