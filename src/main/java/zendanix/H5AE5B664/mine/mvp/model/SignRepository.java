/*
 * Handles daily sign-in: it sends the sign-in itself, asks for the sign-in status and fetches the
 * user's info. The sign-in requests identify the user by the stored "userID" under "uid", while
 * the info request uses the stored token. Each builds a new map and sends it as a body through a
 * service from the repository manager.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.SignStatusEntity;

public class SignRepository implements IModel {

    private IRepositoryManager mManager;

    public SignRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 签到
     */
    public Observable<BaseResponse> getSign() {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The id is read from storage when getSign is called. An Observable kept and subscribed
        // later still sends this earlier value.
        headerDataList.put("uid", USSPUtil.getString("userID"));
        headerDataList.put("method", "newly.getsignin");
        return mManager.createRetrofitService(MineService.class).getSign(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * 签到状态
     */
    public Observable<BaseResponse<SignStatusEntity>> signStatus() {

        // Only the user id and the method name are sent; the status reply is mapped to
        // SignStatusEntity.
        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("uid", USSPUtil.getString("userID"));
        headerDataList.put("method", "newly.signinstatus");
        return mManager.createRetrofitService(MineService.class).signStatus(HttpBodyUtils.getBodyRequest(headerDataList));
    }


    /**
     * 用户信息
     */
    public Observable<BaseResponse<String>> user_info() {

        // This request uses the token rather than the user id and goes through the login module's
        // AppUserService. Its data arrives as an unparsed String.
        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("token", USSPUtil.getString("token"));
        headerDataList.put("method", "user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(headerDataList));
    }


    @Override
    public void onDestroy() {

    }
}
