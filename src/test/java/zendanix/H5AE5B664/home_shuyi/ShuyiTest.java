/*
 * Drives the numerology screens against the test server. It covers the intro screen and its toast
 * of remaining free tries, the input screen with its date picker, and the results screen that
 * names a digit group and offers sharing. The first test spends one free try and then shares. The
 * second starts with all free tries used, pays yuanbao for one result and is refused the next. It
 * also checks that the server rejects an impossible date.
 */
package zendanix.H5AE5B664.home_shuyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_shuyi.mvp.ui.activity.ShuYiActivity;
import zendanix.H5AE5B664.home_shuyi.mvp.ui.activity.Shuyi_InputActivity;
import zendanix.H5AE5B664.home_shuyi.mvp.ui.activity.Shuyi_ResultsActivity;
import zendanix.H5AE5B664.mvp.HomeShopTest;

/** J65: the numerology test, its free tries, its result and its share. */
public class ShuyiTest extends HomeShopTest {

    /**
     * Besides the demo login, stores a user id and a level in the app's preferences for the
     * screens under test.
     */
    private void login() {
        loginDemo();
        USSPUtil.putString("userID", "1");
        USSPUtil.putInt("fxlevelnum", 1);
    }

    /**
     * Opens the intro screen and waits until its toast matches, because that toast is how the
     * screen reports the count of free tries left.
     */
    private ShuYiActivity intro(String expectedToast) {
        ShuYiActivity intro = start(ShuYiActivity.class);
        idleUntil(() -> expectedToast.equals(toast()));
        return intro;
    }

    /** The group the stand-in gives a birth date: its digits summed down to one digit. */
    private static int group(Date birth) {
        int n = 0;
        for (char c : new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(birth).toCharArray()) {
            n += c - '0';
        }
        // Keeps adding the digits of a two-digit sum until one digit remains. For 1990-05-20 the
        // digits sum to 26, and 2 + 6 gives 8, which is the "8号人群" expected later.
        while (n > 9) {
            n = n / 10 + n % 10;
        }
        return n;
    }

    @Test
    public void birthDateIsNeededThenAResultIsShownAndATryIsUsed() throws Exception {
        login();
        // A fresh demo user starts with three free tries.
        ShuYiActivity intro = intro("剩余免费测算次数3次");
        click(intro, R.id.testBtn);
        Shuyi_InputActivity input = start(Shuyi_InputActivity.class, started(intro));
        assertEquals("请选择日期", toastAfter(() -> click(input, R.id.testBtn)));

        // The reset makes getLatestDialog return the date picker that this click opens rather than
        // an earlier dialog.
        ShadowDialog.reset();
        click(input, R.id.shuyi_input_choosedate);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker starts on today (kept within its range) and shows the date with dashes.
        Date picked = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text(input, R.id.shuyi_input_showDate));

        click(input, R.id.testBtn);
        Intent result = awaitStarted(input);
        Shuyi_ResultsActivity results = start(Shuyi_ResultsActivity.class, result);
        // The expected group is computed from the date the picker actually showed, so the test
        // holds on any day it runs.
        idleUntil(() -> text(results, R.id.shuyi_result_personality).equals(group(picked) + "号人群"));
        // The server counts one used try, and reopening the intro then reports two left.
        assertEquals(1, demoUser().get("shuyi_used"));
        intro("剩余免费测算次数2次");

        // Storage permissions are granted so the share gets as far as its share call, whose error
        // callback writes the log line the test waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowDialog.reset();
        click(results, R.id.share_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_pyq).performClick();
        idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> "-----onError: ".equals(l.msg)));
    }

    @Test
    public void afterTheFreeTriesATestCostsYuanbaoAndWithoutThemItFails() {
        login();
        // Marking three tries as used makes the intro announce the 10-yuanbao cost.
        demoUser().put("shuyi_used", 3);
        intro("免费测算次数已用完，测算将消耗10元宝");

        HashMap<String, String> map = new HashMap<>();
        map.put("time", "1990年05月20");
        map.put("url", "1");
        map.put("uid", "1");
        // The results screen is started directly with the map extra, skipping the input screen.
        // Its time value is written in the year-month-day form this screen receives.
        Shuyi_ResultsActivity paid = start(Shuyi_ResultsActivity.class, new Intent().putExtra("map", map));
        idleUntil(() -> text(paid, R.id.shuyi_result_personality).equals("8号人群"));
        // The one paid result leaves the demo user with 0 yuanbao, so the identical request that
        // follows is refused.
        assertEquals(0, demoUser().get("yuanbao"));

        Shuyi_ResultsActivity refused = start(Shuyi_ResultsActivity.class, new Intent().putExtra("map", map));
        idleUntil(() -> "免费测算次数已用完，元宝不足".equals(toast()));
        // With no result to share, the share button reports that the test failed.
        assertEquals("测算失败，请重新测试", toastAfter(() -> click(refused, R.id.share_btn)));

        // A date with month 13 and day 40 is refused by the server itself.
        assertEquals("日期格式不正确", call("numberyi.getbirthnumberyi", "uid", "1", "time", "1990年13月40", "url", "1").get("msg"));
    }
}
