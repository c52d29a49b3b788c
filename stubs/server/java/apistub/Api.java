/* Stand-in for the app's API server: the shared helpers of the handler groups (the app's answer
 * shapes BaseBean {code,msg}, BaseObjBean {code,msg,data} and pages {total,rows,root}). */
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Api {

    final ApiServer server;
    final Store store;

    Api(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    abstract void register(Map<String, ApiServer.Handler> routes);

    /** A web page answer (the detail pages the app opens in its WebView). */
    static final class Html {
        final String text;

        Html(String title, String body) {
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        }
    }

    static Map<String, Object> ok(Object data) {
        return ok(data, "操作成功");
    }

    static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        return fail(code, msg, null);
    }

    static Map<String, Object> fail(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> needLogin() {
        return fail(0, "请先登录");
    }

    /** One page of a list: the items under both rows and root (callers read one or the other). */
    static Map<String, Object> page(List<?> all, int page, int rows) {
        if (page < 1) {
            page = 1;
        }
        if (rows <= 0) {
            rows = 10;
        }
        long from = (long) (page - 1) * rows;
        List<Object> items = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + rows; i++) {
            items.add(all.get((int) i));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("rows", items);
        m.put("root", items);
        return m;
    }

    static Map<String, Object> page(List<?> all, ApiServer.Req r) {
        return page(all, r.integer("page", 1), r.integer("rows", 10));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A seed path "files/x" as an absolute URL of this server (for links the app opens as they are). */
    String absolute(String url) {
        return url != null && url.startsWith("files/") ? server.url() + url : url;
    }

    static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
