/*
 * Replacement server for tests and the start command: the HTTP endpoints. Main backend answers
 * use the app's envelope {code, subCode, message, bodyMessage, attach, extra} (success: code 0,
 * subCode "1000000", bodyMessage a JSON string); the front-service lookup uses its own string
 * code; the FIM IM API uses {code, subCode, message, bodyMessage}. Every answer is computed from
 * StubData and the request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Serves the replacement backend's HTTP endpoints. The constructor fills a map from path to
 * handler with its own methods, then lets the other helper objects add theirs. handle() picks the
 * handler for each request. Before looking in that map, it serves GET paths under /files/, /im/ or
 * /im-test/ from stored files, and it sends requests whose host header names the S3 bucket to the
 * PUT emulation. It also matches the versioned front-service path by pattern. Mapped paths outside
 * /api/core/ and /api/base/ first pass checkSign, which fills r.uid from the header sign and the
 * token stored at login, so handlers see 0 for an anonymous or unsigned caller. Handlers read and
 * change the shared StubData, such as tokens, watchlists, subscriptions and files, and wrap their
 * results with env, ok, fail and page.
 */
final class HttpApi {
    static final String OK = "1000000";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final StubServer server;
    private final StubData d;
    private final Map<String, Function<Req, Req.Reply>> routes = new HashMap<>();
    final AppHttp app;
    final ContentHttp content;

    HttpApi(StubServer server, StubData data) {
        this.server = server;
        this.d = data;
        String user = "/fastbull-user-service", quotes = "/fastbull-quotes-service", news = "/fastbull-news-service",
                macro = "/fastbull-macro-data-service", media = "/fastbull-media-service", notice = "/fastbull-notice-service",
                universal = "/fastbull-universal-service";
        // front service
        routes.put(universal + "/api/getFrontServiceUrl", this::frontServiceUrl);
        // login and user
        routes.put(user + "/api/postSendSmsCode", this::sendSmsCode);
        routes.put(user + "/api/postLoginBySms", this::loginBySms);
        routes.put(user + "/api/postLoginByAccount", this::loginByAccount);
        routes.put(user + "/api/getUserByUid", this::userByUid);
        routes.put(user + "/api/putLogout", this::logout);
        routes.put(notice + "/api/getNoticeListByType", this::noticeList);
        // market
        routes.put(quotes + "/api/getStocksByType", this::stocksByType);
        routes.put(quotes + "/api/getAccumulatedVolume", this::accumulatedVolume);
        routes.put(quotes + "/api/postSnapshotByIds", this::snapshotByIds);
        routes.put(quotes + "/api/getMyStocks", this::myStocks);
        routes.put(quotes + "/api/postAddMyStock", this::addMyStock);
        routes.put(quotes + "/api/deleteMyStock", this::deleteMyStock);
        routes.put(quotes + "/api/sortMyStockV2", this::sortMyStock);
        routes.put(quotes + "/api/deleteBatchMyStock", this::deleteBatchMyStock);
        routes.put(quotes + "/api/deleteAllMyStock", r -> {
            if (r.uid == 0) return needLogin();
            d.setWatchlist(r.uid, new ArrayList<>());
            return ok("");
        });
        routes.put(quotes + "/api/getCurrencyList", this::currencyList);
        routes.put(quotes + "/api/getCurrencyConvert", this::currencyConvert);
        // news
        routes.put(news + "/api/getNewsPageOrderByTimeDesc", this::newsByTime);
        routes.put(news + "/api/getTopNewsPage", this::topNews);
        routes.put(news + "/api/getNewsCalendarPage", this::calendarPage);
        // vip strategies and signals
        routes.put(macro + "/api/getFilterStrategyList", this::strategyList);
        routes.put(macro + "/api/getMyStrategyList", this::myStrategyList);
        routes.put(macro + "/api/getStrategyDetailById", this::strategyDetail);
        routes.put(macro + "/api/postSubscribeStrategy", r -> subscribeStrategy(r, true));
        routes.put(macro + "/api/postUnsubscribeStrategy", r -> subscribeStrategy(r, false));
        // data centre
        routes.put(macro + "/api/getCountryAreaList", this::countryAreaList);
        routes.put(macro + "/api/getOptionalIndicators", this::optionalIndicators);
        routes.put(macro + "/api/postOptionalIndicators", this::addOptionalIndicators);
        routes.put(macro + "/api/deleteOptionalIndicators", this::deleteOptionalIndicator);
        routes.put(macro + "/api/getEconomicIndicators", this::economicIndicators);
        // video
        routes.put(media + "/api/getVideoPage", this::videoPage);
        routes.put(media + "/api/v2/getIndexVideoList", this::indexVideoList);
        // wallet (fxNiuHost)
        routes.put("/setting/getAppUserInfoByUid", this::walletInfo);
        // uploads (FileHost)
        routes.put("/upload/file", this::uploadFile);
        routes.put("/upload/batchFile", this::uploadBatch);
        // start, mine, news, market, video (AppHttp, ContentHttp)
        app = new AppHttp(this, data);
        app.register(routes);
        content = new ContentHttp(this, app, data);
        content.register(routes);
        new TradeHttp(this, app, content, data).register(routes);
        new MineHttp(this, app, data).register(routes);
        new MacroHttp(this, data).register(routes);
        new NewsDataHttp(this, data).register(routes);
        new VideoWalletHttp(data).register(routes);
        new VipHttp(this, data).register(routes);
        new ChatHttp(this, data).register(routes);
        new QrCollectHttp(this, data).register(routes);
        new MarketHttp(this, app, content, data).register(routes);
        new StockF10Http(this, app, content, data).register(routes);
        new TraderHttp(app, data).register(routes);
        // FIM IM HTTP API
        ImHttp im = new ImHttp(data);
        im.register(routes);
    }

    // ============================================================ dispatch

    Req.Reply handle(Req r) {
        String p = r.path;
        if (p.startsWith("/files/") && "GET".equals(r.method)) return file(p.substring(7));
        if (nz(r.header("host")).startsWith(StubServer.S3_BUCKET + StubServer.S3_HOST_SUFFIX)) return s3(r);
        if ((p.startsWith("/im/") || p.startsWith("/im-test/")) && "GET".equals(r.method)) return file(p.substring(1));
        if (p.matches("/api/v\\d+/FrontServiceUpgradeApi/GetServiceHostInfoByProduct")) return frontServiceHosts(r);
        Function<Req, Req.Reply> h = routes.get(p);
        if (h == null) {
            System.err.println("[stubserver-404] " + r.method + " " + p);
            return Req.Reply.json(env(1, "1000404", "no such endpoint on the replacement server: " + r.method + " " + p, null));
        }
        if (!p.startsWith("/api/core/") && !p.startsWith("/api/base/")) {
            String bad = checkSign(r);
            if (bad != null) return Req.Reply.json(env(1, "1000009", bad, null));
        }
        return h.apply(r);
    }

