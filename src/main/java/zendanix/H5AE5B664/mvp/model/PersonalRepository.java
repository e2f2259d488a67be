/*
 * Backs the profile screen. It uploads a picture file, records an image value as the user's avatar
 * and fetches user info, each through a Retrofit proxy from the repository manager. uploadPic and
 * userHeaderImg use MineService, while user_info uses AppUserService.
 */
package zendanix.H5AE5B664.mvp.model;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class PersonalRepository implements IModel {
    private IRepositoryManager mManager;

    public PersonalRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * photo is a local file path. The File is wrapped as a multipart part named upfile, and the
     * method name goes in a separate map instead of through getBodyRequest. No token is added to
     * this request.
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String photo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "images.upload");
        File file = new File(photo);
        return mManager.createRetrofitService(MineService.class).uploadPic(map, HttpBodyUtils.prepareImagePart("upfile", file));
    }

    /**
     * Identifies the user by the saved userID under the key uid, not by the token.
     */
    public Observable<BaseResponse> userHeaderImg(String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("userimg", img);
        map.put("method", "user.userimg");
        return mManager.createRetrofitService(MineService.class).userHeaderImg(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends the same request as HomeRepository.user_info.
     */
    public Observable<BaseResponse<String>> user_info() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }


    @Override
    public void onDestroy() {

    }
}
