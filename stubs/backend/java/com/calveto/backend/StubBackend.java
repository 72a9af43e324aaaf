/*
 * Stand-in for the app's community/game backend (the "/dmgame/" JSON API, the agreement and
 * privacy pages, and the image/download files it hands out), which cannot be reached here.
 * Written from the app's callers: a small in-memory server on
 * 127.0.0.1, state loaded from stubs/backend/seed.json, every request worked out from that state.
 * Test code only (compiled as a test source root); the app reaches it through the system
 * properties calveto.api / calveto.pages read by DomainNameInterface.
 */
package com.calveto.backend;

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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubBackend {

    public static final int DEFAULT_PORT = 18089;
    /** System-properties keys shared by every class loader of the JVM (Robolectric has its own). */
    static final String KEY_RESET = "calveto.backend.reset";
    static final String KEY_STATE = "calveto.backend.state";
    static final String KEY_STOP = "calveto.backend.stop";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubBackend instance;

    private final int port;
    private final String prefix; // e.g. "/dmgame/"

    private StubBackend(int port, String prefix) {
        this.port = port;
        this.prefix = prefix;
    }

    // ------------------------------------------------------------------ public API

    /**
     * Starts the server once per JVM (bound to 127.0.0.1 on the port of -Dcalveto.api, default
     * 18089) and returns a handle. If the port is already taken (same JVM, other class loader, or
     * another process) it keeps going with that server. Also sets calveto.api / calveto.pages if
     * they are unset, so DomainNameInterface points here when it is initialised afterwards.
     */
    public static StubBackend start() {
        synchronized (System.getProperties()) {
            if (instance != null) return instance;
            URI api = URI.create(System.getProperty("calveto.api", "http://127.0.0.1:" + DEFAULT_PORT + "/dmgame/"));
            int port = api.getPort() > 0 ? api.getPort() : DEFAULT_PORT;
            String prefix = api.getPath() == null || api.getPath().isEmpty() ? "/dmgame/" : api.getPath();
            if (!prefix.endsWith("/")) prefix += "/";
            StubBackend b = new StubBackend(port, prefix);
            if (System.getProperties().get(KEY_RESET) == null) {
                try {
                    b.serve();
                } catch (BindException e) {
                    System.err.println("StubBackend: port " + port + " already in use, using the server there");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (System.getProperty("calveto.api") == null) System.setProperty("calveto.api", b.apiUrl());
            if (System.getProperty("calveto.pages") == null) System.setProperty("calveto.pages", b.origin() + "/");
            return instance = b;
        }
    }

    /** Reloads the seed state (and forgets uploads). */
    public static void reset() {
        Object r = System.getProperties().get(KEY_RESET);
        if (r instanceof Runnable) ((Runnable) r).run();
        else control("reset");
    }

    /** The whole current state as JSON text (users, posts, follows, praises, ...). */
    @SuppressWarnings("unchecked")
    public static String state() {
        Object s = System.getProperties().get(KEY_STATE);
        if (s instanceof Supplier) return ((Supplier<String>) s).get();
        return control("state");
    }

    /** Closes the server (network-error tests); the next start() binds the port again. */
    public static void stop() {
        synchronized (System.getProperties()) {
            Object stop = System.getProperties().remove(KEY_STOP);
            if (stop instanceof Runnable) ((Runnable) stop).run();
            System.getProperties().remove(KEY_RESET);
            System.getProperties().remove(KEY_STATE);
            instance = null;
        }
    }

    /** e.g. http://127.0.0.1:18089/dmgame/ */
    public String apiUrl() { return origin() + prefix; }

    /** e.g. http://127.0.0.1:18089 (images, pages and files are served under it). */
    public String origin() { return "http://127.0.0.1:" + port; }

    public int port() { return port; }

    public static void main(String[] args) throws Exception {
        StubBackend b = start();
        System.out.println(b.apiUrl());
        Thread.currentThread().join();
    }

    private static String control(String what) {
        try {
            StubBackend b = start();
            HttpURLConnection c = (HttpURLConnection) new URL(b.origin() + "/__stub/" + what).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new RuntimeException("StubBackend not reachable", e);
        }
    }

    // ------------------------------------------------------------------ state

    static class User { int userId; String userName, password, nickname, picUrl, name, idCardNum; }
    static class Game {
        int id, downloadNum, isRecommend;
        String gameName, gameDesc, gameType, gameBenefits, gameWelfare, gameIcon, gamePic, iosUrl,
                andriodUrl, gameRemark, gameRebate, pics;
    }
    static class Banner { int id, gameId; String gamePic; }
    static class Rec { int id, type, number; String title, showUrl, author, authorUrl, detail, content, releaseTime; }
    static class Post { int id, userId; String content; long createTime; List<String> pics; }
    static class Reply { int id, forumId, userId; String content; long createTime; }
    static class Follow { int userId, followUserId; }
    static class Praise { int userId, forumId; }
    static class ReplyPraise { int userId, replyId; }
    static class Alert {
        String id, type, title, other, deviceType, appUrl, version, btntitle, imgUrl, qq, imgw, imgh;
        int showBtn;
    }
    static class State {
        Alert alert;
        List<User> users = new ArrayList<>();
        List<Game> games = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Rec> recommends = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<Praise> praises = new ArrayList<>();
        List<ReplyPraise> replyPraises = new ArrayList<>();
    }
    static class Upload { final String type; final byte[] bytes; Upload(String t, byte[] b) { type = t; bytes = b; } }

    private State st;
    private final Map<String, Upload> uploads = new HashMap<>();

    private synchronized void load() {
        String name = System.getProperty("calveto.seed", "stubs/backend/seed.json");
        Path p = Paths.get(name).toAbsolutePath();
        for (Path d = p.getParent(); !Files.exists(p) && d != null && !Paths.get(name).isAbsolute(); d = d.getParent()) {
            if (Files.exists(d.resolve(name))) p = d.resolve(name); // started from a subdirectory
        }
        try {
            st = GSON.fromJson(Files.readString(p, StandardCharsets.UTF_8), State.class);
        } catch (IOException e) {
            throw new RuntimeException("StubBackend: cannot read seed " + p, e);
        }
        uploads.clear();
    }

    private synchronized String dump() {
        JsonObject o = GSON.toJsonTree(st).getAsJsonObject();
        o.addProperty("uploads", uploads.size());
        return GSON.toJson(o);
    }

    private void serve() throws IOException {
        load();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits daemon-ness from the thread calling start().
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        System.getProperties().put(KEY_RESET, (Runnable) this::load);
        System.getProperties().put(KEY_STATE, (Supplier<String>) this::dump);
        System.getProperties().put(KEY_STOP, (Runnable) () -> server.stop(0));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            fileNames.get().clear();
            fileBytes.get().clear();
            if (path.startsWith(prefix)) {
                String route = path.substring(prefix.length()).trim();
                Matcher m = Pattern.compile("index/html/(\\d+)").matcher(route);
                if (m.matches()) { recommendPage(ex, Integer.parseInt(m.group(1))); return; }
                Map<String, String> in = params(ex, body);
                Object answer;
                synchronized (this) { answer = api(route, in); }
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/__stub/reset")) {
                load();
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/__stub/state")) {
                send(ex, 200, "application/json;charset=utf-8", dump().getBytes(StandardCharsets.UTF_8));
            } else {
                staticFile(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(fail("500", "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static String html(String title, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + bodyHtml + "</body></html>";
    }

    private void staticFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        Upload up;
        synchronized (this) { up = uploads.get(path); }
        if (up != null) {
            type = up.type; bytes = up.bytes;
        } else if (path.startsWith("/img/")) {
            type = "image/png"; bytes = png(path.hashCode());
        } else if (path.equals("/agreement.html")) {
            type = "text/html;charset=utf-8"; bytes = html("用户协议", "<p>欢迎使用本应用。使用即表示同意本协议。</p>").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/privacy.html")) {
            type = "text/html;charset=utf-8"; bytes = html("隐私政策", "<p>我们重视您的隐私，仅收集提供服务所需的信息。</p>").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/h5/") && path.endsWith(".html")) {
            type = "text/html;charset=utf-8";
            StringBuilder sb = new StringBuilder("<ul>");
            synchronized (this) { for (Game g : st.games) sb.append("<li>").append(g.gameName).append("</li>"); }
            bytes = html("H5游戏", sb.append("</ul>").toString()).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/") && path.endsWith(".apk")) {
            type = "application/vnd.android.package-archive";
            bytes = ("stub package " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            send(ex, 404, "text/html;charset=utf-8", html("404", "<p>" + path + "</p>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, ex.getRequestMethod().equals("HEAD") ? new byte[0] : bytes);
    }

    private void recommendPage(HttpExchange ex, int id) throws IOException {
        Rec r;
        synchronized (this) { r = st.recommends.stream().filter(x -> x.id == id).findFirst().orElse(null); }
        if (r == null) {
            send(ex, 404, "text/html;charset=utf-8", html("404", "<p>文章不存在</p>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String b = "<p>" + r.author + " · " + r.releaseTime + " · 热度 " + r.number + "</p><img src=\"" + abs(r.showUrl)
                + "\"><p>" + r.content + "</p><p>" + abs(r.detail) + "</p>";
        send(ex, 200, "text/html;charset=utf-8", html(r.title, b).getBytes(StandardCharsets.UTF_8));
    }

    /** Query parameters plus the body: JSON object, multipart/form-data or url-encoded form. */
    private Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> in = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) formInto(q, in);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(ct, body, in);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            formInto(new String(body, StandardCharsets.UTF_8), in);
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                in.put(en.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return in;
    }

    private static void formInto(String s, Map<String, String> in) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            in.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Pending file parts of the request being handled (multipart "files" parts with a filename). */
    private final ThreadLocal<List<String[]>> fileNames = ThreadLocal.withInitial(ArrayList::new);
    private final ThreadLocal<List<byte[]>> fileBytes = ThreadLocal.withInitial(ArrayList::new);

    private void multipart(String ct, byte[] body, Map<String, String> in) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1); // 1 char per byte
        String delim = "--" + bm.group(1);
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher n = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
                Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
                String name = n.find() ? n.group(1) : "";
                if (f.find()) {
                    String fn = new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    fileNames.get().add(new String[]{name, fn, t.find() ? t.group(1).trim() : "application/octet-stream"});
                    fileBytes.get().add(content);
                } else {
                    in.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    // ------------------------------------------------------------------ the API

    private static final Pattern PAGED = Pattern.compile("(.*)/(\\d+)/(\\d+)");

    private Object api(String route, Map<String, String> in) {
        Matcher pm = PAGED.matcher(route);
        if (pm.matches()) {
            int page = Math.max(1, Integer.parseInt(pm.group(2)));
            int size = Math.max(1, Integer.parseInt(pm.group(3)));
            switch (pm.group(1)) {
                case "index/list": return ok(page(recommends(in), page, size));
                case "gameinfo/find/page/gameinfo": return ok(page(games(in), page, size));
                case "forumInfo/find/page/foruminfo": return ok(page(posts(in, false), page, size));
                case "forumInfo/find/page/follow/foruminfo": return ok(page(posts(in, true), page, size));
                case "replyInfo/find/page/replyinfo": return replies(in, page, size);
                case "userFollowRela/find/page/userfollowrela": return followPage(in, page, size);
                default: break;
            }
        }
        if (route.startsWith("userinfo/find/one/")) return userInfo(num(route.substring("userinfo/find/one/".length())));
        switch (route) {
            case "alertinfo/getInit": return alert();
            case "rotationchart/find/rotationchart": return banners();
            case "userinfo/login": return login(in);
            case "userinfo/add": return register(in);
            case "userinfo/update": return updateUser(in);
            case "userinfo/update/password": return updatePassword(in);
            case "userinfo/forgetPassword": return forgetPassword(in);
            case "forumInfo/add": return addPost(in);
            case "replyInfo/add": return addReply(in);
            case "userPraiseRela/add": return praisePost(in);
            case "userReplyRela/add": return praiseReply(in);
            case "userFollowRela/add": return follow(in, true);
            case "userFollowRela/delete": return follow(in, false);
            default: return fail("404", "接口不存在：" + route);
        }
    }

    private static JsonObject ok(Object data) { return ok("操作成功", data); }

    private static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", msg);
        o.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", null);
        return o;
    }

    /** Parses an id sent as a string; "null", empty or non-numeric → 0. */
    private static int num(String s) {
        try { return s == null ? 0 : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private String abs(String s) {
        if (s == null) return null;
        s = s.replace("{origin}", origin());
        return s.startsWith("/") ? origin() + s : s;
    }

    private static JsonObject page(List<JsonObject> all, int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", page);
        o.addProperty("pages", (all.size() + size - 1) / size);
        JsonArray recs = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) recs.add(all.get((int) i));
        o.add("records", recs);
        return o;
    }

    private User user(int id) {
        return st.users.stream().filter(u -> u.userId == id).findFirst().orElse(null);
    }

    private User userByPhone(String phone) {
        return st.users.stream().filter(u -> u.userName.equals(phone == null ? "" : phone.trim())).findFirst().orElse(null);
    }

    private boolean follows(int who, int whom) {
        return st.follows.stream().anyMatch(f -> f.userId == who && f.followUserId == whom);
    }

    private long publishNum(int userId) { return st.posts.stream().filter(p -> p.userId == userId).count(); }

    private long praiseNum(int forumId) { return st.praises.stream().filter(p -> p.forumId == forumId).count(); }

    // --- home configuration, recommended items, games, banners

    private JsonObject alert() {
        JsonObject a = GSON.toJsonTree(st.alert).getAsJsonObject();
        String override = System.getProperty("calveto.showBtn");
        if (override != null) a.addProperty("showBtn", num(override));
        for (String k : new String[]{"other", "appUrl", "imgUrl"}) {
            if (a.get(k) != null && a.get(k).isJsonPrimitive()) a.addProperty(k, abs(a.get(k).getAsString()));
        }
        return ok(a);
    }

    private List<JsonObject> recommends(Map<String, String> in) {
        int type = num(in.get("type"));
        List<JsonObject> out = new ArrayList<>();
        for (Rec r : st.recommends) {
            if (in.get("type") != null && r.type != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(r.id));
            o.addProperty("showUrl", abs(r.showUrl));
            o.add("htmlCode", null);
            o.addProperty("title", r.title);
            o.add("titleUrl", null);
            o.addProperty("author", r.author);
            o.addProperty("authorUrl", abs(r.authorUrl));
            o.addProperty("detail", abs(r.detail));
            o.addProperty("number", r.number);
            o.addProperty("releaseTime", r.releaseTime);
            out.add(o);
        }
        return out;
    }

    private JsonObject gameJson(Game g) {
        JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
        o.addProperty("gameId", g.id);
        for (String k : new String[]{"gameIcon", "gamePic", "andriodUrl", "iosUrl"}) {
            if (o.get(k) != null && o.get(k).isJsonPrimitive()) o.addProperty(k, abs(o.get(k).getAsString()));
        }
        String pics = g.pics == null ? "" : g.pics;
        o.addProperty("pics", pics.isEmpty() ? "" :
                java.util.Arrays.stream(pics.split("\\*")).map(this::abs).collect(Collectors.joining("*")));
        for (String k : new String[]{"reserve1", "reserve2", "reserve3"}) o.add(k, null);
        return o;
    }

    private List<JsonObject> games(Map<String, String> in) {
        return st.games.stream().filter(g ->
                        (blank(in.get("isRecommend")) || g.isRecommend == num(in.get("isRecommend")))
                        && (blank(in.get("gameId")) || g.id == num(in.get("gameId")))
                        && (in.get("gameName") == null || g.gameName.contains(in.get("gameName").trim())))
                .map(this::gameJson).collect(Collectors.toList());
    }

    private JsonObject banners() {
        JsonArray arr = new JsonArray();
        for (Banner b : st.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("gameId", b.gameId);
            o.addProperty("gamePic", abs(b.gamePic));
            o.add("reserve1", null);
            o.add("reserve2", null);
            o.add("reserve3", null);
            arr.add(o);
        }
        return ok(arr);
    }

    // --- users

    private JsonObject userJson(User u, boolean withPassword) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("userName", u.userName);
        o.addProperty("nickname", u.nickname);
        o.addProperty("picUrl", abs(u.picUrl));
        o.addProperty("name", u.name);
        o.addProperty("idCardNum", u.idCardNum);
        o.add("file", null);
        o.addProperty("password", withPassword ? u.password : null);
        o.addProperty("oldPassword", withPassword ? u.password : null);
        o.addProperty("publishNum", publishNum(u.userId));
        o.addProperty("followNum", st.follows.stream().filter(f -> f.userId == u.userId).count());
        o.addProperty("praiseNum", st.posts.stream().filter(p -> p.userId == u.userId).mapToLong(p -> praiseNum(p.id)).sum());
        return o;
    }

    private User createUser(String phone, String password) {
        User u = new User();
        u.userId = st.users.stream().mapToInt(x -> x.userId).max().orElse(0) + 1;
        u.userName = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.picUrl = "/img/avatar" + u.userId + ".png";
        st.users.add(u);
        return u;
    }

    private JsonObject login(Map<String, String> in) {
        String phone = in.get("userName"), pwd = in.get("password");
        if (blank(phone) || blank(pwd)) return fail("400", "手机号和密码不能为空");
        User u = userByPhone(phone);
        if (u == null) {
            if (!phone.trim().matches("\\d{11}")) return fail("400", "请输入正确的手机号");
            u = createUser(phone.trim(), pwd);
        } else if (!u.password.equals(pwd)) {
            return fail("500", "密码错误");
        }
        return ok("登录成功", userJson(u, true));
    }

    private JsonObject register(Map<String, String> in) {
        String phone = in.get("userName"), pwd = in.get("password");
        if (blank(phone) || !phone.trim().matches("\\d{11}")) return fail("400", "请输入正确的手机号");
        if (blank(pwd)) return fail("400", "密码不能为空");
        if (userByPhone(phone) != null) return fail("500", "该手机号已注册");
        return ok("注册成功", userJson(createUser(phone.trim(), pwd), true));
    }

    private JsonObject userInfo(int id) {
        User u = user(id);
        return u == null ? fail("500", "用户不存在") : ok(userJson(u, false));
    }

    private JsonObject updateUser(Map<String, String> in) {
        User u = user(num(in.get("userId")));
        if (u == null) return fail("500", "用户不存在");
        boolean changed = false;
        if (in.containsKey("nickname")) {
            if (blank(in.get("nickname"))) return fail("400", "昵称不能为空");
            u.nickname = in.get("nickname").trim();
            changed = true;
        }
        if (in.containsKey("name") || in.containsKey("idCardNum")) {
            if (blank(in.get("name"))) return fail("400", "姓名不能为空");
            if (blank(in.get("idCardNum"))) return fail("400", "身份证号码不能为空");
            u.name = in.get("name").trim();
            u.idCardNum = in.get("idCardNum").trim();
            changed = true;
        }
        if (in.containsKey("picUrl") && !blank(in.get("picUrl"))) {
            u.picUrl = in.get("picUrl").trim();
            changed = true;
        }
        return changed ? ok("修改成功", userJson(u, false)) : fail("400", "没有要修改的内容");
    }

    private JsonObject updatePassword(Map<String, String> in) {
        User u = !blank(in.get("userId")) ? user(num(in.get("userId"))) : userByPhone(in.get("userName"));
        if (u == null) return fail("500", "用户不存在");
        String pwd = in.containsKey("password") ? in.get("password") : in.get("newPassword");
        if (blank(in.get("oldPassword"))) return fail("400", "旧密码不能为空");
        if (blank(pwd)) return fail("400", "新密码不能为空");
        if (!u.password.equals(in.get("oldPassword"))) return fail("500", "旧密码错误");
        u.password = pwd;
        return ok("修改成功", userJson(u, true));
    }

    private JsonObject forgetPassword(Map<String, String> in) {
        if (blank(in.get("userName"))) return fail("400", "手机号不能为空");
        if (blank(in.get("idCardNum"))) return fail("400", "身份证号码不能为空");
        User u = userByPhone(in.get("userName"));
        if (u == null) return fail("500", "该手机号未注册");
        if (u.idCardNum == null || !u.idCardNum.equalsIgnoreCase(in.get("idCardNum").trim()))
            return fail("500", "手机号与身份证号码不匹配");
        return ok("您的密码是：" + u.password, null);
    }

    // --- posts, replies, praises, follows

    private JsonObject postJson(Post p, int viewer) {
        User author = user(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("userId", p.userId);
        o.addProperty("nickname", author == null ? null : author.nickname);
        o.addProperty("picUrl", author == null ? null : abs(author.picUrl));
        o.addProperty("createTime", p.createTime);
        o.addProperty("content", p.content);
        o.add("title", null);
        o.add("files", null);
        o.addProperty("pics", p.pics == null || p.pics.isEmpty() ? null
                : GSON.toJson(p.pics.stream().map(this::abs).collect(Collectors.toList())));
        o.addProperty("isFollow", viewer != 0 && follows(viewer, p.userId) ? 1 : 0);
        o.addProperty("isPraise", st.praises.stream().anyMatch(x -> x.forumId == p.id && x.userId == viewer) ? 1 : 0);
        o.addProperty("praiseNum", praiseNum(p.id));
        o.addProperty("commentNum", st.replies.stream().filter(r -> r.forumId == p.id).count());
        o.addProperty("currentUserId", viewer);
        return o;
    }

    private static final Comparator<Post> NEWEST_POST =
            Comparator.comparingLong((Post p) -> p.createTime).thenComparingInt(p -> p.id).reversed();

    private List<JsonObject> posts(Map<String, String> in, boolean followedOnly) {
        int owner = num(in.get("userId"));
        int viewer = in.containsKey("currentUserId") ? num(in.get("currentUserId")) : owner;
        return st.posts.stream()
                .filter(p -> !in.containsKey("userId") || p.userId == owner)
                .filter(p -> !followedOnly || (viewer != 0 && follows(viewer, p.userId)))
                .sorted(NEWEST_POST).map(p -> postJson(p, viewer)).collect(Collectors.toList());
    }

    private JsonObject addPost(Map<String, String> in) {
        User u = user(num(in.get("userId")));
        if (u == null) return fail("500", "用户不存在");
        String content = in.get("content") == null ? "" : in.get("content");
        List<String[]> names = fileNames.get();
        List<byte[]> bytes = fileBytes.get();
        if (blank(content) && names.isEmpty()) return fail("400", "内容不能为空");
        Post p = new Post();
        p.id = st.posts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        p.userId = u.userId;
        p.content = content;
        p.createTime = Math.max(System.currentTimeMillis(),
                st.posts.stream().mapToLong(x -> x.createTime).max().orElse(0) + 1);
        if (!names.isEmpty()) {
            p.pics = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                String safe = names.get(i)[1].replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "/upload/" + p.id + "/" + (i + 1) + "_" + (safe.isEmpty() ? "file" : safe);
                uploads.put(path, new Upload(names.get(i)[2], bytes.get(i)));
                p.pics.add(path);
            }
        }
        st.posts.add(p);
        return ok("发布成功", postJson(p, u.userId));
    }

    private JsonObject replies(Map<String, String> in, int page, int size) {
        int forumId = num(in.get("forumId")), viewer = num(in.get("currentUserId"));
        if (st.posts.stream().noneMatch(p -> p.id == forumId)) return fail("500", "帖子不存在");
        List<JsonObject> list = st.replies.stream().filter(r -> r.forumId == forumId)
                .sorted(Comparator.comparingLong((Reply r) -> r.createTime).thenComparingInt(r -> r.id).reversed())
                .map(r -> {
                    User u = user(r.userId);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(r.id));
                    o.addProperty("content", r.content);
                    o.addProperty("createTime", r.createTime);
                    o.addProperty("picUrl", u == null ? null : abs(u.picUrl));
                    o.addProperty("nickname", u == null ? null : u.nickname);
                    o.addProperty("userId", r.userId);
                    o.addProperty("forumId", String.valueOf(r.forumId));
                    o.addProperty("currentUserId", viewer);
                    o.addProperty("isPraise", st.replyPraises.stream().anyMatch(x -> x.replyId == r.id && x.userId == viewer) ? 1 : 0);
                    o.addProperty("praiseNum", st.replyPraises.stream().filter(x -> x.replyId == r.id).count());
                    return o;
                }).collect(Collectors.toList());
        return ok(page(list, page, size));
    }

    private JsonObject addReply(Map<String, String> in) {
        User u = user(num(in.get("userId")));
        if (u == null) return fail("500", "请先登录");
        int forumId = num(in.get("forumId"));
        if (st.posts.stream().noneMatch(p -> p.id == forumId)) return fail("500", "帖子不存在");
        Reply r = new Reply();
        r.id = st.replies.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        r.forumId = forumId;
        r.userId = u.userId;
        r.content = in.get("content") == null ? "" : in.get("content");
        r.createTime = Math.max(System.currentTimeMillis(),
                st.replies.stream().mapToLong(x -> x.createTime).max().orElse(0) + 1);
        st.replies.add(r);
        return ok("回复成功", null);
    }

    private JsonObject praisePost(Map<String, String> in) {
        User u = user(num(in.get("userId")));
        if (u == null) return fail("500", "请先登录");
        int forumId = num(in.get("praiseForumId"));
        if (st.posts.stream().noneMatch(p -> p.id == forumId)) return fail("500", "帖子不存在");
        if (st.praises.stream().anyMatch(x -> x.forumId == forumId && x.userId == u.userId)) return fail("500", "已经点过赞了");
        Praise p = new Praise();
        p.userId = u.userId;
        p.forumId = forumId;
        st.praises.add(p);
        return ok("点赞成功", null);
    }

    private JsonObject praiseReply(Map<String, String> in) {
        User u = user(num(in.get("userId")));
        if (u == null) return fail("500", "请先登录");
        int replyId = num(in.get("replyId"));
        if (replyId == 0) return fail("400", "参数错误");
        if (st.replyPraises.stream().anyMatch(x -> x.replyId == replyId && x.userId == u.userId)) return fail("500", "已经点过赞了");
        ReplyPraise p = new ReplyPraise();
        p.userId = u.userId;
        p.replyId = replyId;
        st.replyPraises.add(p);
        return ok("点赞成功", null);
    }

    private JsonObject follow(Map<String, String> in, boolean add) {
        User me = user(num(in.get("userId")));
        if (me == null) return fail("500", "请先登录");
        User other = user(num(in.get("followUserId")));
        if (other == null) return fail("500", "用户不存在");
        if (me.userId == other.userId) return fail("500", "不能关注自己");
        boolean already = follows(me.userId, other.userId);
        if (add) {
            if (already) return fail("500", "已经关注过了");
            Follow f = new Follow();
            f.userId = me.userId;
            f.followUserId = other.userId;
            st.follows.add(f);
            return ok("关注成功", null);
        }
        if (!already) return fail("500", "尚未关注该用户");
        st.follows.removeIf(f -> f.userId == me.userId && f.followUserId == other.userId);
        return ok("已取消关注", null);
    }

    private JsonObject followPage(Map<String, String> in, int page, int size) {
        int me = num(in.get("userId"));
        if (user(me) == null) return fail("500", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.follows.size() - 1; i >= 0; i--) { // newest follow first
            Follow f = st.follows.get(i);
            if (f.userId != me) continue;
            User u = user(f.followUserId);
            JsonObject o = new JsonObject();
            o.addProperty("followUserId", f.followUserId);
            o.addProperty("userId", me);
            o.addProperty("nickname", u == null ? null : u.nickname);
            o.addProperty("picUrl", u == null ? null : abs(u.picUrl));
            o.addProperty("publishNum", publishNum(f.followUserId));
            o.addProperty("isFollow", 1);
            list.add(o);
        }
        return ok(page(list, page, size));
    }

    // ------------------------------------------------------------------ tiny PNG

    /** An 8x8 single-colour PNG; the colour comes from the seed so different paths look different. */
    static byte[] png(int seed) {
        try {
            int w = 8, h = 8;
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0, i = 0; y < h; y++) {
                raw[i++] = 0; // filter: none
                for (int x = 0; x < w; x++) {
                    raw[i++] = (byte) (seed >> 16);
                    raw[i++] = (byte) (seed >> 8);
                    raw[i++] = (byte) seed;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            byte[] buf = new byte[512];
            int n = d.deflate(buf);
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
