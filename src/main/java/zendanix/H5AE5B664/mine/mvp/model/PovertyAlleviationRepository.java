/*
 * Loads the goods categories for one fixed type through MineService, without sending a token.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCatEntity;

public class PovertyAlleviationRepository implements IModel {
    private IRepositoryManager mManager;
    public PovertyAlleviationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseResponse<List<GoodsCatEntity>>> getGoodsCat(){
        HashMap<String, Object> map = new HashMap<>();
        // type_id is hard-coded to the integer 2, so every call sends the same parameters, and the
        // result is typed as a list of GoodsCatEntity.
        map.put("type_id" , 2);
        map.put("method" ,"goods.getgoodsaddresscat");
        return mManager.createRetrofitService(MineService.class).getGoodsCat(HttpBodyUtils.getBodyRequest(map));
    }
}
