/*
 * Replacement server for tests and the start command: the "Mine" endpoints that AppHttp does not
 * answer (binding an e-mail or a new phone, feedback, the follow list, linked third-party accounts,
 * authorising another app, the VIP-code sign-in page, the invite page, announcement files, codes by phone call, a broker's
 * authorisation state). Answers use HttpApi's
 * envelope and are computed from StubData and the request.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

final class MineHttp {
    private final HttpApi api;
    private final AppHttp app;
    private final StubData d;

    MineHttp(HttpApi api, AppHttp app, StubData d) {
        this.api = api;
        this.app = app;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String user = "/fastbull-user-service/api/";
        routes.put(user + "bindEmail", this::bindEmail);
        routes.put(user + "getCheckOldPhone", this::checkOldPhone);
        routes.put(user + "putBindNewPhone", this::bindNewPhone);
        // A code by phone call (the login page's voice entry, sign-up, reset): sent and answered as the SMS code is (SMSCodeBean).
        routes.put(user + "postSendVoiceCode", routes.get(user + "postSendSmsCode"));
        routes.put("/fastbull-universal-service/api/feedback/getFeedbackType", r -> ok(d.arr("feedbackTypes").deepCopy()));
        routes.put("/fastbull-universal-service/api/feedback/postFeedback", this::postFeedback);
        routes.put("/fans/getFansOrAttentionList", this::fansOrAttention);
        routes.put(user + "getThirdList", this::thirdList);
        routes.put(user + "putSaveThird", this::saveThird);
        routes.put(user + "authorize", this::authorize);
        routes.put("/fastbull-broker-service/api/sdk/state", this::brokerAuthState);
        routes.put("/fastbull-news-service/api/getCalendarSymbolList", this::calendarSymbols);
        routes.put("/h5/vip-code-login", r -> page("vip-code-login.html"));
        routes.put("/h5/vip-code-login/submit", this::vipCodeLogin);
        routes.put("/minvitation", this::invitePage);
        announcementFiles();
    }

    private Req.Reply page(String name) {
        return page(name, html -> html);
    }

    /** A page of h5/, its text filled in by fill. */
    private Req.Reply page(String name, java.util.function.UnaryOperator<String> fill) {
        try {
            String html = new String(Files.readAllBytes(d.dir.resolve("h5").resolve(name)), java.nio.charset.StandardCharsets.UTF_8);
            return Req.Reply.bytes("text/html; charset=utf-8", fill.apply(html).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Req.Reply.status(404, "not found");
        }
    }

    /** The invite page (InviteWebActivity's /minvitation?uid=): h5/minvitation.html with the user's invitation link. */
    private Req.Reply invitePage(Req r) {
        JsonObject u = d.userByUid(r.qi("uid", 0));
        if (u == null) return Req.Reply.status(404, "no such user");
        return page("minvitation.html", html -> html.replace("{{link}}", r.base + "/invitation?uid=" + u.get("uid").getAsInt()));
    }

    /** The VIP-code page's form {code}: a code of the data's "vipLoginCodes" signs its user in (UserInfo, as the other logins answer); any other is refused. */
    private Req.Reply vipCodeLogin(Req r) {
        String code = str(r.bodyObject(), "code").trim();
        for (JsonElement e : d.arr("vipLoginCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (!code.isEmpty() && str(c, "code").equals(code)) return ok(api.loginInfo(d.userByUid(c.get("uid").getAsInt()), false, 0));
        }
        return fail("1000305", "this VIP code is not valid");
    }

    /** The files the data's announcements name ("files"), from stubs/server/files beside data.json, served at /files/ as uploads are. */
    private void announcementFiles() {
        Path dir = d.dir.resolve("files");
        for (JsonElement e : d.arr("announcements")) {
            if (!e.getAsJsonObject().has("files")) continue;
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("files")) {
                try {
                    d.files.put(f.getAsString(), Files.readAllBytes(dir.resolve(f.getAsString())));
                    d.fileTypes.put(f.getAsString(), f.getAsString().endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
                } catch (IOException missing) {
                    System.out.println("[stubserver] announcement file not found: " + dir.resolve(f.getAsString()));
                }
            }
        }
    }

    /** The symbols the calendar's events name ("calendarEvents" → symbolList), each once: the platforms PlatSelectActivity offers. */
    private Req.Reply calendarSymbols(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("calendarEvents")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("symbolList")) continue;
            for (JsonElement s : c.getAsJsonArray("symbolList")) {
                JsonElement symbol = s.getAsJsonObject().get("symbol");
                if (!out.contains(symbol)) out.add(symbol);
            }
        }
        return ok(out);
    }

    // ============================================================ third-party apps ("authClients" of the data)

    /** AES {clientId, clientSecret, identity (the session's coded token), scope, uid}: ClientAuthorizeBean for a known client. */
    private Req.Reply authorize(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        if (AppHttp.parseInt(str(b, "uid"), 0) != r.uid || !nz(d.tokens.get(r.uid)).equals(nz(d.loginAes.decrypt(str(b, "identity"))))) {
            return fail("1000403", "the identity does not belong to this session");
        }
        JsonObject client = null;
        for (JsonElement e : d.arr("authClients")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "clientId").equals(str(b, "clientId")) && str(c, "clientSecret").equals(str(b, "clientSecret"))) client = c;
        }
        if (client == null) return fail("1000401", "unknown client or wrong client secret");
        String token = d.newToken();
        synchronized (d) {
            JsonObject grant = new JsonObject();
            grant.addProperty("uid", r.uid);
            grant.addProperty("clientId", str(client, "clientId"));
            grant.addProperty("scope", str(b, "scope"));
            d.obj("clientGrants").add(token, grant);
        }
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        o.addProperty("expiresIn", 7200);
        o.addProperty("refreshToken", d.newToken());
        o.addProperty("tokenType", "Bearer");
        return ok(o);
    }

    /** {brokerId}: SdkBrokerStateBean, a new state for the broker's authorisation link (relinking on the broker's page), kept in "brokerAuthStates". */
    private Req.Reply brokerAuthState(Req r) {
        if (r.uid == 0) return needLogin();
        String id = str(r.bodyObject(), "brokerId");
        for (JsonElement e : d.arr("brokers")) {
            if (!str(e.getAsJsonObject(), "brokerId").equals(id)) continue;
            String state = d.newToken();
            synchronized (d) {
                JsonObject s = new JsonObject();
                s.addProperty("uid", r.uid);
                s.addProperty("brokerId", id);
                d.obj("brokerAuthStates").add(state, s);
            }
            JsonObject o = new JsonObject();
            o.addProperty("state", state);
            return ok(o);
        }
        return fail("1000404", "no such broker " + id);
    }

    // ============================================================ linked third-party accounts ("thirdLinks" of the data)

    /** PlatTypeBean list {platType, uniqueId, nickName} of the signed-in user. */
    private Req.Reply thirdList(Req r) {
        if (r.uid == 0) return needLogin();
        JsonArray a = new JsonArray();
        synchronized (d) {
            for (JsonElement e : d.arr("thirdLinks")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("uid").getAsInt() != r.uid) continue;
                JsonObject o = l.deepCopy();
                o.remove("uid");
                a.add(o);
            }
        }
        return ok(a);
    }

    /** {bind 1/0, platType, uniqueId, nickName}: links (one account per platform and user, each outside account once) or unlinks. */
    private Req.Reply saveThird(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        int plat = AppHttp.parseInt(str(b, "platType"), 0);
        String unique = str(b, "uniqueId");
        synchronized (d) {
            if (!d.root.has("thirdLinks")) d.root.add("thirdLinks", new JsonArray());
            JsonArray all = d.arr("thirdLinks");
            int mine = -1;
            for (int i = 0; i < all.size(); i++) {
                JsonObject l = all.get(i).getAsJsonObject();
                if (l.get("platType").getAsInt() != plat) continue;
                if (l.get("uid").getAsInt() == r.uid) mine = i;
                else if (str(l, "uniqueId").equals(unique)) return fail("1000806", "this account is linked to another user");
            }
            if (AppHttp.parseInt(str(b, "bind"), 0) == 0) {
                if (mine < 0) return fail("1000002", "no account of this platform is linked");
                all.remove(mine);
                return ok("");
            }
            if (unique.isEmpty()) return fail("1000002", "uniqueId missing");
            if (mine >= 0) return fail("1000806", "an account of this platform is already linked");
            JsonObject l = new JsonObject();
            l.addProperty("uid", r.uid);
            l.addProperty("platType", plat);
            l.addProperty("uniqueId", unique);
            l.addProperty("nickName", str(b, "nickName"));
            all.add(l);
        }
        return ok("");
    }

    // ============================================================ feedback

    /** PostFeedbackReqBean: a known feedbackType id and some text; kept in "feedbacks" (the log line is what support reads). */
    private Req.Reply postFeedback(Req r) {
        JsonObject b = r.bodyObject();
        boolean known = false;
        for (JsonElement e : d.arr("feedbackTypes")) known |= str(e.getAsJsonObject(), "id").equals(str(b, "feedbackType"));
        if (!known) return fail("1000002", "unknown feedback type " + str(b, "feedbackType"));
        if (str(b, "content").trim().isEmpty()) return fail("1000002", "the feedback is empty");
        b.addProperty("uid", r.uid);
        b.addProperty("createTime", System.currentTimeMillis());
        synchronized (d) {
            if (!d.root.has("feedbacks")) d.root.add("feedbacks", new JsonArray());
            d.arr("feedbacks").add(b);
        }
        System.out.println("[stubserver] feedback from uid " + r.uid + " (type " + str(b, "feedbackType") + "): " + str(b, "content"));
        return ok("");
    }

    // ============================================================ follows and fans (ChatHttp's "chatFollows": app uid -> chat ids; ChatHttp answers unAttention)

    /** type 2: whom toUserId (a chat id) follows; type 1: who follows toUserId. NiuPageBean of MineFollowUserBean. */
    private Req.Reply fansOrAttention(Req r) {
        String me = nz(r.q("toUserId"));
        JsonObject owner = d.userByImUid(me);
        if (owner == null) return fail("1000302", "this account does not exist");
        boolean attention = r.qi("type", 2) == 2;
        JsonArray items = new JsonArray();
        synchronized (d) {
            JsonObject all = d.obj("chatFollows");
            for (JsonElement e : d.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                String chatId = str(u, "fxchatUid");
                boolean listed = attention ? follows(all, owner, chatId) : follows(all, u, me);
                if (!listed) continue;
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.get("fxchatUid").getAsLong());
                o.addProperty("username", str(u, "nickName"));
                o.addProperty("avatar", str(u, "userHeadImg"));
                o.addProperty("introduce", str(u, "signature"));
                int fans = 0;
                for (JsonElement f : d.arr("users")) if (follows(all, f.getAsJsonObject(), chatId)) fans++;
                o.addProperty("fansNum", fans);
                o.addProperty("attentionNum", all.has(str(u, "uid")) ? all.getAsJsonArray(str(u, "uid")).size() : 0);
                o.addProperty("followState", attention || follows(all, owner, chatId));
                o.addProperty("linkUsername", "");
                items.add(o);
            }
        }
        int index = r.qi("pageIndex", 1), size = r.qi("pageSize", 20);
        JsonObject page = new JsonObject();
        JsonArray slice = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) slice.add(items.get(i));
        page.add("items", slice);
        page.addProperty("pageIndex", index);
        page.addProperty("pageSize", size);
        page.addProperty("totalRecords", items.size());
        page.addProperty("totalPages", Math.max(1, (items.size() + size - 1) / size));
        return ok(page);
    }

    private static boolean follows(JsonObject all, JsonObject user, String chatId) {
        String uid = str(user, "uid");
        return all.has(uid) && all.getAsJsonArray(uid).contains(new com.google.gson.JsonPrimitive(chatId));
    }

    // ============================================================ e-mail and phone

    /** email, vcode (sent to that address by postSendEmailCode): the signed-in user's e-mail becomes it. */
    private Req.Reply bindEmail(Req r) {
        if (r.uid == 0) return needLogin();
        String email = nz(r.q("email")).trim();
        if (!email.contains("@")) return fail("1000002", "e-mail address missing");
        JsonObject other = d.userByAccount(email);
        if (other != null && other.get("uid").getAsInt() != r.uid) return fail("1000306", "this e-mail is already registered");
        if (!app.takeCode("email:" + email.toLowerCase(), nz(r.q("vcode")))) return fail("1000305", "the code is not correct or has expired");
        synchronized (d) { d.userByUid(r.uid).addProperty("email", email); }
        return ok("");
    }

    /** requestData (AES): phoneNumber=..&uid=..&phoneRegion=..; success when it is the phone the user has bound. */
    private Req.Reply checkOldPhone(Req r) {
        if (r.uid == 0) return needLogin();
        String plain = d.loginAes.decrypt(r.q("requestData"));
        if (plain == null) return fail("1000002", "requestData could not be decrypted");
        Map<String, String> f = new HashMap<>();
        for (String kv : plain.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) f.put(kv.substring(0, eq), kv.substring(eq + 1));
        }
        JsonObject u = d.userByUid(r.uid);
        if (!str(u, "phoneNumber").equals(f.get("phoneNumber")) || !str(u, "countryCode").equals(f.get("phoneRegion"))) {
            return fail("1000802", "this is not the phone number bound to your account");
        }
        return ok("");
    }

    /** countryCode, phoneNumber: binds a phone that a code was just sent to (the code is used up); one phone per account. */
    private Req.Reply bindNewPhone(Req r) {
        if (r.uid == 0) return needLogin();
        String cc = nz(r.q("countryCode")), phone = nz(r.q("phoneNumber"));
        if (phone.isEmpty()) return fail("1000002", "phone number missing");
        JsonObject other = d.userByPhone(cc, phone);
        if (other != null && other.get("uid").getAsInt() != r.uid) return fail("1000803", "this phone number is bound to another account");
        long[] exp = d.smsCodes.remove(cc + phone);
        d.smsCodeText.remove(cc + phone);
        if (exp == null || exp[0] < System.currentTimeMillis()) return fail("1000304", "the code has expired, please request a new one");
        synchronized (d) {
            JsonObject u = d.userByUid(r.uid);
            u.addProperty("countryCode", cc);
            u.addProperty("phoneNumber", phone);
        }
        return ok("");
    }
}