    /**
     * Reads uid, timestamp, nonce and sign (MD5(uid + token + timestamp + nonce), the rule in
     * HeadRequestBean). A uid of 0 or no uid is an anonymous caller; a uid whose sign does not
     * match the token handed out at its login is refused (sub code 1000009, the app's "signed
     * out elsewhere").
     */
    private String checkSign(Req r) {
        String uidText = r.header("uid");
        int uid;
        try { uid = uidText == null ? 0 : Integer.parseInt(uidText.trim()); } catch (NumberFormatException e) { uid = 0; }
        if (uid <= 0) { r.uid = 0; return null; }
        String token = d.tokens.get(uid);
        String sign = r.header("sign");
        if (token == null || sign == null) { r.uid = 0; return token == null ? "session expired, please sign in again" : null; }
        String expect = md5(uid + token + nz(r.header("timestamp")) + nz(r.header("nonce")));
        if (!expect.equalsIgnoreCase(sign.trim())) return "sign does not match";
        r.uid = uid;
        return null;
    }

    // ============================================================ envelope

    static String env(int code, String subCode, String message, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("subCode", subCode);
        o.addProperty("message", message);
        if (body == null) o.add("bodyMessage", JsonNull.INSTANCE);
        else if (body instanceof String) o.addProperty("bodyMessage", (String) body);
        else o.addProperty("bodyMessage", GSON.toJson((JsonElement) body));
        o.addProperty("attach", false);
        o.addProperty("extra", "");
        return GSON.toJson(o);
    }

    static Req.Reply ok(Object body) { return Req.Reply.json(env(0, OK, "success", body)); }

    static Req.Reply fail(String subCode, String msg) { return Req.Reply.json(env(1, subCode, msg, null)); }

    static Req.Reply needLogin() { return fail("1000001", "please sign in"); }

