/*
 * Stand-in for the app's server (the app's own back end is not part of this project). Plain JDK
 * HTTP, state in memory. Every reply is the envelope the app parses:
 * {"code":"200","msg":"…","data":…}. A leading version segment such as /v1.1.0 is dropped from
 * the path, so one route serves every version the app names.
 *
 * Start: java -cp <classes> server.Server [port]   (default 8080)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Server {
    public final State state = new State();
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<Class<?>, Routes> areas = new LinkedHashMap<>();
    private HttpServer http;

    private Server() {
        for (Routes r : new Routes[]{new AccountRoutes(), new MyRoutes(), new ToolRoutes(), new DiscoverRoutes(),
                new DoneRoutes(), new DocRoutes(), new ReceiveRoutes()}) {
            areas.put(r.getClass(), r);
            r.register(this);
        }
    }

    /** Starts a server on the port (0 picks a free one) of this machine's loopback address. */
    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        // one request at a time: the state is plain maps
        s.http.setExecutor(null);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + s.url() + "  (point the app at it: -Dzendenex.server=" + s.url() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** One area's routes and state. */
    @SuppressWarnings("unchecked")
    public <T extends Routes> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    /** method "*" answers any method; a segment "{name}" matches one path segment. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Object[]{method, pattern.split("/"), handler});
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/v\\d+(\\.\\d+)*(?=/|$)", "");
        Req req = new Req(ex.getRequestMethod(), path, state);
        Object out;
        int status = 200;
        try {
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            parseBody(ex, req);
            System.err.println("[server] " + req.method + " " + path + " " + Json.write(req.params)
                    + (req.files.isEmpty() ? "" : " files " + req.files.keySet()));
            Handler h = find(req);
            if (h == null) {
                status = 404;
                out = Reply.of("404", "没有这个接口: " + req.method + " " + path, null);
            } else {
                out = h.handle(req);
            }
        } catch (Fail f) {
            out = Reply.of(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Reply.of("500", String.valueOf(e), null);
        }
        byte[] body;
        String type;
        if (out instanceof Reply && ((Reply) out).raw != null) {
            body = ((Reply) out).raw;
            type = ((Reply) out).contentType;
        } else {
            Map<String, Object> env = new LinkedHashMap<>();
            Reply r = out instanceof Reply ? (Reply) out : Reply.of("200", "成功", out);
            env.put("code", r.code);
            env.put("msg", r.msg == null ? "" : r.msg);
            env.put("data", r.data);
            body = Json.write(env).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Handler find(Req req) {
        String[] segs = req.path.split("/");
        for (Object[] r : routes) {
            String m = (String) r[0];
            String[] p = (String[]) r[1];
            if (!(m.equals("*") || m.equalsIgnoreCase(req.method)) || p.length != segs.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].startsWith("{") && p[i].endsWith("}")) {
                    ok = !segs[i].isEmpty();
                    vars.put(p[i].substring(1, p[i].length() - 1), decode(segs[i]));
                } else {
                    ok = p[i].equals(segs[i]);
                }
            }
            if (ok) {
                req.vars.putAll(vars);
                return (Handler) r[2];
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static void parseQuery(String q, Map<String, Object> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) {
                into.put(decode(kv), "");
            } else {
                into.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("x-www-form-urlencoded")) {
            parseQuery(text, req.params);
            return;
        }
        String t = text.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            req.json = Json.parse(t);
            if (req.json instanceof Map) {
                req.params.putAll((Map<String, Object>) req.json);
            }
        } else {
            parseQuery(text, req.params);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name == null) {
                continue;
            }
            if (filename != null) {
                Req.Upload u = new Req.Upload();
                u.filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                u.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                u.contentType = m.find() ? m.group(1) : "application/octet-stream";
                req.files.put(name, u);
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
