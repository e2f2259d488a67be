// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Shopping area of the stand-in server: the goods catalogue (table "goods", seeded from
 * server/data/goods.json; each goods row holds its one `product`, the SKU that carts take),
 * favourites (table "goods_collection"), the cart (table "cart"), orders (table "order") and
 * their payment. Balance payment debits the user's 公益豆 (`fxmoney`), integral payment the
 * 换购积分 (`repeat_money`); WeChat Pay and Alipay only prepare a payment and leave the order
 * unpaid. A paid order is handed to the store's paid-hooks.
 */
public class ShopApi implements Api {

    @Override
    public void register(Map<String, Method> methods) {
        Store.seedTable("goods", "goods");
        methods.put("goods.getlist", this::goodsList);
        methods.put("goods.getdetial", this::goodsDetail);
        methods.put("user.goodscollection", this::toggleFavourite);
        methods.put("cart.add", this::cartAdd);
        methods.put("cart.getlist", this::cartList);
        methods.put("cart.setnums", this::cartSetNums);
        methods.put("cart.del", this::cartDelete);
        methods.put("order.create", this::orderCreate);
        methods.put("payments.getlist", this::payments);
        methods.put("user.paypassword", this::checkPayPassword);
        methods.put("user.pay", this::pay);
        methods.put("goods.getgoodstejia", r -> promotion(r, "tejia"));
        methods.put("goods.getgiftgoods499", r -> promotion(r, "huangou"));
        methods.put("goods.getpushgoodsdata", r -> promotion(r, "carnival"));
        methods.put("goods.getgoodsvipday", r -> promotion(r, "weekly"));
    }

    // ---------------------------------------------------------------- goods

