/*
 * Registers a test activity as the pay listener, sends one payment through each channel via
 * PayUtils and records which callback arrives. Channel 1 takes a map of prepay fields and channel
 * 2 an order string. The listener is removed after each test, so the list behind getInstance does
 * not keep the finished activity.
 */
package zendanix.H5AE5B664.app.PayUnitls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Neither channel takes money here: WeChat is not installed and Alipay's stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayUtilsTest {

    /** A screen waiting for the pay result, as OrderPayActivity does. */
    public static class PayScreen extends Activity implements PayResultListener {
        /**
         * Callbacks are appended in arrival order; only the three pay outcomes are recorded.
         */
        final List<String> results = new ArrayList<>();

        @Override public void onPaySuccess() { results.add("paid"); }
        @Override public void onPayError() { results.add("error"); }
        @Override public void onPayCancel() { results.add("cancel"); }
        @Override public void onShareSuccess() { }
        @Override public void onShareError() { }
        @Override public void onShareCancel() { }
        @Override public void onLoginSuccess(String result) { }
        @Override public void onLoginError() { }
        @Override public void onLoginCancel() { }
    }

    private PayScreen screen;

    @After
    public void removeListener() {
        PayListenerUtils.getInstance(screen).removeListener(screen);
    }

    @Test
    public void wechatAndAlipayBothAnswerUnpaid() throws Exception {
        screen = Robolectric.buildActivity(PayScreen.class).setup().get();
        PayListenerUtils.getInstance(screen).addListener(screen);

        Map<String, Object> prepay = new HashMap<>();
        prepay.put("partnerid", "1900000109");
        prepay.put("prepayid", "wx201410272009395522657a690389285100");
        // The WeChat path answers during pay() itself, so the results are checked right away with
        // no waiting.
        prepay.put("timestamp", 1.4E9);
        PayUtils.getInstance(screen).pay(1, prepay);
        assertEquals(List.of("error"), screen.results);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        screen.results.clear();
        PayUtils.getInstance(screen).pay(2, "app_id=2015052600090779&biz_content=%7B%7D&sign=abc");
        // The Alipay answer arrives asynchronously, so the loop sleeps and drains the main looper
        // for up to ten seconds. An unpaid answer reaches the listener as cancel, not error.
        long deadline = System.currentTimeMillis() + 10_000;
        while (screen.results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("cancel"), screen.results);
    }
}
