/*
 * Declares the Retrofit endpoints the service-station repositories call. All three POST a prebuilt
 * RequestBody to the same absolute URL, so the server tells them apart only by the method field
 * inside the body. They differ only in how the response data is typed.
 */
package zendanix.H5AE5B664.servicestation.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceListEntity;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceLocationEntity;

public interface ServiceStationService {
    @POST("https://m.store.example/api.html")
    Observable<BaseResponse<List<ServiceLocationEntity>>> getServiceLocation(@Body RequestBody body);

    @POST("https://m.store.example/api.html")
    Observable<BaseResponse> getApplyService(@Body RequestBody body);

    @POST("https://m.store.example/api.html")
    Observable<BaseResponse<List<ServiceListEntity>>> getServiceList(@Body RequestBody body);
}
