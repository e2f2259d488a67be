/*
 * Builds the three requests behind the mall home screen: the category index, the xixun items and
 * the banner adverts. Each fills a new map with the saved token and a fixed "method" name. It
 * encodes the map with HttpBodyUtils.getBodyRequest and calls the matching HomerService method.
 * The calls are independent of one another and can run in parallel.
 */
package zendanix.H5AE5B664.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.model.Api.HomerService;

public class Home_MallRepository implements IModel {
    private IRepositoryManager mManager;

    public Home_MallRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }


    /**
     * Only the index call expects a list as its data; the other two expect a map.
     */
    public Observable<BaseResponse<List<Map<String, Object>>>> home_index() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","indexcate.index");
        return mManager.createRetrofitService(HomerService.class).home_index(HttpBodyUtils.getBodyRequest(map));
    }


    public Observable<BaseResponse<Map<String, Object>>> home_xixun() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","newly.getxixun");

        return mManager.createRetrofitService(HomerService.class).home_xixun(HttpBodyUtils.getBodyRequest(map));
    }


    public Observable<BaseResponse<Map<String, Object>>> homer_banner() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        // The code value is sent alongside the token and is fixed, so every call asks for the same
        // advert list.
        map.put("code", "tpl1_slider");
        map.put("token", token);
        map.put("method","advert.getAdvertList");
        return mManager.createRetrofitService(HomerService.class).home_banner(HttpBodyUtils.getBodyRequest(map));
    }



    @Override
    public void onDestroy() {

    }
}
