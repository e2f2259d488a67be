/*
 * Converts between comma-joined strings and lists of strings, and masks phone numbers by handing
 * them to SystemUtil.phoneMiddleHide.
 */
package zendanix.H5AE5B664.app.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串与列表的转换，手机号隐藏
 */
public class StringRepClass {

    /**
     * 列表用逗号拼接，例如 [1, 2, 3] → "1,2,3"；空列表为 ""。
     */
    public static String ListToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        // A null list gives "" just as an empty one does, because the loop never runs.
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            // The comma goes before every item but the first, so no separator trails: [a, b] → "a"
            // then ",b".
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 逗号分隔的字符串拆成列表，例如 "1,2,3" → [1, 2, 3]；空串或 null 为空列表。
     */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        if (str == null || str.trim().isEmpty()) {
            return list;
        }
        for (String item : str.split(",")) {
            // Pieces are trimmed and blank ones dropped, so " 1, ,2 " gives [1, 2] and ",," gives
            // an empty list.
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 手机号中间四位换成 ****，例如 13812345678 → 138****5678。
     */
    public static String replasePhone(String phone) {
        return SystemUtil.phoneMiddleHide(phone);
    }
}
