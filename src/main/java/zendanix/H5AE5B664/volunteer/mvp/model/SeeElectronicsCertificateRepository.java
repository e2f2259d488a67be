/*
 * Fetches the signed-in user's electronic certificate. getElectronicsVolunteer sends the stored
 * user ID with method "card.getdzcard" through a Retrofit service built by the repository manager.
 */
package zendanix.H5AE5B664.volunteer.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.volunteer.mvp.model.api.VolunteerService;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.ElectronicsCertificateEntity;

public class SeeElectronicsCertificateRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public SeeElectronicsCertificateRepository(IRepositoryManager manager){
        this.mManager = manager;
    }


    /**
     * The user ID is read from storage on each call, so it reflects whoever is signed in at that
     * moment. The request is sent only when the returned Observable is subscribed.
     */
    public Observable<BaseResponse<ElectronicsCertificateEntity>> getElectronicsVolunteer(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("method", "card.getdzcard");
        return mManager.createRetrofitService(VolunteerService.class).
                getElectronicsVolunteer(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
