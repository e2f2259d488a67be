/*
 * Drives the shopping screens under Robolectric against the server object inherited from
 * HomeShopTest, checking both what the screens show and what the server's tables hold afterwards.
 * Each test logs in as the demo user. It then starts activities with the extras those screens
 * read, or seeds state directly through call(...) to named API methods. idleUntil and awaitStarted
 * wait for asynchronous replies to land before assertions run. Order and payment tests create
 * orders through helpers and read balances back from demoUser().
 */
package zendanix.H5AE5B664.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.Goods_Entity;
import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.PayType_Entity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.ConfirmOrderActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodListActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.Pay_ResultActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.SearchProductActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddAddressActivity;
import zendanix.H5AE5B664.mvp.HomeShopTest;
import zendanix.H5AE5B664.mvp.model.cartAdapter.Cart_Entity;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;
import zendanix.H5AE5B664.mvp.ui.fragment.CartFragment;

/** J11–J18: goods list and search, details, favourites, cart, order and payment. */
public class ShoppingTest extends HomeShopTest {

    /**
     * The list screen reads its category from "carID". An empty id lists more goods than category
     * 1: 12 rows against 7 in the tests below.
     */
    private static Intent goodsList(String catId) {
        return new Intent().putExtra("carID", catId).putExtra("typeIndex", 1);
    }

    private static Intent goods(String id) {
        return new Intent().putExtra("ID", id);
    }

