/*
 * Tests the trading market, the user's own open buy and sell orders, and the poverty-alleviation
 * zone. Each test logs in as user 1, drives the screens under Robolectric, and checks the results
 * three ways: the toasts, the intents each tap starts, and the rows in the test server's store.
 * The order endpoint is also called directly with "user.buy_order", where type "1" places a buy
 * and type "2" places a sell. The demo user starts with 100 money and no shares, so every balance
 * asserted below is worked out from those two values.
 */
package zendanix.H5AE5B664.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingMarketEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.PovertyAlleviationActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.PrvertyAlleviationSecondActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketDetailListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.fragment.TradingPurchaseFragment;
import zendanix.H5AE5B664.mine.mvp.ui.fragment.TradingSellOutFragment;
import zendanix.H5AE5B664.mvp.HomeShopTest;

/** J59, J60, J62: the trading market, the user's trades, the poverty-alleviation zone. */
public class TradingTest extends HomeShopTest {

    /**
     * Sets userID to "1" in preferences so the screens send the same user id that the direct calls
     * below use.
     */
    private void login() {
        loginDemo();
        USSPUtil.putString("userID", "1");
    }

    /**
     * Starts the market screen and returns only once its limit-down field shows 0.9, which means
     * the market reply has been applied.
     */
    private TradingMarketActivity market() {
        TradingMarketActivity market = start(TradingMarketActivity.class);
        idleUntil(() -> text(market, R.id.tvDie).equals("0.9"));
        return market;
    }

    /** Fills the buy/sell dialog the market opened and submits it. */
    private static void order(String number, String price) {
        // Submits with the demo pay password, so only the number and price decide the outcome.
        order(number, price, DEMO_PAY_PASSWORD);
    }

