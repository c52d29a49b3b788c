/* Stand-in for the app's API server (the real one can't be had): a small HTTP server on loopback
 * (the JDK's com.sun.net.httpserver) answering every endpoint of the app's HttpClient that the
 * app calls, from the data in /apistub/seed.json, and storing what the app writes.
 *
 * Start: ApiServer.start(0) (0 = a free port), then url() -> "http://127.0.0.1:<port>/"; stop().
 * From a shell: java -cp <classes>:<gson jar>:stubs/server/resources apistub.ApiServer [port]
 *
 * Besides the app's paths it serves:
 *   GET  /files/<name>      images/files the JSON points at ("files/x.png"): a generated PNG for
 *                           seeded names, the stored bytes for uploads (uploadHeadPic).
 *   GET  app/msg/getMessageDetails, app/article/getArticleDetails, app/course/getTestEssenceDetails
 *                           (?id=...), h5/add-teacher-page, h5/invite-user-page: the HTML pages
 *                           the app opens in its WebView.
 *   POST /stub/markPaid     test-only: {orderNumber} (form or JSON) marks an unpaid order paid,
 *                           as the payment provider would after a real payment; payOrder itself
 *                           only returns the pay parameters. A test switches the payment
 *                           stand-in to paid and then calls this (or store().markPaid(n)).
 * Test-facing methods: store() (the state, see Store's public accessors), smsCode(phone) and
 * verifyCode(phone) (the last SMS / image code issued; both are also printed to stdout as
 * "[api-stub] SMS code for <phone>: <code>" / "[api-stub] image code for <phone>: <code>"). */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One uploaded multipart part. */
    static final class Part {
        String name, filename, contentType;
        byte[] bytes;
    }

    /** A parsed request: query, form and multipart text fields merged in params. */
    static final class Req {
        String method, path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonElement json;

        String str(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }

        int integer(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** All values of a key, repeated keys and comma-separated values both split. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            List<String> v = params.get(name);
            if (v != null) {
                for (String s : v) {
                    for (String p : s.split(",")) {
                        if (!p.trim().isEmpty()) {
                            out.add(p.trim());
                        }
                    }
                }
            }
            return out;
        }

        void add(String k, String v) {
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    final Store store;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private ApiServer(Store store) {
        this.store = store;
        new UserApi(this).register(routes);
        new CourseApi(this).register(routes);
        new ExerciseApi(this).register(routes);
        new BuyApi(this).register(routes);
    }

    /** Starts a server on loopback with fresh seed data; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ApiServer server = new ApiServer(new Store());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    public String verifyCode(String phone) {
        return store.imageCode(phone);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[api-stub] listening on " + server.url());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            if (r.path.startsWith("/files/")) {
                serveFile(ex, r.path.substring("/files/".length()));
                return;
            }
            String key = r.path.startsWith("/") ? r.path.substring(1) : r.path;
            Object result;
            if (key.equals("stub/markPaid")) {
                String number = r.str("orderNumber");
                if (number.isEmpty() && r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("orderNumber")) {
                    number = r.json.getAsJsonObject().get("orderNumber").getAsString();
                }
                result = store.markPaid(number) ? Api.ok(null, "已标记为已支付") : Api.fail(0, "订单不存在或不是待支付状态");
            } else {
                Handler h = routes.get(key);
                if (h == null) {
                    send(ex, 404, "application/json;charset=utf-8",
                            gson.toJson(Api.fail(404, "接口不存在: " + r.path)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                synchronized (store) {
                    result = h.handle(r);
                }
            }
            if (result instanceof Api.Html) {
                send(ex, 200, "text/html;charset=utf-8", ((Api.Html) result).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    gson.toJson(Api.fail(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void serveFile(HttpExchange ex, String raw) throws IOException {
        String name = URLDecoder.decode(raw, StandardCharsets.UTF_8);
        Store.Upload up;
        boolean seeded;
        synchronized (store) {
            up = store.uploads.get(name);
            seeded = store.seedText.contains("files/" + name + "\"") || store.seedText.contains("files/" + name + "?");
        }
        if (up != null) {
            send(ex, 200, up.contentType == null ? "application/octet-stream" : up.contentType, up.bytes);
        } else if (seeded && name.matches("(?i).*\\.(png|jpg|jpeg|gif)$")) {
            send(ex, 200, "image/png", Images.png(name));
        } else if (seeded) {
            send(ex, 200, "application/octet-stream", ("stub file " + name + "\n").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain;charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        java.net.URI uri = ex.getRequestURI();
        String raw = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            raw = "/" + uri.getRawAuthority() + raw; // "//app/..." as some app links write it
        }
        r.path = URLDecoder.decode(raw, StandardCharsets.UTF_8).replaceAll("^/+", "/");
        parseForm(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(r, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                r.json = JsonParser.parseString(text);
            } else {
                parseForm(r, text);
            }
        }
        return r;
    }

    private static void parseForm(Req r, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            r.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Req r, byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = type.substring(bi + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2;
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.bytes = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            if (p.filename != null) {
                r.files.add(p);
            } else if (p.name != null) {
                r.add(p.name, new String(p.bytes, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
