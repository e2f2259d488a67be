/*
 * Shows one subscription's detail card for the signed-in user and lets them share a bundled image
 * to WeChat. initData reads the code, dates and creation time from the launching Intent and fills
 * the views that SubscriptionDetailActivity_ViewBinding assigns. It takes the avatar and name from
 * USSPUtil storage. Tapping tvShare runs verifyStoragePermissions, which either asks for storage
 * permission or saves the share image and opens a two-choice dialog that hands the saved path to
 * shareApp. When the presenter sends message 0, handleMessage replaces the avatar with a
 * certificate cover.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.PopWondowAlert;
import zendanix.H5AE5B664.app.utils.ShareClass;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.subscription.mvp.model.entity.CertificationDetailEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubscriptionDetailPresenter;

public class SubscriptionDetailActivity extends USBaseActivity<SubscriptionDetailPresenter> implements IView  {
    /**
     * The view fields are assigned and cleared by SubscriptionDetailActivity_ViewBinding from the
     * layout ids of the same names, so they stay package-private.
     */
    ImageView ivPic;
    TextView tvName;
    TextView tvTime;
    TextView tvCode;
    TextView tvShare;
    private String ids;
    /**
     * Request code sent with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write are requested together, although only the write permission is checked
     * before sharing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @Override
    public void initData(Bundle savedInstanceState) {
        ids = getIntent().getStringExtra("ids");
        tvShare.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyStoragePermissions(SubscriptionDetailActivity.this);
            }
        }));
        // A missing extra leaves these strings null and ctime at 0.
        code = getIntent().getStringExtra("code");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        ctime = getIntent().getLongExtra("ctime", 0);

        // Concatenating with "" shows a null code as the text "null" rather than throwing.
        tvCode.setText("" + code);
        LogUtils.i("创建时间", ctime + " --");
        String avatar = USSPUtil.getString("avatar");
        // An empty or missing stored avatar falls back to the bundled default header image.
        if (!TextUtils.isEmpty(avatar)) {
            SystemUtil.loadCircle(getActivity(), avatar, ivPic, R.mipmap.default_header);
        } else {
            ivPic.setImageResource(R.mipmap.default_header);
        }
        String name = USSPUtil.getString("name");
        tvName.setText(name + "，谢谢你");
        // If SystemUtil.times throws on ctime, the same sentence is built again without the date
        // clause, so the period is still shown.
        try {
            tvTime.setText("您于" + SystemUtil.times(String.valueOf(ctime)) + "认购的果树，期限为" + startTime + "-" + endTime + "，由示例果园养护。");
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText("认购的果树，期限为" + startTime + "-" + endTime + "，由示例果园养护。");
        }
    }
    private String code;
    private String startTime;
    private String endTime;
    private long ctime;
    public void verifyStoragePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result only requests
            // permission. Nothing is shared on that tap, and the user must tap again once access
            // is granted.
            if (permission != 0) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sub_share);
                // The path returned here is what shareApp passes to setImagePath, so the image
                // must be saved before either share choice runs.
                String uri= ShareClass.saveImageToGallery(this,bitmap);

                PopWondowAlert popWondowAlert = new PopWondowAlert();
                PopWondowAlert.showDialog(this, "");
                // Position 0 shares to Wechat and 1 to WechatMoments. Position -1, and any other
                // value, does nothing.
                popWondowAlert.setOnBtnListener(postion -> {
                    if (postion != -1) {
                        if (postion == 0) {
                            shareApp(uri,Wechat.NAME);
                        } else   if (postion == 1) {
                            shareApp(uri,WechatMoments.NAME);
                        }
                    }
                });


            }
        } catch (Exception e) {
            // A failure while saving or showing the dialog is printed and shown as a toast.
            e.printStackTrace();
            ToastUtils.show("分享失败");
        }
    }
    /**
     * Builds image-only share parameters and shares through the ShareSDK platform looked up by
     * name. Success shows a toast, errors are only logged, and a cancel is ignored.
     */
    private static void shareApp(String img,String name ) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(img);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show( "成功了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d(SimpleClickListener.TAG, "-----" + platform);
                Log.d(SimpleClickListener.TAG, "-----" + String.valueOf(i));
                Log.d(SimpleClickListener.TAG, "-----onError: ", throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });  // 设置分享事件回调
        // 执行图片分享
        platform.share(sp);
    }
    @Override
    public SubscriptionDetailPresenter obtainPresenter() {
      return  new SubscriptionDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    /**
     * Message 0 carries a payload of unknown type. Serialising it to JSON and parsing it back
     * converts it into a CertificationDetailEntity, and a null result leaves the current picture
     * in place.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                Gson gson = new Gson();
                String s = gson.toJson(message.obj);
                CertificationDetailEntity myCertificationEntity = gson.fromJson(s, CertificationDetailEntity.class);
                if (myCertificationEntity != null) {
                    SystemUtil.loadCircle(this, myCertificationEntity.getCover(), ivPic, R.mipmap.load_error);
                }

                break;
        }
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.subscription_activity_subscription_detail;
    }
}
