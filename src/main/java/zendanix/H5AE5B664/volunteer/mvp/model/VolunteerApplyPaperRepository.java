/*
 * Builds the requests of a single paper card application. uploadPic posts a local image as
 * multipart part "upfile" with method "images.upload" and gets back an UploadEntity. choiceSheng
 * fetches one level of the region list, and submitPaperVolunteer posts the card with the user ID
 * read from storage. Each returns an Observable from a Retrofit service made by the repository
 * manager.
 */
package zendanix.H5AE5B664.volunteer.mvp.model;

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
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.volunteer.mvp.model.api.VolunteerService;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;

public class VolunteerApplyPaperRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层
    public VolunteerApplyPaperRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    public Observable<BaseResponse<UploadEntity>> uploadPic(String imgUrl){
        Map<String, Object> map = new HashMap<>();
        map.put("method", "images.upload");
        File file = new File(imgUrl);
        // Unlike the card image upload of the electronic application, this uses part name "upfile"
        // and MineService.uploadPic, and the response is typed as UploadEntity.
        return mManager.createRetrofitService(MineService.class).uploadPic(map,
                HttpBodyUtils.prepareImagePart("upfile",file));
    }

    /**
     * Uses the same level switch as the batch repository. 0 lists the top level and ignores
     * getPid, while 1 and 2 pass getPid as "parent_id" for "address.shi" and "address.xian". A
     * which of 3 leaves "method" out of the body.
     */
    public Observable<BaseResponse<List<ShengEntiity>>> choiceSheng(int which,String getPid){
        Map<String, Object> map = new HashMap<>();
        if (which == 0){
            map.put("method", "address.sheng");
        }else if (which == 1){
            map.put("method", "address.shi");
            map.put("parent_id", getPid);
        }else if (which ==2){
            map.put("method", "address.xian");
            map.put("parent_id", getPid);
        }
        return mManager.createRetrofitService(MineService.class).choiceSheng(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * Single-card request. cardImgUrl is sent under "card", imgUrl under "userimg", with type 1 and
     * num 1 fixed. The delivery goes under the names the paper card list reads back:
     * "shipusername", "mobile" and "address".
     */
    public Observable<BaseResponse<SubmitPaperVolunteerEntity>> submitPaperVolunteer(
            String shipId,String imgUrl,String cardImgUrl,String realName,String receiver,String phone,String address){
        Map<String, Object> map = new HashMap<>();
        // The user ID is read from storage on each call and sent as "user_id", where the list and
        // certificate requests use "uid".
        map.put("user_id", USSPUtil.getString("userID"));
        map.put("ship_id", shipId);
        map.put("userimg", imgUrl);
        map.put("card", cardImgUrl);
        map.put("name", realName);
        map.put("shipusername", receiver);
        map.put("mobile", phone);
        map.put("address", address);
        map.put("type", 1);
        map.put("num", 1);
        // source 5 and issub false are the same fixed values the batch request sends.
        map.put("source", 5);
        map.put("issub", false);
        map.put("method", "card.subpapercard");
        return mManager.createRetrofitService(VolunteerService.class).
                submitPaperVolunteer(HttpBodyUtils.getBodyRequest(map));
    }
    @Override
    public void onDestroy() {
    }
}
