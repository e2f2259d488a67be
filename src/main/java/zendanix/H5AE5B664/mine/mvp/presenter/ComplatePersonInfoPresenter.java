/*
 * Gathers five profile requests and sends each one through the private send helper. Each public
 * method only chooses the model call and the success and refusal codes. send handles threading,
 * retry, the loading indicator, dispatch of the result and recycling of the message. Transport
 * errors go only to the shared error handler, so none of these calls produces a view code on
 * failure.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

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
import zendanix.H5AE5B664.mine.mvp.model.ComplatePersonInfoRepository;

/**
 * 完善资料. Codes sent to the view: 0 code sent, 1 code refused, 2 QR image uploaded (obj
 * UploadEntity), 3 profile saved, 4 task reward taken, 5 profile reloaded (obj the user.info
 * string). Other refusals only toast the server message.
 */
public class ComplatePersonInfoPresenter extends BasePresenter<ComplatePersonInfoRepository> {

    private RxErrorHandler mErrorHandler;

    public ComplatePersonInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ComplatePersonInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***获取验证码*/
    public void getCode(Message msg, String phone) {
        // Only this call passes a refusal code (1), so a refused code request reaches the view as
        // well as being toasted.
        send(msg, mModel.getCode(phone), 0, 1);
    }

    /***上传二维码*/
    public void uploadCode(Message msg, String path) {
        // The local path goes to the model unchanged; a refusal here stops at the toast.
        send(msg, mModel.uploadCode(path), 2, -1);
    }

    /***完善资料*/
    public void getUserInfo(Message msg, String name, String phone, int sex, String ewm, String code,
                            String loginpass, String pass2) {
        send(msg, mModel.getUserInfo(name, phone, sex, ewm, code, loginpass, pass2), 3, -1);
    }

    /***完善资料任务*/
    public void perfectdata(Message msg) {
        send(msg, mModel.perfectdata(), 4, -1);
    }

    /***获取个人信息*/
    public void user_info(Message msg) {
        send(msg, mModel.user_info(), 5, -1);
    }

    /**
     * Sends one request: success gives what ok with the data in obj; a refusal toasts the server
     * message and, when fail is not -1, also gives what fail.
     */
    private void send(Message msg, Observable<? extends BaseResponse> request, int ok, int fail) {
        // The request runs on io. The second subscribeOn makes doOnSubscribe and showLoading run
        // on the main thread, and observeOn brings onNext and doFinally back there. retryWhen
        // gives one retry after 2 seconds.
        request.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is registered with the base class so teardown can cancel a
                    // pending request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs once after success, error or disposal, so loading is hidden in every
                    // case. Recycle comes after hideLoading because recycle clears the target.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()) {
                            msg.what = ok;
                            // obj carries the raw data for the chosen code. For user_info with ok
                            // 5, the view gets the user info as returned.
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                            // -1 means no refusal code. uploadCode, getUserInfo, perfectdata and
                            // user_info pass it, so their refusals end at the toast. getCode
                            // passes 1, so its refusal also sends what 1, with obj left unchanged.
                            if (fail != -1) {
                                msg.what = fail;
                                msg.handleMessageToTargetUnrecycle();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
