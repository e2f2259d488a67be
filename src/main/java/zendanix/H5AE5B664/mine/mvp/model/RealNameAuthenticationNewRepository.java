/*
 * Builds the two requests for the volunteer real-name screen: uploading an image file and
 * submitting the volunteer's personal details. Each method fills a new map with a "method" name
 * and the fields the server reads. It then passes the map to a service obtained from the shared
 * repository manager and returns the Observable without subscribing to it.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class RealNameAuthenticationNewRepository implements IModel {

    /**
     * This is the only dependency, and every request gets its service from it. A null manager
     * given to the constructor fails only at the first request.
     */
    private IRepositoryManager mManager;

    public RealNameAuthenticationNewRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String path) {
        // Unlike the details request, this map is not turned into a body. It is passed beside the
        // multipart file part and carries only the method name.
        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("method", "images.upload");
        // The File only wraps the path. Nothing here checks that the path is non-empty or that the
        // file exists.
        File file = new File(path);
        return mManager.createRetrofitService(MineService.class).uploadPic(headerDataList, HttpBodyUtils.prepareImagePart("upfile", file));
    }


    /**
     * 志愿者提交个人信息
     */
    public Observable<BaseResponse> getVolunteerUserInfo(String name, int sex, String idnumber, String idnumber1, String idnumber2, String autograph) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The user is identified by the stored "userID" value, read when this method is called
        // rather than by a token.
        headerDataList.put("user_id", USSPUtil.getString("userID"));
        headerDataList.put("name", name);
        headerDataList.put("sex", sex);
        headerDataList.put("idnumber", idnumber);
        headerDataList.put("idnumber1", idnumber1);
        headerDataList.put("idnumber2", idnumber2);
        headerDataList.put("autograph", autograph);//签名

        headerDataList.put("method", "user.perfect");
        return mManager.createRetrofitService(MineService.class).getVolunteerUserInfo(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * There is nothing to release, because the class keeps no subscriptions or caches of its own.
     */
    @Override
    public void onDestroy() {

    }
}
