/*
 * Builds the requests for the course detail screen and turns each into a Retrofit call. Every
 * method reads the saved token and adds a "method" name that picks the server operation. It wraps
 * the map with HttpBodyUtils and sends it through a service made by the repository manager. The
 * manager is the only state the methods share.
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

public class Tutorial_DetilsRepository implements IModel {
    /* 用于管理网络请求层,以及数据缓存层 */
    private IRepositoryManager mManager;

    public Tutorial_DetilsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * 公开课-套系内容
     */
    public Observable<BaseResponse<List<Map<String, String>>>> publicCourse_Cate() {
        Map<String, Object> msgMap = new HashMap<>();
        // The token is read at call time, so a token saved after this repository was built is
        // still sent.
        msgMap.put("token", USSPUtil.getString("token"));
        msgMap.put("method", "newly.coursecate");
        return mManager.createRetrofitService(PublicCourseService.class).publicCate(HttpBodyUtils.getBodyRequest(msgMap));
    }

    /**
     * 公开课详情信息
     */
    public Observable<BaseResponse<List<Map<String, String>>>> publicCourse_Details(String pid, String type) {
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("token", USSPUtil.getString("token"));
        msgMap.put("method", "newly.publiccourse");
        // Details and search send the same method name as the plain list request; only these extra
        // fields and type set them apart.
        msgMap.put("pid", pid);
        msgMap.put("type", type);
        return mManager.createRetrofitService(PublicCourseService.class).publicDetails(HttpBodyUtils.getBodyRequest(msgMap));
    }

    /**
     * 公开课 搜索内容
     */
    public Observable<BaseResponse<List<Map<String, Object>>>> publicCourse_Search(String key, String type) {
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("token", USSPUtil.getString("token"));
        msgMap.put("method", "newly.publiccourse");
        // The search key travels under "title", not under a key of its own.
        msgMap.put("title", key);
        msgMap.put("type", type);
        return mManager.createRetrofitService(PublicCourseService.class).publicSearch(HttpBodyUtils.getBodyRequest(msgMap));
    }

    /**
     * 公开课完成
     */
    public Observable<BaseResponse<Map<String, Object>>> publicCourse_finish() {
        Map<String, Object> msgMap = new HashMap<>();
        String token = USSPUtil.getString("token");
        // The user id is read under the key "userID" but sent as "user_id".
        String userId = USSPUtil.getString("userID");
        msgMap.put("token", token);
        msgMap.put("user_id", userId);
        msgMap.put("method", "newly.lookyuanbao");
        return mManager.createRetrofitService(PublicCourseService.class).publicCourse_finish(HttpBodyUtils.getBodyRequest(msgMap));
    }

    /**
     * Holds no resources, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {
    }
}
