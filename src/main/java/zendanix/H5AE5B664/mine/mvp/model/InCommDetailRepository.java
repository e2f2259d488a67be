/*
 * Loads one page of the user's income list. inComeDetail sends the stored token, the page and
 * limit strings and the fx.incomelist action through MineService. It returns an untyped
 * BaseResponse Observable.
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

public class InCommDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public InCommDetailRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseResponse> inComeDetail(String page, String limit){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        // page and limit are strings passed through as given, with no parsing or range check, so a
        // non-numeric value reaches the server unchanged.
        map.put("page",page);
        map.put("limit",limit);
        map.put("method","fx.incomelist");
        return mManager.createRetrofitService(MineService.class).inComeDetail(HttpBodyUtils.getBodyRequest(map));
    }
}
