/*
 * Builds the login requests. Each method puts its parameters and a method name into a map, turns
 * the map into a request body with HttpBodyUtils, and calls the matching endpoint of an
 * AppUserService Retrofit service created by the repository manager. Password login returns a
 * BaseResponse with string data; WeChat login returns one with map data.
 */
package zendanix.H5AE5B664.login.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;

public class LoginRepository implements IModel {
    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    //账号密码登录
    public Observable<BaseResponse<String>> login_app(String account, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        // The method key names the server operation; both logins send a body of the same shape and
        // differ only in their fields and this key.
        map.put("method", "user.login");
        return mManager.createRetrofitService(AppUserService.class).login(HttpBodyUtils.getBodyRequest(map));
    }

    //微信登录
    public Observable<BaseResponse<Map<String, Object>>> wx_login(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("method", "user.wxlogin");
        return mManager.createRetrofitService(AppUserService.class).wx_login(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
