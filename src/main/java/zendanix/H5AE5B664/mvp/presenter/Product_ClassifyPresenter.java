/*
 * Fetches product classification data through Product_ClassifyRepository. The request runs on io
 * with one retry after a delay, loading is shown on subscribe and hidden in doFinally, and msg is
 * recycled there too. The target gets what 0 with the data or -1 with the server's message.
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
import zendanix.H5AE5B664.mvp.model.Product_ClassifyRepository;

public class Product_ClassifyPresenter extends BasePresenter<Product_ClassifyRepository> {
    private RxErrorHandler mErrorHandler;

    public Product_ClassifyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().
                createRepository(Product_ClassifyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void product_class(Message msg) {
        // doOnSubscribe runs on the main thread because of the second subscribeOn, and retryWhen
        // sits above it, so loading is shown once even when the request is retried.
        mModel.product_class()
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
                            msg.what = 0;
                            msg.obj = valString.getData();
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
                        // A thrown error sends -1 with no text, the same code as a server refusal.
                        msg.what = -1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; product_class must not be called afterwards, since it
        // passes this handler to a new subscriber.
        this.mErrorHandler = null;

    }
}
