/*
 * Drives the farm subscription screens against a fresh server per test, and checks the rows the
 * server stores as well as what the screens show. One test walks from the farm page through the
 * application form to the payment screen. Others cover an address picked from the list surviving
 * the form's return, adding, editing and deleting an address with the region wheels, a paid order
 * becoming a certificate, confirming a shipment only once, and server-side ownership checks.
 * Helpers log in and record user id 1, insert addresses with direct server calls, and confirm the
 * region wheels in province, city, county order.
 */
package zendanix.H5AE5B664.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.Map;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.HomeShopTest;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.CertificateEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.SubOrderEntity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.AubAddresssDetailActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.PublicFarmActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubAddAddressActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubAddressListActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubOrderListActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubscriptionApplyActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubscriptionCertificateActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubscriptionDetailActivity;

/** J55–J58: the public farm, its delivery addresses, certificates and shipments. */
public class FarmTest extends HomeShopTest {

    /** Logs in as the demo user and keeps its id as the profile load does (the farm calls send it). */
    private String login() {
        String token = loginDemo();
        // Matches the user_id 1 that farmAddress and the order calls send.
        USSPUtil.putString("userID", "1");
        return token;
    }

    /** Adds a farm address for the demo user through the stand-in; returns its id. */
    private int farmAddress(String token, String name, boolean isDefault) {
        // is_def goes as the string 1 or 0. The certificate test later shows an address made here
        // as 广东省 广州市 天河区 天河路2号.
        call("farmorder.addship", "token", token, "user_id", "1", "name", name, "phone", "13900000000",
                "area_id", "440106", "address", "天河路2号", "is_def", isDefault ? "1" : "0");
        List<Map<String, Object>> rows = table("farm_address");
        // The new address is taken as the last farm_address row, so this relies on the server
        // appending rows. The id is read through Number, so any boxed numeric type works.
        return ((Number) rows.get(rows.size() - 1).get("id")).intValue();
    }

    /** Confirms the wheel dialog on its first entry, as a user taking the preselected region. */
    private static void pickFirstRegion() {
        // Waits for a showing dialog that has a confirm button. pickRegion resets ShadowDialog
        // first, so a wheel left from the level before cannot satisfy this.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSure) != null);
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tvSure).performClick();
        // Drains the main looper so the chosen region reaches the form before the next level's
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens and confirms the province, city and county wheels in that order, each on its first
     * entry. The city button refuses to work before a province is chosen (toast 请先选择省), so this
     * order is required. In the add test the result is 东城区, with area_id 110101.
     */
    private static void pickRegion(android.app.Activity screen) {
        for (int id : new int[]{R.id.tvSheng, R.id.tvShi, R.id.tvXian}) {
            ShadowDialog.reset();
            click(screen, id);
            pickFirstRegion();
        }
    }

