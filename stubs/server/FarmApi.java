// Stand-in for the app's server, which cannot be had (see StandInServer): the public farm, the trading market
// and the poverty-alleviation zone.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Public farm: farms, farm delivery addresses (table "farm_address"), subscription orders (type 9 in table
 * "order"; once paid each becomes a certificate in "farm_card"), and the shipments of a certificate
 * ("farm_shipment"). Trading market: buy (type 1) and sell (type 2) orders in "trade_order", paid from the
 * user's balance `fxmoney` and share holding `shares`, priced within the day's limits around the opening
 * price and matched against the best opposite open order. Poverty-alleviation zone: regions and their
 * counties' goods from the "goods" catalogue. Seed data: server/data/farm.json.
 */
public class FarmApi implements Api {
    /** Order type of a farm subscription in table "order". */
    static final int ORDER_TYPE = 9;
    /** Trade order states. */
    private static final int OPEN = 1, DONE = 2, REVOKED = 3;

    private Map<String, Object> seed;
    private boolean seeded;

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("farm.farm", this::farms);
        methods.put("farmorder.getdefship", this::defaultAddress);
        methods.put("farmorder.create", this::createOrder);
        methods.put("farmorder.getfarmship", this::addresses);
        methods.put("farmorder.addship", this::addAddress);
        methods.put("farmorder.shipdetail", this::addressDetail);
        methods.put("farmorder.changeship", this::changeAddress);
        methods.put("farmorder.delship", this::deleteAddress);
        methods.put("farmorder.getlist", this::certificates);
        methods.put("farmorder.getshiporder", this::shipments);
        methods.put("farmorder.confirm", this::confirmShipment);
        methods.put("user.one_list", this::market);
        methods.put("user.two_list", this::priceLevel);
        methods.put("user.buy_order", this::placeOrder);
        methods.put("user.user_orderall", this::myOrders);
        methods.put("user.revoke", this::revoke);
        methods.put("goods.getgoodsaddresscat", this::povertyRegions);
        methods.put("goods.getgoodsdiqu", this::povertyCounties);
    }

    // ---------------------------------------------------------------- farm

    private Reply farms(Request r) {
        Store s = ready(r);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> f : s.table("farm")) {
                out.add(pick(f, "id", "name", "brief", "alias", "area", "cover"));
            }
        }
        return Reply.ok(out);
    }

    /** The user's default farm address as a one-row list; an empty list when none is marked default. */
    private Reply defaultAddress(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> a : s.where("farm_address", "user_id", u.get("id"))) {
                if (Store.toInt(a.get("is_def")) == 1) {
                    out.add(addressRow(a));
                    break;
                }
            }
        }
        return Reply.ok(out);
    }

    /** Creates the unpaid subscription order for a farm, to ship to one of the user's farm addresses. */
    private Reply createOrder(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        synchronized (s) {
            Map<String, Object> farm = s.find("farm", r.integer("farm_id"));
            if (farm == null) return Reply.fail("农场不存在");
            Map<String, Object> ship = s.find("farm_address", r.integer("ship_id"));
            if (ship == null || !same(ship.get("user_id"), u.get("id"))) return Reply.fail("请选择地址");
            String price = money(farm.get("price"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", 1);
            item.put("goods_id", farm.get("id"));
            item.put("name", farm.get("name") + "认购");
            item.put("price", price);
            item.put("nums", 1);
            item.put("image_url", farm.get("cover"));
            List<Object> items = new ArrayList<>();
            items.add(item);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("type", ORDER_TYPE);
            order.put("order_type", String.valueOf(ORDER_TYPE));
            order.put("user_id", u.get("id"));
            order.put("order_amount", price);
            order.put("goods_amount", price);
            order.put("cost_freight", "0.00");
            order.put("status", 1);
            order.put("pay_status", 1);
            order.put("ship_status", 1);
            order.put("confirm", 1);
            order.put("is_comment", 1);
            order.put("items", items);
            order.put("farm_id", farm.get("id"));
            order.put("ship_id", ship.get("id"));
            order.put("ctime", now("yyyy-MM-dd HH:mm:ss"));
            s.insert("order", order);
            String id = Store.text(order.get("id"));
            order.put("order_id", id);
            order.put("order_sn", "FM" + now("yyyyMMdd") + id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ids", id);
            data.put("total_money", price);
            return Reply.ok("下单成功", data);
        }
    }

    /** Run by the store when an order is paid: a paid subscription becomes the user's certificate. */
    private void orderPaid(Store s, Map<String, Object> order) {
        if (Store.toInt(order.get("type")) != ORDER_TYPE) return;
        synchronized (s) {
            if (!s.where("farm_card", "order_id", order.get("id")).isEmpty()) return;
            Map<String, Object> ship = s.find("farm_address", Store.toInt(order.get("ship_id")));
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("user_id", order.get("user_id"));
            card.put("farm_id", order.get("farm_id"));
            card.put("order_id", order.get("id"));
            card.put("ship_id", order.get("ship_id"));
            if (ship != null) {
                card.put("name", ship.get("name"));
                card.put("mobile", ship.get("mobile"));
                card.put("address", fullAddress(ship));
            }
            Calendar c = Calendar.getInstance();
            card.put("startdate", new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(c.getTime()));
            c.add(Calendar.YEAR, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            card.put("enddate", new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(c.getTime()));
            card.put("ctime", System.currentTimeMillis() / 1000);
            s.insert("farm_card", card);
            card.put("sn", "QH" + now("yyyy") + String.format(Locale.ROOT, "%04d", Store.toInt(card.get("id"))));
        }
    }

    /** One page of the user's certificates, newest first; address and holder follow the current farm address. */
    private Reply certificates(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        int page = Math.max(1, r.integer("page")), limit = r.integer("limit") > 0 ? r.integer("limit") : 20;
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (s) {
            List<Map<String, Object>> cards = new ArrayList<>(s.where("farm_card", "user_id", u.get("id")));
            Collections.reverse(cards);
            for (Map<String, Object> c : page(cards, page, limit)) {
                Map<String, Object> row = pick(c, "id", "sn", "startdate", "enddate", "ctime", "ship_id");
                Map<String, Object> ship = s.find("farm_address", Store.toInt(c.get("ship_id")));
                row.put("username", ship != null ? ship.get("name") : c.get("name"));
                row.put("mobile", ship != null ? ship.get("mobile") : c.get("mobile"));
                row.put("address", ship != null ? fullAddress(ship) : c.get("address"));
                list.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private Reply shipments(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            Map<String, Object> card = s.find("farm_card", r.integer("card_id"));
            if (card == null || !same(card.get("user_id"), u.get("id"))) return Reply.fail("证书不存在");
            Map<String, Object> farm = s.find("farm", Store.toInt(card.get("farm_id")));
            for (Map<String, Object> sh : s.where("farm_shipment", "card_id", card.get("id"))) {
                Map<String, Object> row = pick(sh, "id", "status", "name", "price", "sn", "weight", "logi_name", "logi_no", "utime", "memo");
                row.put("cover", farm == null ? "" : farm.get("cover"));
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    /** Confirms receipt of one shipment (the app sends only its id). */
    private Reply confirmShipment(Request r) {
        Store s = ready(r);
        synchronized (s) {
            Map<String, Object> sh = s.find("farm_shipment", r.integer("id"));
            if (sh == null) return Reply.fail("发货单不存在");
            if (Store.toInt(sh.get("status")) == 2) return Reply.fail("该发货单已确认收货");
            sh.put("status", 2);
            sh.put("confirm_time", now("yyyy-MM-dd HH:mm:ss"));
        }
        return Reply.ok("收货成功", null);
    }

    // ---------------------------------------------------------------- farm addresses

    private Reply addresses(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> a : s.where("farm_address", "user_id", u.get("id"))) out.add(addressRow(a));
        }
        return Reply.ok(out);
    }

    private Reply addAddress(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user_id", u.get("id"));
        fillAddress(r, a, "phone");
        synchronized (s) {
            if (Store.toInt(a.get("is_def")) == 1) clearDefault(s, u.get("id"));
            s.insert("farm_address", a);
        }
        return Reply.ok("保存成功", null);
    }

    private Reply addressDetail(Request r) {
        Store s = ready(r);
        synchronized (s) {
            Map<String, Object> a = ownAddress(r, s);
            Map<String, Object> row = addressRow(a);
            String[] ids = regionIds(Store.text(a.get("area_id")));
            row.put("sheng_id", ids[0]);
            row.put("shi_id", ids[1]);
            row.put("area_name", row.get("area_str"));
            return Reply.ok(row);
        }
    }

    private Reply changeAddress(Request r) {
        Store s = ready(r);
        synchronized (s) {
            Map<String, Object> a = ownAddress(r, s);
            Map<String, Object> changed = new LinkedHashMap<>();
            fillAddress(r, changed, "mobile");
            if (Store.toInt(changed.get("is_def")) == 1) clearDefault(s, a.get("user_id"));
            a.putAll(changed);
        }
        return Reply.ok("修改成功", null);
    }

    private Reply deleteAddress(Request r) {
        Store s = ready(r);
        synchronized (s) {
            Map<String, Object> a = ownAddress(r, s);
            s.delete("farm_address", Store.toInt(a.get("id")));
        }
        return Reply.ok("删除成功", null);
    }

    /** Reads and checks the form fields into row; the phone number comes under `phoneKey`. */
    private static void fillAddress(Request r, Map<String, Object> row, String phoneKey) {
        String name = r.str("name"), mobile = r.str(phoneKey), area = r.str("area_id"), address = r.str("address");
        if (blank(name)) throw new Reply.Failure("请输入姓名");
        if (blank(mobile)) throw new Reply.Failure("请输入手机号");
        if (!mobile.trim().matches("1\\d{10}")) throw new Reply.Failure("请输入正确手机号");
        if (blank(area) || regionIds(area)[2] == null) throw new Reply.Failure("请选择省/市/县");
        if (blank(address)) throw new Reply.Failure("请输入地址");
        row.put("name", name.trim());
        row.put("mobile", mobile.trim());
        row.put("area_id", Store.text(area));
        row.put("address", address.trim());
        row.put("is_def", r.integer("is_def") == 1 ? 1 : 0);
    }

    private static Map<String, Object> ownAddress(Request r, Store s) {
        Map<String, Object> u = r.requireUser();
        Map<String, Object> a = s.find("farm_address", r.integer("id"));
        if (a == null || !same(a.get("user_id"), u.get("id"))) throw new Reply.Failure("地址不存在");
        return a;
    }

    private static void clearDefault(Store s, Object userId) {
        for (Map<String, Object> a : s.where("farm_address", "user_id", userId)) a.put("is_def", 0);
    }

    private static Map<String, Object> addressRow(Map<String, Object> a) {
        Map<String, Object> row = pick(a, "id", "name", "mobile", "is_def", "address", "area_id");
        row.put("area_str", String.join(" ", regionNames(Store.text(a.get("area_id")))));
        return row;
    }

    /** "province city county street", the form the certificates show and split. */
    private static String fullAddress(Map<String, Object> a) {
        List<String> parts = regionNames(Store.text(a.get("area_id")));
        parts.add(String.valueOf(a.get("address")));
        return String.join(" ", parts);
    }

    /** The ids of the province, city and county of a county id (nulls when it is not a county). */
    private static String[] regionIds(String countyId) {
        String[] ids = new String[3];
        Map<String, Map<String, Object>> regions = regions();
        Map<String, Object> county = regions.get(countyId);
        if (county == null || Store.toInt(county.get("depth")) != 3) return ids;
        Map<String, Object> city = regions.get(Store.text(county.get("parent_id")));
        Map<String, Object> province = city == null ? null : regions.get(Store.text(city.get("parent_id")));
        if (province == null) return ids;
        ids[0] = Store.text(province.get("id"));
        ids[1] = Store.text(city.get("id"));
        ids[2] = countyId;
        return ids;
    }

    private static List<String> regionNames(String countyId) {
        List<String> names = new ArrayList<>();
        Map<String, Map<String, Object>> regions = regions();
        for (String id : regionIds(countyId)) {
            if (id != null) names.add(String.valueOf(regions.get(id).get("name")));
        }
        return names;
    }

    /** The region tree of the address area (server/data/regions.json), by id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> regions() {
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Object o : (List<Object>) Store.seed("regions")) {
            Map<String, Object> region = (Map<String, Object>) o;
            byId.put(Store.text(region.get("id")), region);
        }
        return byId;
    }

    // ---------------------------------------------------------------- trading market

    /** The board: price limits, open quantity per price on each side, and the day's running averages. */
    private Reply market(Request r) {
        Store s = ready(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", true);
        Map<String, Object> prices = new LinkedHashMap<>();
        prices.put("rise_price", money(risePrice()));
        prices.put("fall_price", money(fallPrice()));
        prices.put("p_buy_price", money(openPrice()));
        data.put("p_price", prices);
        synchronized (s) {
            data.put("buy_list", levels(s, 1));
            data.put("sell_list", levels(s, 2));
            Map<String, Object> timelog = new LinkedHashMap<>();
            timelog.put("buy", averages(s, 1));
            timelog.put("sell", averages(s, 2));
            data.put("timelog", timelog);
        }
        return Reply.ok(data);
    }

    /** The open orders of one side at one price. */
    private Reply priceLevel(Request r) {
        Store s = ready(r);
        BigDecimal price = decimal(r.str("price"));
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> o : open(s, r.integer("type"))) {
                if (price != null && decimal(o.get("price")).compareTo(price) == 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("price", money(o.get("price")));
                    row.put("number", Store.toInt(o.get("left")));
                    out.add(row);
                }
            }
        }
        return Reply.ok(out);
    }

    /**
     * Places a buy (type 1) or sell (type 2) order within the day's price limits. A buy holds number x price of
     * the balance, a sell holds the shares; the order then trades with the best opposite open orders of other
     * users at their price, and what is left stays open.
     */
    private Reply placeOrder(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        WalletApi.checkPayPassword(r, u);
        int type = r.integer("type");
        if (type != 1 && type != 2) return Reply.fail("交易类型错误");
        String numText = r.str("number");
        if (blank(numText) || !numText.trim().matches("\\d+") || Integer.parseInt(numText.trim()) <= 0) {
            return Reply.fail("请输入正确的数量");
        }
        int number = Integer.parseInt(numText.trim());
        BigDecimal price = decimal(r.str("price"));
        if (price == null || price.signum() <= 0) return Reply.fail("请输入正确的价格");
        price = price.setScale(2, RoundingMode.HALF_UP);
        if (price.compareTo(fallPrice()) < 0) return Reply.fail("价格不能低于跌停价");
        if (price.compareTo(risePrice()) > 0) return Reply.fail("价格不能高于涨停价");
        synchronized (s) {
            if (type == 1) {
                BigDecimal cost = price.multiply(BigDecimal.valueOf(number));
                BigDecimal balance = amount(u.get("fxmoney"));
                if (balance.compareTo(cost) < 0) return Reply.fail("余额不足");
                u.put("fxmoney", balance.subtract(cost).doubleValue());
            } else {
                int shares = Store.toInt(u.get("shares"));
                if (shares < number) return Reply.fail("可卖数量不足");
                u.put("shares", shares - number);
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("user_id", u.get("id"));
            order.put("type", type);
            order.put("price", price.toPlainString());
            order.put("number", number);
            order.put("left", number);
            order.put("status", OPEN);
            order.put("ctime", now("yyyy-MM-dd HH:mm:ss"));
            order.put("mtime", order.get("ctime"));
            s.insert("trade_order", order);
            int traded = match(s, order);
            return Reply.ok(traded == 0 ? "挂单成功" : traded == number ? "交易成功" : "部分成交，其余已挂单", null);
        }
    }

    /** Trades `order` against the opposite open orders it crosses, best price first; returns the quantity traded. */
    private int match(Store s, Map<String, Object> order) {
        int type = Store.toInt(order.get("type"));
        BigDecimal limit = decimal(order.get("price"));
        List<Map<String, Object>> book = new ArrayList<>();
        for (Map<String, Object> o : open(s, type == 1 ? 2 : 1)) {
            if (same(o.get("user_id"), order.get("user_id"))) continue;
            int cmp = decimal(o.get("price")).compareTo(limit);
            if (type == 1 ? cmp <= 0 : cmp >= 0) book.add(o);
        }
        book.sort((a, b) -> type == 1 ? decimal(a.get("price")).compareTo(decimal(b.get("price")))
                : decimal(b.get("price")).compareTo(decimal(a.get("price"))));
        int traded = 0;
        for (Map<String, Object> other : book) {
            int want = Store.toInt(order.get("left"));
            if (want == 0) break;
            int qty = Math.min(want, Store.toInt(other.get("left")));
            BigDecimal at = decimal(other.get("price"));
            Map<String, Object> buy = type == 1 ? order : other, sell = type == 1 ? other : order;
            Map<String, Object> buyer = s.userById(Store.toInt(buy.get("user_id")));
            Map<String, Object> seller = s.userById(Store.toInt(sell.get("user_id")));
            if (buyer != null) {
                // The buyer held its own price; the difference to the trade price comes back.
                BigDecimal back = decimal(buy.get("price")).subtract(at).multiply(BigDecimal.valueOf(qty));
                buyer.put("fxmoney", amount(buyer.get("fxmoney")).add(back).doubleValue());
                buyer.put("shares", Store.toInt(buyer.get("shares")) + qty);
            }
            if (seller != null) {
                BigDecimal paid = at.multiply(BigDecimal.valueOf(qty));
                seller.put("fxmoney", amount(seller.get("fxmoney")).add(paid).doubleValue());
            }
            String time = now("yyyy-MM-dd HH:mm:ss");
            for (Map<String, Object> o : Arrays.asList(order, other)) {
                o.put("left", Store.toInt(o.get("left")) - qty);
                o.put("mtime", time);
                if (Store.toInt(o.get("left")) == 0) o.put("status", DONE);
            }
            traded += qty;
        }
        return traded;
    }

    /** The user's orders, newest first, split by side; revoked ones are left out. */
    private Reply myOrders(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        List<Map<String, Object>> buy = new ArrayList<>(), sell = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> o : s.where("trade_order", "user_id", u.get("id"))) {
                if (Store.toInt(o.get("status")) == REVOKED) continue;
                Map<String, Object> row = pick(o, "id", "type", "number", "mtime", "status");
                row.put("price", money(o.get("price")));
                (Store.toInt(o.get("type")) == 1 ? buy : sell).add(0, row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("buy", buy);
        data.put("sell", sell);
        return Reply.ok(data);
    }

    /** Cancels what is left of an open order and gives back what it held. */
    private Reply revoke(Request r) {
        Store s = ready(r);
        Map<String, Object> u = r.requireUser();
        synchronized (s) {
            Map<String, Object> o = s.find("trade_order", r.integer("orderid"));
            if (o == null || !same(o.get("user_id"), u.get("id"))) return Reply.fail("订单不存在");
            if (Store.toInt(o.get("status")) != OPEN) return Reply.fail("订单已成交或已撤销，不能撤单");
            int left = Store.toInt(o.get("left"));
            if (Store.toInt(o.get("type")) == 1) {
                BigDecimal back = decimal(o.get("price")).multiply(BigDecimal.valueOf(left));
                u.put("fxmoney", amount(u.get("fxmoney")).add(back).doubleValue());
            } else {
                u.put("shares", Store.toInt(u.get("shares")) + left);
            }
            o.put("status", REVOKED);
            o.put("mtime", now("yyyy-MM-dd HH:mm:ss"));
        }
        return Reply.ok("撤单成功", null);
    }

    private static List<Map<String, Object>> open(Store s, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.table("trade_order")) {
            if (Store.toInt(o.get("type")) == type && Store.toInt(o.get("status")) == OPEN) out.add(o);
        }
        return out;
    }

    /** Open quantity per price: buys from the highest price down, sells from the lowest up. */
    private static List<Map<String, Object>> levels(Store s, int type) {
        TreeMap<BigDecimal, Integer> byPrice = new TreeMap<>(type == 1 ? Collections.reverseOrder() : null);
        for (Map<String, Object> o : open(s, type)) {
            byPrice.merge(decimal(o.get("price")), Store.toInt(o.get("left")), Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<BigDecimal, Integer> e : byPrice.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("price", money(e.getKey()));
            row.put("numberall", e.getValue());
            out.add(row);
        }
        return out;
    }

    /** For each hour of today with orders of this side, the average price of the orders placed up to its end. */
    private static Map<String, Object> averages(Store s, int type) {
        String today = now("yyyy-MM-dd");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> o : s.table("trade_order")) {
            String t = String.valueOf(o.get("ctime"));
            if (Store.toInt(o.get("type")) == type && t.startsWith(today)) orders.add(o);
        }
        orders.sort((a, b) -> String.valueOf(a.get("ctime")).compareTo(String.valueOf(b.get("ctime"))));
        Map<String, Object> out = new TreeMap<>();
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (Map<String, Object> o : orders) {
            sum = sum.add(decimal(o.get("price")));
            count++;
            String hourEnd = String.valueOf(o.get("ctime")).substring(0, 13) + ":59:59";
            out.put(hourEnd, sum.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP).doubleValue());
        }
        return out;
    }

    private BigDecimal openPrice() {
        return decimal(market().get("open_price")).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal risePrice() {
        return openPrice().multiply(BigDecimal.ONE.add(decimal(market().get("limit")))).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal fallPrice() {
        return openPrice().multiply(BigDecimal.ONE.subtract(decimal(market().get("limit")))).setScale(2, RoundingMode.HALF_UP);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> market() {
        return (Map<String, Object>) seed().get("market");
    }

    // ---------------------------------------------------------------- poverty-alleviation zone

    @SuppressWarnings("unchecked")
    private Reply povertyRegions(Request r) {
        Map<String, Object> poverty = (Map<String, Object>) seed().get("poverty");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) poverty.get("regions")) {
            Map<String, Object> region = (Map<String, Object>) o;
            if (!r.has("type_id") || same(region.get("goods_type_id"), r.get("type_id"))) out.add(region);
        }
        return Reply.ok(out);
    }

    /** One page of a region's counties, each with its goods from the catalogue. */
    @SuppressWarnings("unchecked")
    private Reply povertyCounties(Request r) {
        Store s = r.store();
        Map<String, Object> poverty = (Map<String, Object>) seed().get("poverty");
        List<Map<String, Object>> counties = new ArrayList<>();
        for (Object o : (List<Object>) poverty.get("counties")) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (same(c.get("region_id"), r.get("type_id"))) counties.add(c);
        }
        int limit = r.integer("limit") > 0 ? r.integer("limit") : 10;
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> c : page(counties, Math.max(1, r.integer("page")), limit)) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Object id : (List<Object>) c.get("goods")) {
                    Map<String, Object> g = s.find("goods", Store.toInt(id));
                    if (g != null) goods.add(pick(g, "id", "name", "brief", "image_url"));
                }
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("list", goods);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("data", list);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("xian", c.get("xian"));
                row.put("goods_data", data);
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- seed and helpers

    private Map<String, Object> seed() {
        synchronized (this) {
            if (seed == null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) Store.seed("farm");
                seed = m;
            }
            return seed;
        }
    }

    /** Fills this server's tables from the seed on first use and hooks certificates to payment. */
    @SuppressWarnings("unchecked")
    private Store ready(Request r) {
        Store s = r.store();
        synchronized (s) {
            if (!seeded) {
                seeded = true;
                Map<String, Object> d = seed();
                for (Object o : (List<Object>) d.get("farms")) s.insert("farm", (Map<String, Object>) o);
                for (Object o : (List<Object>) d.get("addresses")) s.insert("farm_address", (Map<String, Object>) o);
                for (Object o : (List<Object>) d.get("cards")) s.insert("farm_card", (Map<String, Object>) o);
                for (Object o : (List<Object>) d.get("shipments")) s.insert("farm_shipment", (Map<String, Object>) o);
                String today = now("yyyy-MM-dd ");
                for (Object o : (List<Object>) market().get("orders")) {
                    Map<String, Object> m = (Map<String, Object>) o;
                    Map<String, Object> order = new LinkedHashMap<>(m);
                    order.remove("time");
                    order.put("price", decimal(m.get("price")).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    order.put("left", m.get("number"));
                    order.put("status", OPEN);
                    order.put("ctime", today + m.get("time"));
                    order.put("mtime", order.get("ctime"));
                    s.insert("trade_order", order);
                }
                s.onPaid(order -> orderPaid(s, order));
            }
        }
        return s;
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, row.get(k));
        return out;
    }

    private static boolean same(Object a, Object b) {
        String x = Store.text(a);
        return x != null && x.equals(Store.text(b));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The value as a decimal; null when absent or not a number (balances use amount()). */
    private static BigDecimal decimal(Object v) {
        if (v == null) return null;
        try {
            return new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount held by a user; 0 when absent. */
    private static BigDecimal amount(Object v) {
        BigDecimal d = decimal(v);
        return d == null ? BigDecimal.ZERO : d;
    }

    private static String money(Object v) {
        BigDecimal d = decimal(v);
        return (d == null ? BigDecimal.ZERO : d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
