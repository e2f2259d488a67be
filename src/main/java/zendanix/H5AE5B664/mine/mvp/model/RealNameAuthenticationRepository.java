/*
 * Builds the real-name verification request and the image upload it depends on. Each method puts a
 * "method" name and its fields into a new map and sends it through a service from the shared
 * repository manager. The caller subscribes to the returned Observable to send the request and
 * read the reply.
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

public class RealNameAuthenticationRepository implements IModel {

    /**
     * Every request obtains its service through this manager, so it must not be null by the time a
     * method runs.
     */
    private IRepositoryManager mManager;

    public RealNameAuthenticationRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 实名认证
     */
    public Observable<BaseResponse> realName(String name, String phone, String idnumber, String idnumber1,String idnumber2) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("method", "user.realname");
        // The stored "userID" goes under the key "uid". Keys are sent exactly as written, so
        // renaming one changes what the server receives.
        headerDataList.put("uid", USSPUtil.getString("userID"));
        headerDataList.put("name", name);
        headerDataList.put("phone", phone);
        // The three ID fields are passed through as given, with no format or emptiness check here.
        headerDataList.put("idnumber", idnumber);
        headerDataList.put("idnumber1", idnumber1);
        headerDataList.put("idnumber2", idnumber2);
        return mManager.createRetrofitService(MineService.class).realName(HttpBodyUtils.getBodyRequest(headerDataList));
    }


    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String path) {
        // This map is handed to the service beside the multipart "upfile" part instead of being
        // wrapped as a body.
        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("method", "images.upload");
        File file = new File(path);
        return mManager.createRetrofitService(MineService.class).uploadPic(headerDataList, HttpBodyUtils.prepareImagePart("upfile", file));
    }

    /**
     * There is nothing to clean up, because the only state is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
