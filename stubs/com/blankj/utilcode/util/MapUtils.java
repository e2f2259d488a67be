// Stand-in for AndroidUtilCode (com.blankj.utilcode.util) MapUtils.
package com.blankj.utilcode.util;

import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }
}
