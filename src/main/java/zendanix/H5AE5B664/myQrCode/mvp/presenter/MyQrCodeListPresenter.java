/*
 * Runs the QR-code list, detail and share requests through the repository and reports each result
 * to the view as a Message. All three methods share one pipeline: the request runs on the io
 * scheduler with one retry, the loading indicator is shown on subscribe and hidden when the stream
 * ends, and the outcome is written into msg.what, msg.obj and msg.str before it is handed to the
 * message's target. Callers pass a fresh Message bound to the view for each call, because the
 * pipeline recycles it at the end.
 */
package zendanix.H5AE5B664.myQrCode.mvp.presenter;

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
import zendanix.H5AE5B664.myQrCode.mvp.model.MyQrCodeListRepository;

public class MyQrCodeListPresenter extends BasePresenter<MyQrCodeListRepository> {
    private RxErrorHandler mErrorHandler;

    // 注入错误处理和配置构造
    public MyQrCodeListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyQrCodeListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //列表
    public void myCodeList(Message msg) {
        // mModel is the MyQrCodeListRepository created in the constructor; the list request takes
        // no arguments.
        Observable<? extends BaseResponse> observable = mModel.myCodeList();
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // observeOn then delivers onNext, onError and doFinally on the main thread, where views
        // may be touched. RetryWithDelay(1, 2) allows one retry after a two-second wait before an
        // error reaches the subscriber.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter lets it be disposed
                    // together with the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            // Results are delivered with handleMessageToTargetUnrecycle, so the
                            // Message is recycled only here, after delivery, on success and on
                            // error alike.
                            msg.recycle();
                        }
                ).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                // Code 0 carries the response data in obj; code -1 carries the server's message in
                // str.
                if (response.getStatus()) {
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                }else{
                    msg.what = -1;
                    msg.str =response.getMessage();
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError hands the throwable to the RxErrorHandler; the view then receives
                // code -1, and this path sets no str.
                super.onError(t);
                msg.what = -1;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    // 详情
    public void myCodeDetails(Message msg, String ID,String url) {
        Observable<? extends BaseResponse> observable = mModel.myCodeDetails(ID,url);
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        }
                ).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getStatus()) {
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                }else {
                    msg.what = -1;
                    msg.str =response.getMsg();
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
    // 分享
    public void share(Message  msg){
        Observable<? extends BaseResponse> observable = mModel.share();
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        }
                ).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getStatus()) {
                    // Share uses its own codes: 1 on success and -2 when the server reports
                    // failure, while a transport error still reports -1.
                    msg.what = 1;
                    msg.obj = response.getData();
                    msg.handleMessageToTargetUnrecycle();
                }else {
                    msg.what = -2;
                    msg.str =response.getMsg();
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
        // Nulls the handler after the base cleanup, so the destroyed presenter no longer holds it.
        this.mErrorHandler = null;
    }
}