    static JsonObject page(JsonArray all, int pageIndex, int pageSize) {
        int size = Math.max(1, pageSize);
        int index = Math.max(1, pageIndex);
        JsonArray part = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) part.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("pageDatas", part);
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", all.size());
        int totalPage = (all.size() + size - 1) / size;
        o.addProperty("totalPage", totalPage);
        o.addProperty("hasNext", index < totalPage);
        return o;
    }

    static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String nz(String s) { return s == null ? "" : s; }

    /** The decrypted JSON of a body made by AesUtils.getEnCodeByPost (raw, quoted, or in a field). */
    JsonObject decryptedBody(Req r) {
        String text = r.bodyText().trim();
        String plain = d.loginAes.decrypt(text);
        if (plain == null) {
            JsonElement e = r.bodyJson();
            if (e != null && e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    if (en.getValue().isJsonPrimitive()) {
                        String p = d.loginAes.decrypt(en.getValue().getAsString());
                        if (p != null) { plain = p; break; }
                    }
                }
            }
            for (String v : r.form.values()) {
                if (plain == null) plain = d.loginAes.decrypt(v);
            }
        }
        if (plain == null) return null;
        try {
            return JsonParser.parseString(plain).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    // ============================================================ front service

    private Req.Reply frontServiceUrl(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("url", r.base);
        return ok(o);
    }

    private Req.Reply frontServiceHosts(Req r) {
        Map<Integer, String> hosts = server.serviceHosts(r.base);
        int version = Math.abs(hosts.hashCode() % 100000) + 1;
        String sent = r.param("versionNo");
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("message", "success");
        if (sent != null && sent.equals(String.valueOf(version))) {
            o.addProperty("subCode", "14300501");
            o.add("bodyMessage", JsonNull.INSTANCE);
            return Req.Reply.json(GSON.toJson(o));
        }
        JsonObject b = new JsonObject();
        b.addProperty("VersionNo", version);
        b.addProperty("versionNo", version);
        JsonArray infos = new JsonArray();
        for (Map.Entry<Integer, String> e : hosts.entrySet()) {
            JsonObject i = new JsonObject();
            i.addProperty("ServiceId", e.getKey());
            i.addProperty("serviceId", e.getKey());
            i.addProperty("Host", e.getValue());
            i.addProperty("host", e.getValue());
            infos.add(i);
        }
        b.add("ServiceInfos", infos);
        b.add("serviceInfos", infos);
        o.addProperty("subCode", "14300500");
        o.addProperty("bodyMessage", GSON.toJson(b));
        return Req.Reply.json(GSON.toJson(o));
    }

    // ============================================================ login and user

    private Req.Reply sendSmsCode(Req r) {
        JsonObject b = decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String cc = str(b, "countryCode"), phone = str(b, "phoneNumber");
        if (phone.isEmpty()) return fail("1000002", "phone number missing");
        String code = d.newSmsCode();
        long now = System.currentTimeMillis();
        long ttl = d.root.has("smsCodeTtlSeconds") ? d.root.get("smsCodeTtlSeconds").getAsLong() : 300;
        d.smsCodes.put(cc + phone, new long[]{now + ttl * 1000});
        d.smsCodeText.put(cc + phone, code);
        JsonObject sms = new JsonObject();
        // type 1: a test delivery, the app fills the code in itself (ImPhoneLoginPresenter.countDown).
        sms.addProperty("code", code);
        sms.addProperty("interval", 5);
        sms.addProperty("timestamp", now);
        sms.addProperty("type", 1);
        System.out.println("[stubserver] SMS code for +" + cc + " " + phone + ": " + code);
        return ok(d.loginAes.encrypt(GSON.toJson(sms)));
    }

    private Req.Reply loginBySms(Req r) {
        JsonObject b = decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String cc = str(b, "countryCode"), phone = str(b, "phoneNumber"), vcode = str(b, "vcode");
        String key = cc + phone;
        String expect = d.smsCodeText.get(key);
        long[] exp = d.smsCodes.get(key);
        if (expect == null || exp == null || exp[0] < System.currentTimeMillis()) return fail("1000304", "the code has expired, please request a new one");
        if (!expect.equals(vcode)) return fail("1000305", "the code is not correct");
        d.smsCodes.remove(key);
        d.smsCodeText.remove(key);
        JsonObject u = d.userByPhone(cc, phone);
        boolean fresh = false;
        if (u == null) { u = d.newUserForPhone(cc, phone); fresh = true; }
        // Sign-up (CheckCodePhoneModel) sends the password the user chose, as MD5: the new account keeps it.
        if (fresh && !str(b, "password").isEmpty()) synchronized (d) { u.addProperty("passwordMd5", str(b, "password").toLowerCase()); }
        if (secondFactorOn(u)) return secondFactor(u);
        return ok(loginInfo(u, fresh, 1));
    }

    private Req.Reply loginByAccount(Req r) {
        JsonObject b = decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String account = str(b, "account"), pwd = str(b, "password"), cc = str(b, "countryCode");
        JsonObject u = cc.isEmpty() ? d.userByAccount(account) : d.userByPhone(cc, account);
        if (u == null) return fail("1000302", "this account does not exist");
        String stored = passwordMd5(u);
        if (stored.isEmpty() || !stored.equalsIgnoreCase(pwd)) return fail("1000303", "account or password is not correct");
        if (secondFactorOn(u)) return secondFactor(u);
        return ok(loginInfo(u, false, account.contains("@") ? 3 : 2));
    }

    static boolean secondFactorOn(JsonObject u) {
        return u.has("totpOn") && u.get("totpOn").getAsBoolean();
    }

    /** A user with 2FA on gets no session yet: a token for postLoginByDoubleAuth (the input screen's "action_data"). */
    private Req.Reply secondFactor(JsonObject u) {
        String token = d.newToken();
        d.pendingSecondFactor.put(token, u.get("uid").getAsInt());
        return Req.Reply.json(env(1, "1000308", "enter the code of your authenticator app", token));
    }

    /** The MD5 the app sends for a password: kept as "passwordMd5" once set through the app, else made from "password". */
    static String passwordMd5(JsonObject u) {
        if (u.has("passwordMd5")) return str(u, "passwordMd5");
        String plain = str(u, "password");
        return plain.isEmpty() ? "" : md5(plain);
    }

    /** The UserInfo the app stores at login (LoginUtil.saveUserInfo); identity is the AES-coded token. */
    JsonObject loginInfo(JsonObject u, boolean fresh, int loginType) {
        int uid = u.get("uid").getAsInt();
        String token = d.newToken();
        d.tokens.put(uid, token);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("official", u.get("official").getAsInt());
        o.addProperty("phoneNumber", str(u, "phoneNumber"));
        o.addProperty("userHeadImg", str(u, "userHeadImg"));
        o.addProperty("avatarBackground", str(u, "avatarBackground"));
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("initNickName", str(u, "nickName"));
        o.addProperty("signature", str(u, "signature"));
        o.addProperty("imUsername", str(u, "fxchatUid"));
        o.addProperty("imPassword", md5("im" + token));
        o.addProperty("sex", u.get("sex").getAsInt());
        o.addProperty("memberStatus", d.memberStatus(u));
        o.addProperty("memberExpireTime", d.memberExpireTime(u));
        o.addProperty("identity", d.loginAes.encrypt(token));
        o.addProperty("identityType", 0);
        o.addProperty("email", str(u, "email"));
        o.addProperty("loginType", loginType);
        o.addProperty("strategySubscribeStatus", subscribedStrategies(uid).size() > 0 ? 1 : 0);
        o.addProperty("newRegister", fresh);
        o.addProperty("userKey", md5("userKey" + uid));
        JsonObject fx = new JsonObject();
        fx.addProperty("fxCode", u.get("fxCode").getAsLong());
        fx.addProperty("fxchatUid", u.get("fxchatUid").getAsLong());
        fx.addProperty("fxchatUkey", md5("ukey" + token));
        fx.addProperty("rcUid", str(u, "fxchatUid"));
        fx.addProperty("rcToken", md5("rc" + token));
        JsonObject uia = new JsonObject();
        uia.add("fxchatModel", fx);
        o.add("uiaModel", uia);
        return o;
    }

    private Req.Reply userByUid(Req r) {
        int uid = r.qi("uid", r.uid);
        JsonObject u = d.userByUid(uid);
        if (u == null) return fail("1000302", "this account does not exist");
        boolean self = uid == r.uid;
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("initNickName", str(u, "nickName"));
        o.addProperty("userHeadImage", str(u, "userHeadImg"));
        o.addProperty("avatarBackground", str(u, "avatarBackground"));
        o.addProperty("signature", str(u, "signature"));
        // PersonalInfo's location as postUpdateUserByUid stored it (ModifyLocationActivity).
        o.addProperty("location", str(u, "location"));
        o.addProperty("countryCode", AppHttp.parseInt(str(u, "locationCountryCode"), 0));
        o.addProperty("provinceCode", AppHttp.parseInt(str(u, "provinceCode"), 0));
        o.addProperty("cityCode", AppHttp.parseInt(str(u, "cityCode"), 0));
        o.addProperty("sex", u.get("sex").getAsInt());
        o.addProperty("official", u.get("official").getAsInt());
        o.addProperty("langId", u.get("langId").getAsInt());
        o.addProperty("regionCode", str(u, "regionCode"));
        o.addProperty("fxCode", str(u, "fxCode"));
        o.addProperty("memberStatus", d.memberStatus(u));
        o.addProperty("memberExpireTime", d.memberExpireTime(u));
        o.addProperty("strategySubscribeStatus", subscribedStrategies(uid).size() > 0 ? 1 : 0);
        o.addProperty("userKey", md5("userKey" + uid));
        if (self) {
            o.addProperty("phoneNumber", str(u, "phoneNumber"));
            o.addProperty("phoneCountryCode", str(u, "countryCode"));
            o.addProperty("phoneRegion", str(u, "countryCode"));
            o.addProperty("email", str(u, "email"));
            o.addProperty("hasPassword", passwordMd5(u).isEmpty() ? 0 : 1);
            o.addProperty("imUsername", str(u, "fxchatUid"));
        }
        return ok(o);
    }

    private Req.Reply logout(Req r) {
        if (r.uid > 0) d.tokens.remove(r.uid);
        return ok("");
    }

    private Req.Reply noticeList(Req r) {
        int type = r.qi("noticeType", 0);
        long before = r.ql("timestamp", Long.MAX_VALUE);
        int size = Math.max(1, r.qi("pageSize", 20));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("messages")) {
            JsonObject m = e.getAsJsonObject();
            int owner = m.get("uid").getAsInt();
            if (owner != 0 && owner != r.uid) continue;
            if (type != 0 && m.get("noticeType").getAsInt() != type) continue;
            long t = m.has("time") ? m.get("time").getAsLong() : d.minutesAgo(m);
            if (t >= before) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.get("id").getAsLong());
            o.addProperty("noticeType", m.get("noticeType").getAsInt());
            o.addProperty("title", str(m, "title"));
            o.addProperty("content", str(m, "content"));
            o.addProperty("img", "");
            o.addProperty("link", str(m, "link"));
            o.addProperty("refType", m.get("refType").getAsInt());
            o.addProperty("refId", str(m, "refId"));
            o.addProperty("langId", AppHttp.parseInt(r.header("langId"), 0));
            o.addProperty("createTime", t);
            // An interaction notice (type 2) names the reply ("commentId") and the comment it answers ("answeredId"): their texts, and the video.
            if (m.get("noticeType").getAsInt() == 2 && m.has("commentId")) {
                JsonObject reply = null, mine = null, video = null;
                for (JsonElement c : d.arr("comments")) if (str(c.getAsJsonObject(), "id").equals(str(m, "commentId"))) reply = c.getAsJsonObject();
                for (JsonElement c : d.arr("comments")) if (reply != null && str(c.getAsJsonObject(), "id").equals(str(m, "answeredId"))) mine = c.getAsJsonObject();
                for (JsonElement v : d.arr("videos")) if (mine != null && str(v.getAsJsonObject(), "videoId").equals(str(mine, "postId"))) video = v.getAsJsonObject();
                if (video == null) continue;
                JsonObject from = d.userByUid(reply.get("uid").getAsInt()), fromUser = new JsonObject(), body = new JsonObject();
                fromUser.addProperty("headImg", str(from, "userHeadImg"));
                fromUser.addProperty("nickName", str(from, "nickName"));
                body.addProperty("videoId", video.get("videoId").getAsInt());
                body.addProperty("videoName", str(video, "title"));
                body.addProperty("videoImage", r.base + "/files/video-cover-" + video.get("videoId").getAsInt() + ".png");
                body.addProperty("mainCommentId", str(reply, "parentId"));
                body.addProperty("comment", str(mine, "comment"));
                body.addProperty("commentImage", "");
                body.add("fromUser", fromUser);
                o.addProperty("content", str(reply, "comment"));
                o.add("commentBodyModel", body);
            }
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return ok(page(a, 1, size));
    }

    // ============================================================ market

    JsonObject quoteJson(String id) {
        StubData.Quote q = d.quotes.get(id);
        if (q == null) return null;
        JsonObject s = null;
        for (JsonElement e : d.arr("symbols")) if (e.getAsJsonObject().get("stockId").getAsString().equals(id)) s = e.getAsJsonObject();
        JsonObject o = new JsonObject();
        synchronized (d) {
            o.addProperty("stockId", q.id);
            o.addProperty("mainName", str(s, "mainName"));
            o.addProperty("subName", str(s, "subName"));
            o.addProperty("goodsType", str(s, "type"));
            o.addProperty("precision", q.precision);
            o.addProperty("prePrice", q.prePrice);
            o.addProperty("openPrice", q.open);
            o.addProperty("bidPrice", round(q.bid, q.precision));
            o.addProperty("askPrice", round(q.ask(), q.precision));
            o.addProperty("close", round(q.bid, q.precision));
            o.addProperty("high", round(q.high, q.precision));
            o.addProperty("low", round(q.low, q.precision));
            o.addProperty("change", q.change());
            o.addProperty("changeRate", q.changeRate());
            o.addProperty("spread", q.spreadPoints);
            o.addProperty("vol", String.format(Locale.ROOT, "%.0f", q.vol));
            o.addProperty("turnOver", String.format(Locale.ROOT, "%.0f", q.turnover));
            o.addProperty("time", q.time);
            o.addProperty("marketStatus", 1);
            // A listed stock's currency (the quote page's header names it).
            if (s != null && s.has("currencyUnit")) o.addProperty("currencyUnit", str(s, "currencyUnit"));
            // The symbol's StockDetailBean of the data (goodsType 1 metal, 2 oil: the quote page's basics tab).
            if (s != null && s.has("detail")) o.add("detail", s.get("detail").deepCopy());
            // A US stock in its pre-market session (marketStatusMore 1; its "detail" holds the pre-market figures).
            if (s != null && s.has("marketStatusMore")) o.addProperty("marketStatusMore", s.get("marketStatusMore").getAsInt());
        }
        return o;
    }

    static double round(double v, int p) {
        double f = Math.pow(10, p);
        return Math.round(v * f) / f;
    }

    /** The symbols of the asked marketId (StockListFragment: a symbol type of the data or its market code) and type (a symbol type). */
    private Req.Reply stocksByType(Req r) {
        String type = r.q("type", ""), market = r.q("marketId", "");
        boolean known = false;
        for (JsonElement e : d.arr("symbols")) if (str(e.getAsJsonObject(), "type").equalsIgnoreCase(type)) known = true;
        JsonArray all = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            boolean inMarket = market.isEmpty() || str(s, "type").equalsIgnoreCase(market) || market.equals(str(d.obj("symbolTypeCodes"), str(s, "type")));
            if (inMarket && (!known || str(s, "type").equalsIgnoreCase(type))) all.add(app.stockBase(str(s, "stockId")));
        }
        return ok(page(all, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** AccumulatedVolumeBean of the asked stockId: the volume and turnover its ticks have traded so far. */
    private Req.Reply accumulatedVolume(Req r) {
        StubData.Quote q = d.quotes.get(r.q("stockId", ""));
        if (q == null) return fail("1000002", "no symbol " + r.q("stockId", ""));
        JsonObject o = new JsonObject();
        synchronized (d) {
            o.addProperty("totalVolume", String.format(Locale.ROOT, "%.0f", q.vol));
            o.addProperty("totalTurnover", String.format(Locale.ROOT, "%.0f", q.turnover));
        }
        return ok(o);
    }

    private Req.Reply snapshotByIds(Req r) {
        JsonObject b = r.bodyObject();
        JsonArray out = new JsonArray();
        if (b.has("stockIds") && b.get("stockIds").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("stockIds")) {
                JsonObject q = app.stockBaseById(e.getAsString());
                if (q != null) out.add(q);
            }
        }
        return ok(out);
    }

    private Req.Reply myStocks(Req r) {
        // The callers read a plain list (OptionalMarketStockBean / MarketStockBaseBean), one page of it, each with the total.
        // A caller with no watched symbol (or not signed in) gets the data's symbols as recommended fillers.
        List<String> ids = d.watchlist(r.uid);
        boolean filler = ids.isEmpty();
        if (filler) for (JsonElement e : d.arr("symbols")) ids.add(str(e.getAsJsonObject(), "stockId"));
        JsonArray out = new JsonArray();
        int size = Math.max(1, r.qi("pageSize", 1000)), index = Math.max(1, r.qi("pageIndex", 1));
        for (int i = (index - 1) * size; i < Math.min(ids.size(), index * size); i++) {
            JsonObject q = app.stockBase(ids.get(i));
            if (q == null) continue;
            q.addProperty("totalCount", ids.size());
            // MarketStockValueBean: 1 = more pages follow (the app's default when it is missing), 0 = the last page.
            q.addProperty("hasNext", index * size < ids.size() ? 1 : 0);
            q.addProperty("topState", 0);
            // OptionalMarketStockBean: 0 = the user's own symbol, 1 = a recommended filler.
            q.addProperty("recommendStock", filler ? 1 : 0);
            out.add(q);
        }
        return ok(out);
    }

    private Req.Reply addMyStock(Req r) {
        if (r.uid == 0) return needLogin();
        String id = nz(r.param("stockId"));
        if (!d.quotes.containsKey(id)) return fail("1000404", "unknown symbol " + id);
        List<String> w = d.watchlist(r.uid);
        // Free users may keep "watchlistFreeLimit" symbols (when the data sets one); members have no limit.
        int limit = d.root.has("watchlistFreeLimit") ? d.root.get("watchlistFreeLimit").getAsInt() : Integer.MAX_VALUE;
        if (!w.contains(id) && w.size() >= limit && !isVip(r)) return fail("1006A04", "free accounts can keep " + limit + " symbols; become a member for more");
        if (!w.contains(id)) w.add(0, id);
        d.setWatchlist(r.uid, w);
        return ok("");
    }

    /** {stockId, sort (index; -1 the end), topState}: topState 1 moves the symbol to the top, a sort index moves it there, else to the end. */
    private Req.Reply sortMyStock(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String id = str(b, "stockId");
        List<String> w = d.watchlist(r.uid);
        if (!w.remove(id)) return fail("1000404", id + " is not on the watchlist");
        int top = b.has("topState") ? b.get("topState").getAsInt() : 0;
        if (top == 1) w.add(0, id);
        else if (b.has("sort") && !b.get("sort").isJsonNull() && b.get("sort").getAsInt() >= 0) w.add(Math.min(w.size(), b.get("sort").getAsInt()), id);
        else w.add(id);
        d.setWatchlist(r.uid, w);
        return ok("");
    }

    /** [{stockId, dataPlatform}]: removes each from the caller's watchlist. */
    private Req.Reply deleteBatchMyStock(Req r) {
        if (r.uid == 0) return needLogin();
        JsonElement b = r.bodyJson();
        if (b == null || !b.isJsonArray()) return fail("1000002", "a list of {stockId} is expected");
        List<String> w = d.watchlist(r.uid);
        for (JsonElement e : b.getAsJsonArray()) w.remove(e.isJsonObject() ? str(e.getAsJsonObject(), "stockId") : e.getAsString());
        d.setWatchlist(r.uid, w);
        return ok("");
    }

    /** CurrencyBean list {currency, name, flag} of the data's "currencies". */
    private Req.Reply currencyList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("currencies")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.has("flag")) c.addProperty("flag", r.base + "/files/art-flag-" + str(c, "currency") + ".png");
            a.add(c);
        }
        return ok(a);
    }

    /** The live rate from→to of a direct symbol (or its inverse); null when the data has neither. */
    private double[] directRate(String from, String to) {
        StubData.Quote q = d.quotes.get(from + to);
        if (q != null) synchronized (d) { return new double[]{q.bid, q.precision}; }
        q = d.quotes.get(to + from);
        if (q != null) synchronized (d) { return new double[]{1 / q.bid, Math.max(q.precision, 5)}; }
        return null;
    }

    /** CurrencyConvertBean {price, precision, symbol, stockId}: from→to by a direct symbol, or crossed through USD. */
    private Req.Reply currencyConvert(Req r) {
        String from = nz(r.q("from")).toUpperCase(Locale.ROOT), to = nz(r.q("to")).toUpperCase(Locale.ROOT);
        if (from.isEmpty() || to.isEmpty()) return fail("1000002", "from and to are required");
        double[] rate = from.equals(to) ? new double[]{1, 2} : directRate(from, to);
        if (rate == null) {
            double[] a = directRate(from, "USD"), b = directRate("USD", to);
            if (a != null && b != null) rate = new double[]{a[0] * b[0], 5};
        }
        if (rate == null) return fail("1000404", "no rate for " + from + "/" + to);
        int precision = (int) rate[1];
        JsonObject o = new JsonObject();
        o.addProperty("price", new java.math.BigDecimal(rate[0]).setScale(precision, java.math.RoundingMode.HALF_UP));
        o.addProperty("precision", precision);
        o.addProperty("symbol", from + to);
        o.addProperty("stockId", d.quotes.containsKey(from + to) ? from + to : d.quotes.containsKey(to + from) ? to + from : from + to);
        return ok(o);
    }

    private Req.Reply deleteMyStock(Req r) {
        if (r.uid == 0) return needLogin();
        String id = nz(r.param("stockId"));
        List<String> w = d.watchlist(r.uid);
        w.remove(id);
        d.setWatchlist(r.uid, w);
        return ok("");
    }

    // ============================================================ news

    private JsonArray newsItems(boolean vip, long before) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            long t = d.minutesAgo(n);
            if (t >= before) continue;
            JsonObject o = content.newsFields(n, vip);
            o.addProperty("categoryId", n.get("categoryId").getAsInt());
            o.addProperty("tags", str(n, "tags"));
            o.addProperty("releasedDate", t);
            boolean member = n.get("member").getAsInt() == 1;
            o.addProperty("member", member ? 1 : 0);
            o.addProperty("isMember", member);
            o.addProperty("isLock", member && !vip);
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("pubTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    boolean isVip(Req r) {
        JsonObject u = r.uid > 0 ? d.userByUid(r.uid) : null;
        return u != null && d.memberStatus(u) == 1;
    }

    private Req.Reply newsByTime(Req r) {
        JsonObject b = r.bodyObject();
        int pageIndex = b.has("pageIndex") ? b.get("pageIndex").getAsInt() : r.qi("pageIndex", 1);
        int pageSize = b.has("pageSize") ? b.get("pageSize").getAsInt() : r.qi("pageSize", 20);
        long before = b.has("timestamp") && b.get("timestamp").getAsLong() > 0 ? b.get("timestamp").getAsLong() : Long.MAX_VALUE;
        JsonArray items = newsItems(isVip(r), before);
        if (b.has("showNewsType") && !b.get("showNewsType").isJsonNull()) {
            int type = b.get("showNewsType").getAsInt();
            JsonArray f = new JsonArray();
            for (JsonElement e : items) if (e.getAsJsonObject().get("showNewsType").getAsInt() == type) f.add(e);
            items = f;
        }
        String stockId = b.has("stockId") ? b.get("stockId").getAsString() : null;
        if (stockId != null && !stockId.isEmpty()) {
            JsonArray f = new JsonArray();
            for (JsonElement e : items) if (stockId.equals(str(e.getAsJsonObject(), "showSymbol"))) f.add(e);
            items = f;
        }
        return ok(page(items, pageIndex, pageSize));
    }

    private Req.Reply topNews(Req r) {
        long before = r.ql("timestamp", 0);
        return ok(page(newsItems(isVip(r), before > 0 ? before : Long.MAX_VALUE), 1, r.qi("pageSize", 3)));
    }

    private Req.Reply calendarPage(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("calendar")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = c.deepCopy();
            long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
            o.remove("minutesFromNow");
            o.remove("explain");
            o.remove("history");
            o.addProperty("publishTime", t);
            o.addProperty("published", t <= System.currentTimeMillis());
            if (t > System.currentTimeMillis()) o.addProperty("actual", "");
            a.add(o);
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 50)));
    }

    // ============================================================ vip

    List<String> subscribedStrategies(int uid) {
        List<String> out = new ArrayList<>();
        JsonElement e = d.obj("strategySubscriptions").get(String.valueOf(uid));
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** How many users subscribe to a strategy ("strategySubscriptions"). */
    int subscriberCount(String strategyId) {
        int count = 0;
        for (Map.Entry<String, JsonElement> e : d.obj("strategySubscriptions").entrySet()) {
            for (JsonElement x : e.getValue().getAsJsonArray()) if (x.getAsString().equals(strategyId)) count++;
        }
        return count;
    }

    /** The newest signal of a strategy that the caller may see: members-only signals only for members (VIP by the data); null without one. */
    JsonObject newestSignal(String strategyId, boolean vip) {
        JsonObject last = null;
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "strategyId").equals(strategyId) || (g.get("needVip").getAsInt() == 1 && !vip)) continue;
            if (last == null || d.minutesAgo(g) > d.minutesAgo(last)) last = g;
        }
        return last;
    }

    /** The name of a symbol of the data ("symbols" mainName), or its id without one. */
    private String stockName(String stockId) {
        for (JsonElement e : d.arr("symbols")) if (str(e.getAsJsonObject(), "stockId").equals(stockId)) return str(e.getAsJsonObject(), "mainName");
        return stockId;
    }

    /** SignalBean of a signal of strategy s; an open signal's close price is the live price, as the detail shows it. */
    JsonObject signalBean(JsonObject s, JsonObject signal) {
        boolean open = !signal.has("closePrice");
        StubData.Quote q = d.quotes.get(str(signal, "stockId"));
        JsonObject g = new JsonObject();
        g.addProperty("strategyName", str(s, "strategyName"));
        g.addProperty("symbol", str(signal, "stockId"));
        g.addProperty("stockId", str(signal, "stockId"));
        g.addProperty("stockName", stockName(str(s, "tradeAssets")));
        g.addProperty("ticketType", signal.get("direction").getAsInt() == 1 ? 0 : 1);
        g.addProperty("actionType", open ? 1 : 2);
        g.addProperty("positionType", open ? 1 : 2);
        g.addProperty("publishTime", d.minutesAgo(signal));
        g.addProperty("timeZone", "UTC");
        g.addProperty("digits", q == null ? 2 : q.precision);
        g.addProperty("openPrice", signal.get("price").getAsDouble());
        g.addProperty("stopLoss", signal.get("stopLoss").getAsDouble());
        g.addProperty("takeProfit", signal.get("takeProfit").getAsDouble());
        double close = open ? (q == null ? signal.get("price").getAsDouble() : q.bid) : signal.get("closePrice").getAsDouble();
        g.addProperty("closePrice", close);
        return g;
    }

    private JsonObject strategyJson(JsonObject s, List<String> subs) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"strategyId", "strategyName", "period", "riskLevel", "tradeAssets"}) o.addProperty(k, str(s, k));
        o.addProperty("yield", s.get("yield").getAsDouble());
        o.addProperty("drawdown", s.get("drawdown").getAsDouble());
        o.addProperty("type", s.get("type").getAsInt());
        o.addProperty("levelType", s.get("levelType").getAsInt());
        o.addProperty("publishTime", String.valueOf(d.minutesAgo(s)));
        o.addProperty("timeZone", "UTC");
        boolean sub = subs.contains(str(s, "strategyId"));
        o.addProperty("subscribe", sub);
        o.addProperty("subscribeId", sub ? Math.abs(str(s, "strategyId").hashCode() % 100000) : 0);
        o.addProperty("update", false);
        return o;
    }

    private Req.Reply strategyList(Req r) {
        List<String> subs = subscribedStrategies(r.uid);
        String asset = r.q("tradeAssets", "");
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("strategies")) {
            JsonObject s = e.getAsJsonObject();
            if (!asset.isEmpty() && !str(s, "tradeAssets").equalsIgnoreCase(asset)) continue;
            a.add(strategyJson(s, subs));
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    private Req.Reply myStrategyList(Req r) {
        if (r.uid == 0) return needLogin();
        List<String> subs = subscribedStrategies(r.uid);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("strategies")) {
            JsonObject s = e.getAsJsonObject();
            if (subs.contains(str(s, "strategyId"))) a.add(strategyJson(s, subs));
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /**
     * VipPloyDetailBean of one strategy: names and overview from the data, subscription state of the
     * caller (2 subscribed, 0 not: VipPloySignalBinder counts 2 or more), subscriber count, and the
     * win rate counted from the strategy's closed signals.
     */
    private Req.Reply strategyDetail(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject s = null;
        for (JsonElement e : d.arr("strategies")) if (str(e.getAsJsonObject(), "strategyId").equals(id)) s = e.getAsJsonObject();
        if (s == null) return fail("1000404", "unknown strategy " + id);
        boolean sub = subscribedStrategies(r.uid).contains(id);
        int wins = 0, losses = 0;
        double maxProfit = 0, maxLoss = 0, sumProfit = 0, sumLoss = 0;
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "strategyId").equals(id) || !g.has("closePrice")) continue;
            double pnl = (g.get("closePrice").getAsDouble() - g.get("price").getAsDouble()) * (g.get("direction").getAsInt() == 1 ? 1 : -1);
            if (pnl > 0) { wins++; sumProfit += pnl; maxProfit = Math.max(maxProfit, pnl); }
            else { losses++; sumLoss += pnl; maxLoss = Math.min(maxLoss, pnl); }
        }
        int total = wins + losses;
        String stock = str(s, "tradeAssets");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("strategyName", str(s, "strategyName"));
        o.addProperty("period", str(s, "period"));
        o.addProperty("stockId", stock);
        o.addProperty("stockName", stockName(stock));
        o.addProperty("tradeAssets", stock);
        o.addProperty("subscribe", sub);
        o.addProperty("subscribeId", sub ? Math.abs(id.hashCode() % 100000) : 0);
        o.addProperty("subscribeStatus", sub ? 2 : 0);
        o.addProperty("subscribeCount", subscriberCount(id));
        JsonObject u = r.uid > 0 ? d.userByUid(r.uid) : null;
        if (sub && u != null && d.memberExpireTime(u) > 0) o.addProperty("expireTime", d.memberExpireTime(u));
        JsonObject ov = new JsonObject();
        ov.addProperty("yield", s.get("yield").getAsDouble());
        ov.addProperty("drawdown", s.get("drawdown").getAsDouble());
        ov.addProperty("levelType", s.get("levelType").getAsInt());
        ov.addProperty("riskLevel", str(s, "riskLevel"));
        ov.addProperty("publishTime", d.minutesAgo(s));
        ov.addProperty("timeZone", "UTC");
        if (total > 0) ov.addProperty("winRate", round((double) wins / total, 4));
        JsonObject last = newestSignal(id, isVip(r));
        if (last != null) ov.add("signal", signalBean(s, last));
        o.add("overview", ov);
        JsonObject w = new JsonObject();
        w.addProperty("totalNumber", total);
        w.addProperty("profitNumber", wins);
        w.addProperty("lossNumber", losses);
        w.addProperty("profitRate", total == 0 ? 0 : round((double) wins / total, 4));
        w.addProperty("lossRate", total == 0 ? 0 : round((double) losses / total, 4));
        w.addProperty("averageProfit", wins == 0 ? 0 : sumProfit / wins);
        w.addProperty("averageLoss", losses == 0 ? 0 : sumLoss / losses);
        w.addProperty("maxProfit", maxProfit);
        w.addProperty("maxLoss", maxLoss);
        o.add("winRate", w);
        return ok(o);
    }

    /** Subscribing is VIP content: only a member (by the data) may subscribe. */
    private Req.Reply subscribeStrategy(Req r, boolean on) {
        if (r.uid == 0) return needLogin();
        String id = nz(r.param("strategyId"));
        boolean exists = false;
        for (JsonElement e : d.arr("strategies")) if (str(e.getAsJsonObject(), "strategyId").equals(id)) exists = true;
        if (!exists) return fail("1000404", "unknown strategy " + id);
        if (on && !isVip(r)) return fail("1000008", "VIP membership is required to subscribe");
        synchronized (d) {
            List<String> subs = subscribedStrategies(r.uid);
            if (on && !subs.contains(id)) subs.add(id);
            if (!on) subs.remove(id);
            JsonArray a = new JsonArray();
            for (String s : subs) a.add(s);
            d.obj("strategySubscriptions").add(String.valueOf(r.uid), a);
        }
        return ok("");
    }

    // ============================================================ data centre

    JsonObject indicatorJson(JsonObject i) {
        JsonObject o = i.deepCopy();
        for (JsonElement c : d.arr("countries")) {
            JsonObject co = c.getAsJsonObject();
            if (co.get("countryId").getAsInt() == i.get("countryId").getAsInt()) o.addProperty("countryName", str(co, "countryName"));
        }
        o.addProperty("indicatorId", i.get("id").getAsInt());
        // EconomicDataBean's names for the same values
        o.addProperty("metricsId", i.get("id").getAsInt());
        o.addProperty("metricsName", str(i, "name"));
        o.addProperty("current", str(i, "actual"));
        o.addProperty("description", str(i, "name") + ", previous " + str(i, "previous") + str(i, "unit"));
        return o;
    }

    List<Integer> optional(int uid) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = d.obj("optionalIndicators").get(String.valueOf(uid));
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    private void setOptional(int uid, List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (Integer i : ids) a.add(i);
        d.obj("optionalIndicators").add(String.valueOf(uid), a);
    }

    /** EconomicCountryTypeBean list: the countries grouped by their region (regionId, regionName, countryInfo). */
    private Req.Reply countryAreaList(Req r) {
        Map<Integer, JsonObject> regions = new LinkedHashMap<>();
        for (JsonElement e : d.arr("countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject region = regions.computeIfAbsent(c.get("regionId").getAsInt(), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("regionId", id);
                o.addProperty("regionName", str(c, "regionName"));
                o.add("countryInfo", new JsonArray());
                return o;
            });
            region.getAsJsonArray("countryInfo").add(c.deepCopy());
        }
        JsonArray out = new JsonArray();
        regions.values().forEach(out::add);
        return ok(out);
    }

    private Req.Reply optionalIndicators(Req r) {
        if (r.uid == 0) return needLogin();
        List<Integer> ids = optional(r.uid);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("indicators")) {
            if (!ids.contains(e.getAsJsonObject().get("id").getAsInt())) continue;
            JsonObject o = indicatorJson(e.getAsJsonObject());
            // Each is in the caller's list (ContentHolder offers "Add" only to the others).
            o.addProperty("selected", true);
            a.add(o);
        }
        return ok(a);
    }

    private Req.Reply addOptionalIndicators(Req r) {
        if (r.uid == 0) return needLogin();
        List<Integer> ids = optional(r.uid);
        JsonElement b = r.bodyJson();
        List<JsonElement> items = new ArrayList<>();
        if (b != null && b.isJsonArray()) b.getAsJsonArray().forEach(items::add);
        else if (b != null && b.isJsonObject()) items.add(b);
        int id = 0;
        for (JsonElement e : items) {
            // The app posts {countryId, metricsId, uid} (ImpDetailChartModel, ImpOptionalModel, ImpBaseEconomicsAddModel).
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            id = o == null ? e.getAsInt() : (o.has("metricsId") ? o.get("metricsId") : o.has("id") ? o.get("id") : o.get("indicatorId")).getAsInt();
            if (!ids.contains(id)) ids.add(id);
        }
        synchronized (d) { setOptional(r.uid, ids); }
        // The entry's id in the list, which the app keeps to delete it by (deleteOptionalIndicators?id=).
        return ok(String.valueOf(id));
    }

    private Req.Reply deleteOptionalIndicator(Req r) {
        if (r.uid == 0) return needLogin();
        List<Integer> ids = optional(r.uid);
        ids.remove(Integer.valueOf(r.qi("id", -1)));
        synchronized (d) { setOptional(r.uid, ids); }
        return ok("");
    }

    private Req.Reply economicIndicators(Req r) {
        int country = r.qi("countryId", 0);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("indicators")) {
            JsonObject i = e.getAsJsonObject();
            if (country == 0 || i.get("countryId").getAsInt() == country) a.add(indicatorJson(i));
        }
        return ok(a);
    }

    // ============================================================ video

    /** VideoBean, as the video lists read it (member is a boolean there). */
    JsonObject videoJson(Req r, JsonObject v) {
        JsonObject o = new JsonObject();
        int id = v.get("videoId").getAsInt();
        o.addProperty("videoId", id);
        o.addProperty("categoryId", v.get("categoryId").getAsInt());
        o.addProperty("videoName", str(v, "title"));
        o.addProperty("image", r.base + "/files/video-cover-" + id + ".png");
        o.addProperty("introduction", str(v, "introduction"));
        o.addProperty("duration", v.get("duration").getAsInt());
        o.addProperty("likeCount", v.has("likes") ? v.getAsJsonArray("likes").size() : 0);
        o.addProperty("member", v.get("member").getAsInt() == 1);
        o.addProperty("playCount", v.get("playCount").getAsInt());
        o.addProperty("publishTime", d.minutesAgo(v));
        o.addProperty("langId", 1);
        return o;
    }

    private Req.Reply videoPage(Req r) {
        int cat = r.qi("categoryId", 0);
        JsonArray a = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (cat == 0 || v.get("categoryId").getAsInt() == cat) list.add(videoJson(r, v));
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        list.forEach(a::add);
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    private Req.Reply indexVideoList(Req r) {
        int size = r.qi("size", 2);
        JsonArray out = new JsonArray();
        for (JsonElement ce : d.arr("videoCategories")) {
            JsonObject c = ce.getAsJsonObject();
            JsonArray vids = new JsonArray();
            for (JsonElement e : d.arr("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("categoryId").getAsInt() == c.get("categoryId").getAsInt() && vids.size() < size) vids.add(videoJson(r, v));
            }
            // VideoMainBean {id, name, categoryList, video}
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("categoryId").getAsInt());
            o.addProperty("name", str(c, "name"));
            o.add("categoryList", new JsonArray());
            o.add("video", vids);
            out.add(o);
        }
        return ok(out);
    }

    // ============================================================ wallet

    private Req.Reply walletInfo(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        JsonObject o = new JsonObject();
        o.addProperty("amount", u.get("walletAmount").getAsDouble());
        o.addProperty("coin", u.get("coin").getAsInt());
        o.addProperty("isSetPayPassword", !str(u, "payPassword").isEmpty());
        o.addProperty("toSettlement", u.get("toSettlement").getAsDouble());
        return ok(o);
    }

    // ============================================================ uploads

    private String store(Req.Upload up) {
        String ext = "";
        int dot = up.fileName == null ? -1 : up.fileName.lastIndexOf('.');
        if (dot >= 0) ext = up.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = md5(up.fileName + ":" + up.data.length + ":" + System.nanoTime()).substring(0, 16) + ext;
        d.files.put(name, up.data);
        d.fileTypes.put(name, up.contentType == null ? "application/octet-stream" : up.contentType);
        return name;
    }

    /** HttpUtils.uploadFile prefixes the answer with its own download host, so the answer is a path. */
    private Req.Reply uploadFile(Req r) {
        if (r.uploads.isEmpty()) return fail("1000002", "no file in the request");
        return ok("files/" + store(r.uploads.get(0)));
    }

    private Req.Reply uploadBatch(Req r) {
        if (r.uploads.isEmpty()) return fail("1000002", "no file in the request");
        JsonArray urls = new JsonArray();
        for (Req.Upload u : r.uploads) urls.add(r.base + "/files/" + store(u));
        return ok(urls);
    }

    /**
     * The S3 stand-in (through StubServer's tunnel): a PUT keeps the object under its key, which the IM file host
     * (FIMConfig.fileHost + "/" + key) then serves; the ETag is the body's MD5, which the AWS SDK checks.
     */
    private Req.Reply s3(Req r) {
        // Amazon S3 also answers GET, HEAD and DELETE on an object; this stub answers 405 to every
        // method but PUT.
        if (!"PUT".equals(r.method)) return Req.Reply.status(405, "only PUT is kept");
        // S3 refuses a request whose Authorization signature does not verify; this stub never
        // reads that header and stores the body under the path's key whatever it holds.
        String key = r.path.substring(1);
        byte[] body = r.body;
        if (nz(r.header("x-amz-content-sha256")).startsWith("STREAMING-")) {
            // aws-chunked: "<hex size>;chunk-signature=<sig>\r\n<data>\r\n" per chunk, the last one of size 0.
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int at = 0;
            while (at < body.length) {
                int eol = at;
                while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
                String head = new String(body, at, eol - at, java.nio.charset.StandardCharsets.US_ASCII);
                // S3 checks each chunk's chunk-signature against the request's signing key; this
                // stub reads only the hex size before the semicolon and ignores the signature.
                int size = Integer.parseInt(head.split(";")[0].trim(), 16);
                if (size == 0) break;
                out.write(body, eol + 2, size);
                at = eol + 2 + size + 2;
            }
            body = out.toByteArray();
        }
        d.files.put(key, body);
        d.fileTypes.put(key, nz(r.header("content-type")).isEmpty() ? "application/octet-stream" : r.header("content-type"));
        Req.Reply reply = Req.Reply.bytes("application/xml", new byte[0]);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02x", b));
            reply.headers.put("ETag", "\"" + hex + "\"");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    private Req.Reply file(String name) {
        byte[] b = d.files.get(name);
        if (b == null) {
            if (name.startsWith("video-cover-") || name.startsWith("art-")) return Req.Reply.bytes("image/png", Png.solid(160, 90, Math.abs(name.hashCode())));
            return Req.Reply.status(404, "not found");
        }
        return Req.Reply.bytes(d.fileTypes.getOrDefault(name, "application/octet-stream"), b);
    }

    // ============================================================ small helpers

    /** Names a path on this host ("/...") in o's field k by the server's base: the app reads whole URLs. */
    static void onBase(JsonObject o, String k, String base) {
        if (str(o, k).startsWith("/")) o.addProperty(k, base + str(o, k));
    }

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static JsonPrimitive p(String s) { return new JsonPrimitive(s); }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
