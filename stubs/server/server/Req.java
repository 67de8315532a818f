/*
 * Stand-in for the app's server: one request, its parameters gathered from the query string and
 * the body (form, JSON or multipart), its uploaded files and its session.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    /** Query, form and JSON-object body parameters together. */
    public final Map<String, Object> params = new LinkedHashMap<>();
    /** The parsed JSON body (a map, a list, or null). */
    public Object json;
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Map<String, String> vars = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    final State state;

    public static final class Upload {
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    Req(String method, String path, State state) {
        this.method = method;
        this.path = path;
        this.state = state;
    }

    /** A parameter as text; null when absent. */
    public String str(String key) {
        Object v = params.get(key);
        if (v == null) {
            return null;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v instanceof String ? (String) v : (v instanceof Map || v instanceof Iterable ? Json.write(v) : v.toString());
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** A required parameter: a missing or empty one answers code 400. */
    public String need(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            throw new Fail("400", "缺少参数 " + key);
        }
        return v;
    }

    public int num(String key, int def) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("400", "参数 " + key + " 不是数字");
        }
    }

    public String var(String key) {
        return vars.get(key);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The address this request reached the server on, e.g. http://127.0.0.1:8080. */
    public String base() {
        String host = header("host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    /** The user of the session in the authKey header, or null for a guest. */
    public Map<String, Object> userOrNull() {
        String key = header("authKey");
        String id = key == null ? null : state.sessions.get(key);
        return id == null ? null : state.users.get(id);
    }

    /** The user of the session; a missing or unknown session answers "登录已失效". */
    public Map<String, Object> user() {
        Map<String, Object> u = userOrNull();
        if (u == null) {
            throw new Fail("101", "登录已失效");
        }
        return u;
    }

    public String userId() {
        return (String) user().get("id");
    }
}
