/*
 * Drives the login screen. On create it registers with PayListenerUtils, shows a privacy dialog
 * when consent is missing or was stored for a different app version, and binds views. A tap on the
 * login button checks the account and password and passes them to LoginPresenter, whose results
 * come back in handleMessage; codes 0 and 1 store a token and open HomeActivity. Other taps open
 * registration or password recovery, start a Wechat authorization through ShareClass, or check the
 * record-audio permission before showing an audio popup. A touch outside the focused EditText
 * closes the soft keyboard.
 */
package zendanix.H5AE5B664.login.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.ui.activity.FindPassword;
import zendanix.H5AE5B664.Regist.mvp.ui.activity.RegistAccActivity;
import zendanix.H5AE5B664.app.Alert.AudioAlert.AudioAlertPop;
import zendanix.H5AE5B664.app.PayUnitls.PayListenerUtils;
import zendanix.H5AE5B664.app.PayUnitls.PayResultListener;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.APKVersionCodeUtils;
import zendanix.H5AE5B664.app.utils.PrivacyDialog;
import zendanix.H5AE5B664.app.utils.SPUtil;
import zendanix.H5AE5B664.app.utils.ShareClass;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.model.entity.AuthResult;
import zendanix.H5AE5B664.login.mvp.presenter.LoginPresenter;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;

