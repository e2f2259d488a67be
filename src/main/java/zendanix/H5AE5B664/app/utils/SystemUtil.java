/*
 * Gathers small helpers: mainland phone number checking and masking, opening the dialer, Glide
 * image loading with fallback pictures, and turning number or seconds-since-epoch strings into
 * display text. The two getCurrentTime overloads pass straight to DateUtil, while times parses and
 * formats in place.
 */
package zendanix.H5AE5B664.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zendanix.H5AE5B664.R;

/**
 * 常用工具：手机号校验与隐藏、图片加载、拨号、时间与数字格式
 */
public class SystemUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位。
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 手机号中间四位隐藏，例如 13812345678 → 138****5678；不足 11 位的原样返回。
     */
    public static String phoneMiddleHide(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so in any string of 11 or
        // more characters, indices 3 to 6 become stars: "13812345678" → "138" + "****" + "5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 加载网络图片，加载中和失败显示 load_error
     */
    public static void loadPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.load_error).error(R.mipmap.load_error))
                .into(imageView);
    }

    /**
     * 加载圆形图片，加载中和失败显示 defaultRes
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 去掉数字末尾无用的 0，例如 "12.0" → "12"，"12.50" → "12.5"；不是数字时抛出 NumberFormatException。
     */
    public static String getDeciMoney(String number) {
        // BigDecimal keeps the value exact, and toPlainString avoids the exponent form that
        // stripping can leave: "100" strips to 1E+2 but prints as "100".
        return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
    }

    /**
     * 时间戳(秒) → "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentTime(String seconds) {
        return DateUtil.stampToDate(seconds);
    }

    public static String getCurrentTime(long seconds) {
        return DateUtil.stampToDate(seconds);
    }

    /**
     * 时间戳(秒) → "yyyy年MM月dd日"；不是数字时抛出 NumberFormatException。
     */
    public static String times(String seconds) {
        // longValue drops any fraction, so "1.9" counts as 1 second; the value is then multiplied
        // by 1000 because Date takes milliseconds.
        long time = new BigDecimal(seconds.trim()).longValue();
        // The date is taken in the device's default time zone, so one stamp can fall on a
        // different day on devices set to different zones.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time * 1000L));
    }
}
