/*
 * Fetches the first-level market list and places buy orders. Each method builds a new map with a
 * method name and sends it as a body through a service from the shared repository manager. The
 * caller receives an Observable to subscribe to.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;

public class TradingMarketRepository implements IModel {

    private IRepositoryManager mManager;

    public TradingMarketRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 交易市场一级菜单列表
     */
    public Observable<BaseResponse<TradingMarketEntity>> tradingMarket() {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The list request carries only the method name, with no token or user id.
        headerDataList.put("method", "user.one_list");
        return mManager.createRetrofitService(MineService.class).tradingMarket(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * 我要购买
     */
    public Observable<BaseResponse> tradingBuyOrder(String number,String price,String type,String password) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The stored "userID" is read at call time. The remaining fields are Strings forwarded
        // unchanged, including the password.
        headerDataList.put("userid", USSPUtil.getString("userID"));
        headerDataList.put("method", "user.buy_order");
        headerDataList.put("number", number);
        headerDataList.put("price", price);
        headerDataList.put("type", type);
        headerDataList.put("password", password);
        return mManager.createRetrofitService(MineService.class).tradingBuyOrder(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * There is nothing to release; the class holds only the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