    private static void order(String number, String price, String payPassword) {
        // Reads the most recently shown dialog, so the caller must have just opened the buy or
        // sell dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etNum)).setText(number);
        ((TextView) dialog.findViewById(R.id.etPrice)).setText(price);
        ((TextView) dialog.findViewById(R.id.etPassword)).setText(payPassword);
        dialog.findViewById(R.id.tvSubmit).performClick();
        // Drains the main looper so the submit's reply, and any toast, is handled before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The market's band is 0.9 to 1.1 around an opening price of 1, and the best buy level starts
     * at 0.98.
     */
    @Test
    public void buyBelowTheFloorIsRefusedAndAnAllowedBuyIsListed() {
        login();
        TradingMarketActivity market = market();
        assertEquals("1.1", text(market, R.id.tvZhang));
        assertEquals("1", text(market, R.id.tvKaiPan));
        List<TradingMarketEntity.BuyListBean> levels = rows(list(market, R.id.rvTradingMarket));
        assertEquals("0.98", levels.get(0).getPrice());

        click(market, R.id.tvBuyDia);
        // Each rejected order keeps the same dialog. The checks run in this order: a price of "."
        // fails the price-entered check, 0.80 falls below the 0.9 floor, and a wrong pay password
        // is refused.
        assertEquals("请输入价格", toastAfter(() -> order("10", ".")));
        assertEquals("价格不能低于跌停价", toastAfter(() -> order("10", "0.80")));
        assertEquals("交易密码错误", toastAfter(() -> order("10", "0.96", "000000")));
        // Opens the dialog afresh after the wrong-password attempt so that getLatestDialog submits
        // through the new one.
        click(market, R.id.tvBuyDia);
        assertEquals("挂单成功", toastAfter(() -> order("10", "0.96")));
        // Placing the buy holds its cost: 100 − 10 × 0.96 = 90.4.
        assertEquals(90.4, ((Number) demoUser().get("fxmoney")).doubleValue(), 0.001);

        // Restarts the market to reload the levels. The new 0.96 level sits at index 1, below the
        // higher 0.98 level.
        TradingMarketActivity again = market();
        List<TradingMarketEntity.BuyListBean> now = rows(list(again, R.id.rvTradingMarket));
        assertEquals("0.96", now.get(1).getPrice());
        assertEquals("10", now.get(1).getNumberall());
        click(again, R.id.tvSellDetail);
        assertEquals(TradingMarketDetailActivity.class.getName(), started(again).getComponent().getClassName());
    }

    /**
     * Selling from a buy level's detail list takes 5 shares from the 50 given to the user.
     */
    @Test
    public void aBuyLevelsDetailSellsToIt() {
        login();
        demoUser().put("shares", 50);
        TradingMarketActivity market = market();
        clickInRow(list(market, R.id.rvTradingMarket), 0, R.id.tvDetail);
        // Starts the level's order list with the intent the market fired, so the list gets the
        // tapped level's extras.
        TradingMarketDetailListActivity level = start(TradingMarketDetailListActivity.class, started(market));
        RecyclerView orders = awaitRows(list(level, R.id.rvTradingMarket));
        // Clears earlier dialogs so that getLatestDialog returns the one this row opens.
        ShadowDialog.reset();
        clickInRow(orders, 0, R.id.tvStatus);
        assertEquals("卖出", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // An empty price is passed here; the wrong pay password must leave the shares at 50.
        assertEquals("交易密码错误", toastAfter(() -> order("5", "", "000000")));
        assertEquals(50, demoUser().get("shares"));
        clickInRow(orders, 0, R.id.tvStatus);
        order("5", "");
        // Waits until the shares reach 45, which is 50 − 5.
        idleUntil(() -> Integer.valueOf(45).equals(demoUser().get("shares")));
        // The newest trade_order row has type 2, the sell type.
        assertEquals(2, table("trade_order").get(table("trade_order").size() - 1).get("type"));
    }

    /**
     * Order ids 5 and 6 are assumed here: the first buy_order call below is expected to create row
     * 5.
     */
    @Test
    public void openOrderIsRevokedAndItsMoneyComesBack() {
        login();
        demoUser().put("shares", 50);
        // Places a buy for 10 at 0.96, which holds 9.6 of the 100.
        call("user.buy_order", "userid", "1", "number", "10", "price", "0.96", "type", "1");
        // Places a sell for 20 at 1.09, which holds 20 of the 50 shares.
        call("user.buy_order", "userid", "1", "number", "20", "price", "1.09", "type", "2");

        TradingMarketDetailActivity trades = start(TradingMarketDetailActivity.class);
        // The buy and sell fragments both use R.id.rvPurchase, so the fragment's own view is
        // searched rather than the activity's.
        RecyclerView buys = awaitRows(list(fragment(trades, TradingPurchaseFragment.class).getView(), R.id.rvPurchase));
        assertEquals("买入单价：0.96元", ((TextView) buys.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvMPrice)).getText().toString());

        ShadowDialog.reset();
        clickInRow(buys, 0, R.id.tvRevoke);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Revoking sets status 3 on order 5. The held 9.6 comes back, bringing the money to 100.
        idleUntil(() -> server.store().find("trade_order", 5).get("status").equals(3));
        assertEquals(100.0, ((Number) demoUser().get("fxmoney")).doubleValue(), 0.001);

        // Switches to the sell tab; fragment() waits for that tab's view to exist.
        click(trades, R.id.tvSellout);
        RecyclerView sells = awaitRows(list(fragment(trades, TradingSellOutFragment.class).getView(), R.id.rvPurchase));
        List<TradingPurchaseEntity.SellBean> sold = rows(sells);
        assertEquals("1.09", sold.get(0).getPrice());
        // The shares stay at 30 (50 − 20) because the open sell still holds its 20.
        assertEquals(30, demoUser().get("shares"));
    }

    @Test
    public void ordersAreCheckedAndCrossingOrdersTrade() {
        login();
        // 0.89 is below the 0.9 floor and 1.11 is above the 1.1 cap. 200 × 1.00 exceeds the 100
        // balance. A sell fails because no shares are held, and 1.5 is refused because it is not a
        // whole quantity.
        assertEquals("价格不能低于跌停价", call("user.buy_order", "userid", "1", "number", "1", "price", "0.89", "type", "1").get("msg"));
        assertEquals("价格不能高于涨停价", call("user.buy_order", "userid", "1", "number", "1", "price", "1.11", "type", "1").get("msg"));
        assertEquals("余额不足", call("user.buy_order", "userid", "1", "number", "200", "price", "1.00", "type", "1").get("msg"));
        assertEquals("可卖数量不足", call("user.buy_order", "userid", "1", "number", "1", "price", "1.00", "type", "2").get("msg"));
        assertEquals("请输入正确的数量", call("user.buy_order", "userid", "1", "number", "1.5", "price", "1.00", "type", "1").get("msg"));

        // A buy at 1.06 takes 10 of the 1.05 sell: it pays 1.05 each, and the 0.01 held above comes back.
        assertEquals("交易成功", call("user.buy_order", "userid", "1", "number", "10", "price", "1.06", "type", "1").get("msg"));
        // 100 − 10 × 1.05 = 89.5. The buy gains 10 shares, and order 5 is now filled with status
        // 2.
        assertEquals(89.5, ((Number) demoUser().get("fxmoney")).doubleValue(), 0.001);
        assertEquals(10, demoUser().get("shares"));
        Map<String, Object> filled = server.store().find("trade_order", 5);
        // A filled order can't be revoked, and its status stays 2.
        assertEquals("订单已成交或已撤销，不能撤单", call("user.revoke", "userid", "1", "orderid", "5", "type", 1).get("msg"));
        assertEquals(2, filled.get("status"));
        // Revoking order 1 as this user gets the not-found reply.
        assertEquals("订单不存在", call("user.revoke", "userid", "1", "orderid", "1", "type", 1).get("msg"));
    }

    /**
     * The region list has three rows. Its first row opens the county screen with an int extra "id"
     * of 1.
     */
    @Test
    public void povertyRegionsOpenTheirCountiesGoods() {
        login();
        PovertyAlleviationActivity zone = start(PovertyAlleviationActivity.class);
        RecyclerView regions = awaitRows(list(zone, R.id.rvPovertyAlleviatiton));
        assertEquals(3, rows(regions).size());
        clickRow(regions, 0);
        Intent second = started(zone);
        assertEquals(1, second.getIntExtra("id", 0));

        PrvertyAlleviationSecondActivity counties = start(PrvertyAlleviationSecondActivity.class, second);
        RecyclerView list = awaitRows(list(counties, R.id.rvList));
        List<PrvetyAlleviationEntity> rows = rows(list);
        assertEquals("信丰县", rows.get(0).getXian());
        assertEquals("赣南脐橙 5斤装", rows.get(0).getGoods_data().getData().getList().get(0).getName());

        // Each county row holds its own goods list, R.id.rvItem. Tapping the first good there
        // opens the goods detail with the string extra ID "1".
        RecyclerView goods = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvItem);
        clickRow(goods, 0);
        Intent detail = started(counties);
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("ID"));
    }
}
