// Stand-in for the app's server (not part of the app): a small working replacement that answers
// every call of the app (app.core.ApiPaths) from in-memory state loaded from stubs/server/seed.json,
// plus the OSS object store that the OSS SDK uploads to with the credentials handed out here.
// Start: java -cp <gson.jar> stubs/server/src/server/StubServer.java [port] [seed.json]
// In tests: StubServer.start(0) (any free port), then System.setProperty("hby.server", s.baseUrl()).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = start(port, seed);
        System.out.println("stub server on " + server.baseUrl() + " (seed " + seed + ")");
    }

    /** Starts on the loopback address; port 0 picks a free port. The seed is stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("hby.seed", "stubs/server/seed.json")));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to a phone (what its log prints), for tests. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Lets every login token run out now, as time would. */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) s.expires = 0;
    }

    /** Sets a user's permission codes in every tenant, as an administrator may. */
    public synchronized void setPerms(String phone, String... perms) {
        User u = byPhone(phone);
        for (Member m : members) if (m.userId.equals(u.id)) m.perms = new ArrayList<>(List.of(perms));
    }

    /** The keys of the objects stored in the object store. */
    public synchronized Set<String> objectKeys() {
        return new HashSet<>(objects.keySet());
    }

    /** Calls to this path answer an error from now on, as a service that is down would. */
    public synchronized void failCalls(String path) {
        failing.add(path);
    }

    /** Offers the version with that code as the newest one, as a release does. */
    public synchronized void release(int versionCode) {
        appVersion.addProperty("versionCode", versionCode);
    }

    /** Publishes a notice to tenant 1, as the operators' console does. */
    public synchronized void publishNotice(String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", notices.size() + 1);
        n.addProperty("tenantId", 1);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("gmtCreate", now());
        notices.add(n);
    }

    /** Makes the offered update a forced one, as the server's operators may. */
    public synchronized void forceUpdate() {
        appVersion.addProperty("isForce", "TRUE");
    }

    /**
     * An incident of tenant 1 sent by user 1002 (another member's push, for tests), in status ING,
     * or BOOT when a boot user id is given; each photo is stored in the object store first.
     */
    public synchronized int addIncident(String bootUserId, byte[]... photos) {
        Incident i = new Incident();
        i.id = nextIncidentId++;
        i.tenantId = 1;
        i.initiator = "1002";
        i.eventType = i.warnType = i.location = 1;
        i.descri = "测试预警";
        i.status = bootUserId == null ? "ING" : "BOOT";
        i.boot = bootUserId;
        i.gmtCreate = now();
        for (byte[] photo : photos) {
            String key = "mosaic_photo/test" + nextImageId;
            objects.put(key, photo);
            objectTypes.put(key, "image/png");
            i.images.add(image(i.id, key));
        }
        incidents.put(i.id, i);
        return i.id;
    }

    /** The user stops being a member of any company (a company's own decision, for tests). */
    public synchronized void removeMembers(String userId) {
        members.removeIf(m -> m.userId.equals(userId));
        currentTenant.remove(userId);
    }

    /** The feedback posts received so far, for tests. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---------------------------------------------------------------- state

    static final String BUCKET = "hby-oss";
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    static final class User {
        String id, phoneNumber, password, nickname, avatar;
    }

    static final class Tenant {
        int id;
        String name, logo, comNumber;
        Map<Integer, JsonObject> units = new LinkedHashMap<>();
    }

    static final class Member {
        String userId, nickname, job;
        int tenantId, unitId;
        List<String> perms = new ArrayList<>();
        String signStatus = "OUT", workingTime, dimissionTime;
    }

    static final class Session {
        String userId;
        long expires;
    }

    static final class Incident {
        int id, tenantId, eventType, warnType, location;
        String initiator, boot, descri, status, ending, gmtCreate;
        List<JsonObject> images = new ArrayList<>();
        List<JsonObject> replies = new ArrayList<>();
        Map<String, String> lastReply = new HashMap<>();
        Map<String, Set<Integer>> readImages = new HashMap<>();
    }

    static final class Credential {
        String keyId, secret, token;
        long expires;
    }

    private final long tokenTtlMs;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Integer, Tenant> tenants = new LinkedHashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Integer> currentTenant = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final JsonObject options;
    private final Map<Integer, Incident> incidents = new LinkedHashMap<>();
    private final JsonArray notices;
    private final Map<Integer, Set<String>> noticeRead = new HashMap<>();
    private final JsonObject appVersion;
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Credential> credentials = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private int nextIncidentId = 1, nextImageId = 1, nextUserId = 5000;

    private StubServer(JsonObject seed) {
        tokenTtlMs = seed.get("tokenTtlMinutes").getAsLong() * 60_000L;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("tenants")) {
            JsonObject o = e.getAsJsonObject();
            Tenant t = new Tenant();
            t.id = o.get("id").getAsInt();
            t.name = str(o, "name");
            t.logo = str(o, "logo");
            t.comNumber = str(o, "comNumber");
            for (JsonElement u : o.getAsJsonArray("units")) {
                t.units.put(u.getAsJsonObject().get("id").getAsInt(), u.getAsJsonObject());
            }
            tenants.put(t.id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            members.add(gson.fromJson(e, Member.class));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("currentTenant").entrySet()) {
            currentTenant.put(e.getKey(), e.getValue().getAsInt());
        }
        options = seed.getAsJsonObject("options");
        for (JsonElement e : seed.getAsJsonArray("incidents")) {
            JsonObject o = e.getAsJsonObject();
            Incident i = new Incident();
            i.id = o.get("id").getAsInt();
            i.tenantId = o.get("tenantId").getAsInt();
            i.initiator = str(o, "initiator");
            i.eventType = o.get("eventType").getAsInt();
            i.warnType = o.get("warnType").getAsInt();
            i.location = o.get("location").getAsInt();
            i.descri = str(o, "descri");
            i.status = str(o, "status");
            i.boot = str(o, "boot");
            i.ending = str(o, "ending");
            i.gmtCreate = str(o, "gmtCreate");
            for (JsonElement key : o.getAsJsonArray("imageList")) {
                i.images.add(image(i.id, key.getAsString()));
            }
            incidents.put(i.id, i);
            nextIncidentId = Math.max(nextIncidentId, i.id + 1);
        }
        notices = seed.getAsJsonArray("notices");
        appVersion = seed.getAsJsonObject("appVersion");
    }

    // ---------------------------------------------------------------- transport

    /** Thrown by a handler to answer with the envelope {code, desc, data}. */
    static final class Reply extends RuntimeException {
        final int httpStatus, code;
        final Object data;

        Reply(int httpStatus, int code, String desc, Object data) {
            super(desc, null, false, false);
            this.httpStatus = httpStatus;
            this.code = code;
            this.data = data;
        }
    }

    static Reply fail(String desc, Object data) {
        return new Reply(200, 400, desc, data);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/" + BUCKET + "/")) {
                oss(ex, method, path.substring(BUCKET.length() + 2), body);
                return;
            }
            if (path.startsWith("/download/")) {
                download(ex, path.substring("/download/".length()));
                return;
            }
            JsonObject in = body.length == 0 || !isJson(ex) ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            Object data = route(ex, method, path, in);
            send(ex, 200, envelope(200, "ok", data));
        } catch (Reply r) {
            send(ex, r.httpStatus, envelope(r.code, r.getMessage(), r.data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, String.valueOf(e), null));
        }
    }

    private static boolean isJson(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("application/json");
    }

    private String envelope(int code, String desc, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        o.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return gson.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String method, String path, JsonObject in) {
        if (failing.contains(path)) throw fail("服务暂不可用", null);
        String key = method + " " + path.replaceAll("/\\d+$", "/{id}");
        int id = path.matches(".*/\\d+$") ? Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)) : 0;
        switch (key) {
            // no token needed
            case "POST /api/login/password": return loginPassword(in);
            case "POST /api/login/captcha": return loginCaptcha(in);
            case "POST /api/sms/send": return sendCode(str(in, "phoneNumber"));
            case "POST /api/sms/verify": return checkCode(str(in, "phoneNumber"), str(in, "captcha"));
            case "POST /api/register": return register(in);
            case "POST /api/user/password/reset": return resetPassword(in);
            case "GET /api/app/version": return version(ex);
            default: break;
        }
        String token = token(ex);
        User u = user(token);
        switch (key) {
            case "POST /api/logout": sessions.remove(token); return true;
            case "GET /api/user/info": return userModel(u, null);
            case "PUT /api/user/nickname": return setNickname(u, str(in, "nickname"));
            case "PUT /api/user/avatar": u.avatar = str(in, "avatar"); return true;
            case "PUT /api/user/phone": return changePhone(u, in);
            case "POST /api/user/password/update": return updatePassword(u, in);
            case "GET /api/user/instant": return instant(u);
            case "POST /api/sms/send-user": return sendCode(u.phoneNumber);
            case "GET /api/oss/sts": return sts(ex);
            case "POST /api/feedback": return feedback(u, in);
            case "GET /api/tenant/list": return tenantList(u);
            case "GET /api/tenant/current": return currentTenantModel(u);
            case "PUT /api/tenant/switch/{id}": return switchTenant(u, token, id);
            case "POST /api/tenant/join": return join(u, in);
            case "POST /api/tenant/leave/{id}": return leave(u, token, id);
            case "GET /api/tenant/user/{id}": return tenantUser(member(u.id, id));
            case "GET /api/unit/current": return unit(u);
            case "GET /api/unit/users": return unitUsers(current(u));
            case "POST /api/sign/status": return sign(current(u));
            case "POST /api/sign/in": return signIn(current(u));
            case "POST /api/sign/out": return signOut(current(u));
            case "GET /api/event/types": return options.get("types");
            case "GET /api/event/warn-types": return options.get("warnTypes");
            case "GET /api/event/locations": return options.get("locations");
            case "GET /api/event/reject-boot-reasons": return options.get("rejectBootReasons");
            case "GET /api/event/reject-join-reasons": return options.get("rejectJoinReasons");
            case "POST /api/incident/page": return incidentPage(u, in, false);
            case "POST /api/incident/my-page": return incidentPage(u, in, true);
            case "GET /api/incident/detail/{id}": return incidentModel(incident(u, id), u);
            case "POST /api/incident/post": return postIncident(u, in);
            case "POST /api/incident/boot/{id}": return boot(u, incident(u, id));
            case "POST /api/incident/join/{id}": return joinIncident(u, incident(u, id));
            case "POST /api/incident/reject-boot": return reject(u, in, "REJECT_BOOT", "rejectBootReasons", "拒绝启动");
            case "POST /api/incident/reject-join": return reject(u, in, "REJECT", "rejectJoinReasons", "拒绝参与");
            case "POST /api/incident/read-photo": return readPhoto(u, in);
            case "POST /api/incident/result": return result(u, in);
            case "POST /api/notice/page": return noticePage(u, in);
            default: throw new Reply(404, 404, "no such call: " + method + " " + path, null);
        }
    }

    // ---------------------------------------------------------------- accounts

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) throw fail("缺少参数 " + k, false);
        return e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String newToken(String userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        Session s = new Session();
        s.userId = userId;
        s.expires = System.currentTimeMillis() + tokenTtlMs;
        sessions.put(sb.toString(), s);
        return sb.toString();
    }

    private static String token(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("token ") ? h.substring(6) : null;
    }

    /** An unknown or expired token answers HTTP 401 with code 505. */
    private User user(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            if (s != null) sessions.remove(token);
            throw new Reply(401, 505, "登录过期，请重新登录", null);
        }
        return users.get(s.userId);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phoneNumber.equals(phone)) return u;
        return null;
    }

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号", false);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // No SMS goes out in this stub: the code is only stored for the phone and printed to
        // standard output.
        System.out.println("[sms] code for " + phone + ": " + code);
        return true;
    }

    /** A code is good for one check. */
    private boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.remove(phone));
    }

    private Object checkCode(String phone, String code) {
        if (!codeMatches(phone, code)) throw fail("验证码错误", false);
        return true;
    }

    private Object login(User u) {
        if (!currentTenant.containsKey(u.id)) {
            for (Member m : members) if (m.userId.equals(u.id)) { currentTenant.put(u.id, m.tenantId); break; }
        }
        return userModel(u, newToken(u.id));
    }

    private Object loginPassword(JsonObject in) {
        User u = byPhone(str(in, "phoneNumber"));
        if (u == null || !u.password.equals(str(in, "password"))) throw fail("账号或密码错误", null);
        return login(u);
    }

    private Object loginCaptcha(JsonObject in) {
        User u = byPhone(str(in, "phoneNumber"));
        if (u == null) throw fail("账号不存在", null);
        if (!codeMatches(u.phoneNumber, str(in, "captcha"))) throw fail("验证码错误", null);
        return login(u);
    }

    private Object register(JsonObject in) {
        String phone = str(in, "phoneNumber");
        if (phone == null || byPhone(phone) != null) throw fail("该手机号已注册", false);
        String password = str(in, "password");
        if (password == null || password.length() < 6) throw fail("密码至少 6 位", false);
        if (!codeMatches(phone, str(in, "captcha"))) throw fail("验证码错误", false);
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.phoneNumber = phone;
        u.password = password;
        u.nickname = str(in, "nickname");
        users.put(u.id, u);
        return true;
    }

    private Object resetPassword(JsonObject in) {
        User u = byPhone(str(in, "phoneNumber"));
        if (u == null) throw fail("账号不存在", false);
        if (!codeMatches(u.phoneNumber, str(in, "captcha"))) throw fail("验证码错误", false);
        return setPassword(u, str(in, "password"));
    }

    private Object updatePassword(User u, JsonObject in) {
        if (!codeMatches(u.phoneNumber, str(in, "captcha"))) throw fail("验证码错误", false);
        return setPassword(u, str(in, "password"));
    }

    private Object setPassword(User u, String password) {
        if (password == null || password.length() < 6) throw fail("密码至少 6 位", false);
        u.password = password;
        return true;
    }

    private Object setNickname(User u, String nickname) {
        if (nickname == null || nickname.isBlank()) throw fail("昵称不能为空", false);
        u.nickname = nickname;
        return true;
    }

    private Object changePhone(User u, JsonObject in) {
        String phone = str(in, "phoneNumber");
        if (byPhone(phone) != null) throw fail("该手机号已被使用", false);
        if (!codeMatches(phone, str(in, "captcha"))) throw fail("验证码错误", false);
        u.phoneNumber = phone;
        return true;
    }

    private Map<String, Object> userModel(User u, String token) {
        Member m = currentOrNull(u);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", u.id);
        o.put("nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("job", m == null ? null : m.job);
        o.put("phoneNumber", u.phoneNumber);
        o.put("token", token);
        o.put("permCodeList", m == null ? List.of() : m.perms);
        o.put("currentTenant", m == null ? null : tenantModel(tenants.get(m.tenantId)));
        return o;
    }

    // ---------------------------------------------------------------- tenants, units, signing

    private Member member(String userId, int tenantId) {
        for (Member m : members) if (m.userId.equals(userId) && m.tenantId == tenantId) return m;
        throw fail("不是该企业成员", null);
    }

    private Member currentOrNull(User u) {
        Integer t = currentTenant.get(u.id);
        if (t == null) return null;
        for (Member m : members) if (m.userId.equals(u.id) && m.tenantId == t) return m;
        return null;
    }

    private Member current(User u) {
        Member m = currentOrNull(u);
        if (m == null) throw fail("尚未加入企业", null);
        return m;
    }

    private void need(Member m, String perm) {
        if (!m.perms.contains(perm)) throw new Reply(200, 403, "没有权限", false);
    }

    private static Map<String, Object> tenantModel(Tenant t) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", t.id);
        o.put("name", t.name);
        o.put("logo", t.logo);
        return o;
    }

    private Object tenantList(User u) {
        List<Object> out = new ArrayList<>();
        for (Member m : members) if (m.userId.equals(u.id)) out.add(tenantModel(tenants.get(m.tenantId)));
        return out;
    }

    private Object currentTenantModel(User u) {
        Member m = currentOrNull(u);
        return m == null ? null : tenantModel(tenants.get(m.tenantId));
    }

    /** The new tenant gets a new token; the old one stops working. */
    private Object switchTenant(User u, String token, int tenantId) {
        member(u.id, tenantId);
        currentTenant.put(u.id, tenantId);
        sessions.remove(token);
        return userModel(u, newToken(u.id));
    }

    private Object join(User u, JsonObject in) {
        String comNumber = str(in, "comNumber");
        Tenant t = null;
        for (Tenant x : tenants.values()) if (x.comNumber.equals(comNumber)) t = x;
        if (t == null) throw fail("企业编号不存在", false);
        for (Member m : members) if (m.userId.equals(u.id) && m.tenantId == t.id) throw fail("你已是该企业成员", false);
        Member m = new Member();
        m.userId = u.id;
        m.tenantId = t.id;
        m.unitId = t.units.keySet().iterator().next();
        String name = str(in, "name");
        m.nickname = name == null || name.isBlank() ? u.nickname : name;
        m.job = "成员";
        m.perms = new ArrayList<>(List.of("SEND", "JOIN", "REJECT"));
        members.add(m);
        currentTenant.putIfAbsent(u.id, t.id);
        return true;
    }

    /** Leaving ends the session; the reply carries a new token (for the next tenant, if any). */
    private Object leave(User u, String token, int tenantId) {
        members.remove(member(u.id, tenantId));
        if (Integer.valueOf(tenantId).equals(currentTenant.get(u.id))) {
            currentTenant.remove(u.id);
            for (Member m : members) if (m.userId.equals(u.id)) { currentTenant.put(u.id, m.tenantId); break; }
        }
        sessions.remove(token);
        return Map.of("token", newToken(u.id));
    }

    private Map<String, Object> tenantUser(Member m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("nickname", m.nickname);
        o.put("unitName", tenants.get(m.tenantId).units.get(m.unitId).get("unitName").getAsString());
        o.put("phoneNumber", users.get(m.userId).phoneNumber);
        o.put("job", m.job);
        return o;
    }

    private List<Object> unitUsers(Member me) {
        List<Object> out = new ArrayList<>();
        for (Member m : members) {
            if (m.tenantId != me.tenantId || m.unitId != me.unitId) continue;
            Map<String, Object> o = tenantUser(m);
            o.put("isSignIn", "IN".equals(m.signStatus));
            out.add(o);
        }
        return out;
    }

    private Object unit(User u) {
        Member me = current(u);
        Tenant t = tenants.get(me.tenantId);
        JsonObject unit = t.units.get(me.unitId);
        List<Object> list = unitUsers(me);
        int in = 0;
        for (Object o : list) if ((Boolean) ((Map<?, ?>) o).get("isSignIn")) in++;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("tenantName", t.name);
        o.put("unitName", str(unit, "unitName"));
        o.put("address", str(unit, "address"));
        o.put("signInList", list);
        o.put("totalCount", list.size());
        o.put("signInCount", in);
        return o;
    }

    private Object sign(Member m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", m.signStatus);
        o.put("workingTime", m.workingTime);
        o.put("dimissionTime", m.dimissionTime);
        o.put("locationName", str(tenants.get(m.tenantId).units.get(m.unitId), "unitName"));
        return o;
    }

    private Object signIn(Member m) {
        if ("IN".equals(m.signStatus)) throw fail("你已签到", false);
        m.signStatus = "IN";
        m.workingTime = now();
        m.dimissionTime = null;
        return true;
    }

    private Object signOut(Member m) {
        if (!"IN".equals(m.signStatus)) throw fail("你还没有签到", false);
        m.signStatus = "OUT";
        m.dimissionTime = now();
        return true;
    }

    // ---------------------------------------------------------------- incidents

    private JsonObject image(int incidentId, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextImageId++);
        o.addProperty("outerId", incidentId);
        o.addProperty("url", key);
        o.addProperty("type", "IMAGE");
        o.addProperty("isDeleted", 0);
        o.addProperty("gmtCreate", now());
        o.addProperty("gmtModified", now());
        return o;
    }

    private Incident incident(User u, int id) {
        Incident i = incidents.get(id);
        if (i == null || i.tenantId != current(u).tenantId) throw fail("事件不存在", false);
        return i;
    }

    private String option(String list, int id) {
        for (JsonElement e : options.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return str(e.getAsJsonObject(), "name");
        }
        throw fail("选项不存在", false);
    }

    private static String statusDesc(String status) {
        switch (status) {
            case "ING": return "预警中";
            case "BOOT": return "响应中";
            default: return "已完结";
        }
    }

    private Object incidentModel(Incident i, User viewer) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", i.id);
        o.put("descri", i.descri);
        o.put("eventName", option("types", i.eventType));
        o.put("warnName", option("warnTypes", i.warnType));
        o.put("locationName", option("locations", i.location));
        o.put("eventStatus", i.status);
        o.put("eventStatusDesc", statusDesc(i.status));
        o.put("gmtCreate", i.gmtCreate);
        Set<Integer> read = i.readImages.getOrDefault(viewer.id, Set.of());
        List<JsonObject> images = new ArrayList<>();
        for (JsonObject img : i.images) {
            JsonObject copy = img.deepCopy();
            // a photo read once is gone for that reader
            if (read.contains(img.get("id").getAsInt())) copy.addProperty("url", "");
            images.add(copy);
        }
        o.put("imageList", images);
        o.put("initiatorVO", tenantUser(member(i.initiator, i.tenantId)));
        o.put("bootUserVO", i.boot == null ? null : tenantUser(member(i.boot, i.tenantId)));
        o.put("replyList", i.replies);
        o.put("lastReplyStatus", i.lastReply.get(viewer.id));
        o.put("ending", i.ending);
        return o;
    }

    private Object incidentPage(User u, JsonObject in, boolean mine) {
        Member me = current(u);
        String status = mine ? "" : String.valueOf(str(in, "eventStatus") == null ? "" : str(in, "eventStatus"));
        List<Incident> all = new ArrayList<>();
        for (Incident i : incidents.values()) {
            if (i.tenantId != me.tenantId || (mine && !i.initiator.equals(u.id))) continue;
            // "ING" lists every incident still open (sent or being responded to)
            boolean match = status.isEmpty() || i.status.equals(status) || ("ING".equals(status) && "BOOT".equals(i.status));
            if (match) all.add(0, i);
        }
        int page = Math.max(1, num(in, "pageNum")), size = Math.max(1, num(in, "pageSize"));
        List<Object> out = new ArrayList<>();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) out.add(incidentModel(all.get(k), u));
        return out;
    }

    private Object postIncident(User u, JsonObject in) {
        Member m = current(u);
        need(m, "SEND");
        Incident i = new Incident();
        i.id = nextIncidentId++;
        i.tenantId = m.tenantId;
        i.initiator = u.id;
        i.eventType = num(in, "eventType");
        i.warnType = num(in, "warnType");
        i.location = num(in, "location");
        option("types", i.eventType);
        option("warnTypes", i.warnType);
        option("locations", i.location);
        i.descri = str(in, "descri");
        i.status = "ING";
        i.gmtCreate = now();
        JsonElement list = in.get("imageList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement key : list.getAsJsonArray()) {
                if (!objects.containsKey(key.getAsString())) throw fail("照片未上传: " + key.getAsString(), false);
                i.images.add(image(i.id, key.getAsString()));
            }
        }
        incidents.put(i.id, i);
        return true;
    }

    private void reply(Incident i, User u, String status, String engage, String reason) {
        Member m = member(u.id, i.tenantId);
        JsonObject r = new JsonObject();
        r.addProperty("name", m.nickname);
        r.addProperty("job", m.job);
        r.addProperty("phoneNumber", u.phoneNumber);
        r.addProperty("rejectReason", reason);
        r.addProperty("isEngage", engage);
        r.addProperty("gmtCreate", now());
        i.replies.add(r);
        i.lastReply.put(u.id, status);
    }

    private Object boot(User u, Incident i) {
        need(current(u), "BOOT");
        if (!"ING".equals(i.status)) throw fail("该预警已启动或已完结", false);
        i.status = "BOOT";
        i.boot = u.id;
        reply(i, u, "BOOT", "启动响应", null);
        return true;
    }

    private Object joinIncident(User u, Incident i) {
        need(current(u), "JOIN");
        if (!"BOOT".equals(i.status)) throw fail("该预警尚未启动或已完结", false);
        if ("JOIN".equals(i.lastReply.get(u.id))) throw fail("你已参与响应", false);
        reply(i, u, "JOIN", "参与响应", null);
        return true;
    }

    private Object reject(User u, JsonObject in, String perm, String reasons, String engage) {
        need(current(u), perm);
        Incident i = incident(u, num(in, "incidentId"));
        if ("FINISH".equals(i.status)) throw fail("该预警已完结", false);
        if ("REJECT_BOOT".equals(perm) && !"ING".equals(i.status)) throw fail("该预警已启动", false);
        reply(i, u, perm, engage, option(reasons, num(in, "reasonId")));
        return true;
    }

    /** Each photo can be viewed once per user; afterwards its url is empty for that user. */
    private Object readPhoto(User u, JsonObject in) {
        Incident i = incident(u, num(in, "incidentId"));
        int imageId = num(in, "imageId");
        boolean exists = false;
        for (JsonObject img : i.images) exists |= img.get("id").getAsInt() == imageId;
        if (!exists) throw fail("照片不存在", false);
        if (!i.readImages.computeIfAbsent(u.id, k -> new HashSet<>()).add(imageId)) throw fail("照片已销毁", false);
        return true;
    }

    private Object result(User u, JsonObject in) {
        need(current(u), "FINISH");
        Incident i = incident(u, num(in, "incidentId"));
        if (!"BOOT".equals(i.status)) throw fail("该预警尚未启动或已完结", false);
        String text = str(in, "result");
        if (text == null || text.isBlank()) throw fail("请填写处理结果", false);
        i.status = "FINISH";
        i.ending = text;
        return true;
    }

    // ---------------------------------------------------------------- notices, feedback, version

    private Object noticePage(User u, JsonObject in) {
        Member me = current(u);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : notices) if (e.getAsJsonObject().get("tenantId").getAsInt() == me.tenantId) mine.add(0, e.getAsJsonObject());
        int page = Math.max(1, num(in, "pageNum")), size = Math.max(1, num(in, "pageSize"));
        List<Object> out = new ArrayList<>();
        for (int k = (page - 1) * size; k < Math.min(mine.size(), page * size); k++) {
            JsonObject n = mine.get(k).deepCopy();
            Set<String> readers = noticeRead.computeIfAbsent(n.get("id").getAsInt(), x -> new HashSet<>());
            n.addProperty("isRead", readers.contains(u.id) ? "TRUE" : "FALSE");
            n.remove("tenantId");
            // listed once, a notice counts as read from then on
            readers.add(u.id);
            out.add(n);
        }
        return out;
    }

    private Object instant(User u) {
        Member me = currentOrNull(u);
        int unread = 0;
        for (JsonElement e : notices) {
            JsonObject n = e.getAsJsonObject();
            if (me != null && n.get("tenantId").getAsInt() == me.tenantId
                    && !noticeRead.getOrDefault(n.get("id").getAsInt(), Set.of()).contains(u.id)) unread++;
        }
        return Map.of("unreadMessageCount", String.valueOf(unread));
    }

    private Object feedback(User u, JsonObject in) {
        String content = str(in, "content");
        if (content == null || content.isBlank()) throw fail("请填写反馈内容", false);
        JsonObject f = in.deepCopy();
        f.addProperty("userId", u.id);
        f.addProperty("gmtCreate", now());
        feedback.add(f);
        System.out.println("[feedback] " + f);
        return true;
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
    }

    private Object version(HttpExchange ex) {
        JsonObject v = appVersion.deepCopy();
        v.addProperty("fileUrl", base(ex) + "/download/" + str(appVersion, "fileName"));
        v.remove("fileName");
        return v;
    }

    /** The update file: a package built from the version record. */
    private void download(HttpExchange ex, String name) throws IOException {
        if (!name.equals(str(appVersion, "fileName"))) {
            sendBytes(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.json"));
            zip.write(gson.toJson(appVersion).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        // The body is a zip that holds only version.json, so it is not an installable Android
        // package even though it is sent with the package MIME type.
        sendBytes(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    // ---------------------------------------------------------------- OSS

    /** STS-like credentials, good for one hour; uploads must carry them. */
    private Object sts(HttpExchange ex) {
        Credential c = new Credential();
        c.keyId = "STS." + Long.toHexString(random.nextLong());
        c.secret = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        c.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        c.expires = System.currentTimeMillis() + 3_600_000L;
        credentials.put(c.keyId, c);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("accessKeyId", c.keyId);
        o.put("accessKeySecret", c.secret);
        o.put("securityToken", c.token);
        o.put("bucketName", BUCKET);
        o.put("ossEndPoint", base(ex));
        // The time is formatted in the JVM's default time zone but still marked with a literal Z,
        // whereas STS gives the expiration in UTC, so the two agree only when the default zone is
        // UTC.
        o.put("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(c.expires)));
        return o;
    }

    /** PUT stores an object (header "Authorization: OSS keyId:signature" plus x-oss-security-token); GET serves it. */
    private void oss(HttpExchange ex, String method, String key, byte[] body) throws IOException {
        if ("PUT".equals(method)) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the key id before the colon is used; the signature after it is never checked,
            // whereas OSS rejects a PUT whose signature does not match the request.
            String keyId = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4 ? auth.substring(4, auth.indexOf(':')) : null;
            Credential c = keyId == null ? null : credentials.get(keyId);
            if (c == null || c.expires < System.currentTimeMillis()
                    || !c.token.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                sendBytes(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            objects.put(key, body);
            objectTypes.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
            // The ETag here is the hex of a Java array hash, whereas OSS gives the upper-case hex
            // MD5 of the content for a simple upload.
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(random.nextLong()));
            sendBytes(ex, 200, null, new byte[0]);
        } else if ("GET".equals(method) && objects.containsKey(key)) {
            sendBytes(ex, 200, objectTypes.getOrDefault(key, "application/octet-stream"), objects.get(key));
        } else {
            sendBytes(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
    }
}
