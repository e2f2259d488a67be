package zendanix.H5AE5B664.rescue.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.rescue.mvp.model.entity.ResuceListEntity;

/**
 * 类描述:救助中心相关接口-Api
 */
public interface ResuceService {
    //请求地址
    /**
     * API - 救助相关
     *
     * @param body
     * @return
     */
    @POST("https://m.rescue-mall.example/api.html")
    Observable<BaseResponse> resuceSubmit(@Body RequestBody body);

    /**
     * API - 救助相关
     *
     * @param body
     * @return
     */
    @POST("https://m.rescue-mall.example/api.html")
    Observable<BaseResponse<List<ResuceListEntity>>> resuceProgress(@Body RequestBody body);


    /**
     * API - 救助相关 - 支付
     *
     * @param body
     * @return
     */
    @POST("https://m.rescue-mall.example/api.html")
    Observable<BaseResponse> resuceSubPay(@Body RequestBody body);
}
