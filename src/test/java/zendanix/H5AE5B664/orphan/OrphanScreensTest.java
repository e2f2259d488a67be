package zendanix.H5AE5B664.orphan;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;

import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameAuthenticationActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TransferAccountsRecodeListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersBuyActivity;
import zendanix.H5AE5B664.support.AppTest;

/**
 * Screens that no code starts: declared in the manifest, they open when an intent names them.
 * (login.mvp.ui.activity.web is left out: its X5 SDK starts downloading its browser core.)
 */
public class OrphanScreensTest extends AppTest {

    @Test
    public void screensReachedOnlyByIntentOpen() {
        loginDemo();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(TransferAccountsRecodeListActivity.class,
                VolunteersBuyActivity.class, RealNameAuthenticationActivity.class)) {
            Activity activity = start(screen);
            idleUntil(() -> true);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
