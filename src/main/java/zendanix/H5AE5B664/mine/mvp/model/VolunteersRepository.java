/*
 * Fetches the gift goods list with a single call. A map with "spec" set to 1 and the
 * "goods.getgiftgoods" action goes through HttpBodyUtils to the shared manager's MineService. No
 * token is sent, so the request does not depend on a stored login.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;

public class VolunteersRepository implements IModel {
    private IRepositoryManager mManager;
    public VolunteersRepository(IRepositoryManager iRepositoryManager){
        this.mManager=iRepositoryManager;
    }
    public Observable<BaseResponse<VolunteersGoodsEntity>> getGifGoods() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spec", 1);
        map.put("method","goods.getgiftgoods");

        return mManager.createRetrofitService(MineService.class).getGifGoods(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
