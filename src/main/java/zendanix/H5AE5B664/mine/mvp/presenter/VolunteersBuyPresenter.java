/*
 * Drives the volunteer-supplies screen that also collects volunteer identity details. It uploads
 * photos, submits the volunteer's info, and covers address, region, cart and order requests with
 * its own result codes. Every request runs on the io scheduler and shows loading on the main
 * thread. It reports back by setting msg.what, and usually msg.obj, then dispatching without
 * recycling. doFinally hides loading and recycles the Message. Codes are 0–2 region levels, 3
 * address added, 4/5 photo upload, 6 volunteer info, 7 cart add, 8 cart list, 9 order and 10 saved
 * address. A view paired with this presenter must use these numbers, which differ from
 * VolunteersBuyNewPresenter's.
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
import zendanix.H5AE5B664.mine.mvp.model.VolunteersBuyRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.CarListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

/**
 * 志愿物资
 */
public class VolunteersBuyPresenter extends BasePresenter<VolunteersBuyRepository> {
    /**
     * App-wide error handler; each subscriber here is built with it, so errors passed to
     * super.onError reach the global listener.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Creates the repository through the repository manager; BasePresenter keeps it as mModel for
     * every request below.
     */
    public VolunteersBuyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteersBuyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Submits name, sex, ID number, the frontPic and backPic strings and autograph, with one retry
     * after two seconds. Both outcomes send code 6, but only success sets msg.obj. On a false
     * status the view gets code 6 with obj unset and must check obj rather than the code. An error
     * sends nothing.
     */
    public void getVolunteerUserInfo(Message msg, String name, int sex, String idNumber, String frontPic, String backPic, String autograph) {
        mModel.getVolunteerUserInfo(name, sex, idNumber, frontPic, backPic, autograph)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {//显示进度条
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // so showing loading on the view is allowed here. addDispose lets the
                    // presenter's teardown cancel the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Called after success, error or disposal; recycling here means msg must not
                    // be used afterwards.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 6;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 6;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Uploads the file at path with no retryWhen, so a failed upload is not repeated. type only
     * chooses the reply code: 1 gives 4, and any other value gives 5. For example, type 2 with a
     * true status sends code 5 with the UploadEntity. A false status only toasts.
     */
    public void uploadPic(Message msg, String path, int type) {
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadEntity> uploadEntityBaseResponse) {
                        if (uploadEntityBaseResponse.getStatus()) {
                            if (type == 1) {
                                msg.what = 4;
                            } else {
                                msg.what = 5;
                            }
                            msg.obj = uploadEntityBaseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(uploadEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Adds an address without retry. Success sends code 3 with the returned data. A false status
     * only toasts and an error sends nothing, so unlike the newer presenter the view never
     * receives a failure code.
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
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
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
     * Loads one region level under parentId with one retry, mapping typePosition 0, 1 and 2
     * directly to codes 0, 1 and 2. Other values dispatch with what left as the caller set it, and
     * a false status only toasts.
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
                                msg.what = 0;
                            } else if (typePosition == 1) {
                                msg.what = 1;
                            } else if (typePosition == 2) {
                                msg.what = 2;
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
     * Adds a product to the cart without retry and reports code 7 with the returned value.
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
                            // Only a String, Integer, Long or Double payload counts as success.
                            // Null or structured data fails every check and is toasted despite a
                            // true status.
                            if (response.getData() instanceof String || response.getData() instanceof Integer || response.getData() instanceof Long || response.getData() instanceof Double) {
                                msg.what = 7;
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
     * Loads the cart for areaId and ids with one retry; success sends code 8 with the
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
                            msg.what = 8;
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

                            // An Integer or String payload is treated as something to toast, not
                            // as order data. Any other payload, null included, is passed on as
                            // code 9.
                            if (response.getData() instanceof Integer || response.getData() instanceof String) {
                                ToastUtils.showShort(response.getMsg());
                            } else {
                                msg.what = 9;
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
     * Loads the saved address with one retry; success sends code 10 with the data. A false status
     * only toasts and sends no code, so the view gets nothing in that case.
     */
    public void product_getAddress(Message msg) {
        mModel.product_getAddress()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            msg.what = 10;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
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
     * Runs BasePresenter's teardown, then releases the error handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
