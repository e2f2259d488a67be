/*
 * Wraps three order calls for the current user: loading one order's details, confirming an order
 * and cancelling orders. Each builds a map with the stored token, the order identifier and a
 * "method" name, then returns the MineService call as an Observable for the caller to subscribe
 * to.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;

public class OrderDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public OrderDetailRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 订单详情
     */
    public Observable<BaseResponse<OrderDetailEntity>> orderDetail(String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "order.details");
        map.put("token", USSPUtil.getString("token"));
        map.put("order_id", order_id);
        return mManager.createRetrofitService(MineService.class).orderDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 确认订单
     */
    public Observable<BaseResponse> orderConfirm(String order_id) {
        // Confirm and cancel return a BaseResponse with no type argument, so callers get only the
        // raw envelope and no typed payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("order_id", order_id);
        map.put("method", "order.confirm");
        return mManager.createRetrofitService(MineService.class).orderConfirm(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 取消订单
     */
    public Observable<BaseResponse> cancleOrder(String order_ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // The key is "order_ids" but the value is one String passed through as given, so any
        // joining of several ids must already be done by the caller.
        map.put("order_ids", order_ids);
        map.put("method", "order.cancel");
        return mManager.createRetrofitService(MineService.class).cancleOrder(HttpBodyUtils.getBodyRequest(map));
    }
}
