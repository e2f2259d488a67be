/*
 * Loads farm details for a subscription by sending the stored token, an ids string and the
 * farm.farmdetails method through SubscriptionService. It returns an Observable with a raw
 * BaseResponse.
 */
package zendanix.H5AE5B664.subscription.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.subscription.mvp.model.api.SubscriptionService;

public class SubscriptionDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public SubscriptionDetailRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    /**
     * ids is passed through as one string without parsing, and only the token identifies the user.
     */
    public Observable<BaseResponse> getCertificationDetail(String ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("ids", ids);
        map.put("method", "farm.farmdetails");
        return mManager.createRetrofitService(SubscriptionService.class).getCertificationDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
