/*
 * Declares the Retrofit calls for cart, catalogue, product detail, ordering and payment. Each
 * posts a prepared RequestBody to the same absolute URL, which Retrofit uses as given rather than
 * resolving it against a base URL. Because the endpoint is shared, the server picks the operation
 * from the "method" field inside the body, as CartRepository and Product_ClassifyRepository show.
 * The Java method name only fixes how the reply's data is typed.
 */
package zendanix.H5AE5B664.mvp.model.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.PayType_Entity;
import zendanix.H5AE5B664.app.base.BaseResponse;

/**
 * 商品接口
 */

public interface ProductService {

    //获取购物车列表
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> product_getList(@Body RequestBody method);

    //增减数量
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> base_List_url(@Body RequestBody method);
    //购物车删除
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Object>> base_Obj_url(@Body RequestBody method);

    //获取配送地址
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, String>>> product_getAdderss(@Body RequestBody method);

    //商品分类
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<List<Map<String, Object>>>> product_class(@Body RequestBody method);

    //商品列表
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> product_list(@Body RequestBody method);

    //商品详情
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> product_details(@Body RequestBody method);

    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<String>> product_addCart(@Body RequestBody method);

    //获取支付方式
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<List<PayType_Entity>>> payType(@Body RequestBody method);

    //提交订单
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> create_order(@Body RequestBody method);

    //余额支付
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<String>> balancePay(@Body RequestBody method);

    /**
     * isPaySucc and payDetails both declare their reply data as a string-keyed map. Callers read
     * fields by key rather than through an entity class such as PayType_Entity.
     */
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String,Object>>> isPaySucc(@Body RequestBody method);

    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String,Object>>> payDetails(@Body RequestBody method);

    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<String>> product_collection(@Body RequestBody method);
}
