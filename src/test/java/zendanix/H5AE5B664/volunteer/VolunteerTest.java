/*
 * Drives the volunteer, real-name, certificate, rescue and service-station screens end to end
 * against the server and store inherited from HomeShopTest, checking both screen texts and stored
 * rows. Each test first logs in through login(level), which writes the level into local prefs and
 * into the server's user map so that the screens and the replies agree. The helpers are built on
 * one another. confirmDialog presses the sure button of a showing CustomDialog and is what
 * pickRegion uses for each wheel. pickImage feeds a picked file straight into a screen and waits
 * for its upload. payWithBalance takes a pay intent through OrderPayActivity and returns the
 * stored order.
 */
package zendanix.H5AE5B664.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.PayType_Entity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.Pay_ResultActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.SignatureActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameAuthenticationActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameAuthenticationNewActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameYesAuthActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersBuyActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersBuyNewActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyConventionActivity;
import zendanix.H5AE5B664.mvp.HomeShopTest;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;
import zendanix.H5AE5B664.mvp.ui.fragment.PersonalFragment;
import zendanix.H5AE5B664.rescue.mvp.ui.activity.RescueApplyActivity;
import zendanix.H5AE5B664.rescue.mvp.ui.activity.RescueApplyListActivity;
import zendanix.H5AE5B664.rescue.mvp.ui.activity.RescueApplySuccessActivity;
import zendanix.H5AE5B664.servicestation.mvp.ui.activity.ServiceApplyListActivity;
import zendanix.H5AE5B664.servicestation.mvp.ui.activity.ServiceLocationActivity;
import zendanix.H5AE5B664.servicestation.mvp.ui.activity.ServiceStationApplyActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.SeeElectronicsCertificateActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerApplyActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerApplyElectronicsActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerApplyPaperActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerApplyPaperBatchActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerPaperListActivity;

/** J45–J54: becoming a volunteer, real name, certificates, rescue, service station. */
public class VolunteerTest extends HomeShopTest {

    /** Logs the demo user in with his id and a balance to pay with; `level` as user.info gives it. */
    private void login(int level) {
        // The level and the balance are put in the server-side user map too, since later profile
        // replies come from it; 5000 covers every payment here, the largest being 1000.00.
        loginDemo();
        USSPUtil.putString("userID", "1");
        USSPUtil.putInt("fxlevelnum", level);
        demoUser().put("fxlevelnum", level);
        demoUser().put("fxmoney", 5000);
    }

    private static void confirmDialog() {
        // The wait holds until the newest dialog is a showing CustomDialog, so a loading dialog or
        // one already closed is never clicked.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
    }

    /** The personal centre tab (tapped in the bottom bar), once its profile reload has stored what `loaded` waits for. */
    private View personalCentre(java.util.function.BooleanSupplier loaded) {
        // The bottom-bar entry with that text sits two levels below the row of tabs, and child 3
        // of that row is the fourth tab, which opens PersonalFragment.
        HomeActivity home = start(HomeActivity.class);
        ((ViewGroup) findText(home.getNavigationBar(), "商城首页").getParent().getParent()).getChildAt(3).performClick();
        frame();
        View view = fragment(home, PersonalFragment.class).getView();
        // The loaded condition checks a value that only the profile reload stores, so rows tapped
        // after this see the fresh profile.
        idleUntil(loaded);
        return view;
    }

    /** Picks province, city and county, each the first of its wheel. */
    private static void pickRegion(Activity screen, int sheng, int shi, int xian) {
        // Each tap opens a wheel dialog, and confirmDialog takes its preselected first entry, in
        // province, city and county order.
        for (int id : new int[]{sheng, shi, xian}) {
            click(screen, id);
            confirmDialog();
        }
    }

