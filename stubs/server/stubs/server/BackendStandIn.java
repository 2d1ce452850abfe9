/*
 * Answers the app's calls from one in-process JDK HTTP server. Each request body, form or JSON, is
 * logged to calls and then answered under the class lock from in-memory maps seeded from the data
 * file. Writes are therefore shared by every test in the process and lost when it ends. The pk
 * header alone selects the caller, with no credential check; a pk that names no user makes the
 * caller a guest.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * STAND-IN for the app's backend server, which can't be had: a small working replacement served with
 * the JDK's HTTP server, for tests and the start command. It answers every endpoint the app calls
 * (POST {base}v1/guitok/{Name}) in the envelope {code, message, data}. State lives in memory, seeded
 * from stubs/server/data.json. The caller is the user named by the "pk" header (empty: guest).
 * VIP days are billing: they stay 0 (free VIP, orders and promotions grant none) unless a test calls
 * setVipDays.
 * It also stands in for the media host (GET {media}img/{name}, {media}audio/{pk}): seeded images are the
 * plain PNGs under stubs/server/img; uploaded avatars and published clips are kept in memory.
 */
public final class BackendStandIn {
    /** Every call received, in order: {name, JSON body}. */
    public static final List<String[]> calls = new CopyOnWriteArrayList<>();

    private static HttpServer server;
    private static int port;
    private static final AtomicInteger ids = new AtomicInteger(100);
    private static final Gson gson = new Gson();

    private static JsonObject seed;
    private static final Map<String, JsonObject> users = new LinkedHashMap<>(), sheets = new LinkedHashMap<>(),
        albums = new LinkedHashMap<>(), wikis = new LinkedHashMap<>(), notes = new LinkedHashMap<>(), replies = new LinkedHashMap<>();
    private static final Map<String, List<String>> favorites = new HashMap<>(), history = new HashMap<>();
    private static final Map<String, Map<String, String>> zans = new HashMap<>();
    private static final Map<String, Map<Integer, Integer>> promotionStates = new HashMap<>();
    /** Reports and feedback, kept per caller: the body with the endpoint's name as "kind". */
    private static final Map<String, List<JsonObject>> received = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();

    /** Starts the server once (again on the same port after stop), points the app at it, returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            if (seed == null) load();
            // Port 0 on the first start lets the system pick a free port. Stop keeps that number,
            // so a restart binds the same port and the URLs set below stay valid.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/appapi/v1/guitok/", BackendStandIn::handle);
            server.createContext("/img/", BackendStandIn::media);
            server.createContext("/audio/", BackendStandIn::media);
            server.start();
            port = server.getAddress().getPort();
        }
        String base = "http://127.0.0.1:" + port + "/appapi/";
        System.setProperty("guitok.api.base", base);
        System.setProperty("guitok.media.base", "http://127.0.0.1:" + port + "/");
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** A test's own purchase: the only way VIP days are set. They run from today, and the free claim counts as used. */
    public static synchronized void setVipDays(String userPk, int days) {
        users.get(userPk).addProperty("sheetPlusDays", days);
        users.get(userPk).addProperty("sheetPlusExpire", LocalDate.now().plusDays(days).toString());
        // Putting 1001 here makes didReceiveFreePlus true in user(), because that flag only checks
        // that the key exists, whatever its value.
        promotionStates.computeIfAbsent(userPk, x -> new HashMap<>()).put(1001, 0);
    }

    /** The bodies received by one endpoint. */
    public static List<JsonObject> bodiesOf(String name) {
        return calls.stream().filter(c -> c[0].equals(name)).map(c -> JsonParser.parseString(c[1]).getAsJsonObject()).collect(Collectors.toList());
    }

