/*
 * Drives two server calls for a view: a region lookup by level and parent code, and a submission
 * of a ship id, name, number and copy count. Each call runs its repository request on an io
 * thread, shows the view's loading state when subscribed and hides it when the stream ends. A
 * successful result goes back in a Message whose what names the call and whose obj carries the
 * data: 0 to 2 for region levels 0 to 2, and 3 for a submission. A response whose status is false
 * only shows its message as a toast.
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
import zendanix.H5AE5B664.volunteer.mvp.model.VolunteerApplyPaperBatchRepository;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;

public class VolunteerApplyPaperBatchPresenter extends BasePresenter<VolunteerApplyPaperBatchRepository> {
    /**
     * Handed to every ErrorHandleSubscriber this presenter creates, so stream errors go through
     * the app-wide handler; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public VolunteerApplyPaperBatchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteerApplyPaperBatchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //省
    public void choiceSheng(Message msg, int level, String pcode) {
        // The first subscribeOn puts the request on an io thread, and the later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading executes on the
        // main thread; observeOn then delivers results there too. retryWhen sits above
        // doOnSubscribe, so its single retry after 2 seconds resubscribes only the request and
        // does not show loading again.
        mModel
                .choiceSheng(level, pcode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter's teardown cancel a request
                    // still running.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after onNext or onError has finished, so the message is
                    // recycled only once the view has read what and obj; this is why delivery
                    // below uses the unrecycle variant.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> response) {
                        if (response.getStatus()) {
                            // Maps the requested level to the message code. For example,
                            // choiceSheng(msg, 1, code) with a successful response reaches the
                            // view with what 1 and the region list in obj. A level outside 0 to 2
                            // leaves what as it was.
                            if (level == 0) {
                                msg.what = 0;
                            } else if (level == 1) {
                                msg.what = 1;
                            } else if (level == 2) {
                                msg.what = 2;
                            }
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a false status the view gets nothing, but doFinally still hides
                            // loading and recycles the message.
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
    public void submitPaperVolunteer(Message msg, String shipId, String name, String num, String copyNum) {
        // Unlike the region lookup, a failed submission is not retried.
        mModel
                .submitPaperVolunteer(shipId, name, num, copyNum)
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
                            // Code 3 comes after the three region levels, so the view can tell a
                            // submission result apart from them.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler taken from the app component once the base teardown has run.
        this.mErrorHandler = null;
    }
}
