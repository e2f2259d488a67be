/*
 * Drives the profile-completion flow. It checks whether the profile is already complete, sends a
 * verification code to a phone, uploads an image, submits the personal details and reloads user
 * info. Most calls send a HashMap body built with HttpBodyUtils.getBodyRequest through
 * MineService. user_info uses AppUserService from the login module instead, and uploadCode sends
 * the map alongside a multipart image part.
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
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class ComplatePersonInfoRepository implements IModel {
    private IRepositoryManager mManager;
    public ComplatePersonInfoRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 是否完成资料认证
     */
    public Observable<BaseResponse> perfectdata(){
        HashMap<String,Object> map=new HashMap<>();
        // Identifies the user by the stored userID, read when the method is called.
        map.put("user_id",USSPUtil.getString("userID"));
        map.put("method","newly.perfectdata");
        return mManager.createRetrofitService(MineService.class).perfectdata(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse> getCode(String phone){
        HashMap<String,Object> map=new HashMap<>();
        // Sends only the phone number, with no user id or token.
        map.put("phone",phone);
        map.put("method","user.code");
        return mManager.createRetrofitService(MineService.class).getCode(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 提交个人信息
     */
    public Observable<BaseResponse> getUserInfo(String name, String phone, int sex
            , String ident, String code, String login, String cashpassword){
        HashMap<String,Object> map=new HashMap<>();
        map.put("user_id",USSPUtil.getString("userID"));
        map.put("name",name);
        map.put("phone",phone);
        // sex stays an int in the map while the other fields are strings. ident goes out as ewm,
        // code as yzm, login as loginpass and cashpassword as pass2.
        map.put("sex",sex);
        map.put("ewm",ident);
        map.put("yzm",code);
        map.put("loginpass",login);
        map.put("pass2",cashpassword);
        map.put("method","user.userperfect");
        return mManager.createRetrofitService(MineService.class).getUserInfo(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 上传图片
     */
    public Observable<BaseResponse<UploadEntity>> uploadCode(String path){
        HashMap<String,Object> map=new HashMap<>();
        // The method key travels in the plain map and the image as a part named upfile, built by
        // HttpBodyUtils.prepareImagePart. new File(path) does not check that the file exists.
        map.put("method","images.upload");
        File file=new File(path);
        return mManager.createRetrofitService(MineService.class).uploadCode(
                map, HttpBodyUtils.prepareImagePart("upfile",file));
    }

    /**
     * 获取用户信息
     */
    public Observable<BaseResponse<String>> user_info(){
        HashMap<String,Object> map=new HashMap<>();
        // Unlike the other calls here, this one authenticates with the token, and its response
        // body is read as a raw String.
        map.put("token",USSPUtil.getString("token"));
        map.put("method","user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }
}
