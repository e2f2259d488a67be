/*
 * Retrofit declarations for the public-course calls. Every method posts a caller-built JSON body
 * to one URL, so the server tells the calls apart by fields inside the body, not by path. Each
 * returns an RxJava Observable of the shared response wrapper.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.model.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zendanix.H5AE5B664.app.base.BaseResponse;

public interface PublicCourseService {

    @POST("http://m.app.example/api.html")
    Observable<BaseResponse<List<Map<String, String>>>> getShuYiMsg(
            @Body RequestBody jsonStr
    );

    @POST("http://m.app.example/api.html")
    Observable<BaseResponse<List<Map<String,String>>>> publicCate(
            @Body RequestBody jsonStr
    );

    @POST("http://m.app.example/api.html")
    Observable<BaseResponse<List<Map<String,String>>>> publicDetails(
            @Body RequestBody jsonStr
    );

    /**
     * Unlike the other list calls, rows here hold Object values, so an entry can carry non-string
     * data.
     */
    @POST("http://m.app.example/api.html")
    Observable<BaseResponse<List<Map<String,Object>>>> publicSearch(
            @Body RequestBody jsonStr
    );

    @POST("http://m.app.example/api.html")
    Observable<BaseResponse<Map<String,Object>>> publicCourse_finish(
            @Body RequestBody jsonStr
    );



}
