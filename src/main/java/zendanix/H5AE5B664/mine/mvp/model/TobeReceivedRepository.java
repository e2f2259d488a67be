/*
 * Lists the user's orders and confirms receipt of one. Both requests carry the stored token and a
 * method name in a new map. The map is turned into a body and sent through a service from the
 * shared repository manager.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;

public class TobeReceivedRepository implements IModel {

    private IRepositoryManager mManager;

    public TobeReceivedRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }


    /**
     * 获取订单列表
     */
    public Observable<BaseResponse<OrderListEntity>> getOrdersList(int page, int limit, int status) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The token is read at call time; every call builds its own map, so calls share no state.
        headerDataList.put("token", USSPUtil.getString("token"));
        // page, limit and status are passed through without range checks.
        headerDataList.put("page", page);
        headerDataList.put("limit", limit);
        // status is forwarded as an int, and this class does not interpret its values.
        headerDataList.put("status", status);
        headerDataList.put("method", "order.getorderlist");
        return mManager.createRetrofitService(MineService.class).getOrdersList(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * 确认收货
     */
    public Observable<BaseResponse> orderConfirm(String order_id) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("token", USSPUtil.getString("token"));
        // order_id is sent as the given String, with no null or empty check.
        headerDataList.put("order_id", order_id);
        headerDataList.put("method", "order.confirm");
        return mManager.createRetrofitService(MineService.class).orderConfirm(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    @Override
    public void onDestroy() {

    }
}
