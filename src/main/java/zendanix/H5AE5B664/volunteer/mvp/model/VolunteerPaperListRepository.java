/*
 * Reads the user's paper card records and confirms receipt of one of them. getPaperVolunteer sends
 * the stored user ID with method "card.getres" and expects a list of VolunteerPaperEntity.
 * sureReceiptOK posts method "card.receiptok" through the same VolunteerService.
 */
package zendanix.H5AE5B664.volunteer.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.volunteer.mvp.model.api.VolunteerService;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.VolunteerPaperEntity;

public class VolunteerPaperListRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层
    public VolunteerPaperListRepository(IRepositoryManager manager){
        this.mManager = manager;
    }


    public  Observable<BaseResponse<List<VolunteerPaperEntity>>> getPaperVolunteer(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("method", "card.getres");
        return mManager.createRetrofitService(VolunteerService.class).
                getPaperVolunteer(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * The record is identified only by id and no; unlike getPaperVolunteer, this sends no user ID.
     */
    public Observable<BaseResponse> sureReceiptOK(String id,String no){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("no", no);
        map.put("method", "card.receiptok");
        return mManager.createRetrofitService(VolunteerService.class).
                sureReceiptOK(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
