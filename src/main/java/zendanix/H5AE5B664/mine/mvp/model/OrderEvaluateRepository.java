/*
 * Supports the order review screen: it can reload an order's details, upload a review image and
 * submit the review. Requests are built as maps with a "method" key. The detail and review calls
 * add the stored token, while the upload sends its map directly next to a file part named
 * "upfile".
 */
package zendanix.H5AE5B664.mine.mvp.model;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;

public class OrderEvaluateRepository implements IModel {
    private IRepositoryManager mManager;

    public OrderEvaluateRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 订单评论
     */
    public Observable<BaseResponse> orderEvaluate(String order_id, List<Map<String, Object>> items) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("method", "user.orderevaluate");
        map.put("order_id", order_id);
        // items is turned into a JSON string by a new Gson before it is stored, so the list
        // reaches getBodyRequest as the text of one field rather than as a nested list; an empty
        // list becomes "[]" and a null list becomes "null".
        map.put("items", new Gson().toJson(items));
        return mManager.createRetrofitService(MineService.class).orderEvaluate(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 订单详情
     */
    public Observable<BaseResponse<OrderDetailEntity>> orderDetail(String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "order.details");
        map.put("token", USSPUtil.getString("token"));
        map.put("order_id", order_id);
        return mManager.createRetrofitService(MineService.class).orderDetail(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 上传图片到服务器
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String path) {
        // No token is added here; a null path makes the File constructor throw
        // NullPointerException before any request is built.
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","images.upload");
        File file=new File(path);
        return mManager.createRetrofitService(MineService.class).uploadPic(map, HttpBodyUtils.prepareImagePart("upfile", file));
    }
}
