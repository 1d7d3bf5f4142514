// Stands in for the app's backend (CommonConstants.URL and URL2): an HTTP server on the loopback
// interface that checks the request signature of base/http/NetSign + net/CommonInterceptor, answers
// in the {code, message, data} envelope and sends a Date header. The rules live in Backend.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class ApiServer {
    static final String API_KEY = "YOUR_API_SIGN_KEY";
    static final String AD_API_KEY = "YOUR_AD_API_SIGN_KEY";
    /** Base of the ad/statistics API (URL2) below the server root. */
    static final String AD_PREFIX = "e/";
    static final String[] COMMON = {"nonce", "time", "version_code", "c_id", "os_version", "app_id", "a_id"};
    static final long MAX_SKEW = 600;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static int port;
    private static final Backend backend = new Backend();
    private static final Set<String> nonces = new LinkedHashSet<>();

    /** Starts the server once on a free loopback port and returns the port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", ApiServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "apiserver");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            port = server.getAddress().getPort();
            backend.base = "http://127.0.0.1:" + port + "/";
        }
        return port;
    }

    public static void main(String[] args) throws InterruptedException {
        int p = start();
        System.out.println("api.url=http://127.0.0.1:" + p + "/");
        Thread.currentThread().join();
    }

    /** The SMS code last issued to a phone (the stand-in sends no SMS), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (backend) {
            return backend.lastSmsCode(phone);
        }
    }

    /** Sends a user a notice, as the operators' console does. */
    public static void notice(int userId, String type, String content) {
        synchronized (backend) {
            backend.notice(userId, type, content);
        }
    }

    /** Bans a user: the server answers each of the user's requests with 403 and the reason. */
    public static void ban(int userId, String reason) {
        synchronized (backend) {
            backend.ban(userId, reason);
        }
    }

    /** Changes a start-config value (app/config) or a server setting such as latest_version_code. */
    public static void setConfig(String key, Object value) {
        synchronized (backend) {
            backend.setConfig(key, value);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("res/")) {
                Backend.Resource res = backend.resource(path.substring(4), query(ex));
                send(ex, res == null ? 404 : 200, res == null ? "text/plain" : res.type,
                        res == null ? new byte[0] : res.bytes);
                return;
            }
            Map<String, List<String>> query = queryAll(ex.getRequestURI().getRawQuery());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            boolean adApi = path.startsWith(AD_PREFIX);
            int status = checkSign(ex.getRequestMethod(), contentType, text, query, adApi);
            if (status != 200) {
                sendJson(ex, status, envelope(status, "签名错误", null));
                return;
            }
            String route = adApi ? path.substring(AD_PREFIX.length()) : path;
            JsonObject json = isJson(contentType) ? parseObject(text) : null;
            Map<String, String> params = new LinkedHashMap<>();
            query.forEach((k, v) -> params.put(k, v.get(0)));
            Backend.Reply reply;
            synchronized (backend) {
                reply = backend.handle(ex.getRequestMethod(), route, params,
                        json == null ? new JsonObject() : json,
                        ex.getRequestHeaders().getFirst("Authorization"));
            }
            sendJson(ex, reply.status, envelope(reply.code, reply.message, reply.data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    /**
     * Rebuilds the map the client signed: JSON body fields (or the GET query) plus the common fields,
     * which are also in the query. Returns 200 when the sign matches, 409 when it doesn't or the
     * time/nonce is stale, 400 when the common fields are missing.
     */
    static int checkSign(String method, String contentType, String body,
                         Map<String, List<String>> query, boolean adApi) {
        if (!query.containsKey("sign")) {
            return 400;
        }
        for (String k : COMMON) {
            if (!query.containsKey(k)) {
                return 400;
            }
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if ("POST".equals(method) && isJson(contentType) && parseObject(body) != null) {
            // The client re-parses JSONObject.toString() with Gson, so values are Gson's (numbers Double).
            TreeMap<?, ?> fields = new Gson().fromJson(body, TreeMap.class);
            fields.forEach((k, v) -> map.put((String) k, v));
        } else if ("GET".equals(method)) {
            query.forEach((k, v) -> map.put(k, v.get(0)));
            map.remove("sign");
        }
        for (String k : COMMON) {
            List<String> values = query.get(k);
            map.put(k, values.get(values.size() - 1));
        }
        String sign = query.get("sign").get(0);
        long time;
        try {
            time = Long.parseLong((String) map.get("time"));
        } catch (NumberFormatException e) {
            return 409;
        }
        if (Math.abs(Instant.now().getEpochSecond() - time) > MAX_SKEW) {
            return 409;
        }
        if (!sign(map, adApi ? AD_API_KEY : API_KEY).equals(sign)) {
            return 409;
        }
        synchronized (nonces) {
            if (!nonces.add((String) map.get("nonce"))) {
                return 409;
            }
            if (nonces.size() > 20000) {
                nonces.remove(nonces.iterator().next());
            }
        }
        return 200;
    }

    /** Same rule as NetSign.getNetSign: key=value in key order, whole numbers without ".0". */
    static String sign(TreeMap<String, Object> map, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Double) {
                double d = (Double) v;
                v = Math.round(d) - d == 0 ? String.valueOf((long) d) : String.valueOf(d);
            }
            sb.append(e.getKey()).append('=').append(v);
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Default charset, as the client's String.getBytes().
            digest.update(sb.append(key).toString().replaceAll(" ", "+").getBytes());
            return Base64.getEncoder().encodeToString(digest.digest());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isJson(String contentType) {
        if (contentType == null || !contentType.contains("/")) {
            return false;
        }
        String sub = contentType.split(";")[0];
        return sub.substring(sub.indexOf('/') + 1).trim().equalsIgnoreCase("json");
    }

    static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, List<String>> queryAll(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<>();
        queryAll(ex.getRequestURI().getRawQuery()).forEach((k, v) -> map.put(k, v.get(0)));
        return map;
    }

    // A literal '+' stays a plus (OkHttp writes spaces as %20).
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        // The JDK server stamps every reply with a Date header from Instant.now(), the clock the
        // time check uses too.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
