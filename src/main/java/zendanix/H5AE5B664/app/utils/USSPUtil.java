/*
 * Reads and writes typed values in one private SharedPreferences file of the application. Every
 * call looks the file up through USBaseApplication.getInstance(), so the application must be
 * created before any call. Writes use apply, which changes the in-memory values at once and saves
 * to disk in the background.
 */
package zendanix.H5AE5B664.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import zendanix.H5AE5B664.app.base.USBaseApplication;

/**
 * The app's saved settings and session (token, saved login, cached profile), in one preferences
 * file of the application. A missing string reads as "".
 */
public class USSPUtil {
    private static final String FILE_NAME = "us_sp";

    /**
     * Looked up on every call; Android hands back the same cached instance for the same file name.
     */
    private static SharedPreferences sp() {
        return USBaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing int reads as 0, and a missing boolean as false, unless the overload with a
        // default is used.
        return sp().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void clear() {
        // Removes all keys in this file at once, whatever screen stored them.
        sp().edit().clear().apply();
    }
}
