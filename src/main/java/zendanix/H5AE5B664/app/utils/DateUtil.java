package zendanix.H5AE5B664.app.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换
 */
public class DateUtil {

    /**
     * 将时间戳(秒)转换为时间 "yyyy-MM-dd HH:mm:ss"。The server sends unix seconds, sometimes as text
     * or in float form ("1690000000.0"); an empty or unreadable value gives "".
     */
    public static String stampToDate(String seconds) {
        if (seconds == null || seconds.trim().isEmpty()) {
            return "";
        }
        try {
            return stampToDate(new BigDecimal(seconds.trim()).longValue());
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String stampToDate(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(seconds * 1000L));
    }
}
