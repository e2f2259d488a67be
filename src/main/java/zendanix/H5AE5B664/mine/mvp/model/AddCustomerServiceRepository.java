/*
 * Registers the current user under the newly.adduser action. addUser reads the stored userID when
 * called and sends it as user_id in a body built by HttpBodyUtils. It returns the MineService
 * Observable.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;

public class AddCustomerServiceRepository implements IModel {
    private IRepositoryManager mManager;
    public AddCustomerServiceRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseResponse> addUser(){
        HashMap<String,Object> map=new HashMap<>();
        // Identifies the user by userID rather than by the token used in the address and bank
        // calls.
        map.put("user_id",USSPUtil.getString("userID"));
        map.put("method","newly.adduser");

        return mManager.createRetrofitService(MineService.class).addUser(
                HttpBodyUtils.getBodyRequest(map));
    }
}
