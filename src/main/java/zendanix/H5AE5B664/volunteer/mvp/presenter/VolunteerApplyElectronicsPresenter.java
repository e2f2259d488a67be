/*
 * Drives the electronic-certificate application: uploadPic sends the personal photo, and
 * submitVolunteer sends the form fields together with an image path. Both calls run on the io
 * scheduler, register the disposable and show loading on subscribe, then switch back to the main
 * thread. In doFinally they hide loading and recycle the Message, so each Message is good for one
 * call only. On success they set msg.what and send without recycling; failures go to the shared
 * RxErrorHandler.
 */
package zendanix.H5AE5B664.volunteer.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.volunteer.mvp.model.VolunteerApplyElectronicsRepository;

/**
 * Describe: 电子证书申请. Codes sent to the view: 0 when the photo is uploaded (obj the relative
 * path the server gives in data), 1 when the application is accepted. Refusals only toast.
 */
public class VolunteerApplyElectronicsPresenter extends BasePresenter<VolunteerApplyElectronicsRepository> {

    private RxErrorHandler mErrorHandler;

    public VolunteerApplyElectronicsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteerApplyElectronicsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 上传个人照片
     */
    public void uploadPic(Message msg, String path) {
        // Unlike the certificate lookup, this has no retryWhen, so a failed upload reaches the
        // error handler on its first failure.
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn below it, so showLoading
                    // may touch views.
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
                            msg.what = 0;
                            // The response is a raw BaseResponse, so getData() is passed on
                            // untyped and the view must cast obj itself.
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交电子证书申请
     */
    public void submitVolunteer(Message msg, String imgUrl, String sex, String realName, String phoneNum,
                                String birthDay, String idCode, String zzName, String zzAddress,
                                String shengming, String address) {
        // The ten form values go to the repository unchanged and in this order; nothing here
        // checks them, so empty or null values reach the repository as given.
        mModel.submitVolunteer(imgUrl, sex, realName, phoneNum, birthDay, idCode, zzName, zzAddress, shengming, address)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResponse response) {
                        if (response.getStatus()) {
                            // obj is left unset on success; code 1 alone tells the view that the
                            // application went through.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(response.getMsg());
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
