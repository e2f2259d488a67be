/*
 * Serves the after-sales application flow: uploading an image, loading the gift goods list and
 * submitting the after-sales request. Each method builds a map with a "method" key and turns it
 * into a MineService call. Only the submission sends the stored token; the other two go out
 * without one.
 */
package zendanix.H5AE5B664.mine.mvp.model;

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
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;

public class OrderApplyShouHouRepository implements IModel {
    private IRepositoryManager mManager;
    public OrderApplyShouHouRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 上传图片到服务器
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String path) {
        // The map is passed to uploadPic as it is, not through getBodyRequest, and carries no
        // token; the file travels as a separate part named "upfile". A null path makes the File
        // constructor throw NullPointerException before any request is built.
        HashMap<String, Object> map = new HashMap<>();
        map.put("method","images.upload");
        File file=new File(path);
        return mManager.createRetrofitService(MineService.class).uploadPic(map, HttpBodyUtils.prepareImagePart("upfile", file));
    }
    public Observable<BaseResponse<VolunteersGoodsEntity>> getGifGoods(){
        HashMap<String, Object> map = new HashMap<>();
        // "spec" and "bukeyi" are fixed at 1 and no token is sent, so every call sends identical
        // parameters.
        map.put("spec",1);
        map.put("bukeyi",1);
        map.put("method","goods.getgiftgoods");
        return mManager.createRetrofitService(MineService.class).getGifGoods(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 申请退款
     */
    public Observable<BaseResponse> orderApplyRefunds(String order_id,int type,String refund,String reason,String goods_id,
                                                      List<String> images,List<Map<String,String>> items){
        // The images and items lists go into the map as Java objects, not as JSON text, so their
        // encoding is left to getBodyRequest; type is boxed to an Integer and the string fields go
        // in as given, null included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("order_id", order_id);
        map.put("type", type);
        map.put("refund", refund);
        map.put("reason", reason);
        map.put("goods_id", goods_id);
        map.put("images", images);
        map.put("items", items);
        map.put("method","order.addaftersales");
        return mManager.createRetrofitService(MineService.class).orderApplyRefunds(HttpBodyUtils.getBodyRequest(map));
    }
}
