package zendanix.H5AE5B664.login.mvp.model.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;

/**
 * Account, profile, article and numerology calls. Like the other services, every method posts to
 * the same address and the server tells them apart by the "method" field of the body.
 */
public interface AppUserService {

    //登录
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<String>> login(@Body RequestBody body);

    //微信登录
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> wx_login(@Body RequestBody body);

    //注册
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<String>> register(@Body RequestBody body);

    //找回密码
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Object>> find_password(@Body RequestBody body);

    //用户信息
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<String>> user_info(@Body RequestBody body);

    //版本更新
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> app_update(@Body RequestBody body);

    //新闻分类
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> getArticleType(@Body RequestBody body);

    //新闻列表
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> getArticleList(@Body RequestBody body);

    //新闻详情
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> getArticleDetail(@Body RequestBody body);

    //数易测算
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, String>>> getShuYiMsg(@Body RequestBody body);

    //数易剩余次数
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, String>>> getShuYiNum(@Body RequestBody body);
}
