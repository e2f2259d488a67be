/*
 * Edits the user's profile and fetches the user's info. Both requests carry the stored token and a
 * method name in a new map that is turned into a body. Each is sent through a service from the
 * shared repository manager, but the edit uses the module's own service and the info request uses
 * the login module's AppUserService.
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

public class SetPersonInfoRepository implements IModel {

    private IRepositoryManager mManager;

    public SetPersonInfoRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 编辑修改用户信息
     */
    public Observable<BaseResponse> editInfo(String sex,String nickname,String birthday) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("token", USSPUtil.getString("token"));
        headerDataList.put("method", "user.editinfo");
        // sex is a String here, while the volunteer request sends it as an int.
        headerDataList.put("sex", sex);
        headerDataList.put("nickname", nickname);
        headerDataList.put("birthday", birthday);
        // nickname and birthday are sent as passed, without any format check.
        return mManager.createRetrofitService(MineService.class).editInfo(HttpBodyUtils.getBodyRequest(headerDataList));
    }


    /**
     * 用户信息
     */
    public Observable<BaseResponse<String>> user_info() {

        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("token", USSPUtil.getString("token"));
        headerDataList.put("method", "user.info");
        // The reply data is typed as a plain String, so the caller does its own parsing of the
        // user info.
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    @Override
    public void onDestroy() {

    }
}
