/*
 * Builds the requests for the order-confirmation step and returns Retrofit observables for these:
 * default shipping address, user info, cart list and order creation. Each method fills a parameter
 * map with the stored token and a server method name, wraps it with HttpBodyUtils.getBodyRequest,
 * and calls the matching endpoint on a service from the shared IRepositoryManager. No state is
 * kept beyond that manager.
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

public class ConfirmOrderRepository implements IModel {
    private IRepositoryManager mManager;
    public ConfirmOrderRepository(IRepositoryManager mManager){
        this.mManager=mManager;
    }
    //获取默认收货地址
    public Observable<BaseResponse<Map<String,String>>> product_getAddress(){
        HashMap<String,Object> map=new HashMap<>();
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","user.getuserdefaultship");
        return mManager.createRetrofitService(ProductService.class).product_getAdderss(HttpBodyUtils.getBodyRequest(map));
    }
    //获取用户信息
    public Observable<BaseResponse<String>> user_info(){
        HashMap<String,Object> map=new HashMap<>();
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","user.info");
        return mManager.createRetrofitService(AppUserService.class).user_info(HttpBodyUtils.getBodyRequest(map));
    }
    //获取购物车列表
    public Observable<BaseResponse<Map<String,Object>>> product_getList(HashMap<String,Object> map){
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","cart.getlist");
        return mManager.createRetrofitService(ProductService.class).product_getList(HttpBodyUtils.getBodyRequest(map));
    }
    //创建订单
    public Observable<BaseResponse<Map<String,Object>>> createOrder(HashMap<String,Object> map){
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","order.create");
        return mManager.createRetrofitService(ProductService.class).create_order(HttpBodyUtils.getBodyRequest(map));
    }
    @Override
    public void onDestroy() {
    }
}
