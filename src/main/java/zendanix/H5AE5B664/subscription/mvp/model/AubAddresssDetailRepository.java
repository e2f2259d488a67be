/*
 * Builds requests for the address detail and edit screen. Each method fills a HashMap with a
 * method name and parameters, often adding the token and user ID that USSPUtil reads at call time.
 * It wraps the map with HttpBodyUtils.getBodyRequest and returns the Observable from a Retrofit
 * service that the repository manager creates. choiceSheng serves region picking, and
 * addressDetail and getAddressDetail load one address by id. editAddress saves changes to that
 * address.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.subscription.mvp.model.api.SubscriptionService;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;

public class AubAddresssDetailRepository implements IModel {
    /**
     * The source of the Retrofit service proxies that every request method calls.
     */
    private IRepositoryManager mManager;

    public AubAddresssDetailRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    /**
     * flag selects the region level, and id is ignored for flag 0. A flag outside 0 to 2 leaves
     * the map without any method key.
     */
    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int flag, String id) {
        HashMap<String, Object> map = new HashMap<>();
        //总共有三层结构  flag=0省份  1市级  2县级 并且在选择市级和县际时 需要传递父id
        if (flag == 0) {
            map.put("method", "address.sheng");
        } else if (flag == 1) {
            map.put("method", "address.shi");
            map.put("parent_id", id);
        }else if (flag == 2){
            map.put("method", "address.xian");
            map.put("parent_id", id);
        }
        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends the same farmorder.shipdetail request as getAddressDetail. It differs only in using
     * MineService and parsing the data as AddressDetailEntity.
     */
    public Observable<BaseResponse<AddressDetailEntity>> addressDetail(String id) {
        HashMap<String,Object>map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token",token);
        map.put("id",id);
        map.put("method","farmorder.shipdetail");
        return mManager.createRetrofitService(MineService.class).addressDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Updates the address identified by id for the stored user. The phone number goes under the
     * key mobile, and is_def is passed through as given.
     */
    public Observable<BaseResponse> editAddress(String name, String area_id, String address, String mobile, String id,String is_def) {
        HashMap<String, Object> hashMap = new HashMap<>();
        String token = USSPUtil.getString("token");
        String uid = USSPUtil.getString("userID");
        hashMap.put("token",token);
        hashMap.put("user_id", uid);
        hashMap.put("is_def", is_def);
        hashMap.put("name", name);
        hashMap.put("area_id", area_id);
        hashMap.put("address", address);
        hashMap.put("mobile", mobile);
        hashMap.put("id", id);
        hashMap.put("method", "farmorder.changeship");
        return mManager.createRetrofitService(MineService.class).editAddress(HttpBodyUtils.getBodyRequest(hashMap));
    }

    /**
     * Same parameters as addressDetail, but sent through SubscriptionService with the data parsed
     * as AddressListEntity.
     */
    public Observable<BaseResponse<AddressListEntity>> getAddressDetail(String id) {
        HashMap<String,Object>map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token",token);
        map.put("id",id);
        map.put("method","farmorder.shipdetail");
        return mManager.createRetrofitService(SubscriptionService.class).getAddressDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Left empty because the repository holds nothing but the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
