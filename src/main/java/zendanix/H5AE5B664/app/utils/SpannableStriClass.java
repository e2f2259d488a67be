/*
 * Wraps a string in a SpannableString and colors one slice of it with a foreground span, so a
 * single text view can show part of its text in another color.
 */
package zendanix.H5AE5B664.app.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 部分文字变色
 */
public class SpannableStriClass {

    /**
     * text 中 [start, end) 的文字用 color 显示。
     */
    public static SpannableString SpannableStri(Context context, String text, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color off text inserted at either edge; start and end
        // must lie within text or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
