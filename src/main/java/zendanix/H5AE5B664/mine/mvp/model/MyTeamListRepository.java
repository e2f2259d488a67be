/*
 * Fetches the current user's team as a list of TeamEntity through MineService, sending the stored
 * token with the "user.getteam" method name.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.TeamEntity;

public class MyTeamListRepository implements IModel {
    private IRepositoryManager mManager;

    public MyTeamListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * The token is read at each call, so the request carries whatever value is stored at that
     * moment; no page or limit is sent, so the whole list comes back in one response.
     */
    public Observable<BaseResponse<List<TeamEntity>>> getMyTeam(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",USSPUtil.getString("token"));
        map.put("method","user.getteam");
        return mManager.createRetrofitService(MineService.class).getMyTeam(HttpBodyUtils.getBodyRequest(map));
    }

}
