package zendanix.H5AE5B664.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import zendanix.H5AE5B664.app.utils.USSPUtil;

/**
 * Base of the screen tests: a fresh stand-in server for each test, the app pointed at it through
 * the api.server setting (plain downloads through the JVM's http and https proxy settings), and the few moves
 * a test makes on the app: log in as the app does, start a screen, let the main looper run until
 * something shows, read toasts and started screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded account of stubs/server/data/users.json. */
    protected static final String DEMO_ACCOUNT = "demo";
    protected static final String DEMO_PASSWORD = "123456";
    protected static final String DEMO_PAY_PASSWORD = "123456";
    protected static final String DEMO_INVITE_CODE = "888888";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // the permissions the screens ask for, as granted by the user
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server = StandInServer.start(0);
        System.setProperty("api.server", server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // Work a test leaves behind (a request in flight, a retry timer) must not reach the next
        // test's screens: stop RxJava's worker threads, then start fresh ones.
        Schedulers.shutdown();
        Schedulers.start();
        // The settings stay on this machine: a load that outlives the test (an image) is refused here.
        server.stop();
    }

    /** Calls the stand-in directly (as the app's requests do) and returns the whole reply. */
    protected Map<String, Object> call(String method, Object... keyValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("method", method);
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/api.html")
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the stand-in and saves the session as LoginActivity does; returns the token. */
    protected String loginAs(String account, String password) {
        Map<String, Object> reply = call("user.login", "username", account, "password", password);
        if (!Boolean.TRUE.equals(reply.get("status"))) {
            throw new AssertionError("login refused: " + reply);
        }
        String token = (String) reply.get("data");
        USSPUtil.putString("token", token);
        USSPUtil.putString("logion_Acc", account);
        USSPUtil.putString("login_PW", password);
        USSPUtil.putBoolean("isLogin", true);
        return token;
    }

    protected String loginDemo() {
        return loginAs(DEMO_ACCOUNT, DEMO_PASSWORD);
    }

    /** Registers a new user invited by the demo user, through the stand-in; returns the token. */
    protected String register(String account, String mobile) {
        Map<String, Object> reply = call("user.register", "yqcode", DEMO_INVITE_CODE, "mobile", mobile,
                "username", account, "password", DEMO_PASSWORD, "paypassword", DEMO_PAY_PASSWORD);
        if (!Boolean.TRUE.equals(reply.get("status"))) {
            throw new AssertionError("register refused: " + reply);
        }
        return (String) reply.get("data");
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds: replies come from background threads. */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 15 s (last toast: " + toast() + ")");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the action, waits until it has shown a toast, and returns that toast's text. */
    protected static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, or fails. */
    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        return intent;
    }

    /** Waits until the activity starts a screen, and returns its intent. */
    protected static Intent awaitStarted(Activity from) {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /** Taps a view as a user would: only one that shows, after scrolling to it where it lies off the screen. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (!showsSomething(view)) {
            throw new AssertionError(name + " shows nothing a user could see");
        }
        Rect onScreen = new Rect();
        if (!view.getGlobalVisibleRect(onScreen)) {
            // a scrolling parent brings it on the screen, as a user's swipe would
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!view.getGlobalVisibleRect(onScreen)) {
                throw new AssertionError(name + " lies off the screen with no scrolling parent");
            }
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A text, an image, a background, or a child that shows one. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            return text.getText().toString().trim().length() > 0 || text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
