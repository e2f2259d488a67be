/*
 * Retrofit interface whose five calls each POST a caller-built RequestBody to the same absolute
 * endpoint, so only the body's contents tell the server which action is wanted. Each call returns
 * a cold RxJava Observable of the app's BaseResponse wrapper, and no request is sent until
 * something subscribes to it.
 */
package zendanix.H5AE5B664.volunteer.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.ElectronicsCertificateEntity;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.VolunteerPaperEntity;

public interface VolunteerService {
     @POST("http://m.volunteer-mall.example/api.html")
     Observable<BaseResponse<ElectronicsCertificateEntity>> getElectronicsVolunteer(@Body RequestBody requestBody);
     @POST("http://m.volunteer-mall.example/api.html")
     Observable<BaseResponse<List<VolunteerPaperEntity>>> getPaperVolunteer(@Body RequestBody requestBody);
     @POST("http://m.volunteer-mall.example/api.html")
     Observable<BaseResponse<SubmitPaperVolunteerEntity>> submitPaperVolunteer(@Body RequestBody requestBody);
     /**
      * A raw BaseResponse carries no typed payload, so callers see only what the wrapper itself
      * exposes.
      */
     @POST("http://m.volunteer-mall.example/api.html")
     Observable<BaseResponse> submitVolunteer(@Body RequestBody requestBody);
     @POST("http://m.volunteer-mall.example/api.html")
     Observable<BaseResponse> sureReceiptOK(@Body RequestBody requestBody);
}
