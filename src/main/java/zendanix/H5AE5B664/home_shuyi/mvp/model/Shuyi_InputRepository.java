/*
 * Builds the signed-in user's info request. The stored token and the method name user.info go into
 * a parameter map, which HttpBodyUtils turns into a request body for the AppUserService call. The
 * returned Observable does nothing until Shuyi_InputPresenter subscribes to it.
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

public class Shuyi_InputRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public Shuyi_InputRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 用户自己信息
     */
    public Observable<BaseResponse<String>> user_info() {
        Map<String, Object> params = new HashMap<>();
        String token = USSPUtil.getString("token");
        params.put("token", token);
        params.put("method", "user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public void onDestroy() {

    }
}
