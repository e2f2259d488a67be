/*
 * Serves the edit-address screen: it loads the province, city and county lists, fetches one saved
 * address by id, and sends edits back. Each method builds a HashMap of server field names plus a
 * method action and converts it with HttpBodyUtils.getBodyRequest. It returns the MineService
 * Observable without subscribing, so the request goes out only when the caller subscribes.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

public class AddressDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public AddressDetailRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 省市县三级地址
     */
    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int type, String ids){
        HashMap<String,Object> map=new HashMap<>();
        // Type 0 gets the province list. Type 1 with a province id as parent_id gets its cities,
        // and type 2 with a city id gets its counties. Any other type sends an empty map with no
        // method key.
        if(type==0){
            map.put("method","address.sheng");
        }else if(type==1){
            map.put("method","address.shi");
            map.put("parent_id",ids);
        }else if(type==2){
            map.put("method","address.xian");
            map.put("parent_id",ids);
        }
        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 获取详细地址
     */
    public Observable<BaseResponse<AddressDetailEntity>> addressDetail(String id){
        HashMap<String,Object> map=new HashMap<>();
        // The stored token is read at call time and sent with the address id. The reply is typed
        // as AddressDetailEntity.
        map.put("token", USSPUtil.getString("token"));
        map.put("id",id);
        map.put("method","user.getshipdetail");
        return mManager.createRetrofitService(MineService.class).addressDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 修改收货地址
     */
    public Observable<BaseResponse> editAddress(String name,String areaId,String address,String mobile
            ,String id,String isDef){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // is_def carries the default flag as the caller's string, unchecked. area_id is expected
        // to be an id from the lists that choiceSheng returns.
        map.put("is_def",isDef);
        map.put("name",name);
        map.put("area_id",areaId);
        map.put("address",address);
        map.put("mobile",mobile);
        // This id picks which saved address user.editship changes; the same id is passed to
        // addressDetail.
        map.put("id",id);
        map.put("method","user.editship");
        return mManager.createRetrofitService(MineService.class).editAddress(HttpBodyUtils.getBodyRequest(map));
    }
}
