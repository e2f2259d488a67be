/*
 * Runs the product screens' requests: a paged list, product details, add to cart, collection and a
 * map-driven list. Each request reports to the view through the Message it is given. Every method
 * uses the same chain: the request runs on an io thread, loading is shown on subscribe from the
 * main thread, the result is mapped to a what code on the main thread, and loading is hidden and
 * the Message recycled in doFinally. The codes are not all unique: product_list and
 * product_details both use 0 and -1, and add to cart also uses -1, so a target handling several of
 * these must know which call it made.
 */
package zendanix.H5AE5B664.Goods.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.Goods.mvp.model.GoodListRepository;
import zendanix.H5AE5B664.app.base.BaseResponse;

public class GoodListPresenter extends BasePresenter<GoodListRepository> {

    /**
     * Passed to each ErrorHandleSubscriber so that super.onError routes failures through the
     * shared handler before the what code is set.
     */
    private RxErrorHandler mErrorHandler;

    public GoodListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GoodListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches one page of products filtered by catId, spec or searchName and ordered by sort.
     * It uses the same io/main-thread chain, with one retry after 2 seconds, as the other
     * requests.
     */
    public void product_list(Message msg, String catId,int page,String sort,Boolean spec,String searchName) {
        // The arguments reach the repository unchanged; page and the filters are not checked here.
        mModel
                .product_list(catId, page, sort,spec,searchName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            // showLoading runs inside doOnSubscribe, which the later
                            // subscribeOn(mainThread) places on the main thread.
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            // The recycle comes after delivery, which is why every branch uses
                            // handleMessageToTargetUnrecycle.
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success puts the page data in obj under what 0.
                        if(response.getStatus()){
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -1;
                            // In this method the failure text is read with getMessage.
                            msg.str = response.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only what is set on a thrown error, so str holds no text in this case.
                        msg.what = -1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success gives 0 with the detail data in obj. A false status or a thrown error gives -1 with
     * a message in str, the same codes that product_list uses.
     */
    public void product_details(Message msg, String goodsId) {
        mModel
                .product_details(goodsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -1;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Passes goodsId, nums and buyNow to the repository unchanged. Success is 1, and failure
     * shares -1 with product_list and product_details.
     */
    public void product_addCart(Message msg, String goodsId,String nums,Boolean buyNow) {
        // RetryWithDelay(0, 2) means no retry, so a failed add to cart is sent only once and
        // reported as -1.
        mModel
                .product_addCart(goodsId,nums,buyNow)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            // Loading is shown on the main thread at subscribe and hidden again in
                            // doFinally, whichever way the request ends.
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -1;
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Sends goodsId to the collection request. Success gives 2 with the response data in obj, and
     * failure gives -2. Like add to cart, this request is not retried.
     */
    public void product_collection(Message msg, String goodsId) {
        mModel
                .product_collection(goodsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -2;
                            msg.str = response.getMsg();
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

    /**
     * Makes the same repository call as ConfirmOrderPresenter's product_getList, but reports it as
     * 4. That keeps it apart from the 0, 1 and 2 used by the other methods here.
     */
    public void product_getList(Message msg, HashMap<String,Object> map) {
        mModel
                .product_getList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(
                        disposable -> {
                            addDispose(disposable);
                            msg.getTarget().showLoading();
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            msg.getTarget().hideLoading();
                            msg.recycle();
                        })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getStatus()){
                            // Success gives what 4 with the list data in obj.
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.what = -4;
                            // A false status reports the server message in str.
                            msg.str = response.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport error reports -4, the same code as a failed
                        // product_getList response.
                        msg.what = -4;
                        msg.str = t.getMessage();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after the base teardown. Methods called after this would pass null
        // to their subscribers.
        this.mErrorHandler = null;
    }
}
