/*
 * Fetches the current user's fund figures. getUserCaptial sends the stored userID as user_id, a
 * fixed source and the newly.usercapital action, wrapped with HttpBodyUtils.getBodyRequest. It
 * returns the untyped MineService Observable.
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

public class DividendFoundPoolRepository implements IModel {
    private IRepositoryManager mManager;
    public DividendFoundPoolRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取用户资金
     */
    public Observable<BaseResponse> getUserCaptial(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("user_id",USSPUtil.getString("userID"));
        // source is the fixed literal APP for every call, not a parameter.
        map.put("source","APP");
        map.put("method","newly.usercapital");

        return mManager.createRetrofitService(MineService.class).getUserCaptial(
                HttpBodyUtils.getBodyRequest(map));

    }
}
