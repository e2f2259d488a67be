/*
 * Fetches one page of the current user's after-sales list through MineService, sending the stored
 * token, the "order.aftersaleslist" method name, page and limit.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.OrdersRefundsEntity;

public class OrdersRefundsRepository implements IModel {
    private IRepositoryManager mManager;
    public OrdersRefundsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 退货退款列表
     */
    public Observable<BaseResponse<OrdersRefundsEntity>> orderRefunds(int page, int limit){
        // Page and limit are passed through unchecked, so page 0 or a negative limit reaches the
        // server as is; page 3 with limit 20 yields a map holding token, method, page=3 and
        // limit=20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method","order.aftersaleslist");
        map.put("page", page);
        map.put("limit", limit);
        return mManager.createRetrofitService(MineService.class).orderRefunds(HttpBodyUtils.getBodyRequest(map));
    }
}
