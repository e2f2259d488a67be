/*
 * Supplies the volunteer purchase flow with Retrofit calls: region lists, saving and reading a
 * shipping address, uploading an image, submitting volunteer identity details, adding to the cart,
 * listing the cart and creating an order. Each method builds a new HashMap keyed by server
 * parameter names, with a "method" entry that names the action. It hands that map to HttpBodyUtils
 * and calls the matching service from the shared IRepositoryManager. User identity comes from
 * stored values read at call time: most calls send the "token", but getVolunteerUserInfo sends the
 * stored "userID" instead. uploadPic sends the map next to a separate file part instead of as a
 * single body.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.io.File;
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
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

public class VolunteersBuyRepository implements IModel {
    /**
     * Shared manager that builds the Retrofit service for every call. It is set once in the
     * constructor.
     */
    private IRepositoryManager mManager;
    public VolunteersBuyRepository(IRepositoryManager iRepositoryManager){
        this.mManager=iRepositoryManager;
    }
    /**
     * The level i selects the list: 0 asks for provinces and ignores id, 1 asks for cities under
     * id, and 2 asks for counties under id. For example, choiceSheng(2, "305") sends
     * "address.xian" with parent_id "305". Any other i sends an empty map with no method.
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
     * Saves a shipping address for the current token. phone goes out as "mobile", and isDef is
     * sent as a string under "is_def".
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
     * Sends the file at path under the part name "upfile", with the "images.upload" action in the
     * map. No token is added. The File is made from path as given, and nothing here checks that it
     * exists.
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String path){

        HashMap<String, Object> map = new HashMap<>();
        map.put("method","images.upload");
        File file=new File(path);
        return mManager.createRetrofitService(MineService.class).uploadPic(map, HttpBodyUtils.prepareImagePart("upfile",file));

    }
    /**
     * Submits profile data through "user.perfect". idcard goes out as "idnumber", front and back
     * go out as "idnumber1" and "idnumber2", and ziliao goes out as "autograph". sex is sent as an
     * int. front, back and ziliao are plain strings, not files. The user is identified by the
     * stored "userID", not by the token.
     */
    public Observable<BaseResponse> getVolunteerUserInfo(String name, int sex, String idcard,
                                                         String front, String back,String ziliao) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", USSPUtil.getString("userID"));
        map.put("name",name);
        map.put("sex", sex);
        map.put("idnumber", idcard);
        map.put("idnumber1", front);
        map.put("idnumber2", back);
        map.put("autograph",ziliao);
        map.put("method","user.perfect");
        return mManager.createRetrofitService(MineService.class).getVolunteerUserInfo(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Always adds one unit ("nums" 1) with "type" fixed at 2. Repeated calls send repeated add
     * requests.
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
     * receipt_type is fixed at 1. ids is a single string, so the caller joins several cart ids
     * before passing them.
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
     * tax_type and receipt_type are both fixed at 1.
     */
    public Observable<BaseResponse> createOrder(String cartIds, String shipId, String areaId, String memo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // cartIds and shipId go out unchanged as "cart_ids" and "uship_id". memo is put in the map
        // as given.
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
     * Reads the user's default shipping address through ProductService, not MineService. The body
     * is typed as a flat string map.
     */
    public Observable<BaseResponse<Map<String, String>>> product_getAddress() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method","user.getuserdefaultship");
        return mManager.createRetrofitService(ProductService.class).product_getAdderss(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Nothing to release, because the class holds only the manager.
     */
    @Override
    public void onDestroy() {

    }
}
