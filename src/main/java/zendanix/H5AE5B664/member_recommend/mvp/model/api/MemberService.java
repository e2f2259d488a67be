/*
 * Declares the Retrofit calls behind the member and recommendation goods screens. Each method
 * POSTs a caller-built RequestBody to the same absolute URL and returns an Observable that emits
 * the parsed BaseResponse. Four calls share the BargainGoodsEnttity payload and the search call
 * uses SearchGoodsEntity, so the request body is the only thing that tells the server which list
 * is wanted.
 */
package zendanix.H5AE5B664.member_recommend.mvp.model.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.BargainGoodsEnttity;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.SearchGoodsEntity;

/**
 * Absolute URLs in the annotations take the place of any base URL set on the Retrofit instance.
 */
public interface MemberService {
    /**
     * 获取我能赚钱的商品列表
     * @param requestBody
     * @return
     */
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<BargainGoodsEnttity>> getGoodsMember(@Body RequestBody requestBody);
    /**
     * 获取逢源寄卖的商品列表
     * @param requestBody
     * @return
     */
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<BargainGoodsEnttity>> getGoodsTuite(@Body RequestBody requestBody);
    /**
     * 获取限时特价的商品列表
     * @param requestBody
     * @return
     */
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<BargainGoodsEnttity>> getGoodstejia(@Body RequestBody requestBody);
    /**
     * 获取换购的商品列表
     * @param requestBody
     * @return
     */
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<BargainGoodsEnttity>> getGoodsHuangou(@Body RequestBody requestBody);

    /**
     * 搜索商品列表
     */
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<SearchGoodsEntity>> getGoodsList(@Body RequestBody requestBody);

}
