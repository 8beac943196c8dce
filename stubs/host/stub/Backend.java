/*
 * Stand-in for the app's backend server, for runs and tests on this machine. It serves the
 * POST API of MainApis (a JSON body in; {code, message, data} out) from in-memory state, plus
 * the apk download and the feedback/about pages. It binds and answers on 127.0.0.1 only.
 * The SMS code is a plain stand-in: nothing is sent, the reply of getLoginCode carries the code.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    private static final long MB10 = 10L * 1024 * 1024, MB100 = 100L * 1024 * 1024;
    private static final int MAX_BUBBLES = 8, BUBBLE_COINS = 10, AWARD = 50, BOX = 100, BOX_LIMIT = 4;
    private static final List<String> AMOUNTS = List.of("0.3", "1", "5", "10");
    private static final Map<String, Integer> VIDEOS = Map.of("one", 10, "two", 20, "three", 30, "four", 40);
    private static final Pattern HTML = Pattern.compile("html/([A-Za-z0-9_-]+)\\.html");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Paths that answer without a logged-in user. */
    private static final Set<String> PUBLIC = Set.of("fontend/user/getLoginCode", "fontend/user/userMobileLogin",
            "fontend/Traffic/update", "fontend/index/info", "fontend/Version/checkVersion");

    private static final class User {
        String phone, device, token, nickname, inviteCode, invitedBy, realName, idCard;
        int coins, appCount, cashCents;
        final Map<LocalDate, Integer> earned = new HashMap<>(), bubbleCoins = new HashMap<>();
        final Set<LocalDate> signed = new HashSet<>();
        final Set<String> events = new HashSet<>(); // "date/what": things done at most once a day
        final List<Map<String, Object>> cash = new ArrayList<>();
    }

    private static final class Device {
        LocalDate day = LocalDate.now();
        long bytes, made; // today's bytes; 10 MB steps of them already turned into bubbles
        final Map<Long, Long> since = new HashMap<>(); // upload start time -> bytes since; a repeat replaces
        final Map<Integer, Integer> bubbles = new LinkedHashMap<>(); // uncollected: id -> coins

        Device roll() {
            if (!day.equals(LocalDate.now())) { day = LocalDate.now(); bytes = 0; made = 0; since.clear(); }
            return this;
        }
    }

    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>(); // phone -> login code
    private final Map<String, User> users = new HashMap<>();   // phone -> user
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<Integer, Device> bubbleOwners = new HashMap<>();
    private int nextBubbleId = 1;
    private volatile String version = "1.0";
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    public Backend() { }

    /** Binds 127.0.0.1 on a free port, starts serving and returns the base URL. */
    public synchronized String start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
        executor = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public synchronized void stop() {
        if (server != null) { server.stop(0); executor.shutdownNow(); }
        server = null;
    }

    /** The version name that checkVersion offers. */
    public void setVersion(String version) { this.version = version; }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            Matcher html = HTML.matcher(path);
            byte[] notFound = "not found".getBytes(StandardCharsets.UTF_8);
            if ("GET".equals(method) && path.equals("download/niu.apk")) {
                byte[] apk = new byte[64 * 1024];
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if ("GET".equals(method) && html.matches()) {
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html.group(1)
                        + "</title></head><body><h1>" + html.group(1) + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method)) {
                JsonObject in = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> reply;
                synchronized (this) {
                    User user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("apiToken")));
                    reply = api(path, in, user, ex.getRequestHeaders().getFirst("device_id"));
                }
                if (reply == null) send(ex, 404, "text/plain", notFound);
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", notFound);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject parse(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) { // empty body or not an object: no fields
            return new JsonObject();
        }
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject in, String key, long fallback) {
        try {
            JsonElement e = in.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsLong();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = obj("code", code, "message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) { return reply(200, "成功", data); }

    private static Map<String, Object> no(String message) { return reply(201, message, null); }

    /** Builds a JSON object from alternating keys and values. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- API ----

    private Map<String, Object> api(String path, JsonObject in, User u, String headerDevice) {
        String device = str(in, "device_id") != null ? str(in, "device_id") : headerDevice;
        if (u == null && !PUBLIC.contains(path)) return userPath(path) ? reply(401, "请先登录", null) : null;
        LocalDate today = LocalDate.now();
        switch (path) {
            case "fontend/user/getLoginCode": {
                String phone = str(in, "mobile");
                if (phone == null || !phone.matches("\\d{11}")) return no("手机号格式不正确");
                int code = 1000 + random.nextInt(9000);
                codes.put(phone, String.valueOf(code));
                return reply(200, "发送成功", code);
            }
            case "fontend/user/userMobileLogin": {
                String phone = str(in, "mobile"), code = str(in, "code");
                if (phone == null || code == null || !code.equals(codes.get(phone))) return no("验证码错误");
                codes.remove(phone);
                User user = users.computeIfAbsent(phone, this::newUser);
                if (user.token != null) tokens.remove(user.token);
                user.token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(user.token, user);
                if (device != null) user.device = device;
                return reply(200, "登录成功", userJson(user));
            }
            case "fontend/Traffic/update": {
                if (num(in, "time", 0) > System.currentTimeMillis()) return no("上报时间不正确");
                Device d = device(device);
                d.since.put(num(in, "time", 0), Math.max(0, num(in, "traffic", 0)));
                d.bytes = d.since.values().stream().mapToLong(Long::longValue).sum();
                while (d.made < d.bytes / MB10 && d.bubbles.size() < MAX_BUBBLES) {
                    d.made++;
                    bubbleOwners.put(nextBubbleId, d);
                    d.bubbles.put(nextBubbleId++, BUBBLE_COINS);
                }
                return ok(obj("timestamp", System.currentTimeMillis()));
            }
            case "fontend/index/info": {
                Device d = device(device);
                List<Map<String, Object>> bubbles = new ArrayList<>();
                d.bubbles.forEach((id, coins) -> bubbles.add(obj("id", id, "currency", coins)));
                return ok(obj("percent", percent(d), "today_all_currency", u == null ? 0 : u.earned.getOrDefault(today, 0),
                        "reward", AWARD,
                        "today_traffic_all_currency", u == null ? 0 : u.bubbleCoins.getOrDefault(today, 0),
                        "yesterday_traffic_all_currency", u == null ? 0 : u.bubbleCoins.getOrDefault(today.minusDays(1), 0),
                        "all_traffic_currency", u == null ? 0 : u.bubbleCoins.values().stream().mapToInt(Integer::intValue).sum(),
                        "currency_list", bubbles));
            }
            case "fontend/Version/checkVersion":
                return ok(obj("version", version, "url", base + "download/niu.apk", "content", "修复已知问题", "show_version", "0"));
            case "fontend/Personal/baseInfo":
                return ok(userJson(u));
            case "fontend/Personal/mobileAuth": {
                String phone = str(in, "mobile"), code = str(in, "code");
                if (phone == null || code == null || !code.equals(codes.get(phone))) return no("验证码错误");
                User other = users.get(phone);
                if (other != null && other != u) return no("该手机号已被绑定");
                codes.remove(phone);
                users.remove(u.phone);
                u.phone = phone;
                users.put(phone, u);
                return reply(200, "绑定成功", null);
            }
            case "fontend/Personal/idCardAuth": {
                String name = str(in, "name"), id = str(in, "id_card");
                if (name == null || name.isBlank() || id == null || id.isBlank()) return no("请填写姓名和身份证号");
                if (!id.matches("\\d{17}[\\dXx]")) return no("身份证号格式不正确");
                if (u.idCard != null) return no("已实名认证");
                u.realName = name.trim();
                u.idCard = id.toUpperCase(Locale.ROOT);
                return reply(200, "认证成功", null);
            }
            case "fontend/Personal/inviteCode": {
                String code = str(in, "code");
                if (u.invitedBy != null) return no("已填写过邀请码");
                User inviter = users.values().stream().filter(o -> o != u && o.inviteCode.equalsIgnoreCase(String.valueOf(code)))
                        .findFirst().orElse(null);
                if (inviter == null) return no("邀请码无效");
                u.invitedBy = inviter.inviteCode;
                earn(u, 100);
                earn(inviter, 100);
                return reply(200, "填写成功", null);
            }
            case "fontend/Personal/walletInfo":
                return ok(obj("currency", String.valueOf(u.coins), "currency_money", yuan(u.coins), "cash_money", yuan(u.cashCents)));
            case "fontend/money/amountInfo":
                return ok(obj("currency", String.valueOf(u.coins), "currency_money", yuan(u.coins)));
            case "fontend/index/collectCurrency": {
                int id = (int) num(in, "id", -1);
                Device d = bubbleOwners.remove(id);
                if (d == null) return no("已领取");
                int coins = d.bubbles.remove(id);
                earn(u, coins);
                u.bubbleCoins.merge(today, coins, Integer::sum);
                mark(u, "bubble");
                return reply(200, "领取成功", coins);
            }
            case "fontend/index/receiveAward": {
                Device d = device(headerDevice != null ? headerDevice : u.device);
                if (percent(d) < 100) return no("未达到100%");
                if (!mark(u, "award")) return no("今日已领取");
                earn(u, AWARD);
                return reply(200, "领取成功", AWARD);
            }
            case "fontend/money/sign": {
                if (!u.signed.add(today)) return no("今日已签到");
                int coins = signReward(streak(u));
                earn(u, coins);
                return reply(200, "签到成功", coins);
            }
            case "fontend/money/signInfo":
                return ok(signInfo(u, (int) Math.max(1, num(in, "day", 7))));
            case "fontend/money/signDouble": {
                if (!u.signed.contains(today) || did(u, "double")) return no("今日不可翻倍");
                mark(u, "double");
                int coins = signReward(streak(u));
                earn(u, coins);
                return reply(200, "翻倍成功", coins);
            }
            case "fontend/money/video": {
                Integer coins = VIDEOS.get(String.valueOf(str(in, "task_code")));
                if (coins == null) return no("任务不存在");
                if (!mark(u, "video:" + str(in, "task_code"))) return no("今日已领取");
                earn(u, coins);
                return reply(200, "领取成功", coins);
            }
            case "fontend/money/treasureInfo":
                return ok(obj("reward", BOX, "finish", boxFinish(u), "limit", BOX_LIMIT));
            case "fontend/money/treasure": {
                if (boxFinish(u) < BOX_LIMIT) return no("任务未完成");
                if (!mark(u, "box")) return no("今日已开启");
                earn(u, BOX);
                return reply(200, "开启成功", BOX);
            }
            case "fontend/money/treasureTask":
            case "fontend/money/newbieTask":
            case "fontend/money/welfareTask": {
                List<Map<String, Object>> all = tasks(path.substring(path.lastIndexOf('/') + 1), u);
                int size = (int) Math.max(1, num(in, "num", all.size()));
                int pages = Math.max(1, (all.size() + size - 1) / size);
                int page = (int) Math.min(pages, Math.max(1, num(in, "page", 1)));
                int from = (page - 1) * size;
                return ok(obj("total", all.size(), "list", all.subList(from, Math.min(all.size(), from + size))));
            }
            case "fontend/cash/config":
                return ok(obj("currency_money", yuan(u.coins), "amount", AMOUNTS));
            case "fontend/cash/apply": {
                BigDecimal money;
                try {
                    money = new BigDecimal(String.valueOf(str(in, "money")));
                } catch (NumberFormatException e) {
                    return no("提现金额不正确");
                }
                if (AMOUNTS.stream().noneMatch(a -> new BigDecimal(a).compareTo(money) == 0)) return no("提现金额不正确");
                int cents = money.movePointRight(2).intValueExact();
                if (u.coins < cents) return no("余额不足");
                u.coins -= cents;
                u.cashCents += cents;
                u.cash.add(obj("cash_money", yuan(cents), "status", 1,
                        "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
                return reply(200, "申请成功", u.cash.size());
            }
            case "fontend/cash/cashList": {
                List<Map<String, Object>> newest = new ArrayList<>(u.cash);
                Collections.reverse(newest);
                int size = (int) Math.max(1, num(in, "size", 15));
                int from = (int) Math.min(newest.size(), (Math.max(1, num(in, "page", 1)) - 1) * size);
                return ok(obj("total", newest.size(), "list", newest.subList(from, Math.min(newest.size(), from + size))));
            }
            case "fontend/user/getInfo": {
                JsonElement apps = in.get("app_list");
                u.appCount = apps != null && apps.isJsonArray() ? apps.getAsJsonArray().size() : 0;
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** Whether a non-public path is one this server knows (asked only when no user is logged in). */
    private static boolean userPath(String path) {
        return path.matches("fontend/(Personal/(baseInfo|mobileAuth|idCardAuth|inviteCode|walletInfo)"
                + "|money/(amountInfo|sign|signInfo|signDouble|video|treasureInfo|treasure|treasureTask|newbieTask|welfareTask)"
                + "|index/(collectCurrency|receiveAward)|cash/(config|apply|cashList)|user/getInfo)");
    }

    // ---- state helpers ----

    private User newUser(String phone) {
        User u = new User();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
            u.inviteCode = b.toString();
        } while (users.values().stream().anyMatch(o -> o.inviteCode.equals(u.inviteCode)));
        return u;
    }

    private Map<String, Object> userJson(User u) {
        return obj("token", u.token, "mobile", u.phone, "nickname", u.nickname, "head_portrait", "",
                "invite_code", u.inviteCode, "currency", String.valueOf(u.coins),
                "currency_today", u.earned.getOrDefault(LocalDate.now(), 0), "currency_money", yuan(u.coins),
                "feedback", base + "html/feedback.html", "about", base + "html/about.html");
    }

    private Device device(String id) { return devices.computeIfAbsent(String.valueOf(id), k -> new Device()).roll(); }

    private static int percent(Device d) { return (int) Math.min(100, d.bytes * 100 / MB100); }

    private static String yuan(int cents) { return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100); }

    private static void earn(User u, int coins) { u.coins += coins; u.earned.merge(LocalDate.now(), coins, Integer::sum); }

    /** Records that {@code what} happened today; false if it already had. */
    private static boolean mark(User u, String what) { return u.events.add(LocalDate.now() + "/" + what); }

    private static boolean did(User u, String what) { return u.events.contains(LocalDate.now() + "/" + what); }

    /** Consecutive signed days ending today, or yesterday if today is not signed yet. */
    private static int streak(User u) {
        LocalDate d = u.signed.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        for (; u.signed.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    /** Reward for the n-th day (1-based) of a streak: 10, 15, ... 40, then again from 10. */
    private static int signReward(int n) { return 10 + 5 * ((n - 1) % 7); }

    private static Map<String, Object> signInfo(User u, int day) {
        LocalDate today = LocalDate.now();
        boolean signedToday = u.signed.contains(today);
        int streak = streak(u);
        int place = signedToday ? streak : streak + 1;   // today's place in the streak
        int offset = (place - 1) / day * day;            // streak days before the current cycle
        LocalDate first = today.minusDays(place - 1 - offset);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            LocalDate d = first.plusDays(i - 1);
            int status = d.isBefore(today) ? 1 : d.equals(today) && signedToday ? (did(u, "double") ? 1 : 2) : 3;
            all.add(obj("status", status, "reward", signReward(offset + i), "type", (offset + i) % 7 == 0 ? "2" : "1",
                    "sign_day", i, "is_today", d.equals(today)));
        }
        return obj("day", day, "sign_day", streak, "tomorrow", signReward(place + 1), "all_day_num", day, "sign_all", all);
    }

    private int boxFinish(User u) {
        return (int) Math.min(BOX_LIMIT, tasks("treasureTask", u).stream().filter(t -> t.get("task_status").equals(5)).count());
    }

    private static Map<String, Object> task(String title, String description, int reward, String param, int finish, boolean done) {
        return obj("icon", "", "title", title, "description", description, "reward", reward,
                "task_status", done ? 5 : 4, "task_param", param, "finish", finish);
    }

    private static Map<String, Object> task(String title, String description, int reward, boolean done) {
        return task(title, description, reward, "", done ? 1 : 0, done);
    }

    /** The task catalog of one list, with each task's state computed from the user. */
    private static List<Map<String, Object>> tasks(String list, User u) {
        boolean signedToday = u.signed.contains(LocalDate.now());
        int streak = streak(u);
        int videos = (int) VIDEOS.keySet().stream().filter(k -> did(u, "video:" + k)).count();
        switch (list) {
            case "treasureTask":
                return List.of(task("今日签到", "完成今日签到", 10, signedToday),
                        task("看视频一", "观看一个视频", 10, did(u, "video:one")),
                        task("看视频二", "再看一个视频", 20, did(u, "video:two")),
                        task("看视频三", "再看一个视频", 30, did(u, "video:three")),
                        task("收取气泡", "在首页收取一个流量气泡", 10, did(u, "bubble")),
                        task("领取百分百奖励", "今日流量达到100%并领取奖励", AWARD, did(u, "award")));
            case "newbieTask":
                return List.of(task("首次签到", "完成第一次签到", 20, !u.signed.isEmpty()),
                        task("实名认证", "完成实名认证", 50, u.idCard != null),
                        task("填写邀请码", "填写好友的邀请码", 100, u.invitedBy != null),
                        task("首次提现", "完成第一次提现", 50, !u.cash.isEmpty()),
                        task("绑定手机", "绑定手机号", 20, true));
            default:
                return List.of(task("连续签到3天", "连续签到满3天", 30, "3", Math.min(3, streak), streak >= 3),
                        task("连续签到7天", "连续签到满7天", 100, "7", Math.min(7, streak), streak >= 7),
                        task("观看3个视频", "今日观看3个视频", 30, "3", videos, videos >= 3),
                        task("今日翻倍签到", "签到后领取翻倍奖励", 20, did(u, "double")),
                        task("开启宝箱", "今日开启流量宝箱", BOX, did(u, "box")),
                        task("收取气泡", "在首页收取一个流量气泡", 10, did(u, "bubble")),
                        task("领取百分百奖励", "今日流量达到100%并领取奖励", AWARD, did(u, "award")));
        }
    }
}
