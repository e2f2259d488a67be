/*
 * Builds the requests for account registration and password recovery. Each method puts the form
 * fields and a "method" entry naming the server call into a map, turns the map into a body with
 * HttpBodyUtils, and returns the Observable of the AppUserService made by the repository manager;
 * the caller runs it by subscribing.
 */
package zendanix.H5AE5B664.Regist.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;

public class RegistAccRepository implements IModel {
    private IRepositoryManager mManager;

    public RegistAccRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    //注册
    public Observable<BaseResponse<String>> register(String ivCode, String phone, String pw, String paypw, String account) {
        HashMap<String, Object> map = new HashMap<>();
        // The keys are the field names the server reads: ivCode goes out as yqcode, account as
        // username.
        map.put("yqcode", ivCode);
        map.put("mobile", phone);
        map.put("password", pw);
        map.put("paypassword", paypw);
        map.put("username", account);
        map.put("method", "user.register");
        return mManager.createRetrofitService(AppUserService.class).register(HttpBodyUtils.getBodyRequest(map));
    }

    //找回密码
    public Observable<BaseResponse<Object>> find_password(String phone, String pw) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", pw);
        map.put("method", "user.findpwd");
        return mManager.createRetrofitService(AppUserService.class).find_password(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
