// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Regions, shipping addresses, bank cards and the wallet (withdraw, transfer, recharge).
 * Tables: "address" (a user's shipping addresses, one default at most), "bankcard" (a user's
 * cards, one default at most), "withdrawal" and "transfer" (records), recharge orders in "order".
 * Balances are the user's fxmoney (公益豆) and edu (withdrawal allowance).
 */
public class WalletApi implements Api {

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("address.sheng", r -> Reply.ok(regions("depth", "1")));
        methods.put("address.shi", this::children);
        methods.put("address.xian", this::children);
        methods.put("user.getusership", this::addressList);
        methods.put("user.vuesaveusership", this::addAddress);
        methods.put("user.getshipdetail", this::addressDetail);
        methods.put("user.editship", this::editAddress);
        methods.put("user.removeship", this::removeAddress);
        methods.put("user.getuserdefaultship", this::defaultAddress);
        methods.put("user.getbankcardlist", this::bankList);
        methods.put("user.getbankcardorganization", this::bankOrganization);
        methods.put("user.addbankcard", this::addBank);
        methods.put("user.setdefaultbankcard", this::setDefaultBank);
        methods.put("user.removebankcard", this::removeBank);
        methods.put("user.getdefaultbankcard", this::defaultBank);
        methods.put("user.cash", this::cash);
        methods.put("user.cashlist", this::cashList);
        methods.put("user.sendmoney", this::sendMoney);
        methods.put("user.recharge", this::recharge);
    }

    // ---- regions ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> regions(String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) Store.seed("regions")) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (value.equals(Store.text(m.get(key)))) out.add(m);
        }
        return out;
    }

    private static Map<String, Object> region(String id) {
        List<Map<String, Object>> found = regions("id", id == null ? "" : Store.text(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private Reply children(Request r) {
        List<Map<String, Object>> list = regions("parent_id", String.valueOf(r.str("parent_id")));
        if (list.isEmpty()) return Reply.fail("请先选择上级地区");
        return Reply.ok(list);
    }

    /** A county id as [province id, city id, "省 市 县"], or null when it is not a county. */
    static String[] area(String countyId) {
        Map<String, Object> xian = region(countyId);
        if (xian == null || !"3".equals(xian.get("depth"))) return null;
        Map<String, Object> shi = region((String) xian.get("parent_id"));
        Map<String, Object> sheng = region((String) shi.get("parent_id"));
        return new String[]{(String) sheng.get("id"), (String) shi.get("id"),
                sheng.get("name") + " " + shi.get("name") + " " + xian.get("name")};
    }

    // ---- shipping addresses ----

    private static Map<String, Object> ownAddress(Store s, Map<String, Object> user, int id) {
        Map<String, Object> a = s.find("address", id);
        if (a == null || !same(a.get("user_id"), user.get("id"))) throw new Reply.Failure("地址不存在");
        return a;
    }

    /** Checks and copies the editable fields of an address into row. */
    private static void fill(Request r, Map<String, Object> row) {
        String name = r.str("name"), mobile = r.str("mobile"), address = r.str("address");
        if (empty(name)) throw new Reply.Failure("请输入收货人姓名");
        if (empty(mobile)) throw new Reply.Failure("请输入手机号");
        if (!mobile.trim().matches("1\\d{10}")) throw new Reply.Failure("请输入正确手机号");
        String[] area = area(r.str("area_id"));
        if (area == null) throw new Reply.Failure("请选择所在地区");
        if (empty(address)) throw new Reply.Failure("请输入详细地址");
        row.put("name", name.trim());
        row.put("mobile", mobile.trim());
        row.put("area_id", Store.text(r.str("area_id")));
        row.put("sheng_id", area[0]);
        row.put("shi_id", area[1]);
        row.put("area_name", area[2]);
        row.put("address", address.trim());
        row.put("is_def", "1".equals(Store.text(r.str("is_def"))) ? 1 : 0);
    }

    /** Keeps one default per user (row, when it is the default) and the profile's user_ship text. */
    private static void settleDefault(Store s, Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> def = null;
        for (Map<String, Object> a : s.where("address", "user_id", user.get("id"))) {
            if (row != null && a != row && Store.toInt(row.get("is_def")) == 1) a.put("is_def", 0);
            if (Store.toInt(a.get("is_def")) == 1) def = a;
        }
        user.put("user_ship", def == null ? "" : def.get("area_name") + " " + def.get("address"));
    }

    private static Map<String, Object> addressView(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.get("id"));
        for (String k : new String[]{"name", "mobile", "is_def", "address", "area_id", "area_name", "sheng_id", "shi_id"}) {
            m.put(k, a.get(k));
        }
        return m;
    }

    private Reply addressList(Request r) {
        Store s = r.store();
        synchronized (s) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("address", "user_id", r.requireUser().get("id"))) {
                // The default address leads the list.
                if (Store.toInt(a.get("is_def")) == 1) out.add(0, addressView(a));
                else out.add(addressView(a));
            }
            return Reply.ok(out);
        }
    }

    private Reply addAddress(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            fill(r, row);
            s.insert("address", row);
            settleDefault(s, user, row);
            return Reply.ok("保存成功", addressView(row));
        }
    }

    private Reply addressDetail(Request r) {
        Store s = r.store();
        synchronized (s) {
            return Reply.ok(addressView(ownAddress(s, r.requireUser(), r.integer("id"))));
        }
    }

    private Reply editAddress(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> row = ownAddress(s, user, r.integer("id"));
            Map<String, Object> changed = new LinkedHashMap<>(row);
            fill(r, changed);
            row.putAll(changed);
            settleDefault(s, user, row);
            return Reply.ok("修改成功", addressView(row));
        }
    }

    private Reply removeAddress(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            s.delete("address", Store.toInt(ownAddress(s, user, r.integer("id")).get("id")));
            settleDefault(s, user, null);
            return Reply.ok("删除成功", null);
        }
    }

    /** The default address with every value as text, or {} when there is none. */
    private Reply defaultAddress(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> a : s.where("address", "user_id", r.requireUser().get("id"))) {
                if (Store.toInt(a.get("is_def")) != 1) continue;
                for (Map.Entry<String, Object> e : addressView(a).entrySet()) out.put(e.getKey(), Store.text(e.getValue()));
            }
            return Reply.ok(out);
        }
    }

    /** A user's address as the ship_* fields of an order, or null. */
    static Map<String, Object> shipping(Store s, Object addressId) {
        Map<String, Object> a = s.find("address", Store.toInt(addressId));
        if (a == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ship_name", a.get("name"));
        m.put("ship_mobile", a.get("mobile"));
        m.put("ship_area_id", a.get("area_id"));
        m.put("ship_address", a.get("area_name") + " " + a.get("address"));
        return m;
    }

    // ---- bank cards ----

    /** The bank of a card number by its longest known prefix, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> bankOf(String number) {
        if (number == null || !number.trim().matches("\\d{12,19}")) return null;
        Map<String, Object> best = null;
        for (Object o : (List<Object>) Store.seed("bank_bins")) {
            Map<String, Object> b = (Map<String, Object>) o;
            String prefix = (String) b.get("prefix");
            if (number.trim().startsWith(prefix)
                    && (best == null || prefix.length() > ((String) best.get("prefix")).length())) best = b;
        }
        return best;
    }

    private Reply bankOrganization(Request r) {
        Map<String, Object> bank = bankOf(r.str("card_code"));
        // The app takes a text data as "not a card number".
        if (bank == null) return Reply.ok("银行卡号不对，请输入正确的银行卡号", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", bank.get("name"));
        m.put("bank_code", bank.get("bank_code"));
        m.put("type", bank.get("type"));
        return Reply.ok(m);
    }

    private static Map<String, Object> ownCard(Store s, Map<String, Object> user, int id) {
        Map<String, Object> c = s.find("bankcard", id);
        if (c == null || !same(c.get("user_id"), user.get("id"))) throw new Reply.Failure("银行卡不存在");
        return c;
    }

    private static Map<String, Object> cardView(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.remove("user_id");
        return m;
    }

    private Reply bankList(Request r) {
        Store s = r.store();
        synchronized (s) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("bankcard", "user_id", r.requireUser().get("id"))) out.add(cardView(c));
            return Reply.ok(out);
        }
    }

    private Reply addBank(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            String number = r.str("cardNumber");
            if (empty(number)) return Reply.fail("请输入银行卡号");
            Map<String, Object> bank = bankOf(number);
            if (bank == null) return Reply.fail("银行卡号不对，请输入正确的银行卡号");
            if (empty(r.str("accountName"))) return Reply.fail("请输入持卡人姓名");
            String[] area = area(r.str("areaId"));
            if (area == null) return Reply.fail("请选择开户地区");
            if (empty(r.str("accountBank"))) return Reply.fail("请输入开户行");
            for (Map<String, Object> c : s.where("bankcard", "user_id", user.get("id"))) {
                if (number.trim().equals(c.get("card_number"))) return Reply.fail("该银行卡已添加");
            }
            boolean isDefault = "1".equals(Store.text(r.str("isDefault")));
            int now = now();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("user_id", user.get("id"));
            card.put("bank_name", bank.get("name"));
            card.put("bank_logo", "http://m.mall.example/static/bank/bank.png");
            card.put("bank_code", bank.get("bank_code"));
            card.put("bank_area_id", Store.toInt(r.str("areaId")));
            card.put("bank_area_name", area[2]);
            card.put("account_bank", r.str("accountBank").trim());
            card.put("account_name", r.str("accountName").trim());
            card.put("card_number", number.trim());
            card.put("card_type", Store.toInt(bank.get("type")) == 2 ? "信用卡" : "储蓄卡");
            card.put("is_default", isDefault ? 1 : 2);
            card.put("ctime", now);
            card.put("utime", now);
            s.insert("bankcard", card);
            if (isDefault) makeDefault(s, user, card);
            return Reply.ok("添加银行卡成功", cardView(card));
        }
    }

    private static void makeDefault(Store s, Map<String, Object> user, Map<String, Object> card) {
        for (Map<String, Object> c : s.where("bankcard", "user_id", user.get("id"))) c.put("is_default", c == card ? 1 : 2);
        card.put("utime", now());
    }

    private Reply setDefaultBank(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            makeDefault(s, user, ownCard(s, user, r.integer("id")));
            return Reply.ok("设置成功", null);
        }
    }

    private Reply removeBank(Request r) {
        Store s = r.store();
        synchronized (s) {
            s.delete("bankcard", Store.toInt(ownCard(s, r.requireUser(), r.integer("id")).get("id")));
            return Reply.ok("删除银行卡成功", null);
        }
    }

    /** The default card, or {} when the user has none (the app then asks to bind one). */
    private Reply defaultBank(Request r) {
        Store s = r.store();
        synchronized (s) {
            for (Map<String, Object> c : s.where("bankcard", "user_id", r.requireUser().get("id"))) {
                if (Store.toInt(c.get("is_default")) == 1) return Reply.ok(cardView(c));
            }
            return Reply.ok("请先绑定银行卡", new LinkedHashMap<String, Object>());
        }
    }

    // ---- wallet ----

    private Reply cash(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            BigDecimal money = amount(r.str("money"));
            if (money == null) return Reply.fail("请输入正确的提现金额");
            if (empty(r.str("bankcards_id")) || s.find("bankcard", r.integer("bankcards_id")) == null) {
                return Reply.fail("请先绑定银行卡");
            }
            Map<String, Object> card = ownCard(s, user, r.integer("bankcards_id"));
            checkPayPassword(r, user);
            if (money.compareTo(balance(user, "fxmoney")) > 0) return Reply.fail("公益豆余额不足");
            if (user.containsKey("edu") && money.compareTo(balance(user, "edu")) > 0) return Reply.fail("超出可用提现额度");
            credit(user, "fxmoney", money.negate());
            if (user.containsKey("edu")) credit(user, "edu", money.negate());
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("user_id", user.get("id"));
            w.put("withdrawals", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
            w.put("bankcards_id", card.get("id"));
            w.put("card_number", card.get("card_number"));
            w.put("type", r.integer("type"));
            w.put("status", 1);
            w.put("ctime", time(System.currentTimeMillis()));
            s.insert("withdrawal", w);
            return Reply.ok("提现成功", null);
        }
    }

    private Reply cashList(Request r) {
        Store s = r.store();
        synchronized (s) {
            List<Map<String, Object>> rows = new ArrayList<>(s.where("withdrawal", "user_id", r.requireUser().get("id")));
            Collections.reverse(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : page(rows, r)) {
                Map<String, Object> m = new LinkedHashMap<>(w);
                m.remove("user_id");
                out.add(m);
            }
            return Reply.ok(out);
        }
    }

    private Reply sendMoney(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            String name = r.str("mobile");
            if (empty(name)) return Reply.fail("请输入用户名");
            BigDecimal money = amount(r.str("money"));
            if (money == null) return Reply.fail("请输入正确的金额");
            // The app sends the receiver's user name under "mobile"; a phone number is taken too.
            List<Map<String, Object>> found = s.where("user", "username", name.trim());
            if (found.isEmpty()) found = s.where("user", "mobile", name.trim());
            if (found.isEmpty()) return Reply.fail("该用户不存在");
            Map<String, Object> to = found.get(0);
            if (to == user) return Reply.fail("不能给自己转账");
            if (money.compareTo(balance(user, "fxmoney")) > 0) return Reply.fail("公益豆余额不足");
            credit(user, "fxmoney", money.negate());
            credit(to, "fxmoney", money);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("user_id", user.get("id"));
            t.put("to_user_id", to.get("id"));
            t.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
            t.put("ctime", time(System.currentTimeMillis()));
            s.insert("transfer", t);
            return Reply.ok("转账成功", null);
        }
    }

    /** The stores whose paid-hooks already credit recharges. */
    private static final Set<Store> CREDITING = Collections.newSetFromMap(new WeakHashMap<Store, Boolean>());

    /**
     * Creates an unpaid recharge order (order_type "2") for user.pay; data has the same keys as
     * order.create's. Once paid, its amount is added to the user's fxmoney.
     */
    private Reply recharge(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> user = r.requireUser();
            BigDecimal money = amount(r.str("money"));
            if (money == null) return Reply.fail("请输入充值金额");
            if (CREDITING.add(s)) s.onPaid(order -> creditRecharge(s, order));
            Map<String, Object> o = ShopApi.newOrder(s, user, "2", money.doubleValue(), 0, null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", o.get("order_id"));
            data.put("order_type", o.get("order_type"));
            data.put("order_amount", o.get("order_amount"));
            return Reply.ok("下单成功", data);
        }
    }

    /** Paid-hook: a paid recharge order adds its amount to its user's balance. */
    private static void creditRecharge(Store s, Map<String, Object> order) {
        if (!"2".equals(Store.text(order.get("order_type")))) return;
        synchronized (s) {
            Map<String, Object> user = s.userById(Store.toInt(order.get("user_id")));
            if (user != null) credit(user, "fxmoney", balance(order, "order_amount"));
        }
    }

    /** Refuses a user without a pay password, and a wrong one when the call sends it. */
    static void checkPayPassword(Request r, Map<String, Object> user) {
        String set = user.get("paypassword") == null ? "" : String.valueOf(user.get("paypassword"));
        if (set.isEmpty()) throw new Reply.Failure("请先设置交易密码");
        if (r.has("password") && !set.equals(r.str("password"))) throw new Reply.Failure("交易密码错误");
    }

    // ---- helpers shared with OrderApi ----

    /** A positive amount with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        if (empty(text)) return null;
        try {
            BigDecimal d = new BigDecimal(text.trim());
            return d.signum() > 0 && d.scale() <= 2 ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static BigDecimal balance(Map<String, Object> user, String key) {
        Object v = user.get(key);
        try {
            return v == null ? BigDecimal.ZERO : new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Adds delta to a balance, kept as a JSON number. */
    static void credit(Map<String, Object> user, String key, BigDecimal delta) {
        user.put(key, balance(user, key).add(delta).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }

    static String money(Object v) {
        BigDecimal d;
        try {
            d = v == null ? BigDecimal.ZERO : new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            d = BigDecimal.ZERO;
        }
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static <T> List<T> page(List<T> rows, Request r) {
        int limit = r.integer("limit") > 0 ? r.integer("limit") : 20;
        int from = (Math.max(1, r.integer("page")) - 1) * limit;
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && Store.text(a).equals(Store.text(b));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
