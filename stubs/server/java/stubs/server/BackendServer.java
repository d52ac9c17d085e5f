// Stand-in for the app's backend: the config, server and cmsSdk hosts that http/api/Api.kt calls
// (picked by its "url_type" header). One loopback server answers all three from data/data.json and
// the request; it also serves the media under data/media and the parse path of the gjs rules.
package stubs.server;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern ID_PATH = Pattern.compile("(/api/v2/(?:page|v/c/t|prop/component/tabitem|prop/component/page|collect/video|discollect/video))/([^/]+)");

    private final HttpServer http;
    private final Path dataDir;
    private JsonObject data;
    private final String base;
    private final Map<String, Long> vipCodes = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    /** user key -> collection type ("mx" for stars, else the video type) -> ids, oldest first */
    private final Map<String, Map<String, LinkedHashSet<Long>>> collections = new HashMap<>();
    /** stored reports: "feedback", "playreport", "rating", "plus_top" */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<Long, Long> hits = new HashMap<>();

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(dataDir.resolve("data.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), data from system property backend.data. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port, Paths.get(System.getProperty("backend.data", "stubs/server/data")));
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the address app_config.json's platurls and websiteurl name. */
    public String baseUrl() {
        return base;
    }

    /** Makes /api/v2/vip/active accept code once; the VIP then runs until endTimeMillis. */
    public synchronized void registerVipCode(String code, long endTimeMillis) {
        vipCodes.put(code, endTimeMillis);
    }

    /** Copies of what was stored under kind: "feedback", "playreport", "rating" or "plus_top". */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records.getOrDefault(kind, new ArrayList<>())) out.add(o.deepCopy());
        return out;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "18080"));
        BackendServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening on " + s.baseUrl() + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring(7));
                return;
            }
            JsonObject p = params(ex);
            String method = ex.getRequestMethod();
            JsonElement out;
            synchronized (this) {
                out = route(method, path, p, user(ex, p));
            }
            if (out == null) {
                send(ex, 404, "application/json;charset=utf-8", fail(404, "no such path: " + method + " " + path));
            } else {
                send(ex, 200, "application/json;charset=utf-8", out);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=utf-8", fail(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, JsonElement body) throws IOException {
        send(ex, code, type, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Path f = dataDir.resolve("media").resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    /** Query parameters merged with a JSON object body. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                p.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int r; (r = in.read(buf)) > 0; ) bo.write(buf, 0, r);
        }
        String body = new String(bo.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        }
        return p;
    }

    /** The user named by the "token" header (or "Authorization: Bearer", or a token parameter). */
    private JsonObject user(HttpExchange ex, JsonObject p) {
        String t = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null && auth != null) t = auth.replaceFirst("^Bearer ", "");
        if (t == null) t = s(p, "token");
        for (JsonObject u : users) if (!t.isEmpty() && t.equals(s(u, "token"))) return u;
        return null;
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(String method, String path, JsonObject p, JsonObject user) {
        String id = null;
        Matcher m = ID_PATH.matcher(path);
        if (m.matches()) {
            path = m.group(1);
            id = m.group(2);
        }
        if ("GET".equals(method)) {
            switch (path) {
                case "/api/v2/setting": return ok(data.getAsJsonObject("setting").deepCopy());
                case "/api/v2/page": return page(id);
                case "/api/v2/v/c/t": return version(id);
                case "/api/v2/hots": return hots();
                case "/api/v2/global/dialog": return ok(data.get("dialog").deepCopy());
                case "/api/v2/prop/component/page": return componentItems(findPage(id));
                case "/api/v2/prop/component/tabitem": return componentItems(findTabItem(id));
                case "/api.php/v2/pagedata": return componentItems(findPage(s(p, "page_id")));
                case "/api.php/v2/banners": return banners(p);
                case "/api/v2/advers": return advers(p);
                case "/api/v2/gjs2": return ok(data.getAsJsonObject("setting").get("gjs").deepCopy());
                case "/api/v2/websiteurl": return webSiteUrl(s(p, "appid"));
                case "/api/v2/user/details": return userDetails(user);
                case "/parse": return parse(s(p, "url"));
                default: return null;
            }
        }
        if (!"POST".equals(method)) return null;
        switch (path) {
            case "/api.php/v2/videos": return ok(videoList(p, videos(), "time"));
            case "/api.php/v2/tops": return ok(videoList(p, videos(), "hits"));
            case "/api.php/v2/mx/videos": return starVideos(p);
            case "/api.php/v2/guess": return guess(p);
            case "/api.php/v2/video": return detail(n(p, "id", -1));
            case "/api.php/v2/jx": return ok(data.get("jx").deepCopy());
            case "/api.php/v2/topic_list": return topicList(p);
            case "/api.php/v2/topic_content": return topicContent(p);
            case "/api.php/v2/find/mingxing": return findStars(p, user);
            case "/api.php/v2/mx/details": return starDetail(p, user);
            case "/api/v2/find/cates": return cates(p);
            case "/api.php/v2/feedback": return store("feedback", p, user, !s(p, "gbook_content").isEmpty());
            case "/api/v2/video/playreport": return store("playreport", p, user, p.size() > 0);
            case "/api.php/v2/plus_top": return plusTop(p, user);
            case "/api/v2/collect/video": return collect(id, p, user, true);
            case "/api/v2/discollect/video": return collect(id, p, user, false);
            case "/api/v2/collect/videos": return collectedVideos(p, user);
            case "/api/v2/collect/actors": return collectedStars(p, user);
            case "/api/v2/preregist": return ok(loginInfo(newUser()));
            case "/api/v2/regist": return register(p, user);
            case "/api/v2/login": return login(p);
            case "/api/v2/vip/active": return vipActive(s(p, "code"), user);
            case "/api/v2/bind/tel": return bind(user, "tel", s(p, "tel"), s(p, "tel").matches("\\+?[0-9]{6,15}"));
            case "/api/v2/bind/email": return bind(user, "email", s(p, "email"), s(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
            case "/api/v2/bind/code": return bindCode(user, s(p, "code"));
            case "/api/v2/reset/password": return resetPassword(p);
            case "/api/v2/user/recommend/records": return recommendRecords(p, user);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "ok");
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return o;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", JsonNull.INSTANCE);
        return o;
    }

    private JsonElement page(String id) {
        JsonObject page = findPage(id);
        return page == null ? fail(404, "no page " + id) : ok(page.deepCopy());
    }

    private JsonElement version(String type) {
        JsonElement v = data.getAsJsonObject("versions").get(type);
        return v == null ? fail(404, "no version for " + type) : ok(v.deepCopy());
    }

    /** Hot words: the most watched titles, by hits. */
    private JsonElement hots() {
        List<JsonObject> list = videos();
        list.sort(Comparator.comparingDouble((JsonObject v) -> sortValue(v, "hits")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject v : list.subList(0, Math.min(8, list.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("vid", v.get("id").getAsLong());
            h.addProperty("title", s(v, "title"));
            out.add(h);
        }
        return ok(out);
    }

    private JsonObject findPage(String id) {
        for (JsonElement e : data.getAsJsonObject("setting").getAsJsonArray("pages")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findTabItem(String id) {
        for (JsonElement e : data.getAsJsonObject("setting").getAsJsonArray("pages")) {
            JsonObject datas = e.getAsJsonObject().getAsJsonObject("datas");
            if (datas == null || !datas.has("items")) continue;
            for (JsonElement i : datas.getAsJsonArray("items")) {
                if (s(i.getAsJsonObject(), "id").equals(id)) return i.getAsJsonObject();
            }
        }
        return null;
    }

    /** Map of component id -> {items} for the banner and notice components of a page or tab item. */
    private JsonElement componentItems(JsonObject owner) {
        if (owner == null) return fail(404, "no such page");
        JsonObject out = new JsonObject();
        JsonArray comps = owner.has("components") ? owner.getAsJsonArray("components") : new JsonArray();
        for (JsonElement c : comps) {
            String type = s(c.getAsJsonObject(), "type");
            String cid = s(c.getAsJsonObject(), "id");
            if (!type.equals("banner") && !type.equals("roll_notice")) continue;
            JsonObject entry = new JsonObject();
            JsonElement items = data.getAsJsonObject("notices").get(cid);
            entry.add("items", items == null ? new JsonArray() : items.deepCopy());
            out.add(cid, entry);
        }
        return ok(out);
    }

    /** Banner items of one component (parameter id) or of all components. */
    private JsonElement banners(JsonObject p) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("notices").entrySet()) {
            if (p.has("id") && !s(p, "id").equals(e.getKey())) continue;
            for (JsonElement i : e.getValue().getAsJsonArray()) if (i.getAsJsonObject().has("pic")) rows.add(i.deepCopy());
        }
        JsonObject b = new JsonObject();
        b.add("rows", rows);
        b.addProperty("total", rows.size());
        return ok(b);
    }

    /** Ad entries whose fields equal every query parameter they carry. */
    private JsonElement advers(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("advers")) {
            boolean match = true;
            for (Map.Entry<String, JsonElement> q : p.entrySet()) {
                if (e.getAsJsonObject().has(q.getKey()) && !s(e.getAsJsonObject(), q.getKey()).equals(s(p, q.getKey()))) match = false;
            }
            if (match) out.add(e.deepCopy());
        }
        return ok(out);
    }

    /** Not wrapped in the status/result envelope; the address is Base64 as the app expects. */
    private JsonElement webSiteUrl(String appid) {
        JsonElement site = data.getAsJsonObject("websites").get(appid);
        if (site == null) return fail(404, "no website " + appid);
        JsonObject o = new JsonObject();
        o.addProperty("url", Base64.getEncoder().encodeToString(site.getAsString().getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    /** Parse path of the gjs rules: an episode's code resolves to the same episode's direct media URL. */
    private JsonElement parse(String code) {
        String url = "";
        for (JsonObject v : videos()) {
            for (JsonElement pl : v.getAsJsonArray("players")) {
                JsonArray eps = pl.getAsJsonObject().getAsJsonArray("datas");
                for (int i = 0; i < eps.size(); i++) {
                    if (!code.isEmpty() && code.equals(s(eps.get(i).getAsJsonObject(), "play_url"))) url = directUrl(v, i);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", url.isEmpty() ? 404 : 200);
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        o.add("data", d);
        return o;
    }

    private String directUrl(JsonObject v, int episode) {
        for (JsonElement pl : v.getAsJsonArray("players")) {
            JsonArray eps = pl.getAsJsonObject().getAsJsonArray("datas");
            if (episode < eps.size() && s(eps.get(episode).getAsJsonObject(), "play_url").startsWith("http")) {
                return s(eps.get(episode).getAsJsonObject(), "play_url");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- catalogue

    private List<JsonObject> videos() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject video(long id) {
        for (JsonObject v : videos()) if (v.get("id").getAsLong() == id) return v;
        return null;
    }

    private String typeName(JsonObject v) {
        for (JsonElement t : data.getAsJsonArray("types")) {
            if (s(t.getAsJsonObject(), "id").equals(s(v, "type_id"))) return s(t.getAsJsonObject(), "name");
        }
        return "";
    }

    /** Score including stored ratings: (score * score_num + sum of ratings) / (score_num + ratings). */
    private double score(JsonObject v) {
        double sum = v.get("score").getAsDouble() * v.get("score_num").getAsLong();
        long count = v.get("score_num").getAsLong();
        for (JsonObject r : records.getOrDefault("rating", new ArrayList<>())) {
            if (r.get("id").getAsLong() == v.get("id").getAsLong()) {
                sum += r.get("score").getAsDouble();
                count++;
            }
        }
        return count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
    }

    private long scoreNum(JsonObject v) {
        long count = v.get("score_num").getAsLong();
        for (JsonObject r : records.getOrDefault("rating", new ArrayList<>())) {
            if (r.get("id").getAsLong() == v.get("id").getAsLong()) count++;
        }
        return count;
    }

    /** A list row (VideoBean): the video without its players, with current score and hits. */
    private JsonObject summary(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("players");
        o.addProperty("type_name", typeName(v));
        o.addProperty("score", score(v));
        o.addProperty("score_num", scoreNum(v));
        o.addProperty("hits", (long) sortValue(v, "hits"));
        for (String pic : new String[]{"pic", "pic_thumb", "pic_slide"}) {
            if (!o.has(pic)) o.addProperty(pic, base + "/media/p.gif");
        }
        return o;
    }

    private JsonElement detail(long id) {
        JsonObject v = video(id);
        if (v == null) return fail(404, "no video " + id);
        hits.put(id, (long) sortValue(v, "hits") + 1);
        JsonObject o = summary(v);
        o.add("players", v.get("players").deepCopy());
        JsonArray infos = new JsonArray();
        for (JsonElement a : v.getAsJsonArray("actors")) {
            JsonObject star = star(a.getAsString());
            JsonObject i = new JsonObject();
            i.addProperty("name", a.getAsString());
            i.addProperty("pic", star == null ? "" : base + "/media/p.gif");
            infos.add(i);
        }
        o.add("actor_infos", infos);
        return ok(o);
    }

    private boolean matches(JsonObject v, JsonObject p) {
        String type = p.has("type_id") ? s(p, "type_id") : s(p, "type");
        if (!type.isEmpty() && !anyOf(type, s(v, "type_id"), typeName(v))) return false;
        if (!s(p, "area").isEmpty() && !anyOf(s(p, "area"), strings(v, "area"))) return false;
        if (!s(p, "lang").isEmpty() && !anyOf(s(p, "lang"), strings(v, "lang"))) return false;
        if (!s(p, "year").isEmpty() && !anyOf(s(p, "year"), s(v, "year"))) return false;
        if (!s(p, "tag").isEmpty() && !anyOf(s(p, "tag"), strings(v, "tags"))) return false;
        if (!s(p, "ext_type").isEmpty() && !anyOf(s(p, "ext_type"), strings(v, "ext_types"))) return false;
        if (!s(p, "ids").isEmpty() && !anyOf(s(p, "ids"), s(v, "id"))) return false;
        if (n(p, "level", 0) != 0 && n(p, "level", 0) != n(v, "level", 0)) return false;
        String key = p.has("key") ? s(p, "key") : s(p, "keyword");
        if (!key.isEmpty()) {
            String hay = (s(v, "title") + " " + s(v, "subtitle") + " " + s(v, "blurb") + " " + v.get("actors") + " " + v.get("director")
                    + " " + v.get("tags") + " " + v.get("ext_types") + " " + v.get("area") + " " + s(v, "year")).toLowerCase(Locale.ROOT);
            if (!hay.contains(key.toLowerCase(Locale.ROOT))) return false;
        }
        return true;
    }

    private static String[] strings(JsonObject o, String k) {
        JsonArray a = o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) out[i] = a.get(i).getAsString();
        return out;
    }

    /** True when one of the comma-separated wanted values equals one of the values. */
    private static boolean anyOf(String wanted, String... values) {
        for (String w : wanted.split(",")) if (Arrays.asList(values).contains(w.trim())) return true;
        return false;
    }

    private double sortValue(JsonObject o, String field) {
        if (field.equals("hits") && o.has("players")) return hits.getOrDefault(o.get("id").getAsLong(), o.get("hits").getAsLong());
        if (field.equals("score") && o.has("score_num")) return score(o);
        JsonElement e = o.get(field);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsDouble();
        String digits = s(o, field).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    /** Order: field from "by" (or "order" when that is not asc/desc), direction from "order". */
    private void sort(List<JsonObject> list, JsonObject p, String defaultField) {
        String by = s(p, "by");
        String order = s(p, "order").toLowerCase(Locale.ROOT);
        if (by.isEmpty()) by = order.isEmpty() || order.equals("asc") || order.equals("desc") ? defaultField : order;
        final String field = by;
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> sortValue(o, field));
        list.sort(order.equals("asc") ? c : c.reversed());
    }

    /** Paging by start/num or skip/rows (default 0/10); rows, pageSize (rows returned) and total. */
    private JsonObject pageOf(List<JsonObject> list, JsonObject p, java.util.function.Function<JsonObject, JsonObject> row) {
        int start = (int) Math.max(0, n(p, "start", n(p, "skip", 0)));
        int num = (int) Math.max(0, n(p, "num", n(p, "rows", 10)));
        JsonArray rows = new JsonArray();
        for (int i = start; i < Math.min(list.size(), start + num); i++) rows.add(row.apply(list.get(i)));
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("pageSize", rows.size());
        o.addProperty("total", list.size());
        return o;
    }

    private JsonObject videoList(JsonObject p, List<JsonObject> source, String defaultOrder) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : source) if (matches(v, p)) out.add(v);
        sort(out, p, defaultOrder);
        return pageOf(out, p, this::summary);
    }

    /** Guess-you-like: other videos of the same type, most shared tags first, then hits. */
    private JsonElement guess(JsonObject p) {
        long id = n(p, "id", -1);
        List<String> tags = Arrays.asList(s(p, "tag").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos()) {
            if (v.get("id").getAsLong() != id && (s(p, "type_id").isEmpty() || s(p, "type_id").equals(s(v, "type_id")))) out.add(v);
        }
        Comparator<JsonObject> byTags = Comparator.comparingLong(v -> Arrays.stream(strings(v, "tags")).filter(tags::contains).count());
        out.sort(byTags.thenComparingDouble(v -> sortValue(v, "hits")).reversed());
        return ok(pageOf(out, p, this::summary));
    }

    private JsonObject star(String nameOrId) {
        for (JsonElement e : data.getAsJsonArray("stars")) {
            JsonObject st = e.getAsJsonObject();
            if (s(st, "name").equals(nameOrId) || s(st, "id").equals(nameOrId)) return st;
        }
        return null;
    }

    private JsonObject starRow(JsonObject st, JsonObject user) {
        JsonObject o = st.deepCopy();
        o.addProperty("pic", base + "/media/p.gif");
        o.addProperty("isCollect", ids(user, "mx").contains(st.get("id").getAsLong()));
        int works = 0;
        for (JsonObject v : videos()) if (Arrays.asList(strings(v, "actors")).contains(s(st, "name"))) works++;
        o.addProperty("works", works);
        return o;
    }

    private String starKey(JsonObject p) {
        for (String k : new String[]{"name", "mid", "id"}) if (!s(p, k).isEmpty()) return s(p, k);
        return "";
    }

    private JsonElement findStars(JsonObject p, JsonObject user) {
        String key = p.has("key") ? s(p, "key") : s(p, "name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stars")) {
            JsonObject st = e.getAsJsonObject();
            if (s(st, "name").contains(key) && (s(p, "area").isEmpty() || s(p, "area").equals(s(st, "area")))) out.add(st);
        }
        return ok(pageOf(out, p, st -> starRow(st, user)));
    }

    private JsonElement starDetail(JsonObject p, JsonObject user) {
        JsonObject st = star(starKey(p));
        return st == null ? fail(404, "no star " + starKey(p)) : ok(starRow(st, user));
    }

    private JsonElement starVideos(JsonObject p) {
        JsonObject st = star(starKey(p));
        if (st == null) return fail(404, "no star " + starKey(p));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos()) if (Arrays.asList(strings(v, "actors")).contains(s(st, "name"))) out.add(v);
        JsonObject q = p.deepCopy();
        for (String k : new String[]{"name", "mid", "id"}) q.remove(k);
        if (s(q, "type").equals("mx")) q.remove("type");
        return ok(videoList(q, out, "time"));
    }

    /** Filter choices found in the catalogue (of one type when "type" is given). */
    private JsonElement cates(JsonObject p) {
        Map<String, LinkedHashSet<String>> sets = new LinkedHashMap<>();
        for (String k : new String[]{"areas", "langs", "years", "tags"}) sets.put(k, new LinkedHashSet<>());
        for (JsonObject v : videos()) {
            if (!s(p, "type").isEmpty() && !anyOf(s(p, "type"), s(v, "type_id"), typeName(v))) continue;
            sets.get("areas").addAll(Arrays.asList(strings(v, "area")));
            sets.get("langs").addAll(Arrays.asList(strings(v, "lang")));
            sets.get("years").add(s(v, "year"));
            sets.get("tags").addAll(Arrays.asList(strings(v, "tags")));
        }
        JsonObject o = new JsonObject();
        o.add("types", data.get("types").deepCopy());
        for (Map.Entry<String, LinkedHashSet<String>> e : sets.entrySet()) o.add(e.getKey(), GSON.toJsonTree(e.getValue()));
        return ok(o);
    }

    private JsonElement topicList(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (s(p, "ids").isEmpty() || anyOf(s(p, "ids"), s(t, "id"))) out.add(t);
        }
        sort(out, p, "time");
        return ok(pageOf(out, p, t -> {
            JsonObject o = t.deepCopy();
            for (String pic : new String[]{"pic", "pic_thumb", "pic_slide"}) o.addProperty(pic, base + "/media/p.gif");
            return o;
        }));
    }

    /** A topic with its videos (rel_vod) paged as rows. */
    private JsonElement topicContent(JsonObject p) {
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!s(t, "id").equals(String.valueOf(n(p, "id", -1)))) continue;
            List<JsonObject> vs = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray("rel_vod")) vs.add(video(id.getAsLong()));
            JsonObject o = pageOf(vs, p, this::summary);
            for (Map.Entry<String, JsonElement> f : t.entrySet()) o.add(f.getKey(), f.getValue().deepCopy());
            o.addProperty("pic", base + "/media/p.gif");
            return ok(o);
        }
        return fail(404, "no topic " + s(p, "id"));
    }

    // ---------------------------------------------------------------- reports

    private JsonElement store(String kind, JsonObject p, JsonObject user, boolean valid) {
        if (!valid) return fail(400, "empty " + kind);
        JsonObject r = p.deepCopy();
        r.addProperty("user_id", user == null ? 0 : user.get("id").getAsLong());
        r.addProperty("created", System.currentTimeMillis());
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(r);
        JsonObject o = new JsonObject();
        o.addProperty("id", records.get(kind).size());
        return ok(o);
    }

    /** With a score (0..10) a rating of video id; without one a plain "top" vote. */
    private JsonElement plusTop(JsonObject p, JsonObject user) {
        JsonObject v = video(n(p, "id", -1));
        if (v == null) return fail(404, "no video " + s(p, "id"));
        if (!p.has("score")) return store("plus_top", p, user, true);
        double score = Double.parseDouble(s(p, "score"));
        if (score < 0 || score > 10) return fail(400, "score out of 0..10");
        p.addProperty("id", v.get("id").getAsLong());
        p.addProperty("score", score);
        store("rating", p, user, true);
        JsonObject o = new JsonObject();
        o.addProperty("score", score(v));
        o.addProperty("score_num", scoreNum(v));
        return ok(o);
    }

    // ---------------------------------------------------------------- collections

    private LinkedHashSet<Long> ids(JsonObject user, String type) {
        String who = user == null ? "guest" : s(user, "id");
        return collections.computeIfAbsent(who, k -> new HashMap<>()).computeIfAbsent(type, k -> new LinkedHashSet<>());
    }

    private JsonElement collect(String id, JsonObject p, JsonObject user, boolean add) {
        String type = s(p, "type").isEmpty() ? "c" : s(p, "type");
        long numericId = (long) Double.parseDouble(id);
        if (type.equals("mx") ? star(String.valueOf(numericId)) == null : video(numericId) == null) return fail(404, "no such " + type + " " + id);
        if (add) ids(user, type).add(numericId);
        else ids(user, type).remove(numericId);
        JsonObject o = new JsonObject();
        o.addProperty("id", numericId);
        o.addProperty("type", type);
        o.addProperty("collected", add);
        return ok(o);
    }

    private JsonElement collectedVideos(JsonObject p, JsonObject user) {
        String who = user == null ? "guest" : s(user, "id");
        List<Long> all = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<Long>> e : collections.getOrDefault(who, new HashMap<>()).entrySet()) {
            if (!e.getKey().equals("mx") && (s(p, "type").isEmpty() || s(p, "type").equals(e.getKey()))) all.addAll(e.getValue());
        }
        List<JsonObject> vs = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) if (!vs.contains(video(all.get(i)))) vs.add(video(all.get(i)));
        return ok(pageOf(vs, p, this::summary));
    }

    private JsonElement collectedStars(JsonObject p, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids(user, "mx")) out.add(0, star(String.valueOf(id)));
        return ok(pageOf(out, p, st -> starRow(st, user)));
    }

    // ---------------------------------------------------------------- users

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        long id = 10001 + users.size();
        u.addProperty("id", id);
        u.addProperty("name", "u" + id);
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("invite_code", Long.toString(id * 7919, 36).toUpperCase(Locale.ROOT));
        u.addProperty("vip_end", 0L);
        u.addProperty("created", System.currentTimeMillis());
        users.add(u);
        return u;
    }

    private static boolean vip(JsonObject u) {
        return u.get("vip_end").getAsLong() > System.currentTimeMillis();
    }

    /** LoginInfoBean: name, token and enable_user (VIP in force). */
    private static JsonObject loginInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "token", "invite_code"}) o.add(k, u.get(k));
        o.addProperty("enable_user", vip(u));
        o.addProperty("expired_date", u.get("vip_end").getAsLong());
        return o;
    }

    private JsonElement userDetails(JsonObject u) {
        if (u == null) return fail(401, "not logged in");
        JsonObject o = loginInfo(u);
        o.remove("token");
        o.addProperty("cover", base + "/media/p.gif");
        o.addProperty("vip", vip(u));
        o.addProperty("tel", s(u, "tel"));
        o.addProperty("email", s(u, "email"));
        return ok(o);
    }

    private JsonObject findUser(String account) {
        for (JsonObject u : users) {
            if (!account.isEmpty() && (account.equals(s(u, "name")) || account.equals(s(u, "tel")) || account.equals(s(u, "email")))) return u;
        }
        return null;
    }

    /** Gives the caller's preregistered account (or a new one) a name and password. */
    private JsonElement register(JsonObject p, JsonObject user) {
        String name = s(p, "name");
        if (name.isEmpty() || s(p, "password").isEmpty()) return fail(400, "name and password required");
        if (findUser(name) != null) return fail(409, "name taken");
        JsonObject u = user != null && !user.has("password") ? user : newUser();
        u.addProperty("name", name);
        u.addProperty("password", s(p, "password"));
        return ok(loginInfo(u));
    }

    private JsonElement login(JsonObject p) {
        JsonObject u = findUser(s(p, "name"));
        if (u == null || !s(p, "password").equals(s(u, "password"))) return fail(400, "wrong name or password");
        return ok(loginInfo(u));
    }

    /** A purchase: only a code registered through registerVipCode is accepted, and only once. */
    private JsonElement vipActive(String code, JsonObject user) {
        JsonObject o = new JsonObject();
        Long end = vipCodes.remove(code);
        if (end == null) {
            o.addProperty("code", -1);
            o.addProperty("msg", "激活码无效");
            return ok(o);
        }
        if (user != null) user.addProperty("vip_end", Math.max(end, user.get("vip_end").getAsLong()));
        o.addProperty("code", 1);
        o.addProperty("msg", "激活成功");
        o.addProperty("expired_date", user != null ? user.get("vip_end").getAsLong() : end);
        return ok(o);
    }

    private static JsonObject bindResult(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return ok(o);
    }

    private JsonElement bind(JsonObject user, String field, String value, boolean valid) {
        if (user == null) return fail(401, "not logged in");
        if (!valid) return bindResult(-1, "invalid " + field);
        JsonObject other = findUser(value);
        if (other != null && other != user) return bindResult(-1, field + " already bound");
        user.addProperty(field, value);
        return bindResult(1, field + " bound");
    }

    private JsonElement bindCode(JsonObject user, String code) {
        if (user == null) return fail(401, "not logged in");
        if (user.has("inviter")) return bindResult(-1, "already bound");
        for (JsonObject u : users) {
            if (u != user && code.equalsIgnoreCase(s(u, "invite_code"))) {
                user.add("inviter", u.get("id"));
                user.addProperty("bound", System.currentTimeMillis());
                return bindResult(1, "bound");
            }
        }
        return bindResult(-1, "invalid code");
    }

    /** Sets a new password on the account bound to the given tel or email. */
    private JsonElement resetPassword(JsonObject p) {
        String account = p.has("tel") ? s(p, "tel") : s(p, "email");
        JsonObject u = findUser(account);
        if (u == null || account.equals(s(u, "name"))) return fail(404, "no account bound to " + account);
        if (s(p, "password").isEmpty()) return fail(400, "password required");
        u.addProperty("password", s(p, "password"));
        return ok(new JsonObject());
    }

    /** Users who bound the caller's invite code. */
    private JsonElement recommendRecords(JsonObject p, JsonObject user) {
        if (user == null) return fail(401, "not logged in");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) if (s(u, "inviter").equals(s(user, "id"))) out.add(u);
        return ok(pageOf(out, p, u -> {
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("name", u.get("name"));
            o.add("time", u.get("bound"));
            return o;
        }));
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        String v = e.getAsString();
        return e.getAsJsonPrimitive().isNumber() && v.endsWith(".0") ? v.substring(0, v.length() - 2) : v;
    }

    private static long n(JsonObject o, String k, long def) {
        try {
            return s(o, k).isEmpty() ? def : (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
