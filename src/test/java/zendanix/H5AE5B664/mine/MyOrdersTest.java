/*
 * Checks the order screens end to end against the server store. Each test builds orders through
 * the same API calls the shop screens make (cart.add, order.create, user.pay), moves them on with
 * OrderApi.ship or direct store edits, then opens activities and compares what rows and details
 * show with the store fields that changed. logIn runs before every test, logging the demo user in
 * and saving one address whose id every order uses. Screens are chained by starting the next
 * activity with the Intent the previous one fired.
 */
package zendanix.H5AE5B664.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import server.OrderApi;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyOrderActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderApplyShouHouActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderEvaluateActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderReceivedActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrdersRefundsActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrdersRefundsDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WuLiuDetailActivity;

/** J20–J25: order lists, detail, cancel, confirm, tracking, evaluation, after-sales. */
public class MyOrdersTest extends MineScreenTest {

    /**
     * Login token of the demo user, set before each test and sent with every API call.
     */
    private String token;
    /**
     * Id of the address saved in logIn; every order is created with it as uship_id.
     */
    private Object addressId;

    @Before
    public void logIn() {
        token = loginDemo();
        // The reply's data is the saved address map; only its id is kept.
        Map<?, ?> address = (Map<?, ?>) call("user.vuesaveusership", "token", token, "name", "张三", "mobile", "13812345678",
                "area_id", "440106", "address", "天河路1号", "is_def", "1").get("data");
        addressId = address.get("id");
    }

    /** Orders one 赣南脐橙 (or one of each product given) as the shop screens do, paid with the balance when asked; its row. */
    private Map<String, Object> order(boolean paid, String... products) {
        StringBuilder cart = new StringBuilder();
        // With no products given, one 101 is ordered; one cart row is added per product and the
        // ids are joined, so cart ids 5 and 6 give "5,6".
        for (String product : products.length == 0 ? new String[]{"101"} : products) {
            // A comma goes before every id but the first, so the list never starts with one.
            cart.append(cart.length() == 0 ? "" : ",")
                    .append(call("cart.add", "token", token, "product_id", product, "nums", "1", "type", "2").get("data"));
        }
        Map<?, ?> made = (Map<?, ?>) call("order.create", "token", token, "cart_ids", cart.toString(), "receipt_type", "1",
                "uship_id", addressId, "area_id", "440106", "tax_type", "1", "memo", "").get("data");
        // Balance pay is sent the order's own order_amount as the money, so the payment matches
        // the order exactly.
        if (paid) {
            call("user.pay", "token", token, "ids", made.get("order_id"), "payment_code", "balancepay", "payment_type", "1",
                    "params", Collections.singletonMap("money", made.get("order_amount")));
        }
        // Returns the store's row for the order rather than the create reply; the tests read its
        // status fields again after acting on the screens.
        return server.store().where("order", "order_id", made.get("order_id")).get(0);
    }

    private Map<String, Object> shipped(String... products) {
        Map<String, Object> o = order(true, products);
        // Ships through OrderApi on the store with the carrier and number the tracking assertions
        // expect.
        OrderApi.ship(server.store(), o, "顺丰速运", "SF1001");
        return o;
    }

