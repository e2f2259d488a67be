/*
 * Shows a splash screen for one second and then routes. If a login flag and a saved account and
 * password exist, it logs in again through LoginPresenter; otherwise it finishes and opens
 * LoginActivity in a fresh task. Presenter replies arrive in handleMessage: -1 falls back to
 * LoginActivity, and 0 saves the token and credentials and opens HomeActivity. The timer's
 * Disposable is shared by initData, closeTimber and onDestroy, so a pending tick is cancelled if
 * the activity is destroyed first.
 */
package zendanix.H5AE5B664.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.presenter.LoginPresenter;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;

public class SplashActivity extends USBaseActivity<LoginPresenter> implements IView {

    private Disposable disposable;

    /**
     * The credentials are held here between onRefresh and handleMessage, so that a successful
     * reply can store them again.
     */
    private String logion_Acc = "";
    private String login_PW = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // The timer emits once after one second. It is observed on the main thread so that
        // onRefresh can start activities, and doAfterTerminate disposes it when it completes.
        disposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::closeTimber)
                .subscribe(aLong -> onRefresh());
    }


    /**
     * 关闭当前的时间定时器
     */
    private void closeTimber() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        closeTimber();
        super.onDestroy();
    }

    /**
     * 有已保存的账号密码时自动登录，否则跳转到登录页
     */
    private void onRefresh() {

        // A missing flag reads as false, so a first run goes straight to LoginActivity.
        Boolean isLogin = USSPUtil.getBoolean("isLogin", false);
        if (isLogin) {
            logion_Acc = USSPUtil.getString("logion_Acc");
            login_PW = USSPUtil.getString("login_PW");
            // A value that is empty or is the literal text "null" counts as missing. For example,
            // an account stored as "null" sends the user to LoginActivity instead of auto-login.
            if (TextUtils.isEmpty(logion_Acc)||logion_Acc.equals("")||logion_Acc.equals("null")||TextUtils.isEmpty(login_PW) || login_PW.equals("") || login_PW.equals("null")) {
                finish();
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK replaces the whole task, so Back from
                // LoginActivity does not return to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            } else {
                // If there is no presenter, no request is made and the splash stays on screen.
                if (mPresenter != null) {
                    mPresenter.login_app(Message.obtain(SplashActivity.this), logion_Acc, login_PW);
                }

            }
        } else {
            finish();
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public LoginPresenter obtainPresenter() {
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
        return R.layout.activity_splash;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only -1 and 0 are handled; any other code leaves the screen as it is.
        switch (message.what) {
            case -1:
                finish();
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case 0:
                // The token is refreshed and the same credentials are written back, which keeps
                // auto-login working on the next start.
                USSPUtil.putString("token", (String) message.obj);
                USSPUtil.putString("logion_Acc", logion_Acc);
                USSPUtil.putString("login_PW", login_PW);
                USSPUtil.putBoolean("isLogin", true);
                finish();
                Intent intent1 = new Intent();
                intent1.setClass(this, HomeActivity.class);
                intent1.putExtra("index", 0);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeActivity.
                // The splash has already been finished on the line above.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

}
