/*
 * Drives the personal-centre, sign-in, account and feedback screens against the server store and
 * checks what each shows and saves. Most tests log the demo user in, start one activity, type into
 * and click its views, then check the toast, the Intent the screen started, the demo user's row in
 * the store and the values cached through USSPUtil. Picker dialogs are accepted through their
 * tvSure button, and picked images and recorded audio are handed to the screen directly.
 * awaitReply holds a test until a store change has happened and the loading dialog has closed.
 */
package zendanix.H5AE5B664.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import zendanix.H5AE5B664.FuLi.mvp.ui.activity.FuLiAactivityActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_ListActivity;
import zendanix.H5AE5B664.login.mvp.ui.activity.LoginActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AccountAndSaftActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddCustomerServiceActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddressManagerActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.ApplyPartnerActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.ComplatePersonInfoActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.DividendFoundPoolActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.FeedbackActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.InCommDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyCollectActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyConventionActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyOrderActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyTeamListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderReceivedActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrdersRefundsActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.PartnerListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameAuthenticationNewActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SetLoginPasswordActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SetPayPasswordActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SetPersonInfoActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SignActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WithdrawActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.YuanBaoDetailActivity;
import zendanix.H5AE5B664.mvp.HomeShopTest;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;
import zendanix.H5AE5B664.mvp.ui.fragment.PersonalFragment;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;
import zendanix.H5AE5B664.rescue.mvp.ui.activity.RescueApplyActivity;
import zendanix.H5AE5B664.servicestation.mvp.ui.activity.ServiceStationApplyActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerApplyActivity;

/** J7, J27–J32, J37–J44: the rows of the personal centre and account-and-safety screens. */
public class PersonalCentreTest extends HomeShopTest {

    /** Logs the demo user in and keeps his id, as the home screen does from user.info. */
    private String login() {
        String token = loginDemo();
        // Screens started directly skip the home screen, so userID is written here; "1" is also
        // the uid the direct newly.* calls below send.
        USSPUtil.putString("userID", "1");
        return token;
    }

    /** Confirms the picker dialog the screen shows (its wheel left at the first choice). */
    private static void confirmDialog() {
        // The picker may appear only after the click's posted work runs, so the test waits for a
        // showing CustomDialog before pressing tvSure.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        // Accepting the first choice is why sex comes out as 1 and the partner type as 县级合伙人.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
    }

