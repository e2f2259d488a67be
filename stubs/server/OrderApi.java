// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * My orders: lists by state, detail, cancel, confirm receipt, parcel tracking, evaluation, gift
 * goods and after-sales. Orders are rows of table "order" (created by order.create and the other
 * creators, paid by user.pay) with the keys the app reads: order_id, user_id, status (1 normal /
 * 2 finished / 3 cancelled), pay_status (1 unpaid / 2 paid / 4 after-sales), ship_status (3
 * shipped), confirm (2 received), is_comment (2 evaluated), goods_amount, order_amount,
 * cost_freight, items, ship_*, ctime (unix seconds). A shipped order also has logistics_name,
 * delivery [{logi_no}] and express_delivery {time}. After-sales records live in "aftersales",
 * evaluations in "evaluation"; parcels not of an order can be tracked from table "express"
 * (logi_no, logi_name, time, sign_time).
 */
public class OrderApi implements Api {

    private static final int DAY = 24 * 3600;

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("order.getorderlist", this::orderList);
        methods.put("order.details", this::details);
        methods.put("order.cancel", this::cancel);
        methods.put("order.confirm", this::confirm);
        methods.put("newly.getexpress", this::express);
        methods.put("user.orderevaluate", this::evaluate);
        methods.put("goods.getgiftgoods", this::giftGoods);
        methods.put("order.addaftersales", this::addAfterSales);
        methods.put("order.aftersaleslist", this::afterSalesList);
        methods.put("order.aftersalesinfo", this::afterSalesInfo);
        methods.put("order.sendreship", this::sendReship);
    }

    // ---- orders ----

    /** An order by its order_id, else by its row id. */
    static Map<String, Object> findOrder(Store s, String key) {
        if (WalletApi.empty(key)) return null;
        List<Map<String, Object>> found = s.where("order", "order_id", key.trim());
        if (!found.isEmpty()) return found.get(0);
        Map<String, Object> o = s.find("order", Store.toInt(key));
        return o != null && o.get("order_id") == null ? o : null;
    }

    private static Map<String, Object> ownOrder(Store s, Map<String, Object> user, String key) {
        Map<String, Object> o = findOrder(s, key);
        if (o == null || !WalletApi.same(o.get("user_id"), user.get("id"))) throw new Reply.Failure("订单不存在");
        return o;
    }

    private static int flag(Map<String, Object> o, String key) {
        return o.get(key) == null ? 1 : Store.toInt(o.get(key));
    }

    private static boolean paid(Map<String, Object> o) {
        return flag(o, "status") == 1 && flag(o, "pay_status") == 2;
    }

    private static boolean shipped(Map<String, Object> o) {
        return paid(o) && flag(o, "ship_status") == 3;
    }

    private static boolean received(Map<String, Object> o) {
        return shipped(o) && flag(o, "confirm") == 2;
    }

    /** Whether an order falls under a list tab: 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to evaluate. */
    private static boolean inTab(Map<String, Object> o, int tab) {
        switch (tab) {
            case 1:
                return flag(o, "status") == 1 && flag(o, "pay_status") == 1;
            case 2:
                return paid(o) && !shipped(o);
            case 3:
                return shipped(o) && !received(o);
            case 4:
                return received(o) && flag(o, "is_comment") != 2;
            default:
                return true;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> o) {
        Object v = o.get("items");
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
    }

    private static Map<String, Object> itemView(Map<String, Object> i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", Store.text(i.get("goods_id")));
        m.put("id", Store.text(i.get("id")));
        m.put("name", i.get("name"));
        m.put("price", WalletApi.money(i.get("price")));
        m.put("nums", Store.toInt(i.get("nums")));
        m.put("image_url", i.get("image_url") != null ? i.get("image_url") : i.get("image_path"));
        return m;
    }

    private static String orderId(Map<String, Object> o) {
        return Store.text(o.get("order_id") != null ? o.get("order_id") : o.get("id"));
    }

    private static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", orderId(o));
        for (String k : new String[]{"status", "pay_status", "ship_status", "confirm", "is_comment"}) m.put(k, flag(o, k));
        m.put("goods_amount", WalletApi.money(o.get("goods_amount")));
        m.put("order_amount", WalletApi.money(o.get("order_amount")));
        m.put("cost_freight", WalletApi.money(o.get("cost_freight")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> i : items(o)) items.add(itemView(i));
        m.put("items", items);
        m.put("ctime", Store.toInt(o.get("ctime")));
        return m;
    }

    private Reply orderList(Request r) {
        Store s = r.store();
        synchronized (s) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.where("order", "user_id", r.requireUser().get("id"))) {
                // Goods orders only: a recharge or a fee order has no goods rows.
                if (!items(o).isEmpty() && inTab(o, r.integer("status"))) rows.add(o);
            }
            Collections.reverse(rows);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : WalletApi.page(rows, r)) list.add(orderView(o));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("count", rows.size());
            return Reply.ok(data);
        }
    }

    /** Time left until a deadline, e.g. "23小时59分" (never negative). */
    private static String remaining(int deadline) {
        int left = Math.max(0, deadline - WalletApi.now());
        int d = left / DAY, h = left % DAY / 3600, min = left % 3600 / 60;
        return (d > 0 ? d + "天" : "") + h + "小时" + min + "分";
    }

    private Reply details(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> o = ownOrder(s, r.requireUser(), r.str("order_id"));
            Map<String, Object> m = orderView(o);
            m.put("order_type", Store.text(o.get("order_type") != null ? o.get("order_type") : o.get("type")));
            // Unpaid: time left to pay (a day); received: time left until it is evaluated for the user (a week).
            if (received(o)) m.put("remaining", remaining(Store.toInt(o.get("confirm_time")) + 7 * DAY));
            else m.put("remaining", remaining(Store.toInt(o.get("ctime")) + DAY));
            m.put("logistics_name", o.get("logistics_name") == null ? "" : o.get("logistics_name"));
            m.put("delivery", o.get("delivery") == null ? new ArrayList<Object>() : o.get("delivery"));
            m.put("express_delivery", o.get("express_delivery") == null ? new LinkedHashMap<String, Object>() : o.get("express_delivery"));
            Map<String, Object> ship = o.get("ship_name") == null ? WalletApi.shipping(s, o.get("uship_id")) : o;
            for (String k : new String[]{"ship_name", "ship_mobile", "ship_address"}) {
                m.put(k, ship == null || ship.get(k) == null ? "" : ship.get(k));
            }
            m.put("memo", o.get("memo") == null ? "" : o.get("memo"));
            return Reply.ok(m);
        }
    }

    private Reply cancel(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            String ids = r.str("order_ids");
            if (WalletApi.empty(ids)) return Reply.fail("请选择订单");
            List<Map<String, Object>> orders = new ArrayList<>();
            for (String id : ids.split(",")) {
                Map<String, Object> o = ownOrder(s, user, id);
                if (!inTab(o, 1)) return Reply.fail("该订单不能取消");
                orders.add(o);
            }
            for (Map<String, Object> o : orders) {
                o.put("status", 3);
                o.put("cancel_time", WalletApi.now());
            }
            return Reply.ok("取消订单成功", null);
        }
    }

    private Reply confirm(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> o = ownOrder(s, r.requireUser(), r.str("order_id"));
            if (!shipped(o) || received(o)) return Reply.fail("该订单不能确认收货");
            o.put("confirm", 2);
            o.put("confirm_time", WalletApi.now());
            return Reply.ok("确认收货成功", null);
        }
    }

    /**
     * The merchant's side: sends a paid order with the courier logiName and tracking number
     * logiNo, so it shows as 待收货 and its parcel can be tracked.
     */
    public static void ship(Store s, Map<String, Object> order, String logiName, String logiNo) {
        synchronized (s) {
            Map<String, Object> parcel = new LinkedHashMap<>();
            parcel.put("logi_no", logiNo);
            List<Object> delivery = new ArrayList<>();
            delivery.add(parcel);
            Map<String, Object> when = new LinkedHashMap<>();
            when.put("time", WalletApi.time(System.currentTimeMillis()));
            order.put("ship_status", 3);
            order.put("ship_time", WalletApi.now());
            order.put("logistics_name", logiName);
            order.put("delivery", delivery);
            order.put("express_delivery", when);
        }
    }

    // ---- parcel tracking ----

    @SuppressWarnings("unchecked")
    private Reply express(Request r) {
        Store s = r.store();
        String code = r.str("express_code");
        if (WalletApi.empty(code)) return Reply.fail("暂无物流信息");
        String name = null;
        int sent = 0, signed = 0;
        synchronized (s) {
            for (Map<String, Object> o : s.table("order")) {
                Object delivery = o.get("delivery");
                if (!(delivery instanceof List)) continue;
                for (Object p : (List<Object>) delivery) {
                    if (p instanceof Map && code.trim().equals(Store.text(((Map<String, Object>) p).get("logi_no")))) {
                        name = String.valueOf(o.get("logistics_name"));
                        sent = Store.toInt(o.get("ship_time"));
                        signed = received(o) ? Store.toInt(o.get("confirm_time")) : 0;
                    }
                }
            }
            for (Map<String, Object> e : s.where("express", "logi_no", code.trim())) {
                name = String.valueOf(e.get("logi_name"));
                sent = Store.toInt(e.get("time"));
                signed = Store.toInt(e.get("sign_time"));
            }
        }
        if (name == null) return Reply.fail("暂无物流信息");
        // The track follows the parcel's clock: collected, in transit after 6 hours, out for
        // delivery after a day, signed when the receiver confirmed. Newest first.
        String[][] steps = {
                {"0", "0", "【发货仓】" + name + " 已揽收"},
                {"6", "1", "快件已发出，运输中"},
                {"24", "2", "快件已到达派送网点，正在派件"}};
        int now = WalletApi.now();
        List<Map<String, Object>> list = new ArrayList<>();
        String status = "0";
        for (String[] step : steps) {
            int at = sent + Integer.parseInt(step[0]) * 3600;
            if (at > now && !step[1].equals("0")) break;
            if (signed > 0 && at > signed) break;
            list.add(0, trackRow(at, step[2]));
            status = step[1];
        }
        if (signed > 0) {
            list.add(0, trackRow(signed, "已签收，感谢使用" + name));
            status = "3";
        }
        Map<String, Object> track = new LinkedHashMap<>();
        track.put("expName", name);
        track.put("number", code.trim());
        track.put("deliverystatus", status);
        track.put("list", list);
        return Reply.ok(track).top("result", track);
    }

    private static Map<String, Object> trackRow(int at, String status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", WalletApi.time(at * 1000L));
        m.put("status", status);
        return m;
    }

    // ---- evaluation ----

    @SuppressWarnings("unchecked")
    private Reply evaluate(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> o = ownOrder(s, user, r.str("order_id"));
            if (!received(o) || flag(o, "is_comment") == 2) return Reply.fail("该订单不能评价");
            Object items = r.get("items");
            if (items instanceof String) items = Store.parse((String) items);
            if (!(items instanceof List) || ((List<Object>) items).isEmpty()) return Reply.fail("请评价商品");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object entry : (List<Object>) items) {
                if (!(entry instanceof Map)) return Reply.fail("评价内容有误");
                for (Map.Entry<String, Object> e : ((Map<String, Object>) entry).entrySet()) {
                    Object v = e.getValue() instanceof String ? Store.parse((String) e.getValue()) : e.getValue();
                    if (!(v instanceof Map)) return Reply.fail("评价内容有误");
                    Map<String, Object> given = (Map<String, Object>) v;
                    int score = Store.toInt(given.get("score"));
                    if (score < 1 || score > 5) return Reply.fail("请为商品打分");
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("order_id", orderId(o));
                    row.put("user_id", user.get("id"));
                    row.put("goods_id", Store.text(e.getKey()));
                    row.put("score", score);
                    row.put("textarea", given.get("textarea") == null ? "" : given.get("textarea"));
                    row.put("images", given.get("images") == null ? "" : given.get("images"));
                    row.put("ctime", WalletApi.now());
                    rows.add(row);
                }
            }
            for (Map<String, Object> row : rows) s.insert("evaluation", row);
            o.put("is_comment", 2);
            return Reply.ok("评价成功", null);
        }
    }

    // ---- gift goods ----

    /**
     * The gift goods: the volunteer packs (goods rows with is_gift 1), also offered for an
     * exchange. They join the goods catalogue (seed gift_goods) the first time they are asked
     * for, so the cart, orders and goods detail know them.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> gifts(Store s) {
        synchronized (s) {
            List<Map<String, Object>> gifts = s.where("goods", "is_gift", 1);
            if (gifts.isEmpty()) {
                for (Object g : (List<Object>) Store.seed("gift_goods")) s.insert("goods", (Map<String, Object>) g);
                gifts = s.where("goods", "is_gift", 1);
            }
            return gifts;
        }
    }

    @SuppressWarnings("unchecked")
    private Reply giftGoods(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gifts(r.store())) {
            Map<String, Object> product = (Map<String, Object>) g.get("product");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", product.get("id"));
            p.put("price", WalletApi.money(product.get("price")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_id", g.get("id"));
            m.put("goods_name", g.get("name"));
            m.put("imgurl", g.get("image_url"));
            m.put("intro", g.get("intro"));
            m.put("product", p);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    // ---- after-sales ----

    private static Map<String, Object> ownAfterSales(Store s, Map<String, Object> user, String id) {
        Map<String, Object> a = s.find("aftersales", Store.toInt(id));
        if (a == null || !WalletApi.same(a.get("user_id"), user.get("id"))) throw new Reply.Failure("售后单不存在");
        return a;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object v) {
        if (v instanceof String && ((String) v).trim().startsWith("[")) v = Store.parse((String) v);
        return v instanceof List ? (List<Object>) v : new ArrayList<Object>();
    }

    @SuppressWarnings("unchecked")
    private Reply addAfterSales(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> o = ownOrder(s, user, r.str("order_id"));
            int type = r.integer("type");
            if (type < 1 || type > 3) return Reply.fail("请选择售后类型");
            if (!paid(o)) return Reply.fail("该订单不能申请售后");
            // A return needs the goods to have arrived; an exchange is for goods not yet sent.
            if (type == 2 && !shipped(o)) return Reply.fail("当前订单不可退货");
            if (type == 3 && shipped(o)) return Reply.fail("该订单不支持换货");
            if (type == 3 && WalletApi.empty(r.str("goods_id"))) return Reply.fail("请选择商品");
            for (Map<String, Object> a : s.where("aftersales", "order_id", orderId(o))) {
                if (Store.toInt(a.get("status")) != 3) return Reply.fail("该订单已申请售后");
            }
            BigDecimal refund = BigDecimal.ZERO;
            if (type != 3) {
                refund = WalletApi.amount(r.str("refund"));
                if (refund == null) return Reply.fail("请输入退款金额");
                if (refund.compareTo(WalletApi.balance(o, "order_amount")) > 0) return Reply.fail("退款金额不能大于订单金额");
            }
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Object x : list(r.get("items"))) {
                if (!(x instanceof Map)) continue;
                Map<String, Object> want = (Map<String, Object>) x;
                for (Map<String, Object> i : items(o)) {
                    if (WalletApi.same(i.get("id"), want.get("id"))) {
                        Map<String, Object> item = itemView(i);
                        item.put("nums", Math.min(Store.toInt(i.get("nums")), Math.max(1, Store.toInt(want.get("nums")))));
                        chosen.add(item);
                    }
                }
            }
            if (chosen.isEmpty()) for (Map<String, Object> i : items(o)) chosen.add(itemView(i));
            List<Map<String, Object>> images = new ArrayList<>();
            for (Object url : list(r.get("images"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("url", String.valueOf(url));
                images.add(m);
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("user_id", user.get("id"));
            a.put("order_id", orderId(o));
            a.put("type", type);
            a.put("status", 1);
            a.put("refund", refund.setScale(2, RoundingMode.HALF_UP).toPlainString());
            a.put("reason", r.str("reason") == null ? "" : r.str("reason"));
            a.put("images", images);
            a.put("items", chosen);
            a.put("goods_id", type == 3 ? Store.text(r.str("goods_id")) : "");
            a.put("y_goods_id", chosen.isEmpty() ? "" : chosen.get(0).get("goods_id"));
            a.put("ctime", WalletApi.now());
            s.insert("aftersales", a);
            a.put("aftersales_id", Store.text(a.get("id")));
            if (type != 3) {
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("status", 1);
                a.put("bill_refund", bill);
            }
            if (type != 1) {
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("reship_id", Store.text(a.get("id")));
                bill.put("status", 1);
                a.put("bill_reship", bill);
            }
            if (type != 3) o.put("pay_status", 4);
            return Reply.ok("提交成功", null);
        }
    }

    private Reply afterSalesList(Request r) {
        Store s = r.store();
        synchronized (s) {
            List<Map<String, Object>> rows = new ArrayList<>(s.where("aftersales", "user_id", r.requireUser().get("id")));
            Collections.reverse(rows);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : WalletApi.page(rows, r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("aftersales_id", a.get("aftersales_id"));
                m.put("type", a.get("type"));
                m.put("status", a.get("status"));
                Map<String, Object> o = findOrder(s, (String) a.get("order_id"));
                if (o != null) {
                    Map<String, Object> order = new LinkedHashMap<>();
                    order.put("order_amount", WalletApi.money(o.get("order_amount")));
                    order.put("cost_freight", WalletApi.money(o.get("cost_freight")));
                    order.put("items", a.get("items"));
                    m.put("order", order);
                }
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Reply.ok(data);
        }
    }

    private Reply afterSalesInfo(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> a = ownAfterSales(s, r.requireUser(), r.str("aftersales_id"));
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) Store.parse(new Gson().toJson(a));
            info.remove("user_id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return Reply.ok(data);
        }
    }

    /** The return parcel of an approved return or exchange: courier and tracking number. */
    @SuppressWarnings("unchecked")
    private Reply sendReship(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            String id = r.has("reship_id") ? r.str("reship_id") : r.str("aftersales_id");
            Map<String, Object> a = null;
            for (Map<String, Object> x : s.where("aftersales", "user_id", user.get("id"))) {
                Object bill = x.get("bill_reship");
                if (bill instanceof Map && WalletApi.same(((Map<String, Object>) bill).get("reship_id"), id)) a = x;
            }
            if (a == null) a = ownAfterSales(s, user, id);
            Map<String, Object> bill = (Map<String, Object>) a.get("bill_reship");
            if (bill == null) return Reply.fail("该售后单无需退货");
            if (Store.toInt(a.get("status")) != 2) return Reply.fail("售后申请尚未审核通过");
            if (Store.toInt(bill.get("status")) != 1) return Reply.fail("退货已寄出");
            if (WalletApi.empty(r.str("logi_code"))) return Reply.fail("请输入快递公司");
            if (WalletApi.empty(r.str("logi_no"))) return Reply.fail("请输入快递单号");
            bill.put("logi_code", r.str("logi_code").trim());
            bill.put("logi_no", r.str("logi_no").trim());
            bill.put("status", 2);
            return Reply.ok("提交成功", null);
        }
    }
}
