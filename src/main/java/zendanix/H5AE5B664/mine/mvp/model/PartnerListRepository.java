/*
 * Requests the current user's partner list from MineService with the "newly.applypartnerdata"
 * method and returns the raw response.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;

public class PartnerListRepository implements IModel {
    private IRepositoryManager mManager;
    public PartnerListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 获取自己的合伙人列表
     */
    public Observable<BaseResponse> getPartnerList(){
        HashMap<String, Object> map = new HashMap<>();
        // This request sends the stored "userID" under "uid" along with the token; both are read
        // at call time, so the values go out as they stand when the method runs.
        map.put("uid", USSPUtil.getString("userID"));
        map.put("token", USSPUtil.getString("token"));
        map.put("method", "newly.applypartnerdata");
        return mManager.createRetrofitService(MineService.class).getPartnerList(HttpBodyUtils.getBodyRequest(map));
    }
}
