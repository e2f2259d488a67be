/*
 * Covers the way into the app: the splash screen, the login screen and its privacy dialog with
 * agreement links, login validation, registration, a saved login, password recovery and WeChat
 * login. Each test starts screens through the AppTest helpers, checks the intents they start and
 * the toasts they show, and reads the preferences the app writes through USSPUtil. Some tests also
 * call the test server directly to check what it stored.
 */
package zendanix.H5AE5B664.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.ui.activity.FindPassword;
import zendanix.H5AE5B664.Regist.mvp.ui.activity.RegistAccActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.ui.activity.AgreementActivity;
import zendanix.H5AE5B664.login.mvp.ui.activity.LoginActivity;
import zendanix.H5AE5B664.login.mvp.ui.activity.SplashActivity;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;
import zendanix.H5AE5B664.support.AppTest;

/** J1–J5: start, log in, WeChat log-in, register, find password. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void firstStartShowsLoginAndThePrivacyDialogWhoseLinksOpenTheAgreements() {
        // With nothing saved, the splash screen leads to the login screen.
        SplashActivity splash = start(SplashActivity.class);
        Intent login = awaitStarted(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = start(LoginActivity.class, login);
        // The privacy dialog is already showing once the login screen has started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        CharSequence text = tips.getText();
        // The links are the clickable spans over the whole tip text. The first opens the user
        // agreement and the second the privacy policy.
        ClickableSpan[] links = ((android.text.Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick is called with the TextView as its widget, which is what a real tap would pass.
        links[0].onClick(tips);
        Intent user = started(activity);
        assertEquals(AgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("title"));
        links[1].onClick(tips);
        Intent privacy = started(activity);
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        AgreementActivity agreement = start(AgreementActivity.class, privacy);
        assertEquals("隐私政策", text(agreement, R.id.textTitle));
        // The agreement web view loads exactly the URL carried in the intent.
        assertEquals(privacy.getStringExtra("url"), shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        // The enter button dismisses the dialog.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyAccountAndWrongPasswordAreRefused() {
        LoginActivity activity = start(LoginActivity.class);
        // The checks run in order: first the account, then the password, then the credentials on
        // the server.
        assertEquals("请输入账号", toastAfter(() -> click(activity, R.id.loginBtn)));

        type(activity, R.id.accET, DEMO_ACCOUNT);
        assertEquals("请输入登录密码", toastAfter(() -> click(activity, R.id.loginBtn)));

        type(activity, R.id.pwET, "wrong");
        assertEquals("账号或密码错误", toastAfter(() -> click(activity, R.id.loginBtn)));
        // A refused login saves no token and opens no screen.
        assertEquals("", USSPUtil.getString("token"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        // The fast-login link on the register screen just finishes it.
        RegistAccActivity back = start(RegistAccActivity.class);
        click(back, R.id.fastlogin);
        assertTrue(back.isFinishing());

        RegistAccActivity register = start(RegistAccActivity.class);
        type(register, R.id.regist_accET, "alice");
        type(register, R.id.regist_phoneET, "13800001111");
        type(register, R.id.regist_pw, "pw1234");
        type(register, R.id.regist_confirm_pw, "pw9999");
        type(register, R.id.regist_paypw, "654321");
        type(register, R.id.regist_confirm_paypw, "654321");
        type(register, R.id.regist_ivCode, DEMO_INVITE_CODE);
        // A confirm password that differs is refused before anything is registered.
        assertEquals("俩次登录密码不一致，请重新输入", toastAfter(() -> click(register, R.id.regist_btn)));

        type(register, R.id.regist_confirm_pw, "pw1234");
        click(register, R.id.regist_btn);
        Intent home = awaitStarted(register);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNotEquals("", USSPUtil.getString("token"));

        // Clearing the preferences makes the next login start from nothing saved.
        USSPUtil.clear();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.accET, "alice");
        type(login, R.id.pwET, "pw1234");
        click(login, R.id.loginBtn);
        assertEquals(HomeActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertNotEquals("", USSPUtil.getString("token"));
        // A successful login stores the login flag and the account name under "logion_Acc".
        assertTrue(USSPUtil.getBoolean("isLogin"));
        assertEquals("alice", USSPUtil.getString("logion_Acc"));
    }

    @Test
    public void aSavedLoginStartsStraightIntoHome() {
        loginDemo();
        // The token is blanked while the rest of the saved login stays. The splash screen still
        // goes home and ends with a token again.
        USSPUtil.putString("token", "");
        SplashActivity splash = start(SplashActivity.class);
        Intent home = awaitStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNotEquals("", USSPUtil.getString("token"));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        register("bob", "13800002222");
        FindPassword find = start(FindPassword.class);
        // A 10-digit phone number is refused as badly formed.
        type(find, R.id.find_phoneET, "1380000222");
        assertEquals("手机号码格式不正确", toastAfter(() -> click(find, R.id.find_btn)));

        type(find, R.id.find_phoneET, "13800002222");
        type(find, R.id.find_pw, "newpass");
        type(find, R.id.find_confirm_pw, "newpass");
        click(find, R.id.find_btn);
        // The screen finishes once the new password has been accepted.
        idleUntil(find::isFinishing);

        // After the change, the server refuses the old password.
        Map<String, Object> old = call("user.login", "username", "bob", "password", DEMO_PASSWORD);
        assertEquals(false, old.get("status"));
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.accET, "bob");
        type(login, R.id.pwET, "newpass");
        click(login, R.id.loginBtn);
        assertEquals(HomeActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void weChatLogInShowsTheRefusal() {
        LoginActivity activity = start(LoginActivity.class);
        // WeChat authorisation fails in this environment, and the screen shows its refusal toast.
        assertEquals("授权失败", toastAfter(() -> click(activity, R.id.login_wx)));
    }
}
