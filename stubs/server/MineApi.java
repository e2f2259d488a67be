// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Personal centre: profile and passwords (rows of table "user"), SMS codes (table "sms_code"), daily
 * sign-in and the sign-in tasks (dates and flags on the user row, rewards in 元宝 logged to
 * "yuanbao_log"), income (derived from the transfers of table "transfer"), the team (users whose
 * inviter_id is the caller), partner applications ("partner"; types from server/data/partner_types.json),
 * the dividend pools (server/data/capital.json), feedback ("feedback") and the favourites that
 * user.goodscollection toggles ("goods_collection", goods from "goods").
 */
public class MineApi implements Api {
    static {
        Store.seedTable("partner_type", "partner_types");
    }

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("user.editinfo", this::editInfo);
        methods.put("user.editpwd", r -> editPassword(r, "password"));
        methods.put("user.editpaypwd", r -> editPassword(r, "paypassword"));
        methods.put("user.code", this::sendCode);
        methods.put("user.userperfect", this::userPerfect);
        methods.put("newly.perfectdata", r -> task(r, "fill_status"));
        methods.put("newly.adduser", r -> task(r, "adduser_status"));
        methods.put("newly.signinstatus", this::signStatus);
        methods.put("newly.getsignin", this::signIn);
        methods.put("fx.incomelist", this::incomeList);
        methods.put("newly.yuanbao_log", this::yuanbaoLog);
        methods.put("user.getteam", this::team);
        methods.put("newly.partnerData", r -> Reply.ok(r.store().table("partner_type")));
        methods.put("newly.applypartner", this::applyPartner);
        methods.put("newly.applypartnerdata", this::partnerList);
        methods.put("newly.usercapital", this::capital);
        methods.put("user.feedbacklupload", this::feedbackUpload);
        methods.put("user.userfeedback", this::feedback);
        methods.put("user.goodscollectionlist", this::collectionList);
    }

    private Reply editInfo(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            if (WalletApi.empty(r.str("nickname"))) return Reply.fail("请输入昵称");
            if (WalletApi.empty(r.str("birthday"))) return Reply.fail("请选择生日");
            String sex = r.str("sex");
            if (!"男".equals(sex) && !"女".equals(sex)) return Reply.fail("请选择性别");
            u.put("nickname", r.str("nickname").trim());
            u.put("birthday", r.str("birthday"));
            u.put("sex", "男".equals(sex) ? 1 : 2);
            return Reply.ok("设置成功", null);
        }
    }

    /** user.editpwd / user.editpaypwd: the current password, then the new one twice. */
    private Reply editPassword(Request r, String field) {
        String pwd = r.str("pwd"), newpwd = r.str("newpwd"), repwd = r.str("repwd");
        if (WalletApi.empty(pwd)) return Reply.fail("请输入当前密码");
        if (WalletApi.empty(newpwd)) return Reply.fail("请输入新密码");
        if (!newpwd.equals(repwd)) return Reply.fail("两次输入的新密码不一致");
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            if (!pwd.equals(Store.text(u.get(field)))) return Reply.fail("当前密码不正确");
            u.put(field, newpwd);
            return Reply.ok("修改密码成功", null);
        }
    }

    /** Keeps a 6-digit code for the phone (there is no SMS gateway: the code lives in table "sms_code"). */
    private Reply sendCode(Request r) {
        String phone = r.str("phone");
        if (WalletApi.empty(phone)) return Reply.fail("请输入手机号");
        Store s = r.store();
        synchronized (s) {
            for (Map<String, Object> old : s.where("sms_code", "phone", phone)) s.delete("sms_code", Store.toInt(old.get("id")));
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("phone", phone);
            code.put("code", String.format("%06d", new Random().nextInt(1000000)));
            s.insert("sms_code", code);
        }
        return Reply.ok("验证码已发送", null);
    }

    /** 完善资料: name, phone (checked against its SMS code), sex, QR image, and the passwords not yet set. */
    private Reply userPerfect(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            String phone = r.str("phone");
            if (WalletApi.empty(r.str("name"))) return Reply.fail("请输入姓名");
            if (WalletApi.empty(phone)) return Reply.fail("请输入手机号");
            List<Map<String, Object>> codes = s.where("sms_code", "phone", phone);
            if (codes.isEmpty() || !Store.text(codes.get(0).get("code")).equals(r.str("yzm"))) return Reply.fail("验证码错误");
            if (WalletApi.empty(r.str("ewm"))) return Reply.fail("请选择二维码");
            s.delete("sms_code", Store.toInt(codes.get(0).get("id")));
            u.put("name", r.str("name").trim());
            u.put("mobile1", phone);
            u.put("sex", r.integer("sex"));
            u.put("ewm", r.str("ewm"));
            if (!WalletApi.empty(r.str("loginpass")) && WalletApi.empty(Store.text(u.get("password")))) u.put("password", r.str("loginpass"));
            if (!WalletApi.empty(r.str("pass2")) && WalletApi.empty(Store.text(u.get("paypassword")))) u.put("paypassword", r.str("pass2"));
            return Reply.ok("资料已完善", null);
        }
    }

    /** A one-off sign-in task (填资料, 加客服): marks it done and gives its 1 元宝 the first time. */
    private Reply task(Request r, String flag) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            if (Boolean.TRUE.equals(u.get(flag))) return Reply.ok("任务已完成", null);
            u.put(flag, true);
            addYuanbao(s, u, 1, "fill_status".equals(flag) ? "完善资料" : "添加客服");
            return Reply.ok("任务完成，奖励元宝1个", null);
        }
    }

    private Reply signStatus(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            String today = day(0);
            boolean signed = today.equals(u.get("sign_date"));
            int days = Store.toInt(u.get("sign_days"));
            // Not signed today: the day the next sign-in makes (1 when the run of days is broken).
            if (!signed) days = day(-1).equals(u.get("sign_date")) ? days % 7 + 1 : 1;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_id", Store.text(u.get("id")));
            d.put("username", u.get("username"));
            d.put("avatar", u.get("avatar") == null ? "" : u.get("avatar"));
            d.put("yuanbao", Store.toInt(u.get("yuanbao")));
            d.put("signstatus", signed);
            d.put("evendays", days);
            d.put("fillstatus", Boolean.TRUE.equals(u.get("fill_status")));
            d.put("adduserstatus", Boolean.TRUE.equals(u.get("adduser_status")));
            d.put("look_status", today.equals(u.get("look_date")));
            d.put("fx_status", today.equals(u.get("fx_date")));
            d.put("guanzhu_status", false);
            d.put("downapp_status", true);
            return Reply.ok(d);
        }
    }

    /** Once a day: 1 元宝, and the run of days goes on (1 to 7, then again from 1). */
    private Reply signIn(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            if (day(0).equals(u.get("sign_date"))) return Reply.fail("今日已签到");
            int days = day(-1).equals(u.get("sign_date")) ? Store.toInt(u.get("sign_days")) % 7 + 1 : 1;
            u.put("sign_date", day(0));
            u.put("sign_days", days);
            addYuanbao(s, u, 1, "签到");
            return Reply.ok("签到成功，奖励元宝1个", null);
        }
    }

    /** The caller's transfers, newest first: money received (status 1) and sent (status 0). */
    private Reply incomeList(Request r) {
        Store s = r.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            for (Map<String, Object> t : s.table("transfer")) {
                boolean in = WalletApi.same(t.get("to_user_id"), u.get("id"));
                if (!in && !WalletApi.same(t.get("user_id"), u.get("id"))) continue;
                Map<String, Object> other = s.userById(Store.toInt(t.get(in ? "user_id" : "to_user_id")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("money", (in ? "+" : "-") + t.get("money"));
                row.put("send_uid", other == null ? 0 : other.get("id"));
                row.put("send_name", other == null ? "" : other.get("username"));
                row.put("today", t.get("ctime"));
                row.put("dec", in ? "转账收入" : "转账支出");
                row.put("status", in ? 1 : 0);
                rows.add(0, row);
            }
        }
        rows = WalletApi.page(rows, r);
        return rows.isEmpty() ? Reply.ok("暂无收益记录", "暂无收益记录") : Reply.ok(rows);
    }

    private Reply yuanbaoLog(Request r) {
        Store s = r.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> log : s.where("yuanbao_log", "user_id", r.requireUser().get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("res", log.get("res"));
                row.put("yuanbao", log.get("yuanbao"));
                row.put("day", log.get("day"));
                rows.add(0, row);
            }
        }
        return Reply.ok(WalletApi.page(rows, r));
    }

    /** The users registered with the caller's invite code, each with the users registered with theirs. */
    private Reply team(Request r) {
        Store s = r.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> member : s.where("user", "inviter_id", r.requireUser().get("id"))) {
                Map<String, Object> row = teamRow(member);
                List<Map<String, Object>> child = new ArrayList<>();
                for (Map<String, Object> c : s.where("user", "inviter_id", member.get("id"))) child.add(teamRow(c));
                row.put("child", child);
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private static Map<String, Object> teamRow(Map<String, Object> u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("username", u.get("username"));
        row.put("mobile1", u.get("mobile1") != null ? u.get("mobile1") : u.get("mobile"));
        int level = Math.max(1, Store.toInt(u.get("fxlevelnum")));
        row.put("fxlevel", u.get("fxlevel") != null ? u.get("fxlevel") : "V" + level);
        return row;
    }

    private Reply applyPartner(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> type = s.find("partner_type", r.integer("hx_id"));
            if (type == null) return Reply.fail("请选择合伙人类型");
            if (WalletApi.empty(r.str("bgaddress"))) return Reply.fail("请输入办公地址");
            for (Map<String, Object> p : s.where("partner", "user_id", u.get("id"))) {
                if (Store.toInt(p.get("status")) == 3) return Reply.fail("您已有待审核的申请");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("user_id", u.get("id"));
            p.put("hx_id", type.get("id"));
            p.put("partner_name", type.get("name"));
            p.put("sex", r.integer("sex"));
            p.put("bgaddress", r.str("bgaddress").trim());
            p.put("status", 3);
            p.put("text", "");
            p.put("ctime", WalletApi.time(System.currentTimeMillis()));
            p.put("utime", "--");
            s.insert("partner", p);
            return Reply.ok("申请合伙人成功", null);
        }
    }

    private Reply partnerList(Request r) {
        Store s = r.store();
        synchronized (s) {
            List<Map<String, Object>> rows = new ArrayList<>(s.where("partner", "user_id", r.requireUser().get("id")));
            Collections.reverse(rows);
            return Reply.ok(rows);
        }
    }

    /**
     * The dividend pools: the service and area pools for a service station (server_type 1), the level
     * pool at level 6, the shares pool with shares; amounts from server/data/capital.json.
     */
    @SuppressWarnings("unchecked")
    private Reply capital(Request r) {
        Map<String, Object> d = (Map<String, Object>) Store.seed("capital");
        synchronized (r.store()) {
            Map<String, Object> u = r.requireUser();
            boolean station = Store.toInt(u.get("server_type")) == 1;
            ((Map<String, Object>) d.get("servicecapital")).put("status", station);
            ((Map<String, Object>) d.get("areacapital")).put("status", station);
            ((Map<String, Object>) d.get("levelcapital")).put("status", Store.toInt(u.get("fxlevelnum")) == 6);
            ((Map<String, Object>) d.get("sharescapital")).put("status", Store.toInt(u.get("shares")) > 0);
        }
        return Reply.ok(d);
    }

    /** A feedback video, recording or picture: kept with the uploads; its address comes back as top-level url. */
    private Reply feedbackUpload(Request r) {
        if (r.fileBytes() == null) return Reply.fail("请选择文件");
        String url = "http://m.mall.example/" + r.store().saveFile(r.fileName(), r.fileBytes());
        return Reply.ok("上传成功", null).top("url", url);
    }

    private Reply feedback(Request r) {
        if (WalletApi.empty(r.str("Phone"))) return Reply.fail("请输入手机号");
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("user_id", u.get("id"));
            for (String k : new String[]{"sjtype", "Title", "Content", "Url", "Source", "Leixing", "Phone"}) f.put(k, r.get(k));
            f.put("ctime", WalletApi.time(System.currentTimeMillis()));
            s.insert("feedback", f);
        }
        return Reply.ok("提交成功，感谢您的反馈", null);
    }

    /** The caller's favourites, newest first: list[{ctime, goods{name, image_url, price}}]. */
    private Reply collectionList(Request r) {
        Store s = r.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> f : s.where("goods_collection", "user_id", r.requireUser().get("id"))) {
                Map<String, Object> g = s.find("goods", Store.toInt(f.get("goods_id")));
                if (g == null) continue;
                Map<String, Object> goods = new LinkedHashMap<>();
                goods.put("name", g.get("name"));
                goods.put("image_url", g.get("image_url"));
                goods.put("price", g.get("price"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", f.get("id"));
                row.put("goods_id", g.get("id"));
                row.put("ctime", f.get("ctime"));
                row.put("goods", goods);
                rows.add(0, row);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", WalletApi.page(rows, r));
        d.put("count", rows.size());
        return Reply.ok(d);
    }

    /** Adds 元宝 and logs it the way the 元宝 history reads it. */
    static void addYuanbao(Store s, Map<String, Object> u, int amount, String text) {
        u.put("yuanbao", Store.toInt(u.get("yuanbao")) + amount);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("user_id", u.get("id"));
        log.put("res", "增加");
        log.put("yuanbao", amount);
        log.put("text", text);
        log.put("day", WalletApi.time(System.currentTimeMillis()));
        s.insert("yuanbao_log", log);
    }

    /** Today (0), yesterday (-1) ... as yyyy-MM-dd. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
