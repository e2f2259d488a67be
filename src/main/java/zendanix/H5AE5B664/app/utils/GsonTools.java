package zendanix.H5AE5B664.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Parses a JSON object (such as the decrypted profile) into a map. Numbers come back as Double,
 * as Gson reads untyped values.
 */
public class GsonTools {

    public static Map<String, Object> fromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /** A whole-number field of such a map, or 0 when it is missing or not a whole number. */
    public static int parseIntOrZero(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
