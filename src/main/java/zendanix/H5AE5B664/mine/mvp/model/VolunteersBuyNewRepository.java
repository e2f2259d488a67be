/*
 * Builds the requests for a buy flow and sends each one as a Retrofit call: the default shipping
 * address, saving an address, province, city and county lists, adding a product to the cart,
 * reading the cart and creating an order. Every method fills a new HashMap with server parameter
 * names and a "method" entry that names the server action. Where the call needs a user, the method
 * adds the stored "token". It then passes the map through HttpBodyUtils.getBodyRequest and returns
 * the Observable from a service built by the shared IRepositoryManager. The class keeps no state
 * between calls other than that manager.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.CarListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

public class VolunteersBuyNewRepository implements IModel {
    /**
     * Shared manager that builds the Retrofit service for each call. It is set once in the
     * constructor and used by every method.
     */
    private IRepositoryManager mManager;
    public VolunteersBuyNewRepository(IRepositoryManager iRepositoryManager){
        this.mManager=iRepositoryManager;
    }

    /**
     * Asks for the user's default shipping address with the "user.getuserdefaultship" action. The
     * result body is typed as a flat string map, so callers read its fields by key.
     */
    public Observable<BaseResponse<Map<String,String>>> product_getAddress() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method","user.getuserdefaultship");
        return mManager.createRetrofitService(ProductService.class).product_getAdderss(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * The phone parameter goes out under "mobile", and isDef is sent unchanged as a string under
     * "is_def". The token is read at call time, so a changed login is picked up on the next call.
     */
    public Observable<BaseResponse> addAddress(String name, String phone, String areaId, String address, String isDef) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("name",name);
        map.put("mobile", phone);
        map.put("area_id", areaId);
        map.put("address", address);
        map.put("is_def", isDef);
        map.put("method","user.vuesaveusership");

        return mManager.createRetrofitService(MineService.class).addAddress(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * The level i picks the region list: 0 asks for provinces and ignores id, 1 asks for cities
     * under id, and 2 asks for counties under id. For example, choiceSheng(1, "12") sends
     * "address.shi" with parent_id "12". Any other i leaves the map empty, so the body carries no
     * method.
     */
    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int i, String id) {
        HashMap<String, Object> map = new HashMap<>();
        if (i == 0){
            map.put("method","address.sheng");
        }else if (i == 1){
            map.put("method","address.shi");
            map.put("parent_id",id );
        }else if (i == 2){
            map.put("method","address.xian");
            map.put("parent_id", id);
        }

        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Always adds a quantity of one ("nums" 1) with "type" fixed at 2. Two calls send two separate
     * add requests.
     */
    public Observable<BaseResponse> addCar(String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("product_id", productId);
        map.put("nums", 1);
        map.put("type",2);
        map.put("method","cart.add");
        return mManager.createRetrofitService(MineService.class).addCar(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * receipt_type is fixed at 1. ids goes out as one string, so several cart ids must already be
     * joined by the caller.
     */
    public Observable<BaseResponse<CarListEntity>> getCarList(String area_id, String ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("area_id", area_id);
        map.put("receipt_type", 1);
        map.put("ids", ids);
        map.put("method", "cart.getlist");
        return mManager.createRetrofitService(MineService.class).getCarList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Creates an order from the cart ids and the shipping address id, with receipt_type and
     * tax_type both fixed at 1. memo is put in the map as given.
     */
    public Observable<BaseResponse> createOrder(String cartIds, String shipId, String areaId, String memo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("cart_ids", cartIds);
        map.put("receipt_type", 1);
        map.put("tax_type", 1);
        map.put("uship_id", shipId);
        map.put("area_id", areaId);
        map.put("memo", memo);
        map.put("method", "order.create");
        return mManager.createRetrofitService(MineService.class).createOrder(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
