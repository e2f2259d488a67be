/*
 * Backs withdrawal with five separate server calls: the user's bank card list, the default card,
 * user info, the pay password request and the withdrawal itself. Each call builds a new map with
 * the stored token and a "method" action, wraps it with HttpBodyUtils and calls MineService.
 * user_info is the exception and goes through AppUserService. No state is held between calls, so
 * the caller decides their order.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;

public class WithdrawRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawRepository(IRepositoryManager iRepositoryManager) {
        this.mManager = iRepositoryManager;
    }

    public Observable<BaseResponse<List<BankListEntity>>> getBankList() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("token", USSPUtil.getString("token"));
        map.put("method", "user.getbankcardlist");
        return mManager.createRetrofitService(MineService.class).getBankList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Sends the entered password unchanged under "password" with the "user.paypassword" action.
     * The response is a raw BaseResponse, so the caller reads the result itself.
     */
    public Observable<BaseResponse> withdrawPassword(String psw) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("token", USSPUtil.getString("token"));
        map.put("password", psw);
        map.put("method", "user.paypassword");
        return mManager.createRetrofitService(MineService.class).withdrawPassword(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Requests a withdrawal of money to the card bk_id. It sends both the stored token and the
     * stored "userID". money goes out as the given string, and "type" is fixed at 1.
     */
    public Observable<BaseResponse> withdrawCrash(String money, String cardType, String bk_id) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        String id = USSPUtil.getString("userID");
        map.put("token", token);
        map.put("userid", id);
        map.put("money", money);
        map.put("type", 1);
        map.put("bankcards_id", bk_id);
        map.put("method", "user.cash");

        return mManager.createRetrofitService(MineService.class).withdrawCrash(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Returns a raw BaseResponse, so the default card's fields are not typed here.
     */
    public Observable<BaseResponse> getDefaultBank() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method", "user.getdefaultbankcard");
        return mManager.createRetrofitService(MineService.class).getDefaultBank(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Reads user info through AppUserService instead of MineService. The data arrives typed as a
     * String.
     */
    public Observable<BaseResponse<String>> user_info() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method", "user.info");

        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
    }
}
