// Stand-in for the app's backend (R.string.server_host + /api/v1/), which can't be had here: a small local HTTP
// server that answers with the envelope ApiResultInterceptor unwraps ({code, message, data: [...]}).
// Data endpoints (moments, moments/alerts, labels, timespan) and the public moments (moments/public) keep what is posted and return it
// (asked with updateAt, only what was updated since); so does versions
// (an app release, {versionCode, versionName, updateLog, fileUrl}), and versions/check offers the kept ones above the
// asking versionCode, highest first. The almanac (moments/public/calendar) is the coming week from today, worked
// out with the lunar library; media (the background picker's list, by type and ratio) is two pictures and two
// videos of stubs/backend/media, served by this host at /files/<name> (run from the project's root); today in history
// (moments/public/toh) keeps the events posted to it and answers today's.
// Accounts: sms sends a six-digit code (printed, and kept for the number); users/login (phone and password),
// users/login/sms (phone and code; a new number gets a user), users/register, users/password/sms (a new password by
// code), users/password (the signed-in user's), users/bind and sms/bind (a phone for the signed-in user) keep the users and
// refuse a wrong code or password with code 400; a password is read from the form body only. wechat/login signs in the
// WeChat user of the code (a new one the first time); the profile calls (users/profile, users/nick, GET users/bind, sms/unbind, wechat/bind, wechat/unbind,
// users/logout) work on the signed-in user. premium lists three plans; premium/info always answers unpaid (a record
// with no start time).
// It also stands in for OSS, whose endpoint the app points at this host: oss/sts hands out credentials taken
// unchecked, a PUT of /<key> (PutObject) keeps the bytes and a GET of /<key> serves them back.
// Start: mvn -q exec:java -Dexec.mainClass=backend.LocalBackend [-Dexec.args=PORT]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalBackend {
    private static final String PREFIX = "/api/v1/";
    private static final List<String> STORED = Arrays.asList("moments", "moments/alerts", "labels", "timespan", "versions");
    /** The media files this host serves at /files/. */
    private static final Path MEDIA = Paths.get("stubs", "backend", "media");
    /** The published media: file, type, premium required, an ad required; a video's cover is <name>_cover.png. */
    private static final String[][] MEDIA_LIST = {
            {"sky.png", "PICTURE", "false", "false"},
            {"sunset.png", "PICTURE", "true", "false"},
            {"sea.mp4", "VIDEO", "false", "false"},
            {"rain.mp4", "VIDEO", "false", "true"},
    };

    private final Map<String, Map<String, JsonElement>> collections = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    private final HttpServer server;

    private LocalBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static LocalBackend start(int port) throws IOException {
        LocalBackend backend = new LocalBackend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        start(port);
        System.out.println("backend stand-in listening on http://localhost:" + port + PREFIX);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            serveFile(exchange, path.substring("/files/".length()));
            return;
        }
        if (!path.startsWith(PREFIX) && (exchange.getRequestMethod().equals("PUT") || objects.containsKey(path))) {
            putOrGetObject(exchange, path);
            return;
        }
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.replaceFirst("^/", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        JsonArray data = new JsonArray();
        String refusal = null;
        String collection = path.equals("timespan/moment") ? "timespan" : path;
        if (STORED.contains(collection)) {
            Map<String, JsonElement> items = collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
            if (method.equals("POST") || method.equals("PUT")) {
                for (JsonElement item : asArray(body)) {
                    items.put(keyOf(item), item);
                    data.add(item);
                }
            } else if (method.equals("DELETE")) {
                if (query.containsKey("name")) items.remove(query.get("name"));
                for (JsonElement item : asArray(body)) items.remove(keyOf(item));
            } else {
                for (JsonElement item : items.values()) {
                    if (query.containsKey("updateAt") && updatedBefore(item, Long.parseLong(query.get("updateAt")))) continue;
                    if (!query.containsKey("uuid") || query.get("uuid").equals(field(item, "momentUuid"))) data.add(item);
                }
            }
        } else if (path.equals("versions/check")) {
            int asked = Integer.parseInt(query.getOrDefault("versionCode", "0"));
            collections.getOrDefault("versions", Map.of()).values().stream()
                    .filter(version -> version.getAsJsonObject().get("versionCode").getAsInt() > asked)
                    .sorted(Comparator.comparingInt((JsonElement version) -> version.getAsJsonObject().get("versionCode").getAsInt()).reversed())
                    .forEach(data::add);
        } else if (path.equals("moments/public/calendar")) {
            for (int day = 0; day < 7; day++) data.add(almanac(LocalDate.now().plusDays(day)));
        } else if (path.equals("media")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            for (String[] item : MEDIA_LIST) {
                if (!item[1].equals(query.get("type")) || !"RATIO_9_16".equals(query.get("ratio"))) continue;
                JsonObject media = new JsonObject();
                media.addProperty("url", base + item[0]);
                if (item[1].equals("VIDEO")) media.addProperty("coverUrl", base + item[0].replace(".mp4", "_cover.png"));
                media.addProperty("fileName", item[0]);
                media.addProperty("type", item[1]);
                media.addProperty("ratio", "RATIO_9_16");
                media.addProperty("premiumRequired", Boolean.parseBoolean(item[2]));
                media.addProperty("adRequired", Boolean.parseBoolean(item[3]));
                data.add(media);
            }
        // ---- premium, the profile and WeChat binding ----
        } else if (path.equals("premium")) {
            // the plans on sale: id, fee in fen, duration, promotion (HTML)
            Object[][] plans = {{1, 1200, "一个月", "<b>首月</b>体验"}, {2, 6800, "一年", "每月不到 6 元"}, {3, 12800, "终身", "一次购买，<b>永久</b>使用"}};
            for (Object[] item : plans) {
                JsonObject plan = new JsonObject();
                plan.addProperty("id", (Integer) item[0]);
                plan.addProperty("feeInFen", (Integer) item[1]);
                plan.addProperty("duration", (String) item[2]);
                plan.addProperty("promotionContent", (String) item[3]);
                data.add(plan);
            }
        } else if (path.equals("premium/info")) {
            // nothing is ever paid here: a record with no start time, which is no premium
            JsonObject premium = new JsonObject();
            premium.addProperty("billService", "wechat");
            data.add(premium);
        } else if (path.equals("users/profile")) {
            if (current != null) data.add(current.deepCopy());
            if (current != null) data.get(0).getAsJsonObject().remove("password");
        } else if (path.equals("users/nick")) {
            if (current != null) current.addProperty("nick", query.get("nick"));
        } else if (path.equals("users/bind") && method.equals("GET")) {
            // the sign-in methods bound to the account: its phone and its WeChat
            for (String[] kind : new String[][]{{"PHONE", "phone"}, {"WECHAT", "unionId"}}) {
                if (current == null || !current.has(kind[1])) continue;
                JsonObject bind = new JsonObject();
                bind.addProperty("type", kind[0]);
                bind.addProperty("account", current.get(kind[1]).getAsString());
                data.add(bind);
            }
        } else if (path.equals("sms/unbind")) {
            // the number no longer signs in to this user
            if (current != null && current.has("phone")) users.remove(current.remove("phone").getAsString());
        } else if (path.equals("wechat/unbind")) {
            if (current != null) current.remove("unionId");
        } else if (path.equals("wechat/bind")) {
            // the legacy client posts the WeChat code as a form field; a WeChat user is known by its code here
            if (current != null) current.addProperty("unionId", "wechat_" + parseQuery(body).get("code"));
        } else if (path.equals("wechat/login")) {
            // the WeChat user of the code, a new one the first time
            String unionId = "wechat_" + parseQuery(body).get("code");
            current = users.values().stream().filter(user -> user.has("unionId") && user.get("unionId").getAsString().equals(unionId))
                    .findFirst().orElse(null);
            if (current == null) {
                current = new JsonObject();
                current.addProperty("id", users.size() + 1);
                current.addProperty("nick", "微信用户");
                current.addProperty("unionId", unionId);
                current.addProperty("uuid", java.util.UUID.randomUUID().toString());
                current.addProperty("accessToken", java.util.UUID.randomUUID().toString());
                current.addProperty("password", "");
                users.put(unionId, current);
            }
            data.add(current.deepCopy());
            data.get(0).getAsJsonObject().remove("password");
        } else if (path.equals("users/logout")) {
            current = null;
        // ---- end of premium, the profile and WeChat binding ----
        } else if (ACCOUNT.contains(path)) {
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            params.remove("password"); // a password is taken from the form body only, never from the address
            if (!body.isBlank() && !body.trim().startsWith("{") && !body.trim().startsWith("[")) params.putAll(parseQuery(body));
            refusal = account(path, params, data);
        } else if (path.equals("moments/public/toh")) {
            // today in history: the events posted here ({year, month, day, title}); a GET answers those of today's
            // month and day
            Map<String, JsonElement> events = collections.computeIfAbsent(path, k -> new LinkedHashMap<>());
            LocalDate today = LocalDate.now();
            for (JsonElement item : method.equals("POST") ? asArray(body) : events.values()) {
                if (method.equals("POST")) {
                    events.put(keyOf(item), item);
                    data.add(item);
                } else if (item.getAsJsonObject().get("month").getAsInt() == today.getMonthValue()
                        && item.getAsJsonObject().get("day").getAsInt() == today.getDayOfMonth()) {
                    data.add(item);
                }
            }
        } else if (path.equals("oss/sts")) {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "local");
            credentials.addProperty("accessKeySecret", "local");
            credentials.addProperty("securityToken", "local");
            credentials.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            data.add(credentials);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", refusal == null ? 0 : 400);
        envelope.addProperty("message", refusal == null ? "ok" : refusal);
        envelope.add("data", data);
        byte[] answer = new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    // --- accounts: sign-in by password or SMS code, registration, SMS codes, passwords, binding a phone ---
    private static final List<String> ACCOUNT = Arrays.asList("sms", "users/login", "users/login/sms", "users/register",
            "users/password/sms", "users/password", "users/bind", "sms/bind");
    /** Users by phone number (with their password); the SMS code last sent to each number. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private String lastCode;
    /** The user signed in last: the one users/password and users/bind change (the app sends no token). */
    private JsonObject current;

    /** The SMS code last sent to the phone number (null if none is waiting). */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The SMS code sent last, to any number. */
    public synchronized String lastSmsCode() {
        return lastCode;
    }

    /** Answers an account call into data, or returns why it is refused. A code is used up once it signs in or registers. */
    private String account(String path, Map<String, String> params, JsonArray data) {
        String phone = params.get("phone");
        String password = params.get("password");
        boolean codeOk = params.get("code") != null && params.get("code").equals(codes.get(phone));
        JsonObject user = users.get(phone);
        switch (path) {
            case "sms":
                String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
                codes.put(phone, code);
                lastCode = code;
                System.out.println("SMS to " + phone + ": " + code);
                return null;
            case "users/login":
                if (user == null || !user.get("password").getAsString().equals(password)) return "手机号或密码错误";
                break;
            case "users/login/sms":
                if (!codeOk) return "验证码错误";
                if (user == null) user = newUser(phone, null);
                break;
            case "users/register":
                if (!codeOk) return "验证码错误";
                if (user != null) return "手机号已注册";
                user = newUser(phone, password);
                break;
            case "users/password/sms":
                if (!codeOk) return "验证码错误";
                if (user == null) return "手机号未注册";
                user.addProperty("password", password);
                break;
            case "users/password":
                if (current == null || !current.get("password").getAsString().equals(params.get("oldPassword"))) return "旧密码错误";
                current.addProperty("password", params.get("newPassword"));
                return null;
            default: // users/bind, sms/bind: the signed-in user takes the phone number (and with users/bind the password)
                if (!codeOk) return "验证码错误";
                if (user != null) return "手机号已注册";
                if (current == null) return "未登录";
                users.values().remove(current);
                current.addProperty("phone", phone);
                if (password != null) current.addProperty("password", password);
                users.put(phone, current);
                JsonObject bind = new JsonObject();
                bind.addProperty("phone", phone);
                data.add(bind);
                codes.remove(phone);
                return null;
        }
        codes.remove(phone);
        current = user;
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        data.add(answer);
        return null;
    }

    private JsonObject newUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("phone", phone);
        user.addProperty("nick", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("uuid", java.util.UUID.randomUUID().toString());
        user.addProperty("accessToken", java.util.UUID.randomUUID().toString());
        user.addProperty("password", password == null ? "" : password);
        users.put(phone, user);
        return user;
    }

    /** One day of the almanac in the shape of the app's WebHuangLi: lunar date, cyclic names, festivals, holiday status. */
    private static JsonObject almanac(LocalDate date) {
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        List<String> festivals = new ArrayList<>(solar.getFestivals());
        festivals.addAll(lunar.getFestivals());
        Holiday holiday = HolidayUtil.getHoliday(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        JsonObject day = new JsonObject();
        day.addProperty("id", date.getYear() * 10000L + date.getMonthValue() * 100 + date.getDayOfMonth());
        day.addProperty("year", date.getYear());
        day.addProperty("month", date.getMonthValue());
        day.addProperty("dayOfMonth", date.getDayOfMonth());
        day.addProperty("cnDayOfWeek", solar.getWeekInChinese());
        day.addProperty("lunarYear", lunar.getYear());
        day.addProperty("lunarMonth", lunar.getMonth());
        day.addProperty("lunarDayOfMonth", lunar.getDay());
        day.addProperty("lMonth", lunar.getMonthInChinese() + "月");
        day.addProperty("lDayOfMonth", lunar.getDayInChinese());
        day.addProperty("isBigMonth", LunarMonth.fromYm(lunar.getYear(), lunar.getMonth()).getDayCount() == 30);
        day.addProperty("gzYear", lunar.getYearInGanZhi());
        day.addProperty("gzMonth", lunar.getMonthInGanZhi());
        day.addProperty("gzDate", lunar.getDayInGanZhi());
        day.addProperty("animal", lunar.getYearShengXiao());
        day.addProperty("solarTerm", lunar.getJieQi());
        day.addProperty("festival", String.join(" ", festivals));
        day.addProperty("suit", String.join(" ", lunar.getDayYi()));
        day.addProperty("avoid", String.join(" ", lunar.getDayJi()));
        if (holiday != null) {
            day.addProperty("status", holiday.isWork() ? 2 : 1);
            day.addProperty("term", holiday.getName());
        }
        return day;
    }

    /** OSS PutObject keeps the bytes under the path (answering the ETag the SDK reads); a GET serves them back. */
    private void putOrGetObject(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestMethod().equals("PUT")) {
            objects.put(path, bytes);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(bytes)) + "\"");
            exchange.sendResponseHeaders(200, -1);
        } else {
            bytes = objects.get(path);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** A file of stubs/backend/media, or 404 for a name that is not there. */
    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = MEDIA.resolve(name).normalize();
        if (!file.startsWith(MEDIA) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray asArray(String body) {
        if (body.isBlank()) return new JsonArray();
        JsonElement element = JsonParser.parseString(body);
        if (element.isJsonArray()) return element.getAsJsonArray();
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** Items are kept by uuid (moments, time spans, alerts by their moment) or name (labels); a plain string is its own key. */
    private static String keyOf(JsonElement item) {
        if (!item.isJsonObject()) return item.getAsString();
        for (String name : new String[] {"uuid", "name", "momentUuid"}) {
            String value = field(item, name);
            if (value != null) return value;
        }
        return item.toString();
    }

    private static String field(JsonElement item, String name) {
        if (!item.isJsonObject()) return null;
        JsonElement value = item.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Whether the item was updated (its updateAt, ISO with an offset as the app writes it) before the epoch millis. */
    private static boolean updatedBefore(JsonElement item, long millis) {
        String at = field(item, "updateAt");
        return at != null && java.time.OffsetDateTime.parse(at).toInstant().toEpochMilli() < millis;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
