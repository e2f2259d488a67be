/*
 * Backs the after-sales detail screen: it loads the after-sales record, loads one goods item's
 * details for it, and reports the return shipment's logistics. All three put the stored token and
 * a "method" name in a map and build the MineService call from it. Each returns an Observable, and
 * the request is made only when that Observable is subscribed.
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

public class OrdersRefundsDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public OrdersRefundsDetailRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 退货退款详情
     */
    public Observable<BaseResponse> orderRefundsDetail(String aftersalesId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","order.aftersalesinfo");
        map.put("token", USSPUtil.getString("token"));
        // The camelCase parameter is sent under the snake_case key "aftersales_id" that the other
        // after-sales requests also use.
        map.put("aftersales_id", aftersalesId);
        return mManager.createRetrofitService(MineService.class).orderRefundsDetail(HttpBodyUtils.getBodyRequest(map));
    }
    /**
     * 退货物流发货
     */
    public Observable<BaseResponse> sendreship(String reshipId,String logiCode,String logiNo){
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","order.sendreship");
        map.put("token", USSPUtil.getString("token"));
        // reshipId, logiCode and logiNo go out as strings under "reship_id", "logi_code" and
        // "logi_no"; nothing here checks that they are non-null or non-empty.
        map.put("reship_id", reshipId);
        map.put("logi_code", logiCode);
        map.put("logi_no", logiNo);
        return mManager.createRetrofitService(MineService.class).sendreship(HttpBodyUtils.getBodyRequest(map));
    }
    /**
     * 根据商品id获取商品详情
     */
    public Observable<BaseResponse<OrderRefundsGoodsEntity>> orderGoodsDetail(String aftersalesId,String goodsId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","goods.getdetial");
        map.put("token", USSPUtil.getString("token"));
        map.put("aftersales_id", aftersalesId);
        // goodsId is sent under the key "id", with the after-sales id beside it.
        map.put("id", goodsId);
        return mManager.createRetrofitService(MineService.class).orderGoodsDetail(HttpBodyUtils.getBodyRequest(map));
    }
}