    private static String text(View row, int id) {
        // The view must be a TextView; its text is read as a String.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The order list of OrderReceivedActivity for one state (1 unpaid, 2 to ship, 3 to receive, 4 to evaluate). */
    private OrderReceivedActivity listOf(int status) {
        // The status extra picks which state's orders the screen requests.
        return start(OrderReceivedActivity.class, new Intent().putExtra("status", status));
    }

    /** Opens the detail of the first order of a list, as 查看详情 does. */
    private OrderDetailActivity detailOf(OrderReceivedActivity list) {
        // Each caller has exactly one order in that state, so one row is awaited.
        RecyclerView rows = awaitRows(list.findViewById(R.id.rvTobeReceived), 1);
        clickInRow(rows, 0, R.id.tvButLeft);
        // The detail opens with the Intent the list fired, carrying what the row passed on.
        OrderDetailActivity detail = start(OrderDetailActivity.class, started(list));
        // The status text fills only once the detail request has answered.
        idleUntil(() -> !text(detail, R.id.tvStatus).isEmpty());
        return detail;
    }

    @Test
    public void paidOrderIsListedUnderItsStateAndConfirmingReceiptMovesIt() {
        // Paid but not shipped, so it belongs under 待发货.
        Map<String, Object> o = order(true);
        MyOrderActivity orders = start(MyOrderActivity.class);
        // llDeliver shows the to-ship page, whose fragment is tagged "2".
        click(orders, R.id.llDeliver);
        Fragment toShip = orders.getSupportFragmentManager().findFragmentByTag("2");
        RecyclerView rows = awaitRows(toShip.getView().findViewById(R.id.rvTobeReceived), 1);
        assertEquals("订单号" + o.get("order_id"), text(row(rows, 0), R.id.tvOrderNum));
        assertEquals("待发货", text(row(rows, 0), R.id.tvStatus));
        // One 101 at 39.90 with ¥0.00 freight.
        assertEquals("共1件商品 合计39.90（含运费¥0.00）", text(row(rows, 0), R.id.tvAmount));

        // Shipping moves the order to state 3, where the right button offers 确认收货.
        OrderApi.ship(server.store(), o, "顺丰速运", "SF1001");
        OrderReceivedActivity toReceive = listOf(3);
        RecyclerView receive = awaitRows(toReceive.findViewById(R.id.rvTobeReceived), 1);
        assertEquals("确认收货", text(row(receive, 0), R.id.tvButRight));
        clickInRow(receive, 0, R.id.tvButRight);
        // Confirming receipt asks first; confirm() presses the dialog's positive button.
        confirm();
        idleUntil(() -> "收货成功".equals(toast()));
        // The list answers empty now: the empty state covers the row left behind.
        idleUntil(() -> toReceive.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.GONE);
        // confirm 2 is how the store marks the order received.
        assertEquals(2, o.get("confirm"));
        // Received orders wait for evaluation in state 4.
        RecyclerView toEvaluate = awaitRows(listOf(4).findViewById(R.id.rvTobeReceived), 1);
        assertEquals("待评价", text(row(toEvaluate, 0), R.id.tvStatus));
    }

    @Test
    public void unpaidOrderIsCancelledFromItsDetail() {
        // Unpaid, so it lists under state 1 and its first detail button cancels.
        Map<String, Object> o = order(false);
        OrderDetailActivity detail = detailOf(listOf(1));
        assertEquals("待付款", text(detail, R.id.tvStatus));
        assertEquals("取消订单", text(detail, R.id.tvBt1));
        assertEquals("收货人：张三", text(detail, R.id.tvShouhuoren));
        assertEquals("取消订单成功", toastAfter(() -> click(detail, R.id.tvBt1)));
        // status 3 marks the cancelled order, and the detail screen closes itself.
        assertEquals(3, o.get("status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderStateRulesOfTheServer() {
        // A paid, unshipped order can be neither cancelled, confirmed nor evaluated.
        Map<String, Object> paid = order(true);
        assertEquals("该订单不能取消", call("order.cancel", "token", token, "order_ids", paid.get("order_id")).get("msg"));
        assertEquals("该订单不能确认收货", call("order.confirm", "token", token, "order_id", paid.get("order_id")).get("msg"));
        // items is a JSON array whose entry holds a JSON string with the score, so its quotes are
        // escaped twice.
        assertEquals("该订单不能评价", call("user.orderevaluate", "token", token, "order_id", paid.get("order_id"),
                "items", "[{\"1\":\"{\\\"score\\\":5}\"}]").get("msg"));
        // Another user's token must not see the order at all.
        String other = register("bob", "13900000001");
        assertEquals("订单不存在", call("order.details", "token", other, "order_id", paid.get("order_id")).get("msg"));
        // None of the refused calls moved the status from 1.
        assertEquals(1, paid.get("status"));
    }

    @Test
    public void shippedParcelIsTrackedFromTheOrderDetail() {
        // Shipped with 顺丰速运 and SF1001, which the detail and tracking screens then show.
        shipped();
        OrderDetailActivity detail = detailOf(listOf(3));
        assertEquals("快递公司：顺丰速运", text(detail, R.id.tvStatusContent));
        assertEquals("快递单号：SF1001", text(detail, R.id.tvStatusContent1));
        // tvBt2 opens tracking, passing the parcel number as express_code.
        click(detail, R.id.tvBt2);
        Intent track = started(detail);
        assertEquals("SF1001", track.getStringExtra("express_code"));

        WuLiuDetailActivity parcel = start(WuLiuDetailActivity.class, track);
        idleUntil(() -> !text(parcel, R.id.tvExpressStatus).isEmpty());
        assertEquals("顺丰速运 SF1001", text(parcel, R.id.tvExpressName));
        assertEquals("揽件", text(parcel, R.id.tvExpressStatus));
        assertEquals("赣南脐橙 5斤装", text(parcel, R.id.tvGoods));
        // The tracking list holds one step, the pickup.
        RecyclerView steps = awaitRows(parcel.findViewById(R.id.rvWuliu), 1);
        assertEquals("【发货仓】顺丰速运 已揽收", text(row(steps, 0), R.id.tvStatus));
    }

    @Test
    public void evaluationIsSavedAndTheOrderShowsAsEvaluated() {
        // three goods: the last row lies below the screen and is not laid out
        Map<String, Object> o = shipped("101", "107", "108");
        // Confirming through the API puts the order straight into state 4.
        call("order.confirm", "token", token, "order_id", o.get("order_id"));
        OrderReceivedActivity list = listOf(4);
        RecyclerView rows = awaitRows(list.findViewById(R.id.rvTobeReceived), 1);
        // On a state 4 row the right button opens evaluation.
        clickInRow(rows, 0, R.id.tvButRight);
        OrderEvaluateActivity evaluate = start(OrderEvaluateActivity.class, started(list));
        // One row per goods, three in all.
        RecyclerView goods = awaitRows(evaluate.findViewById(R.id.rvEvaluate), 3);
        // The third star gives score 3.
        row(goods, 0).findViewById(R.id.ivStars3).performClick();
        ((TextView) row(goods, 0).findViewById(R.id.etContent)).setText("很甜");
        // Only the first goods is given stars and text; the others are submitted as they are.
        click(evaluate, R.id.tvSubmit);
        idleUntil(() -> "评价成功".equals(toast()));

        List<Map<String, Object>> saved = server.store().table("evaluation");
        // One evaluation is saved per goods, not just for the one rated.
        assertEquals(3, saved.size());
        assertEquals(3, saved.get(0).get("score"));
        assertEquals("很甜", saved.get(0).get("textarea"));
        // The first record belongs to the first goods, stored as goods_id "1".
        assertEquals("1", saved.get(0).get("goods_id"));
        MyOrderActivity orders = start(MyOrderActivity.class);
        // Tag "0" is the all-orders page.
        RecyclerView all = awaitRows(orders.getSupportFragmentManager().findFragmentByTag("0").getView()
                .findViewById(R.id.rvTobeReceived), 1);
        assertEquals("已评价", text(row(all, 0), R.id.tvStatus));
    }

    @Test
    public void exchangeWithoutGoodsIsRefusedAndAReturnIsListed() {
        // A paid order still to ship.
        order(true);
        OrderDetailActivity toShip = detailOf(listOf(2));
        // On a to-ship detail, after-sales sits on tvBt3.
        click(toShip, R.id.tvBt3);
        OrderApplyShouHouActivity exchange = start(OrderApplyShouHouActivity.class, started(toShip));
        // Choosing exchange reveals the goods chooser; submitting with no goods chosen is refused
        // on the screen, so no record is stored.
        click(exchange, R.id.tvHuanhuo);
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.llChoiceGoods).getVisibility());
        assertEquals("请选择商品", toastAfter(() -> click(exchange, R.id.tvSubmit)));
        assertTrue(server.store().table("aftersales").isEmpty());

        // A second, shipped order; list 3 holds only this one, so detailOf still finds a single
        // row.
        Map<String, Object> o = shipped();
        OrderDetailActivity received = detailOf(listOf(3));
        // On a state 3 detail, after-sales sits on tvBt1.
        click(received, R.id.tvBt1);
        OrderApplyShouHouActivity ret = start(OrderApplyShouHouActivity.class, started(received));
        // The refund amount is prefilled with the order's 39.90.
        assertEquals("39.90", text(ret, R.id.tvMoney));
        click(ret, R.id.tvtuihuo);
        type(ret, R.id.etContent, "果子坏了");
        assertEquals("提交成功", toastAfter(() -> click(ret, R.id.tvSubmit)));
        // The return application sets pay_status to 4.
        assertEquals(4, o.get("pay_status"));

        OrdersRefundsActivity refunds = start(OrdersRefundsActivity.class);
        RecyclerView rows = awaitRows(refunds.findViewById(R.id.rvRefunds), 1);
        // The first after-sales record has id 1, shown after 售后单号.
        assertEquals("售后单号1", text(row(rows, 0), R.id.tvOrderNum));
        assertEquals("待审核", text(row(rows, 0), R.id.tvStatus));
    }

    @Test
    public void afterSalesRulesOfTheServer() {
        // toShip is paid only; sent is paid and shipped.
        Map<String, Object> toShip = order(true);
        Map<String, Object> sent = shipped();
        // The type codes, as the replies show: 1 refund with an amount, 2 return, 3 exchange with
        // a goods id; a return needs a shipped order, an exchange an unshipped one.
        assertEquals("当前订单不可退货", apply(toShip, 2, "39.90", "").get("msg"));
        assertEquals("该订单不支持换货", apply(sent, 3, "", "2").get("msg"));
        // 50.00 exceeds the 39.90 order amount.
        assertEquals("退款金额不能大于订单金额", apply(sent, 1, "50.00", "").get("msg"));
        // The rejections come first so that this exchange of goods 2 is the first valid
        // application; any later one on the same order is refused.
        assertEquals("提交成功", apply(toShip, 3, "", "2").get("msg"));
        assertEquals("该订单已申请售后", apply(toShip, 1, "39.90", "").get("msg"));
        // Only the accepted application was stored.
        assertEquals(1, server.store().table("aftersales").size());
        assertEquals(2, toShip.get("pay_status"));
    }

    private Map<String, Object> apply(Map<String, Object> o, int type, String refund, String goodsId) {
        // items names one item with id "1", the reason is empty and no images are sent.
        return call("order.addaftersales", "token", token, "order_id", o.get("order_id"), "type", type, "refund", refund,
                "reason", "", "goods_id", goodsId, "images", new java.util.ArrayList<String>(),
                "items", Collections.singletonList(Collections.singletonMap("id", "1")));
    }

    @Test
    public void approvedReturnShowsItsDetailAndTakesTheReturnParcelNumber() {
        Map<String, Object> o = shipped();
        // A return (type 2) for the full 39.90.
        call("order.addaftersales", "token", token, "order_id", o.get("order_id"), "type", 2, "refund", "39.90",
                "reason", "果子坏了", "goods_id", "", "images", new java.util.ArrayList<String>(),
                "items", Collections.singletonList(Collections.singletonMap("id", "1")));
        // The first after-sales record has id 1; this map is changed below to approve it.
        Map<String, Object> record = server.store().find("aftersales", 1);
        // The return parcel number is refused while the record awaits review.
        assertEquals("售后申请尚未审核通过", call("order.sendreship", "token", token, "reship_id", "1",
                "logi_code", "顺丰", "logi_no", "SF2002").get("msg"));
        // Status 2 approves the record directly in the store.
        record.put("status", 2);

        OrdersRefundsActivity refunds = start(OrdersRefundsActivity.class);
        RecyclerView rows = awaitRows(refunds.findViewById(R.id.rvRefunds), 1);
        // tvCheck opens the record's detail.
        clickInRow(rows, 0, R.id.tvCheck);
        OrdersRefundsDetailActivity detail = start(OrdersRefundsDetailActivity.class, started(refunds));
        idleUntil(() -> !text(detail, R.id.tvStatus).isEmpty());
        assertEquals("退货退款", text(detail, R.id.tvType));
        assertEquals("审核通过 退款中 待发退货", text(detail, R.id.tvStatus));
        assertEquals("￥39.90", text(detail, R.id.tvMoney));
        // The approved return shows the express fields for the return parcel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llKuaidi).getVisibility());

        type(detail, R.id.etKuaidigongsi, "顺丰速运");
        type(detail, R.id.etKuaididanhao, "SF2002");
        // The submitted parcel number goes into the record's bill_reship map, whose status becomes
        // 2.
        assertEquals("提交成功", toastAfter(() -> click(detail, R.id.tvSubmit)));
        Map<?, ?> bill = (Map<?, ?>) record.get("bill_reship");
        assertEquals(2, bill.get("status"));
        assertEquals("SF2002", bill.get("logi_no"));
    }
}