    @Test
    public void subscribeNeedsAnAddressAndConsentThenOpensThePaymentOfTheOrder() {
        // A submit with no farm address is refused first. Once an address exists, the form is
        // started again from the same intent so it loads that address, and consent (ivChoice) is
        // the second gate.
        String token = login();
        PublicFarmActivity farm = start(PublicFarmActivity.class);
        idleUntil(() -> text(farm, R.id.tvFarmName).equals("青禾公益果园"));
        click(farm, R.id.tvSubmit);
        Intent apply = started(farm);
        assertEquals(SubscriptionApplyActivity.class.getName(), apply.getComponent().getClassName());

        SubscriptionApplyActivity form = start(SubscriptionApplyActivity.class, apply);
        idleUntil(() -> text(form, R.id.tvBieName).equals("青禾一号脐橙树"));
        assertEquals("请选择地址", toastAfter(() -> click(form, R.id.tvSubmit)));

        int ship = farmAddress(token, "李四", true);
        // A fresh form replaces the first one, which loaded before the address existed.
        SubscriptionApplyActivity again = start(SubscriptionApplyActivity.class, apply);
        idleUntil(() -> text(again, R.id.tvAddressName).equals("收货人：李四")
                && text(again, R.id.tvBieName).equals("青禾一号脐橙树"));
        assertEquals("请先同意青禾果树认证规则", toastAfter(() -> click(again, R.id.tvSubmit)));
        click(again, R.id.ivChoice);
        click(again, R.id.tvSubmit);

        // awaitStarted rather than started: the payment screen is opened from a server reply that
        // arrives off the main thread, so it appears only after the looper has run.
        Intent pay = awaitStarted(again);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) pay.getSerializableExtra("map");
        // The payment screen gets order_type 9 and 199.00. The stored order must carry the same
        // type, the default address as ship_id, and pay_status 1.
        assertEquals("9", map.get("order_type"));
        assertEquals("199.00", map.get("order_amount"));
        Map<String, Object> order = server.store().find("order", Integer.parseInt(map.get("order_id")));
        assertEquals(9, order.get("type"));
        assertEquals(ship, order.get("ship_id"));
        assertEquals(1, ((Number) order.get("pay_status")).intValue());
    }

    @Test
    public void aPickedAddressStandsWhenTheFormComesBack() throws InterruptedException {
        // 王芳 is the default and loads first; 张三 is then picked from the list, and the list's
        // result is handed back by hand around a stop and restart.
        String token = login();
        farmAddress(token, "王芳", true);
        int picked = farmAddress(token, "张三", false);
        ActivityController<SubscriptionApplyActivity> controller = Robolectric.buildActivity(SubscriptionApplyActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), SubscriptionApplyActivity.class.getName())).setup();
        SubscriptionApplyActivity form = controller.get();
        idleUntil(() -> text(form, R.id.tvAddressName).equals("收货人：王芳") && text(form, R.id.tvBieName).length() > 0);
        click(form, R.id.llChoice);
        Intent choose = started(form);
        SubAddressListActivity list = start(SubAddressListActivity.class, choose);
        RecyclerView rows = list(list, R.id.rvAddress);
        // Three rows: the address seeded for the demo user plus the two added here.
        idleUntil(() -> rows.getAdapter() != null && rows(rows).size() == 3);
        List<AddressListEntity> entities = rows(rows);
        // The row is clicked by the picked id rather than a fixed index, so row order does not
        // matter.
        clickRow(rows, entities.indexOf(entities.stream().filter(a -> a.getId() == picked).findFirst().get()));
        controller.pause().stop();
        // The result is delivered between stop and restart, so the form returns to the foreground
        // only after it holds the choice.
        shadowOf(form).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        controller.restart().start().resume();
        // A fixed wait rather than idleUntil, because the name must still read 张三 after any reply
        // to a reload, not merely hold once.
        for (int i = 0; i < 50; i++) { // a second for a reply the screen may have asked for on coming back
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("收货人：张三", text(form, R.id.tvAddressName));
        click(form, R.id.ivChoice);
        click(form, R.id.tvSubmit);
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) awaitStarted(form).getSerializableExtra("map");
        // The order's ship_id shows that the picked address, not the default one, reached the
        // server.
        assertEquals(picked, server.store().find("order", Integer.parseInt(map.get("order_id"))).get("ship_id"));
    }

    @Test
    public void farmAddressIsAddedEditedAndDeleted() {
        login();
        SubAddressListActivity list = start(SubAddressListActivity.class);
        RecyclerView rows = awaitRows(list(list, R.id.rvAddress));
        // One seeded address to start with. The add form's checks come in turn below: phone
        // format, then province on save, then a city click before any province.
        assertEquals(1, rows(rows).size());

        click(list, R.id.tvAddAddress);
        SubAddAddressActivity add = start(SubAddAddressActivity.class, started(list));
        type(add, R.id.etName, "李四");
        type(add, R.id.etPhone, "139000");
        assertEquals("请输入正确手机号", toastAfter(() -> click(add, R.id.tvSave)));
        type(add, R.id.etPhone, "13900000000");
        assertEquals("请选择省", toastAfter(() -> click(add, R.id.tvSave)));
        assertEquals("请先选择省", toastAfter(() -> click(add, R.id.tvShi)));
        pickRegion(add);
        assertEquals("东城区", text(add, R.id.tvXian));
        type(add, R.id.etAddress, "长安街9号");
        SwitchButton isDefault = add.findViewById(R.id.switchButton3);
        isDefault.setChecked(true);
        // A second of looper clock runs after setChecked so anything the switch posts has run; the
        // assert then shows it stayed on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(isDefault.isChecked());
        assertEquals("保存成功", toastAfter(() -> click(add, R.id.tvSave)));
        assertTrue(add.isFinishing());

        List<Map<String, Object>> stored = table("farm_address");
        assertEquals(2, stored.size());
        // Index 1 follows the seeded row. The first entry of each wheel gives area_id 110101, and
        // the switch stores is_def as 1.
        Map<String, Object> added = stored.get(1);
        assertEquals("110101", added.get("area_id"));
        assertEquals(1, added.get("is_def"));

        SubAddressListActivity reloaded = start(SubAddressListActivity.class);
        RecyclerView rows2 = list(reloaded, R.id.rvAddress);
        idleUntil(() -> rows2.getAdapter() != null && rows(rows2).size() == 2);
        List<AddressListEntity> entities = rows(rows2);
        // The list shows the region path as three names separated by spaces.
        assertEquals("北京市 北京市 东城区", entities.get(1).getArea_str());

        clickRow(rows2, 1);
        Intent detail = started(reloaded);
        assertEquals(AubAddresssDetailActivity.class.getName(), detail.getComponent().getClassName());
        AubAddresssDetailActivity edit = start(AubAddresssDetailActivity.class, detail);
        idleUntil(() -> text(edit, R.id.etName).equals("李四"));
        type(edit, R.id.etName, "王五");
        pickRegion(edit);
        click(edit, R.id.tvSave);
        idleUntil(edit::isFinishing);
        // The map read before the edit is expected to show the new name, so the test relies on the
        // server updating that stored row in place.
        assertEquals("王五", added.get("name"));

        // Cleared so the dialog read below is the one the long click opens.
        ShadowDialog.reset();
        frame();
        rows2.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait covers both the server deleting the row and the list redrawing with one row
        // left.
        idleUntil(() -> table("farm_address").size() == 1 && rows(rows2).size() == 1);
    }

    @Test
    public void paidSubscriptionBecomesACertificateWhoseShareFails() {
        String token = login();
        int ship = farmAddress(token, "李四", true);
        // The order is created and paid with direct calls rather than through screens; fxmoney is
        // raised so the balancepay payment goes through.
        demoUser().put("fxmoney", 500);
        Map<String, Object> created = call("farmorder.create", "uid", "1", "farm_id", "1", "ship_id", String.valueOf(ship));
        @SuppressWarnings("unchecked")
        String orderId = ((Map<String, Object>) created.get("data")).get("ids").toString();
        // payment_type 9 matches the order_type the form hands to the payment screen.
        assertEquals(Boolean.TRUE, call("user.pay", "token", token, "ids", orderId, "payment_code", "balancepay",
                "payment_type", "9").get("status"));

        SubscriptionCertificateActivity certificates = start(SubscriptionCertificateActivity.class);
        RecyclerView list = list(certificates, R.id.rvCertification);
        // Two certificates: one already in the server data plus the one just paid, which comes
        // first.
        idleUntil(() -> list.getAdapter() != null && rows(list).size() == 2);
        CertificateEntity.ListBean newest = (CertificateEntity.ListBean) rows(list).get(0);
        assertEquals("李四", newest.getUsername());
        assertEquals("广东省 广州市 天河区 天河路2号", newest.getAddress());

        // The button inside the row opens the shipment list, while a tap on the row itself opens
        // the certificate card, carrying its ctime.
        clickInRow(list, 0, R.id.tvDetail);
        Intent shipments = started(certificates);
        assertEquals(SubOrderListActivity.class.getName(), shipments.getComponent().getClassName());
        clickRow(list, 0);
        Intent detail = started(certificates);
        assertEquals(newest.getCtime(), detail.getLongExtra("ctime", 0));

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        SubscriptionDetailActivity card = start(SubscriptionDetailActivity.class, detail);
        assertEquals(newest.getSn(), text(card, R.id.tvCode));
        ShadowDialog.reset();
        click(card, R.id.tvShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        // Sharing to WeChat is expected to fail here: the test waits for the -----onError: log
        // line, then checks that the latest toast is not 成功了.
        idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> "-----onError: ".equals(l.msg)));
        assertFalse("成功了".equals(String.valueOf(toast())));
    }

    @Test
    public void shipmentIsConfirmedOnce() {
        login();
        // Shipment list for certificate id 1. The first shipment already has status 2 and shows no
        // confirm button; confirming the second must set its status to 2 on screen and on the
        // server, and a repeat confirm call is refused with a message.
        SubOrderListActivity shipments = start(SubOrderListActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView list = awaitRows(list(shipments, R.id.rvOrder));
        List<SubOrderEntity> rows = rows(list);
        assertEquals(2, rows.get(0).getStatus());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSure).getVisibility());

        assertEquals("收货成功", toastAfter(() -> clickInRow(list, 1, R.id.tvSure)));
        idleUntil(() -> ((SubOrderEntity) rows(list).get(1)).getStatus() == 2);
        assertEquals(2, server.store().find("farm_shipment", 2).get("status"));
        assertEquals("该发货单已确认收货", call("farmorder.confirm", "id", "2").get("msg"));
    }

    @Test
    public void farmAddressesAndShipmentsAreTheOwnersOnly() {
        String token = login();
        // The second user's token must not reach the demo user's address 1 or certificate 1, and
        // uid 2 cannot order with address 1.
        String other = register("farmer2", "13700000002");
        assertEquals("地址不存在", call("farmorder.shipdetail", "token", other, "id", "1").get("msg"));
        assertEquals("地址不存在", call("farmorder.delship", "token", other, "id", "1").get("msg"));
        assertEquals("证书不存在", call("farmorder.getshiporder", "token", other, "card_id", "1").get("msg"));
        assertEquals("请选择地址", call("farmorder.create", "uid", "2", "farm_id", "1", "ship_id", "1").get("msg"));

        // The area_id given here is refused with 请选择省/市/县, so no address is added.
        assertEquals("请选择省/市/县", call("farmorder.addship", "token", token, "user_id", "1", "name", "李四",
                "phone", "13900000000", "area_id", "110100", "address", "x", "is_def", "0").get("msg"));
        int first = farmAddress(token, "甲", true);
        // A second default address clears is_def on the first, leaving exactly one default.
        int second = farmAddress(token, "乙", true);
        assertEquals(0, server.store().find("farm_address", first).get("is_def"));
        assertEquals(1, server.store().find("farm_address", second).get("is_def"));
        assertTrue(((List<?>) call("farmorder.getdefship", "token", other, "user_id", "2").get("data")).isEmpty());
    }
}
