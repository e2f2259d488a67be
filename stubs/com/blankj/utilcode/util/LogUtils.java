// Stand-in for AndroidUtilCode (com.blankj.utilcode.util) LogUtils.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void i(Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(String.valueOf(contents[i]));
            }
        }
        // Always tagged LogUtils; the library tags by calling class.
        Log.i(TAG, sb.toString());
    }
}
