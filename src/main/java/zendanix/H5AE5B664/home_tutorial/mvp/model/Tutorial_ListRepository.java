/*
 * Builds the requests for the course list screen: the user profile, the course list and the finish
 * report. Each method puts the stored token and a "method" name into a map, encodes it with
 * HttpBodyUtils and sends it through a service from the repository manager. The profile call goes
 * through the login module's user service instead of the course service.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_tutorial.mvp.model.Api.PublicCourseService;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;

public class Tutorial_ListRepository implements IModel {
    /* 用于管理网络请求层,以及数据缓存层 */
    private IRepositoryManager mManager;

    public Tutorial_ListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * 用户信息
     */
    public Observable<BaseResponse<String>> user_info() {
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("token", USSPUtil.getString("token"));
        msgMap.put("method", "user.info");
        // The response data arrives as a single String, left for the caller to parse.
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(msgMap));
    }

    /**
     * 公开课列表信息
     */
    public Observable<BaseResponse<List<Map<String, String>>>> publicCourse_List() {
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("token", USSPUtil.getString("token"));
        msgMap.put("method", "newly.publiccourse");
        // Sends only the token and method name, so no page, filter or type is asked for.
        return mManager.createRetrofitService(PublicCourseService.class).getShuYiMsg(HttpBodyUtils.getBodyRequest(msgMap));
    }

    /**
     * 公开课完成
     */
    public Observable<BaseResponse<Map<String, Object>>> publicCourse_finish() {
        Map<String, Object> msgMap = new HashMap<>();
        String token = USSPUtil.getString("token");
        // Same body as the detail repository's finish call, including reading the id under
        // "userID" and sending it as "user_id".
        String userId = USSPUtil.getString("userID");
        msgMap.put("token", token);
        msgMap.put("user_id", userId);
        msgMap.put("method", "newly.lookyuanbao");
        return mManager.createRetrofitService(PublicCourseService.class).publicCourse_finish(HttpBodyUtils.getBodyRequest(msgMap));
    }

    @Override
    public void onDestroy() {
    }
}
