/*
 * Looks up shipment tracking for one express code. getExpress sends the "newly.getexpress" action
 * and the code without any token. It returns the result wrapped in BaseResponseExpress rather than
 * BaseResponse, so callers handle a different response wrapper than the other repositories here.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponseExpress;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderEcpressEntity;

public class WuLiuDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public WuLiuDetailRepository(IRepositoryManager iRepositoryManager){
        this.mManager=iRepositoryManager;
    }
    public Observable<BaseResponseExpress<OrderEcpressEntity>> getExpress(String code) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("method","newly.getexpress");
        map.put("express_code",code);
        return mManager.createRetrofitService(MineService.class).getExpress(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
