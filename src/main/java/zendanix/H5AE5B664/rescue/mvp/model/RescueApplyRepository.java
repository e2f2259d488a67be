/*
 * Builds the two network calls behind the rescue application form: an image upload and the final
 * form submission. uploadPic sends its parameter map alongside a multipart file part. resuceSubmit
 * packs the stored user id, the token and every form field into one request body. Both return the
 * service Observable without subscribing, so the presenter decides threads, retries and callbacks.
 */
package zendanix.H5AE5B664.rescue.mvp.model;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.rescue.mvp.model.api.ResuceService;

public class RescueApplyRepository implements IModel {
    private IRepositoryManager mManager;

    public RescueApplyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * API - 图片上传
     *
     * @return
     */
    public Observable<BaseResponse<UploadEntity>> uploadPic(String path) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "images.upload");
        // The file goes out as a multipart part named upfile, apart from the parameter map, which
        // for uploads carries only the method entry and no token.
        File file = new File(path);
        return mManager.createRetrofitService(MineService.class)
                .uploadPic(params, HttpBodyUtils.prepareImagePart("upfile", file));
    }

    /**
     * API - 申请救助提交
     *
     * @return
     */
    public Observable<BaseResponse> resuceSubmit(
            String name,
            String phone,
            String sex,
            String idnumber,
            String usertime,
            String illness_text,
            String illness_img) {
        // Field values are put in as given, so a null argument is stored as a null map entry
        // rather than being skipped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "rescue.submit");
        params.put("user_id",USSPUtil.getString("userID"));
        params.put("token", USSPUtil.getString("token"));
        params.put("name", name);
        params.put("phone", phone);
        params.put("sex", sex);
        params.put("idnumber", idnumber);
        params.put("usertime", usertime);
        params.put("illness_text", illness_text);
        params.put("illness_img", illness_img);
        return mManager.createRetrofitService(ResuceService.class)
                .resuceSubmit(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public void onDestroy() {
    }
}
