/*
 * Searches goods by name and returns the result to a view through a Message. getGoodsList sends
 * the name to the repository, runs the request on an IO thread with one delayed retry, and shows
 * loading while it works. On the main thread it sets what 0 with the data in obj on success, or
 * what 1 with a text in str on failure. doFinally then hides loading and recycles the message.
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
import zendanix.H5AE5B664.member_recommend.mvp.model.SearchProductRepository;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.SearchGoodsEntity;

public class SearchProductPresenter extends BasePresenter<SearchProductRepository> {

    /**
     * Taken from the app component for ErrorHandleSubscriber, and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public SearchProductPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchProductRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /***
     * 搜索商品列表
     */
    public void getGoodsList(Message msg, String GoodsName) {
        // GoodsName is passed to the repository unchanged; building the request body from it
        // happens there.
        mModel.getGoodsList(GoodsName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Because of the subscribeOn(mainThread) below, this runs on the main thread,
                    // while the search itself runs on IO.
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//隐藏进度条
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SearchGoodsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SearchGoodsEntity> requestBack) {
                        if (requestBack.getStatus()) {
                            msg.what = 0;
                            msg.obj = requestBack.getData();
                            // Sent without recycling so that doFinally can still use the target
                            // and then recycle the message.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            // Unlike the other list presenters, a false status also passes the
                            // server's message, so the view can show why the search failed.
                            msg.str = requestBack.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        msg.what = 1;
                        // The exception text goes in str instead; it may be null when the
                        // throwable carries no message.
                        msg.str = e.getMessage();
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
        // Drops the handler once the base teardown has run.
        mErrorHandler = null;
    }
}
