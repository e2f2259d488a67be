/*
 * Loads one page of income detail records through InCommDetailRepository and reports every outcome
 * to the view by Message code. what 0 carries the data. what 2 marks a successful response whose
 * data is a String. what 1 covers both a false status and any error. Because each path dispatches,
 * the view is always told how the call ended.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.InCommDetailRepository;

public class InCommDetailPresenter extends BasePresenter<InCommDetailRepository> {

  private RxErrorHandler mErrorHandler;

  public InCommDetailPresenter(AppComponent appComponent) {
    super(appComponent.repositoryManager().createRepository(InCommDetailRepository.class));
    this.mErrorHandler = appComponent.rxErrorHandler();
  }

  public void inComeDetail(Message msg, String page, String limit) {
    // page and limit pass through unchanged. retryWhen sits above doOnSubscribe, so a retry
    // re-subscribes only the request itself. RetryWithDelay(1, 2) allows one extra attempt after a
    // 2 second wait, and showLoading is not called a second time.
    mModel.inComeDetail(page, limit)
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
          public void onNext(BaseResponse baseResponse) {
            if (baseResponse.getStatus()) {
              // A String payload counts as its own success case and is sent with no obj, so the
              // view only sees code 2.
              if (baseResponse.getData() instanceof String) {
                msg.what = 2;
                msg.handleMessageToTargetUnrecycle();
              } else {
                msg.what = 0;
                msg.obj = baseResponse.getData();
                msg.handleMessageToTargetUnrecycle();
              }
            } else {
              msg.what = 1;
              msg.handleMessageToTargetUnrecycle();
            }
          }

          @Override
          public void onError(Throwable throwable) {
            // super.onError is not called, so the shared error handler never sees these errors;
            // the view is told with what 1 instead.
            msg.what = 1;
            msg.handleMessageToTargetUnrecycle();
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
  }
}
