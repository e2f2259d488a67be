/*
 * Fetches the full product category list. product_class puts the saved token and the fixed method
 * categories.getallcat into a new map. It encodes the map with HttpBodyUtils.getBodyRequest and
 * posts it through ProductService.product_class, whose reply data is a list of maps.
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
import zendanix.H5AE5B664.mvp.model.Api.ProductService;

public class Product_ClassifyRepository implements IModel {
    private IRepositoryManager mManager;

    public Product_ClassifyRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    public Observable<BaseResponse<List<Map<String, Object>>>> product_class() {
        HashMap<String, Object> map = new HashMap<>();
        String token = USSPUtil.getString("token");
        map.put("token", token);
        map.put("method","categories.getallcat");
        return mManager.createRetrofitService(ProductService.class).product_class(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Holds only the manager, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {

    }
}
