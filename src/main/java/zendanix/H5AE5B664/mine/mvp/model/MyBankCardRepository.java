/*
 * Manages the signed-in user's saved bank cards: list them, delete one, and mark one as the
 * default. Every method reads the stored token when it is called and adds a method key naming the
 * server action. It then wraps the map with HttpBodyUtils.getBodyRequest and returns the matching
 * MineService Observable.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;

public class MyBankCardRepository implements IModel {
    private IRepositoryManager mManager;
    public MyBankCardRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseResponse<List<BankListEntity>>> getBankList(){
        HashMap<String,Object> map=new HashMap<>();
        // getBankList is the only call here that returns card data, as BankListEntity items. After
        // a delete or default change, the list must be fetched again to see the result.
        map.put("token", USSPUtil.getString("token"));
        map.put("method","user.getbankcardlist");
        return mManager.createRetrofitService(MineService.class).getBankList(HttpBodyUtils.getBodyRequest(map));
    }
    //删除银行卡
    public Observable<BaseResponse> deleteBank(String cardId){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // The card id goes out under the key id, the same key bankDefault uses.
        map.put("id", cardId);
        map.put("method","user.removebankcard");

        return mManager.createRetrofitService(MineService.class).deleteBank(
                HttpBodyUtils.getBodyRequest(map));
    }
    //设置默认银行卡
    public Observable<BaseResponse> bankDefault(String id){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("id", id);
        // Only the token and card id are sent; the reply is an untyped BaseResponse.
        map.put("method","user.setdefaultbankcard");
        return mManager.createRetrofitService(MineService.class).bankDefault(
                HttpBodyUtils.getBodyRequest(map));
    }
}
