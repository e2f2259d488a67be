/*
 * Builds requests for the app update check, user info and news articles. Each method puts the
 * saved token, a fixed "method" name and any id argument into a fresh map. It encodes the map with
 * HttpBodyUtils.getBodyRequest and sends it through AppUserService. The methods share no state and
 * can be called in any order.
 */
package zendanix.H5AE5B664.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;

public class HomeRepository implements IModel {
    private IRepositoryManager mManager;

    public HomeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Takes no version argument; the request carries only the token and the method name.
     */
    public Observable<BaseResponse<Map<String,Object>>> app_update() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","user.appedition_inspect");
        return mManager.createRetrofitService(AppUserService.class).app_update(HttpBodyUtils.getBodyRequest(map));
    }
    /**
     * Sends the same request as PersonalRepository.user_info, with the reply's data typed as a
     * String.
     */
    public Observable<BaseResponse<String>> user_info() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }

    //新闻分类
    public Observable<BaseResponse<Map<String,Object>>> getArticleType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",USSPUtil.getString("token"));
        map.put("method","articles.getArticleType");
        return mManager.createRetrofitService(AppUserService.class).getArticleType(HttpBodyUtils.getBodyRequest(map));
    }

    //新闻列表
    public Observable<BaseResponse<Map<String,Object>>> getArticleList(String typeId) {
        // typeId goes out under the server key type_id. A null typeId is put into the map
        // unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",USSPUtil.getString("token"));
        map.put("type_id", typeId);
        map.put("method","articles.getArticleList");
        return mManager.createRetrofitService(AppUserService.class).getArticleList(HttpBodyUtils.getBodyRequest(map));
    }

    //新闻动态详情
    public Observable<BaseResponse<Map<String,Object>>> getArticleDetail(String id) {
        // The id argument is sent under the key article_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",USSPUtil.getString("token"));
        map.put("article_id", id);
        map.put("method","articles.getArticleDetail");
        return mManager.createRetrofitService(AppUserService.class).getArticleDetail(HttpBodyUtils.getBodyRequest(map));
    }



    /**
     * No resources are held, so there is nothing to release on destroy.
     */
    @Override
    public void onDestroy() {

    }
}
