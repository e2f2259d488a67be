/*
 * Drives the newer volunteer-supplies purchase screen by turning each view request into one
 * repository call and handing the result back through the caller's Message. Each method subscribes
 * on the io scheduler and shows the view's loading indicator on the main thread. It delivers
 * results on the main thread by setting msg.what, and usually msg.obj, then dispatching without
 * recycling. doFinally then hides loading and recycles the Message, so each call needs its own
 * Message. Result codes are 0/1 saved address, 2–4 region levels, 5/-1 adding an address, 6 cart
 * add, 7 cart list and 8 order. The repository and the error handler are the only state the calls
 * share.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.VolunteersBuyNewRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.CarListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

/**
 * 志愿物资
 */
public class VolunteersBuyNewPresenter extends BasePresenter<VolunteersBuyNewRepository> {
    /**
     * App-wide error handler from the component; each subscriber below is built with it, so errors
     * passed to super.onError reach the global listener.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository created here becomes BasePresenter's mModel, which every request method
     * calls.
     */
    public VolunteersBuyNewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteersBuyNewRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Loads the saved address, allowing one retry two seconds after a failure (RetryWithDelay(1,
     * 2)). Code 0 carries the data, and code 1 is sent for both a false status and a network
     * error, so the view always hears back.
     */
    public void product_getAddress(Message msg) {
        mModel.product_getAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {//显示进度条
                    // This callback runs on the main thread because of the subscribeOn(mainThread)
                    // placed after it, which is what allows it to touch the view. addDispose ties
                    // the request to the presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal; the Message is recycled here, so no
                    // callback may use msg after this point.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // The unrecycling dispatch leaves the Message alive, because doFinally
                            // recycles it exactly once.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the global handler before the view
                        // receives code 1.
                        super.onError(t);
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * Adds an address without retry (RetryWithDelay(0, 2)). Success sends code 5 with the returned
     * data. Failure sends -1 with a reason in msg.str: the server message for a false status, or
     * the throwable's message for an error, which can be null.
     */
    public void addAddress(Message msg, String name, String phone, String areaId, String address, String isDef) {
        mModel.addAddress(name, phone, areaId, address, isDef)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {//显示进度条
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
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 5;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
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
     * Fetches one region level under parentId, allowing one retry, and typePosition picks the
     * code: 0→2, 1→3, 2→4. For example, typePosition 1 with a true status sends code 3 with the
     * list. Any other typePosition still dispatches, with what left as the caller set it. A false
     * status only toasts and sends nothing.
     */
    public void choiceSheng(Message msg, int typePosition, String parentId) {
        mModel.choiceSheng(typePosition, parentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {//显示进度条
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> listBaseResponse) {
                        if (listBaseResponse.getStatus()) {
                            if (typePosition == 0) {
                                msg.what = 2;
                            } else if (typePosition == 1) {
                                msg.what = 3;
                            } else if (typePosition == 2) {
                                msg.what = 4;
                            }
                            msg.obj = listBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Adds a product to the cart without retry and reports code 6 with the returned value.
     */
    public void addCar(Message msg, String productId) {
        mModel.addCar(productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {//显示进度条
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
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            // Only scalar payloads count as success. Null data fails every
                            // instanceof and falls to the toast, even though status was true.
                            if (response.getData() instanceof String || response.getData() instanceof Integer || response.getData() instanceof Long || response.getData() instanceof Double) {
                                msg.what = 6;
                                msg.obj = response.getData();
                                msg.handleMessageToTargetUnrecycle();
                            }else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Loads the cart for areaId and ids with one retry; success sends code 7 with the
     * CarListEntity, and a false status only toasts.
     */
    public void getCarList(Message msg, String areaId, String ids) {
        mModel.getCarList(areaId, ids)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {//显示进度条
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CarListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CarListEntity> carListEntityBaseResponse) {
                        if (carListEntityBaseResponse.getStatus()) {
                            msg.what = 7;
                            msg.obj = carListEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(carListEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Creates an order from cartIds, shipId, areaId and memo without retry.
     */
    public void createOrder(Message msg, String cartIds, String shipId, String areaId, String memo) {
        mModel.createOrder(cartIds, shipId, areaId, memo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {//显示进度条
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
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {

                            // This check is the inverse of addCar's: an Integer or String payload
                            // is only toasted. Any other payload, null included, goes to the view
                            // as code 8.
                            if (response.getData() instanceof Integer || response.getData() instanceof String) {
                                ToastUtils.showShort(response.getMsg());
                            } else {
                                msg.what = 8;
                                msg.obj = response.getData();
                                msg.handleMessageToTargetUnrecycle();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Runs BasePresenter's teardown first, then drops the reference to the app-wide error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
