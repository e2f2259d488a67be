/*
 * Fetches the user's farm orders one page at a time for the certificate list. It returns the
 * SubscriptionService Observable with a raw BaseResponse.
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

public class SubscriptionCertificateRepository implements IModel {
    private IRepositoryManager mManager;

    public SubscriptionCertificateRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * pageNo and page_count go into the map as boxed Integers under page and limit, alongside uid
     * and token read at call time. For example, pageNo 2 and page_count 10 send page 2 and limit
     * 10.
     */
    public Observable<BaseResponse> getCertificationList(int pageNo, int page_count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("token", USSPUtil.getString("token"));
        map.put("page", pageNo);
        map.put("limit", page_count);
        map.put("method", "farmorder.getlist");
        return mManager.createRetrofitService(SubscriptionService.class).getCertificationList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
