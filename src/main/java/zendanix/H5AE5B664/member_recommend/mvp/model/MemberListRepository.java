/*
 * Builds the goods.getpushgoodsdata request and returns the MemberService call for it as an
 * Observable; the only state is the repository manager, so onDestroy has nothing to release.
 */
package zendanix.H5AE5B664.member_recommend.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.member_recommend.mvp.model.api.MemberService;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.BargainGoodsEnttity;

public class MemberListRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberListRepository(IRepositoryManager repositoryManager) {
        mManager=repositoryManager;
    }


    /**
     * Sends Carnivalday as 1 with a fixed limit of 99, so one call asks for up to 99 items;
     * HttpBodyUtils.getBodyRequest turns the map into the body.
     */
    public Observable<BaseResponse<BargainGoodsEnttity>> getGoodsMember(){
        HashMap<String,Object> request_data=new HashMap<>();
        request_data.put("method","goods.getpushgoodsdata");
        request_data.put("Carnivalday",1);
        request_data.put("limit",99);
        return mManager.createRetrofitService(MemberService.class).getGoodsMember(HttpBodyUtils.getBodyRequest(request_data));
    }



    @Override
    public void onDestroy() {

    }
}
