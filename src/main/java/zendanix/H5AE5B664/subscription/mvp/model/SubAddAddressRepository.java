/*
 * Supplies the add-address screen with two requests: the three-level region lookup and saving a
 * new shipping address. Both build a parameter map, convert it with HttpBodyUtils.getBodyRequest
 * and return the Observable from MineService. Callers subscribe to it and handle the BaseResponse.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

public class SubAddAddressRepository implements IModel {
    private IRepositoryManager mManager;

    public SubAddAddressRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    /**
     * Builds its request the same way as the address detail repository. Flag 0 omits parent_id,
     * and an unknown flag leaves the map without a method.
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
     * Creates an address for the stored user. Here the phone number is sent under the key phone,
     * not mobile as in the edit request, and the token and user ID come from USSPUtil at call
     * time.
     */
    public Observable<BaseResponse> addAddress(String name, String phone, String area_id, String address, String is_def) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        String uid = USSPUtil.getString("userID");
        map.put("token", token);
        map.put("user_id", uid);
        map.put("name", name);
        map.put("phone", phone);
        map.put("area_id", area_id);
        map.put("address", address);
        map.put("is_def", is_def);
        map.put("method", "farmorder.addship");
        return mManager.createRetrofitService(MineService.class).addAddress(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
