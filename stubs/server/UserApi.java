// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import com.google.gson.Gson;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users area: register (by invite code), login, password reset, WeChat sign-in (unavailable), the
 * encrypted profile (user.info) and the app-version check. Users are rows of table "user" (seeded from
 * server/data/users.json); numbers in a row stay numbers, user.info turns them into the texts the app reads.
 */
public class UserApi implements Api {
    private static final byte[] KEY = "H5AE5B664zendanx".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "zendanix20190101".getBytes(StandardCharsets.US_ASCII);

    @Override
    public void register(Map<String, Method> methods) {
        Store.seedTable("app_version", "app_version");
        methods.put("user.register", this::register);
        methods.put("user.login", this::login);
        methods.put("user.findpwd", this::findpwd);
        methods.put("user.wxlogin", r -> Reply.fail("微信登录不可用"));
        methods.put("user.info", this::info);
        methods.put("user.appedition_inspect", this::appVersion);
    }

    private Reply register(Request r) {
        Store s = r.store();
        String account = r.str("username"), mobile = r.str("mobile"), password = r.str("password");
        String payPassword = r.str("paypassword"), code = r.str("yqcode");
        if (empty(account) || empty(mobile) || empty(password) || empty(payPassword) || empty(code)) {
            return Reply.fail("请填写完整的注册信息");
        }
        synchronized (s) {
            List<Map<String, Object>> inviters = s.where("user", "yq_code", code);
            if (inviters.isEmpty()) return Reply.fail("邀请码不存在");
            if (!s.where("user", "username", account).isEmpty()) return Reply.fail("账号已存在");
            if (!s.where("user", "mobile", mobile).isEmpty()) return Reply.fail("手机号已被注册");
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("username", account);
            u.put("nickname", account);
            u.put("mobile", mobile);
            u.put("password", password);
            u.put("paypassword", payPassword);
            u.put("inviter_id", inviters.get(0).get("id"));
            u.put("token", newToken());
            s.insert("user", u);
            u.put("yq_code", String.format("8%05d", (Integer) u.get("id")));
            return Reply.ok("注册成功", u.get("token"));
        }
    }

    private Reply login(Request r) {
        Store s = r.store();
        synchronized (s) {
            for (Map<String, Object> u : s.where("user", "username", r.str("username"))) {
                if (String.valueOf(u.get("password")).equals(r.str("password"))) {
                    u.put("token", newToken());
                    return Reply.ok("登录成功", u.get("token"));
                }
            }
        }
        return Reply.fail("账号或密码错误");
    }

    private Reply findpwd(Request r) {
        Store s = r.store();
        String password = r.str("password");
        if (empty(password)) return Reply.fail("请输入新密码");
        synchronized (s) {
            List<Map<String, Object>> users = s.where("user", "mobile", r.str("mobile"));
            if (users.isEmpty()) return Reply.fail("该手机号未注册");
            users.get(0).put("password", password);
        }
        return Reply.ok("密码重置成功", null);
    }

    private Reply info(Request r) throws Exception {
        Store s = r.store();
        String json;
        synchronized (s) {
            json = new Gson().toJson(profile(r.requireUser()));
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Reply.ok(Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8))));
    }

    /** The profile as the app reads it: ids, levels and flags as texts, amounts with two decimals. */
    private static Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", Store.text(u.get("id")));
        p.put("username", text(u, "username", ""));
        p.put("nickname", text(u, "nickname", text(u, "username", "")));
        p.put("yq_code", text(u, "yq_code", ""));
        p.put("avatar", text(u, "avatar", ""));
        p.put("ewm", text(u, "ewm", ""));
        p.put("name", text(u, "name", ""));
        p.put("mobile1", text(u, "mobile1", text(u, "mobile", "")));
        p.put("idnumber", text(u, "idnumber", ""));
        p.put("birthday", text(u, "birthday", ""));
        p.put("password", empty(text(u, "password", "")) ? "" : "******");
        p.put("password2", empty(text(u, "paypassword", "")) ? "" : "******");
        p.put("is_pass", !empty(text(u, "password", "")));
        p.put("is_pay_pass", !empty(text(u, "paypassword", "")));
        int level = Math.max(1, Store.toInt(u.get("fxlevelnum")));
        p.put("fxlevelnum", String.valueOf(level));
        p.put("fxlevel", text(u, "fxlevel", "V" + level));
        p.put("server_type", String.valueOf(Store.toInt(u.get("server_type"))));
        p.put("sex", String.valueOf(Store.toInt(u.get("sex"))));
        p.put("is_realname", text(u, "is_realname", "2"));
        p.put("is_dz_card", text(u, "is_dz_card", "0"));
        p.put("yuanbao", String.valueOf(Store.toInt(u.get("yuanbao"))));
        p.put("shares", String.valueOf(Store.toInt(u.get("shares"))));
        for (String k : new String[]{"fxmoney", "fxscore", "repeat_money", "lncome", "edu"}) p.put(k, money(u.get(k)));
        p.put("user_ship", text(u, "user_ship", ""));
        p.put("fxjhday", text(u, "fxjhday", ""));
        p.put("fxjhday_time", text(u, "fxjhday_time", ""));
        return p;
    }

    /** The published version: one row of table "app_version" (seeded from app_version.json). */
    private Reply appVersion(Request r) {
        Map<String, Object> v = r.store().table("app_version").get(0);
        Reply reply = Reply.ok(v);
        for (Map.Entry<String, Object> e : v.entrySet()) reply.top(e.getKey(), e.getValue());
        return reply;
    }

    private static String money(Object v) {
        double d = 0;
        try {
            d = v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException ignored) {
        }
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static String text(Map<String, Object> u, String key, String absent) {
        Object v = u.get(key);
        return v == null ? absent : Store.text(v);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
