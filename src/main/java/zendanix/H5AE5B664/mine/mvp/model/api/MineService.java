/*
 * Declares the mine module's remote calls as a Retrofit service interface whose methods each
 * return an RxJava Observable wrapping a response envelope. Every method posts to the same
 * absolute address, so nothing in the annotations tells one operation from another; only the body
 * or query map the caller passes differs. Most calls send a prebuilt RequestBody, while the
 * multipart uploads send form options in the query string and one file part. Typed envelopes carry
 * an entity or list, and raw ones leave the payload's type unstated.
 */
package zendanix.H5AE5B664.mine.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.base.BaseResponseExpress;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.CarListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.CrashListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCatEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCollectionEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderEcpressEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsGoodsEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrdersRefundsEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.PartnerTypeEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.model.entity.SignStatusEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TeamEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketOneEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingTwoEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.YuanBaoEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;

/**
 * Retrofit generates the implementation at runtime from these annotations, so the interface has no
 * state of its own and all methods share whatever client and converters the owning Retrofit
 * instance was built with. Each returned Observable is cold: the HTTP request starts only when
 * something subscribes, and subscribing twice sends the request twice.
 */
public interface MineService {
    /**
     * An absolute URL in the annotation replaces the Retrofit base URL entirely, so changing the
     * base URL does not redirect these calls. The RequestBody goes out unchanged, with the content
     * type the caller gave it.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<OrderListEntity>> getOrdersList(@Body RequestBody body);

    /**
     * The server's data field is decoded as a list, so a payload that is a single object rather
     * than an array fails in the converter and reaches the subscriber as an error.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<BankListEntity>>> getBankList(@Body RequestBody body);

    /**
     * Multipart requests need the Multipart annotation for the Part parameter to be accepted. A
     * MultipartBody.Part carries its own name, so the Part annotation stays unnamed. Options go
     * into the URL query string, not the form body, and Retrofit rejects a null key or null value
     * in that map with an IllegalArgumentException.
     */
    @Multipart
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> uploadPic11(@QueryMap Map<String,Object> options, @Part MultipartBody.Part file);

    /**
     * Same shape as uploadPic11 but with a raw envelope, so any returned data has no declared
     * type; use uploadPic when an UploadEntity result is needed.
     */
    @Multipart
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> uploadFeedbackPic(@QueryMap Map<String,Object> options, @Part MultipartBody.Part file);

    /**
     * Raw envelope: callers can only inspect the generic response fields, and any data is decoded
     * without a target type.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> addUser(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> editPwd(@Body RequestBody body);

    /**
     * Uses BaseResponseExpress instead of BaseResponse, so the express lookup has its own envelope
     * layout and cannot share handling that expects BaseResponse.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponseExpress<OrderEcpressEntity>> getExpress(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> editInfo(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> getUserInfo(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> cancleOrder(@Body RequestBody body);

    /**
     * The refund goods detail is a single object, unlike the list-typed calls.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<OrderRefundsGoodsEntity>> orderGoodsDetail(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> userFeedback(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> orderRefundsDetail(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> getSign(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> addBank(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<GoodsCollectionEntity>> goodsCollectionList(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> getPartnerList(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> getVolunteerUserInfo(@Body RequestBody body);


    /**
     * Each raw-envelope call from here on returns success or failure through the generic fields
     * only.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> bankDefault(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> perfectdata(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> applyPartner(@Body RequestBody body);

    /**
     * Team members arrive as a list inside the envelope.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<TeamEntity>>> getMyTeam(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<CarListEntity>> getCarList(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> getCode(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> addCar(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> deleteBank(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> bankOrganization(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> getDefaultBank(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> withdrawPassword(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> withdrawCrash(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> inComeDetail(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>getUserCaptial(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>userHeaderImg(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>orderApplyRefunds(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<OrdersRefundsEntity>>orderRefunds(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>payPassword(@Body RequestBody body);
    /**
     * Typed counterpart of the raw uploads: the server's data is decoded into an UploadEntity for
     * the caller.
     */
    @Multipart
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<UploadEntity>>uploadPic(@QueryMap Map<String,Object> options, @Part MultipartBody.Part file);
    /**
     * Same request shape as uploadPic; only the options and file the caller supplies differ, and
     * the result is also an UploadEntity.
     */
    @Multipart
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<UploadEntity>>uploadCode(@QueryMap Map<String,Object> options, @Part MultipartBody.Part file);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> sendreship(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> addAddress(@Body RequestBody body);
    /**
     * Returns a list of ShengEntiity records, decoded from the envelope's data field.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> realName(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<PartnerTypeEntity>>> partnerType(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<CrashListEntity>>> crashList(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<AddressEntity>>> getAdderss(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> deletAddress(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> editAddress(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<AddressDetailEntity>>addressDetail(@Body RequestBody body);
    /**
     * The list element type comes from the subscription module, so changes to AddressListEntity
     * there affect this call's decoding too.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<AddressListEntity>>>getAdderssList(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>sendMoney(@Body RequestBody body);

    /**
     * The trading calls below share the same address; the market view returns one object while the
     * one and two list views return arrays.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<TradingMarketEntity>>tradingMarket(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>tradingBuyOrder(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>tradingRevoke(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<TradingPurchaseEntity>>tradingPurchase(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<TradingMarketOneEntity>>>tradingMarketOneList(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<TradingTwoEntity>>>tradingTwoList(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> tradingMarketGrab(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> orderConfirm(@Body RequestBody body);

    /**
     * Yuanbao detail is decoded as a list of YuanBaoEntity.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<YuanBaoEntity>>> yuanbaoDetail(@Body RequestBody body);

    /**
     * Order detail is a single object.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<OrderDetailEntity>> orderDetail(@Body RequestBody body);

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse> createOrder(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<GoodsCatEntity>>> getGoodsCat(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<PrvetyAlleviationEntity>>> getGoodsList(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<VolunteersGoodsEntity>>getGifGoods(@Body RequestBody body);
    /**
     * Sign status returns one SignStatusEntity, not a list.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<SignStatusEntity>> signStatus(@Body RequestBody body);
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>orderEvaluate(@Body RequestBody body);
    /**
     * Raw envelope like editPwd and payPassword; only the caller's body tells it apart from them.
     */
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse>editPayPwd(@Body RequestBody body);
}
