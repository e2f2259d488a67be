/*
 * Declares the subscription-flow network calls as Retrofit endpoints that return RxJava
 * observables. Every method POSTs its RequestBody to the same absolute URL, so the caller has to
 * put the operation and its parameters into that body. Each reply comes wrapped in BaseResponse,
 * which is typed only where the payload shape is declared.
 */
package zendanix.H5AE5B664.subscription.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.FarmOrderEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.IndexFarmEntity;

public interface SubscriptionService {


    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse<List<IndexFarmEntity>>> getIndexFarm(@Body RequestBody body);
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse<FarmOrderEntity>> getFarmOrder(@Body RequestBody body);
    /**
     * Declared with a raw BaseResponse, so getData() comes back untyped and the caller has to cast
     * it itself.
     */
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse> getSubOrderList(@Body RequestBody body);

    /**
     * The default-address lookup is typed as a list of AddressListEntity, while getAddressDetail
     * yields a single entity.
     */
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse<List<AddressListEntity>>>  getDefault(@Body RequestBody body);
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse<AddressListEntity>>  getAddressDetail(@Body RequestBody body);
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse>  deletAddress(@Body RequestBody body);
    /**
     * Like the delete and certification calls, this returns a raw BaseResponse, so only its status
     * and message are typed.
     */
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse>  subconfirm(@Body RequestBody body);
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse>  getCertificationList(@Body RequestBody body);
    @POST("https://m.shop.example/api.html")
    Observable<BaseResponse>  getCertificationDetail(@Body RequestBody body);


}
