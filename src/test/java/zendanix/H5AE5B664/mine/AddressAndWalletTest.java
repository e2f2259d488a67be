/*
 * Covers the wallet and address screens of the mine section together with the server rules behind
 * them. These are shipping addresses and the single default address, bank cards, withdrawal,
 * transfer between users, and recharge orders. Helpers choose a region through three wheel dialogs
 * and enter the pay password in its dialog. Tests then read the test server's store to see the
 * stored rows and balances.
 */
package zendanix.H5AE5B664.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.suke.widget.SwitchButton;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddAddressActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddBankCardActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddressDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddressManagerActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyBankCardActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RechargeActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TransferAccountsActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WithdrawActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WithdrawListActivity;

/** J19 and J33–J36: shipping addresses, bank cards, withdraw, transfer, recharge. */
public class AddressAndWalletTest extends MineScreenTest {

    /** Taps a region label and takes the first entry of the wheel that opens. */
    private static void pickFirst(Activity activity, int label) {
        // The dialog showing before the tap is kept, so the wait passes only for a new wheel
        // dialog that has a confirm button.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, label);
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d.isShowing() && d.findViewById(R.id.tvSure) != null;
        });
        // Confirming at once takes the wheel's first entry.
        clickDialog(R.id.tvSure);
    }

    /**
     * Picks province, then city, then county. With the first entry each time, the area comes out
     * as 北京市 北京市 东城区.
     */
    private static void pickArea(Activity activity) {
        pickFirst(activity, R.id.tvSheng);
        pickFirst(activity, R.id.tvShi);
        pickFirst(activity, R.id.tvXian);
    }

    /** Types the pay password into the dialog showing and submits it. */
    private static void payPassword(String password) {
        ((EditText) dialog().findViewById(R.id.etPassword)).setText(password);
        clickDialog(R.id.tvSubmit);
    }

    @Test
    public void addressWithoutPhoneIsRefusedThenAddedMadeDefaultEditedAndDeleted() {
        // The login returns the token that the direct server calls below use.
        String token = loginDemo();
        AddressManagerActivity manager = start(AddressManagerActivity.class);
        click(manager, R.id.tvAddAddress);
        AddAddressActivity add = start(AddAddressActivity.class, started(manager));
        type(add, R.id.etName, "张三");
        // A name alone is refused for the missing phone number.
        assertEquals("请输入手机号", toastAfter(() -> click(add, R.id.tvSave)));

        type(add, R.id.etPhone, "13812345678");
        pickArea(add);
        assertEquals("东城区", text(add, R.id.tvXian));
        type(add, R.id.etAddress, "东单北大街1号");
        assertEquals("保存成功", toastAfter(() -> click(add, R.id.tvSave)));
        // The new address is stored for user 1 and is not the default.
        Map<String, Object> saved = table("address", 1).get(0);
        assertEquals("北京市 北京市 东城区", saved.get("area_name"));
        assertEquals(0, saved.get("is_def"));

        AddressManagerActivity list = start(AddressManagerActivity.class, started(add));
        RecyclerView rows = awaitRows(list.findViewById(R.id.rvAddress), 1);
        // The list masks the phone's middle digits and hides the default tag.
        assertEquals("张三(138****5678)", ((android.widget.TextView) row(rows, 0).findViewById(R.id.tvNamePhone)).getText().toString());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tvDefault).getVisibility());
        clickRow(rows, 0);

        AddressDetailActivity detail = start(AddressDetailActivity.class, started(list));
        idleUntil(() -> text(detail, R.id.etName).equals("张三"));
        assertEquals("东城区", text(detail, R.id.tvXian));
        type(detail, R.id.etAddress, "东单北大街2号");
        SwitchButton isDefault = detail.findViewById(R.id.switchButton3);
        isDefault.setChecked(true);
        idleUntil(isDefault::isChecked);
        click(detail, R.id.tvSave);
        idleUntil(detail::isFinishing);
        // saved is the row the store keeps, so edits made through the detail screen show up in it
        // without reading it again.
        assertEquals("东单北大街2号", saved.get("address"));
        assertEquals(1, saved.get("is_def"));
        // Making an address the default also copies the full address into the user's user_ship
        // field.
        assertEquals("北京市 北京市 东城区 东单北大街2号", user(1).get("user_ship"));

        AddressManagerActivity again = start(AddressManagerActivity.class);
        RecyclerView shown = awaitRows(again.findViewById(R.id.rvAddress), 1);
        idleUntil(() -> row(shown, 0).findViewById(R.id.tvDefault).getVisibility() == View.VISIBLE);
        // A long press followed by confirming deletes the address. After that the server has no
        // default address left.
        row(shown, 0).performLongClick();
        confirm();
        idleUntil(() -> "删除成功".equals(toast()));
        assertTrue(table("address", 1).isEmpty());
        assertTrue(((Map<?, ?>) call("user.getuserdefaultship", "token", token).get("data")).isEmpty());
    }

    @Test
    public void oneDefaultAddressPerUserAndOnlyTheOwnerChangesAnAddress() {
        String token = loginDemo();
        // The second address saved as default takes the default from the first, which drops to
        // is_def 0.
        call("user.vuesaveusership", "token", token, "name", "张三", "mobile", "13812345678", "area_id", "440106",
                "address", "天河路1号", "is_def", "1");
        call("user.vuesaveusership", "token", token, "name", "李四", "mobile", "13812345679", "area_id", "110101",
                "address", "东单1号", "is_def", "1");
        Map<?, ?> def = (Map<?, ?>) call("user.getuserdefaultship", "token", token).get("data");
        assertEquals("李四", def.get("name"));
        assertEquals("2", def.get("id"));
        assertEquals(0, table("address", 1).get(0).get("is_def"));
        // An area_id the server does not accept is refused with 请选择所在地区.
        assertEquals("请选择所在地区", call("user.vuesaveusership", "token", token, "name", "王五",
                "mobile", "13812345670", "area_id", "440100", "address", "x", "is_def", "0").get("msg"));

        String other = register("bob", "13900000001");
        // Another user can neither remove nor edit address 1. Both calls answer that it does not
        // exist, and both rows remain.
        assertEquals("地址不存在", call("user.removeship", "token", other, "id", 1).get("msg"));
        assertEquals("地址不存在", call("user.editship", "token", other, "id", 1, "name", "x", "mobile", "13900000001",
                "area_id", "440106", "address", "y", "is_def", "1").get("msg"));
        assertEquals(2, table("address", 1).size());
    }

    @Test
    public void bankCardIsAddedMadeDefaultAndRemoved() {
        loginDemo();
        MyBankCardActivity cards = start(MyBankCardActivity.class);
        // Waits for the empty card list to settle before tapping add.
        idleUntil(() -> cards.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.GONE);
        click(cards, R.id.tvAddBankCard);
        AddBankCardActivity add = start(AddBankCardActivity.class, started(cards));
        EditText number = add.findViewById(R.id.etBankNum);
        // The number is checked when focus leaves the field, so moving focus to the name field
        // raises the toast.
        number.requestFocus();
        number.setText("9999991234567890");
        assertEquals("银行卡号不对，请输入正确的银行卡号",
                toastAfter(() -> add.findViewById(R.id.etAccountName).requestFocus()));

        number.requestFocus();
        number.setText("6222021234567890123");
        add.findViewById(R.id.etAccountName).requestFocus();
        type(add, R.id.etAccountName, "张三");
        pickArea(add);
        type(add, R.id.etAccountBank, "东城支行");
        assertEquals("添加银行卡成功", toastAfter(() -> click(add, R.id.tvSave)));
        Map<String, Object> card = table("bankcard", 1).get(0);
        // The bank name and card type are stored from the card number. A new card starts with
        // is_default 2, and setting it as default makes it 1.
        assertEquals("中国工商银行", card.get("bank_name"));
        assertEquals("储蓄卡", card.get("card_type"));
        assertEquals(2, card.get("is_default"));

        MyBankCardActivity list = start(MyBankCardActivity.class);
        RecyclerView rows = awaitRows(list.findViewById(R.id.rvBankCard), 1);
        clickRow(rows, 0);
        confirm();
        idleUntil(() -> "设置成功".equals(toast()));
        assertEquals(1, card.get("is_default"));

        idleUntil(() -> row(rows, 0).findViewById(R.id.tvDelet) != null);
        clickInRow(rows, 0, R.id.tvDelet);
        confirm();
        idleUntil(() -> "删除银行卡成功".equals(toast()));
        assertTrue(table("bankcard", 1).isEmpty());
    }

    @Test
    public void withdrawalNeedsADefaultCardAndTheBalanceThenIsListedAndDebited() {
        String token = loginDemo();
        // Without a card the screen warns at once, shows its no-bank layout, and refuses to
        // submit.
        WithdrawActivity noCard = start(WithdrawActivity.class);
        idleUntil(() -> "请先绑定银行卡".equals(toast()));
        assertEquals(View.VISIBLE, noCard.findViewById(R.id.llNoBank).getVisibility());
        type(noCard, R.id.ettMoney, "30");
        assertEquals("请先绑定银行卡", toastAfter(() -> click(noCard, R.id.tvSure)));

        // The card is added directly on the server, already marked as default.
        call("user.addbankcard", "token", token, "bankName", "中国工商银行", "accountName", "张三", "accountBank", "东城支行",
                "cardNumber", "6222021234567890123", "cardType", "1", "isDefault", "1", "bankCode", "ICBC", "areaId", "110101");
        WithdrawActivity withdraw = start(WithdrawActivity.class);
        idleUntil(() -> withdraw.findViewById(R.id.llHaveBank).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", text(withdraw, R.id.tvBankName));

        type(withdraw, R.id.ettMoney, "500");
        click(withdraw, R.id.tvSure);
        // 500 exceeds the balance of 100, so the balance stays unchanged.
        assertEquals("公益豆余额不足", toastAfter(() -> payPassword(DEMO_PAY_PASSWORD)));
        assertEquals(100, ((Number) user(1).get("fxmoney")).intValue());

        type(withdraw, R.id.ettMoney, "30");
        click(withdraw, R.id.tvSure);
        assertEquals("提现成功", toastAfter(() -> payPassword(DEMO_PAY_PASSWORD)));
        // Withdrawing 30 takes fxmoney from 100 to 70, and edu also ends at 70.
        assertEquals(70.0, ((Number) user(1).get("fxmoney")).doubleValue(), 0.001);
        assertEquals(70.0, ((Number) user(1).get("edu")).doubleValue(), 0.001);

        WithdrawListActivity records = start(WithdrawListActivity.class);
        RecyclerView rows = awaitRows(records.findViewById(R.id.rvWithdraw), 1);
        assertEquals("30.00", ((android.widget.TextView) row(rows, 0).findViewById(R.id.tvNum)).getText().toString());
    }

    @Test
    public void withdrawalIsRefusedForAnotherUsersCardAndAWrongPayPassword() {
        String token = loginDemo();
        String other = register("bob", "13900000001");
        call("user.addbankcard", "token", other, "bankName", "", "accountName", "鲍勃", "accountBank", "东城支行",
                "cardNumber", "6228481234567890", "cardType", "1", "isDefault", "1", "bankCode", "", "areaId", "110101");
        // Card 1 belongs to bob, so the demo user is told that it does not exist.
        assertEquals("银行卡不存在", call("user.cash", "token", token, "money", "10", "type", 1, "bankcards_id", 1).get("msg"));
        assertEquals("交易密码错误", call("user.cash", "token", other, "money", "10", "type", 1, "bankcards_id", 1,
                "password", "000000").get("msg"));
        // An amount of 0 is refused, and none of these refused requests leaves a withdrawal row.
        assertEquals("请输入正确的提现金额", call("user.cash", "token", other, "money", "0", "type", 1, "bankcards_id", 1).get("msg"));
        assertTrue(server.store().table("withdrawal").isEmpty());
    }

    @Test
    public void transferNeedsAnAmountAndAKnownReceiverThenMovesTheBalance() {
        loginDemo();
        TransferAccountsActivity transfer = start(TransferAccountsActivity.class);
        // The screen checks the receiver name before the amount. An unknown receiver is reported
        // only after the pay password is entered.
        assertEquals("请输入用户名", toastAfter(() -> click(transfer, R.id.tvSure)));
        type(transfer, R.id.etName, "nobody");
        assertEquals("请输入金额", toastAfter(() -> click(transfer, R.id.tvSure)));

        type(transfer, R.id.ettMoney, "5");
        click(transfer, R.id.tvSure);
        assertEquals("该用户不存在", toastAfter(() -> payPassword(DEMO_PAY_PASSWORD)));

        register("bob", "13900000001");
        // bob is the row the store keeps, so his balance can be read after the transfer without
        // fetching it again.
        Map<String, Object> bob = server.store().where("user", "username", "bob").get(0);
        type(transfer, R.id.etName, "bob");
        click(transfer, R.id.tvSure);
        assertEquals("转账成功", toastAfter(() -> payPassword(DEMO_PAY_PASSWORD)));
        // 5 moves from the demo user's 100 to bob's 0.
        assertEquals(95.0, ((Number) user(1).get("fxmoney")).doubleValue(), 0.001);
        assertEquals(5.0, ((Number) bob.get("fxmoney")).doubleValue(), 0.001);
    }

    @Test
    public void rechargeNeedsAnAmountThenMakesAnOrderThatOnlyAPaymentCredits() {
        String token = loginDemo();
        RechargeActivity recharge = start(RechargeActivity.class);
        // An empty amount is refused before any order is made.
        assertEquals("请输入充值金额", toastAfter(() -> click(recharge, R.id.tvSure)));

        type(recharge, R.id.ettMoney, "50");
        click(recharge, R.id.tvSure);
        Intent pay = awaitStarted(recharge);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) pay.getSerializableExtra("map");
        // The recharge order goes to the pay screen with order_type "2" and the amount formatted
        // to two decimals.
        assertEquals("2", map.get("order_type"));
        assertEquals("50.00", map.get("order_amount"));
        Map<String, Object> order = server.store().where("order", "order_id", map.get("order_id")).get(0);

        // Paying with wechatpay sets pay_status to 1 but leaves fxmoney at 100.
        call("user.pay", "token", token, "ids", map.get("order_id"), "payment_code", "wechatpay", "payment_type", "2");
        assertEquals(1, order.get("pay_status"));
        assertEquals(100, ((Number) user(1).get("fxmoney")).intValue());

        // With repeat_money at 80, enough to cover 50, the integral payment sets pay_status to 2
        // and raises fxmoney from 100 to 150.
        user(1).put("repeat_money", 80);
        call("user.pay", "token", token, "ids", map.get("order_id"), "payment_code", "integral", "payment_type", "2");
        assertEquals(2, order.get("pay_status"));
        assertEquals(150.0, ((Number) user(1).get("fxmoney")).doubleValue(), 0.001);
    }
}
