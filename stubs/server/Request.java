// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/** One parsed call: its fields (query string + JSON, form or multipart body), the uploaded file, the store. */
public class Request {
    private final Map<String, Object> fields;
    private final Store store;
    private final byte[] fileBytes;
    private final String fileName;

    public Request(Map<String, Object> fields, Store store, byte[] fileBytes, String fileName) {
        this.fields = fields == null ? new LinkedHashMap<String, Object>() : fields;
        this.store = store;
        this.fileBytes = fileBytes;
        this.fileName = fileName;
    }

    public String method() {
        return str("method");
    }

    public Object get(String key) {
        return fields.get(key);
    }

    public boolean has(String key) {
        return fields.containsKey(key);
    }

    /** The value as text (whole numbers without ".0", lists and maps as JSON); null when absent. */
    public String str(String key) {
        Object v = fields.get(key);
        if (v == null) return null;
        if (v instanceof String) return (String) v;
        if (v instanceof Number) return Store.text(v);
        if (v instanceof Map || v instanceof Iterable) return new Gson().toJson(v);
        return v.toString();
    }

    /** 5, 5.0, "5" and "5.0" as 5; 0 when absent or empty. */
    public int integer(String key) {
        return Store.toInt(fields.get(key));
    }

    public double number(String key) {
        Object v = fields.get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Map<String, Object> fields() {
        return fields;
    }

    public Store store() {
        return store;
    }

    /** The user of the `token` field, else of uid / user_id / userid / Userid; null when none. */
    public Map<String, Object> user() {
        Map<String, Object> u = store.userByToken(str("token"));
        for (String k : new String[]{"uid", "user_id", "userid", "Userid"}) {
            if (u == null && has(k)) u = store.userById(integer(k));
        }
        return u;
    }

    public Map<String, Object> requireUser() {
        Map<String, Object> u = user();
        if (u == null) throw new Reply.Failure("请先登录");
        return u;
    }

    public byte[] fileBytes() {
        return fileBytes;
    }

    public String fileName() {
        return fileName;
    }
}
