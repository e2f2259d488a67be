// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which cannot be had: one HTTP server for every host the app calls
 * (`/api.html`, routed on the `method` field, also in proxy form) and the static files it downloads,
 * all over one in-memory {@link Store}.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Method> methods = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    /** Every area of the server; a new area adds its line here. */
    private void registerApis() {
        new UserApi().register(methods);
        new HomeApi().register(methods);
        new ShopApi().register(methods);
        new OrderApi().register(methods);
        new WalletApi().register(methods);
        new MineApi().register(methods);
        new VolunteerApi(store).register(methods);
        new FarmApi().register(methods);
        new CourseApi().register(methods);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.registerApis();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        final StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in server listening on " + s.url() + " (POST /api.html, GET static files)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path != null && path.endsWith("/api.html")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api(ex).body()).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = staticFile(path == null ? "/" : path);
                if (file == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), file);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply api(HttpExchange ex) throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[][] file = new byte[2][];
        if (type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type, fields, file);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> json = (Map<String, Object>) Store.parse(text);
                fields.putAll(json);
            } else {
                form(text, fields);
            }
        }
        Request r = new Request(fields, store, file[0], file[1] == null ? null : new String(file[1], StandardCharsets.UTF_8));
        Method m = methods.get(r.method());
        if (m == null) return Reply.fail("unknown method: " + r.method());
        try {
            Reply reply = m.call(r);
            return reply == null ? Reply.ok(null) : reply;
        } catch (Reply.Failure f) {
            return Reply.fail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail("server error: " + e);
        }
    }

    /** A file for GET: an upload, else server/data/static/ + the path (a leading /static/ is dropped). */
    private byte[] staticFile(String path) {
        if (path.contains("..")) return null;
        byte[] up = store.file(path);
        if (up != null) return up;
        String rel = path.startsWith("/static/") ? path.substring("/static".length()) : path;
        return rel.endsWith("/") ? null : Store.resource("/server/data/static" + rel);
    }

    private static String contentType(String path) {
        String t = URLConnection.guessContentTypeFromName(path);
        if (t == null) t = path.endsWith(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        return t.startsWith("text/") ? t + "; charset=utf-8" : t;
    }

    private static void form(String s, Map<String, Object> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become fields; the part with a filename becomes the upload. */
    private static void multipart(byte[] body, String type, Map<String, Object> fields, byte[][] file) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps bytes 1:1 to chars, so binary parts survive the split
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = param(headers, "name");
            String fileName = param(headers, "filename");
            if (fileName != null) {
                file[0] = content.getBytes(StandardCharsets.ISO_8859_1);
                file[1] = fileName.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            OutputStream o = ex.getResponseBody();
            o.write(bytes);
        }
    }
}
