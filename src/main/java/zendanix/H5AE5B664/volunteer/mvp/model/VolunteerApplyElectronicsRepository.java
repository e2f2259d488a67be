/*
 * Builds the two requests of an electronic card application. uploadPic posts a local image file as
 * multipart part "file" with method "card.uploadcardimg" through MineService. submitVolunteer
 * posts the form fields, the stored user ID, a fixed source of 5 and method "card.dzcard" through
 * VolunteerService. Both return Observables for the caller to subscribe to.
 */
package zendanix.H5AE5B664.volunteer.mvp.model;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.volunteer.mvp.model.api.VolunteerService;

public class VolunteerApplyElectronicsRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层
    public VolunteerApplyElectronicsRepository(IRepositoryManager manager){
        this.mManager = manager;
    }
    public Observable<BaseResponse> uploadPic(String imgUrl){
        Map<String, Object> map = new HashMap<>();
        map.put("method", "card.uploadcardimg");
        // imgUrl here is treated as a local file path, unlike the imgUrl of submitVolunteer, which
        // is sent as a plain string under "userimg1".
        File file = new File(imgUrl);
        return mManager.createRetrofitService(MineService.class).uploadPic11(map,
                HttpBodyUtils.prepareImagePart("file",file));
    }

    public Observable<BaseResponse> submitVolunteer(String imgUrl,String sex,String realName,
                                                        String phoneNum,String birthDay,String idCode,
                                                        String zzName,String zzAddress,String shengming,
                                                    String address){
        // Each argument goes in as given under its server key, for example realName under "name"
        // and address under "postal_address"; no value is checked here.
        Map<String, Object> map_ = new HashMap<>();
        map_.put("uid", USSPUtil.getString("userID"));
        map_.put("userimg1", imgUrl);
        map_.put("sex", sex);
        map_.put("name", realName);
        map_.put("phone", phoneNum);
        map_.put("birthdate", birthDay);
        map_.put("idnumber", idCode);
        map_.put("zz_name", zzName);
        map_.put("zz_address", zzAddress);
        map_.put("shengming", shengming);
        map_.put("postal_address", address);
        // source is fixed at 5, the same value the paper card requests send.
        map_.put("source", 5);
        map_.put("method", "card.dzcard");
        return mManager.createRetrofitService(VolunteerService.class).
                submitVolunteer(HttpBodyUtils.getBodyRequest(map_));

    }

    @Override
    public void onDestroy() {

    }
}
