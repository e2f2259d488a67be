/*
 * Builds the request for a public course's details and passes it to a Retrofit service obtained
 * from the repository manager. The Observable goes back to the caller, which subscribes to it and
 * chooses the threads.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_tutorial.mvp.model.Api.PublicCourseService;

public class Tutorial_PPTDetailsFragmentRepository implements IModel {
    private IRepositoryManager mManager;

    public Tutorial_PPTDetailsFragmentRepository(IRepositoryManager repositoryManager) {

        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }


    //公开课详情
    public Observable<BaseResponse<List<Map<String, String>>>> publicCourse_Details(String Pid,String Type) {
        HashMap<String, Object> map = new HashMap<>();
        // The token is read through USSPUtil each time the method runs, so every request carries
        // the value stored at that moment.
        map.put("token", USSPUtil.getString("token"));
        map.put("method", "newly/publicdetails");
        map.put("Pid", Pid);
        map.put("Type", Type);

        // The whole map, including the method name, is sent as a single request body built by
        // HttpBodyUtils.
        return mManager.createRetrofitService(PublicCourseService.class).publicDetails(HttpBodyUtils.getBodyRequest(map));
    }


}
