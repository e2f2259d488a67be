/*
 * Supports an after-sale refund application through OrderApplyShouHouRepository: it uploads a
 * picture, loads gift goods and submits the refund request. Every method runs its request on an io
 * thread and shows loading when the subscription starts. It then hides loading and recycles the
 * message in doFinally. Success codes are distinct, so one view handler can route them: 1 for an
 * upload with an UploadEntity, 2 for gift goods with a VolunteersGoodsEntity, 0 for a submitted
 * refund. A false status only shows the server message as a toast, and thrown errors go only to
 * the shared error handler, so the view receives no failure code from any method.
 */
package zendanix.H5AE5B664.mine.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.OrderApplyShouHouRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;

public class OrderApplyShouHouPresenter extends BasePresenter<OrderApplyShouHouRepository> {

    /**
     * Shared error handler given to every subscriber here; onDestroy clears it after the base
     * teardown.
     */
    private RxErrorHandler mErrorHandler;

    public OrderApplyShouHouPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderApplyShouHouRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The first subscribeOn puts the upload on an io thread. The second only makes doOnSubscribe,
     * and so showLoading, run on the main thread.
     */
    public void uploadPic(Message msg, String path) {
        // path is passed to the repository as is. An UploadEntity comes back in obj.
        mModel.uploadPic(path)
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
              .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadEntity>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<UploadEntity> baseResponse) {
                      if (baseResponse.getStatus()) {
                              // Code 1 keeps an upload result from being mistaken for a submitted
                              // refund, which uses 0.
                              msg.what=1;
                              msg.obj=baseResponse.getData();
                              msg.handleMessageToTargetUnrecycle();
                      } else {
                          ToastUtils.showShort(baseResponse.getMsg());
                      }
                  }

                  @Override
                  public void onError(Throwable throwable) {
                      super.onError(throwable);
                  }
              });
    }

    public void getGifGoods(Message msg) {
        // No parameters are sent. On success a VolunteersGoodsEntity comes back in obj with what
        // 2.
        mModel.getGifGoods()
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
              .subscribe(new ErrorHandleSubscriber<BaseResponse<VolunteersGoodsEntity>>
                      (mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<VolunteersGoodsEntity> baseResponse) {
                      if (baseResponse.getStatus()) {
                          msg.what=2;
                          msg.obj=baseResponse.getData();
                          msg.handleMessageToTargetUnrecycle();
                      } else {
                          ToastUtils.showShort(baseResponse.getMsg());
                      }
                  }

                  @Override
                  public void onError(Throwable throwable) {
                      super.onError(throwable);
                  }
              });
    }

    /**
     * type is an int and refund, reason and goodsId are strings, all passed through as given. The
     * subscriber uses a raw BaseResponse, so the type of obj on success is not fixed here and the
     * view must cast it.
     */
    public void orderApplyRefunds(Message msg, String orderId, int type, String
            refund, String reason, String goodsId, List<String> images, List<Map<String, String>> items) {
        // images and items are passed on as given. Empty lists are not checked here.
        mModel.orderApplyRefunds(orderId, type, refund, reason, goodsId, images, items)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(disposable -> {
                  addDispose(disposable);
                  msg.getTarget().showLoading();
              })
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally(() -> {
                  msg.getTarget().hideLoading();
                  // doFinally fires whether the submission succeeds, fails or is disposed, so
                  // loading is always hidden even though failures dispatch nothing.
                  msg.recycle();
              })
              .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse baseResponse) {
                      if (baseResponse.getStatus()) {
                          msg.what = 0;
                          msg.obj = baseResponse.getData();
                          msg.handleMessageToTargetUnrecycle();
                      } else {
                          ToastUtils.showShort(baseResponse.getMsg());
                      }
                  }

                  @Override
                  public void onError(Throwable throwable) {
                      // The throwable goes to the shared handler only; apart from hideLoading,
                      // nothing reaches the view.
                      super.onError(throwable);
                  }
              });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
