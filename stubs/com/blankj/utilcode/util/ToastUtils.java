// Stand-in for AndroidUtilCode (com.blankj.utilcode.util) ToastUtils.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        // Unlike AndroidUtilCode, earlier toasts are not cancelled.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
