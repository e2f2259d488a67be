/*
 * Loads one page of the user's cash withdrawal records. crashList puts the stored token, the page
 * and limit strings and the "user.cashlist" action into a map. HttpBodyUtils turns that map into
 * the body of the MineService call made through the shared repository manager.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.CrashListEntity;

public class WithdrawListRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawListRepository(IRepositoryManager iRepositoryManager) {
        this.mManager = iRepositoryManager;
    }

    public Observable<BaseResponse<List<CrashListEntity>>> crashList(String page, String limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // page and limit are passed through as strings without parsing, so the caller controls
        // page numbering and size.
        map.put("page", page);
        map.put("limit", limit);
        map.put("method", "user.cashlist");

        return mManager.createRetrofitService(MineService.class).crashList(HttpBodyUtils.getBodyRequest(map));
    }


    @Override
    public void onDestroy() {
    }
}
