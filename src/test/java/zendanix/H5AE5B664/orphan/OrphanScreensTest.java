package zendanix.H5AE5B664.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.WordActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AccountORCodeActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.CustomerServiceActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameAuthenticationActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TransferAccountsRecodeListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersBuyActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.ModifySubscriptionAddressActivity;
import zendanix.H5AE5B664.support.AppTest;

/**
 * Screens that no code starts: declared in the manifest, they open when an intent names them.
 * (login.mvp.ui.activity.web is left out: its X5 SDK starts downloading its browser core from outside
 * hosts, and the screen starts it again each time the core fails to load; its slides are fetched
 * below as it fetches them.)
 */
public class OrphanScreensTest extends AppTest {

    @Test
    public void screensReachedOnlyByIntentOpen() {
        loginDemo();
        WordActivity word = start(WordActivity.class, new Intent().putExtra("url", "/static/course/guide.pdf"));
        assertEquals("文件浏览", text(word, R.id.textTitle));
        assertEquals("http://m.shop.example/static/course/guide.pdf",
                shadowOf((WebView) word.findViewById(R.id.webview)).getLastLoadedUrl());
        click(word, R.id.bacBtn);
        assertTrue(word.isFinishing());

        assertEquals("示例公众号二维码", text(start(AccountORCodeActivity.class), R.id.toolbar_title));
        assertEquals("添加客服为好友", text(start(CustomerServiceActivity.class), R.id.toolbar_title));
        ModifySubscriptionAddressActivity modify = start(ModifySubscriptionAddressActivity.class);
        click(modify, R.id.ivBack);
        assertTrue(modify.isFinishing());

        for (Class<? extends Activity> screen : Arrays.asList(TransferAccountsRecodeListActivity.class,
                VolunteersBuyActivity.class, RealNameAuthenticationActivity.class)) {
            Activity activity = start(screen);
            idleUntil(() -> true);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void slidesOfTheWebScreenAreServed() throws Exception {
        // web downloads its fixed file with a plain OkHttpClient, which reaches the stand-in through the http proxy setting
        Request get = new Request.Builder()
                .url("http://files.example/video/20200404/9b1fc1656a20004332b3ed4c86aaf796.pptx").build();
        try (Response response = new OkHttpClient().newCall(get).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().startsWith("Placeholder slides"));
        }
    }
}
