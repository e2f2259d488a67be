/*
 * Builds the goods.getgiftgoods499 request and returns the MemberService call for it as an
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

public class HuanGouRepository implements IModel {
    private IRepositoryManager mManager;

    public HuanGouRepository(IRepositoryManager repositoryManager) {
        mManager=repositoryManager;
    }


    /**
     * The map holds the method name and spec set to 1; HttpBodyUtils.getBodyRequest turns it into
     * the body, and the manager supplies the Retrofit service on each call.
     */
    public Observable<BaseResponse<BargainGoodsEnttity>> getGoodsHuangou(){
        HashMap<String,Object> request_data=new HashMap<>();
        request_data.put("method","goods.getgiftgoods499");
        request_data.put("spec",1);
        return mManager.createRetrofitService(MemberService.class).getGoodsHuangou(HttpBodyUtils.getBodyRequest(request_data));
    }



    @Override
    public void onDestroy() {

    }
}
