// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Volunteers: real name (on the user row), the electronic certificate ("dz_card"), paper certificates
 * ("paper_card", each paid through an order of type 7), rescue applications ("rescue"; the deposit is
 * an order of type 8) and service-station applications ("servicestation", an order of type 3), with the
 * service locations of server/data/service_locations.json. There is no back office: the rows it would
 * move on (a shipped certificate, an application waiting for its deposit) come from the seed files
 * paper_cards.json and rescues.json. Paying a volunteer gift pack raises the buyer to level 3.
 */
public class VolunteerApi implements Api {
    private static final String CARD_MONEY = "20.00", COPY_MONEY = "5.00", POSTAGE = "10.00", STATION_FEE = "1000.00";

    static {
        Store.seedTable("paper_card", "paper_cards");
        Store.seedTable("rescue", "rescues");
        Store.seedTable("service_location", "service_locations");
    }

    private final Store store;

    /** Hooks this area to the payments of `store`. */
    public VolunteerApi(Store store) {
        this.store = store;
        store.onPaid(this::paid);
    }

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("user.perfect", this::perfect);
        methods.put("user.realname", this::realName);
        methods.put("card.uploadcardimg", this::uploadCardImage);
        methods.put("card.dzcard", this::electronicCard);
        methods.put("card.getdzcard", this::getElectronicCard);
        methods.put("card.subpapercard", this::paperCard);
        methods.put("card.getres", this::paperCards);
        methods.put("card.receiptok", this::receipt);
        methods.put("rescue.submit", this::rescueSubmit);
        methods.put("rescue.finddata", this::rescueList);
        methods.put("rescue.subpay", this::rescuePay);
        methods.put("Servicestation.fuwzhanupload", this::stationUpload);
        methods.put("Servicestation.fuwzhanlist", r -> Reply.ok(r.store().table("service_location")));
        methods.put("Servicestation.add", this::stationApply);
        methods.put("Servicestation.userflist", this::stationList);
    }

    /** 领取救助 / real name with a signature: name, sex 1/2, ID number and photos, the signature. */
    private Reply perfect(Request r) {
        if (WalletApi.empty(r.str("autograph"))) return Reply.fail("请先签名");
        return realName(r, r.str("autograph"));
    }

    private Reply realName(Request r) {
        return realName(r, null);
    }

    private Reply realName(Request r, String autograph) {
        if (WalletApi.empty(r.str("name"))) return Reply.fail("请输入姓名");
        if (WalletApi.empty(r.str("idnumber"))) return Reply.fail("请输入身份证号");
        if (WalletApi.empty(r.str("idnumber1")) || WalletApi.empty(r.str("idnumber2"))) return Reply.fail("请上传身份证照片");
        synchronized (store) {
            Map<String, Object> u = r.requireUser();
            u.put("name", r.str("name").trim());
            u.put("idnumber", r.str("idnumber").trim());
            u.put("idnumber1", r.str("idnumber1"));
            u.put("idnumber2", r.str("idnumber2"));
            if (r.has("sex")) u.put("sex", r.integer("sex"));
            if (r.has("phone")) u.put("mobile1", r.str("phone"));
            if (autograph != null) u.put("autograph", autograph);
            u.put("is_realname", "1");
        }
        return Reply.ok("提交成功", null);
    }

    /** A certificate photo: kept with the uploads; the path comes back relative, in data and url. */
    private Reply uploadCardImage(Request r) {
        if (r.fileBytes() == null) return Reply.fail("请选择图片");
        String path = store.saveFile(r.fileName(), r.fileBytes());
        return Reply.ok("上传成功", path).top("url", path);
    }

    private Reply electronicCard(Request r) {
        if (WalletApi.empty(r.str("sex"))) return Reply.fail("请选择性别");
        if (WalletApi.empty(r.str("postal_address"))) return Reply.fail("请输入通讯地址");
        if (WalletApi.empty(r.str("userimg1"))) return Reply.fail("请上传个人照片");
        synchronized (store) {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> old = store.where("dz_card", "uid", u.get("id"));
            Map<String, Object> card = old.isEmpty() ? new LinkedHashMap<String, Object>() : old.get(0);
            card.put("uid", u.get("id"));
            for (String k : new String[]{"userimg1", "sex", "name", "phone", "birthdate", "idnumber", "zz_name", "zz_address", "shengming", "postal_address"}) {
                card.put(k, r.str(k) == null ? "" : r.str(k));
            }
            card.put("status", 1);
            card.put("addtime", MineApi.day(0));
            if (old.isEmpty()) store.insert("dz_card", card);
            card.put("card_id", String.format("ZYZ%08d", Store.toInt(card.get("id"))));
            u.put("is_dz_card", "1");
        }
        return Reply.ok("提交成功", null);
    }

    private Reply getElectronicCard(Request r) {
        synchronized (store) {
            List<Map<String, Object>> cards = store.where("dz_card", "uid", r.requireUser().get("id"));
            return cards.isEmpty() ? Reply.fail("您还没有电子证书") : Reply.ok(cards.get(0));
        }
    }

    /**
     * A paper certificate application (type 1 single, 2 batch) sent to a county (ship_id) and, for a single one,
     * a receiver (shipusername, mobile, address), with its unpaid order of type 7; data has the fees and the
     * order's id for the pay screen.
     */
    private Reply paperCard(Request r) {
        if (WalletApi.empty(r.str("ship_id"))) return Reply.fail("请选择地址");
        if (WalletApi.empty(r.str("name"))) return Reply.fail("请输入姓名");
        int type = r.integer("type") == 2 ? 2 : 1;
        if (type == 1 && (WalletApi.empty(r.str("userimg")) || WalletApi.empty(r.str("card")))) return Reply.fail("请上传照片");
        int num = Math.max(1, r.integer("num")), copies = type == 2 ? Math.max(0, r.integer("copynum")) : 0;
        double cards = num * Double.parseDouble(CARD_MONEY), copy = copies * Double.parseDouble(COPY_MONEY);
        synchronized (store) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> order = newOrder(u, "7", type == 1 ? "纸质志愿者证书" : "纸质志愿者证书（批量）", cards + copy + Double.parseDouble(POSTAGE));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("uid", u.get("id"));
            p.put("name", r.str("name").trim());
            p.put("type", type);
            p.put("typename", type == 1 ? "单张申请" : "批量申请");
            p.put("num", num);
            p.put("copynum", copies);
            p.put("userimg", r.str("userimg") == null ? "" : r.str("userimg"));
            p.put("card", r.str("card") == null ? "" : r.str("card"));
            p.put("ship_id", r.integer("ship_id"));
            for (String k : new String[]{"shipusername", "mobile", "address"}) p.put(k, r.str(k) == null ? "" : r.str(k));
            p.put("cardmoney", ShopApi.money(cards));
            p.put("copymoney", ShopApi.money(copy));
            p.put("postagemoney", POSTAGE);
            p.put("totalmoney", order.get("order_amount"));
            p.put("is_pay", 0);
            p.put("deliverstatus", 0);
            p.put("delivertime", "");
            p.put("delivercode", "");
            p.put("receipttime", "0");
            p.put("reject_time", "");
            p.put("reject_text", "");
            p.put("ctime", WalletApi.time(System.currentTimeMillis()));
            p.put("order_id", order.get("id"));
            store.insert("paper_card", p);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", order.get("id"));
            for (String k : new String[]{"name", "num", "cardmoney", "copymoney", "postagemoney", "totalmoney"}) d.put(k, p.get(k));
            return Reply.ok("提交成功", d);
        }
    }

    /** The caller's paid paper certificate applications, newest first. */
    private Reply paperCards(Request r) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.where("paper_card", "uid", r.requireUser().get("id"))) {
                if (Store.toInt(p.get("is_pay")) == 1) rows.add(0, p);
            }
            return Reply.ok(rows);
        }
    }

    /** Confirms receipt of a shipped certificate (id and its delivery code). */
    private Reply receipt(Request r) {
        synchronized (store) {
            Map<String, Object> p = store.find("paper_card", r.integer("id"));
            if (p == null || Store.toInt(p.get("deliverstatus")) != 1) return Reply.fail("该证书尚未发货");
            if (!Store.text(p.get("delivercode")).equals(r.str("no"))) return Reply.fail("物流单号不符");
            p.put("deliverstatus", 2);
            return Reply.ok("确认收货成功", null);
        }
    }

    private Reply rescueSubmit(Request r) {
        String text = r.str("illness_text") == null ? "" : r.str("illness_text").trim();
        if (text.isEmpty()) return Reply.fail("请输入病情描述");
        if (text.length() < 20) return Reply.fail("病情描述不可少于20个字");
        Object imgs = r.get("illness_img") instanceof String ? Store.parse((String) r.get("illness_img")) : r.get("illness_img");
        if (!(imgs instanceof List) || ((List<?>) imgs).size() < 2) return Reply.fail("请至少提供两张病例图片");
        synchronized (store) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("user_id", u.get("id"));
            for (String k : new String[]{"name", "phone", "sex", "idnumber", "usertime"}) a.put(k, r.str(k) == null ? "" : r.str(k));
            a.put("illness_text", text);
            a.put("illness_img", imgs);
            a.put("status", 1);
            a.put("statuss", "待审核");
            a.put("ctime", WalletApi.now());
            a.put("utime", "");
            a.put("voucher", "");
            a.put("reason", "");
            a.put("remark", "");
            a.put("money", "0.00");
            store.insert("rescue", a);
        }
        return Reply.ok("提交成功", null);
    }

    private Reply rescueList(Request r) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>(store.where("rescue", "user_id", r.requireUser().get("id")));
            Collections.reverse(rows);
            return Reply.ok(rows);
        }
    }

    /** The investigation deposit of an application waiting for it (status 11): an order of type 8. */
    private Reply rescuePay(Request r) {
        synchronized (store) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> a = store.find("rescue", r.integer("id"));
            if (a == null || !WalletApi.same(a.get("user_id"), u.get("id"))) return Reply.fail("申请不存在");
            if (Store.toInt(a.get("status")) != 11) return Reply.fail("当前无需支付保证金");
            Map<String, Object> order = newOrder(u, "8", "救助调查保证金", Double.parseDouble(WalletApi.money(a.get("deposit"))));
            a.put("order_id", order.get("id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", order.get("id"));
            d.put("money", order.get("order_amount"));
            return Reply.ok(d);
        }
    }

    /** An office photo: kept with the uploads; its address comes back as top-level url. */
    private Reply stationUpload(Request r) {
        if (r.fileBytes() == null) return Reply.fail("请选择图片");
        return Reply.ok("上传成功", null).top("url", "http://m.mall.example/" + store.saveFile(r.fileName(), r.fileBytes()));
    }

    /** A service-station application with its fee order (type 3): type, money and ids at the top level. */
    private Reply stationApply(Request r) {
        String imgs = r.str("imgs") == null ? "" : r.str("imgs");
        if (WalletApi.empty(r.str("areaid"))) return Reply.fail("请先选择县镇");
        if (WalletApi.empty(r.str("address"))) return Reply.fail("请选择服务站位置");
        if (imgs.split(",").length < 3) return Reply.fail("请至少提供3张办公室照片");
        synchronized (store) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> order = newOrder(u, "3", "服务站申请费", Double.parseDouble(STATION_FEE));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("userid", u.get("id"));
            a.put("name", r.str("name") == null ? "" : r.str("name"));
            a.put("phone", r.str("phone") == null ? "" : r.str("phone"));
            a.put("idnumber", r.str("idnumber") == null ? "" : r.str("idnumber"));
            a.put("addressimg", imgs);
            a.put("address", r.str("address"));
            a.put("lng", r.number("lng"));
            a.put("lat", r.number("lat"));
            a.put("area_id", r.integer("areaid"));
            a.put("money", "0.00");
            a.put("status", 1);
            a.put("reason", "");
            a.put("remark", "");
            a.put("utime", "");
            a.put("ctime_date", WalletApi.time(System.currentTimeMillis()));
            a.put("is_pay", 0);
            a.put("order_id", order.get("id"));
            store.insert("servicestation", a);
            return Reply.ok("提交成功", null).top("type", "3").top("money", order.get("order_amount")).top("ids", order.get("order_id"));
        }
    }

    /** The caller's paid service-station applications, newest first. */
    private Reply stationList(Request r) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : store.where("servicestation", "userid", r.requireUser().get("id"))) {
                if (Store.toInt(a.get("is_pay")) == 1) rows.add(0, a);
            }
            return Reply.ok(rows);
        }
    }

    /**
     * An unpaid one-line order; its order_id is its row id as text, because the pay screen is handed
     * the row id (an int) for these orders.
     */
    private Map<String, Object> newOrder(Map<String, Object> u, String type, String name, double amount) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", 1);
        item.put("goods_id", 0);
        item.put("product_id", 0);
        item.put("name", name);
        item.put("price", ShopApi.money(amount));
        item.put("nums", 1);
        item.put("image_url", "");
        item.put("amount", ShopApi.money(amount));
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item);
        Map<String, Object> order = ShopApi.newOrder(store, u, type, amount, 0, items);
        order.put("order_id", Store.text(order.get("id")));
        return order;
    }

    /** Paid-hook: marks the application of a type 7 / 8 / 3 order paid; a gift pack makes the buyer a volunteer. */
    @SuppressWarnings("unchecked")
    private void paid(Map<String, Object> order) {
        synchronized (store) {
            String type = Store.text(order.get("order_type"));
            String table = "7".equals(type) ? "paper_card" : "8".equals(type) ? "rescue" : "3".equals(type) ? "servicestation" : null;
            if (table != null) {
                for (Map<String, Object> a : store.where(table, "order_id", order.get("id"))) {
                    a.put("is_pay", 1);
                    if (!table.equals("paper_card")) a.put("money", order.get("order_amount"));
                    if (table.equals("rescue")) {
                        a.put("status", 4);
                        a.put("statuss", "调查中");
                        a.put("utime", WalletApi.time(System.currentTimeMillis()));
                    }
                }
                return;
            }
            Map<String, Object> u = store.userById(Store.toInt(order.get("user_id")));
            if (u == null || !(order.get("items") instanceof List)) return;
            for (Map<String, Object> item : (List<Map<String, Object>>) order.get("items")) {
                Map<String, Object> g = store.find("goods", Store.toInt(item.get("goods_id")));
                if (g != null && Store.toInt(g.get("is_gift")) == 1 && Store.toInt(u.get("fxlevelnum")) < 3) {
                    u.put("fxlevelnum", 3);
                    u.put("fxjhday_time", MineApi.day(0));
                }
            }
        }
    }
}
