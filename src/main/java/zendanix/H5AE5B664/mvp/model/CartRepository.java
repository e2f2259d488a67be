/*
 * Builds the cart requests. Each method fills a map with the saved login token, a fixed "method"
 * name and its own arguments. It turns that map into a request body with
 * HttpBodyUtils.getBodyRequest and posts it through a ProductService proxy obtained from the
 * repository manager.
 */
package zendanix.H5AE5B664.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

/**
 * Holds no state besides the manager, so one instance can serve many calls, and onDestroy has
 * nothing to release.
 */
public class CartRepository implements IModel {
    private IRepositoryManager mManager;

    public CartRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Writes token and method into the caller's map in place, overwriting any existing keys of
     * those names. The caller can add filter keys beforehand but should not expect the map to be
     * unchanged afterwards.
     */
    public Observable<BaseResponse<Map<String, Object>>> product_getList(HashMap<String, Object> map) {
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","cart.getlist");
        return mManager.createRetrofitService(ProductService.class).product_getList(HttpBodyUtils.getBodyRequest(map));

    }

    /**
     * numAdd identifies the item by goodsid, while setNum below identifies it by id. Both send
     * nums as a string and share the base_List_url call.
     */
    public Observable<BaseResponse<Map<String, Object>>> numAdd(String nums, String goodsId) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","cart.numadd");
        map.put("nums",nums);
        map.put("goodsid", goodsId);
        return mManager.createRetrofitService(ProductService.class).base_List_url(HttpBodyUtils.getBodyRequest(map));

    }

    public Observable<BaseResponse<Map<String, Object>>> setNum(String nums, String id) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","cart.setnums");
        map.put("nums",nums);
        map.put("id",id);
        return mManager.createRetrofitService(ProductService.class).base_List_url(HttpBodyUtils.getBodyRequest(map));

    }

    /**
     * ids is sent as one string; this method neither splits nor joins it.
     */
    public Observable<BaseResponse<Object>> cartDel(String ids) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","cart.del");
        map.put("ids",ids);
        return mManager.createRetrofitService(ProductService.class).base_Obj_url(HttpBodyUtils.getBodyRequest(map));

    }

    @Override
    public void onDestroy() {

    }
}
