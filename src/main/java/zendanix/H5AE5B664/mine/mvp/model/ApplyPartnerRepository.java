/*
 * Handles the partner application. partnerType fetches the partner types the user can choose from,
 * and applyPartner submits the choice together with sex and address. Both identify the user by the
 * stored userID, sent as uid rather than a token. Both return MineService Observables built from
 * HttpBodyUtils request bodies.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.PartnerTypeEntity;

public class ApplyPartnerRepository implements IModel {
    private IRepositoryManager mManager;
    public ApplyPartnerRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }
    @Override
    public void onDestroy() {

    }

    /**
     * 申请合伙人查询
     */
    public Observable<BaseResponse<List<PartnerTypeEntity>>> partnerType(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",USSPUtil.getString("userID"));
        // Only uid and the action are sent, so the returned PartnerTypeEntity list depends on the
        // user alone.
        map.put("method","newly.partnerData");

        return mManager.createRetrofitService(MineService.class).partnerType(
                HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 申请合伙人
     */
    public Observable<BaseResponse> applyPartner(String partnerId,String sex,String address){
        // partnerId goes out under hx_id and address under bgaddress; sex is passed through as
        // given.
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",USSPUtil.getString("userID"));
        map.put("hx_id",partnerId);
        map.put("sex",sex);
        map.put("bgaddress",address);
        // The reply is an untyped BaseResponse, so success is judged by the caller from its
        // fields.
        map.put("method","newly.applypartner");
        return mManager.createRetrofitService(MineService.class).applyPartner(HttpBodyUtils.getBodyRequest(map));
    }
}