    /** The text of a view in the first row of a list, once the list has rows. */
    private static String firstRow(Activity activity, int list, int id) {
        // Waits for rows so that holder 0 exists before its view is read.
        RecyclerView rv = awaitRows(list(activity, list));
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    /** Waits until the server has done the call and the screen has taken its reply (the loading dialog is gone). */
    private static void awaitReply(java.util.function.BooleanSupplier done) {
        // Both must hold: the store can change before the screen has handled the reply that closes
        // the loading dialog.
        idleUntil(() -> done.getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Hands the screen a picked image, as the image picker does. */
    private static PASImage image() throws Exception {
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        PASImage image = new PASImage();
        // Only the compressed path is set on the image, pointing at the file just written.
        image.setCompressPath(file.getPath());
        return image;
    }

    @Test
    public void logOutClearsTheSavedLoginAndOpensLogin() {
        login();
        AccountAndSaftActivity account = start(AccountAndSaftActivity.class);
        // Exit opens LoginActivity, closes this screen and clears the saved login.
        click(account, R.id.tvExit);
        assertEquals(LoginActivity.class.getName(), started(account).getComponent().getClassName());
        assertTrue(account.isFinishing());
        // Cleared values read back as empty strings and false.
        assertEquals("", USSPUtil.getString("token"));
        assertEquals("", USSPUtil.getString("login_PW"));
        assertFalse(USSPUtil.getBoolean("isLogin"));
    }

    @Test
    public void personInfoIsCheckedThenSaved() {
        login();
        SetPersonInfoActivity info = start(SetPersonInfoActivity.class);
        // Each submit reports the first missing field: nickname, then birthday, then sex.
        assertEquals("请输入昵称", toastAfter(() -> click(info, R.id.tvSure)));
        type(info, R.id.etNickName, "小明");
        assertEquals("请选择生日", toastAfter(() -> click(info, R.id.tvSure)));
        // The previous dialog is kept so that the wait below accepts only the newly shown date
        // picker.
        Dialog before = ShadowDialog.getLatestDialog();
        click(info, R.id.rlBirthday);
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Pressing tvSure keeps the picker's default date, today, shown in LocalDate's yyyy-MM-dd
        // form.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        String today = java.time.LocalDate.now().toString();
        assertEquals(today, text(info, R.id.tvBirthday));
        assertEquals("请选择性别", toastAfter(() -> click(info, R.id.tvSure)));
        click(info, R.id.rlSex);
        // Sex picker left at its first choice, saved as 1.
        confirmDialog();
        assertEquals("设置成功", toastAfter(() -> click(info, R.id.tvSure)));
        assertEquals("小明", demoUser().get("nickname"));
        assertEquals(today, demoUser().get("birthday"));
        assertEquals(1, demoUser().get("sex"));
        // The nickname reaches the cache once the screen handles the save reply, which can come
        // after the toast.
        idleUntil(() -> "小明".equals(USSPUtil.getString("nickname")));
    }

    @Test
    public void payPasswordNeedsTheCurrentOneThenTheNewOnePays() {
        String token = login();
        SetPayPasswordActivity screen = start(SetPayPasswordActivity.class);
        // The new password and its repeat are filled first, so the current one is the only missing
        // field.
        type(screen, R.id.etnewpwd, "654321");
        type(screen, R.id.etrepwd, "654321");
        assertEquals("请输入当前密码", toastAfter(() -> click(screen, R.id.tvSure)));
        type(screen, R.id.etPwd, "000000");
        // 000000 is not the demo pay password.
        assertEquals("当前密码不正确", toastAfter(() -> click(screen, R.id.tvSure)));
        type(screen, R.id.etPwd, DEMO_PAY_PASSWORD);
        assertEquals("修改密码成功", toastAfter(() -> click(screen, R.id.tvSure)));
        assertTrue(screen.isFinishing());
        // After the change the old pay password fails and the new one passes.
        assertEquals(false, call("user.paypassword", "token", token, "password", DEMO_PAY_PASSWORD).get("status"));
        assertEquals(true, call("user.paypassword", "token", token, "password", "654321").get("status"));
    }

    @Test
    public void changedLoginPasswordLogsIn() {
        login();
        AccountAndSaftActivity account = start(AccountAndSaftActivity.class);
        click(account, R.id.tvLoginPassword);
        SetLoginPasswordActivity screen = start(SetLoginPasswordActivity.class, started(account));
        type(screen, R.id.etPwd, DEMO_PASSWORD);
        type(screen, R.id.etnewpwd, "abc999");
        type(screen, R.id.etrepwd, "abc998");
        // Mismatched new passwords are refused before any request.
        assertEquals("两次输入的新密码不一致", toastAfter(() -> click(screen, R.id.tvSure)));
        type(screen, R.id.etrepwd, "abc999");
        assertEquals("修改密码成功", toastAfter(() -> click(screen, R.id.tvSure)));

        // A fresh login screen proves the change: the old password is refused and the new one
        // reaches HomeActivity.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.accET, DEMO_ACCOUNT);
        type(login, R.id.pwET, DEMO_PASSWORD);
        assertEquals("账号或密码错误", toastAfter(() -> click(login, R.id.loginBtn)));
        type(login, R.id.pwET, "abc999");
        click(login, R.id.loginBtn);
        // awaitStarted waits because the login request answers later.
        assertEquals(HomeActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void profileIsCompletedWithTheSmsCodeAndEarnsTheTask() throws Exception {
        login();
        // The sign extra marks the screen as opened from the sign-in tasks.
        ComplatePersonInfoActivity screen = start(ComplatePersonInfoActivity.class, new Intent().putExtra("sign", true));
        type(screen, R.id.etName, "王小明");
        type(screen, R.id.etPhone, "13911112222");
        click(screen, R.id.tvGettCode);
        // The code request counts as done once a code is stored and the loading dialog has closed.
        awaitReply(() -> !table("sms_code").isEmpty());
        // The photo opens the gallery picker for any image type; the pick is then handed in
        // through onSelectImageSuccessSingle.
        click(screen, R.id.ivCode);
        Intent gallery = started(screen);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        screen.onSelectImageSuccessSingle(image());
        // The upload counts as done once the store holds an image.
        awaitReply(() -> !table("image").isEmpty());
        click(screen, R.id.llSex);
        confirmDialog();
        // x and y differ, yet the saved password stays the demo one, as asserted below.
        type(screen, R.id.etLoginPassword, "x");
        type(screen, R.id.etpass2, "y");
        // Any code other than the stored one is refused.
        type(screen, R.id.etCode, "000000x");
        assertEquals("验证码错误", toastAfter(() -> click(screen, R.id.tvSave)));
        // The real code is read back from the sms_code table.
        type(screen, R.id.etCode, (String) table("sms_code").get(0).get("code"));
        click(screen, R.id.tvSave);
        idleUntil(screen::isFinishing);
        assertEquals("王小明", demoUser().get("name"));
        assertEquals("13911112222", demoUser().get("mobile1"));
        assertEquals(DEMO_PASSWORD, demoUser().get("password"));
        assertEquals(true, demoUser().get("fill_status"));
        assertEquals("王小明", USSPUtil.getString("name"));
        // Completing the profile pays the task's reward: the demo user's 10 yuanbao plus 1 makes
        // 11.
        assertEquals(11, demoUser().get("yuanbao"));
    }

    @Test
    public void signInOnceADayAddsItsYuanbao() {
        login();
        SignActivity sign = start(SignActivity.class);
        // 10 is the demo user's balance before signing; the text fills once the screen's request
        // answers.
        idleUntil(() -> text(sign, R.id.tvYuanbao).equals("您的可用元宝：10"));
        assertEquals("签到", text(sign, R.id.tvSign));
        assertEquals("签到成功，奖励元宝1个", toastAfter(() -> click(sign, R.id.tvSign)));
        idleUntil(() -> text(sign, R.id.tvSign).equals("今日已签"));
        assertEquals("您的可用元宝：11", text(sign, R.id.tvYuanbao));
        // A second sign-in on the same day is refused by the server.
        assertEquals("今日已签到", call("newly.getsignin", "uid", "1").get("msg"));
        assertEquals(11, demoUser().get("yuanbao"));

        YuanBaoDetailActivity log = start(YuanBaoDetailActivity.class);
        // The yuanbao log shows the sign-in reward as its first row.
        assertEquals("增加元宝", firstRow(log, R.id.rvYuanBao, R.id.tvTitle));
        assertEquals("+1", firstRow(log, R.id.rvYuanBao, R.id.tvNum));
    }

    @Test
    public void signInRunGoesOnFromYesterdayAndStartsAgainAfterAGap() {
        login();
        // A sign-in yesterday with a run of 3 makes today the fourth day.
        demoUser().put("sign_date", java.time.LocalDate.now().minusDays(1).toString());
        demoUser().put("sign_days", 3);
        SignActivity sign = start(SignActivity.class);
        idleUntil(() -> text(sign, R.id.tvYuanbao).equals("您的可用元宝：10"));
        // The fourth day's slot shows the reward before signing and a tick after.
        assertEquals("+1", text(sign, R.id.sign_4_coin));
        click(sign, R.id.tvSign);
        idleUntil(() -> text(sign, R.id.sign_4_coin).equals("√"));
        assertEquals(4, demoUser().get("sign_days"));

        // A last sign-in two days back breaks the run, so today counts as day 1.
        demoUser().put("sign_date", java.time.LocalDate.now().minusDays(2).toString());
        SignActivity later = start(SignActivity.class);
        // 11 carries over from the sign-in above.
        idleUntil(() -> text(later, R.id.tvYuanbao).equals("您的可用元宝：11"));
        click(later, R.id.tvSign);
        idleUntil(() -> text(later, R.id.sign_1_coin).equals("√"));
        assertEquals(1, demoUser().get("sign_days"));
    }

    @Test
    public void signTasksOpenTheirScreens() {
        login();
        SignActivity sign = start(SignActivity.class);
        idleUntil(() -> text(sign, R.id.tvYuanbao).equals("您的可用元宝：10"));
        // taps and opens are read in pairs by index.
        int[] taps = {R.id.ivGo, R.id.tvfljcComplete, R.id.tvComplateInfo, R.id.tvShareComplete, R.id.tvAddFriends};
        Class<?>[] opens = {VolunteersActivity.class, Tutorial_ListActivity.class, ComplatePersonInfoActivity.class,
                MyQrCodeListActivity.class, AddCustomerServiceActivity.class};
        for (int i = 0; i < taps.length; i++) {
            click(sign, taps[i]);
            Intent opened = started(sign);
            assertEquals(opens[i].getName(), opened.getComponent().getClassName());
            // Only the profile task passes sign=true.
            assertEquals(taps[i] == R.id.tvComplateInfo, opened.getBooleanExtra("sign", false));
        }
    }

    @Test
    public void addingCustomerServiceMarksTheTaskOnce() {
        login();
        start(AddCustomerServiceActivity.class);
        // Opening the screen marks the task done in the store.
        idleUntil(() -> Boolean.TRUE.equals(demoUser().get("adduser_status")));
        // Opening it again must not pay twice: the balance shows 11, one above the demo user's 10,
        // not 12.
        start(AddCustomerServiceActivity.class);
        SignActivity sign = start(SignActivity.class);
        idleUntil(() -> text(sign, R.id.tvYuanbao).equals("您的可用元宝：11"));
        // The task button then reads 查 看 instead of offering the task.
        assertEquals("查 看", text(sign, R.id.tvAddFriends));
    }

    @Test
    public void personalCentreRowsOpenTheirScreens() {
        login();
        // Level 6 is set in the store before the home screen loads the profile.
        demoUser().put("fxlevelnum", 6);
        HomeActivity home = start(HomeActivity.class);
        // The grandparent of the 商城首页 label is the tab bar; child 3 is the personal tab.
        ViewGroup tabs = (ViewGroup) findText(home.getNavigationBar(), "商城首页").getParent().getParent();
        tap(tabs.getChildAt(3));
        // Lets the tab switch run so the personal fragment exists before it is looked up.
        frame();
        View personal = fragment(home, PersonalFragment.class).getView();
        // The profile reply has been cached once the level 6 set above shows up in USSPUtil.
        idleUntil(() -> USSPUtil.getInt("fxlevelnum") == 6);
        // the cached profile leaves out both password fields of the reply
        assertEquals("", USSPUtil.getString("password") + USSPUtil.getString("password2"));
        // Each row pairs a view id with the activity it must start; the three order-state rows all
        // open OrderReceivedActivity.
        Object[][] rows = {
                {R.id.ivGoVolunteers, VolunteersActivity.class}, {R.id.tvTiXian, WithdrawActivity.class},
                {R.id.rlOrder, MyOrderActivity.class}, {R.id.llDaifukuan, OrderReceivedActivity.class},
                {R.id.llDaifahuo, OrderReceivedActivity.class}, {R.id.llDaishouhuo, OrderReceivedActivity.class},
                {R.id.llTuihuanhuo, OrdersRefundsActivity.class}, {R.id.llQianDao, SignActivity.class},
                {R.id.llShangzhihui, Tutorial_ListActivity.class}, {R.id.llCode, MyQrCodeListActivity.class},
                {R.id.llProfit, InCommDetailActivity.class}, {R.id.llTeam, MyTeamListActivity.class},
                {R.id.ll_smrz, RealNameAuthenticationNewActivity.class}, {R.id.ll_wszl, ComplatePersonInfoActivity.class},
                {R.id.ll_wdgy, MyConventionActivity.class}, {R.id.ll_zssq, VolunteerApplyActivity.class},
                {R.id.ll_jzsq, RescueApplyActivity.class}, {R.id.ll_fhzjc, DividendFoundPoolActivity.class},
                {R.id.ll_fwzsq, ServiceStationApplyActivity.class}, {R.id.tvAddress, AddressManagerActivity.class},
                {R.id.tvAccountSafe, AccountAndSaftActivity.class}, {R.id.tvCollect, MyCollectActivity.class},
                {R.id.tvFeecback, FeedbackActivity.class}};
        for (Object[] row : rows) {
            tap(personal.findViewById((int) row[0]));
            // started(home) reads the Intent each tap fired.
            assertEquals(((Class<?>) row[1]).getName(), started(home).getComponent().getClassName());
        }
        // ll_lqjz answers with the toast 敬请期待.
        assertEquals("敬请期待", toastAfter(() -> tap(personal.findViewById(R.id.ll_lqjz))));
    }

    @Test
    public void welfareAndTradingBannersOpenTheVolunteerScreen() {
        login();
        FuLiAactivityActivity fuli = start(FuLiAactivityActivity.class);
        click(fuli, R.id.becomevolunteers);
        assertEquals(VolunteersActivity.class.getName(), started(fuli).getComponent().getClassName());
        TradingMarketActivity market = start(TradingMarketActivity.class);
        // Waits until the market data has loaded before clicking.
        idleUntil(() -> !text(market, R.id.tvKaiPan).isEmpty());
        click(market, R.id.ivGoVolunteers);
        assertEquals(VolunteersActivity.class.getName(), started(market).getComponent().getClassName());
    }

    @Test
    public void incomeShowsTransfersWithTheOtherUser() {
        login();
        register("alice", "13800001111");
        // alice is given 50 of fxmoney so that she can send 12.5 to the demo account.
        server.store().where("user", "username", "alice").get(0).put("fxmoney", 50);
        call("user.sendmoney", "token", server.store().where("user", "username", "alice").get(0).get("token"),
                "mobile", DEMO_ACCOUNT, "money", "12.5");
        InCommDetailActivity income = start(InCommDetailActivity.class);
        // The transfer shows as income with two decimals, 12.5 giving +12.50.
        assertEquals("+12.50", firstRow(income, R.id.rvIncomDetail, R.id.tvMoney));
        assertEquals("对方用户：alice", firstRow(income, R.id.rvIncomDetail, R.id.tvName));
        assertEquals("转账收入", firstRow(income, R.id.rvIncomDetail, R.id.tvStatus));
    }

    @Test
    public void teamListsTheUsersOfTheInviteCode() {
        login();
        // alice, registered after the login, is the first team member listed.
        register("alice", "13800001111");
        MyTeamListActivity team = start(MyTeamListActivity.class);
        assertEquals("alice(13800001111)", firstRow(team, R.id.rvTeam, R.id.tvName));
    }

    @Test
    public void partnerApplicationNeedsTypeSexAndAddressThenIsListed() {
        login();
        ApplyPartnerActivity apply = start(ApplyPartnerActivity.class);
        // Each submit reports the first missing field: type, then sex, then office address.
        assertEquals("请选择合伙人类型", toastAfter(() -> click(apply, R.id.tvSubmit)));
        click(apply, R.id.tvPartnerType);
        confirmDialog();
        assertEquals("县级合伙人", text(apply, R.id.tvPartner));
        assertEquals("请选择性别", toastAfter(() -> click(apply, R.id.tvSubmit)));
        click(apply, R.id.rlSex);
        confirmDialog();
        assertEquals("请输入办公地址", toastAfter(() -> click(apply, R.id.tvSubmit)));
        type(apply, R.id.tvAddress1, "广州市天河区体育西路1号");
        assertEquals("申请合伙人成功", toastAfter(() -> click(apply, R.id.tvSubmit)));
        // A second application while the first awaits review is refused.
        assertEquals("您已有待审核的申请", call("newly.applypartner", "uid", "1", "hx_id", "1", "sex", "1", "bgaddress", "x").get("msg"));

        PartnerListActivity list = start(PartnerListActivity.class);
        assertEquals("县级合伙人", firstRow(list, R.id.rvPartner, R.id.tvJibie));
        assertEquals("当前状态：待审核", firstRow(list, R.id.rvPartner, R.id.tvStatus));
    }

    @Test
    public void dividendPoolShowsThePoolsOfTheUsersStanding() {
        login();
        demoUser().put("fxlevelnum", 6);
        // Level 6 and 10 shares decide which pools and sections the screen shows.
        demoUser().put("shares", 10);
        DividendFoundPoolActivity pool = start(DividendFoundPoolActivity.class);
        idleUntil(() -> text(pool, R.id.tvLianChuang).equals("联创分红资金池"));
        assertEquals("23000.00", text(pool, R.id.tvLianChuangMoneys));
        assertEquals("99000.00", text(pool, R.id.tvGuQuanMoney));
        // The service station and area sections stay hidden for this standing.
        assertEquals(android.view.View.GONE, pool.findViewById(R.id.rlFuwu).getVisibility());
        assertEquals(android.view.View.GONE, pool.findViewById(R.id.cvArea).getVisibility());
    }

    @Test
    public void feedbackNeedsAPhoneAndSendsItsPictures() throws Exception {
        login();
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent().putExtra("IMG", "").putExtra("type", "1"));
        type(feedback, R.id.etContent, "页面打不开");
        click(feedback, R.id.tvOthers);
        // With content and category set, the phone is the missing field.
        assertEquals("请输入手机号", toastAfter(() -> click(feedback, R.id.tvSubmit)));
        click(feedback, R.id.tvTupian);
        feedback.onSelectImageSuccessSingle(image());
        // One picture plus the add tile makes two entries.
        idleUntil(() -> rows(list(feedback, R.id.rvFeedbackPic)).size() == 2);
        // Three more pictures make four, and no add tile is left.
        for (int i = 0; i < 3; i++) {
            feedback.onSelectImageSuccessSingle(image());
        }
        idleUntil(() -> rows(list(feedback, R.id.rvFeedbackPic)).stream().noneMatch(p -> ((RelationPicEntity) p).isAdd()));
        type(feedback, R.id.etPhone, "13800000000");
        assertEquals("提交成功，感谢您的反馈", toastAfter(() -> click(feedback, R.id.tvSubmit)));
        assertTrue(feedback.isFinishing());
        Map<String, Object> saved = table("feedback").get(0);
        assertEquals("页面打不开", saved.get("Content"));
        // This category with pictures saves both Leixing and sjtype as "4"; the voice test below
        // saves sjtype "3".
        assertEquals("4", saved.get("sjtype"));
        assertEquals("4", saved.get("Leixing"));
        // Each of the four pictures is uploaded, and their URLs are saved joined by commas.
        assertTrue(((String) saved.get("Url")).startsWith("http://m.mall.example/upload/"));
        assertEquals(4, ((String) saved.get("Url")).split(",").length);
    }

    @Test
    public void feedbackVoiceIsRecordedPlayedAndDeleted() throws Exception {
        login();
        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the player the screen creates so its state can be checked after playback.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // Every source reports a 1000 ms clip, so preparing it succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent().putExtra("IMG", "").putExtra("type", "1"));
        click(feedback, R.id.tvYinpin);
        click(feedback, R.id.ivYuyin);
        Dialog recorder = ShadowDialog.getLatestDialog();
        assertTrue(recorder.isShowing());
        long from = System.currentTimeMillis();
        // The first tap starts recording, the second stops it.
        tap(recorder.findViewById(R.id.audioRecord));
        // the recorder names its file audio_<start time>.m4a; no microphone here, so the test writes it
        for (long t = from; t <= System.currentTimeMillis(); t++) {
            // Writing one file for every millisecond between the two clock readings covers
            // whatever start time the recorder chose.
            Files.write(new File(feedback.getExternalFilesDir("audio"), "audio_" + t + ".m4a").toPath(), new byte[]{1});
        }
        tap(recorder.findViewById(R.id.audioRecord));
        // The voice row shows once the recording is saved and the loading dialog has closed.
        awaitReply(() -> feedback.findViewById(R.id.rlYuyin).isShown());
        click(feedback, R.id.ivVoice);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        // Deleting the voice brings back the record button and hides the voice row.
        click(feedback, R.id.ivDelet);
        assertTrue(feedback.findViewById(R.id.ivYuyin).isShown());
        assertFalse(feedback.findViewById(R.id.rlYuyin).isShown());
        type(feedback, R.id.etPhone, "13800000000");
        assertEquals("提交成功，感谢您的反馈", toastAfter(() -> click(feedback, R.id.tvSubmit)));
        // The deleted voice leaves Url empty, and voice feedback is saved with sjtype "3".
        assertEquals("3", table("feedback").get(0).get("sjtype"));
        assertEquals("", table("feedback").get(0).get("Url"));
    }

    @Test
    public void favouritedGoodsIsListed() {
        String token = login();
        // Goods 2 is favourited through the API.
        call("user.goodscollection", "token", token, "goods_id", "2");
        MyCollectActivity list = start(MyCollectActivity.class);
        assertEquals("烟台红富士苹果 10斤", firstRow(list, R.id.rvCollect, R.id.tvName));
        assertEquals("价格：¥49.00", firstRow(list, R.id.rvCollect, R.id.tvPrice));
    }

    @Test
    public void conventionShowsThePublicPage() {
        // Opened without logging in; the page loads into the screen's WebView.
        MyConventionActivity convention = start(MyConventionActivity.class);
        assertEquals("我的公约", text(convention, R.id.toolbar_title));
        WebView page = convention.findViewById(R.id.wvGongyue);
        assertEquals("http://m.portal.example/static/templete/gongyue/gongyue.html", shadowOf(page).getLastLoadedUrl());
    }
}
