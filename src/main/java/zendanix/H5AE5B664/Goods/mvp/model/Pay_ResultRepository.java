/*
 * Backs the payment-result screen with two requests: order details by order id through
 * ProductService, and the current user's info through AppUserService. Both attach the stored token
 * and a method name and wrap the map with HttpBodyUtils.getBodyRequest.
 */
package zendanix.H5AE5B664.Goods.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.api.AppUserService;
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

public class Pay_ResultRepository implements IModel {
    private IRepositoryManager mManager;
    public Pay_ResultRepository(IRepositoryManager mManager){
        this.mManager=mManager;
    }
    //获取支付详情
    public Observable<BaseResponse<Map<String,Object>>> payDetails(String orderId){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",USSPUtil.getString("token"));
        map.put("method","order.details");
        map.put("order_id",orderId);
        return mManager.createRetrofitService(ProductService.class).payDetails(HttpBodyUtils.getBodyRequest(map));
    }
    //获取用户信息
    public Observable<BaseResponse<String>> user_info(){
        HashMap<String,Object> map=new HashMap<>();
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }
    @Override
    public void onDestroy() {
    }
}
