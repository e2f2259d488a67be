/*
 * Builds the two farm order requests behind the shipment order list: confirming an order and
 * loading the orders of a card. Each fills a parameter map, converts it with
 * HttpBodyUtils.getBodyRequest and returns the SubscriptionService Observable with a raw
 * BaseResponse. Callers therefore read the response data without a declared type.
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

public class SubOrderListRepository implements IModel {
    private IRepositoryManager mManager;

    public SubOrderListRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    /**
     * Sends only the order id and the method name, with no token or user ID.
     */
    public Observable<BaseResponse> subconfirm(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("method", "farmorder.confirm");
        return mManager.createRetrofitService(SubscriptionService.class).subconfirm(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Orders are selected by card_id together with the stored token.
     */
    public Observable<BaseResponse> getSubOrderList(String card_id) {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("card_id", card_id);
        map.put("method", "farmorder.getshiporder");
        return mManager.createRetrofitService(SubscriptionService.class).getSubOrderList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
