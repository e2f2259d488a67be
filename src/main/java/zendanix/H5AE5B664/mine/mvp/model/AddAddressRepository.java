/*
 * Builds request bodies for the address-entry screen and sends them through MineService. One call
 * loads the province, city or county list, and the other saves a new delivery address. Each method
 * fills a HashMap with a method key naming the server action plus its fields. It wraps the map
 * with HttpBodyUtils.getBodyRequest and returns the Retrofit Observable, so nothing is sent until
 * the caller subscribes.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

public class AddAddressRepository implements IModel {
    private IRepositoryManager mManager;
    public AddAddressRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }


    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int type, String ids){
        HashMap<String,Object> map=new HashMap<>();
        // Type 0 asks for the top level with no parent. Types 1 and 2 send ids as parent_id to get
        // the children of a chosen entry; for example, type 1 with a province id asks for its
        // cities. Any other type leaves the map empty, so no method key is sent.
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
     * 添加收货地址
     */
    public Observable<BaseResponse> addAddress(String name, String tel, String areaId, String address, String isDef){
        HashMap<String,Object> map=new HashMap<>();
        // The token is read when this method builds the Observable, not when it is subscribed.
        map.put("token", USSPUtil.getString("token"));
        map.put("name",name);
        map.put("mobile",tel);
        map.put("area_id",areaId);
        map.put("address",address);
        map.put("is_def",isDef);
        map.put("method","user.vuesaveusership");

        return mManager.createRetrofitService(MineService.class).addAddress(HttpBodyUtils.getBodyRequest(map));
    }


}
