// Stand-in for the app's server, which cannot be had (see StandInServer): tutorials, the numerology test and
// the QR posters.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Tutorials: categories and courses (media and documents are static files under server/data/static/course),
 * and the daily reward for finishing one. Numerology (数易): free tries per user, then a 元宝 cost; the
 * result group is the digit sum of the birth date. Posters: the poster list, one poster with the user's QR
 * code (a PNG of the invitation link, made once per user and kept with the uploads), and the daily share
 * reward. Rewards and costs change the user's `yuanbao` and are written to table "yuanbao_log". Seed data:
 * server/data/course.json.
 */
public class CourseApi implements Api {
    private Map<String, Object> seed;

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("newly.coursecate", this::categories);
        methods.put("newly.publiccourse", this::courses);
        methods.put("newly.lookyuanbao", this::lookReward);
        methods.put("numberyi.surplusnumber", this::triesLeft);
        methods.put("numberyi.getbirthnumberyi", this::birthNumber);
        methods.put("newly.posterdata", this::posters);
        methods.put("newly.postser_res", this::poster);
        methods.put("newly.fx_yuanbao", this::shareReward);
    }

    // ---------------------------------------------------------------- tutorials

    private Reply categories(Request r) {
        return Reply.ok(list("categories"));
    }

    /**
     * All courses (the list screen), or those of one type: in category `pid`, or whose title contains
     * `title` (the search; the app keeps the results of its current category by their numeric pid).
     */
    private Reply courses(Request r) {
        String type = r.str("type"), pid = r.str("pid"), title = r.str("title");
        if (r.has("title") && (title == null || title.trim().isEmpty())) return Reply.fail("请输入搜索内容");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("courses")) {
            if (type != null && !type.equals(Store.text(c.get("type")))) continue;
            if (pid != null && !pid.equals(Store.text(c.get("pid")))) continue;
            if (title != null && !String.valueOf(c.get("title")).contains(title.trim())) continue;
            out.add(new LinkedHashMap<>(c));
        }
        return Reply.ok(out);
    }

    /** Finishing a course earns the reward once a day (the 看教程 task of the sign-in page). */
    private Reply lookReward(Request r) {
        return dailyReward(r, "look", "look_date", "look_status", "看教程奖励", "今日已获得看教程奖励", "看教程获得");
    }

    /** A reward a user earns once a day: `dateKey` on the user row remembers the day. */
    private Reply dailyReward(Request r, String task, String dateKey, String statusKey, String log,
                              String already, String earned) {
        Store s = r.store();
        Map<String, Object> u = r.requireUser();
        int reward = reward(task);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (s) {
            String today = now("yyyy-MM-dd");
            data.put(statusKey, true);
            if (today.equals(u.get(dateKey))) {
                data.put("yuanbao", 0);
                return Reply.ok(already, data);
            }
            u.put(dateKey, today);
            addYuanbao(s, u, reward, log);
            data.put("yuanbao", reward);
        }
        return Reply.ok(earned + reward + "元宝", data);
    }

    // ---------------------------------------------------------------- numerology

    private Reply triesLeft(Request r) {
        Map<String, Object> u = r.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (r.store()) {
            data.put("num", String.valueOf(freeLeft(u)));
        }
        data.put("yuanbao", String.valueOf(Store.toInt(shuyi().get("cost"))));
        return Reply.ok(data);
    }

    /**
     * The group of a birth date ("yyyy年MM月dd"): its digits summed until one digit is left. Below level 3 a
     * test uses a free try, then costs 元宝.
     */
    private Reply birthNumber(Request r) throws IOException {
        Store s = r.store();
        Map<String, Object> u = r.requireUser();
        String time = r.str("time");
        if (time == null || time.trim().isEmpty()) return Reply.fail("请选择日期");
        Date birth;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd", Locale.ROOT);
            f.setLenient(false);
            birth = f.parse(time.trim());
        } catch (ParseException e) {
            return Reply.fail("日期格式不正确");
        }
        if (birth.after(new Date())) return Reply.fail("出生日期不能晚于今天");
        String digits = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(birth);
        int number = 0;
        for (char ch : digits.toCharArray()) number += ch - '0';
        while (number > 9) number = number / 10 + number % 10;
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (s) {
            if (Store.toInt(u.get("fxlevelnum")) < 3) {
                if (freeLeft(u) > 0) {
                    u.put("shuyi_used", Store.toInt(u.get("shuyi_used")) + 1);
                } else {
                    int cost = Store.toInt(shuyi().get("cost"));
                    if (Store.toInt(u.get("yuanbao")) < cost) return Reply.fail("免费测算次数已用完，元宝不足");
                    addYuanbao(s, u, -cost, "数易测算");
                }
            }
            for (Map<String, Object> res : maps(shuyi().get("results"))) {
                if (Store.toInt(res.get("number")) == number) {
                    data.put("number", String.valueOf(number));
                    data.put("zhengneng", res.get("zhengneng"));
                    data.put("funeng", res.get("funeng"));
                    data.put("summary", res.get("summary"));
                }
            }
            // Shown after "http://m.mall.example/", so without the leading slash.
            data.put("userqrcode", qrCode(s, u).substring(1));
        }
        return Reply.ok(data);
    }

    private int freeLeft(Map<String, Object> u) {
        return Math.max(0, Store.toInt(shuyi().get("free")) - Store.toInt(u.get("shuyi_used")));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> shuyi() {
        return (Map<String, Object>) seed().get("shuyi");
    }

    // ---------------------------------------------------------------- posters

    private Reply posters(Request r) {
        r.requireUser();
        return Reply.ok(list("posters"));
    }

    /** One poster: its picture and the user's QR code (a path after "http://m.mall.example"). */
    private Reply poster(Request r) throws IOException {
        Store s = r.store();
        Map<String, Object> u = r.requireUser();
        for (Map<String, Object> group : list("posters")) {
            for (Map<String, Object> p : maps(group.get("poster_data"))) {
                if (Store.toInt(p.get("id")) == r.integer("id")) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("url", p.get("url"));
                    synchronized (s) {
                        data.put("userqrcode", qrCode(s, u));
                        data.put("yq_code", u.get("yq_code"));
                    }
                    return Reply.ok(data);
                }
            }
        }
        return Reply.fail("海报不存在");
    }

    /** Sharing a poster earns the reward once a day (the 分享 task of the sign-in page). */
    private Reply shareReward(Request r) {
        return dailyReward(r, "share", "fx_date", "fx_status", "分享奖励", "今日已获得分享奖励", "分享成功，获得");
    }

    /**
     * The path ("/upload/...") of the user's QR code: a PNG of the invitation link with the user's invite
     * code, made on first use and kept in the user row.
     */
    private String qrCode(Store s, Map<String, Object> u) throws IOException {
        Object kept = u.get("userqrcode");
        if (kept != null) return kept.toString();
        String link = seed().get("invite_url") + "?yq_code=" + u.get("yq_code");
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String path = "/" + s.saveFile("qr_" + Store.text(u.get("id")) + ".png", png.toByteArray());
        u.put("userqrcode", path);
        return path;
    }

    // ---------------------------------------------------------------- helpers

    /** Adds (or with a negative amount takes) 元宝 and logs it as the 元宝 history reads it. */
    private static void addYuanbao(Store s, Map<String, Object> u, int amount, String text) {
        u.put("yuanbao", Store.toInt(u.get("yuanbao")) + amount);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("user_id", u.get("id"));
        log.put("res", amount >= 0 ? "增加" : "减少");
        log.put("yuanbao", Math.abs(amount));
        log.put("text", text);
        log.put("day", now("yyyy-MM-dd HH:mm:ss"));
        s.insert("yuanbao_log", log);
    }

    private int reward(String key) {
        @SuppressWarnings("unchecked")
        Map<String, Object> rewards = (Map<String, Object>) seed().get("rewards");
        return Store.toInt(rewards.get(key));
    }

    private List<Map<String, Object>> list(String key) {
        return maps(seed().get(key));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private synchronized Map<String, Object> seed() {
        if (seed == null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) Store.seed("course");
            seed = m;
        }
        return seed;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
