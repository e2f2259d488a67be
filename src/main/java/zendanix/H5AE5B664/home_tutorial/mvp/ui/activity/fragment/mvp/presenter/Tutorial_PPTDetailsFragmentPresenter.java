/*
 * Fetches a public course's details through the repository and reports the result to the view by
 * filling in and dispatching the Message passed in. The request runs on the io scheduler and
 * results arrive on the main thread. The view's loading indicator is shown when the call is
 * subscribed and hidden when it ends.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model.Tutorial_PPTDetailsFragmentRepository;

public class Tutorial_PPTDetailsFragmentPresenter extends BasePresenter<Tutorial_PPTDetailsFragmentRepository> {
    private RxErrorHandler mErrorHandler;

    public Tutorial_PPTDetailsFragmentPresenter(AppComponent appComponent) {

        super(appComponent.repositoryManager().createRepository(Tutorial_PPTDetailsFragmentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    //公开课详情
    public void publicCourse_Details(Message msg,String Pid,String Tpye) {
        // RetryWithDelay(1, 2) resubscribes once, after a two second delay, when the request
        // fails. Resubscribing sends the request again.
        mModel.publicCourse_Details(Pid,Tpye).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is registered with the presenter so the request can be
                    // disposed together with it. showLoading runs on the main thread because of
                    // the subscribeOn(mainThread) placed after this step.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs after success, error or disposal, so loading is always
                    // hidden. The message is recycled only here, which is why the handlers below
                    // use the unrecycle dispatch.
                    msg.recycle();

                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<Map<String, String>>> response) {
                // A response whose status is false counts as a failure: what becomes -1 and only
                // the server message is passed on, with obj left unset.
                if (response.getStatus()) {
                    msg.what = 0;
                    msg.obj = response.getData();
                    msg.str = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.what = -1;
                    msg.str = response.getMsg();
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After the base error handler has run, the view receives what -1 with no message
                // text set.
                msg.what = -1;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }
}
