/*
 * Builds the two numberyi requests used by the results flow: a reading keyed by time, url and uid,
 * and the remaining count of readings for a uid. Each method puts its arguments and a method name
 * into a map, turns the map into a body with HttpBodyUtils, and returns the AppUserService
 * Observable without subscribing. Shuyi_ResultsPresenter subscribes to both.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;

public class Shuyi_ResultsRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层
    public Shuyi_ResultsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 获取数易测算信息
     *
     * @Param time : 生辰
     */
    public Observable<BaseResponse<Map<String, String>>> getShuYiMsg(String time, String url, String uid) {
        Map<String, Object> params = new HashMap<>();
        String user = USSPUtil.getString("token");
        params.put("time", time);
        params.put("url", url);
        params.put("uid", uid);
        // The method value selects the server action; time is sent exactly as the caller passes
        // it, such as the 年/月 text kept by Shuyi_InputActivity.
        params.put("method", "numberyi.getbirthnumberyi");
        return mManager.createRetrofitService(AppUserService.class).getShuYiMsg(HttpBodyUtils.getBodyRequest(params));
    }

    /**
     * 获取剩余测算次数
     *
     * @Param uid  ： 用户id
     */
    public Observable<BaseResponse<Map<String, String>>> getShuYi_num(String uid) {
        Map<String, Object> params = new HashMap<>();
        String user = USSPUtil.getString("token");
        params.put("uid", uid);
        params.put("method", "numberyi.surplusnumber");
        return mManager.createRetrofitService(AppUserService.class).getShuYiNum(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public void onDestroy() {

    }
}
