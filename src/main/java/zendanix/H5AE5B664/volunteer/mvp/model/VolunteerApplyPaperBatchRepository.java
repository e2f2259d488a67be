/*
 * Supplies the data for a batch paper card request. choiceSheng loads one level of the region
 * list, chosen by which. submitPaperVolunteer posts the batch with the stored user ID through
 * VolunteerService.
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
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.volunteer.mvp.model.api.VolunteerService;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;

public class VolunteerApplyPaperBatchRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层
    public VolunteerApplyPaperBatchRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    /**
     * which picks the level: 0 sends "address.sheng" with no parent, while 1 sends "address.shi"
     * and 2 sends "address.xian", each with getPid as "parent_id". For which = 1 and getPid "12",
     * the body holds method "address.shi" and parent_id "12". Any other value sends a map with no
     * method key.
     */
    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int which,String getPid){
        Map<String, Object> map = new HashMap<>();
        if (which == 0){
            map.put("method", "address.sheng");
        }else if (which == 1){
            map.put("method", "address.shi");
            map.put("parent_id", getPid);
        }else if (which ==2){
            map.put("method", "address.xian");
            map.put("parent_id", getPid);
        }
        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }

    public Observable<BaseResponse<SubmitPaperVolunteerEntity>> submitPaperVolunteer(
            String shipId,String name,String num,String copyNum){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", USSPUtil.getString("userID"));
        map.put("ship_id", shipId);
        map.put("name", name);
        map.put("num", num);
        map.put("copynum", copyNum);
        // type is fixed at 2 here, while the single paper card request sends 1. num and copynum
        // come from the caller as strings instead of being fixed, and issub is always false.
        map.put("type", 2);
        map.put("source", 5);
        map.put("issub", false);
        map.put("method", "card.subpapercard");
        return mManager.createRetrofitService(VolunteerService.class).
                submitPaperVolunteer(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
