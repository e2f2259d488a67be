/*
 * Runs the app from its launcher activity under Robolectric and follows at most eight screens,
 * each built from the intent the previous one started. The local server starts first. Its URL goes
 * into the api.server property and its port becomes both the HTTP and HTTPS proxy, so this must
 * happen before any activity is built. For each screen, launch builds the activity and calls
 * waitForNext, which pumps the main looper until the activity starts another screen. It then calls
 * print, which uses collect to walk the view tree (and any showing dialog) and list the visible
 * texts. A login screen that starts nothing is filled in and submitted when an account is given,
 * and the wait after that is longer.
 */
package zendanix.H5AE5B664.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.login.mvp.ui.activity.LoginActivity;

/**
 * Starts the program: the stand-in server, then the manifest's launcher under Robolectric. It
 * follows each screen the app starts and prints it (activity class and visible texts). Given
 * -Dlogin.account and -Dlogin.password it accepts the privacy dialog, types them into the login
 * screen and logs in. Not part of the test suite (the name matches none of Surefire's patterns):
 *   mvn -q test -Dtest=LaunchApp -Dlogin.account=demo -Dlogin.password=123456
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // Port 0 lets the server choose a free port; url() and port() then report the one it
        // chose.
        StandInServer server = StandInServer.start(0);
        System.setProperty("api.server", server.url());
        // The standard JVM proxy properties send the app's HTTP and HTTPS requests to the server's
        // port, whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        System.out.println("Stand-in server: " + server.url());
        // The finally block clears api.server and stops the server even when a screen throws.
        try {
            Context app = RuntimeEnvironment.getApplication();
            // the permissions the screens ask for, granted as a user would
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_SETTINGS, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // This is null when the package has no launcher activity, and then the loop below runs
            // zero times.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String account = System.getProperty("login.account");
            String password = System.getProperty("login.password");
            // The cap of eight ends a chain of screens that keep starting each other; the loop
            // also ends when a screen starts nothing in time.
            for (int screens = 0; intent != null && screens < 8; screens++) {
                Class<? extends Activity> cls =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup() takes the activity through create, start, resume and visible, so its
                // views exist before anything reads them.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // The wait comes before print, so texts that replies fill in during those 3 s are
                // printed too.
                Intent next = waitForNext(activity, 3000);
                print(activity);
                // Login is tried only on a login screen that did not move on by itself, and only
                // when login.account is set.
                if (next == null && activity instanceof LoginActivity && account != null) {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // The latest dialog may belong to an earlier screen or be closed already, so
                    // btn_enter is clicked only while it shows.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.findViewById(R.id.btn_enter).performClick();
                    }
                    ((EditText) activity.findViewById(R.id.accET)).setText(account);
                    ((EditText) activity.findViewById(R.id.pwET)).setText(password);
                    System.out.println("  (typed the account and password, pressed 登录)");
                    activity.findViewById(R.id.loginBtn).performClick();
                    // The login gets 10 s because it needs a server reply before the next screen
                    // starts.
                    next = waitForNext(activity, 10000);
                    // The screen is printed again so a failed login's state is visible; next stays
                    // null, and the loop then ends.
                    if (next == null) {
                        print(activity);
                    }
                }
                intent = next;
            }
        } finally {
            System.clearProperty("api.server");
            server.stop();
        }
    }

    /** Lets the main looper run (replies arrive from other threads) until a screen is started. */
    private static Intent waitForNext(Activity activity, long millis) throws InterruptedException {
        // The deadline is by wall clock. Each pass idles the main looper, so posted tasks and
        // callbacks from other threads run, and then checks for a started screen.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric removes the intent it returns here, so a later call yields only a screen
            // started after it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The short sleep gives background threads time to post replies before the next idle.
            Thread.sleep(20);
        }
        // null means the activity started no screen within the given time.
        return null;
    }

    /**
     * The screen's texts are printed indented by two spaces and a showing dialog's texts by four,
     * one text per line.
     */
    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String t : texts) {
            System.out.println("  " + t);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  Dialog:");
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            for (String t : dialogTexts) {
                System.out.println("    " + t);
            }
        }
    }

    /**
     * The walk is depth-first in child order, and a view that is not VISIBLE hides its whole
     * subtree. For example, an empty EditText with hint "Account" adds "[Account]", while a
     * TextView holding only spaces adds nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