    /** Closes the goods detail (a web page in a dialog) that 商品详情 opens. */
    private static void closeGoodsDetail() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webview));
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
    }

    /** Closes the photo menu (camera / album) that a picture tap opens. */
    private static void cancelPhotoMenu() {
        // tvAlbum marks the dialog as the photo menu. Cancelling it picks nothing, so the tests
        // follow with pickImage.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancle).performClick();
    }

    /** Hands the screen a picked image, as the image picker does, and waits for its upload. */
    private void pickImage(PASelectImageActivity<?> screen, String table, int uploads) throws Exception {
        // A four-byte file is written, because the screen needs only a path to upload.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        PASImage image = new PASImage();
        image.setCompressPath(file.getPath());
        // This is the callback the picker calls, so the picker screen itself is never run.
        screen.onSelectImageSuccessSingle(image);
        // uploads is the running count in the image table (1, then 2 on the second call). A null
        // table waits only for the progress dialog to close.
        idleUntil(() -> (table == null || table("image").size() == uploads) && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Pays the order the intent hands to the pay screen with the balance; returns the paid order. */
    private Map<String, Object> payWithBalance(Intent payIntent) {
        assertEquals(OrderPayActivity.class.getName(), payIntent.getComponent().getClassName());
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        // The rows come from the server, so awaitRows waits until the pay types are listed.
        RecyclerView types = awaitRows(list(pay, R.id.payType_RV));
        List<PayType_Entity> rows = rows(types);
        int balance = 0;
        // The loop finds the row whose code is balancepay; with no such row, rows.get throws and
        // the test fails.
        while (!rows.get(balance).getCode().equals("balancepay")) {
            balance++;
        }
        clickRow(types, balance);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passWordEdit)).setText(DEMO_PAY_PASSWORD);
        assertEquals(Pay_ResultActivity.class.getName(), awaitStarted(pay).getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) payIntent.getSerializableExtra("map");
        // The order is found by the order_id the pay intent carried, and pay_status 2 is what a
        // balance payment leaves there.
        Map<String, Object> order = server.store().where("order", "order_id", map.get("order_id")).get(0);
        assertEquals(2, order.get("pay_status"));
        return order;
    }

    /** The screen of the given class the activity started (passing over the image picker it opened). */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent;
        do {
            // Started intents are consumed one at a time until one names the wanted class, so any
            // picker intents queued before it are dropped.
            intent = started(from);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static String firstRow(Activity activity, int list, int id) {
        RecyclerView rv = awaitRows(list(activity, list));
        // The text comes from the view holder at position 0, which exists once awaitRows has seen
        // rows.
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingTheVolunteerPackRaisesTheLevel() {
        // Level 1 here is the starting point, and the test expects the purchase to raise it to 3.
        login(1);
        // The saved default address is what the buy form loads, and it shows it as the consignee
        // line below.
        call("user.vuesaveusership", "token", USSPUtil.getString("token"), "name", "张三", "mobile", "13800000000",
                "area_id", "110101", "address", "东城区1号", "is_def", 1);
        VolunteersActivity volunteers = start(VolunteersActivity.class);
        RecyclerView goods = awaitRows(list(volunteers, R.id.rvGoods));
        // Row index 1, the second goods row, is the one bought here.
        clickInRow(goods, 1, R.id.tvBuy);
        VolunteersBuyNewActivity buy = start(VolunteersBuyNewActivity.class, started(volunteers));
        idleUntil(() -> text(buy, R.id.tvAddressName).equals("收货人：张三"));
        click(buy, R.id.tvDetail);
        closeGoodsDetail();
        // Submitting before a size is picked only toasts. The first confirmDialog below takes the
        // size, and the second confirms the order.
        assertEquals("请选择尺码", toastAfter(() -> click(buy, R.id.tvSubmit)));
        click(buy, R.id.llChiMa);
        confirmDialog();
        click(buy, R.id.tvSubmit);
        confirmDialog();
        Intent payIntent = awaitStarted(buy);
        // Order type "4" is what this purchase sends to the pay screen; the memo keeps the size
        // taken from the wheel's first entry.
        assertEquals("4", ((Map<?, ?>) payIntent.getSerializableExtra("map")).get("order_type"));
        assertEquals("小号", payWithBalance(payIntent).get("memo"));
        assertEquals(3, demoUser().get("fxlevelnum"));

        // The wait lasts until the reloaded profile stores level 3 locally; with that level, the
        // ll_wdgy row opens MyConventionActivity instead of toasting.
        View personal = personalCentre(() -> USSPUtil.getInt("fxlevelnum") == 3);
        tap(personal.findViewById(R.id.ll_wdgy));
        assertEquals(MyConventionActivity.class.getName(), started((Activity) personal.getContext()).getComponent().getClassName());
    }

    @Test
    public void volunteerRowsOfThePersonalCentreStayClosedBelowLevelThree() {
        login(1);
        // Waiting for the stored username proves the profile reload finished before the rows are
        // tapped.
        View personal = personalCentre(() -> "demo".equals(USSPUtil.getString("username")));
        for (int row : new int[]{R.id.ll_smrz, R.id.ll_wdgy, R.id.ll_zssq, R.id.ll_jzsq}) {
            assertEquals("您还不是志愿者", toastAfter(() -> tap(personal.findViewById(row))));
        }
        assertEquals("等级不够", toastAfter(() -> tap(personal.findViewById(R.id.ll_fwzsq))));
        assertEquals("等级不满足查看资金池", toastAfter(() -> tap(personal.findViewById(R.id.ll_fhzjc))));
        // None of the six taps may start a screen, since each only toasts.
        assertEquals(null, shadowOf((Activity) personal.getContext()).getNextStartedActivity());
    }

    @Test
    public void realNameNeedsTheSignatureThenIsSaved() throws Exception {
        login(3);
        RealNameAuthenticationNewActivity form = start(RealNameAuthenticationNewActivity.class);
        type(form, R.id.etName, "王小明");
        // The toasts show the form's check order: sex first, then signature, then the ID front
        // photo.
        assertEquals("请选择性别", toastAfter(() -> click(form, R.id.tvSubmit)));
        click(form, R.id.llSex);
        confirmDialog();
        assertEquals("请先签名", toastAfter(() -> click(form, R.id.tvSubmit)));

        click(form, R.id.llChoice);
        SignatureActivity sign = start(SignatureActivity.class, started(form));
        assertEquals("请先签名", toastAfter(() -> click(sign, R.id.tvSure)));
        // The pad is the first child of flSign. The DOWN, MOVE and UP events draw one stroke from
        // (10,10) to (60,40), without which tvSure only toasts.
        View pad = ((ViewGroup) sign.findViewById(R.id.flSign)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 60, 40, 0));
        click(sign, R.id.tvSure);
        // Result code 101 with a base64 extra is how the signature screen answers; the stored
        // autograph is later compared with that extra.
        assertEquals(101, shadowOf(sign).getResultCode());
        assertTrue(sign.isFinishing());

        type(form, R.id.etIdNum, "110101199001011234");
        assertEquals("请上传身份证正面", toastAfter(() -> click(form, R.id.tvSubmit)));
        click(form, R.id.ivIDZheng);
        // Each side uploads one image, so the image table grows to 1 and then to 2.
        pickImage(form, "image", 1);
        click(form, R.id.ivIDFan);
        pickImage(form, "image", 2);
        assertEquals("提交成功", toastAfter(() -> click(form, R.id.tvSubmit)));
        // The server stores is_realname as the string "1" and sex as the number 1.
        assertEquals("1", demoUser().get("is_realname"));
        assertEquals(1, demoUser().get("sex"));
        assertEquals("王小明", demoUser().get("name"));
        assertEquals(shadowOf(sign).getResultIntent().getStringExtra("base64"), demoUser().get("autograph"));

        // After the profile stores is_realname, the ll_smrz row opens the verified page instead of
        // toasting.
        View personal = personalCentre(() -> "1".equals(USSPUtil.getString("is_realname")));
        tap(personal.findViewById(R.id.ll_smrz));
        Intent verified = started((Activity) personal.getContext());
        assertEquals("姓名：王小明", text(start(RealNameYesAuthActivity.class, verified), R.id.tvName));
    }

    @Test
    public void electronicCertificateIsAppliedForThenShown() throws Exception {
        login(3);
        // The name is put in prefs, as the profile would store it, before the form or the
        // certificate reads it.
        USSPUtil.putString("name", "王小明");
        VolunteerApplyActivity hub = start(VolunteerApplyActivity.class);
        click(hub, R.id.rlElectronicsApply);
        VolunteerApplyElectronicsActivity apply = start(VolunteerApplyElectronicsActivity.class, started(hub));
        assertEquals("请选择性别", toastAfter(() -> click(apply, R.id.tvSubmit)));
        click(apply, R.id.rlSex);
        confirmDialog();
        assertEquals("请输入通讯地址", toastAfter(() -> click(apply, R.id.tvSubmit)));
        type(apply, R.id.etCommAddress, "北京市东城区1号");
        assertEquals("请上传个人照片", toastAfter(() -> click(apply, R.id.tvSubmit)));
        click(apply, R.id.ivPic);
        cancelPhotoMenu();
        // This screen's upload is not counted in the image table, so null waits only for the
        // progress dialog.
        pickImage(apply, null, 0);
        assertEquals("提交成功", toastAfter(() -> click(apply, R.id.tvSubmit)));
        assertEquals("1", demoUser().get("is_dz_card"));
        // A successful apply opens the certificate itself, and the hub's see entry opens the same
        // screen.
        assertEquals(SeeElectronicsCertificateActivity.class.getName(), started(apply).getComponent().getClassName());
        click(hub, R.id.llSeeElectronics);
        Intent see = started(hub);
        assertEquals(SeeElectronicsCertificateActivity.class.getName(), see.getComponent().getClassName());

        SeeElectronicsCertificateActivity card = start(SeeElectronicsCertificateActivity.class, see);
        idleUntil(() -> text(card, R.id.tvName).equals("姓名：王小明"));
        // The registration number comes from the server's reply for this user.
        assertEquals("注册号：ZYZ00000001", text(card, R.id.tvZhuce));
    }

    @Test
    public void paperCertificateNeedsAnAddressThenGoesToPayment() throws Exception {
        login(3);
        VolunteerApplyActivity hub = start(VolunteerApplyActivity.class);
        click(hub, R.id.rlPaperApply);
        VolunteerApplyPaperActivity form = start(VolunteerApplyPaperActivity.class, started(hub));
        type(form, R.id.etName, "王小明");
        click(form, R.id.ivPeoplePic);
        pickImage(form, "image", 1);
        click(form, R.id.ivElectronicPic);
        pickImage(form, "image", 2);
        type(form, R.id.etHuoPersosn, "王小明");
        // The address is checked before the region is picked; a phone number and street are then
        // typed too.
        assertEquals("请选择地址", toastAfter(() -> click(form, R.id.tvSubmit)));
        pickRegion(form, R.id.tvSheng, R.id.tvShi, R.id.tvXian);
        type(form, R.id.etPhone, "13800000000");
        type(form, R.id.etAddress, "东城区1号");
        click(form, R.id.tvSubmit);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        // The confirm dialog shows the fee, ¥30.00, before any pay screen starts.
        assertEquals("¥30.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAmount)).getText().toString());
        confirmDialog();
        // The image taps above left picker intents queued, so the two-argument started skips to
        // the pay screen.
        Intent pay = started(form, OrderPayActivity.class);
        assertEquals("7", ((Map<?, ?>) pay.getSerializableExtra("map")).get("order_type"));
        // Index 1 is the row added here, after the one already in the table; ship_id 110101 is the
        // county code the three first wheel entries yield.
        Map<String, Object> card = table("paper_card").get(1);
        assertEquals(110101, card.get("ship_id"));
        assertEquals("王小明 13800000000 东城区1号", card.get("shipusername") + " " + card.get("mobile") + " " + card.get("address"));
        // is_pay stays 0 because only the pay screen is reached, not the payment.
        assertEquals(0, card.get("is_pay"));
    }

    @Test
    public void batchCertificatesArePaidAndListed() {
        login(3);
        VolunteerApplyActivity hub = start(VolunteerApplyActivity.class);
        click(hub, R.id.rlBatchApply);
        VolunteerApplyPaperBatchActivity form = start(VolunteerApplyPaperBatchActivity.class, started(hub));
        assertEquals("请输入订购人姓名", toastAfter(() -> click(form, R.id.tvSubmit)));
        type(form, R.id.etName, "王小明");
        assertEquals("请选择地址", toastAfter(() -> click(form, R.id.tvSubmit)));
        // The form starts with one entry, and two taps make three; the list then shows 3
        // certificates and 75.00 paid.
        click(form, R.id.tvAdd);
        click(form, R.id.tvAdd);
        pickRegion(form, R.id.tvSheng, R.id.tvShi, R.id.tvXian);
        click(form, R.id.tvSubmit);
        confirmDialog();
        payWithBalance(started(form));

        VolunteerPaperListActivity list = start(VolunteerPaperListActivity.class);
        assertEquals("批量申请", firstRow(list, R.id.rvPaper, R.id.tvName));
        assertEquals("证书数量：3", firstRow(list, R.id.rvPaper, R.id.tvNum));
        assertEquals("已付费用：75.00元", firstRow(list, R.id.rvPaper, R.id.tvMoney));
    }

    @Test
    public void shippedCertificateIsConfirmedReceived() {
        login(3);
        VolunteerPaperListActivity list = start(VolunteerPaperListActivity.class);
        // Row 0 of paper_card is already shipped, so its confirm button is offered.
        assertEquals("当前状态：已发货", firstRow(list, R.id.rvPaper, R.id.tvStatus));
        clickInRow(list(list, R.id.rvPaper), 0, R.id.tvSure);
        // Confirming stores deliverstatus 2, and the list only shows the received state after
        // reloading.
        idleUntil(() -> Integer.valueOf(2).equals(table("paper_card").get(0).get("deliverstatus")));
        idleUntil(() -> firstRow(list, R.id.rvPaper, R.id.tvStatus).equals("当前状态：已收货"));
        // A second receipt call for the same card returns status false.
        assertEquals(false, call("card.receiptok", "id", "1", "no", "SF1234567890").get("status"));
    }

    @Test
    public void rescueNeedsAFullDescriptionAndTwoPictures() throws Exception {
        login(3);
        RescueApplyActivity form = start(RescueApplyActivity.class);
        assertEquals("请选择性别", toastAfter(() -> click(form, R.id.tvSubmit)));
        click(form, R.id.rlChoiceSex);
        confirmDialog();
        type(form, R.id.etContent, "生病住院");
        // The short description is 4 characters and the rule needs at least 20; the longer text
        // passes and leads to the two-picture check.
        assertEquals("病情描述不可少于20个字", toastAfter(() -> click(form, R.id.tvSubmit)));
        type(form, R.id.etContent, "突发疾病住院治疗已经三个月，家庭经济十分困难，恳请救助。");
        assertEquals("请至少提供两张病例图片", toastAfter(() -> click(form, R.id.tvSubmit)));
        // Two uploads bring the image table to 1 and then 2; the saved rescue row keeps both in
        // illness_img.
        pickImage(form, "image", 1);
        pickImage(form, "image", 2);
        click(form, R.id.tvSubmit);
        assertEquals(RescueApplySuccessActivity.class.getName(), awaitStarted(form).getComponent().getClassName());
        // Index 1 is the new row; its sex is the wheel's first entry, stored as text.
        Map<String, Object> saved = table("rescue").get(1);
        assertEquals(1, saved.get("status"));
        assertEquals("男", saved.get("sex"));
        assertEquals(2, ((List<?>) saved.get("illness_img")).size());
    }

    @Test
    public void rescueDepositIsPaidThroughThePayFlow() {
        login(3);
        RescueApplyListActivity list = start(RescueApplyListActivity.class);
        RecyclerView rows = awaitRows(list(list, R.id.rvRescueApply));
        // Row 0 has a deposit to pay; its intent carries order type "8" and amount "200.00".
        clickInRow(rows, 0, R.id.tvPay);
        Intent pay = awaitStarted(list);
        Map<?, ?> map = (Map<?, ?>) pay.getSerializableExtra("map");
        assertEquals("8", map.get("order_type"));
        assertEquals("200.00", map.get("order_amount"));
        payWithBalance(pay);
        // Paying moves the rescue row to status 4, and a freshly started list shows the deposit as
        // paid.
        assertEquals(4, table("rescue").get(0).get("status"));

        RescueApplyListActivity after = start(RescueApplyListActivity.class);
        assertEquals("已支付调查保证金200.00", firstRow(after, R.id.rvRescueApply, R.id.tvPaied));
        // Asking to pay again gets a message instead of an order.
        assertEquals("当前无需支付保证金", call("rescue.subpay", "token", USSPUtil.getString("token"), "id", "1").get("msg"));
    }

    @Test
    public void serviceStationNeedsThreePhotosThenIsPaidAndListed() throws Exception {
        login(3);
        ServiceStationApplyActivity form = start(ServiceStationApplyActivity.class);
        pickRegion(form, R.id.rlSheng, R.id.rlShi, R.id.rlXian);
        click(form, R.id.tvChoiceLocation);
        // The location screen receives the city picked through the region wheels.
        Intent choose = started(form);
        assertEquals("北京市", choose.getStringExtra("city"));
        ServiceLocationActivity location = start(ServiceLocationActivity.class, choose);
        RecyclerView places = awaitRows(list(location, R.id.rvLocation));
        assertEquals(1, rows(places).size());
        clickRow(places, 0);
        assertEquals(101, shadowOf(location).getResultCode());
        // The two screens were built apart, so the location result is handed to the form by hand,
        // as the system would on return.
        shadowOf(form).receiveResult(choose, 101, shadowOf(location).getResultIntent());
        assertEquals("北京市朝阳区望京街10号", text(form, R.id.tvAddress));

        // Office photos are not counted in the image table. Two photos give the toast, and the
        // third lets the form go to payment with order type "3".
        pickImage(form, null, 0);
        pickImage(form, null, 0);
        assertEquals("请至少提供3张办公室照片", toastAfter(() -> click(form, R.id.tvSubmit)));
        pickImage(form, null, 0);
        click(form, R.id.tvSubmit);
        Intent pay = awaitStarted(form);
        assertEquals("3", ((Map<?, ?>) pay.getSerializableExtra("map")).get("order_type"));
        payWithBalance(pay);

        // tvRight opens the applied list, which shows the 1000.00 paid and a pending status.
        click(form, R.id.tvRight);
        ServiceApplyListActivity applied = start(ServiceApplyListActivity.class, started(form));
        assertEquals("已支付1000.00", firstRow(applied, R.id.rvServiceApply, R.id.tvMoney));
        assertEquals("当前状态：待审核", firstRow(applied, R.id.rvServiceApply, R.id.tvStatus));
        assertFalse(table("servicestation").isEmpty());
    }

    /** J45 first purchase: a user with no address types one on the form; the order ships to it. */
    @Test
    public void firstVolunteerPurchaseShipsToTheTypedAddress() {
        // A newly registered user has no saved address, which makes the form show its
        // typed-address fields.
        register("newvol", "13900000009");
        loginAs("newvol", DEMO_PASSWORD);
        Map<String, Object> user = server.store().where("user", "username", "newvol").get(0);
        // The balance is put on the store's user map directly so that payWithBalance can succeed.
        user.put("fxmoney", 5000);
        VolunteersActivity volunteers = start(VolunteersActivity.class);
        clickInRow(awaitRows(list(volunteers, R.id.rvGoods)), 1, R.id.tvBuy);
        VolunteersBuyNewActivity buy = start(VolunteersBuyNewActivity.class, started(volunteers));
        // llChoice going GONE shows the form found no saved address for this user.
        idleUntil(() -> buy.findViewById(R.id.llChoice).getVisibility() == View.GONE);
        type(buy, R.id.etName, "李四");
        type(buy, R.id.etPhone, "13900000009");
        pickRegion(buy, R.id.llSheng, R.id.llShi, R.id.llXian);
        type(buy, R.id.etAddress, "幸福路8号");
        click(buy, R.id.llChiMa);
        confirmDialog();
        click(buy, R.id.tvSubmit);
        confirmDialog();
        Map<String, Object> order = payWithBalance(awaitStarted(buy));
        // The address typed on the form is the user's first stored address, and the paid order
        // ships to it by id; ship_address ends with the typed street.
        Map<String, Object> typed = server.store().where("address", "user_id", user.get("id")).get(0);
        assertEquals(typed.get("id"), order.get("uship_id"));
        assertEquals("李四", order.get("ship_name"));
        assertTrue(((String) order.get("ship_address")).endsWith("幸福路8号"));
    }

    /** The earlier volunteer form (VolunteersBuyActivity): its detail, sex, region, signature and ID photo controls. */
    @Test
    public void earlierVolunteerFormOpensItsPickers() {
        // Each control is opened and then closed or confirmed, so no request is sent from this
        // form.
        login(3);
        VolunteersBuyActivity form = start(VolunteersBuyActivity.class);
        click(form, R.id.tvCheckDetail);
        closeGoodsDetail();
        click(form, R.id.llSex);
        confirmDialog();
        // The sex wheel and the region wheels take their first entries, which give the sex and
        // county shown.
        assertEquals("男", text(form, R.id.tvSex));
        pickRegion(form, R.id.llSheng, R.id.llShi, R.id.llXian);
        assertEquals("东城区", text(form, R.id.tvXian));
        type(form, R.id.etName, "王小明");
        type(form, R.id.etAddress, "东城区1号");
        assertEquals("请先签名", toastAfter(() -> click(form, R.id.tvSubmit)));
        // llChoice opens the signature screen; nothing is drawn, and the test goes straight to the
        // ID photos.
        click(form, R.id.llChoice);
        assertEquals(SignatureActivity.class.getName(), started(form).getComponent().getClassName());
        for (int side : new int[]{R.id.ivIDZheng, R.id.ivIDFan}) {
            click(form, side);
            cancelPhotoMenu();
        }
    }

    /** The earlier real-name form: each ID side shows its photo once uploaded, then the form is sent. */
    @Test
    public void earlierRealNameFormShowsEachUploadedSide() throws Exception {
        login(3);
        RealNameAuthenticationActivity form = start(RealNameAuthenticationActivity.class);
        type(form, R.id.etName, "王小明");
        type(form, R.id.etPhone, "13800000000");
        type(form, R.id.etIdNum, "110101199001011234");
        assertEquals("请上传身份证正面照", toastAfter(() -> click(form, R.id.tvSubmit)));
        // Each side lists its tap target, the photo view shown after upload, and the background
        // view it hides.
        int[][] sides = {{R.id.llIDZheng, R.id.ivIDZheng, R.id.llIDZhengbac}, {R.id.llIDFan, R.id.ivIDFan, R.id.llIDFanback}};
        for (int i = 0; i < sides.length; i++) {
            click(form, sides[i][0]);
            cancelPhotoMenu();
            // The running image count is i + 1, that is 1 for the front and 2 for the back.
            pickImage(form, "image", i + 1);
            assertTrue(form.findViewById(sides[i][1]).isShown());
            assertFalse(form.findViewById(sides[i][2]).isShown());
        }
        assertEquals("实名认证成功", toastAfter(() -> click(form, R.id.tvSubmit)));
    }
}
