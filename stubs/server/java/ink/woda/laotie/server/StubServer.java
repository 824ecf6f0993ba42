// Stand-in for the app's backend server and for Aliyun OSS (neither can be had): a small server on
// the JDK's com.sun.net.httpserver that answers every path of core/network/RetrofitService from
// in-memory state seeded from stub-server-seed.json, and keeps OSS PutObject uploads in memory.
// Tests call StubServer.start(0); the app is pointed at url() through the system property
// laotie.server.url.
package ink.woda.laotie.server;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Aliyun OSS, which has its own endpoint, uploads here reach the same loopback port as the
 * JSON endpoints: any unregistered path sent with a method other than POST is handled as an OSS
 * request, and stored objects exist only in this process's memory until stop.
 */
public final class StubServer {

    static final ObjectMapper M = new ObjectMapper().configure(JsonParser.Feature.ALLOW_COMMENTS, true);
    /** IConstantManager.AppInfo.mAppkey and mAppSecret, as BodyCreateManager signs with them. */
    static final String APP_KEY = "WDApp", APP_SECRET = "APP_SECRET_PLACEHOLDER";
    static final int TIME_SKEW = 300;
    static final String VCODE = "VCodeManager/GetVCode";

    /** A business error: answered as {Code, Desc, Data:null} with HTTP 200. */
    static final class Reply extends Exception {
        final int code;

        Reply(int code, String desc) {
            super(desc, null, false, false);
            this.code = code;
        }
    }

    interface Api {
        Object call(Call c) throws Exception;
    }

    /** One request: its parsed Data, the caller (null when anonymous) and what goes back. */
    static final class Call {
        JsonNode data = M.createObjectNode();
        Store.User user, stale;
        String token = "";
        long uid;
        String desc = "成功";
        ObjectNode whole;

        Store.User me() throws Reply {
            if (user == null) throw new Reply(900001, "宝宝，登录失效了，重新登录一下吧");
            return user;
        }

        JsonNode n(String k) { return get(data, k); }
        String s(String k) { return str(data, k); }
        int i(String k) { return num(data, k); }
        long l(String k) { JsonNode v = n(k); return v == null ? 0 : v.asLong(); }
        boolean b(String k) { JsonNode v = n(k); return v != null && v.asBoolean(); }
    }

    private static final class Route {
        final int kind; // 0: no envelope, 1: anonymous allowed, 2: login required
        final Api api;

