// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The one in-memory state of the stand-in server, shared by every host and area. Generic tables of rows
 * (Maps); callers that read-modify-write synchronize on the store.
 */
public class Store {
    /** Tables filled from a seed file on first use: table name -> seed file name (see seedTable). */
    private static final Map<String, String> SEEDED_TABLES = new ConcurrentHashMap<>();

    static {
        SEEDED_TABLES.put("user", "users");
    }

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Consumer<Map<String, Object>>> paidHooks = new ArrayList<>();

    /** Lets an area say that table `table` starts with the rows (a JSON array) of seed file `seed`. */
    public static void seedTable(String table, String seed) {
        SEEDED_TABLES.put(table, seed);
    }

    /** Adds a hook that user.pay runs with each order row it has just marked paid. */
    public synchronized void onPaid(Consumer<Map<String, Object>> hook) {
        paidHooks.add(hook);
    }

    /** Runs the paid-hooks with a just-paid order row. */
    public void paid(Map<String, Object> order) {
        List<Consumer<Map<String, Object>>> hooks;
        synchronized (this) {
            hooks = new ArrayList<>(paidHooks);
        }
        for (Consumer<Map<String, Object>> hook : hooks) hook.accept(order);
    }

    /** The live rows of a table, created (and seeded) on first use. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
            String seed = SEEDED_TABLES.get(name);
            if (seed != null) {
                for (Object o : (List<Object>) seed(seed)) insert(name, (Map<String, Object>) o);
            }
        }
        return rows;
    }

    /** Adds a row; keeps a free int `id` it already has, else gives it the next one. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        List<Map<String, Object>> rows = table(table);
        int max = 0;
        for (Map<String, Object> r : rows) max = Math.max(max, toInt(r.get("id")));
        int id = toInt(row.get("id"));
        if (id <= 0 || find(table, id) != null) id = max + 1;
        row.put("id", id);
        rows.add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String table, int id) {
        for (Map<String, Object> r : table(table)) {
            if (toInt(r.get("id")) == id) return r;
        }
        return null;
    }

    /** Rows whose `key` equals `value` compared as text (5, "5" and "5.0" are equal). */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        String v = text(value);
        for (Map<String, Object> r : table(table)) {
            if (v != null && v.equals(text(r.get(key)))) out.add(r);
        }
        return out;
    }

    public synchronized boolean delete(String table, int id) {
        return table(table).remove(find(table, id));
    }

    public synchronized Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        List<Map<String, Object>> found = where("user", "token", token);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized Map<String, Object> userById(int id) {
        return id <= 0 ? null : find("user", id);
    }

    /** Keeps an uploaded file; returns its path ("upload/N/name") to put after any host, fetchable by GET. */
    public synchronized String saveFile(String name, byte[] bytes) {
        String safe = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (files.size() + 1) + "/" + safe;
        files.put(path, bytes);
        return path;
    }

    /** An uploaded file by its path (with or without the leading "/"), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path.startsWith("/") ? path.substring(1) : path);
    }

    /** A fresh parsed copy of the seed file server/data/NAME.json on the class path. */
    public static Object seed(String name) {
        String res = "/server/data/" + name + (name.endsWith(".json") ? "" : ".json");
        byte[] bytes = resource(res);
        if (bytes == null) throw new IllegalStateException("no seed file " + res);
        return parse(new String(bytes, StandardCharsets.UTF_8));
    }

    /** JSON text to Maps, Lists, Strings, Booleans and numbers as written (Integer/Long when whole, else Double). */
    public static Object parse(String json) {
        return plain(new JsonParser().parse(json));
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String n = p.getAsString();
        if (n.contains(".") || n.contains("e") || n.contains("E")) return p.getAsDouble();
        long l = p.getAsLong();
        return l == (int) l ? (Object) (int) l : (Object) l;
    }

    static byte[] resource(String path) {
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** Text form for comparing: whole numbers (5, 5.0, "5.0") as "5", everything else as it prints. */
    public static String text(Object v) {
        if (v == null) return null;
        String s = v.toString().trim();
        if (v instanceof Number || s.matches("-?\\d+\\.0+")) {
            try {
                return new BigDecimal(s).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException e) {
                return s;
            }
        }
        return s;
    }

    /** 5, 5.0, "5" and "5.0" as 5; 0 when absent, empty or not a number. */
    public static int toInt(Object v) {
        if (v instanceof Number) return ((Number) v).intValue();
        if (v == null) return 0;
        try {
            return (int) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
