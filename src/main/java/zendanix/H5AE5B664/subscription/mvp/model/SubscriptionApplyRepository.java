/*
 * Gathers the data for applying for a subscription: the user's default shipping address, the farm
 * list and the creation of a farm order. Each method reads the stored user ID, and all but
 * getFarmOrder also read the token, from USSPUtil. Each converts its map with
 * HttpBodyUtils.getBodyRequest and returns the SubscriptionService Observable.
 */
package zendanix.H5AE5B664.subscription.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.subscription.mvp.model.api.SubscriptionService;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.FarmOrderEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.IndexFarmEntity;

public class SubscriptionApplyRepository implements IModel {
    private IRepositoryManager mManager;

    public SubscriptionApplyRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    /**
     * The default address arrives as a list of AddressListEntity rather than as a single entity.
     */
    public Observable<BaseResponse<List<AddressListEntity>>> getDefault() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        String uid = USSPUtil.getString("userID");
        map.put("token", token);
        map.put("user_id", uid);
        map.put("method", "farmorder.getdefship");
        return mManager.createRetrofitService(SubscriptionService.class).getDefault(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Requests the farm list with method farm.farm, passing token and user_id, and the data is
     * parsed as a list of IndexFarmEntity.
     */
    public Observable<BaseResponse<List<IndexFarmEntity>>> getIndexFarm() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        String uid = USSPUtil.getString("userID");
        map.put("token", token);
        map.put("user_id", uid);
        map.put("method", "farm.farm");
        return mManager.createRetrofitService(SubscriptionService.class).getIndexFarm(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Unlike the other two calls, this one sends the user ID under the key uid instead of user_id
     * and includes no token. It passes the farm_id and ship_id strings as given.
     */
    public Observable<BaseResponse<FarmOrderEntity>> getFarmOrder(String farm_id,String ship_id) {
        HashMap<String, Object> map = new HashMap<>();
        String uid = USSPUtil.getString("userID");
        map.put("farm_id", farm_id);
        map.put("ship_id", ship_id);
        map.put("uid", uid);
        map.put("method", "farmorder.create");
        return mManager.createRetrofitService(SubscriptionService.class).getFarmOrder(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
