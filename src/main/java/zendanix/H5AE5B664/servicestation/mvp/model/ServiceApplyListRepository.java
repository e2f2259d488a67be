/*
 * Builds the request that fetches the current user's service-station application list and returns
 * it as an Observable for the presenter to subscribe to. The repository holds only the injected
 * manager, and onDestroy does nothing.
 */
package zendanix.H5AE5B664.servicestation.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.servicestation.mvp.model.api.ServiceStationService;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceListEntity;

public class ServiceApplyListRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceApplyListRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Sends the uid stored under userID and the method name Servicestation.userflist in one
     * request body. The Retrofit Observable stays cold, so nothing is sent until someone
     * subscribes.
     */
    public Observable<BaseResponse<List<ServiceListEntity>>> getServiceList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", USSPUtil.getString("userID"));
        map.put("method", "Servicestation.userflist");
        return mManager.createRetrofitService(ServiceStationService.class).getServiceList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
