/*
 * Stand-in for the app's REST backend (an outside service), for the start and the tests only.
 * A JDK com.sun.net.httpserver server on 127.0.0.1 whose state lives in memory, seeded from
 * stubs/backend/data/backend.json (folder overridable with -Dbackend.data=...). API calls under
 * /dev-api/front/ answer in the envelope {code, msg, data} (code 0 = success); every other plain
 * http request, also one that reaches it as a proxy (the fixed image address), gets a file of the
 * data folder. start() points the app at it: system property backend.url (read by URLManager) and
 * http.proxyHost/http.proxyPort, and esign.url / exam.url at the e签宝 and exam-system stand-ins
 * (ESignApi). The endpoints live in the *Api classes beside this one.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {
    public static final String API = "/dev-api/front/";
    public static final String URL_PROPERTY = "backend.url";
    public static final String DATA_PROPERTY = "backend.data";

    /** One endpoint: returns the data of a success, an {@link Ok}, a {@link Raw} body, or throws {@link Fail}. */
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A refusal the server explains in msg (HTTP 200, code 1). */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Success with its own msg. */
    static final class Ok {
        final Object data;
        final String msg;

        Ok(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    /** A body sent as is (images). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Random random = new Random();
    final Path dataDir;
    /** The whole state, as read from backend.json and changed by the calls. */
    final JsonObject data;
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** authId -> {target, purpose, code, time} of each SMS / e-mail code sent. */
    final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    /** user name -> key handed out by pcuser/getUUIDByUserName. */
    final Map<String, String> keys = new ConcurrentHashMap<>();
    /** fileId -> uploaded file. */
    final Map<String, Raw> uploads = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, String> savedProperties = new HashMap<>();
    private volatile String lastCaptcha;
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private long sequence = 100000;
    private HttpServer server;

    private BackendServer(Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        data = JsonParser.parseString(new String(Files.readAllBytes(this.dataDir.resolve("backend.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("password")) {
                u.addProperty("userPass", md5(u.remove("password").getAsString()));
            }
        }
        StartupApi.register(this);
        AccountApi.register(this);
        CertApi.register(this);
        ContentApi.register(this);
        ProductApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        ContractApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        ShareApi.register(this);
        ESignApi.register(this);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = a free one) and points the app at it. */
    public static BackendServer start(int port) throws IOException {
        String dir = System.getProperty(DATA_PROPERTY, "stubs/backend/data");
        BackendServer s = new BackendServer(Paths.get(dir));
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        s.setProperty(URL_PROPERTY, s.baseUrl());
        s.setProperty("esign.url", s.baseUrl() + ESignApi.ESIGN); // the e签宝 and exam-system stand-ins
        s.setProperty("exam.url", s.baseUrl() + ESignApi.EXAM);
        s.setProperty("http.proxyHost", "127.0.0.1");
        s.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join(); // serves until the process is ended
    }

    public void stop() {
        server.stop(0);
        for (Map.Entry<String, String> p : savedProperties.entrySet()) {
            if (p.getValue() == null) {
                System.clearProperty(p.getKey());
            } else {
                System.setProperty(p.getKey(), p.getValue());
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** The state, for a test that arranges it before the app calls. */
    public JsonObject data() {
        return data;
    }

    /** Text of the newest picture captcha (what a user reads off the image). */
    public String lastCaptchaText() {
        return lastCaptcha;
    }

    /** The newest SMS / e-mail code sent to a phone number or address (what the user receives). */
    public String lastCodeSentTo(String phoneOrEmail) {
        return lastCodes.get(phoneOrEmail);
    }

    void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    private void setProperty(String key, String value) {
        savedProperties.putIfAbsent(key, System.getProperty(key));
        System.setProperty(key, value);
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            boolean local = host == null || host.equals("127.0.0.1") || host.equals("localhost");
            if (local && path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else {
                file(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", envelope(500, "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws Exception {
        String method = ex.getRequestMethod();
        Route route = routes.get(method + " " + path);
        String rest = null;
        if (route == null) {
            for (Map.Entry<String, Route> r : routes.entrySet()) {
                String key = r.getKey();
                if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                    route = r.getValue();
                    rest = path.substring(key.length() - 2 - method.length());
                    break;
                }
            }
        }
        if (route == null) {
            send(ex, 404, "application/json;charset=utf-8", envelope(404, "接口不存在", null));
            return;
        }
        byte[] body;
        int status = 200;
        synchronized (data) { // one call at a time on the shared state
            Call c = new Call(this, ex, rest);
            if (route.auth && c.user == null) {
                status = 401;
                body = envelope(401, "登录已失效，请重新登录", null);
            } else {
                try {
                    Object result = route.handler.handle(c);
                    if (result instanceof Raw) {
                        send(ex, 200, ((Raw) result).type, ((Raw) result).bytes);
                        return;
                    }
                    body = result instanceof Ok ? envelope(0, ((Ok) result).msg, ((Ok) result).data)
                            : envelope(0, "操作成功", result);
                } catch (Fail f) {
                    body = envelope(1, f.getMessage(), null);
                }
            }
        }
        send(ex, status, "application/json;charset=utf-8", body);
    }

    private byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.startsWith("/") ? path.substring(1) : path;
        Raw upload = uploads.get(name);
        if (upload != null) {
            send(ex, 200, upload.type, upload.bytes);
            return;
        }
        Path f = dataDir.resolve(name).normalize();
        if (!f.startsWith(dataDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(name), Files.readAllBytes(f));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- one request

    /** The parsed request: query, JSON body or multipart parts, and the user its token names. */
    static final class Call {
        final BackendServer s;
        final String rest;
        final Map<String, List<String>> query = new HashMap<>();
        final JsonObject body;
        final byte[] bytes;
        final String contentType;
        final JsonObject user;

        Call(BackendServer s, HttpExchange ex, String rest) throws IOException {
            this.s = s;
            this.rest = rest == null ? null : URLDecoder.decode(rest, "UTF-8");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
            bytes = out.toByteArray();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            JsonObject b = new JsonObject();
            if (bytes.length > 0 && !contentType.startsWith("multipart/")) {
                try {
                    JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: the endpoint reads the query only
                }
            }
            body = b;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
            Integer id = token.isEmpty() ? null : s.tokens.get(token);
            user = id == null ? null : s.userById(id);
        }

        /** A parameter from the JSON body, else the query; "" when absent or null. */
        String p(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        int num(String name, int fallback) {
            try {
                return (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int userId() {
            return user.get("id").getAsInt();
        }

        /** The multipart parts named name: each as {filename, type, bytes}. */
        List<Raw> parts(String name, List<String> filenames) {
            List<Raw> found = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return found;
            byte[] sep = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(bytes, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(bytes, sep, start);
                if (next < 0 || start >= bytes.length) break;
                int headEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(bytes, start, headEnd - start, StandardCharsets.UTF_8);
                    if (head.contains("name=\"" + name + "\"")) {
                        String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                        String type = head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1");
                        byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                        System.arraycopy(bytes, headEnd + 4, content, 0, content.length);
                        found.add(new Raw(type.equals(head) ? "application/octet-stream" : type.trim(), content));
                        filenames.add(fn.equals(head) ? "file" : fn);
                    }
                }
                at = next;
            }
            return found;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------- shared helpers

    JsonObject userById(int id) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("id").getAsInt() == id && !u.has("closed")) return u;
        }
        return null;
    }

    /** The public user id the app keeps (idTran/decode turns it back into the number). */
    static String publicId(JsonObject user) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("xw" + user.get("id").getAsInt()).getBytes(StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Absolute URL of a file of the data folder, under the fixed image address the app uses. */
    String imageUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return data.get("imageBase").getAsString() + path;
    }

    /** One page of rows: {total, pages, pageIndex, pageSize, list}. */
    static JsonObject page(List<JsonObject> rows, int pageIndex, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int index = Math.max(1, pageIndex);
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) list.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("pages", (rows.size() + size - 1) / size);
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size);
        o.add("list", list);
        return o;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field. */
    static void newestFirst(List<JsonObject> rows, String field) {
        rows.sort((a, b) -> str(b, field).compareTo(str(a, field)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String newCaptcha(String uuid) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(random.nextInt(10));
        captchas.put(uuid, text.toString());
        lastCaptcha = text.toString();
        return text.toString();
    }

    void checkCaptcha(String uuid, String code) {
        String text = uuid.isEmpty() ? null : captchas.remove(uuid);
        if (text == null) throw new Fail("图形验证码已失效，请刷新后重试");
        if (!text.equalsIgnoreCase(code.trim())) throw new Fail("图形验证码错误");
    }

    /** Sends (here: records and logs) a 6-digit code; returns its authId. */
    String sendCode(String target, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        String authId = nextId();
        JsonObject c = new JsonObject();
        c.addProperty("target", target);
        c.addProperty("purpose", purpose);
        c.addProperty("code", code);
        c.addProperty("time", System.currentTimeMillis());
        codes.put(authId, c);
        lastCodes.put(target, code);
        System.out.println("[backend] " + purpose + " code for " + target + ": " + code);
        return authId;
    }

    /** Checks a code sent by sendCode (by its authId, else the newest for the target); it is then used up. */
    void checkCode(String authId, String target, String purpose, String code, String wrongMsg) {
        String id = authId;
        if (id.isEmpty()) {
            for (Map.Entry<String, JsonObject> e : codes.entrySet()) {
                JsonObject c = e.getValue();
                if (str(c, "target").equals(target) && str(c, "purpose").equals(purpose)
                        && (id.isEmpty() || Long.parseLong(e.getKey()) > Long.parseLong(id))) {
                    id = e.getKey();
                }
            }
        }
        JsonObject c = codes.get(id);
        if (c == null || !str(c, "target").equals(target) || !str(c, "purpose").equals(purpose)) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - c.get("time").getAsLong() > 10 * 60 * 1000) {
            codes.remove(id);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!str(c, "code").equals(code.trim())) throw new Fail(wrongMsg);
        codes.remove(id);
    }

    // ---------------------------------------------------------------- captcha picture

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** A PNG of the digits (5x7 glyphs, scaled, with noise dots), drawn without java.awt. */
    byte[] captchaPng(String text) {
        int scale = 4, w = text.length() * 7 * scale + 2 * scale, h = 11 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xF2F2F2);
        Random r = new Random(text.hashCode());
        for (int i = 0; i < w * h / 12; i++) px[r.nextInt(w * h)] = 0xB0B0B0;
        for (int ch = 0; ch < text.length(); ch++) {
            String g = DIGITS[text.charAt(ch) - '0'];
            int x0 = scale + ch * 7 * scale, y0 = 2 * scale + r.nextInt(scale + 1);
            for (int i = 0; i < 35; i++) {
                if (g.charAt(i) != '1') continue;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        px[(y0 + (i / 5) * scale + dy) * w + x0 + (i % 5) * scale + dx] = 0x2E4FA0;
                    }
                }
            }
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                raw.write(c >> 16);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, content.length);
        out.write(t, 0, 4);
        out.write(content, 0, content.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }
}
