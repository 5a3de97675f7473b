/*
 * Replacement server: a stand-in for the app's backend, which can't be had. It serves the seven MeApi
 * endpoints on this machine (loopback only) with the app's own JSON shapes, doing the work from its
 * input; nothing is a fixed answer. Written from the app's callers (MeApi, GlobalApi, the beans in
 * lib_hlyj_base/bean and net, CommonInterceptor), not from any vendor's server.
 *
 * Files (read at each start): stubs/server/settings.json (port, parcelsFile, adSwitch, privacySwitch,
 * natureAdSwitch, channel, privacyId, isWait, isMonitor, blackList/whiteList of {dictLabel, dictValue})
 * and the parcel data file it names (stubs/server/parcels.json: couriers {com, company, imgUrl, prefix,
 * needsPhone} and parcels {no, com, phone, status_detail, status_desc, list of {datetime, remark},
 * newest first}).
 *
 * Use: new ReplacementServer().start(0) (any free port) or start(0, Map.of("adSwitch", "1",
 * "privacySwitch", "0")) to run in another switch mode; baseUrl(); stop(). Standalone:
 * java -cp target/test-classes:<gson jar> server.ReplacementServer [--port N] [--settings FILE]
 * [--parcels FILE].
 *
 * Endpoints (under the base URL; BaseResult {status,msg,data} for the first three, {code,msg,data}
 * for the logistics ones):
 *  POST tool-app/app/initSwitch       a request without hardwareInfo (body, else Cookie) gets a new
 *                                     device id, unless its OAID already names a device; switches,
 *                                     channel, privacyId, isWait, isMonitor from settings, now from the
 *                                     clock, isBlacklist "1" when the request lists installed
 *                                     blacklisted packages, sessionId counts the device's initSwitch calls.
 *  POST tool-app/app/improveUserInfo  records oaId/androidId/imei/appCode for the device; status 400
 *                                     when neither body nor Cookie names a device.
 *  GET  tool-app/app/getAppRiskConfig the settings' black and white lists.
 *  POST tool-app/app/logistics/queryLogistics {com,no,phone}, decided in this order:
 *    1. no (trimmed) must be 6-32 letters/digits, else 206802.
 *    2. The courier: a non-empty com names it (a com not in the couriers list: 206802). Without com,
 *       the couriers the data file holds this number under (case-insensitive): one is the courier,
 *       several give 206801; none: the courier whose letter prefix (SF, KYE, YT, ...) starts the
 *       number, and when no prefix matches (e.g. an all-digit number) 206801.
 *    3. No parcel with that number under that courier: 206802.
 *    4. The courier needsPhone (sf, kye) and phone is not the parcel's 4-digit tail: 206803, unless
 *       the device's history already holds that parcel (the device verified it before).
 *    5. The parcel has no trace: 206804.
 *    6. Else 200 with the parcel; it joins the device's history (newest first). A parcel the device
 *       signed for keeps its signed state on a re-query.
 *  POST tool-app/app/logistics/queryLogisticsList  JSON array of status_detail codes ([] = all): the
 *                                     device's history filtered, OrderListBean shape, isAd false.
 *  POST tool-app/app/logistics/signFor {no}: marks the parcel in the device's history signed
 *                                     (status_detail "4", 已签收, a trace entry with the time); 206802
 *                                     when the device never queried it. data is always sent.
 *  POST tool-log/log/send             JSON array of event objects (type and seq required): stored,
 *                                     answered with the JSON string "ok".
 * The device is the Cookie's HARDWAREINFO, else its OAID (an OAID improveUserInfo tied to a device
 * counts as that device). A body that is not the JSON the endpoint takes gets HTTP 400; an unknown
 * path 404, a wrong method 405. State (devices, histories, log events) lives in memory per instance.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class ReplacementServer {
    public static final Path DEFAULT_SETTINGS = Paths.get("stubs", "server", "settings.json");

    static final int OK = 200, COURIER_UNKNOWN = 206801, BAD_NUMBER = 206802, PHONE_TAIL = 206803, NO_TRACE = 206804;
    private static final String[] SWITCH_KEYS = {"adSwitch", "privacySwitch", "natureAdSwitch", "channel", "privacyId", "isWait", "isMonitor"};
    private static final Set<String> STATUSES = Set.of("0", "1", "2", "3", "4", "5", "6", "10");
    private static final Pattern NUMBER = Pattern.compile("[A-Za-z0-9]{6,32}");
    private static final Pattern TAIL = Pattern.compile("[0-9]{4}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Path settingsFile;
    private final SecureRandom random = new SecureRandom();
    private JsonObject settings;
    private Map<String, Courier> couriers;
    private List<Parcel> parcels;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;
    private boolean verbose;

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, String> oaidDevice = new HashMap<>();
    private final Map<String, LinkedHashMap<String, Parcel>> histories = new HashMap<>();
    private final List<Map<String, String>> logEvents = new ArrayList<>();

    public ReplacementServer() {
        this(DEFAULT_SETTINGS);
    }

    public ReplacementServer(Path settingsFile) {
        this.settingsFile = settingsFile;
    }

    public ReplacementServer start(int port) throws IOException {
        return start(port, Collections.emptyMap());
    }

    /** Reads the settings (each override replaces a top-level key) and the parcel file, then serves on port (0 = any free one). */
    public synchronized ReplacementServer start(int port, Map<String, ?> overrides) throws IOException {
        if (http != null) throw new IllegalStateException("already started at " + baseUrl);
        load(overrides);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        String host = loopback.getHostAddress();
        baseUrl = "http://" + (loopback instanceof Inet6Address ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT/ */
    public synchronized String baseUrl() {
        return baseUrl;
    }

    /** The events log/send received, in order, each value as text. */
    public synchronized List<Map<String, String>> logEvents() {
        return new ArrayList<>(logEvents);
    }

    /** The devices this instance knows, by hardwareInfo, with the ids improveUserInfo recorded. */
    public synchronized Map<String, Map<String, String>> devices() {
        Map<String, Map<String, String>> out = new LinkedHashMap<>();
        for (Device d : devices.values()) {
            Map<String, String> ids = new LinkedHashMap<>();
            ids.put("oaId", d.oaId);
            ids.put("androidId", d.androidId);
            ids.put("imei", d.imei);
            ids.put("appCode", d.appCode);
            ids.put("sessions", String.valueOf(d.sessions));
            out.put(d.hardwareInfo, ids);
        }
        return out;
    }

    // ---- files ----

    private void load(Map<String, ?> overrides) throws IOException {
        JsonObject s = JsonParser.parseString(Files.readString(settingsFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, ?> e : overrides.entrySet()) s.add(e.getKey(), GSON.toJsonTree(e.getValue()));
        for (String key : SWITCH_KEYS) {
            if (!s.has(key) || !s.get(key).isJsonPrimitive()) throw new IllegalStateException(settingsFile + ": " + key + " missing");
        }
        for (String key : new String[]{"blackList", "whiteList"}) {
            if (!s.has(key) || !s.get(key).isJsonArray()) throw new IllegalStateException(settingsFile + ": " + key + " must be a list");
            for (JsonElement item : s.getAsJsonArray(key)) {
                if (!item.isJsonObject() || text(item, "dictLabel").isEmpty() || text(item, "dictValue").isEmpty()) {
                    throw new IllegalStateException(settingsFile + ": " + key + " entries need dictLabel and dictValue");
                }
            }
        }
        Path parcelFile = settingsFile.toAbsolutePath().getParent().resolve(s.has("parcelsFile") ? s.get("parcelsFile").getAsString() : "parcels.json");
        ParcelFile file = GSON.fromJson(Files.readString(parcelFile, StandardCharsets.UTF_8), ParcelFile.class);
        Map<String, Courier> byCom = new LinkedHashMap<>();
        for (Courier c : file.couriers) byCom.put(c.com, c);
        Set<String> seen = new HashSet<>();
        for (Parcel p : file.parcels) {
            Courier c = byCom.get(p.com);
            if (c == null || !NUMBER.matcher(p.no).matches() || !STATUSES.contains(p.status_detail) || p.list == null
                    || (c.needsPhone && (p.phone == null || !TAIL.matcher(p.phone).matches()))
                    || !seen.add(p.com + "|" + p.no.toUpperCase(Locale.ROOT))) {
                throw new IllegalStateException(parcelFile + ": bad or repeated parcel " + p.no + " (" + p.com + ")");
            }
        }
        settings = s;
        couriers = byCom;
        parcels = file.parcels;
    }

    // ---- HTTP ----

    private static final Map<String, String> METHODS = Map.of(
            "/tool-app/app/initSwitch", "POST",
            "/tool-app/app/improveUserInfo", "POST",
            "/tool-app/app/getAppRiskConfig", "GET",
            "/tool-app/app/logistics/queryLogistics", "POST",
            "/tool-app/app/logistics/queryLogisticsList", "POST",
            "/tool-app/app/logistics/signFor", "POST",
            "/tool-log/log/send", "POST");

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String want = METHODS.get(path);
        int status = 200;
        JsonElement reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> cookie = cookies(ex.getRequestHeaders().get("Cookie"));
            if (want == null) {
                status = 404;
                reply = error("no such endpoint: " + path);
            } else if (!want.equals(method)) {
                status = 405;
                reply = error(path + " takes " + want);
            } else {
                switch (path) {
                    case "/tool-app/app/initSwitch": reply = initSwitch(object(body), cookie); break;
                    case "/tool-app/app/improveUserInfo": reply = improveUserInfo(object(body), cookie); break;
                    case "/tool-app/app/getAppRiskConfig": reply = riskConfig(); break;
                    case "/tool-app/app/logistics/queryLogistics": reply = queryLogistics(object(body), cookie); break;
                    case "/tool-app/app/logistics/queryLogisticsList": reply = queryLogisticsList(array(body), cookie); break;
                    case "/tool-app/app/logistics/signFor": reply = signFor(object(body), cookie); break;
                    default: reply = logSend(array(body));
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            status = 400;
            reply = error("bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = error("server error: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (verbose) System.out.println(method + " " + path + " -> " + status + " " + GSON.toJson(reply));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Pairs joined by ';', each value URL-encoded (CommonInterceptor / LogSendInterceptor). */
    static Map<String, String> cookies(List<String> headers) {
        Map<String, String> out = new HashMap<>();
        if (headers == null) return out;
        for (String header : headers) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                String raw = pair.substring(eq + 1).trim();
                String value;
                try {
                    value = URLDecoder.decode(raw, StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    value = raw;
                }
                out.put(pair.substring(0, eq).trim(), value);
            }
        }
        return out;
    }

    // ---- endpoints ----

    private synchronized JsonObject initSwitch(JsonObject body, Map<String, String> cookie) {
        String hw = field(body, "hardwareinfo");
        if (hw.isEmpty()) hw = cookie.getOrDefault("HARDWAREINFO", "");
        String oaid = field(body, "oaid");
        if (oaid.isEmpty()) oaid = cookie.getOrDefault("OAID", "");
        if (hw.isEmpty() && !oaid.isEmpty()) hw = oaidDevice.getOrDefault(oaid, "");
        if (hw.isEmpty()) hw = newDeviceId();
        Device d = devices.computeIfAbsent(hw, Device::new);
        if (!oaid.isEmpty()) link(d, oaid);
        d.sessions++;
        JsonElement black = member(body, "blacklist");
        JsonObject data = new JsonObject();
        data.addProperty("adSwitch", setting("adSwitch"));
        data.addProperty("hardwareInfo", d.hardwareInfo);
        data.addProperty("sessionId", String.valueOf(d.sessions));
        data.addProperty("privacyId", setting("privacyId"));
        data.addProperty("natureAdSwitch", setting("natureAdSwitch"));
        data.addProperty("privacySwitch", setting("privacySwitch"));
        data.addProperty("channel", setting("channel"));
        data.addProperty("isBlacklist", black != null && black.isJsonArray() && black.getAsJsonArray().size() > 0 ? "1" : "0");
        data.addProperty("now", System.currentTimeMillis());
        data.addProperty("isWait", setting("isWait"));
        data.addProperty("isMonitor", setting("isMonitor"));
        return baseResult(OK, "ok", data);
    }

    private synchronized JsonObject improveUserInfo(JsonObject body, Map<String, String> cookie) {
        String hw = field(body, "hardwareinfo");
        if (hw.isEmpty()) hw = cookie.getOrDefault("HARDWAREINFO", "");
        if (hw.isEmpty()) return baseResult(400, "unknown device: no hardwareInfo", JsonNull.INSTANCE);
        Device d = devices.computeIfAbsent(hw, Device::new);
        d.androidId = field(body, "androidid");
        d.imei = field(body, "imei");
        d.appCode = field(body, "appcode");
        String oaid = field(body, "oaid");
        if (!oaid.isEmpty()) link(d, oaid);
        return baseResult(OK, "ok", JsonNull.INSTANCE);
    }

    private synchronized JsonObject riskConfig() {
        JsonObject data = new JsonObject();
        data.add("blackList", settings.get("blackList").deepCopy());
        data.add("whiteList", settings.get("whiteList").deepCopy());
        return baseResult(OK, "ok", data);
    }

    private synchronized JsonObject queryLogistics(JsonObject body, Map<String, String> cookie) {
        String no = field(body, "no").trim();
        String com = field(body, "com").trim();
        String phone = field(body, "phone").trim();
        if (!NUMBER.matcher(no).matches()) return logistics(BAD_NUMBER, "单号格式有误", JsonNull.INSTANCE);
        Courier courier;
        if (!com.isEmpty()) {
            courier = couriers.get(com);
            if (courier == null) return logistics(BAD_NUMBER, "快递公司有误", JsonNull.INSTANCE);
        } else {
            Set<String> holders = new HashSet<>();
            for (Parcel p : parcels) if (p.no.equalsIgnoreCase(no)) holders.add(p.com);
            if (holders.size() > 1) return logistics(COURIER_UNKNOWN, "单号对应多家快递公司，请选择快递公司", JsonNull.INSTANCE);
            courier = holders.isEmpty() ? byPrefix(no) : couriers.get(holders.iterator().next());
            if (courier == null) return logistics(COURIER_UNKNOWN, "无法识别快递公司，请选择快递公司", JsonNull.INSTANCE);
        }
        Parcel parcel = null;
        for (Parcel p : parcels) if (p.com.equals(courier.com) && p.no.equalsIgnoreCase(no)) parcel = p;
        if (parcel == null) return logistics(BAD_NUMBER, "单号不存在或有误", JsonNull.INSTANCE);
        String device = deviceKey(cookie);
        String key = parcel.com + "|" + parcel.no;
        boolean verified = device != null && histories.containsKey(device) && histories.get(device).containsKey(key);
        if (courier.needsPhone && !verified && !phone.equals(parcel.phone)) {
            return logistics(PHONE_TAIL, phone.isEmpty() ? "请输入收件人手机号后四位" : "手机号后四位不正确", JsonNull.INSTANCE);
        }
        if (parcel.list.isEmpty()) return logistics(NO_TRACE, "暂无物流轨迹信息", JsonNull.INSTANCE);
        Parcel answer = parcel.copy();
        if (device != null) {
            LinkedHashMap<String, Parcel> history = histories.computeIfAbsent(device, k -> new LinkedHashMap<>());
            Parcel held = history.remove(key);
            if (held != null && held.signedHere) answer = held;
            // re-inserted, so the history runs newest first when read in reverse
            history.put(key, answer);
        }
        return logistics(OK, "查询成功", parcelData(answer));
    }

    private synchronized JsonObject queryLogisticsList(JsonArray body, Map<String, String> cookie) {
        Set<String> wanted = new HashSet<>();
        for (JsonElement e : body) {
            if (!e.isJsonPrimitive()) throw new IllegalArgumentException("status codes are expected");
            wanted.add(e.getAsString());
        }
        JsonArray data = new JsonArray();
        String device = deviceKey(cookie);
        if (device != null && histories.containsKey(device)) {
            List<Parcel> held = new ArrayList<>(histories.get(device).values());
            Collections.reverse(held);
            for (Parcel p : held) {
                if (!wanted.isEmpty() && !wanted.contains(p.status_detail)) continue;
                JsonObject item = parcelData(p);
                item.addProperty("isAd", false);
                data.add(item);
            }
        }
        return logistics(OK, "ok", data);
    }

    private synchronized JsonObject signFor(JsonObject body, Map<String, String> cookie) {
        String no = field(body, "no").trim();
        String device = deviceKey(cookie);
        Parcel target = null;
        if (device != null && histories.containsKey(device)) {
            for (Parcel p : histories.get(device).values()) if (p.no.equalsIgnoreCase(no)) target = p;
        }
        if (target == null) {
            Parcel none = new Parcel();
            none.no = no;
            return logistics(BAD_NUMBER, "查询记录中没有该单号", parcelData(none));
        }
        if (!"4".equals(target.status_detail)) {
            target.status_detail = "4";
            target.status_desc = "已签收";
            target.list.add(0, new Trace(LocalDateTime.now().format(TIME), "您已确认签收该快件"));
            target.signedHere = true;
        }
        return logistics(OK, "签收成功", parcelData(target));
    }

    private synchronized JsonElement logSend(JsonArray body) {
        List<Map<String, String>> events = new ArrayList<>();
        for (JsonElement e : body) {
            if (!e.isJsonObject() || text(e, "type").isEmpty() || text(e, "seq").isEmpty()) {
                throw new IllegalArgumentException("each event needs type and seq");
            }
            Map<String, String> event = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                event.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
            }
            events.add(event);
        }
        logEvents.addAll(events);
        return new JsonPrimitive("ok");
    }

    // ---- devices and parcels ----

    private String newDeviceId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder id = new StringBuilder("HW");
        for (byte x : b) id.append(String.format("%02x", x));
        return id.toString();
    }

    /** Ties an OAID to a device; history kept under the bare OAID moves to the device. */
    private void link(Device d, String oaid) {
        d.oaId = oaid;
        oaidDevice.put(oaid, d.hardwareInfo);
        LinkedHashMap<String, Parcel> orphan = histories.remove("OAID:" + oaid);
        if (orphan != null) histories.computeIfAbsent(d.hardwareInfo, k -> new LinkedHashMap<>()).putAll(orphan);
    }

    private String deviceKey(Map<String, String> cookie) {
        String hw = cookie.getOrDefault("HARDWAREINFO", "");
        if (!hw.isEmpty()) return hw;
        String oaid = cookie.getOrDefault("OAID", "");
        if (oaid.isEmpty()) return null;
        return oaidDevice.getOrDefault(oaid, "OAID:" + oaid);
    }

    private Courier byPrefix(String no) {
        Courier best = null;
        String upper = no.toUpperCase(Locale.ROOT);
        for (Courier c : couriers.values()) {
            if (c.prefix != null && upper.startsWith(c.prefix) && (best == null || c.prefix.length() > best.prefix.length())) best = c;
        }
        return best;
    }

    /** The Data / Data_sign / OrderListBean.DataDTO shape. */
    private JsonObject parcelData(Parcel p) {
        Courier c = p.com == null ? null : couriers.get(p.com);
        JsonObject o = new JsonObject();
        o.addProperty("company", c == null ? "" : c.company);
        o.addProperty("imgUrl", c == null ? "" : c.imgUrl);
        o.add("list", GSON.toJsonTree(p.list));
        o.addProperty("no", p.no);
        o.addProperty("status_desc", p.status_desc);
        o.addProperty("status_detail", p.status_detail);
        return o;
    }

    // ---- JSON helpers ----

    private String setting(String key) {
        return settings.get(key).getAsString();
    }

    private static JsonObject baseResult(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject logistics(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject object(String body) {
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) throw new IllegalArgumentException("a JSON object is expected");
        return e.getAsJsonObject();
    }

    private static JsonArray array(String body) {
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonArray()) throw new IllegalArgumentException("a JSON array is expected");
        return e.getAsJsonArray();
    }

    /** The member whose name, lower-cased and without '_', is name (GetadswitchBean's names are not known). */
    private static JsonElement member(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().replace("_", "").toLowerCase(Locale.ROOT).equals(name)) return e.getValue();
        }
        return null;
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = member(o, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String text(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    // ---- data ----

    private static final class Device {
        final String hardwareInfo;
        String oaId = "", androidId = "", imei = "", appCode = "";
        int sessions;

        Device(String hardwareInfo) {
            this.hardwareInfo = hardwareInfo;
        }
    }

    private static final class ParcelFile {
        List<Courier> couriers;
        List<Parcel> parcels;
    }

    private static final class Courier {
        String com, company, imgUrl, prefix;
        boolean needsPhone;
    }

    private static final class Parcel {
        String no, com, phone, status_detail = "", status_desc = "";
        List<Trace> list = new ArrayList<>();
        transient boolean signedHere;

        Parcel copy() {
            Parcel p = new Parcel();
            p.no = no;
            p.com = com;
            p.phone = phone;
            p.status_detail = status_detail;
            p.status_desc = status_desc;
            p.list = new ArrayList<>(list);
            return p;
        }
    }

    private static final class Trace {
        String datetime, remark;

        Trace(String datetime, String remark) {
            this.datetime = datetime;
            this.remark = remark;
        }
    }

    // ---- standalone ----

    public static void main(String[] args) throws Exception {
        Path settingsPath = DEFAULT_SETTINGS;
        Integer port = null;
        Map<String, Object> overrides = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            String next = i + 1 < args.length ? args[i + 1] : null;
            switch (args[i]) {
                case "--port": port = Integer.parseInt(next); i++; break;
                case "--settings": settingsPath = Paths.get(next); i++; break;
                case "--parcels": overrides.put("parcelsFile", Paths.get(next).toAbsolutePath().toString()); i++; break;
                default:
                    System.err.println("usage: ReplacementServer [--port N] [--settings FILE] [--parcels FILE]");
                    System.exit(2);
            }
        }
        if (port == null) {
            JsonObject s = JsonParser.parseString(Files.readString(settingsPath, StandardCharsets.UTF_8)).getAsJsonObject();
            port = s.has("port") ? s.get("port").getAsInt() : 0;
        }
        ReplacementServer server = new ReplacementServer(settingsPath);
        server.verbose = true;
        server.start(port, overrides);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("replacement server at " + server.baseUrl());
        new CountDownLatch(1).await();
    }
}
