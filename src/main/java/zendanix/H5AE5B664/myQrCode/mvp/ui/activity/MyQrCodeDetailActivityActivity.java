/*
 * Screen that shows the user's QR-code poster. On create it reads ID, url and isRight from the
 * Intent and asks MyQrCodeListPresenter for the code details; handleMessage then loads the
 * background and the QR image into one of two layouts, together with the stored invite code.
 * Tapping share checks storage permission, renders bgImgRV to a bitmap, saves it to the gallery
 * and lets the user pick a Wechat or WechatMoments target through ShareSDK. The screen also
 * registers as a PayResultListener, and its onShareSuccess starts the presenter's share request,
 * whose reply shows a toast.
 */
package zendanix.H5AE5B664.myQrCode.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.PayUnitls.PayListenerUtils;
import zendanix.H5AE5B664.app.PayUnitls.PayResultListener;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.LayoutToImage;
import zendanix.H5AE5B664.app.utils.PopWondowAlert;
import zendanix.H5AE5B664.app.utils.ShareClass;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.myQrCode.mvp.presenter.MyQrCodeListPresenter;

public class MyQrCodeDetailActivityActivity extends USBaseActivity<MyQrCodeListPresenter>
        implements IView, PayResultListener{
    /**
     * These views are bound by MyQrCodeDetailActivityActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate; the views ending in 1 form a second layout, used when isRight is true.
     */
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    ImageView qrCodeImg;
    RelativeLayout bgImgRV;
    TextView shareBtn;
    ImageView bgImgView;
    RelativeLayout navBackGround;
    TextView codeNumber;
    LinearLayout imageBG;
    TextView codeNumber1;
    ImageView qrCodeImg1;
    LinearLayout imageBG1;
    private Context context = null;
    /**
     * ID and url come from the Intent; ID must contain a dot before loadData trims it.
     */
    private String ID = "";
    private String url = "";
    private String inviteCode = "";
    /**
     * Chooses which of the two poster layouts handleMessage fills; it is false when the Intent
     * extra is absent.
     */
    private  Boolean isRight = false;
    /**
     * Request code sent with PERMISSIONS_STORAGE when both storage permissions are requested at
     * once.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_myqr_detail;
    }

    @Override
    public MyQrCodeListPresenter obtainPresenter() {
        return new MyQrCodeListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Receives the presenter's results: 0 fills the poster from the detail map, 1 confirms the
     * share report, and -1 or -2 show message.str as a toast.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0: {
                Map<String,Object> mapData = (Map<String, Object>) message.obj;
                // The invite code comes from local preferences, not from the detail response.
                inviteCode = USSPUtil.getString("inviteCode");
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.mipmap.load_error);
                Glide.with(this)
                        .load(String.valueOf(mapData.get("url")))
                        .apply(myOptions.error(R.mipmap.load_error))
                        .into(bgImgView);
                    // Only one layout is visible at a time: the visible one gets the QR image and
                    // the invite code, and the other is set to GONE.
                    if (isRight){
                        imageBG1.setVisibility(View.VISIBLE);
                        imageBG.setVisibility(View.GONE);
                        Glide.with(this)
                                .load("http://m.mall.example"+(String)mapData.get("userqrcode"))
                                .apply(myOptions.error(R.mipmap.load_error))
                                .into(qrCodeImg1);
                        codeNumber1.setText("邀请码："+inviteCode);
                    }else{
                        imageBG1.setVisibility(View.GONE);
                        imageBG.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load("http://m.mall.example"+(String)mapData.get("userqrcode"))
                                .apply(myOptions.error(R.mipmap.load_error))
                                .into(qrCodeImg);
                        codeNumber.setText("邀请码："+inviteCode);
                    }

                break;
            }
            case -1:{
                ToastUtils.show(message.str);
                break;
            }
            case 1:
                ToastUtils.show("分享成功");

                break;
            case -2:{
                ToastUtils.show(message.str);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceContext) {
        // ButterKnife.bind must run before createNav, which writes to bound views, and intentValue
        // must run before loadData, which needs ID and url.
        super.onCreate(savedInstanceContext);
        ButterKnife.bind(this);
        PayListenerUtils.getInstance(this).addListener(this);
        context = this;
        createNav();
        intentValue();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, so the PayListenerUtils instance stops calling
        // back into this destroyed activity.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    private void createNav() {
        textTitle.setText("专属二维码");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        backImg.setImageDrawable( getResources().getDrawable(R.mipmap.nav_back_white));
        navBackGround.setBackgroundColor(getResources().getColor(R.color.mycode_blue_color));
    }
    private void intentValue() {
        Intent intent = getIntent();
        ID = intent.getStringExtra("ID");
        url = intent.getStringExtra("url");
        isRight = intent.getBooleanExtra("isRight",false);
    }

    private void loadData() {
        if (mPresenter != null) {
            // Keeps the text before the first dot, so "12.0" becomes "12"; for an ID without a
            // dot, indexOf returns -1 and substring throws.
            ID=ID.substring(0,ID.indexOf("."));
            // Message.obtain(this) targets this activity, so the presenter's answer arrives in
            // handleMessage.
            mPresenter.myCodeDetails(Message.obtain(this),ID,url);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            // Sharing starts with the permission check, which also creates and saves the image.
            case R.id.shareBtn:
                // 生成图片，并且将它保存到本地
                verifyStoragePermissions(this);
                break;
        }
    }
    /**
     * Shares a local image file to the named ShareSDK platform; on completion it shows a toast,
     * errors are only logged, and a cancel does nothing.
     */
    private static void shareApp(String imagePath,String platformName){
        Platform.ShareParams params = new Platform.ShareParams();
        //微信分享的是图片
        params.setImagePath(imagePath);
        params.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("成功了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d(SimpleClickListener.TAG,"-----"+platform);
                Log.d(SimpleClickListener.TAG,"-----"+String.valueOf(i));
                Log.d(SimpleClickListener.TAG,"-----onError: " , throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        platform.share(params);
    }
    /**
     * Without write permission it only requests both storage permissions, so that tap shares
     * nothing. With the permission held, it renders bgImgRV, saves it and offers the share
     * targets.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try{
            // 检測是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }else
            {
                // Captures the poster layout as drawn, including whichever QR layout handleMessage
                // made visible.
                Bitmap bitmap = LayoutToImage.getViewBitmap(bgImgRV);
                // The returned path is captured by the dialog listener and passed to shareApp as
                // the image to send.
                String uri = ShareClass.saveImageToGallery(context, bitmap);
                PopWondowAlert popWondowAlert =new PopWondowAlert();
                PopWondowAlert.showDialog(MyQrCodeDetailActivityActivity.this,"");
                popWondowAlert.setOnBtnListener(new PopWondowAlert.OnBtnClickListener() {
                    @Override
                    public void success(int whichButton) {
                        // Button 0 shares to a single chat and button 1 to the moments feed; any
                        // other value is ignored.
                        switch (whichButton) {
                            case 0:
                                // 微信好友
                                shareApp(uri,Wechat.NAME);
                                break;
                            case 1:
                                // 朋友圈
                                shareApp(uri,WechatMoments.NAME);
                                break;
                        }
                    }

                });
            }


        }catch (Exception e)
        {
            // Any exception from rendering, saving or opening the dialog ends in a share-failed
            // toast.
            e.printStackTrace();
            ToastUtils.show("分享失败");
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayError() {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onShareSuccess() {
        // Reports the completed share to the server; the reply arrives in handleMessage as code 1
        // or -2, or -1 on error.
        if (mPresenter != null) {
            mPresenter.share(Message.obtain(this));
        }
    }

    @Override
    public void onShareError() {
        ToastUtils.show("分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.show("您已经取消分享");
    }

    @Override
    public void onLoginSuccess(String token) {

    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void onLoginCancel() {
    }
}
