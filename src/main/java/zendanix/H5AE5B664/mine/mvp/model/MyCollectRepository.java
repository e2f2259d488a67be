/*
 * Builds the request for the current user's paged list of collected goods and returns it as an
 * Observable from the MineService Retrofit interface. The class keeps only the manager it was
 * given and reads the stored token anew on each call.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCollectionEntity;

public class MyCollectRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Page and limit go out unchanged as integers, so page 2 with limit 10 yields a map holding
     * method, token, page=2 and limit=10.
     */
    public Observable<BaseResponse<GoodsCollectionEntity>> goodsCollectionList(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "user.goodscollectionlist");
        map.put("token", USSPUtil.getString("token"));
        map.put("page", page);
        map.put("limit", limit);
        return mManager.createRetrofitService(MineService.class).goodsCollectionList(HttpBodyUtils.getBodyRequest(map));
    }
}
