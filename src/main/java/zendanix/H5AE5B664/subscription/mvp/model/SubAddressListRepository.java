/*
 * Lists the current user's shipping addresses and deletes one by its ID, reading the session token
 * from USSPUtil for each request. The list request goes through MineService and deletion through
 * SubscriptionService. Both take a body built by HttpBodyUtils.getBodyRequest and return the
 * service's Observable.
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
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.subscription.mvp.model.api.SubscriptionService;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;

public class SubAddressListRepository implements IModel {
    private IRepositoryManager mManager;

    public SubAddressListRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    /**
     * Sends token and user_id with the getfarmship method, and the response data is a list of
     * AddressListEntity.
     */
    public Observable<BaseResponse<List<AddressListEntity>>> getAddress() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        String uid = USSPUtil.getString("userID");
        map.put("token", token);
        map.put("user_id", uid);
        map.put("method", "farmorder.getfarmship");
        return mManager.createRetrofitService(MineService.class).getAdderssList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * The request map carries only the token, the address id and the method name.
     */
    public Observable<BaseResponse> deletAddress(String id) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        USSPUtil.getString("userID");
        map.put("token", token);
        map.put("id", id);
        map.put("method", "farmorder.delship");
        return mManager.createRetrofitService(SubscriptionService.class).deletAddress(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
