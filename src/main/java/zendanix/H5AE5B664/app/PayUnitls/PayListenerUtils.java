/*
 * Keeps one app-wide list of PayResultListener screens and sends each result to every one of them.
 * Every add method maps to one listener callback and calls it on each registered listener in the
 * order they were added. Listeners are compared with equals, so adding the same one twice keeps a
 * single entry.
 */
package zendanix.H5AE5B664.app.PayUnitls;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the results that WXEntryActivity receives on to the screens waiting for them. One instance
 * for the app; screens add themselves as listeners and remove themselves when done.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!resultList.contains(listener)) {
            resultList.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        // Removing a listener that is not in the list does nothing.
        resultList.remove(listener);
    }

    /**
     * Each broadcast iterates over a copy, so a listener that removes itself or adds another
     * inside its callback does not disturb the loop. The change takes effect from the next
     * broadcast.
     */
    private List<PayResultListener> listeners() {
        return new ArrayList<>(resultList);
    }

    public void addSuccess() {
        for (PayResultListener l : listeners()) {
            l.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener l : listeners()) {
            l.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener l : listeners()) {
            l.onPayCancel();
        }
    }

    public void addShareSuccess() {
        for (PayResultListener l : listeners()) {
            l.onShareSuccess();
        }
    }

    public void addShareError() {
        for (PayResultListener l : listeners()) {
            l.onShareError();
        }
    }

    public void addShareCancel() {
        for (PayResultListener l : listeners()) {
            l.onShareCancel();
        }
    }

    public void addLoginSuccess(String code) {
        for (PayResultListener l : listeners()) {
            l.onLoginSuccess(code);
        }
    }

    public void addLoginError() {
        for (PayResultListener l : listeners()) {
            l.onLoginError();
        }
    }

    public void addLoginCancel() {
        for (PayResultListener l : listeners()) {
            l.onLoginCancel();
        }
    }
}
