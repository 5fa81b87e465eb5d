/*
 * Replacement server for tests and the start command: its in-memory data, loaded at start from
 * stubs/server/data.json (or the file named by -Dstubserver.data / the classpath resource
 * stubserver/data.json). Prices move by a seeded random walk; sessions, SMS codes, uploads,
 * watchlists, alerts and IM messages change as requests arrive.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class StubData {
    final JsonObject root;
    final long startMillis = System.currentTimeMillis();
    final AesCodec loginAes;
    final AesCodec imAes;
    private final Random walk;
    private final SecureRandom secure = new SecureRandom();

    /** Live quote per symbol id. */
    final Map<String, Quote> quotes = new LinkedHashMap<>();
    /** session token (plain) per uid, made at login. */
    final Map<Integer, String> tokens = new ConcurrentHashMap<>();
    /** SMS code per "countryCode+phone" with its expiry. */
    final Map<String, long[]> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> smsCodeText = new ConcurrentHashMap<>();
    /** uploaded files by name. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    /** Sign-ins waiting for their second factor: token -> uid (users who turned 2FA on). */
    final Map<String, Integer> pendingSecondFactor = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicLong ids = new java.util.concurrent.atomic.AtomicLong(100000);
    /** IM messages sent through the server, in order. */
    final List<JsonObject> imMessages = new ArrayList<>();

    static final class Quote {
        final String id;
        final int precision;
        final double prePrice;
        final double open;
        final long spreadPoints;
        final double volatility;
        /** A US stock's extended session (data.json marketStatusMore: 1 pre-market, 2 after-market), 0 in the regular one. */
        final int marketStatusMore;
        double bid, high, low;
        double vol, turnover;
        /** Seconds, as the app reads a tick's and a snapshot's time (it multiplies by 1000), like the K-lines' t. */
        long time;

        Quote(JsonObject s) {
            id = s.get("stockId").getAsString();
            precision = s.get("precision").getAsInt();
            prePrice = s.get("prePrice").getAsDouble();
            open = s.get("price").getAsDouble();
            spreadPoints = s.get("spreadPoints").getAsLong();
            volatility = s.get("volatility").getAsDouble();
            marketStatusMore = s.has("marketStatusMore") ? s.get("marketStatusMore").getAsInt() : 0;
            bid = open; high = open; low = open;
        }

        double point() { return Math.pow(10, -precision); }
        double ask() { return bid + spreadPoints * point(); }
        String fmt(double v) { return String.format(Locale.ROOT, "%." + precision + "f", v); }
        String change() { return fmt(bid - prePrice); }
        /** A fraction (0.0037 for +0.37%): the app formats it as a percent itself (NumberUtils.formatPercent). */
        String changeRate() { return String.format(Locale.ROOT, "%.6f", (bid - prePrice) / prePrice); }

        /** CSV tick in the order MarketStockValueBean(String[]) and MarketHelper.receiveData read it. */
        String csv(String versionRange) {
            return String.join(",", id, fmt(prePrice), fmt(ask()), fmt(bid), fmt(open), fmt(bid), fmt(high), fmt(low),
                    String.valueOf(spreadPoints), String.valueOf(time), change(), changeRate(), "",
                    String.valueOf(precision), String.format(Locale.ROOT, "%.0f", vol),
                    String.format(Locale.ROOT, "%.0f", turnover), "0", versionRange);
        }
    }

    StubData(JsonObject root) {
        this.root = root;
        JsonObject aes = root.getAsJsonObject("aes");
        loginAes = new AesCodec(aes.get("loginKey").getAsString(), aes.get("loginIv").getAsString());
        imAes = new AesCodec(aes.get("imKey").getAsString(), aes.get("imIv").getAsString());
        walk = new Random(root.has("priceSeed") ? root.get("priceSeed").getAsLong() : 1L);
        for (JsonElement e : root.getAsJsonArray("symbols")) {
            Quote q = new Quote(e.getAsJsonObject());
            q.time = startMillis / 1000;
            quotes.put(q.id, q);
        }
    }

    /** The folder data.json was read from, whose h5/ and files/ the server also serves; null when read from the class path. */
    Path dir;

    static StubData load() {
        try {
            String prop = System.getProperty("stubserver.data");
            Path[] candidates = {
                    prop == null ? null : Paths.get(prop),
                    Paths.get("stubs/server/data.json"),
                    Paths.get("../stubs/server/data.json")
            };
            for (Path p : candidates) {
                if (p != null && Files.isRegularFile(p)) {
                    StubData data = new StubData(JsonParser.parseString(Files.readString(p)).getAsJsonObject());
                    data.dir = p.toAbsolutePath().getParent();
                    return data;
                }
            }
            try (InputStream in = StubData.class.getResourceAsStream("data.json")) {
                if (in == null) throw new IllegalStateException("data.json not found (set -Dstubserver.data=path)");
                return new StubData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    long minutesAgo(JsonObject o) {
        return startMillis - (o.has("minutesAgo") ? o.get("minutesAgo").getAsLong() : 0) * 60_000L;
    }

    JsonArray arr(String key) {
        JsonElement e = root.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject obj(String key) {
        JsonElement e = root.get(key);
        if (e == null) { e = new JsonObject(); root.add(key, e); }
        return e.getAsJsonObject();
    }

    synchronized JsonObject userByUid(int uid) {
        for (JsonElement e : arr("users")) if (e.getAsJsonObject().get("uid").getAsInt() == uid) return e.getAsJsonObject();
        return null;
    }

    synchronized JsonObject userByPhone(String countryCode, String phone) {
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean phoneMatch = u.get("phoneNumber").getAsString().equals(phone);
            boolean ccMatch = countryCode == null || countryCode.isEmpty() || u.get("countryCode").getAsString().equals(countryCode);
            if (phoneMatch && ccMatch) return u;
        }
        return null;
    }

    synchronized JsonObject userByAccount(String account) {
        if (account.isEmpty()) return null;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (account.equalsIgnoreCase(u.get("email").getAsString()) || account.equals(u.get("phoneNumber").getAsString())
                    || account.equals(u.get("countryCode").getAsString() + u.get("phoneNumber").getAsString())) return u;
        }
        return null;
    }

    synchronized JsonObject userByImUid(String imUid) {
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("fxchatUid").getAsString().equals(imUid)) return u;
        }
        return null;
    }

    synchronized JsonObject newUserForPhone(String countryCode, String phone) {
        int max = 10000;
        for (JsonElement e : arr("users")) max = Math.max(max, e.getAsJsonObject().get("uid").getAsInt());
        JsonObject u = new JsonObject();
        int uid = max + 1;
        u.addProperty("uid", uid);
        u.addProperty("countryCode", countryCode == null ? "" : countryCode);
        u.addProperty("phoneNumber", phone);
        u.addProperty("email", "");
        u.addProperty("password", "");
        u.addProperty("nickName", "User" + uid);
        u.addProperty("sex", 0);
        u.addProperty("signature", "");
        u.addProperty("userHeadImg", "");
        u.addProperty("avatarBackground", "#5867cc");
        u.addProperty("memberStatus", 0);
        u.addProperty("memberExpireTime", 0);
        u.addProperty("official", 0);
        u.addProperty("fxchatUid", 800000 + uid);
        u.addProperty("fxCode", 7000 + uid - 10000);
        u.addProperty("langId", 1);
        u.addProperty("regionCode", "");
        u.addProperty("coin", 0);
        u.addProperty("walletAmount", 0);
        u.addProperty("toSettlement", 0);
        u.addProperty("payPassword", "");
        u.addProperty("newRegister", true);
        arr("users").add(u);
        return u;
    }

    /** VIP only as the data says: memberStatus 1 and, when an expiry is given, not yet expired. */
    int memberStatus(JsonObject u) {
        if (u.get("memberStatus").getAsInt() != 1) return 0;
        long exp = memberExpireTime(u);
        return exp == 0 || exp > System.currentTimeMillis() ? 1 : 0;
    }

    long memberExpireTime(JsonObject u) {
        if (u.has("memberExpireMinutesFromNow")) return startMillis + u.get("memberExpireMinutesFromNow").getAsLong() * 60_000L;
        return u.has("memberExpireTime") ? u.get("memberExpireTime").getAsLong() : 0;
    }

    String newToken() {
        byte[] b = new byte[16];
        secure.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A new id for records made at run time (favourites, comments, alerts). */
    long nextId() { return ids.incrementAndGet(); }

    /** Four digits: the app's code pages (ImpBaseVerificationPresenter, ImpLinkEmailPresenter) take codes of 4. */
    String newSmsCode() {
        return String.format("%04d", secure.nextInt(10_000));
    }

    /** One step of the random walk for every symbol. */
    synchronized void stepPrices() {
        long now = System.currentTimeMillis();
        for (Quote q : quotes.values()) {
            double r = walk.nextGaussian() * q.volatility;
            double next = Math.max(q.point(), q.bid * (1 + r));
            q.bid = Math.round(next / q.point()) * q.point();
            q.high = Math.max(q.high, q.bid);
            q.low = Math.min(q.low, q.bid);
            double lots = 1 + walk.nextInt(50);
            q.vol += lots;
            q.turnover += lots * q.bid;
            q.time = now / 1000;
        }
    }

    synchronized List<String> watchlist(int uid) {
        JsonObject w = obj("watchlists");
        List<String> out = new ArrayList<>();
        JsonElement e = w.get(String.valueOf(uid));
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    synchronized void setWatchlist(int uid, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String s : ids) a.add(s);
        obj("watchlists").add(String.valueOf(uid), a);
    }
}
