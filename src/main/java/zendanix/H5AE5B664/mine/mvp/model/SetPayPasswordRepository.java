/*
 * Sends the request that changes the payment password. It fills one map with the stored token, the
 * old, new and repeated passwords and the "user.editpaypwd" method name. That map is then sent as
 * a body through a service from the repository manager.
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

public class SetPayPasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public SetPayPasswordRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }



    /**
     * 编辑修改支付密码
     */
    public Observable<BaseResponse> editPayPwd(String pwd, String newpwd, String repwd) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The user is identified by the token stored at call time.
        headerDataList.put("token", USSPUtil.getString("token"));
        headerDataList.put("pwd", pwd);
        headerDataList.put("newpwd", newpwd);
        // Nothing here compares repwd with newpwd or checks for empty values.
        headerDataList.put("repwd", repwd);
        headerDataList.put("method", "user.editpaypwd");
        return mManager.createRetrofitService(MineService.class).editPayPwd(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    @Override
    public void onDestroy() {

    }
}
