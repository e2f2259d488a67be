/*
 * Builds the market requests for the second-level list, grabbing an order and placing a buy order.
 * Each method fills a new map with its fields and a method name, then sends it as a body through a
 * service from the repository manager. The list request carries no user id, while grab and buy
 * carry the stored "userID".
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
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingTwoEntity;

public class TradingMarketDetailListRepository implements IModel {

    private IRepositoryManager mManager;

    public TradingMarketDetailListRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 交易市场两级菜单列表
     */
    public Observable<BaseResponse<List<TradingTwoEntity>>> tradingTwoList(String price,int type) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The page is fixed at 1, so only the first page of the list is ever requested.
        headerDataList.put("page", 1);
        // price is a String and type is an int; both are forwarded unchanged.
        headerDataList.put("price", price);
        headerDataList.put("type", type);
        headerDataList.put("method", "user.two_list");
        return mManager.createRetrofitService(MineService.class).tradingTwoList(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    /**
     * 我要抢单
     */
    public Observable<BaseResponse> tradingMarketGrab(int number,int type,String orderid) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // The key is "Userid", while tradingBuyOrder uses "userid". Keys are sent exactly as
        // written.
        headerDataList.put("Userid", USSPUtil.getString("userID"));
        headerDataList.put("number", number);
        headerDataList.put("orderid", orderid);
        headerDataList.put("type", type);
        headerDataList.put("method", "user.grab");
        return mManager.createRetrofitService(MineService.class).tradingMarketGrab(HttpBodyUtils.getBodyRequest(headerDataList));
    }


    /**
     * 我要购买
     */
    public Observable<BaseResponse> tradingBuyOrder(String number,String price,String type,String password) {

        HashMap<String, Object> headerDataList = new HashMap<>();
        // All of number, price, type and password are Strings passed through without checks. This
        // method builds the same map as the buy request in the market repository.
        headerDataList.put("userid", USSPUtil.getString("userID"));
        headerDataList.put("method", "user.buy_order");
        headerDataList.put("number", number);
        headerDataList.put("price", price);
        headerDataList.put("type", type);
        // The password is placed in the request map as given; nothing here hashes or validates it.
        headerDataList.put("password", password);
        return mManager.createRetrofitService(MineService.class).tradingBuyOrder(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    @Override
    public void onDestroy() {

    }
}
