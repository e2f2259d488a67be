/*
 * Builds a goods.getlist keyword search and returns the MemberService call for it as an
 * Observable; the only state is the repository manager, so onDestroy has nothing to release.
 */
package zendanix.H5AE5B664.member_recommend.mvp.model;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.member_recommend.mvp.model.api.MemberService;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.SearchGoodsEntity;

public class SearchProductRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchProductRepository(IRepositoryManager repositoryManager) {
        mManager=repositoryManager;
    }


    /**
     * The request always targets page 1 with a limit of 10, and the keyword is the only value that
     * changes between calls.
     */
    public Observable<BaseResponse<SearchGoodsEntity>> getGoodsList(String keyword){
        HashMap<String,Object> request_data=new HashMap<>();
        request_data.put("method","goods.getlist");
        request_data.put("page",1);
        request_data.put("limit",10);
        HashMap<String,Object> where_data=new HashMap<>();
        where_data.put("search_name",keyword);
        // Gson serialises the filter into a JSON string that becomes the value of where, so the
        // server gets nested JSON text rather than a nested map; the keyword shoe gives
        // {"search_name":"shoe"}.
        request_data.put("where",new Gson().toJson(where_data));

        return mManager.createRetrofitService(MemberService.class).getGoodsList(HttpBodyUtils.getBodyRequest(request_data));
    }



    @Override
    public void onDestroy() {

    }
}
