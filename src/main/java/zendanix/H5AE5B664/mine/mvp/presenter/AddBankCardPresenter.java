/*
 * Saves a bank card, looks up a card number and loads list levels through AddBankCardRepository,
 * answering the view through the Message each call receives. Every request shows loading on
 * subscribe, hides it and recycles the message when the stream ends, and dispatches with
 * handleMessageToTargetUnrecycle so recycling stays in doFinally. Replies use what codes 0, 1 and
 * 2 for list levels, 3 for a card lookup and 4 for a saved card. A failed status shows a toast and
 * a thrown error goes to RxErrorHandler; neither sends a message to the view.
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
import zendanix.H5AE5B664.mine.mvp.model.AddBankCardRepository;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

public class AddBankCardPresenter extends BasePresenter<AddBankCardRepository>{
    private RxErrorHandler mErrorHandler;
    public AddBankCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddBankCardRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All eight arguments go to the repository as given; this method does not check them.
     */
    public void addBank(Message msg, String bankName, String accountName, String accountBank, String cardNo, String cardType, String isDefault, String bankCode, String areaId) {
        // Unlike choiceSheng, neither addBank nor bankOrganization retries, so a failure is
        // reported after one attempt.
        mModel.addBank(bankName, accountName, accountBank, cardNo, cardType, isDefault, bankCode, areaId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                    // showLoading runs on the main thread because the later
                    // subscribeOn(mainThread) decides where subscription happens, while the
                    // request runs on io.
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
                        if (baseResponse.getStatus()){
                            msg.what = 4;
                            msg.obj = baseResponse.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed status only shows the server message; the view receives no
                            // what 4 reply in this case.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * number goes to the repository, and the reply counts as a match only when its data is an
     * object other than an Integer or a String.
     */
    public void bankOrganization(Message msg, String number) {
        mModel.bankOrganization(number)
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()){
                            // A successful status whose data is an Integer or a String gets the
                            // same fixed card-number error toast as a failure. Any other data goes
                            // to the view as what 3, and null data also takes that branch because
                            // instanceof is false for null.
                            if (baseResponse.getData() instanceof Integer || baseResponse.getData() instanceof String){
                                ToastUtils.showShort("银行卡号不对，请输入正确的银行卡号");

                            } else {

                                msg.what = 3;
                                msg.obj = baseResponse.getData();
                                msg.handleMessageToTargetUnrecycle();
                            }

                        } else {
                            // A failed status shows the fixed card-number error toast rather than
                            // the server's own message.
                            ToastUtils.showShort("银行卡号不对，请输入正确的银行卡号");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go only to RxErrorHandler; loading is still hidden and the
                        // message recycled in doFinally.
                        super.onError(t);

                    }
                });
    }

    /**
     * status 0, 1 or 2 becomes the what code of the reply, and RetryWithDelay(1, 2) resubscribes
     * once after a two-second pause on error.
     */
    public void choiceSheng(Message message, int status, String id){
        mModel.choiceSheng(status, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShengEntiity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShengEntiity>> baseResponse) {
                        if (baseResponse.getStatus()){
                            if (status == 0){
                                message.what = 0;
                            } else if (status ==1){
                                message.what = 1;
                            }  else if (status == 2){
                                message.what = 2;
                            }
                            // For any other status, what keeps the value it had on the incoming
                            // message.
                            message.obj = baseResponse.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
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
        // Nulling the handler after super.onDestroy drops the reference once the presenter's
        // lifecycle ends.
        super.onDestroy();
        mErrorHandler = null;
    }
}
