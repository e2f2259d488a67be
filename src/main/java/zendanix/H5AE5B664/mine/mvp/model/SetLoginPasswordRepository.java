/*
 * Sends the request that changes the login password. The current password, the new one and its
 * repeat go into one map together with the stored token and the "user.editpwd" method name. That
 * map is then sent as a body through the shared repository manager's service.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;

public class SetLoginPasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public SetLoginPasswordRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }


    /**
     * 编辑修改登录密码
     */
    public Observable<BaseResponse> editPwd(String pwd, String newpwd, String repwd) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The stored token is read when this method is called, not when the Observable is
        // subscribed.
        headerDataList.put("token", USSPUtil.getString("token"));
        headerDataList.put("pwd", pwd);
        headerDataList.put("newpwd", newpwd);
        // repwd is sent as given; nothing here checks that it equals newpwd.
        headerDataList.put("repwd", repwd);
        headerDataList.put("method", "user.editpwd");
        return mManager.createRetrofitService(MineService.class).editPwd(HttpBodyUtils.getBodyRequest(headerDataList));
    }





    @Override
    public void onDestroy() {

    }
}
