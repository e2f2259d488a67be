/*
 * Builds the network calls for the QR code poster screens. Each method puts a method name and a
 * stored value read through USSPUtil into a map, and wraps the map into a request body with
 * HttpBodyUtils. It then returns the Observable from a MyQRService Retrofit service created by the
 * repository manager.
 */
package zendanix.H5AE5B664.myQrCode.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.myQrCode.mvp.model.Api.MyQRService;

public class MyQrCodeListRepository implements IModel {
    private IRepositoryManager mManager;

    public MyQrCodeListRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Sends the stored token rather than the user id, under the method name newly.posterdata.
     */
    public Observable<BaseResponse<List<Map<String, Object>>>> myCodeList() {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("token", USSPUtil.getString("token"));
        parameter.put("method", "newly.posterdata");
        return this.mManager.createRetrofitService(MyQRService.class).myCodeList(HttpBodyUtils.getBodyRequest(parameter));
    }

    /**
     * Sends the stored user id, the given id and a fixed url entry, under the method name
     * newly.postser_res.
     */
    public Observable<BaseResponse<Map<String, Object>>> myCodeDetails(String id,String url){
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", USSPUtil.getString("userID"));
        parameter.put("id", id);
        parameter.put("url","http://m.shop.example/#index");
        parameter.put("method", "newly.postser_res");
        return this.mManager.createRetrofitService(MyQRService.class).myCodeDetails(HttpBodyUtils.getBodyRequest(parameter));
    }

    /**
     * 二维码分享后赠送元宝
     */
    public Observable<BaseResponse<Map<String, Object>>> share(){
        // Sends only the stored user id and the method name, and goes through the service's
        // shareBlock call.
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", USSPUtil.getString("userID"));
        parameter.put("method", "newly.fx_yuanbao");
        return this.mManager.createRetrofitService(MyQRService.class).shareBlock(HttpBodyUtils.getBodyRequest(parameter));
    }


    @Override
    public void onDestroy() {

    }
}
