/*
 * Lists all of the user's market orders and revokes a pending one. Both requests identify the user
 * by the stored "userID" under "userid". Each adds a method name to a new map that is sent as a
 * body through a service from the repository manager.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;

public class TradingPurchaseRepository implements IModel {

    private IRepositoryManager mManager;

    public TradingPurchaseRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 交易市场所有购买列表
     */
    public Observable<BaseResponse<TradingPurchaseEntity>> tradingMarketOneList() {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The reply is mapped to TradingPurchaseEntity, and the request has no paging fields.
        headerDataList.put("userid", USSPUtil.getString("userID"));
        headerDataList.put("method", "user.user_orderall");
        return mManager.createRetrofitService(MineService.class).tradingPurchase(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * 撤销挂单
     */
    public Observable<BaseResponse> tradingRevoke(String orderid,int type) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("userid", USSPUtil.getString("userID"));
        headerDataList.put("orderid", orderid);
        // type is an int forwarded as given; orderid is a String with no empty check.
        headerDataList.put("type", type);
        headerDataList.put("method", "user.revoke");
        return mManager.createRetrofitService(MineService.class).tradingRevoke(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    @Override
    public void onDestroy() {

    }
}
