/*
 * Builds the rescue list and rescue payment requests for the list screen's presenter. Each method
 * fills a fresh parameter map and adds the stored token. The map's method entry picks the
 * operation, since every ResuceService call posts to the same address. The map is then turned into
 * a request body, and the service's Observable is returned unsubscribed, so threading and error
 * handling are left to the caller.
 */
package zendanix.H5AE5B664.rescue.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.rescue.mvp.model.api.ResuceService;
import zendanix.H5AE5B664.rescue.mvp.model.entity.ResuceListEntity;

/**
 * 类描述:救助申请列表Model层
 */
public class RescueApplyListRepository implements IModel {
    /**
     * Supplies the Retrofit service instances; set once by the constructor.
     */
    private IRepositoryManager mManager;

    public RescueApplyListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 该接口是为了获取用户申请救助的信息
     *
     * @return
     */
    public Observable<BaseResponse<List<ResuceListEntity>>> resuceProgress() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "rescue.finddata");
        params.put("user_id", USSPUtil.getString("userID"));
        params.put("token", USSPUtil.getString("token"));
        return mManager.createRetrofitService(ResuceService.class)
                .resuceProgress(HttpBodyUtils.getBodyRequest(params));
    }

    /**
     * API - 救助相关 - 支付
     *
     * @return
     */
    public Observable<BaseResponse> resuceSubPay(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "rescue.subpay");
        // Unlike resuceProgress, this request sends only the token and the record id, with no
        // user_id.
        params.put("token", USSPUtil.getString("token"));
        params.put("id", id);
        return mManager.createRetrofitService(ResuceService.class)
                .resuceSubPay(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public void onDestroy() {
    }
}
