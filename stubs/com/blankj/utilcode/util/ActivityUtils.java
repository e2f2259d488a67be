// Stand-in for AndroidUtilCode (com.blankj.utilcode.util) ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        return Utils.topActivity();
    }
}
