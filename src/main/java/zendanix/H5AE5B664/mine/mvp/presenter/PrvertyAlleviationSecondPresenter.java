/*
 * Fetches one page of goods for a type id from the repository and reports the result to the view
 * carried by the Message. The request runs on an IO thread, while loading, delivery and recycling
 * of the Message happen on the main thread. The view gets code 0 with the list in obj, or code 1
 * for a refusal or an error.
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

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.mine.mvp.model.PrvertyAlleviationSecondRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;

public class PrvertyAlleviationSecondPresenter extends BasePresenter<PrvertyAlleviationSecondRepository> {

    /**
     * Taken from the app component at construction and handed to the subscriber, so stream errors
     * reach the shared handler. It is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public PrvertyAlleviationSecondPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PrvertyAlleviationSecondRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getGoodsList(Message msg,String typeId,int page,int limit){
        mModel.getGoodsList(typeId,page,limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // addDispose registers the subscription with the base presenter, so it can be
                    // disposed along with the presenter. showLoading runs on the main thread
                    // because the later subscribeOn(mainThread) decides where this callback
                    // executes. The request itself stays on the IO thread chosen above.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // Runs after completion, error or disposal, so loading is hidden in every
                    // case. The message is recycled only after it has been delivered.
                    msg.getTarget().hideLoading();
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PrvetyAlleviationEntity>>>(mErrorHandler) {


                    @Override
                    public void onNext(BaseResponse<List<PrvetyAlleviationEntity>> pEntityBaseResponse) {
                        if(pEntityBaseResponse.getStatus()){
                            msg.what=0;
                            msg.obj=pEntityBaseResponse.getData();
                            // The unrecycle variant is used because doFinally recycles the message
                            // afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // A refusal shows the server text and then delivers code 1, the same
                            // code a thrown error gets below. obj is left unset.
                            ToastUtils.showShort(pEntityBaseResponse.getMsg());
                            msg.what=1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError first hands the throwable to the shared handler; the view
                        // then learns only the failure code.
                        msg.what=1;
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
