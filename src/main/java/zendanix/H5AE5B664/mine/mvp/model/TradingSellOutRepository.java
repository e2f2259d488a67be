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

/**
 * Model for the user's own sell orders.
 */
public class TradingSellOutRepository implements IModel {

    private IRepositoryManager mManager;

    public TradingSellOutRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 交易市场所有卖出列表: the same "user.user_orderall" request as the buy list; the caller reads
     * the sell part of the reply.
     */
    public Observable<BaseResponse<TradingPurchaseEntity>> tradingSellOutList() {

        HashMap<String, Object> headerDataList = new HashMap<>();
        headerDataList.put("userid", USSPUtil.getString("userID"));
        headerDataList.put("method", "user.user_orderall");
        return mManager.createRetrofitService(MineService.class).tradingPurchase(HttpBodyUtils.getBodyRequest(headerDataList));
    }

    @Override
    public void onDestroy() {

    }
}
