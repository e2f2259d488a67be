/*
 * Declares three Retrofit POST calls that all go to the same endpoint, so only the RequestBody
 * tells them apart. The list call yields a BaseResponse holding a list of maps, while the block
 * and details calls each yield one map, all wrapped in an RxJava Observable.
 */
package zendanix.H5AE5B664.myQrCode.mvp.model.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;

public interface MyQRService {

    // 二维码列表
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<List<Map<String, Object>>>> myCodeList(
            @Body RequestBody body
    );

    // 阻断二维码

    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> shareBlock(
            @Body RequestBody body
    );

    // 二维码详情
    @POST("http://m.mall.example/api.html")
    Observable<BaseResponse<Map<String, Object>>> myCodeDetails(
            @Body RequestBody body
    );
}