public class LoginActivity extends USBaseActivity<LoginPresenter> implements IView,
        PayResultListener {

    /**
     * Assigned in onCreate only after check() has run, so it is still null while the privacy
     * dialog is built; verifyAudioPermissions reads it later, from a click.
     */
    private Context context = null;
    /**
     * Version of the running app, compared in check() with versionCode, the version saved
     * alongside the last privacy choice.
     */
    private long currentVersionCode;
    private long versionCode;
    /**
     * Preference keys for the stored privacy choice and for the app version that choice was made
     * under.
     */
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    private boolean isCheckPrivacy = false;
    EditText accET;
    EditText pwET;
    TextView loginRegist;
    TextView loginForgot;
    TextView loginBtn;
    ImageView loginWx;
    ImageView loginZfb;
    /**
     * Request code sent with the RECORD_AUDIO request in verifyAudioPermissions.
     */
    private final static int GET_RECODE_AUDIO = 1;
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * WRITE_SETTINGS is requested only once CAMERA is already granted, so one call asks for at
     * most one permission, and both requests use request code 1.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //请求相机和系统设置权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_SETTINGS}, 1);
            }
        }
    }

    @Override
    public LoginPresenter obtainPresenter() {
        // The presenter is built from the app component that ArtUtils finds through this
        // activity's context.
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_activity_login;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes: -1 and -2 both toast message.str. 0 is an account login success, where obj is the
        // token String. 1 carries a Map whose "token" entry is the token. Any other code is
        // ignored.
        switch (message.what) {
            case -1:
                ToastUtils.show(message.str);
                break;
            case -2:
                ToastUtils.show(message.str);
                break;
            case 0:
                USSPUtil.putString("token", (String) message.obj);
                // The account and password are read from the fields again when the reply arrives,
                // so the stored values are whatever the fields hold at that moment.
                USSPUtil.putString("logion_Acc", accET.getText().toString().trim());
                USSPUtil.putString("login_PW", pwET.getText().toString().trim());
                // The isLogin flag and the saved account and password are what SplashActivity
                // reads to log in again on the next start.
                USSPUtil.putBoolean("isLogin", true);
                Intent intent = new Intent();
                intent.setClass(this, HomeActivity.class);
                intent.putExtra("index", 0);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task has the
                // activities above it removed. This activity is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 1:
                // Only the token is stored on this path. isLogin and the credentials keep whatever
                // values they already had, so the splash auto-login depends on an earlier account
                // login.
                USSPUtil.putString("token", (String) ((Map) message.obj).get("token"));
                Intent intent2 = new Intent();
                intent2.setClass(this, HomeActivity.class);
                intent2.putExtra("index", 0);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the removeListener call in onDestroy, so every created
        // instance adds and removes itself once.
        PayListenerUtils.getInstance(this).addListener(this);
        // check() runs before ButterKnife.bind, so the privacy dialog is shown while the view
        // fields are still null; showPrivacy uses only the dialog's own views.
        check();
        context = this;
        // This binds accET, pwET and the click targets through LoginActivity_ViewBinding. Until
        // this call those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }


    /**
     * Receives debounced clicks for five ids from LoginActivity_ViewBinding and dispatches on the
     * tapped view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_regist:
                Intent intent1 = new Intent();
                intent1.setClass(this, RegistAccActivity.class);
                startActivity(intent1);
                break;
            case R.id.login_forgot:
                Intent intent = new Intent();
                intent.setClass(this, FindPassword.class);
                startActivity(intent);
                break;
            case R.id.loginBtn:
                // Input is trimmed first, so a field holding only spaces counts as empty. The
                // account is checked before the password, so with both empty only the account
                // toast appears.
                if (TextUtils.isEmpty(accET.getText().toString().trim())) {
                    ToastUtils.show("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwET.getText().toString().trim())) {
                    ToastUtils.show("请输入登录密码");
                    return;
                }
                String account = accET.getText().toString().trim();
                String password = pwET.getText().toString().trim();
                // With no presenter, the tap does nothing and no message is shown.
                if (mPresenter != null) {
                    mPresenter.login_app(Message.obtain(this), account, password);
                }
                break;
            case R.id.login_wx:
                ShareClass sc = new ShareClass();
                sc.ssoUserInfo(Wechat.NAME);
                // On success only a toast is shown; the userInfo map is not used here.
                sc.setOnBlockListener(new ShareClass.OnBlockListener() {
                    @Override
                    public void ssoSuccess(int type, Map<String, String> userInfo) {
                        ToastUtils.show("授权成功");
                    }

                    @Override
                    public void ssoFailure(int type, String errMsg) {
                        // Failure type -1 and cancel type -2 get different toasts; any other type
                        // shows nothing.
                        if (type == -1) {
                            ToastUtils.show("授权失败");
                        } else if (type == -2) {
                            ToastUtils.show("取消授权");
                        }
                    }
                });

                break;
            case R.id.login_zfb:
                // This button runs the record-audio check and the audio popup; it does not start a
                // login.
                verifyAudioPermissions(this);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否有录音权限
     */
    public void verifyAudioPermissions(Activity activity) {
        // Check if we have record audio permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        // When the permission is missing, this call only requests it and shows no popup. A later
        // tap, once the permission is granted, reaches the else branch.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_AUDIO,
                    GET_RECODE_AUDIO
            );
        } else {
            AudioAlertPop alertPop = new AudioAlertPop();
            // showAlert is called on the class with the context field, while the path listener is
            // set on the alertPop instance created on the line above.
            AudioAlertPop.showAlert(context);
            alertPop.setOnBtnListener(new AudioAlertPop.OnBtnClickListener() {
                @Override
                public void success(int tag, String Path) {
                    ToastUtils.show("录音地址是" + Path);
                }
            });
        }
    }

    /**
     * 用来判断是否需要收起键盘的
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard, and every event still goes on to super, so taps
        // keep reaching the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideKeyboard(v, ev)) {

                // v is non-null here, because isShouldHideKeyboard returns false for a null view.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据触摸的位置与输入框的位置进行比较判定是否收起键盘的
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // Both the bounds and the event are in window coordinates. Example: an EditText at
            // (40,300) sized 600x120 spans x 40–640 and y 300–420. A touch at (100,350) keeps the
            // keyboard, and one at (100,500) hides it. Because the comparisons are strict, a touch
            // exactly on an edge counts as outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否是第一次使用
     */
    private void check() {
        currentVersionCode = APKVersionCodeUtils.getVersionCode(this);
        // The defaults 0L and false make a first launch show the dialog. The value is cast to
        // long, matching the long that the dialog buttons store.
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        // The dialog shows again after an upgrade even if the user accepted before. Example:
        // version 5 stored with true, app now at 6, so the dialog shows.
        if (!isCheckPrivacy || versionCode != currentVersionCode) {
            showPrivacy();
        }
    }


    /**
     * 隐私政策协议弹窗
     */
    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tvTips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String tips = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Each key must occur in tips. A missing key gives -1, and the setSpan calls below would
        // then throw.
        int index1 = tips.indexOf(key1);
        int index2 = tips.indexOf(key2);
        SpannableString spannableString = new SpannableString(tips);

        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens AgreementActivity with the page url and the title shown in its header,
                // passed as extras.
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("url", "http://m.shop.example/static/templete/user.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default underline from the linked words; the colour span below marks
                // them instead.
                ds.setUnderlineText(false);
            }
        };
        // The span covers exactly the key. Example: a key of length 4 found at index 10 covers
        // characters 10 to 13.
        spannableString.setSpan(clickableSpan1, index1, index1 + key1.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("url", "http://m.shop.example/static/templete/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(span2, index2, index2 + key2.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);


        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources()
                .getColor(R.color.green));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources()
                .getColor(R.color.green));
        spannableString.setSpan(foregroundColorSpan, index1, index1 + key1.length(), Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, index2, index2 + key2.length(), Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);

        //设置部分字体大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(absoluteSizeSpan, index1, index1 + key1.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan2, index2, index2 + key2.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);


        // A highlight colour of 0 is transparent, so tapping a link leaves no coloured background.
        tvTips.setHighlightColor(0);
        // The ClickableSpans receive taps only with LinkMovementMethod set on the TextView.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(spannableString);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width; for example, 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Exiting stores the current version with false, so the next launch shows the
                // dialog again, then closes this screen.
                SPUtil.put(LoginActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(LoginActivity.this, SP_PRIVACY, false);
                finish();
            }
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Accepting stores true under the current version, so later launches skip the
                // dialog until the version changes. The consent is then reported to MobSDK.
                SPUtil.put(LoginActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(LoginActivity.this, SP_PRIVACY, true);
                submitPrivacyGrantResult(true);
            }
        });
    }


    /**
     * 简述：提交隐私协议同意结果
     */
    private void submitPrivacyGrantResult(boolean granted) {
        // Called only with true, from the accept button. The callback takes no action on either
        // outcome.
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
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

    }

    @Override
    public void onShareError() {

    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void onLoginSuccess(String result) {
        // The result string is forwarded to the presenter's wx_login with this activity as the
        // Message target. Nothing happens if there is no presenter.
        if (mPresenter != null) {
            mPresenter.wx_login(Message.obtain(this), result);
        }
    }

    @Override
    public void onLoginError() {
        ToastUtils.show("微信授权失败");
    }

    @Override
    public void onLoginCancel() {
        ToastUtils.show("您已取消授权");
    }

    public void aliPayLoginComplete(AuthResult result) {

    }
}
