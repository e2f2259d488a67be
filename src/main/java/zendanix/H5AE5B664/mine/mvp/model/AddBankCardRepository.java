/*
 * Backs the add-bank-card screen: it submits a new card, asks which card organization a card
 * number belongs to, and loads the province, city and county lists. Each method builds a HashMap
 * whose method key names the server action. It wraps the map with HttpBodyUtils.getBodyRequest and
 * returns the MineService Observable. Only addBank sends the stored token; the two lookup calls go
 * without it.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

public class AddBankCardRepository implements IModel {
    private IRepositoryManager mManager;
    public AddBankCardRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 添加银行卡
     */
    public Observable<BaseResponse> addBank(String bankName, String name, String accountBank
            , String cardNo, String cardType, String isDefault, String bankCode, String areaId){
        HashMap<String,Object> map=new HashMap<>();
        // Some parameters are renamed on the way out: name becomes accountName and cardNo becomes
        // cardNumber. All values are sent as the caller's strings, with no check of cardType or
        // isDefault here.
        map.put("token", USSPUtil.getString("token"));
        map.put("method","user.addbankcard");
        map.put("bankName",bankName);
        map.put("accountName",name);
        map.put("accountBank",accountBank);
        map.put("cardNumber",cardNo);
        map.put("cardType",cardType);
        map.put("isDefault",isDefault);
        map.put("bankCode",bankCode);
        map.put("areaId",areaId);
        return mManager.createRetrofitService(MineService.class).addBank(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 根据银行卡号码获取发卡组织编号
     */
    public Observable<BaseResponse> bankOrganization(String cardNo){
        HashMap<String,Object> map=new HashMap<>();
        // Only the card number is sent, as card_code. The result is an untyped BaseResponse, so
        // the caller reads the organization code out of it.
        map.put("method","user.getbankcardorganization");
        map.put("card_code",cardNo);
        return mManager.createRetrofitService(MineService.class).bankOrganization(HttpBodyUtils.getBodyRequest(map));
    }


    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int type, String ids){
        HashMap<String,Object> map=new HashMap<>();
        // Same level switch as in the address screens: 0 for the top list, and 1 or 2 with ids as
        // parent_id. Any other value sends no method key.
        if(type==0){
            map.put("method","address.sheng");
        }else if(type==1){
            map.put("method","address.shi");
            map.put("parent_id",ids);
        }else if(type==2){
            map.put("method","address.xian");
            map.put("parent_id",ids);
        }
        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }
}
