/*
 * Builds requests for the product list, product detail, add-to-cart, add-to-collection and the
 * cart list, each sent through ProductService from the shared IRepositoryManager. Every map
 * carries the stored token and a method name and is wrapped by HttpBodyUtils.getBodyRequest.
 * product_list also nests its filter as a JSON string.
 */
package zendanix.H5AE5B664.Goods.mvp.model;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

public class GoodListRepository implements IModel {
    private IRepositoryManager mManager;
    public GoodListRepository(IRepositoryManager mManager){
        this.mManager=mManager;
    }
    //获取指定数量列表
    public Observable<BaseResponse<Map<String,Object>>> product_list(String catId, int page, String sort, Boolean spec, String searchName){
        HashMap<String,Object> maps=new HashMap<>();
        if (spec){
            maps.put("spec",2);
        }else if (StringUtils.isEmpty(searchName)||searchName.equals("")||searchName.equals("null")){
            maps.put("cat_id",catId);
        }else {
            maps.put("search_name", searchName);
        }
        // The filter goes out as one JSON string under where, not as separate top-level fields.
        String where= JSON.toJSONString(maps);
        String token= USSPUtil.getString("token");
        HashMap<String,Object> map=new HashMap<>();
        map.put("where",where);
        map.put("method","goods.getlist");
        // Page size is fixed at 10, and page passes through unchanged. sort is sent under order,
        // in the form of the OrderInterface strings such as "price asc".
        map.put("limit",10);
        map.put("page",page);
        map.put("token",token);
        map.put("order",sort);
        return mManager.createRetrofitService(ProductService.class).product_list(HttpBodyUtils.getBodyRequest(map));
    }
    //获取列表详情
    public Observable<BaseResponse<Map<String,Object>>> product_details(String goodsId){
        HashMap<String,Object> map=new HashMap<>();
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("id",goodsId);
        map.put("method","goods.getdetial");
        return mManager.createRetrofitService(ProductService.class).product_details(HttpBodyUtils.getBodyRequest(map));
    }
    //添加到购物车
    public Observable<BaseResponse<String>> product_addCart(String goodsId, String nums, Boolean buyNow){
        HashMap<String,Object> map=new HashMap<>();
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("product_id",goodsId);
        map.put("nums",nums);
        map.put("method","cart.add");
        // "type" is present only for buy-now. Otherwise the key is left out entirely
        // rather than set to another value.
        if (buyNow){
            map.put("type","2");
        }
        return mManager.createRetrofitService(ProductService.class).product_addCart(HttpBodyUtils.getBodyRequest(map));
    }
    //添加到收藏
    public Observable<BaseResponse<String>> product_collection(String goodsId){
        HashMap<String,Object> map=new HashMap<>();
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","user.goodscollection");
        map.put("goods_id",goodsId);
        return mManager.createRetrofitService(ProductService.class).product_collection(HttpBodyUtils.getBodyRequest(map));
    }
    //获取购物车列表
    public Observable<BaseResponse<Map<String,Object>>> product_getList(HashMap<String,Object> map){
        String token= USSPUtil.getString("token");
        map.put("token",token);
        map.put("method","cart.getlist");
        return mManager.createRetrofitService(ProductService.class).product_getList(HttpBodyUtils.getBodyRequest(map));
    }
    @Override
    public void onDestroy() {
    }
}
