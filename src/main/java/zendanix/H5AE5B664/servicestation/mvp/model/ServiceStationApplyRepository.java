/*
 * Supplies the network requests for the service-station application screen: image upload, user
 * info, address lookups, the application itself and the station location list. Each method fills a
 * HashMap of form fields, always with a method key that selects the server action, and returns the
 * Observable from a Retrofit service the manager creates. Every method except uploadPic turns the
 * map into a single body through HttpBodyUtils. Nothing is sent until the presenter subscribes,
 * and no state is kept between calls.
 */
package zendanix.H5AE5B664.servicestation.mvp.model;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.servicestation.mvp.model.api.ServiceStationService;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceLocationEntity;

public class ServiceStationApplyRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceStationApplyRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Unlike the other calls, this one passes the fields as a plain map beside a multipart part
     * named file. The path is wrapped in a File with no existence check.
     */
    public Observable<BaseResponse> uploadPic(String path) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("method", "Servicestation.fuwzhanupload");
        File file = new File(path);
        return mManager.createRetrofitService(MineService.class).uploadPic11(map, HttpBodyUtils.prepareImagePart("file", file));
    }

    /**
     * Identifies the user by the stored token rather than userID, and goes through the login
     * module's AppUserService instead of the station API.
     */
    public Observable<BaseResponse<String>> user_info() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method", "user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * flag picks the lookup level: 0 sends address.sheng with no parent, 1 sends address.shi and 2
     * sends address.xian, the last two with parent_id. Any other flag leaves the map without a
     * method key, and the map is still sent.
     */
    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int flag, String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        if (flag == 0) {
            map.put("method", "address.sheng");
        } else if (flag == 1) {
            map.put("method", "address.shi");
            map.put("parent_id", parentId);
        } else if (flag == 2) {
            map.put("method", "address.xian");
            map.put("parent_id", parentId);
        }
        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * The map keys differ from the parameter names: idNumber goes out as idnumber and areaId as
     * areaid. The coordinates stay doubles, so how they are written depends on HttpBodyUtils.
     */
    public Observable<BaseResponse> getApplyService(String imgs, String name, double lng, double lat, String phone, String idNumber, String address, String areaId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("imgs", imgs);
        map.put("name", name);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("phone", phone);
        map.put("idnumber", idNumber);
        map.put("address", address);
        map.put("areaid", areaId);
        // source is always the fixed integer 5; callers cannot change it.
        map.put("source", 5);
        map.put("method", "Servicestation.add");
        return mManager.createRetrofitService(ServiceStationService.class).getApplyService(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Same uid-plus-method shape as getServiceList, but it asks for Servicestation.fuwzhanlist and
     * types the data as a list of ServiceLocationEntity.
     */
    public Observable<BaseResponse<List<ServiceLocationEntity>>> getServiceLocation() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("method", "Servicestation.fuwzhanlist");
        return mManager.createRetrofitService(ServiceStationService.class).getServiceLocation(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
