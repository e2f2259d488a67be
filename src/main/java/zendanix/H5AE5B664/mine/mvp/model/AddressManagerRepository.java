/*
 * Lists and deletes the signed-in user's saved delivery addresses. Both methods read the stored
 * token at call time and add a method key (user.getusership or user.removeship). They wrap the map
 * with HttpBodyUtils.getBodyRequest and return the MineService Observable. The list call goes
 * through the service method spelled getAdderss.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;

public class AddressManagerRepository implements IModel {
    private IRepositoryManager mManager;
    public AddressManagerRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取个人收货地址
     */
    public Observable<BaseResponse<List<AddressEntity>>> getAddress(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method","user.getusership");
        return mManager.createRetrofitService(MineService.class).getAdderss(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 删除收货地址
     */
    public Observable<BaseResponse> deletAddress(String id){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // Only the token and address id are sent. The response carries no entity type, so the
        // updated list is not returned here; getAddress fetches it.
        map.put("id",id);
        map.put("method","user.removeship");
        return mManager.createRetrofitService(MineService.class).deletAddress(HttpBodyUtils.getBodyRequest(map));
    }
}
