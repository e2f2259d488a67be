/*
 * Shows the result of a calculation and lets the user share it as an image. onCreate binds views,
 * sets fixed texts, reads time, url and uid from the intent's "map" extra and, when a presenter
 * exists, asks it for the result. The reply arrives in handleMessage, which fills the views on
 * what 0 or shows a toast on -1, and records the outcome in isSucc. Sharing is allowed only after
 * a success: verifyStoragePermissions then either requests storage permission or renders the
 * scroll view to an image, saves it and offers a dialog whose choice is passed to shareApp for one
 * of the two Wechat platforms.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import zendanix.H5AE5B664.app.PayUnitls.PayResultListener;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.LayoutToImage;
import zendanix.H5AE5B664.app.utils.PopWondowAlert;
import zendanix.H5AE5B664.app.utils.ShareClass;
import zendanix.H5AE5B664.app.utils.SpannableStriClass;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_shuyi.mvp.presenter.Shuyi_ResultsPresenter;

public class Shuyi_ResultsActivity extends USBaseActivity<Shuyi_ResultsPresenter> implements IView, PayResultListener {

    /**
     * Request code sent with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    LinearLayout bacBtn;
    LinearLayout leftLY;
    ScrollView scrollerView;
    ImageView shareBtn;
    TextView shuyiFnl;
    ImageView shuyiQR;
    TextView shuyiResultBottomTV;
    TextView shuyiResultEnergy;
    ImageView shuyiResultIcon;
    TextView shuyiResultName;

    TextView shuyiResultNegative;
    TextView shuyiResultPersonality;
    TextView shuyiZnl;
    TextView textRight;
    TextView textTitle;
    TextView txtLeft;
    ImageView backImg;
    /**
     * Both read and write permissions are requested together, though only write is checked before
     * sharing.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Starts false, turns true on a what-0 result and false on -1; the share button checks it.
     */
    private Boolean isSucc = false;//是否成功

    public Shuyi_ResultsActivity() {
    }

    @Override
    public Shuyi_ResultsPresenter obtainPresenter() {
        return new Shuyi_ResultsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // 0 means the result map is in obj; -1 means failure with its text in str; any other code
        // changes nothing, isSucc included.
        switch (message.what) {
            case 0:
                isSucc = true;
                Map map = (Map) message.obj;
                // The avatar and nickname come from stored preferences, not from the result map.
                String uri = USSPUtil.getString("avatar");//头像
                // load_error serves as both placeholder and error image for the avatar and the QR
                // code.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.load_error);
                Glide.with(this).load(uri).apply(requestOptions.error(R.mipmap.load_error)).into(shuyiResultIcon);
                String nickname = USSPUtil.getString("nickname");//用户名
                shuyiResultName.setText(nickname);
                String textStr = map.get("number") + "号人群";
                // The colored range is the digit count plus one: for number 12 the text is
                // "12号人群", the length is 2, and the range 0 to 3 bounds "12号".
                int number = String.valueOf(map.get("number")).length();
                shuyiResultPersonality.setText(textStr);
                // setFlags replaces the paint's flags with the underline flag alone; the spanned
                // text set next is drawn with this same paint.
                shuyiResultPersonality.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                shuyiResultPersonality.setText(SpannableStriClass.SpannableStri(this, textStr, getResources().getColor(R.color.sy_red_color), 0, (number + 1)));
                // String.valueOf turns a missing key into the text "null", so an absent field
                // shows that word instead of throwing.
                shuyiResultEnergy.setText(String.valueOf(map.get("zhengneng")));
                shuyiResultNegative.setText(String.valueOf(map.get("funeng")));
                shuyiResultBottomTV.setText(String.valueOf(map.get("summary")));
                // The QR address is a fixed base plus the userqrcode value; a missing value
                // appends "null".
                String qrUri = "http://m.mall.example/" + map.get("userqrcode");//二维码
                Glide.with(this).load(qrUri).apply(requestOptions.error(R.mipmap.load_error)).into(shuyiQR);
                break;
            case -1:
                isSucc = false;
                ToastUtils.show(message.str);
                break;
            default:
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shuyi_results;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found in the window's decor view, so the layout must be in place first;
        // createNav and createTextView use bound fields and must come after this.
        ButterKnife.bind(this);
        createNav();
        createTextView();
        // The launching intent must carry a serializable Map under "map"; without it pamars is
        // null and the next line throws.
        Map pamars = (Map) getIntent().getSerializableExtra("map");
        String time = (String) pamars.get("time");
        String url = (String) pamars.get("url");
        String uid = (String) pamars.get("uid");
        // The Message is obtained for this view, so the presenter's reply reaches handleMessage;
        // with no presenter nothing is requested and the views keep their layout content.
        if (mPresenter != null)
            mPresenter.getShuYiMsg(Message.obtain(Shuyi_ResultsActivity.this), time, url, uid);

    }

    private void createNav() {
        textTitle.setText("数易");
    }

    private void createTextView() {
        // Both strings are nine characters long, so the range 6 to 9 bounds their last three
        // characters, "正能量" and "负能量".
        shuyiZnl.setText(SpannableStriClass.SpannableStri(this, "此人群具有的正能量", getResources().getColor(R.color.sy_red_color), 6, 9));
        shuyiFnl.setText(SpannableStriClass.SpannableStri(this, "此人群具有的负能量", getResources().getColor(R.color.dark_red_color), 6, 9));
    }


    /**
     * The pay and login callbacks do nothing here; only the share results show a toast.
     */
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
    public void onLoginSuccess(String userId) {

    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onShareSuccess() {
        ToastUtils.show("分享成功");
    }

    @Override
    public void onShareError() {
        ToastUtils.show("分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.show("取消分享");
    }




    /**
     * The binding class attaches this to bacBtn and share_btn; any other id falls through to
     * default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.share_btn:
                // Until a what-0 result arrives, share only shows a toast and nothing is saved or
                // requested.
                if (!isSucc) {
                    ToastUtils.show("测算失败，请重新测试");
                    break;
                }
                verifyStoragePermissions(this);
                break;
            default:
                break;
        }
    }

    /**
     * 分享app
     */
    private static void shareApp(final String path, String type) {
        // Static, so it uses only its arguments: path is the saved image, and type is a platform
        // name such as Wechat.NAME.
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(path);
        sp.setShareType(Platform.SHARE_IMAGE);
        // The platform is looked up by name and gets its own listener, so the results of this
        // share go to the toasts and logs below.
        Platform platform = ShareSDK.getPlatform(type);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("成功了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors are only logged, as the platform, the action code and the throwable,
                // under SimpleClickListener's tag.
                Log.d(SimpleClickListener.TAG, "-----" + platform);
                Log.d(SimpleClickListener.TAG, "-----" + i);
                Log.d(SimpleClickListener.TAG, "-----onError: ", throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });// 设置分享事件回调
        platform.share(sp);
    }


    /*是否有读写权限   checkPermission */
    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {  //没有写的权限，去申请写的权限，会弹出对话框
                // On this path the permission is only requested; no image is made and no dialog is
                // shown.
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                //拥有读写权限
                Bitmap bitmap = LayoutToImage.getBitmapByView(scrollerView);
                String uri = ShareClass.saveImageToGallery(this, bitmap);
                final PopWondowAlert popWondowAlert = new PopWondowAlert();
                PopWondowAlert.showDialog(this, "");
                popWondowAlert.setOnBtnListener(new PopWondowAlert.OnBtnClickListener() {
                    @Override
                    public void success(int tag) {
                        // Tag 0 shares to Wechat, 1 to WechatMoments, and -1 does nothing.
                        switch (tag) {
                            case 0:
                                //微信
                                shareApp(uri, Wechat.NAME);
                                break;
                            case 1:
                                //朋友圈
                                shareApp(uri, WechatMoments.NAME);
                                break;
                            case -1:
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("分享失败");
        }
    }
}
