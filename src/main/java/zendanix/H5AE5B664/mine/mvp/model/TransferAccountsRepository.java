/*
 * Supports transfers between users: it checks the payment password, sends money to a mobile number
 * and fetches the user's info. Every request carries the stored token, read at call time, and a
 * method name in a new map. That map is then sent as a body through a service from the repository
 * manager.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;

public class TransferAccountsRepository implements IModel {

    private IRepositoryManager mManager;

    public TransferAccountsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 判断是否设置了支付密码
     */
    public Observable<BaseResponse> payPassword(String password) {
        HashMap<String, Object> maps = new HashMap<>();
        // Despite the doc comment, the entered password is sent as well, together with the token.
        maps.put("token", USSPUtil.getString("token"));
        maps.put("password", password);
        maps.put("method", "user.paypassword");
        return mManager.createRetrofitService(MineService.class).payPassword(HttpBodyUtils.getBodyRequest(maps));
    }






    /**
     * 转账
     */
    public Observable<BaseResponse> sendMoney(String mobile,String money) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", USSPUtil.getString("token"));
        // mobile and money are Strings passed through without format or range checks.
        maps.put("mobile", mobile);
        maps.put("money", money);
        maps.put("method", "user.sendmoney");
        return mManager.createRetrofitService(MineService.class).sendMoney(HttpBodyUtils.getBodyRequest(maps));
    }


    /**
     * 用户信息
     */
    public Observable<BaseResponse<String>> user_info() {
        HashMap<String, Object> maps = new HashMap<>();
        // This goes through the login module's AppUserService, and the reply data is an unparsed
        // String.
        maps.put("token", USSPUtil.getString("token"));
        maps.put("method", "user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(maps));
    }

    @Override
    public void onDestroy() {

    }
}