        Route(int kind, Api api) { this.kind = kind; this.api = api; }
    }

    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        new UserApi(this, store).routes();
        new MoneyApi(this, store).routes();
        new JobApi(this, store).routes();
        new PeopleApi(this, store).routes();
    }

    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone = System.nanoTime();

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" (logged) for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) { return store.lastCode.get(phone); }
    }

    /** The bytes stored by an OSS PutObject into bucket/key, or null. */
    public byte[] object(String bucket, String key) {
        synchronized (store) {
            Store.Obj o = store.objects.get(bucket + "/" + key);
            return o == null ? null : o.data.clone();
        }
    }

    /**
     * Lets time pass for this phone's enrolments and subsidy countdowns (their pick-up times and
     * remind dates move back by that much), as a test cannot wait for a pick-up or a countdown.
     */
    public void elapse(String phone, long seconds) {
        synchronized (store) {
            Store.User u = store.byPhone.get(phone);
            for (Store.Order o : u.orders) o.pre -= seconds;
            for (Store.Countdown d : u.countdowns) d.remind = java.time.LocalDate.parse(d.remind).minusDays(seconds / 86400).toString();
        }
    }

    /** The back office (tests stand in for its staff): passes the phone's pending reviews, its ID card and bank cards. */
    public void review(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone.get(phone);
            if (u.audit == 3) u.audit = 1;
            for (ObjectNode c : u.cards) c.remove("_review");
        }
    }

    /** The back office: pays the phone a subsidy of fen into its balance. */
    public void pay(String phone, int fen) {
        synchronized (store) { store.credit(store.byPhone.get(phone), fen, 8, 1); }
    }

    /** The back office: publishes versionName as the newest edition for the phone type, or withdraws it (null). */
    public void release(int phoneType, String versionName) {
        synchronized (store) {
            Iterator<JsonNode> it = store.seed.path("Versions").iterator();
            while (it.hasNext()) if (it.next().path("PhoneType").asInt() == phoneType) it.remove();
            if (versionName != null) ((ArrayNode) store.seed.path("Versions")).addObject()
                    .put("PhoneType", phoneType).put("VersionName", versionName);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening at " + s.url() + " (run the app with -Dlaotie.server.url=" + s.url() + ")");
    }

    void raw(String path, Api api) { routes.put(path, new Route(0, api)); }

    void open(String path, Api api) { routes.put(path, new Route(1, api)); }

    void auth(String path, Api api) { routes.put(path, new Route(2, api)); }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String m = ex.getRequestMethod();
            Route r = routes.get(ex.getRequestURI().getPath().substring(1));
            // A POST to a path with no route is answered as a JSON error (code 900000), so an OSS
            // PostObject form upload is not stored as OSS would store it.
            if (r == null && !"POST".equals(m)) {
                oss(ex, m);
                return;
            }
            byte[] body = read(ex.getRequestBody());
            ObjectNode out;
            synchronized (store) {
                out = answer(ex.getRequestURI().getPath().substring(1), r, body);
            }
            send(ex, 200, "application/json; charset=UTF-8", M.writeValueAsBytes(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastDone = System.nanoTime();
            busy.decrementAndGet();
        }
    }

    /** No request in progress, and none answered for the given time. */
    public boolean quiet(long millis) {
        return busy.get() == 0 && System.nanoTime() - lastDone >= millis * 1000000L;
    }

    private ObjectNode answer(String path, Route r, byte[] body) {
        Call c = new Call();
        try {
            if (r == null) throw new Reply(900000, "接口不存在");
            if (r.kind > 0) envelope(c, body, r.kind);
            Object data = r.api.call(c);
            return c.whole != null ? c.whole : env(0, c.desc, data);
        } catch (Reply e) {
            ObjectNode o = env(e.code, e.getMessage(), null);
            if (VCODE.equals(path)) o.remove("Data");
            return o;
        } catch (Exception e) {
            e.printStackTrace();
            return env(900000, "服务器开小差了，请稍后再试", null);
        }
    }

    /** Reads {Token, TimeStamp, Uid, Sign, Data}; checks the sign, the time and the token. */
    private void envelope(Call c, byte[] body, int kind) throws Reply {
        JsonNode e;
        try {
            e = M.readTree(body);
        } catch (IOException x) {
            e = null;
        }
        if (e == null || !e.isObject()) throw new Reply(900004, "签名校验失败");
        JsonNode d = get(e, "Data");
        String data = d == null || d.isNull() ? "" : d.isTextual() ? d.asText() : d.toString();
        int ts = num(e, "TimeStamp");
        String sign = str(e, "Sign"); // a null Data was signed as "null" by the client's string concatenation
        if (!md5(APP_KEY + ts + data + APP_SECRET).equalsIgnoreCase(sign) && !(data.isEmpty() && md5(APP_KEY + ts + "null" + APP_SECRET).equalsIgnoreCase(sign)))
            throw new Reply(900004, "签名校验失败");
        if (Math.abs(ts - Store.now()) > TIME_SKEW) throw new Reply(900002, "时间戳错误");
        try {
            if (!data.isEmpty()) c.data = d.isTextual() ? M.readTree(data) : d;
        } catch (IOException x) {
            throw new Reply(900000, "请求数据格式错误");
        }
        c.token = str(e, "Token");
        c.uid = get(e, "Uid") == null ? 0 : get(e, "Uid").asLong();
        Store.Tok t = store.tokens.get(c.token);
        if (t != null && t.uid == c.uid && t.expire > Store.now()) {
            if (t.superseded) c.stale = store.users.get(t.uid);
            else c.user = store.users.get(t.uid);
        }
        if (kind == 2 && c.user == null && c.stale == null) throw new Reply(900001, "宝宝，登录失效了，重新登录一下吧");
    }

    /** OSS: PUT /bucket/key (IP endpoint), virtual-host bucket.host/key, or a CNAME host/key; GET/HEAD read back. */
    private void oss(HttpExchange ex, String m) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase().replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath().substring(1), bucket = "", key = path;
        if (host.matches("[0-9.]+|\\[.*\\]")) {
            int k = path.indexOf('/');
            bucket = k < 0 ? path : path.substring(0, k);
            key = k < 0 ? "" : path.substring(k + 1);
        } else if (host.matches("[^.]+\\.(localhost|[0-9.]+)")) {
            bucket = host.substring(0, host.indexOf('.'));
        }
        if ("PUT".equals(m)) {
            byte[] b = read(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization"), sts = ex.getRequestHeaders().getFirst("x-oss-security-token");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Store.Obj o = new Store.Obj(b, type == null ? "application/octet-stream" : type);
            synchronized (store) {
                // Real OSS treats a PUT that names only a bucket as PutBucket and creates that
                // bucket; this stub refuses it with 400 InvalidObjectName.
                if (key.isEmpty()) {
                    ossError(ex, 400, "InvalidObjectName", "The object name is empty.");
                    return;
                }
                if (!store.stsValid(auth, sts)) {
                    ossError(ex, 403, "InvalidAccessKeyId", "The security token or access key id you provided is not valid.");
                    return;
                }
                store.objects.put(bucket + "/" + key, o);
            }
            ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            ex.sendResponseHeaders(200, -1);
        } else if ("GET".equals(m) || "HEAD".equals(m)) {
            Store.Obj o;
            synchronized (store) {
                o = store.objects.get(bucket + "/" + key);
                if (o == null) o = store.objects.get("/" + path);
            }
            if (o == null) {
                ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
            if ("HEAD".equals(m)) {
                ex.getResponseHeaders().set("Content-Type", o.type);
                ex.sendResponseHeaders(200, -1);
            } else {
                // The whole object is sent even when the request carries a Range header, whereas
                // OSS answers a satisfiable range with 206 and only those bytes.
                send(ex, 200, o.type, o.data);
            }
        } else {
            // OSS also accepts DELETE, which removes the object; here every method other than PUT,
            // GET and HEAD gets 405 MethodNotAllowed.
            ossError(ex, 405, "MethodNotAllowed", "The specified method is not allowed.");
        }
    }

    private static void ossError(HttpExchange ex, int status, String code, String msg) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON helpers shared by the endpoint groups ----

    static ObjectNode env(int code, String desc, Object data) {
        return obj("Code", code, "Desc", desc, "Data", data);
    }

    static ObjectNode obj(Object... kv) {
        ObjectNode o = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) o.set((String) kv[i], node(kv[i + 1]));
        return o;
    }

    static ArrayNode arr(Iterable<?> items) {
        ArrayNode a = M.createArrayNode();
        for (Object v : items) a.add(node(v));
        return a;
    }

    static JsonNode node(Object v) {
        if (v == null) return NullNode.getInstance();
        if (v instanceof JsonNode) return (JsonNode) v;
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        return M.valueToTree(v);
    }

    /** A copy without the server's own "_" fields. */
    static ObjectNode pub(JsonNode o) {
        ObjectNode p = M.createObjectNode();
        for (Iterator<Map.Entry<String, JsonNode>> it = o.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (!e.getKey().startsWith("_")) p.set(e.getKey(), e.getValue());
        }
        return p;
    }

    /** Key lookup that also accepts another letter case (askID/AskID, SinceId/SinceID). */
    static JsonNode get(JsonNode o, String k) {
        if (o == null || !o.isObject()) return null;
        JsonNode v = o.get(k);
        if (v != null) return v;
        for (Iterator<String> it = o.fieldNames(); it.hasNext(); ) {
            String f = it.next();
            if (f.equalsIgnoreCase(k)) return o.get(f);
        }
        return null;
    }

    static String str(JsonNode o, String k) {
        JsonNode v = get(o, k);
        return v == null || v.isNull() ? "" : v.isValueNode() ? v.asText().trim() : v.toString();
    }

    static int num(JsonNode o, String k) {
        JsonNode v = get(o, k);
        return v == null ? 0 : v.asInt();
    }

    static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }

    static String md5(byte[] b) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) h.append(String.format("%02x", x));
            return h.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
