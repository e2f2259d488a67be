/*
 * Sends user feedback through two separate MineService calls. uploadFeedbackPic posts one image
 * file as a multipart part named file, along with userid and sjtype. userFeedback submits the text
 * form, including the url the caller passes in. Both read the stored userID at call time.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;

public class FeedbackRepository implements IModel {
    private IRepositoryManager mManager;
    public FeedbackRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 意见反馈
     */
    public Observable<BaseResponse> userFeedback(String sjType,String title,String describe
            ,String url,String type,String phone){
        HashMap<String,Object> map=new HashMap<>();
        String userId = USSPUtil.getString("userID");
        map.put("sjtype",sjType);
        // Keys here are capitalised (Userid, Title, Content, Url, Leixing, Phone) while the upload
        // call uses lowercase userid. Keep each exactly as written.
        map.put("Userid",userId);
        map.put("Title",title);
        map.put("Content",describe);
        map.put("Url",url);
        // Source is the fixed integer 5 on every submission, sent as a number rather than a
        // string.
        map.put("Source",5);
        map.put("Leixing",type);
        map.put("Phone",phone);
        map.put("method","user.userfeedback");

        return mManager.createRetrofitService(MineService.class).userFeedback(
                HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 上传图片
     */
    public Observable<BaseResponse> uploadFeedbackPic(String path,int type){
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",USSPUtil.getString("userID"));
        // sjtype is an int here, while userFeedback takes it as a String. new File(path) does not
        // check that the file exists.
        map.put("sjtype",type);
        map.put("method","user.feedbacklupload");
        File file=new File(path);
        return mManager.createRetrofitService(MineService.class).uploadFeedbackPic(
                map, HttpBodyUtils.prepareImagePart("file",file));
    }
}
