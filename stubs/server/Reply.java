// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The reply envelope: {"status":bool,"msg":..,"message":..,"data":..} plus optional top-level keys. */
public class Reply {
    final Map<String, Object> body = new LinkedHashMap<>();

    private Reply(boolean status, String msg) {
        body.put("status", status);
        body.put("msg", msg);
        body.put("message", msg);
    }

    public static Reply ok(Object data) {
        return ok("ok", data);
    }

    public static Reply ok(String msg, Object data) {
        Reply r = new Reply(true, msg);
        if (data != null) r.body.put("data", data);
        return r;
    }

    public static Reply fail(String msg) {
        return new Reply(false, msg);
    }

    /** Adds a top-level key beside status/msg/data (list, url, version, ...). */
    public Reply top(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public Map<String, Object> body() {
        return body;
    }

    /** Thrown from anywhere inside a method: its message becomes a fail reply. */
    public static class Failure extends RuntimeException {
        public Failure(String msg) {
            super(msg);
        }
    }
}
