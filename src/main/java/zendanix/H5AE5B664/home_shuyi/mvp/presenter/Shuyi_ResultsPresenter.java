/*
 * Runs the two requests of the results flow, a reading for a birth time and the remaining free
 * count, and reports each to its view through a Message. Both chains have the same shape: the
 * request runs on io, the subscribe work and showLoading run on the main thread, results arrive on
 * the main thread, and doFinally hides loading and recycles the message. A true status sends what
 * 0 with the data map in obj and the server text in str. A false status sends -1 with the text,
 * and an error sends -1 after RxErrorHandler has handled it.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.home_shuyi.mvp.model.Shuyi_ResultsRepository;

public class Shuyi_ResultsPresenter extends BasePresenter<Shuyi_ResultsRepository> {
    private RxErrorHandler mErrorHandler;

    public Shuyi_ResultsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Shuyi_ResultsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Takes the time, url and uid that Shuyi_InputActivity put into its map; the Message must
     * carry a target view, because doOnSubscribe calls showLoading on it.
     */
    public void getShuYiMsg(Message msg, String time, String url, String uid) {
        // The request runs on io, while the second subscribeOn puts doOnSubscribe and showLoading
        // on the main thread. With RetryWithDelay(0, 2), a failed request reaches onError at
        // once and is not sent again, since a call can be charged 元宝.
        mModel.getShuYiMsg(time, url, uid).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, String>> baseResponse) {
                if (baseResponse.getStatus()) {
                    msg.what = 0;
                    msg.obj = baseResponse.getData();
                    msg.str = baseResponse.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = -1;
                    msg.str = baseResponse.getMsg();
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
     * Asks how many free readings uid has left. Unlike getShuYiMsg, it retries once after 2
     * seconds, so a failing call is sent up to twice before -1 reaches the view.
     */
    public void getShuYiMsg_num(Message msg, String uid) {
        mModel.getShuYi_num(uid).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, String>> baseResponse) {
                // The codes are the same as in getShuYiMsg, so a view that handles both requests
                // cannot tell them apart by what alone.
                if (baseResponse.getStatus()) {
                    msg.what = 0;
                    msg.obj = baseResponse.getData();
                    msg.str = baseResponse.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = -1;
                    msg.str = baseResponse.getMsg();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
