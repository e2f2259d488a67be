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
}
