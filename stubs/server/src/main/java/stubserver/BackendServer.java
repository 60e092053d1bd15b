package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the app's backend, which can't be had: a plain in-memory replacement (not a
 * defect), JDK com.sun.net.httpserver + Gson, bound to 127.0.0.1 only, state seeded from
 * {@code seed.json} and changed by each request. Point the app at
 * apiBaseUrl {@code http://127.0.0.1:<port>/AppService.svc/dataac/} and imageBaseUrl
 * {@code http://127.0.0.1:<port>}; bare {@code /<endpoint>} works too.
 *
 * <p>For tests (same JVM): {@code BackendServer s = BackendServer.start(0); s.port(); s.stop();}
 * {@code s.state()} is the live {@link State}: public lists of Gson JsonObject rows in the
 * entities' shapes ({@code users, addresses, cart, mallOrders, recycleOrders, serviceOrders,
 * points, coupons, reviews, goods, shops, terminals …}), {@code smsCodes} (phone → code),
 * {@code uploads} (path → bytes), {@code androidVersion}; and synchronized queries
 * {@code smsCode(phone)}, {@code user(phone)} (members CustPsd = login password, PayPsd = pay
 * password, Bonus = points), {@code userById(custId)}, {@code bonus(custId)},
 * {@code State.where(rows, field, value)}, {@code confirmRecycleOrder(recycleBillId)} (the
 * operator's confirmation the app never sends). Read or change it inside
 * {@code synchronized (s.state())}. Seed user: phone 13812345678, password 123456, pay password
 * 654321, CustId 10001, CrmId 20001.
 *
 * <p>Every endpoint takes GET or POST; path segments or JSON body keys (any case). Answers are
 * {"Code":0,"Msg":"…","Data":…} (lists never null) or Code≠0 with the reason, always HTTP 200.
 * Decisions where the app's code leaves the contract open:
 * <ul>
 * <li>Mall-order list (three tabs): GET {@code getmallorder/{CustId}/{type}}, type 0 = all,
 * 2 = awaiting receipt (BillStatus 1, 2, 3), 7 (or 5) = completed (5, 7), other = that status.
 * goodspay creates orders with BillStatus 1 (待确认); cancelmallorder works from 0/1 (refund,
 * status 6); confirmmallorder from 1/2/3 (status 5).</li>
 * <li>getorder: {"CustId","Type","Page"} (or {@code getorder/{CustId}/{Type}/{Page}}), Type 0 =
 * drop-offs, 1 = appointments, none = all; 10 per page, newest first.</li>
 * <li>getaddr/{CustId}; newaddr/modifyaddr/deleteaddr bodies {AddrId, CustId, ReceiverName,
 * Address, Area, Phone}; deleteaddr marks IsDeleted "1". appocancel {"RecycleBillId"} (or BillId
 * or a path segment), status 3/4 → 1000.</li>
 * <li>getmessage returns the code in Data (the app compares it itself) and keeps it per phone;
 * register, newpassword, newpaypassword and modifymessage type 2 need a code issued to that phone
 * and that code in the body (VerifyCode; SmsCode/Code are read too).</li>
 * <li>adddeliver: the bin credits at once (order status 2, "+N" points row); addapoint orders wait
 * at status 3 until {@code confirmRecycleOrder}. addevaluate needs status 1, 5 or 6.</li>
 * <li>goodspay/severpay check a pay password only if the body carries PayPwd (the app sends
 * none); clientaddconsumption always checks it. Prices are the server's (goods Bonus by Spec,
 * service Bonus less the coupon).</li>
 * <li>getversion: UpDate "Yes" with ApkUrl {@code http://<Host>/download/app-<v>.apk} only when
 * {@code state().androidVersion} (seed "1.0") is newer than the body's Version.</li>
 * <li>ScoreSureUpFile: chunked binary [N][N-byte JSON header][bytes] → stored at
 * {@code /upload/appoint/<id>.<type>} and served from there.</li>
 * </ul>
 * Static files: {@code /webapp/*.html} and {@code /img/...} from the class path {@code www/}.
 * Start alone: {@code mvn -q -f stubs/server/pom.xml compile exec:java -Dexec.args=8080}.
 */
public final class BackendServer {
    static final String PREFIX = "/AppService.svc/dataac/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Api api;

    private BackendServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.api = new Api(state);
    }

    /** Starts a server with fresh seeded state on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        State st = State.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        BackendServer s = new BackendServer(http, pool, st);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080);
        System.out.println("listening on 127.0.0.1:" + s.port());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            boolean api = raw.startsWith(PREFIX);
            List<String> seg = new ArrayList<>();
            for (String p : (api ? raw.substring(PREFIX.length()) : raw.substring(1)).split("/", -1)) seg.add(decode(p));
            String ep = seg.get(0).toLowerCase(Locale.ROOT);
            byte[] body = read(ex.getRequestBody());
            if (ep.equals("scoresureupfile")) {
                String out;
                synchronized (state) {
                    out = GSON.toJson(this.api.upload(body));
                }
                send(ex, 200, "application/json;charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement json = parse(body);
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            String out = null;
            synchronized (state) {
                JsonObject r = this.api.call(ep, seg, json, host);
                if (r != null) out = GSON.toJson(r);
            }
            if (out != null) send(ex, 200, "application/json;charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            else if (api) send(ex, 404, "application/json;charset=utf-8", "{\"Code\":404,\"Msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
            else serveFile(ex, "/" + String.join("/", seg));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", "{\"Code\":500,\"Msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.uploads.get(path);
        }
        if (data == null && path.matches("/download/app-[0-9.]+\\.apk")) data = apk(path.substring(14, path.length() - 4));
        if (data == null && !path.contains("..") && !path.endsWith("/")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/www" + path)) {
                if (in != null) data = read(in);
            }
        }
        if (data == null) send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type(path), ex.getRequestMethod().equals("HEAD") ? null : data);
    }

    /** The downloadable update file for a version: a small zip (an .apk is a zip) with one note. */
    static byte[] apk(String version) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry("README.txt"));
                z.write(("placeholder update package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return b.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String type(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html;charset=utf-8";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null ? -1 : data.length);
        if (data != null) try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    private static JsonElement parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("\uFEFF")) s = s.substring(1);
        try {
            JsonElement e = s.isEmpty() ? null : new JsonParser().parse(s);
            return e == null ? JsonNull.INSTANCE : e;
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