    private static void load() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/server/data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        index("users", users, "pk");
        index("sheets", sheets, "pk");
        index("albums", albums, "pk");
        index("wikis", wikis, "pk");
        index("notes", notes, "pk");
        for (JsonObject u : users.values()) {
            u.remove("sheetPlusDays");
            u.remove("sheetPlusExpire");
        }
    }

    private static void index(String key, Map<String, JsonObject> into, String id) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(e.getAsJsonObject().get(id).getAsString(), e.getAsJsonObject());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/appapi/v1/guitok/".length());
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                if (p.length == 2) body.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8), URLDecoder.decode(p[1], StandardCharsets.UTF_8));
            }
        } else if (!raw.isBlank()) {
            body = JsonParser.parseString(raw).getAsJsonObject();
        }
        calls.add(new String[]{name, body.toString()});
        JsonObject reply;
        synchronized (BackendStandIn.class) {
            JsonObject me = users.get(String.valueOf(ex.getRequestHeaders().getFirst("pk")));
            try {
                reply = answer(name, body, me);
            } catch (RuntimeException e) {
                reply = error(400, "bad request: " + e);
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Errors go out as HTTP 200 too, and only the envelope's code tells them apart. It is 400
        // for any exception thrown while answering (such as a pk missing from the maps), 401 for
        // no caller, and 404 for an unknown endpoint or report target.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The media host: an upload by its name, else a seeded image; the query (th=) is ignored. */
    private static void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        synchronized (BackendStandIn.class) {
            out = uploads.get(name);
        }
        if (out == null && name.startsWith("img/") && Files.isRegularFile(Paths.get("stubs/server", name))) out = Files.readAllBytes(Paths.get("stubs/server", name));
        ex.getResponseHeaders().set("Content-Type", name.startsWith("img/") ? "image/png" : "audio/aac");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    private static JsonObject answer(String name, JsonObject b, JsonObject me) {
        String myPk = me == null ? "" : str(me, "pk");
        switch (name) {
            // home
            case "checkUpdate": return ok(seed.get("update"));
            case "loadHomeViewModel": {
                JsonObject home = new JsonObject();
                home.add("ranks", ranks(myPk));
                home.add("sheets", page(num(b, "sheetsPageIndex", 1), myPk));
                home.addProperty("sheetsPageIndex", num(b, "sheetsPageIndex", 1));
                home.add("user", me == null ? null : user(me));
                home.add("wikis", arr(wikis.values(), w -> w));
                // The caller's newest favourite; for a caller with none, the most collected sheet, then the most browsed.
                String top = !favs(myPk).isEmpty() ? favs(myPk).get(0) : sheets.keySet().stream()
                    .max(Comparator.comparingInt((String x) -> fans(x).size()).thenComparingInt(x -> num(sheets.get(x), "clicks", 0))).orElse(null);
                if (top != null) {
                    JsonObject rec = new JsonObject();
                    rec.add("sheet", sheet(sheets.get(top), myPk));
                    rec.add("avatars", arr(fans(top), u -> users.get(u).get("avatar")));
                    rec.addProperty("personCount", fans(top).size());
                    home.add("recommended", rec);
                }
                return ok(home);
            }
            case "loadHomeViewModelSheets": return ok(result(page(num(b, "sheetsPageIndex", 1), myPk)));
            // sheets
            case "ListRanks": return ok(result(ranks(myPk)));
            case "LoadRank": return ok(seed.getAsJsonArray("ranks").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> r.get("kind").getAsInt() == num(b, "kind", 0)).findFirst().map(r -> rank(r, myPk)).orElseThrow());
            case "LoadSection": return ok(section(seed.getAsJsonArray("sections").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(s -> str(s, "pk").equals(str(b, "pk"))).findFirst().orElseThrow(), myPk));
            case "LoadAlbum": return ok(album(albums.get(str(b, "pk")), myPk));
            case "LoadSheetRootViewModel": {
                JsonObject root = new JsonObject();
                root.addProperty("pk", "root");
                root.addProperty("releaseDay", LocalDate.now().toString());
                root.add("ranks", ranks(myPk));
                root.add("sections", arr(seed.getAsJsonArray("sections").asList(), s -> section(s.getAsJsonObject(), myPk)));
                List<JsonObject> newest = new ArrayList<>(sheets.values());
                newest.sort((x, y) -> str(y, "releaseDay").compareTo(str(x, "releaseDay")));
                root.add("sheets", arr(newest, s -> sheet(s, myPk)));
                return ok(root);
            }
            case "LoadSheetViewModel": {
                JsonObject s = sheets.get(str(b, "pk"));
                s.addProperty("clicks", num(s, "clicks", 0) + 1);
                JsonObject d = new JsonObject();
                d.addProperty("didFavorite", favs(myPk).contains(str(s, "pk")));
                d.add("sheet", sheet(s, myPk));
                return ok(d);
            }
            case "LoadSheetVideoAuth": case "LoadWikiVideoAuth": {
                JsonObject item = name.startsWith("LoadSheet") ? sheets.get(str(b, "pk")) : wikis.get(str(b, "pk"));
                JsonObject a = new JsonObject();
                a.addProperty("auth", str(item, "video").isEmpty() ? "" : "play-auth:" + str(item, "video"));
                return ok(a);
            }
            case "BrowseSheet": {
                if (me != null) me.addProperty("sheetBrowseDurationToday", num(me, "sheetBrowseDurationToday", 0) + num(b, "duration", 0));
                return done(true);
            }
            case "AddFavoriteSheet": {
                if (me == null) return needLogin();
                if (!favs(myPk).contains(str(b, "pk")) && sheets.containsKey(str(b, "pk"))) favs(myPk).add(0, str(b, "pk"));
                return done(true);
            }
            case "removeFavoriteSheets": {
                if (me == null) return needLogin();
                for (JsonElement pk : b.getAsJsonArray("pks")) favs(myPk).remove(pk.getAsString());
                return done(true);
            }
            // search
            case "searchSheets": {
                String k = str(b, "keyword").trim();
                if (me != null && !k.isEmpty()) {
                    history.computeIfAbsent(myPk, x -> new ArrayList<>()).remove(k);
                    history.get(myPk).add(0, k);
                }
                return ok(result(arr(sheets.values().stream().filter(s -> matches(s, k)).collect(Collectors.toList()), s -> sheet(s, myPk))));
            }
            case "listRecommendKeywords": {
                String k = str(b, "keyword").trim().toLowerCase();
                List<String> words = new ArrayList<>();
                for (JsonElement w : seed.getAsJsonArray("hotKeywords")) words.add(w.getAsString());
                for (JsonObject s : sheets.values()) {
                    words.add(str(s, "head"));
                    for (JsonElement w : s.getAsJsonArray("keywords")) words.add(w.getAsString());
                }
                return ok(result(arr(words.stream().distinct().filter(w -> !k.isEmpty() && w.toLowerCase().contains(k)).collect(Collectors.toList()), w -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("keyword", w);
                    o.addProperty("times", sheets.values().stream().filter(s -> matches(s, w)).count());
                    return o;
                })));
            }
            case "listUserKeywords": return ok(result(arr(history.getOrDefault(myPk, List.of()), k -> gson.toJsonTree(k))));
            case "ClearSearchKeywords": history.remove(myPk); return done(true);
            case "listHotSearchSheets": {
                List<JsonObject> hot = new ArrayList<>(sheets.values());
                hot.sort((x, y) -> num(y, "clicks", 0) - num(x, "clicks", 0));
                return ok(result(arr(hot, s -> sheet(s, myPk))));
            }
            case "FeedbackSearchKeyword": case "reportNote": case "reportReply": case "reportReply2": {
                Map<String, JsonObject> target = name.equals("reportNote") ? notes : replies;
                if (name.startsWith("report") && !target.containsKey(str(b, "pk"))) return error(404, "no such pk: " + str(b, "pk"));
                return done(keep(myPk, name, b));
            }
            // notes and replies
            case "ListSheetNotes": {
                List<JsonObject> list = notes.values().stream().filter(n -> str(n, "sheetPk").equals(str(b, "sheetPk"))
                    && (n.get("isOpen").getAsBoolean() || str(n, "userPk").equals(myPk))).collect(Collectors.toList());
                JsonObject r = new JsonObject();
                r.add("notes", arr(list, n -> note(n, myPk)));
                r.addProperty("total", list.size());
                r.addProperty("lastNotePk", list.isEmpty() ? "" : str(list.get(list.size() - 1), "pk"));
                return ok(r);
            }
            case "LoadSheetNote": return ok(note(notes.get(str(b, "pk")), myPk));
            case "listSheetNoteReplies": return ok(result(children(str(b, "pk"))));
            case "PublishSheetNote": {
                if (me == null) return needLogin();
                if (str(b, "content").trim().isEmpty() || !sheets.containsKey(str(b, "sheetPk"))) return done(false);
                JsonObject n = new JsonObject();
                String pk = "n" + ids.incrementAndGet();
                n.addProperty("pk", pk);
                n.addProperty("sheetPk", str(b, "sheetPk"));
                n.addProperty("userPk", myPk);
                n.addProperty("content", str(b, "content"));
                n.addProperty("isOpen", !b.has("isOpen") || b.get("isOpen").getAsBoolean());
                n.addProperty("creation", now());
                if (b.has("audio")) {
                    n.addProperty("audioPk", "audio-" + pk);
                    // The audio is kept exactly as decoded, with no check of its format, and the
                    // media handler serves every audio/ entry as audio/aac.
                    uploads.put("audio/audio-" + pk, Base64.getMimeDecoder().decode(str(b, "audio")));
                    n.addProperty("audioDuration", b.has("audioDuration") ? b.get("audioDuration").getAsDouble() : 0);
                }
                notes.put(pk, n);
                return done(true);
            }
            case "PublishSheetNoteReply": case "PublishReply2": {
                if (me == null) return needLogin();
                String relate = str(b, "relatePk");
                String notePk = notes.containsKey(relate) ? relate : replies.containsKey(relate) ? str(replies.get(relate), "notePk") : null;
                if (notePk == null || str(b, "content").trim().isEmpty()) return done(false);
                JsonObject r = new JsonObject();
                String pk = "r" + ids.incrementAndGet();
                r.addProperty("pk", pk);
                r.addProperty("relatePk", relate);
                r.addProperty("notePk", notePk);
                r.addProperty("userPk", myPk);
                r.addProperty("content", str(b, "content"));
                r.addProperty("creation", now());
                replies.put(pk, r);
                return done(true);
            }
            case "ZanSheetNote": case "cancelSheetNoteZan": {
                if (me == null) return needLogin();
                Map<String, String> likes = zans.computeIfAbsent(str(b, "pk"), x -> new LinkedHashMap<>());
                if (name.startsWith("Zan")) likes.putIfAbsent(myPk, now());
                else likes.remove(myPk);
                return done(true);
            }
            case "RemoveSheetNote": {
                if (me == null) return needLogin();
                JsonObject n = notes.get(str(b, "pk"));
                return done(n != null && str(n, "userPk").equals(myPk) && notes.remove(str(b, "pk")) != null);
            }
            case "listSheetNoteReplyMessage": {
                String author = str(b, "author");
                return ok(result(arr(replies.values().stream().filter(r -> notes.containsKey(str(r, "notePk"))
                    && str(notes.get(str(r, "notePk")), "userPk").equals(author) && !str(r, "userPk").equals(author)).collect(Collectors.toList()), r -> {
                    JsonObject m = message(author, str(r, "notePk"), str(r, "userPk"), str(r, "creation"));
                    m.addProperty("pk", str(r, "pk"));
                    m.addProperty("replyPk", str(r, "pk"));
                    m.addProperty("content", str(r, "content"));
                    m.addProperty("level1", str(r, "relatePk").equals(str(r, "notePk")));
                    return m;
                })));
            }
            case "listSheetNoteZanMessages": {
                String author = str(b, "author");
                JsonArray list = new JsonArray();
                for (JsonObject n : notes.values()) {
                    if (!str(n, "userPk").equals(author)) continue;
                    zans.getOrDefault(str(n, "pk"), Map.of()).forEach((u, when) -> {
                        JsonObject m = message(author, str(n, "pk"), u, when);
                        m.addProperty("pk", str(n, "pk") + "-" + u);
                        list.add(m);
                    });
                }
                return ok(result(list));
            }
            // wiki
            case "LoadWikiRootViewModel": {
                JsonObject root = new JsonObject();
                root.addProperty("pk", "wiki-root");
                root.add("recommended", arr(wikis.values().stream().limit(2).collect(Collectors.toList()), w -> w));
                root.add("wikis", arr(wikis.values(), w -> w));
                return ok(root);
            }
            case "LoadWiki": {
                JsonObject w = wikis.get(str(b, "pk"));
                w.addProperty("clicks", num(w, "clicks", 0) + 1);
                return ok(w);
            }
            // user
            case "login": {
                int channel = num(b, "channel", 0);
                String id = channel == 1 ? str(b, "channelId") : str(b, "channelDetail");
                // No identity is verified. The channel-1 id, or for any other channel the
                // channelDetail string itself, names the account, and an id not seen before
                // creates a new user.
                if (id.isEmpty()) return error(1, "登录失败");
                JsonObject u = users.values().stream().filter(x -> num(x, "channel", 0) == channel && str(x, "channelId").equals(id)).findFirst().orElse(null);
                if (u == null) {
                    u = new JsonObject();
                    String pk = "u" + ids.incrementAndGet();
                    u.addProperty("pk", pk);
                    u.addProperty("channel", channel);
                    u.addProperty("channelId", id);
                    u.addProperty("nick", str(b, "nick").isEmpty() ? "用户" + pk : str(b, "nick"));
                    u.addProperty("avatar", "");
                    users.put(pk, u);
                }
                return ok(user(u));
            }
            case "fetchUserInfo": return me == null ? needLogin() : ok(user(me));
            case "signIn": {
                if (!b.has("pk")) {
                    if (me != null && !str(me, "lastOnlineDay").equals(LocalDate.now().toString())) {
                        me.addProperty("lastOnlineDay", LocalDate.now().toString());
                        me.addProperty("onlineDays", num(me, "onlineDays", 0) + 1);
                    }
                    return done(true);
                }
                if (me == null) return needLogin();
                if (str(me, "lastSignDay").equals(LocalDate.now().toString())) return done(false);
                me.addProperty("lastSignDay", LocalDate.now().toString());
                me.addProperty("signinDays", num(me, "signinDays", 0) + 1);
                me.addProperty("score", num(me, "score", 0) + 1);
                return done(true);
            }
            case "signOut": {
                if (me != null) me.addProperty("onlineSeconds", num(me, "onlineSeconds", 0) + num(b, "duration", 0));
                return done(true);
            }
            case "changeNickname": case "changeSignature": case "updateAvatar": {
                if (me == null) return needLogin();
                String key = name.equals("changeNickname") ? "nick" : name.equals("changeSignature") ? "signature" : "avatar";
                String value = str(b, key).trim();
                if (key.equals("nick") && value.isEmpty()) return error(1, "昵称不能为空");
                me.addProperty(key, key.equals("avatar") ? "avatar/" + myPk + "-" + ids.incrementAndGet() + ".png" : value);
                // The avatar bytes are stored without any check that they form a picture, yet the
                // media handler labels everything under img/ as image/png.
                if (key.equals("avatar")) uploads.put("img/" + str(me, "avatar"), Base64.getMimeDecoder().decode(value));
                return ok(user(me));
            }
            case "logout": return done(true);
            case "ruinAccount": {
                if (me == null) return needLogin();
                if (str(b, "reason").trim().isEmpty()) return done(false);
                users.remove(myPk);
                favorites.remove(myPk);
                return done(true);
            }
            case "sendFeedback": return done(!str(b, "content").trim().isEmpty() && keep(myPk, name, b));
            case "loadCollectSheets": {
                int take = num(b, "take", 30), skip = num(b, "skip", 0) * take;
                List<String> f = favs(myPk);
                return ok(result(arr(f.subList(Math.min(skip, f.size()), Math.min(skip + take, f.size())), pk -> sheet(sheets.get(pk), myPk))));
            }
            case "getMineRoot": {
                JsonObject m = new JsonObject();
                m.add("favorites", arr(favs(myPk), pk -> sheet(sheets.get(pk), myPk)));
                m.add("sheetNotes", arr(notes.values().stream().filter(n -> str(n, "userPk").equals(myPk)).collect(Collectors.toList()), n -> note(n, myPk)));
                m.add("user", me == null ? null : user(me));
                return ok(m);
            }
            // VIP: billing, unpaid
            case "loadVipInfo": {
                JsonObject v = new JsonObject();
                v.add("plusProducts", seed.get("products"));
                v.add("promotions", arr(seed.getAsJsonArray("promotions").asList(), p -> {
                    JsonObject o = p.deepCopy().getAsJsonObject();
                    o.addProperty("state", promotionState(myPk, num(o, "promotion", 0)));
                    o.addProperty("userPk", myPk);
                    return o;
                }));
                v.add("user", me == null ? new JsonObject() : user(me));
                return ok(v);
            }
            case "joinPromotion": {
                if (me == null) return needLogin();
                // Joins one that is open (state 1), after which it is joined (state 2); the free claim (1001) stays unpaid.
                int promotion = num(b, "promotion", 0);
                if (promotion == 1001 || promotionState(myPk, promotion) != 1) return done(false);
                promotionStates.computeIfAbsent(myPk, x -> new HashMap<>()).put(promotion, 2);
                return done(true);
            }
            // Neither call ever grants anything here: a signed-in caller always gets result false,
            // and VIP days change only through setVipDays.
            case "joinFreeVip": case "completePromotion": return me == null ? needLogin() : done(false);
            case "createVipOrder": {
                if (me == null) return needLogin();
                JsonObject product = seed.getAsJsonArray("products").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(p -> str(p, "pk").equals(str(b, "productPk"))).findFirst().orElseThrow();
                JsonObject o = new JsonObject();
                String pk = "o" + ids.incrementAndGet();
                o.addProperty("pk", pk);
                o.addProperty("creation", now());
                o.addProperty("userPk", myPk);
                o.addProperty("productPk", str(product, "pk"));
                o.addProperty("productHead", str(product, "head"));
                o.addProperty("productSubhead", str(product, "subhead"));
                o.addProperty("productKind", num(product, "kind", 0));
                o.addProperty("productPrice", num(product, "androidPrice", 0));
                o.addProperty("tradeChannel", num(b, "option", 0));
                o.addProperty("tradePaid", false);
                JsonObject wx = new JsonObject();
                // Only prepayid gets a value, and no payment service issued it. Every other
                // app-pay field, sign included, stays empty, so the order cannot start a real
                // payment. The order is returned but never stored, so tradePaid never turns true.
                for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "sign", "timestamp"}) wx.addProperty(k, "");
                wx.addProperty("prepayid", "standin-" + pk);
                o.add("wxTradeInfo", wx);
                return ok(o);
            }
            default: return error(404, "no such endpoint: " + name);
        }
    }

    private static JsonObject user(JsonObject u) {
        String pk = str(u, "pk");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"avatar", "nick", "pk", "lastSignDay", "sheetPlusExpire"}) o.addProperty(k, str(u, k));
        o.addProperty("signature", str(u, "signature"));
        for (String k : new String[]{"channel", "onlineSeconds", "registerDays", "score", "sheetBrowseDurationToday", "sheetPlusDays", "signinDays", "onlineDays"})
            o.addProperty(k, num(u, k, 0));
        o.addProperty("didReceiveFreePlus", promotionStates.getOrDefault(pk, Map.of()).containsKey(1001));
        o.addProperty("todaySignin", str(u, "lastSignDay").equals(LocalDate.now().toString()));
        o.addProperty("sheetFavorites", favs(pk).size());
        o.addProperty("sheetNotes", notes.values().stream().filter(n -> str(n, "userPk").equals(pk)).count());
        o.addProperty("sheetNoteSheets", notes.values().stream().filter(n -> str(n, "userPk").equals(pk)).map(n -> str(n, "sheetPk")).distinct().count());
        return o;
    }

    private static JsonObject sheet(JsonObject s, String me) {
        JsonObject o = s.deepCopy();
        o.addProperty("didFavorite", favs(me).contains(str(s, "pk")));
        o.addProperty("notes", notes.values().stream().filter(n -> str(n, "sheetPk").equals(str(s, "pk"))).count());
        return o;
    }

    private static JsonArray ranks(String me) {
        return arr(seed.getAsJsonArray("ranks").asList(), r -> rank(r.getAsJsonObject(), me));
    }

    private static JsonObject rank(JsonObject r, String me) {
        JsonObject o = r.deepCopy();
        o.add("sheets", arr(r.getAsJsonArray("sheets").asList(), pk -> sheet(sheets.get(pk.getAsString()), me)));
        return o;
    }

    private static JsonObject album(JsonObject a, String me) {
        JsonObject o = a.deepCopy();
        o.add("sheets", arr(a.getAsJsonArray("sheets").asList(), pk -> sheet(sheets.get(pk.getAsString()), me)));
        o.addProperty("sheetsCount", a.getAsJsonArray("sheets").size());
        return o;
    }

    private static JsonObject section(JsonObject s, String me) {
        JsonObject o = s.deepCopy();
        o.add("albums", arr(s.getAsJsonArray("albums").asList(), pk -> album(albums.get(pk.getAsString()), me)));
        return o;
    }

    /** Home grid page 1..n, six sheets a page, wrapping around. */
    private static JsonArray page(int index, String me) {
        List<JsonObject> all = new ArrayList<>(sheets.values());
        List<JsonObject> page = new ArrayList<>();
        for (int i = 0; i < Math.min(6, all.size()); i++) page.add(all.get(((index - 1) * 6 + i) % all.size()));
        return arr(page, s -> sheet(s, me));
    }

    private static JsonObject note(JsonObject n, String me) {
        JsonObject o = new JsonObject();
        JsonObject s = sheets.get(str(n, "sheetPk")), u = users.getOrDefault(str(n, "userPk"), new JsonObject());
        for (String k : new String[]{"pk", "content", "creation", "sheetPk", "userPk"}) o.addProperty(k, str(n, k));
        o.addProperty("isOpen", n.get("isOpen").getAsBoolean());
        if (n.has("audioPk")) o.addProperty("audioPk", str(n, "audioPk"));
        o.addProperty("audioDuration", n.has("audioDuration") ? n.get("audioDuration").getAsDouble() : 0);
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("nick", str(u, "nick"));
        o.addProperty("sheetHead", str(s, "head"));
        o.addProperty("sheetSubhead", str(s, "subhead"));
        o.addProperty("sheetCover", str(s, "cover"));
        Map<String, String> likes = zans.getOrDefault(str(n, "pk"), Map.of());
        o.addProperty("zanCount", likes.size());
        o.addProperty("didZan", likes.containsKey(me));
        o.addProperty("playCount", 0);
        o.addProperty("replyCount", replies.values().stream().filter(r -> str(r, "notePk").equals(str(n, "pk"))).count());
        return o;
    }

    /** Replies whose target is pk (a note or a reply), each with its own replies nested. */
    private static JsonArray children(String pk) {
        return arr(replies.values().stream().filter(r -> str(r, "relatePk").equals(pk)).collect(Collectors.toList()), r -> {
            JsonObject o = new JsonObject();
            JsonObject u = users.getOrDefault(str(r, "userPk"), new JsonObject());
            for (String k : new String[]{"pk", "relatePk", "userPk", "content", "creation"}) o.addProperty(k, str(r, k));
            o.addProperty("avatar", str(u, "avatar"));
            o.addProperty("nick", str(u, "nick"));
            o.add("replies", children(str(r, "pk")));
            return o;
        });
    }

    private static JsonObject message(String author, String notePk, String fromPk, String when) {
        JsonObject m = new JsonObject();
        JsonObject n = notes.get(notePk), s = sheets.get(str(n, "sheetPk")), u = users.getOrDefault(fromPk, new JsonObject());
        m.addProperty("author", author);
        m.addProperty("notePk", notePk);
        m.addProperty("sheetPk", str(s, "pk"));
        m.addProperty("sheetHead", str(s, "head"));
        m.addProperty("userPk", fromPk);
        m.addProperty("nick", str(u, "nick"));
        m.addProperty("avatar", str(u, "avatar"));
        m.addProperty("creation", when);
        // Always false: read state is not kept, so every message looks unread on each load.
        m.addProperty("didRead", false);
        return m;
    }

    private static boolean matches(JsonObject s, String k) {
        String key = k.toLowerCase();
        return !key.isEmpty() && (str(s, "head") + " " + str(s, "subhead") + " " + str(s, "instrument") + " " + s.get("keywords")).toLowerCase().contains(key);
    }

    /** The caller's own state of a promotion, else its seeded state. */
    private static int promotionState(String userPk, int promotion) {
        Integer own = promotionStates.getOrDefault(userPk, Map.of()).get(promotion);
        return own != null ? own : seed.getAsJsonArray("promotions").asList().stream().map(JsonElement::getAsJsonObject)
            .filter(p -> num(p, "promotion", 0) == promotion).findFirst().map(p -> num(p, "state", 0)).orElse(0);
    }

    private static boolean keep(String userPk, String name, JsonObject b) {
        JsonObject o = b.deepCopy();
        o.addProperty("kind", name);
        o.addProperty("creation", now());
        return received.computeIfAbsent(userPk, x -> new ArrayList<>()).add(o);
    }

    private static List<String> favs(String userPk) {
        return favorites.computeIfAbsent(userPk, x -> new ArrayList<>());
    }

    private static List<String> fans(String sheetPk) {
        return favorites.entrySet().stream().filter(e -> e.getValue().contains(sheetPk) && users.containsKey(e.getKey())).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private static <T> JsonArray arr(Iterable<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k, int dflt) {
        return o.has(k) && !o.get(k).isJsonNull() ? (int) Double.parseDouble(o.get(k).getAsString()) : dflt;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject result(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("result", list);
        return o;
    }

    private static JsonObject done(boolean result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return ok(o);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject needLogin() {
        return error(401, "请先登录");
    }
}
