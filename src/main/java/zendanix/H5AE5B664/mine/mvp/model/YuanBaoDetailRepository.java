/*
 * Pages through the user's yuanbao log. yuanbaoDetail sends the stored "userID" instead of a
 * token, together with the page and limit strings and the "newly.yuanbao_log" action. The request
 * goes through HttpBodyUtils to MineService, and the method returns the list of YuanBaoEntity
 * entries for that page.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.YuanBaoEntity;

public class YuanBaoDetailRepository implements IModel {
    private IRepositoryManager mManager;
    public YuanBaoDetailRepository(IRepositoryManager iRepositoryManager){
        this.mManager=iRepositoryManager;
    }
    public Observable<BaseResponse<List<YuanBaoEntity>>> yuanbaoDetail(String page, String limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", USSPUtil.getString("userID"));
        map.put("page", page);
        // page and limit go out unparsed, so the caller chooses page numbering and page size.
        map.put("limit", limit);
        map.put("method","newly.yuanbao_log");

        return mManager.createRetrofitService(MineService.class).yuanbaoDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