    /**
     * Waits until the stock field has text, which shows the detail reply has been bound; fields
     * read earlier could still be unfilled.
     */
    private GoodsDetailsActivity details(String id) {
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, goods(id));
        idleUntil(() -> !text(details, R.id.goods_allNum).isEmpty());
        return details;
    }

    /**
     * Seeds the cart through the API instead of the UI and returns the new cart row id, which the
     * server sends as its data string. The assertion message carries the whole reply, so a refusal
     * shows its reason.
     */
    private String cartAdd(String token, int productId, int nums) {
        Map<String, Object> reply = call("cart.add", "token", token, "product_id", String.valueOf(productId), "nums", String.valueOf(nums));
        assertEquals(reply.toString(), true, reply.get("status"));
        return (String) reply.get("data");
    }

    /**
     * Saves one address, marked default, for the user of the given token; order tests need it
     * before order.create accepts a uship_id.
     */
    private void addAddress(String token) {
        Map<String, Object> reply = call("user.vuesaveusership", "token", token, "name", "张三", "mobile", "13800001234",
                "area_id", "110101", "address", "和平路1号", "is_def", "1");
        assertEquals(reply.toString(), true, reply.get("status"));
    }

    /**
     * Collects each row's new price in display order, so the sort checks can compare the first
     * entry with the seventh.
     */
    private static List<String> prices(RecyclerView list) {
        List<Goods_Entity> rows = rows(list);
        return rows.stream().map(Goods_Entity::getNewPrice).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void sortingByPriceReordersTheList() {
        loginDemo();
        GoodListActivity activity = start(GoodListActivity.class, goodsList("1"));
        RecyclerView list = awaitRows(list(activity, R.id.goods_listRV));
        // Category 1 holds seven goods, so index 6 is the last row after every sort.
        assertEquals(7, rows(list).size());
        assertEquals("39.90", prices(list).get(0));

        // tab_btn2 sorts by ascending price. tab_btn3 first sorts descending, and a second tap
        // flips back to ascending. tab_btn1 restores the default order, which starts at 39.90.
        click(activity, R.id.tab_btn2);
        idleUntil(() -> prices(list).get(0).equals("29.90"));
        assertEquals("158.00", prices(list).get(6));
        click(activity, R.id.tab_btn3);
        idleUntil(() -> prices(list).get(0).equals("158.00"));
        assertEquals("29.90", prices(list).get(6));
        click(activity, R.id.tab_btn3);
        idleUntil(() -> prices(list).get(0).equals("29.90"));
        assertEquals("158.00", prices(list).get(6));
        click(activity, R.id.tab_btn1);
        idleUntil(() -> prices(list).get(0).equals("39.90"));

        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // tab_btn4 swaps the grid for a single-column list. The exact class is compared because
        // GridLayoutManager is itself a LinearLayoutManager.
        click(activity, R.id.tab_btn4);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
    }

    @Test
    public void listLoadsTheNextPageUntilTheLast() {
        loginDemo();
        GoodListActivity activity = start(GoodListActivity.class, goodsList(""));
        RecyclerView list = awaitRows(list(activity, R.id.goods_listRV));
        // The first page holds 10 of the 12 unfiltered goods, so the second load adds 2 and a
        // third adds none. frame() lets any late reply land before the count is checked.
        assertEquals(10, rows(list).size());
        activity.onLoadMoreRequested();
        idleUntil(() -> rows(list).size() == 12);
        activity.onLoadMoreRequested();
        frame();
        assertEquals(12, rows(list).size());
    }

    @Test
    public void searchShowsOnlyMatchingGoods() {
        loginDemo();
        SearchProductActivity search = start(SearchProductActivity.class);
        // Empty input toasts without searching; a term with no matches toasts instead of opening
        // the list.
        assertEquals("请输入搜索内容", toastAfter(() -> click(search, R.id.tvSearch)));
        type(search, R.id.etSearch, "咖啡");
        assertEquals("没有找到相关商品", toastAfter(() -> click(search, R.id.tvSearch)));

        type(search, R.id.etSearch, "茶");
        click(search, R.id.tvSearch);
        // A term with matches opens GoodListActivity with the term in searchName, and that intent
        // is reused to start the list screen.
        Intent results = awaitStarted(search);
        assertEquals(GoodListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("茶", results.getStringExtra("searchName"));

        GoodListActivity activity = start(GoodListActivity.class, results);
        RecyclerView list = awaitRows(list(activity, R.id.goods_listRV));
        List<Goods_Entity> rows = rows(list);
        assertEquals(3, rows.size());
        for (Goods_Entity row : rows) {
            assertTrue(row.getTitle(), row.getTitle().contains("茶"));
        }
        clickRow(list, 0);
        // Tapping a row opens the details with the row's id under the same "ID" key that goods()
        // builds.
        assertEquals(rows.get(0).getId(), started(activity).getStringExtra("ID"));
    }

    @Test
    public void detailsShowTheGoodsAndFavouriteToggles() {
        loginDemo();
        GoodsDetailsActivity details = details("3");
        assertEquals("五常大米 5kg", text(details, R.id.goods_preiceTitle));
        assertEquals("68.00", text(details, R.id.goods_preiceTV));
        assertEquals("80", text(details, R.id.goods_allNum));
        assertEquals("260", text(details, R.id.goods_XLTV));

        // The favourite button toggles. The first tap adds one goods_collection row, and the
        // detail API then reports isfav true; the second tap removes the row.
        click(details, R.id.goods_shoucangBtn);
        idleUntil(() -> table("goods_collection").size() == 1);
        assertEquals(3, table("goods_collection").get(0).get("goods_id"));
        Map<?, ?> detail = (Map<?, ?>) call("goods.getdetial", "token", USSPUtil.getString("token"), "id", "3").get("data");
        assertEquals(true, detail.get("isfav"));

        click(details, R.id.goods_shoucangBtn);
        idleUntil(() -> table("goods_collection").isEmpty());

        // The service button opens the dialer with a tel: URI rather than placing the call.
        click(details, R.id.goods_kefuBtn);
        Intent call = started(details);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:55501234", call.getDataString());
    }

    @Test
    public void addingToTheCartCountsTheBadgeUpAndStopsAtTheStock() {
        loginDemo();
        GoodsDetailsActivity details = details("3");
        TextView badge = details.findViewById(R.id.goods_cartNum);
        // The badge stays hidden while the demo cart is empty. Its count covers the whole cart, so
        // the screen for goods 5 opens at 1 after goods 3 was added.
        assertEquals(View.GONE, badge.getVisibility());

        click(details, R.id.goods_innCart);
        idleUntil(() -> "1".equals(badge.getText().toString()));
        GoodsDetailsActivity other = details("5");
        TextView otherBadge = other.findViewById(R.id.goods_cartNum);
        idleUntil(() -> "1".equals(otherBadge.getText().toString()));
        click(other, R.id.goods_innCart);
        idleUntil(() -> "2".equals(otherBadge.getText().toString()));

        // Both 41 and 40 are refused with the stock toast, and the second cart row keeps nums 1,
        // so neither request changes the cart.
        type(other, R.id.cart_list_numTV, "41");
        assertEquals("库存不足", toastAfter(() -> click(other, R.id.goods_innCart)));
        type(other, R.id.cart_list_numTV, "40");
        assertEquals("库存不足", toastAfter(() -> click(other, R.id.goods_innCart)));
        assertEquals(1, table("cart").get(1).get("nums"));
        // An empty quantity followed by a tap on plus is given three seconds to settle, and the
        // second cart row still holds 1, so no extra unit was added.
        type(other, R.id.cart_list_numTV, "");
        click(other, R.id.goods_innCart);
        click(other, R.id.cart_list_addBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, table("cart").get(1).get("nums"));

        // The cart button returns to HomeActivity with index 2, the same tab the cart test below
        // opens.
        click(other, R.id.goods_cartBtn);
        Intent cart = started(other);
        assertEquals(HomeActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(2, cart.getIntExtra("index", -1));
    }

    @Test
    public void cartChangesQuantityDeletesAndSettles() {
        String token = loginDemo();
        // Seeded through the API with product ids. The first row's cart id is kept so its nums can
        // be checked on the server.
        String rice = cartAdd(token, 103, 1);
        cartAdd(token, 105, 2);
        HomeActivity home = start(HomeActivity.class, new Intent().putExtra("index", 2));
        View cartView = fragment(home, CartFragment.class).getView();
        RecyclerView list = awaitRows(list(cartView, R.id.recyclerView));
        List<Cart_Entity> rows = rows(list);
        assertEquals(2, rows.size());

        Cart_Entity first = rows.get(0);
        clickInRow(list, 0, R.id.cart_list_addBtn);
        // Waits on the row entity, then confirms the stored cart row holds the same count.
        idleUntil(() -> "2".equals(first.getNumbers()));
        assertEquals(2, server.store().find("cart", Integer.parseInt(rice)).get("nums"));
        clickInRow(list, 0, R.id.cart_list_reduceBtn);
        idleUntil(() -> "1".equals(first.getNumbers()));
        assertEquals(1, server.store().find("cart", Integer.parseInt(rice)).get("nums"));

        // Selecting only the first row gives a total of ￥68.00 and a count of 1. Settling passes
        // that row's cart id as "ids".
        clickInRow(list, 0, R.id.cart_list_chooseBtn);
        assertEquals("￥68.00", ((TextView) cartView.findViewById(R.id.cart_AllPrice)).getText().toString());
        assertEquals("去结算(1)", ((TextView) cartView.findViewById(R.id.cart_ettlementTV)).getText().toString());
        tap(cartView.findViewById(R.id.cart_ettlementBtn));
        Intent confirm = started(home);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(rice, confirm.getStringExtra("ids"));

        // The swipe menu's item (the box around its text) takes the tap. A swipe scrolls it in while
        // the row is drawn, which Robolectric does not do, so it is clicked directly.
        frame();
        // frame() above lays out the rows, so a view holder exists for position 1, the second
        // seeded row.
        View delete = findText(list.findViewHolderForAdapterPosition(1).itemView, "删除");
        ((View) delete.getParent()).performClick();
        idleUntil(() -> rows(list).size() == 1);
        assertEquals(1, table("cart").size());
    }

    private ConfirmOrderActivity confirm(String ids) {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("ids", ids));
        RecyclerView items = list(confirm, R.id.order_RV);
        // Waits for an adapter and at least one row before handing the screen back.
        idleUntil(() -> items.getAdapter() != null && !rows(items).isEmpty());
        return confirm;
    }

    @Test
    public void orderNeedsAnAddressThenTakesTheCartRows() {
        String token = loginDemo();
        String ids = cartAdd(token, 103, 1);
        ConfirmOrderActivity noAddress = confirm(ids);
        // Without an address, paying toasts and creates no order, the coupon row only toasts, and
        // the add-address button opens the address form.
        assertEquals("请先选择地址", toastAfter(() -> click(noAddress, R.id.payBtn)));
        assertTrue(table("order").isEmpty());
        assertEquals("暂未开放，敬请期待", toastAfter(() -> click(noAddress, R.id.order_yhqBg)));
        click(noAddress, R.id.addAddress);
        assertEquals(AddAddressActivity.class.getName(), started(noAddress).getComponent().getClassName());

        addAddress(token);
        // A fresh screen is started after the address is saved, so it loads the new default
        // address.
        ConfirmOrderActivity confirm = confirm(ids);
        idleUntil(() -> text(confirm, R.id.userName).startsWith("张三"));
        assertEquals("￥68.00", text(confirm, R.id.order_allPrice));
        click(confirm, R.id.payBtn);
        Intent pay = awaitStarted(confirm);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The created order reaches the pay screen as a Serializable map under "map". Placing the
        // order also removed its rows from the cart.
        Map<?, ?> order = (Map<?, ?>) pay.getSerializableExtra("map");
        assertEquals("68.00", order.get("order_amount"));
        assertEquals(1, table("order").size());
        assertEquals(order.get("order_id"), table("order").get(0).get("order_id"));
        assertTrue(table("cart").isEmpty());
    }

    /**
     * Creates the order through the API with the first address row, so callers must add an address
     * first; receipt_type 1 is sent as given.
     */
    private OrderPayActivity payScreen(String token, int productId) {
        String ids = cartAdd(token, productId, 1);
        Map<String, Object> created = call("order.create", "token", token, "cart_ids", ids, "uship_id",
                String.valueOf(table("address").get(0).get("id")), "receipt_type", "1");
        assertEquals(created.toString(), true, created.get("status"));
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("map", (Serializable) created.get("data")));
        awaitRows(list(pay, R.id.payType_RV));
        return pay;
    }

    private static void chooseMethod(OrderPayActivity pay, String code) {
        RecyclerView types = list(pay, R.id.payType_RV);
        List<PayType_Entity> rows = rows(types);
        int index = 0;
        // Scans for the first row with this code. A code not in the list runs past the end and
        // throws IndexOutOfBoundsException.
        while (!rows.get(index).getCode().equals(code)) {
            index++;
        }
        clickRow(types, index);
    }

    private static void payWith(OrderPayActivity pay, String code, String password) {
        chooseMethod(pay, code);
        // Choosing balance or integral opens the password dialog. Setting its text fires the
        // dialog's listener once the full length is reached, which starts the payment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.passWordEdit)).setText(password);
    }

    private static void payWithBalance(OrderPayActivity pay, String password) {
        payWith(pay, "balancepay", password);
    }

    @Test
    public void balancePayChecksThePasswordAndTheBalance() {
        String token = loginDemo();
        addAddress(token);
        OrderPayActivity pay = payScreen(token, 103);
        // Four pay methods are listed for this order.
        assertEquals(4, rows(list(pay, R.id.payType_RV)).size());

        assertEquals("支付密码错误", toastAfter(() -> payWithBalance(pay, "000000")));
        assertNull(shadowOf(pay).getNextStartedActivity());

        payWithBalance(pay, DEMO_PAY_PASSWORD);
        Intent result = awaitStarted(pay);
        assertEquals(Pay_ResultActivity.class.getName(), result.getComponent().getClassName());
        // The demo balance of 100 minus the 68.00 order leaves 32.0. pay_status 2 marks the order
        // paid; 1 stays unpaid.
        assertEquals(32.0, ((Number) demoUser().get("fxmoney")).doubleValue(), 0.001);
        assertEquals(2, table("order").get(0).get("pay_status"));

        OrderPayActivity second = payScreen(token, 103);
        // 32 is less than 68, so the second order stays unpaid and the balance is unchanged.
        assertEquals("余额不足", toastAfter(() -> payWithBalance(second, DEMO_PAY_PASSWORD)));
        assertEquals(1, table("order").get(1).get("pay_status"));
        assertEquals(32.0, ((Number) demoUser().get("fxmoney")).doubleValue(), 0.001);
    }

    @Test
    public void integralPayTakesTheExchangePointsNotTheBalance() {
        String token = loginDemo();
        addAddress(token);
        OrderPayActivity pay = payScreen(token, 110);
        assertEquals("换购积分不足", toastAfter(() -> payWith(pay, "integral", DEMO_PAY_PASSWORD)));

        // Exchange points are raised to 20 after the first refusal. Paying leaves 7.2, so product
        // 110 costs 12.80 in points, and the 100 balance is untouched.
        demoUser().put("repeat_money", 20);
        payWith(pay, "integral", DEMO_PAY_PASSWORD);
        awaitStarted(pay);
        assertEquals(7.2, ((Number) demoUser().get("repeat_money")).doubleValue(), 0.001);
        assertEquals(100, demoUser().get("fxmoney"));
        assertEquals("integral", table("order").get(0).get("payment_code"));
    }

    @Test
    public void wechatPayLeavesTheOrderUnpaid() {
        String token = loginDemo();
        addAddress(token);
        OrderPayActivity pay = payScreen(token, 103);
        // With WeChat absent, the payment fails with a toast. A payment record is still written,
        // but the order stays unpaid and the balance is unchanged.
        chooseMethod(pay, "wechatpay");
        idleUntil(() -> "支付失败".equals(toast()));
        assertEquals(1, table("order").get(0).get("pay_status"));
        assertEquals(1, table("payment").size());
        assertEquals(100, demoUser().get("fxmoney"));
    }

    @Test
    public void anOrderIsPaidOnceAndOnlyByItsOwner() {
        String token = loginDemo();
        addAddress(token);
        String ids = cartAdd(token, 110, 1);
        Map<?, ?> order = (Map<?, ?>) call("order.create", "token", token, "cart_ids", ids,
                "uship_id", String.valueOf(table("address").get(0).get("id"))).get("data");
        Object orderId = order.get("order_id");

        // A second user gets the not-found message for another user's order. The owner pays once,
        // and a repeat attempt is refused as already paid.
        String other = register("bob", "13900002222");
        assertEquals("订单不存在", call("user.pay", "token", other, "ids", orderId, "payment_code", "balancepay").get("msg"));
        assertEquals(true, call("user.pay", "token", token, "ids", orderId, "payment_code", "balancepay").get("status"));
        assertEquals("订单已支付", call("user.pay", "token", token, "ids", orderId, "payment_code", "balancepay").get("msg"));
        // 100 minus 12.80 for product 110 gives 87.2, so the balance was charged once; goods 10's
        // buy_count is read after that single payment.
        assertEquals(87.2, ((Number) demoUser().get("fxmoney")).doubleValue(), 0.001);
        assertEquals(1031, server.store().find("goods", 10).get("buy_count"));
    }

    @Test
    public void orderTakesOnlyTheBuyersRowsAndAddress() {
        String token = loginDemo();
        String other = register("bob", "13900002222");
        addAddress(other);
        String ids = cartAdd(token, 103, 1);
        // The only address row belongs to bob. The demo user is refused over the address, and bob
        // is refused over cart rows he does not own. Neither refusal touches the cart or goods 3's
        // stock of 80.
        Object othersAddress = String.valueOf(table("address").get(0).get("id"));
        assertEquals("请先选择收货地址", call("order.create", "token", token, "cart_ids", ids, "uship_id", othersAddress).get("msg"));
        assertEquals("请选择要结算的商品", call("order.create", "token", other, "cart_ids", ids, "uship_id", othersAddress).get("msg"));
        assertEquals(1, table("cart").size());
        assertEquals(80, server.store().find("goods", 3).get("stock"));
    }

    @Test
    public void buyNowGoesStraightToTheOrderWithoutFillingTheCart() {
        loginDemo();
        GoodsDetailsActivity details = details("3");
        // Two plus taps and one minus leave 2. Buy now creates a cart row of type 2 with that
        // count, and cart.getlist leaves it out, so the normal cart stays empty.
        click(details, R.id.cart_list_addBtn);
        click(details, R.id.cart_list_addBtn);
        click(details, R.id.cart_list_reduceBtn);
        assertEquals("2", text(details, R.id.cart_list_numTV));
        click(details, R.id.goods_pay);
        Intent confirm = awaitStarted(details);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        Map<String, Object> row = server.store().find("cart", Integer.parseInt(confirm.getStringExtra("ids")));
        assertEquals(2, row.get("nums"));
        assertEquals(2, row.get("type"));
        List<?> cart = (List<?>) ((Map<?, ?>) call("cart.getlist", "token", USSPUtil.getString("token"), "ids", "").get("data")).get("list");
        assertTrue(cart.isEmpty());
    }
}
