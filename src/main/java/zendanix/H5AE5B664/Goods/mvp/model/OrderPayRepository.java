/*
 * Builds the requests for the payment step: listing payment methods, checking the balance-payment
 * password, and submitting payment. Each map gets the stored token and a method name, is wrapped
 * by HttpBodyUtils.getBodyRequest, and goes to ProductService through the shared
 * IRepositoryManager.
 */
package zendanix.H5AE5B664.Goods.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.PayType_Entity;
import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

public class OrderPayRepository implements IModel {
    private IRepositoryManager mManager;
    public OrderPayRepository(IRepositoryManager mManager){
        this.mManager=mManager;
    }
    //获取支付方式
    public Observable<BaseResponse<List<PayType_Entity>>> payType(){
        HashMap<String,Object> map=new HashMap<>();
        String token=USSPUtil.getString("token");
        String uid=USSPUtil.getString("userID");
        map.put("token",token);
        map.put("uid",uid);
        map.put("method","payments.getlist");
        return mManager.createRetrofitService(ProductService.class).payType(HttpBodyUtils.getBodyRequest(map));
    }
    //余额验证密码
    public Observable<BaseResponse<String>> balancePay(String password){
        HashMap<String,Object> map=new HashMap<>();
        String token=USSPUtil.getString("token");
        map.put("password",password);
        map.put("token",token);
        map.put("method","user.paypassword");
        return mManager.createRetrofitService(ProductService.class).balancePay(HttpBodyUtils.getBodyRequest(map));
    }
    //是否支付成功
    public Observable<BaseResponse<Map<String,Object>>> isPaySucc(Map<String,Object> map){
        String token=USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","user.pay");
        return mManager.createRetrofitService(ProductService.class).isPaySucc(HttpBodyUtils.getBodyRequest(map));
    }
    @Override
    public void onDestroy() {
    }
}
