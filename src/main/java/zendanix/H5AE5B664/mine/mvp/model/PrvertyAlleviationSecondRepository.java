/*
 * Fetches one page of goods for a given type through MineService, sending the stored token with
 * the "goods.getgoodsdiqu" method name.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;

public class PrvertyAlleviationSecondRepository implements IModel {
    private IRepositoryManager mManager;
    public PrvertyAlleviationSecondRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 贫困地址商品列表
     */
    public Observable<BaseResponse<List<PrvetyAlleviationEntity>>> getGoodsList(String type_id, int page, int limit){
        // type_id is a String here and passes through as given, with page and limit unchanged:
        // type_id "5", page 1 and limit 10 yield a map of token, type_id="5", page=1, limit=10 and
        // method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("type_id", type_id);
        map.put("page", page);
        map.put("limit", limit);
        map.put("method" ,"goods.getgoodsdiqu");
        return mManager.createRetrofitService(MineService.class).getGoodsList(HttpBodyUtils.getBodyRequest(map));
    }
}
