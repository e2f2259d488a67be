/*
 * Declares three Retrofit POST calls for the mall home screen. Each sends a caller-built request
 * body to one absolute endpoint and wraps the reply in BaseResponse. Home_MallRepository builds
 * those bodies.
 */
package zendanix.H5AE5B664.mvp.model.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;

/**
 * 商城
 */

public interface HomerService {
    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> home_banner(@Body RequestBody method);

    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<List<Map<String, Object>>>> home_index(@Body RequestBody method);

    @POST("http://m.shop.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> home_xixun(@Body RequestBody method);

}
