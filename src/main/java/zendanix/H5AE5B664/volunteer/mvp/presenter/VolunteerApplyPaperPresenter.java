/*
 * Drives three server calls for one view: uploading an image from a local path, looking up regions
 * by level and parent code, and submitting an entry that carries a ship id, photo and card image
 * URLs, real name, receiver, phone and address. Every call follows the same path: the request runs
 * on an io thread, loading is shown on the main thread at subscription and hidden when the stream
 * ends. A successful response is handed to the view in a Message whose what identifies the call
 * and whose obj carries the data. The codes are 0 for a submission, 1 for an upload and 2 to 4 for
 * region levels 0 to 2. A false status only produces a toast of the server message.
 */
package zendanix.H5AE5B664.volunteer.mvp.presenter;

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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.volunteer.mvp.model.VolunteerApplyPaperRepository;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;

/**
 * Describe: 纸质填报
 */
public class VolunteerApplyPaperPresenter extends BasePresenter<VolunteerApplyPaperRepository> {
    /**
     * Handed to each ErrorHandleSubscriber so failed requests are routed through the app-wide
     * handler; released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public VolunteerApplyPaperPresenter(AppComponent appComponent) {
        // The repository comes from the app component's repository manager rather than being
        // constructed here.
        super(appComponent.repositoryManager().createRepository(VolunteerApplyPaperRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 上传图片
     */
    public void uploadPic(Message msg, String path) {
        // subscribeOn(io) governs the upload itself. The second subscribeOn(mainThread) makes
        // doOnSubscribe, and with it showLoading, run on the main thread, and observeOn delivers
        // the result there.
        mModel
                .uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Tracking the disposable lets the presenter's teardown cancel an upload still
                    // in flight.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after onNext or onError has finished, so recycling here cannot happen
                    // before the view has read what and obj.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadEntity> response) {
                        if (response.getStatus()) {
                            // Code 1 marks an upload result; obj is the UploadEntity taken from
                            // the response.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A false status does not notify the view; only the toast is shown,
                            // and doFinally still hides loading.
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    //获取省
    public void choiceSheng(Message msg, int level, String pcode) {
        // The retry is placed before doOnSubscribe. On an error the request is resubscribed once
        // after 2 seconds, without showing loading a second time.
        mModel
                .choiceSheng(level, pcode)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> response) {
                        if (response.getStatus()) {
                            // Levels are shifted up by two, so level 0 becomes what 2 and level 2
                            // becomes what 4, which keeps them apart from submission 0 and upload
                            // 1 in this presenter. For example, a level 1 request with a
                            // successful response reaches the view as what 3. Any other level
                            // leaves what unchanged.
                            if (level == 0) {
                                msg.what = 2;
                            } else if (level == 1) {
                                msg.what = 3;
                            } else if (level == 2) {
                                msg.what = 4;
                            }
                            // The region list goes in obj for every level.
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
     * 纸质填报 提交志愿
     */
    public void submitPaperVolunteer(Message msg, String shipId, String photoUrl, String cardImgUrl, String realName,
                                     String receiver, String phone, String address) {
        // All seven strings are passed to the repository as given. Unlike the region lookup, a
        // failed submission is not retried.
        mModel
                .submitPaperVolunteer(shipId, photoUrl, cardImgUrl, realName, receiver, phone, address)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SubmitPaperVolunteerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SubmitPaperVolunteerEntity> response) {
                        if (response.getStatus()) {
                            // Code 0 is used only for a successful submission.
                            msg.what = 0;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the handler taken from the app component is released.
        this.mErrorHandler = null;
    }
}