    /**
     * One page of goods. `where` is a JSON text holding one of cat_id ("" = all; a top-level
     * category takes in its children), search_name (part of the name) or spec; `order` is ""
     * or "price|buy_count asc|desc".
     */
    @SuppressWarnings("unchecked")
    private Reply goodsList(Request r) {
        Object w = r.get("where");
        Map<String, Object> where = w instanceof Map ? (Map<String, Object>) w
                : w == null || r.str("where").trim().isEmpty() ? new LinkedHashMap<String, Object>()
                : (Map<String, Object>) Store.parse(r.str("where"));
        String catId = Store.text(where.get("cat_id"));
        String name = where.get("search_name") == null ? null : where.get("search_name").toString().trim();
        List<Map<String, Object>> found = new ArrayList<>();
        Store s = r.store();
        synchronized (s) {
            Map<String, String> parents = parentCategories();
            for (Map<String, Object> g : s.table("goods")) {
                // Volunteer gift packs are sold in their own zone, not in the goods lists.
                if (Store.toInt(g.get("is_gift")) == 1) continue;
                String cat = Store.text(g.get("cat_id"));
                if (catId != null && !catId.isEmpty() && !catId.equals(cat) && !catId.equals(parents.get(cat))) continue;
                if (name != null && !String.valueOf(g.get("name")).contains(name)) continue;
                if (where.containsKey("spec") && Store.toInt(g.get("spec")) != Store.toInt(where.get("spec"))) continue;
                found.add(listItem(g));
            }
        }
        String order = r.str("order") == null ? "" : r.str("order").trim();
        Comparator<Map<String, Object>> by = Comparator.comparingInt(g -> Store.toInt(g.get("id")));
        if (order.startsWith("price")) by = Comparator.comparingDouble(g -> num(g.get("price")));
        else if (order.startsWith("buy_count")) by = Comparator.comparingInt(g -> Store.toInt(g.get("buy_count")));
        if (order.endsWith("desc")) by = by.reversed();
        found.sort(by);

        int limit = r.integer("limit") > 0 ? r.integer("limit") : 10;
        int page = Math.max(1, r.integer("page"));
        int from = Math.min(found.size(), (page - 1) * limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit))));
        data.put("count", found.size());
        data.put("page", page);
        data.put("limit", limit);
        data.put("total_page", (found.size() + limit - 1) / limit);
        return Reply.ok(data);
    }

    /** One goods with its product, album, HTML intro and whether the caller has it as favourite. */
    @SuppressWarnings("unchecked")
    private Reply goodsDetail(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> g = s.find("goods", r.integer("id"));
            if (g == null) return Reply.fail("商品不存在");
            Map<String, Object> u = r.user();
            Map<String, Object> d = listItem(g);
            d.put("album", g.get("album"));
            d.put("intro", g.get("intro"));
            d.put("stock", g.get("stock"));
            d.put("isfav", u != null && favourite(s, u, Store.toInt(g.get("id"))) != null);
            Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) g.get("product"));
            p.put("goods_id", g.get("id"));
            p.put("image_path", g.get("image_url"));
            d.put("product", p);
            return Reply.ok(d);
        }
    }

    /** Adds the goods to the caller's favourites, or takes it out when it is there already. */
    private Reply toggleFavourite(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> g = s.find("goods", r.integer("goods_id"));
            if (g == null) return Reply.fail("商品不存在");
            Map<String, Object> fav = favourite(s, u, Store.toInt(g.get("id")));
            if (fav != null) {
                s.delete("goods_collection", Store.toInt(fav.get("id")));
                return Reply.ok("取消收藏成功", "取消收藏成功");
            }
            fav = new LinkedHashMap<>();
            fav.put("user_id", u.get("id"));
            fav.put("goods_id", g.get("id"));
            fav.put("goods_name", g.get("name"));
            fav.put("ctime", now());
            s.insert("goods_collection", fav);
            return Reply.ok("收藏成功", "收藏成功");
        }
    }

    private Reply promotion(Request r, String flag) {
        int limit = r.integer("limit");
        List<Map<String, Object>> items = new ArrayList<>();
        Store s = r.store();
        synchronized (s) {
            for (Map<String, Object> g : s.table("goods")) {
                if (Store.toInt(g.get(flag)) == 1 && (limit <= 0 || items.size() < limit)) items.add(listItem(g));
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("data", items);
        list.put("total", items.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- cart

    /**
     * Puts `nums` of a product (`product_id`) in the cart and answers the cart row id as text.
     * A normal add joins the row already holding the product; buy-now (`type` 2) gets a row of
     * its own, kept out of the cart list.
     */
    private Reply cartAdd(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> g = goodsOfProduct(s, r.integer("product_id"));
            if (g == null) return Reply.fail("商品不存在");
            int nums = r.integer("nums");
            if (nums < 1) return Reply.fail("请输入购买数量");
            int type = r.integer("type") == 2 ? 2 : 1;
            Map<String, Object> row = null;
            if (type == 1) {
                for (Map<String, Object> c : s.where("cart", "user_id", u.get("id"))) {
                    if (Store.toInt(c.get("type")) == 1 && Store.toInt(c.get("product_id")) == r.integer("product_id")) row = c;
                }
            }
            int total = nums + (row == null ? 0 : Store.toInt(row.get("nums")));
            if (total > Store.toInt(g.get("stock"))) return Reply.fail("库存不足");
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("user_id", u.get("id"));
                row.put("product_id", r.integer("product_id"));
                row.put("goods_id", g.get("id"));
                row.put("type", type);
                s.insert("cart", row);
            }
            row.put("nums", total);
            return Reply.ok("加入购物车成功", String.valueOf(row.get("id")));
        }
    }

    /**
     * The caller's cart rows with their products and totals: all normal rows when `ids` is
     * empty, else just the rows of `ids` (comma separated).
     */
    private Reply cartList(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            String ids = r.str("ids");
            List<Map<String, Object>> rows = ids == null || ids.trim().isEmpty()
                    ? normalRows(s, u) : cartRows(s, u, ids);
            List<Map<String, Object>> list = new ArrayList<>();
            double goodsAmount = 0;
            for (Map<String, Object> c : rows) {
                Map<String, Object> g = s.find("goods", Store.toInt(c.get("goods_id")));
                if (g == null) continue;
                double price = num(g.get("price"));
                int nums = Store.toInt(c.get("nums"));
                goodsAmount += price * nums;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", c.get("product_id"));
                p.put("goods_id", g.get("id"));
                p.put("name", g.get("name"));
                p.put("price", g.get("price"));
                p.put("mktprice", g.get("mktprice"));
                p.put("image_path", g.get("image_url"));
                p.put("stock", g.get("stock"));
                p.put("amount", money(price * nums));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", c.get("id"));
                item.put("nums", nums);
                item.put("type", c.get("type"));
                item.put("products", p);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("goods_amount", money(goodsAmount));
            data.put("cost_freight", money(0));
            data.put("amount", money(goodsAmount));
            return Reply.ok(data);
        }
    }

    /** Sets the quantity of one cart row (`id`) to `nums`, within 1 and the stock. */
    private Reply cartSetNums(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> rows = cartRows(s, u, r.str("id"));
            if (rows.isEmpty()) return Reply.fail("购物车商品不存在");
            Map<String, Object> row = rows.get(0);
            int nums = r.integer("nums");
            if (nums < 1) return Reply.fail("购买数量不能小于1");
            Map<String, Object> g = s.find("goods", Store.toInt(row.get("goods_id")));
            if (g == null || nums > Store.toInt(g.get("stock"))) return Reply.fail("库存不足");
            row.put("nums", nums);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", row.get("id"));
            data.put("nums", nums);
            return Reply.ok("修改成功", data);
        }
    }

    /** Takes the cart rows `ids` (comma separated) out of the caller's cart. */
    private Reply cartDelete(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> rows = cartRows(s, u, r.str("ids"));
            if (rows.isEmpty()) return Reply.fail("购物车商品不存在");
            for (Map<String, Object> c : rows) s.delete("cart", Store.toInt(c.get("id")));
            return Reply.ok("删除成功", null);
        }
    }

    // ---------------------------------------------------------------- orders and payment

    /**
     * Makes an unpaid goods order (type "1") of the cart rows `cart_ids`, shipped to the
     * caller's address `uship_id` (or, when it names none, to the default address): the rows leave
     * the cart and their stock is taken.
     */
    @SuppressWarnings("unchecked")
    private Reply orderCreate(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            String cartIds = r.str("cart_ids");
            List<Map<String, Object>> rows = cartIds == null ? new ArrayList<Map<String, Object>>() : cartRows(s, u, cartIds);
            if (rows.isEmpty()) return Reply.fail("请选择要结算的商品");
            Map<String, Object> address = s.find("address", r.integer("uship_id"));
            if (r.integer("uship_id") == 0) {
                // an order that names no address ships to the user's default one
                for (Map<String, Object> a : s.where("address", "user_id", u.get("id"))) {
                    if (Store.toInt(a.get("is_def")) == 1) address = a;
                }
            }
            if (address == null || !Store.text(u.get("id")).equals(Store.text(address.get("user_id")))) {
                return Reply.fail("请先选择收货地址");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            double goodsAmount = 0;
            for (Map<String, Object> c : rows) {
                Map<String, Object> g = s.find("goods", Store.toInt(c.get("goods_id")));
                int nums = Store.toInt(c.get("nums"));
                if (g == null) return Reply.fail("商品已下架");
                if (nums > Store.toInt(g.get("stock"))) return Reply.fail(g.get("name") + " 库存不足");
                double price = num(g.get("price"));
                goodsAmount += price * nums;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", items.size() + 1);
                item.put("goods_id", g.get("id"));
                item.put("product_id", c.get("product_id"));
                item.put("name", g.get("name"));
                item.put("price", g.get("price"));
                item.put("nums", nums);
                item.put("image_url", g.get("image_url"));
                item.put("amount", money(price * nums));
                items.add(item);
            }
            for (Map<String, Object> c : rows) {
                Map<String, Object> g = s.find("goods", Store.toInt(c.get("goods_id")));
                int stock = Store.toInt(g.get("stock")) - Store.toInt(c.get("nums"));
                g.put("stock", stock);
                ((Map<String, Object>) g.get("product")).put("stock", stock);
                s.delete("cart", Store.toInt(c.get("id")));
            }
            Map<String, Object> order = newOrder(s, u, "1", goodsAmount, 0, items);
            order.put("uship_id", address.get("id"));
            order.put("ship_area_id", address.get("area_id"));
            order.put("ship_name", address.get("name"));
            order.put("ship_mobile", address.get("mobile"));
            order.put("ship_address", (address.get("area_name") == null ? "" : address.get("area_name") + " ")
                    + address.get("address"));
            order.put("memo", r.str("memo") == null ? "" : r.str("memo"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", order.get("order_id"));
            data.put("order_type", order.get("order_type"));
            data.put("order_amount", order.get("order_amount"));
            return Reply.ok("下单成功", data);
        }
    }

    /**
     * Inserts an unpaid order row of table "order" in the shape the order screens read:
     * order_id (text), order_type (text), user_id, status / pay_status / ship_status / confirm /
     * is_comment 1, goods_amount, cost_freight and order_amount (texts with two decimals),
     * items [{id, goods_id, product_id, name, price, nums, image_url, amount}], ctime (unix
     * seconds). For every area that creates orders.
     */
    public static Map<String, Object> newOrder(Store s, Map<String, Object> user, String orderType,
                                               double goodsAmount, double freight, List<Map<String, Object>> items) {
        synchronized (s) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("order_type", orderType);
            order.put("user_id", user.get("id"));
            order.put("status", 1);
            order.put("pay_status", 1);
            order.put("ship_status", 1);
            order.put("confirm", 1);
            order.put("is_comment", 1);
            order.put("goods_amount", money(goodsAmount));
            order.put("cost_freight", money(freight));
            order.put("order_amount", money(goodsAmount + freight));
            order.put("payed", money(0));
            order.put("payment_code", "");
            order.put("items", items == null ? new ArrayList<>() : items);
            order.put("ctime", now());
            s.insert("order", order);
            order.put("order_id", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%06d", Store.toInt(order.get("id"))));
            return order;
        }
    }

    /** The payment methods, with the caller's balances in the memo of balance and integral pay. */
    private Reply payments(Request r) {
        Map<String, Object> u;
        Store s = r.store();
        synchronized (s) {
            u = r.requireUser();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(payment("wechatpay", "微信支付", "使用微信支付"));
        list.add(payment("alipay", "支付宝支付", "使用支付宝支付"));
        list.add(payment("balancepay", "公益豆支付", "可用公益豆：" + money(num(u.get("fxmoney")))));
        list.add(payment("integral", "换购积分支付", "可用换购积分：" + money(num(u.get("repeat_money")))));
        return Reply.ok(list);
    }

    /** Checks `password` against the pay password set at register. */
    private Reply checkPayPassword(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            String password = r.str("password");
            if (password == null || password.isEmpty()) return Reply.fail("请输入支付密码");
            if (!password.equals(Store.text(u.get("paypassword")))) return Reply.fail("支付密码错误");
            return Reply.ok("验证成功", "");
        }
    }

    /**
     * Pays the caller's orders `ids` (order_id, comma separated) by `payment_code`. Balance
     * (fxmoney) and integral (repeat_money) pay at once, refused when short, and run the
     * paid-hooks; WeChat Pay and Alipay answer the parameters of a prepared payment and leave
     * the orders unpaid.
     */
    @SuppressWarnings("unchecked")
    private Reply pay(Request r) {
        Store s = r.store();
        List<Map<String, Object>> orders = new ArrayList<>();
        String code = r.str("payment_code") == null ? "" : r.str("payment_code");
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            double total = 0;
            String ids = r.str("ids") == null ? "" : r.str("ids");
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> order = order(s, id.trim());
                if (order == null || !Store.text(u.get("id")).equals(Store.text(order.get("user_id")))) {
                    return Reply.fail("订单不存在");
                }
                if (Store.toInt(order.get("pay_status")) == 2) return Reply.fail("订单已支付");
                if (Store.toInt(order.get("status")) != 1) return Reply.fail("订单已取消");
                orders.add(order);
                total += num(order.get("order_amount"));
            }
            if (orders.isEmpty()) return Reply.fail("订单不存在");
            if (code.equals("wechatpay") || code.equals("alipay")) {
                return Reply.ok(prepare(s, u, ids, code, total));
            }
            String field = code.equals("balancepay") ? "fxmoney" : code.equals("integral") ? "repeat_money" : null;
            if (field == null) return Reply.fail("不支持的支付方式");
            long balance = Math.round(num(u.get(field)) * 100), cost = Math.round(total * 100);
            if (balance < cost) return Reply.fail(field.equals("fxmoney") ? "余额不足" : "换购积分不足");
            u.put(field, (balance - cost) / 100.0);
            for (Map<String, Object> order : orders) {
                order.put("pay_status", 2);
                order.put("payment_code", code);
                order.put("payed", order.get("order_amount"));
                order.put("payment_time", now());
                if ("1".equals(Store.text(order.get("order_type")))) {
                    for (Map<String, Object> item : (List<Map<String, Object>>) order.get("items")) {
                        Map<String, Object> g = s.find("goods", Store.toInt(item.get("goods_id")));
                        if (g != null) g.put("buy_count", Store.toInt(g.get("buy_count")) + Store.toInt(item.get("nums")));
                    }
                }
            }
        }
        for (Map<String, Object> order : orders) s.paid(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ids", r.str("ids"));
        data.put("payment_code", code);
        return Reply.ok("支付成功", data);
    }

    /**
     * Records an outside payment (table "payment", status 1 unpaid) and answers what the app
     * hands to the payment SDK: WeChat's prepay parameters, or Alipay's order text under `data`.
     */
    private static Map<String, Object> prepare(Store s, Map<String, Object> u, String ids, String code, double total) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("user_id", u.get("id"));
        bill.put("rel_ids", ids);
        bill.put("payment_code", code);
        bill.put("money", money(total));
        bill.put("status", 1);
        bill.put("ctime", now());
        s.insert("payment", bill);
        String paymentId = "P" + String.format(Locale.ROOT, "%08d", Store.toInt(bill.get("id")));
        bill.put("payment_id", paymentId);
        Map<String, Object> data = new LinkedHashMap<>();
        if (code.equals("wechatpay")) {
            data.put("appid", "stand-in");
            data.put("partnerid", "stand-in");
            data.put("prepayid", paymentId);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(now()));
            data.put("sign", "");
        } else {
            data.put("data", "out_trade_no=" + paymentId + "&total_amount=" + money(total) + "&subject=" + ids);
        }
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> payment(String code, String name, String memo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", name);
        m.put("memo", memo);
        m.put("status", true);
        return m;
    }

    /** The fields of a goods that lists show. */
    private static Map<String, Object> listItem(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "brief", "cat_id", "price", "mktprice", "image_url", "buy_count"}) {
            m.put(k, g.get(k));
        }
        return m;
    }

    /** Child category id -> its top-level category id, from server/data/home.json. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> parentCategories() {
        Map<String, String> parents = new LinkedHashMap<>();
        Map<String, Object> home = (Map<String, Object>) Store.seed("home");
        for (Map<String, Object> c : (List<Map<String, Object>>) home.get("categories")) {
            Object children = c.get("child");
            if (children == null) continue;
            for (Map<String, Object> child : (List<Map<String, Object>>) children) {
                parents.put(Store.text(child.get("id")), Store.text(c.get("id")));
            }
        }
        return parents;
    }

    /** An order by its order_id, else by the row id of an order that has no order_id. */
    private static Map<String, Object> order(Store s, String key) {
        List<Map<String, Object>> found = s.where("order", "order_id", key);
        if (!found.isEmpty()) return found.get(0);
        Map<String, Object> o = s.find("order", Store.toInt(key));
        return o != null && o.get("order_id") == null ? o : null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goodsOfProduct(Store s, int productId) {
        for (Map<String, Object> g : s.table("goods")) {
            if (Store.toInt(((Map<String, Object>) g.get("product")).get("id")) == productId) return g;
        }
        return null;
    }

    private static Map<String, Object> favourite(Store s, Map<String, Object> u, int goodsId) {
        for (Map<String, Object> f : s.where("goods_collection", "user_id", u.get("id"))) {
            if (Store.toInt(f.get("goods_id")) == goodsId) return f;
        }
        return null;
    }

    private static List<Map<String, Object>> normalRows(Store s, Map<String, Object> u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : s.where("cart", "user_id", u.get("id"))) {
            if (Store.toInt(c.get("type")) == 1) rows.add(c);
        }
        return rows;
    }

    /** The caller's cart rows among `ids` (comma separated, "5" or "5.0"). */
    private static List<Map<String, Object>> cartRows(Store s, Map<String, Object> u, String ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (ids == null) return rows;
        for (String id : ids.split(",")) {
            Map<String, Object> c = s.find("cart", Store.toInt(id));
            if (c != null && !rows.contains(c) && Store.text(u.get("id")).equals(Store.text(c.get("user_id")))) rows.add(c);
        }
        return rows;
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
