/*
 * Loads one after-sales record and the details of one goods item in it for the current user. Each
 * call puts the stored token, the after-sales id and a "method" name in a map and returns the
 * resulting MineService Observable.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsGoodsEntity;

public class OrdersRefundsChangeDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public OrdersRefundsChangeDetailRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 退货退款详情
     */
    public Observable<BaseResponse> orderRefundsDetail(String aftersales_id){
        // The result is a BaseResponse with no type argument, so the caller must read the record's
        // fields from the raw response.
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","order.aftersalesinfo");
        map.put("token", USSPUtil.getString("token"));
        map.put("aftersales_id", aftersales_id);
        return mManager.createRetrofitService(MineService.class).orderRefundsDetail(HttpBodyUtils.getBodyRequest(map));
    }
    /**
     * 根据商品id获取商品详情
     */
    public Observable<BaseResponse<OrderRefundsGoodsEntity>> orderGoodsDetail(String aftersales_id,String goods_id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","goods.getdetial");
        map.put("token", USSPUtil.getString("token"));
        map.put("aftersales_id", aftersales_id);
        // The goods id is sent under the key "id", not "goods_id", next to "aftersales_id".
        map.put("id", goods_id);
        return mManager.createRetrofitService(MineService.class).orderGoodsDetail(HttpBodyUtils.getBodyRequest(map));
    }
}
