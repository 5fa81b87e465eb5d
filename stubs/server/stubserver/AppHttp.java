/*
 * Replacement server for tests and the start command: the main-backend endpoints that the app's
 * start (update check, tab config, ads, banners, server time, login config, notification
 * settings) and its "Mine" pages (email codes, register, profile edit, password, 2FA, favourites)
 * call. Answers use HttpApi's envelope and are computed from StubData and the request.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.md5;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.onBase;
import static stubserver.HttpApi.page;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AppHttp {
    private final HttpApi api;
    private final StubData d;
    /** Codes sent by e-mail or to a signed-in user, per "email:<address>" / "uid:<uid>", with expiry. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeExpiry = new ConcurrentHashMap<>();

    AppHttp(HttpApi api, StubData d) {
        this.api = api;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String user = "/fastbull-user-service/api/", universal = "/fastbull-universal-service/api/",
                notice = "/fastbull-notice-service/api/", quotes = "/fastbull-quotes-service/api/";
        // start
        routes.put(universal + "getAppUpdateInfo", this::appUpdate);
        routes.put(universal + "getTabConfig", r -> ok(d.arr("tabConfig").deepCopy()));
        routes.put(universal + "ad", this::ads);
        routes.put(universal + "ad/statistic", this::adStatistic);
        routes.put(universal + "findAdvertisingByAdSite", this::banners);
        routes.put("/statistic/addProductStart", r -> count("starts", "all"));
        routes.put("/statistic/productStatistics", r -> {
            JsonObject b = r.bodyObject();
            return count("pages", str(b, "className") + ":" + str(b, "operaType"));
        });
        routes.put(universal + "findActivityPopUpBox", this::popUpBox);
        routes.put(universal + "getServerTime", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("timestamp", System.currentTimeMillis());
            return ok(o);
        });
        routes.put(universal + "checkProhibit", this::checkProhibit);
        routes.put(user + "getLoginInit", this::loginInit);
        routes.put(user + "putUpdateUserNotice", this::putUserNotice);
        routes.put(user + "getUserNoticeByUid", this::getUserNotice);
        routes.put(notice + "postUpdateJPushDevice", this::pushDevice);
        routes.put("/api/spush/alias", this::pushAlias);
        routes.put("/api/spush/tags", this::pushTags);
        routes.put("/api/spush/manufacturer/token", this::pushToken);
        routes.put(universal + "getTopQuickEntryWithLink", r -> ok(d.arr("topQuickEntries").deepCopy()));
        routes.put(user + "getActivityToast", this::activityToast);
        routes.put(quotes + "getHotStocksAppNew", this::hotStocksAppNew);
        routes.put(quotes + "getHotStocksApp", this::hotStocksApp);
        routes.put(user + "getActivityList", this::activity);
        routes.put(user + "getVoucherStatus", r -> ok(String.valueOf(d.root.has("vipVoucherEnabled") && d.root.get("vipVoucherEnabled").getAsBoolean())));
        routes.put(user + "accountCancellation", this::accountCancellation);
        routes.put(user + "getCancellationRecord", this::cancellationRecord);
        routes.put("/api/RecommendApi/GetRecommendAdminUser", this::customerService);
        routes.put("/fastbull-news-service/api/getInformationTopEntry", r -> d.root.has("informationTopEntry") ? ok(d.obj("informationTopEntry").deepCopy()) : ok(""));
        // VIP purchase: nothing is ever paid here, so nothing turns VIP on
        String trade = "/fastbull-trade-service/api/";
        routes.put(trade + "getChannel", this::payChannels);
        routes.put(trade + "V2/createOrder", this::createOrder);
        routes.put(trade + "verifyTokens", this::verifyPurchase);
        routes.put(trade + "google/verifyTokens", this::verifyPurchase);
        routes.put(trade + "subscribe/google/verifyTokens", this::verifyPurchase);
        routes.put(user + "getRenewalManage", this::renewal);
        // mine
        routes.put(user + "postSendEmailCode", this::sendEmailCode);
        routes.put(user + "postValidateCode", this::validateSmsCode);
        routes.put(user + "resetPasswordByPhone", this::resetPasswordByPhone);
        routes.put(user + "postValidateEmail", this::validateEmail);
        routes.put(user + "postRegisterByEmail", this::registerByEmail);
        routes.put(user + "postUpdateUserByUid", this::updateUser);
        routes.put(user + "updatePassword", this::updatePassword);
        routes.put(user + "putResetPasswordByUid", this::resetPasswordByUid);
        routes.put(user + "postSendCodeByUserId", this::sendCodeByUserId);
        routes.put(user + "getGoogleAuth", this::googleAuth);
        routes.put(user + "updateGoogleAuth", this::updateGoogleAuth);
        routes.put(user + "postLoginByDoubleAuth", this::loginByDoubleAuth);
        routes.put(user + "postAddFavour", r -> favour(r, true));
        routes.put(user + "deleteFavour", r -> favour(r, false));
        routes.put(user + "getFavourList", this::favourList);
        routes.put(user + "getSliderStatus", r -> ok(d.arr("sliderStatus").deepCopy()));
        routes.put(universal + "getAllCountriesByIp", this::countriesByIp);
        routes.put(universal + "getAllCountriesSort", this::countriesSort);
        routes.put(user + "getMemberList", this::memberList);
        routes.put(user + "getMyMember", this::myMember);
        routes.put(universal + "getExpertList", this::expertList);
        routes.put(universal + "getExpertAskReplyPage", this::expertAskPage);
        routes.put(universal + "postAddAsk", this::addAsk);
        routes.put(universal + "postAddReply", this::addReply);
        routes.put(universal + "getReplyCommentPage", this::askReplies);
        routes.put(universal + "deleteAskReply", this::deleteAskReply);
        routes.put(universal + "getAskReplyPageByUid", this::askReplyPageByUid);
        routes.put(universal + "posTranslateText", this::translateText);
        routes.put(universal + "postTranslateMessageList", this::translateList);
    }

    // ============================================================ expert questions and answers

    private static boolean isExpert(JsonObject u) {
        return u != null && u.has("identity") && u.get("identity").getAsInt() == 6;
    }

    /** UserInfoBean of a user of the data (ExpertListBean's userInfoModel). */
    private JsonObject askUser(int uid) {
        JsonObject u = d.userByUid(uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("initNickName", str(u, "nickName"));
        o.addProperty("userHeadImage", str(u, "userHeadImg"));
        o.addProperty("avatarBackground", str(u, "avatarBackground"));
        o.addProperty("fxchatUid", u == null ? 0 : u.get("fxchatUid").getAsLong());
        o.addProperty("identity", u != null && u.has("identity") ? u.get("identity").getAsInt() : 0);
        return o;
    }

    /** ExpertPageBean {total, expertModelList}: the users of the data whose identity is 6 (expert). */
    private Req.Reply expertList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!isExpert(u)) continue;
            JsonObject o = askUser(u.get("uid").getAsInt());
            o.addProperty("brief", str(u, "brief"));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", a.size());
        o.add("expertModelList", a);
        return ok(o);
    }

    private JsonObject askJson(JsonObject m, long parentId, int parentUid, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.get("id").getAsLong());
        o.addProperty("content", str(m, "content"));
        o.addProperty("createTime", m.has("createTime") ? m.get("createTime").getAsLong() : d.minutesAgo(m));
        o.addProperty("image", str(m, "image"));
        o.addProperty("langId", 1);
        o.addProperty("parentId", parentId);
        o.addProperty("showStatus", m.has("showStatus") ? m.get("showStatus").getAsInt() : 1);
        o.addProperty("type", type);
        o.add("userInfoModel", askUser(m.get("uid").getAsInt()));
        o.add("parentUserInfoModel", parentUid == 0 ? new JsonObject() : askUser(parentUid));
        return o;
    }

    /**
     * ExpertListBean {pageDatas: {ask, commentCount, replyList}, pageSize, timestamp}: the shown
     * questions ("expertAsks"; the caller's own ones in review too) older than timestamp, newest
     * first, with the question topId (or the one holding the answer topId) first when given.
     */
    private Req.Reply expertAskPage(Req r) {
        long before = r.ql("timestamp", 0);
        if (before <= 0) before = Long.MAX_VALUE;
        long top = r.ql("topId", -1);
        int size = Math.max(1, r.qi("pageSize", 20));
        List<JsonObject> list = new ArrayList<>();
        JsonObject first = null;
        synchronized (d) {
            for (JsonElement e : d.arr("expertAsks")) {
                JsonObject m = e.getAsJsonObject();
                int shown = m.has("showStatus") ? m.get("showStatus").getAsInt() : 1;
                if (shown != 1 && m.get("uid").getAsInt() != r.uid) continue;
                JsonObject ask = askJson(m, 0, 0, 1);
                JsonArray replies = new JsonArray();
                if (m.has("replies")) for (JsonElement x : m.getAsJsonArray("replies")) replies.add(askJson(x.getAsJsonObject(), m.get("id").getAsLong(), m.get("uid").getAsInt(), 2));
                JsonObject item = new JsonObject();
                item.add("ask", ask);
                item.addProperty("commentCount", replies.size());
                item.add("replyList", replies);
                boolean topReply = false;
                for (JsonElement x : replies) topReply |= x.getAsJsonObject().get("id").getAsLong() == top;
                if (m.get("id").getAsLong() == top || topReply) first = item;
                else if (ask.get("createTime").getAsLong() < before) list.add(item);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.getAsJsonObject("ask").get("createTime").getAsLong()).reversed());
        if (first != null && before == Long.MAX_VALUE) list.add(0, first);
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(size, list.size()); i++) a.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("pageDatas", a);
        o.addProperty("pageSize", size);
        o.addProperty("timestamp", a.size() == 0 ? 0 : a.get(a.size() - 1).getAsJsonObject().getAsJsonObject("ask").get("createTime").getAsLong());
        return ok(o);
    }

    /** AskReq {askContent, askImage}: a question by the caller, in review (showStatus 0) until a moderator shows it; the new ExpertAskReplyBean back. */
    private Req.Reply addAsk(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String text = str(b, "askContent").trim();
        if (text.isEmpty()) return fail("1000002", "the question is empty");
        JsonObject m = new JsonObject();
        m.addProperty("id", d.nextId());
        m.addProperty("uid", r.uid);
        m.addProperty("content", text);
        m.addProperty("image", str(b, "askImage"));
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("showStatus", 0);
        synchronized (d) {
            if (!d.root.has("expertAsks")) d.root.add("expertAsks", new JsonArray());
            d.root.getAsJsonArray("expertAsks").add(m);
        }
        return ok(askJson(m, 0, 0, 1));
    }

    /** The ask of "expertAsks" with this id, or the one holding the reply with this id when reply is true. */
    private JsonObject askOf(long id, boolean reply) {
        for (JsonElement e : d.arr("expertAsks")) {
            JsonObject m = e.getAsJsonObject();
            if (!reply && m.get("id").getAsLong() == id) return m;
            if (reply && m.has("replies")) for (JsonElement x : m.getAsJsonArray("replies")) if (x.getAsJsonObject().get("id").getAsLong() == id) return m;
        }
        return null;
    }

    /**
     * ReplyReq {askId, replyContent, replyImage}: an expert's answer to a question (askId a
     * question) or anyone's reply to an answer (askId an answer), kept under the question; the new
     * ExpertAskReplyBean back.
     */
    private Req.Reply addReply(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String text = str(b, "replyContent").trim();
        if (text.isEmpty()) return fail("1000002", "the answer is empty");
        long target = b.has("askId") ? b.get("askId").getAsLong() : 0;
        JsonObject m = new JsonObject();
        m.addProperty("id", d.nextId());
        m.addProperty("uid", r.uid);
        m.addProperty("content", text);
        m.addProperty("image", str(b, "replyImage"));
        m.addProperty("createTime", System.currentTimeMillis());
        synchronized (d) {
            JsonObject ask = askOf(target, false), to = ask;
            if (ask == null && (ask = askOf(target, true)) != null)
                for (JsonElement x : ask.getAsJsonArray("replies")) if (x.getAsJsonObject().get("id").getAsLong() == target) to = x.getAsJsonObject();
            if (ask == null) return fail("1000404", "no question or answer " + target);
            if (to == ask && !isExpert(d.userByUid(r.uid))) return fail("1000003", "only experts answer questions");
            if (!ask.has("replies")) ask.add("replies", new JsonArray());
            ask.getAsJsonArray("replies").add(m);
            return ok(askJson(m, ask.get("id").getAsLong(), to.get("uid").getAsInt(), 2));
        }
    }

    /**
     * ReplyListBean {commentCount, totalCommentCount, replyList}: the answers and replies under a
     * question (rootId), oldest first, from startTime on (the app drops the ones it already has),
     * pageSize of them.
     */
    private Req.Reply askReplies(Req r) {
        long from = r.ql("startTime", 0);
        int size = Math.max(1, r.qi("pageSize", 20));
        JsonArray a = new JsonArray();
        int total;
        synchronized (d) {
            JsonObject ask = askOf(r.ql("rootId", 0), false);
            if (ask == null) return fail("1000404", "no question " + r.q("rootId"));
            JsonArray replies = ask.has("replies") ? ask.getAsJsonArray("replies") : new JsonArray();
            total = replies.size();
            for (JsonElement x : replies) {
                JsonObject reply = askJson(x.getAsJsonObject(), ask.get("id").getAsLong(), ask.get("uid").getAsInt(), 2);
                if (reply.get("createTime").getAsLong() >= from && a.size() < size) a.add(reply);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("commentCount", total);
        o.addProperty("totalCommentCount", total);
        o.add("replyList", a);
        return ok(o);
    }

    /** {id}: the caller's own question (with its answers) or answer is removed. */
    private Req.Reply deleteAskReply(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = b.has("id") ? b.get("id").getAsLong() : 0;
        synchronized (d) {
            JsonObject holder = askOf(id, true);
            JsonArray from = askOf(id, false) != null ? d.root.getAsJsonArray("expertAsks") : holder == null ? null : holder.getAsJsonArray("replies");
            if (from == null) return fail("1000404", "no question or answer " + id);
            for (int i = 0; i < from.size(); i++) {
                JsonObject m = from.get(i).getAsJsonObject();
                if (m.get("id").getAsLong() != id) continue;
                if (m.get("uid").getAsInt() != r.uid) return fail("1000003", "not your own");
                from.remove(i);
                return ok("");
            }
        }
        return fail("1000404", "no question or answer " + id);
    }

    /**
     * ApiPageBean of ExpertAskReplyPageBean {ask, reply}: the others' answers to the caller's questions
     * asked at timestamp or before (the app's cursor is the last question's time, and it drops
     * the first item of a next page), newest question first, pageSize of them.
     */
    private Req.Reply askReplyPageByUid(Req r) {
        if (r.uid == 0) return needLogin();
        long before = r.ql("timestamp", 0);
        if (before <= 0) before = Long.MAX_VALUE;
        int size = Math.max(1, r.qi("pageSize", 20));
        List<JsonObject> list = new ArrayList<>();
        synchronized (d) {
            for (JsonElement e : d.arr("expertAsks")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("uid").getAsInt() != r.uid || !m.has("replies")) continue;
                JsonObject ask = askJson(m, 0, 0, 1);
                if (ask.get("createTime").getAsLong() > before) continue;
                for (JsonElement x : m.getAsJsonArray("replies")) {
                    if (x.getAsJsonObject().get("uid").getAsInt() == r.uid) continue;
                    JsonObject reply = askJson(x.getAsJsonObject(), m.get("id").getAsLong(), r.uid, 2);
                    JsonObject item = new JsonObject();
                    item.add("ask", ask);
                    item.add("reply", reply);
                    list.add(item);
                }
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.getAsJsonObject("ask").get("createTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(size, list.size()); i++) a.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("pageDatas", a);
        o.addProperty("pageIndex", 1);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", list.size());
        o.addProperty("totalPage", (list.size() + size - 1) / size);
        return ok(o);
    }

    /** A few words per server language id (TranslateReqBean's langId, the langId header) for translating texts; other words stay as written. */
    private static final Map<Integer, Map<String, String>> QA_WORDS = Map.of(
            1, Map.of("gold", "黄金", "oil", "原油", "buy", "买入", "sell", "卖出", "price", "价格", "week", "本周", "where", "哪里"),
            12, Map.of("gold", "黄金", "oil", "原油", "buy", "买入", "sell", "卖出", "price", "价格", "week", "本周", "where", "哪里"),
            2, Map.of("gold", "黃金", "oil", "原油", "buy", "買入", "sell", "賣出", "price", "價格", "week", "本週", "where", "哪裡"));

    /** TranslateReqBean {text, langId}: the text in the language asked, marked with it (the translated text is the body). */
    private Req.Reply translateText(Req r) {
        JsonObject b = r.bodyObject();
        String text = str(b, "text");
        if (text.isEmpty()) return fail("1000002", "nothing to translate");
        return ok(translated(text, b.has("langId") ? b.get("langId").getAsInt() : 0));
    }

    /** {contentList}: TranslationBean {source, translateContent} of each text, in the caller's language (langId header). */
    private Req.Reply translateList(Req r) {
        JsonObject b = r.bodyObject();
        if (!b.has("contentList") || b.getAsJsonArray("contentList").isEmpty()) return fail("1000002", "nothing to translate");
        int lang = parseInt(r.header("langId"), 0);
        JsonArray a = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("contentList")) {
            JsonObject o = new JsonObject();
            o.addProperty("source", e.getAsString());
            o.addProperty("translateContent", translated(e.getAsString(), lang));
            a.add(o);
        }
        return ok(a);
    }

    /** A text "translated" into a server language id: the known words from QA_WORDS, the text marked with the language. */
    static String translated(String text, int lang) {
        StringBuilder out = new StringBuilder("[" + lang + "]");
        for (String w : text.split(" ")) {
            String bare = w.replaceAll("\\p{Punct}", "").toLowerCase();
            String t = QA_WORDS.getOrDefault(lang, Map.of()).get(bare);
            out.append(' ').append(t == null ? w : w.toLowerCase().replace(bare, t));
        }
        return out.toString();
    }

    // ============================================================ start

    /** AppUpdateBean of the newest release in the data, or an empty body when the caller already has it. */
    private Req.Reply appUpdate(Req r) {
        JsonObject rel = d.obj("appRelease");
        int have = r.qi("appVersionNumber", 0);
        if (!rel.has("appVersionNumber") || rel.get("appVersionNumber").getAsInt() <= have) return ok("");
        JsonObject o = new JsonObject();
        o.addProperty("appVersion", str(rel, "appVersion"));
        o.addProperty("appVersionNumber", rel.get("appVersionNumber").getAsInt());
        o.addProperty("appUrl", r.base + "/files/" + str(rel, "appFile"));
        o.addProperty("appDescription", str(rel, "appDescription"));
        // Forced when the caller is below the lowest version the data still supports.
        int min = rel.has("minSupportedVersionNumber") ? rel.get("minSupportedVersionNumber").getAsInt() : 0;
        o.addProperty("appForced", have < min ? 1 : 0);
        return ok(o);
    }

    private boolean running(JsonObject a) {
        long now = System.currentTimeMillis();
        long on = d.startMillis - (a.has("startMinutesAgo") ? a.get("startMinutesAgo").getAsLong() : 0) * 60_000L;
        long off = a.has("endMinutesFromNow") ? d.startMillis + a.get("endMinutesFromNow").getAsLong() * 60_000L : Long.MAX_VALUE;
        return on <= now && now < off;
    }

    /** AdInfo list: the ads of the data whose time window is open now. */
    private Req.Reply ads(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("ads")) {
            JsonObject a = e.getAsJsonObject();
            if (!running(a)) continue;
            JsonObject o = a.deepCopy();
            o.remove("startMinutesAgo");
            o.remove("endMinutesFromNow");
            String cover = r.base + "/files/art-ad-" + a.get("id").getAsInt() + ".png";
            o.addProperty("cover", cover);
            if (o.has("openAd") && o.getAsJsonObject("openAd").has("covers")) {
                for (JsonElement c : o.getAsJsonObject("openAd").getAsJsonArray("covers")) {
                    if (str(c.getAsJsonObject(), "cover").isEmpty()) c.getAsJsonObject().addProperty("cover", cover);
                }
            }
            out.add(o);
        }
        return ok(out);
    }

    /**
     * CountryModel list of the data's phone countries; the app takes the first as where the
     * caller is, so a signed-in caller's own country (by its phone country code) comes first.
     */
    private Req.Reply countriesByIp(Req r) {
        JsonObject u = r.uid > 0 ? d.userByUid(r.uid) : null;
        String own = u == null ? "" : str(u, "countryCode");
        JsonArray first = new JsonArray(), rest = new JsonArray();
        for (JsonElement e : d.arr("phoneCountries")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.has("flagUrl")) c.addProperty("flagUrl", r.base + "/files/art-flag-" + str(c, "abbreviation") + ".png");
            (!own.isEmpty() && own.equals(str(c, "code")) ? first : rest).add(c);
        }
        first.addAll(rest);
        return ok(first);
    }

    /** CountryGroup list {group, countries} of the data's phone countries: by the first letter of the name, A to Z, names in order. */
    private Req.Reply countriesSort(Req r) {
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : d.arr("phoneCountries")) sorted.add(e.getAsJsonObject().deepCopy());
        sorted.sort(Comparator.comparing(c -> str(c, "name")));
        for (JsonObject c : sorted) {
            if (!c.has("flagUrl")) c.addProperty("flagUrl", r.base + "/files/art-flag-" + str(c, "abbreviation") + ".png");
            String name = str(c, "name");
            groups.computeIfAbsent(name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(), k -> new JsonArray()).add(c);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("group", g.getKey());
            o.add("countries", g.getValue());
            a.add(o);
        }
        return ok(a);
    }

    /** MemberBean {memberModels}: the data's VIP plans; renewal 1 only on the plan the caller renews. */
    private Req.Reply memberList(Req r) {
        JsonObject u = r.uid > 0 ? d.userByUid(r.uid) : null;
        String renewing = u == null ? "" : str(u, "renewalMemberId");
        JsonArray plans = new JsonArray();
        for (JsonElement e : d.arr("memberPlans")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("renewal", !renewing.isEmpty() && renewing.equals(str(p, "memberId")) ? 1 : 0);
            plans.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("memberModels", plans);
        return ok(o);
    }

    /**
     * MyMemberBean {renewal, effectiveDate, yearsList: {year, month, memberList}} of the caller's paid
     * and verified orders (days from the plan of the same name; createTime in seconds, expireTime in
     * ms, as MyMemberAdapter reads them), newest month first; an empty body without any.
     */
    private Req.Reply myMember(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        // The member's paid order that getRenewalManage answers renews itself (the order's tag and the page's link).
        JsonObject renewing = renewingOrder(u);
        int renewal = renewing == null ? 0 : 1;
        java.util.TreeMap<Long, JsonArray> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        for (JsonElement e : d.arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() != r.uid || !"paid".equals(str(o, "status")) || !o.has("verified") || !o.get("verified").getAsBoolean()) continue;
            int days = planDays(o);
            long created = d.minutesAgo(o);
            JsonObject it = new JsonObject();
            it.addProperty("name", str(o, "productName"));
            it.addProperty("days", days);
            it.addProperty("unit", days == 1 ? "day" : "days");
            it.addProperty("orderNum", str(o, "orderId"));
            it.addProperty("createTime", created / 1000);
            it.addProperty("expireTime", created + days * 86_400_000L);
            it.addProperty("payWay", str(o, "payWay"));
            it.addProperty("price", o.get("amount").getAsDouble());
            it.addProperty("symbol", "USD".equals(str(o, "currency")) ? "$" : str(o, "currency"));
            it.addProperty("renewal", o == renewing ? 1 : 0);
            it.addProperty("type", 1);
            cal.setTimeInMillis(created);
            long key = cal.get(java.util.Calendar.YEAR) * 100L + cal.get(java.util.Calendar.MONTH) + 1;
            months.computeIfAbsent(key, k -> new JsonArray()).add(it);
        }
        if (months.isEmpty()) return ok("");
        JsonArray years = new JsonArray();
        for (Map.Entry<Long, JsonArray> m : months.entrySet()) {
            JsonObject y = new JsonObject();
            y.addProperty("year", (int) (m.getKey() / 100));
            y.addProperty("month", (int) (m.getKey() % 100));
            y.add("memberList", m.getValue());
            years.add(y);
        }
        JsonObject o = new JsonObject();
        o.addProperty("renewal", renewal);
        o.addProperty("effectiveDate", d.memberExpireTime(u));
        o.add("yearsList", years);
        return ok(o);
    }

    /** The analytics reports (app starts, page enter/exit): counted per kind, nothing else is kept. */
    private Req.Reply count(String kind, String key) {
        synchronized (d) {
            JsonObject c = d.obj("statistics");
            if (!c.has(kind)) c.add(kind, new JsonObject());
            JsonObject k = c.getAsJsonObject(kind);
            k.addProperty(key, (k.has(key) ? k.get(key).getAsLong() : 0) + 1);
        }
        return ok("");
    }

    /** AdStatistic {adIds, type}: counts per ad id and type. */
    private Req.Reply adStatistic(Req r) {
        JsonObject b = r.bodyObject();
        if (!b.has("adIds")) return fail("1000002", "adIds missing");
        String type = str(b, "type");
        synchronized (d) {
            JsonObject stats = d.obj("adStatistics");
            for (JsonElement id : b.getAsJsonArray("adIds")) {
                String k = id.getAsString() + ":" + type;
                stats.addProperty(k, (stats.has(k) ? stats.get(k).getAsLong() : 0) + 1);
            }
        }
        return ok("");
    }

    private JsonObject bannerJson(Req r, JsonObject b) {
        JsonObject o = new JsonObject();
        int id = b.get("adId").getAsInt();
        o.addProperty("adId", id);
        o.addProperty("adSite", b.get("adSite").getAsInt());
        o.addProperty("adTitle", str(b, "adTitle"));
        o.addProperty("adOrder", b.get("adOrder").getAsInt());
        o.addProperty("adType", 1);
        o.addProperty("adStatus", 1);
        o.addProperty("adHrefType", b.get("adHrefType").getAsInt());
        o.addProperty("adHrefUrl", str(b, "adHrefUrl"));
        o.addProperty("adHrefData", str(b, "adHrefData"));
        o.addProperty("adOnTime", d.startMillis - (b.has("startMinutesAgo") ? b.get("startMinutesAgo").getAsLong() : 0) * 60_000L);
        o.addProperty("adUnderTime", b.has("endMinutesFromNow") ? d.startMillis + b.get("endMinutesFromNow").getAsLong() * 60_000L : 0);
        JsonObject img = new JsonObject();
        img.addProperty("url", r.base + "/files/art-banner-" + id + ".png");
        img.addProperty("high", "90");
        o.add("imageModel", img);
        return o;
    }

    /** BannerReturnBean {slideList, noSlideList} of the running banners at the asked site. */
    private Req.Reply banners(Req r) {
        int site = r.qi("adSite", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("adSite").getAsInt() == site && running(b)) list.add(bannerJson(r, b));
        }
        list.sort(Comparator.comparingInt(o -> o.get("adOrder").getAsInt()));
        JsonArray slide = new JsonArray();
        list.forEach(slide::add);
        JsonObject o = new JsonObject();
        o.add("slideList", slide);
        o.add("noSlideList", new JsonArray());
        return ok(o);
    }

    /** AdvertisementBean of the first running pop-up at the site, or an empty body. */
    private Req.Reply popUpBox(Req r) {
        int site = r.qi("adSite", -1);
        for (JsonElement e : d.arr("popUps")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("adSite").getAsInt() != site || !running(p)) continue;
            JsonObject o = new JsonObject();
            o.add("adPageModel", bannerJson(r, p));
            o.addProperty("cycleTime", p.get("cycleTime").getAsLong());
            o.addProperty("firstTime", d.startMillis);
            o.addProperty("startsCount", p.get("startsCount").getAsInt());
            return ok(o);
        }
        return ok("");
    }

    /** ProhibitBean: 0 (prohibited) when the signed-in user's region is in the data's list, else 1. */
    private Req.Reply checkProhibit(Req r) {
        JsonObject u = r.uid > 0 ? d.userByUid(r.uid) : null;
        String region = str(u, "regionCode");
        int prohibit = 1;
        for (JsonElement e : d.arr("prohibitedRegions")) if (!region.isEmpty() && e.getAsString().equalsIgnoreCase(region)) prohibit = 0;
        JsonObject o = new JsonObject();
        o.addProperty("prohibit", prohibit);
        return ok(o);
    }

    /**
     * LoginTypeBean: the ways to sign in from the data; the third-party ones (anything but 1 phone
     * and 2 e-mail) are listed as disabled, since their SDKs answer "not available" here.
     */
    private Req.Reply loginInit(Req r) {
        JsonObject cfg = d.obj("loginConfig");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"loginCommon", "loginMenus"}) {
            JsonArray sort = cfg.has(k) ? cfg.getAsJsonArray(k) : new JsonArray();
            JsonArray disable = cfg.has(k + "Disable") ? cfg.getAsJsonArray(k + "Disable").deepCopy() : new JsonArray();
            JsonObject c = new JsonObject();
            c.add("sort", sort.deepCopy());
            c.add("disable", disable);
            o.add(k, c);
        }
        JsonArray more = new JsonArray(); // "loginMore" {appName, link}: a page on this host is named by its path
        if (cfg.has("loginMore")) for (JsonElement e : cfg.getAsJsonArray("loginMore")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            onBase(m, "link", r.base);
            more.add(m);
        }
        o.add("loginMore", more);
        o.add("phoneDisableArea", cfg.has("phoneDisableArea") ? cfg.get("phoneDisableArea").deepCopy() : new JsonArray());
        return ok(o);
    }

    private static final String[] NOTICE_INTS = {"noticeSystem", "noticeQuotes", "noticeNews", "noticeTopics", "noticeStrategy",
            "noticeAuthor", "niuRankNotice", "newMessageNotice", "messageShowDetail", "chatNotice"};

    /** NotificationSetBean per user (signed in) or per push id; fields not sent keep their value. */
    private Req.Reply putUserNotice(Req r) {
        JsonObject b = r.bodyObject();
        String key = r.uid > 0 ? "uid:" + r.uid : "reg:" + str(b, "regId");
        if (r.uid == 0 && str(b, "regId").isEmpty()) return needLogin();
        synchronized (d) {
            JsonObject all = d.obj("noticeSettings");
            JsonObject cur = all.has(key) ? all.getAsJsonObject(key) : defaultNotice();
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getValue().isJsonNull()) cur.add(e.getKey(), e.getValue());
            cur.addProperty("uid", r.uid);
            all.add(key, cur);
        }
        return ok("");
    }

    private JsonObject defaultNotice() {
        JsonObject o = new JsonObject();
        for (String k : NOTICE_INTS) o.addProperty(k, 1);
        o.addProperty("quietFromTo", "");
        return o;
    }

    private Req.Reply getUserNotice(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject all = d.obj("noticeSettings");
        JsonObject o = all.has("uid:" + r.uid) ? all.getAsJsonObject("uid:" + r.uid).deepCopy() : defaultNotice();
        o.addProperty("uid", r.uid);
        return ok(o);
    }

    /** The push registration of a device (tags, language, uid); kept per regId or deviceId. */
    private Req.Reply pushDevice(Req r) {
        JsonObject b = r.bodyObject();
        String key = str(b, "regId").isEmpty() ? str(b, "deviceId") : str(b, "regId");
        if (key.isEmpty()) return fail("1000002", "regId missing");
        synchronized (d) { d.obj("pushDevices").add(key, b); }
        return ok("");
    }

    /** The push API's envelope: bodyMessage is the JSON itself (PushRepository reads it as a JsonElement). */
    private static Req.Reply pushOk(JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("subCode", HttpApi.OK);
        o.addProperty("message", "success");
        o.add("bodyMessage", body);
        return Req.Reply.json(HttpApi.GSON.toJson(o));
    }

    /** The push record of the body's regId (alias, tags, vendor tokens), made on first use; null without a regId. */
    private JsonObject pushRecord(JsonObject b) {
        String regId = str(b, "regId");
        if (regId.isEmpty()) return null;
        JsonObject all = d.obj("spushDevices");
        if (!all.has(regId)) {
            JsonObject o = new JsonObject();
            o.addProperty("alias", "");
            o.add("tags", new JsonArray());
            o.add("tokens", new JsonObject());
            all.add(regId, o);
        }
        return all.getAsJsonObject(regId);
    }

    /** Alias of a registration: action 2 sets it, 3 deletes it, 5 answers it (a string). */
    private Req.Reply pushAlias(Req r) {
        JsonObject b = r.bodyObject();
        synchronized (d) {
            JsonObject p = pushRecord(b);
            if (p == null) return fail("1000002", "regId missing");
            int action = parseInt(str(b, "action"), 0);
            if (action == 2) p.addProperty("alias", str(b, "alias"));
            else if (action == 3) p.addProperty("alias", "");
            else if (action != 5) return fail("1000002", "unknown action " + action);
            return pushOk(new com.google.gson.JsonPrimitive(str(p, "alias")));
        }
    }

    /** Tags of a registration: action 1 adds, 2 sets, 3 deletes, 4 clears, 5 answers them (an array). */
    private Req.Reply pushTags(Req r) {
        JsonObject b = r.bodyObject();
        synchronized (d) {
            JsonObject p = pushRecord(b);
            if (p == null) return fail("1000002", "regId missing");
            int action = parseInt(str(b, "action"), 0);
            java.util.LinkedHashSet<String> tags = new java.util.LinkedHashSet<>();
            if (action == 1 || action == 3) for (JsonElement e : p.getAsJsonArray("tags")) tags.add(e.getAsString());
            else if (action == 5) return pushOk(p.getAsJsonArray("tags").deepCopy());
            else if (action != 2 && action != 4) return fail("1000002", "unknown action " + action);
            JsonArray given = b != null && b.has("tags") && b.get("tags").isJsonArray() ? b.getAsJsonArray("tags") : new JsonArray();
            for (JsonElement e : given) {
                if (action == 3) tags.remove(e.getAsString());
                else if (action != 4) tags.add(e.getAsString());
            }
            JsonArray out = new JsonArray();
            tags.forEach(out::add);
            p.add("tags", out);
            return pushOk(out.deepCopy());
        }
    }

    /** Binds a vendor channel's token (manufactureType) to a registration. */
    private Req.Reply pushToken(Req r) {
        JsonObject b = r.bodyObject();
        synchronized (d) {
            JsonObject p = pushRecord(b);
            if (p == null) return fail("1000002", "regId missing");
            if (str(b, "token").isEmpty()) return fail("1000002", "token missing");
            p.getAsJsonObject("tokens").addProperty(str(b, "manufactureType"), str(b, "token"));
            return pushOk(com.google.gson.JsonNull.INSTANCE);
        }
    }

    /**
     * GetActivityToastBean of the first running share-for-VIP toast of the data ("activityToasts"; cycleTime and
     * firstTime in seconds), or an empty body once this device has shown it maxCount times ("count").
     */
    private Req.Reply activityToast(Req r) {
        int count = r.qi("count", 0);
        for (JsonElement e : d.arr("activityToasts")) {
            JsonObject a = e.getAsJsonObject();
            int max = a.get("maxCount").getAsInt();
            if (!running(a) || (max > 0 && count >= max)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", str(a, "title"));
            o.addProperty("content", str(a, "content"));
            o.addProperty("cycleTime", a.get("cycleTime").getAsLong());
            o.addProperty("firstTime", a.get("firstTime").getAsLong());
            o.addProperty("maxCount", max);
            o.addProperty("currentTime", System.currentTimeMillis());
            return ok(o);
        }
        return ok("");
    }

    /**
     * MarketStockBean list: one group per symbol type of the data, with its live quotes; the type of a stock
     * market ("stockMarkets") is the stocks home page (mainType 999) on that market, the others listed.
     */
    private Req.Reply hotStocksAppNew(Req r) {
        JsonObject names = d.obj("symbolTypeNames");
        java.util.LinkedHashMap<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            groups.computeIfAbsent(str(s, "type"), k -> new JsonArray()).add(stockBase(str(s, "stockId")));
        }
        JsonArray markets = new JsonArray();
        for (JsonElement e : d.arr("stockMarkets")) {
            JsonObject m = new JsonObject();
            for (String k : new String[]{"marketId", "marketName", "flag"}) m.add(k, e.getAsJsonObject().get(k));
            markets.add(m);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("mainType", g.getKey());
            for (JsonElement m : markets) {
                if (!str(m.getAsJsonObject(), "marketId").equals(str(d.obj("symbolTypeCodes"), g.getKey()))) continue;
                o.addProperty("mainType", "999");
                o.add("localMarket", m);
                o.add("markets", markets);
                o.add("hotMarkets", markets);
            }
            o.addProperty("mainName", names.has(g.getKey()) ? str(names, g.getKey()) : g.getKey());
            o.add("stocks", g.getValue());
            JsonArray hot = new JsonArray();
            for (int i = 0; i < Math.min(3, g.getValue().size()); i++) hot.add(g.getValue().get(i));
            o.add("hotStocks", hot);
            o.add("categorys", new JsonArray());
            out.add(o);
        }
        return ok(out);
    }

    /** MarketStockBean list with the one group of the asked marketId (a symbol type of the data); empty for an unknown one. */
    private Req.Reply hotStocksApp(Req r) {
        String market = nz(r.q("marketId"));
        JsonObject names = d.obj("symbolTypeNames");
        JsonArray stocks = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "type").equalsIgnoreCase(market) || market.equals(str(d.obj("symbolTypeCodes"), str(s, "type")))) stocks.add(stockBase(str(s, "stockId")));
        }
        JsonArray out = new JsonArray();
        if (stocks.size() > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("mainType", market);
            o.addProperty("mainName", names.has(market) ? str(names, market) : market);
            o.add("stocks", stocks);
            o.add("hotStocks", stocks.deepCopy());
            o.add("categorys", new JsonArray());
            out.add(o);
        }
        return ok(out);
    }

    /** MarketStockBaseBean of one symbol: the quote fields plus the names BaseStockBean reads. */
    /** A symbol's base by its stockId or by its marketType and stockId joined by "_" (an order's market id, as the app joins them); null for other ids. */
    JsonObject stockBaseById(String id) {
        JsonObject q = stockBase(id.substring(id.indexOf('_') + 1));
        return q != null && (id.equals(str(q, "stockId")) || id.equals(str(q, "marketType") + "_" + str(q, "stockId"))) ? q : null;
    }

    JsonObject stockBase(String id) {
        JsonObject q = api.quoteJson(id);
        if (q == null) return null;
        q.addProperty("symbol", id);
        // mainType is the app's market code (MarketConstants: 101 forex, 102 commodity, 103 crypto...), by the data's "symbolTypeCodes".
        JsonObject codes = d.obj("symbolTypeCodes");
        String type = str(q, "goodsType");
        q.addProperty("mainType", codes.has(type) ? str(codes, type) : type);
        q.addProperty("marketType", str(q, "mainType"));
        q.addProperty("subType", type);
        q.addProperty("dataPlatform", "FB");
        q.addProperty("stockName", str(q, "mainName"));
        q.addProperty("englishName", str(q, "mainName"));
        q.addProperty("turnOver", str(q, "turnOver"));
        return q;
    }

    /** A stock's market value as its quote page shows it (getStockStatistics): its "statistics" totalShares at the live price; null without them. */
    Double marketValue(String id) {
        StubData.Quote q = d.quotes.get(id);
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject().getAsJsonObject("statistics");
            if (q == null || s == null || !s.has("totalShares") || !str(e.getAsJsonObject(), "stockId").equals(id)) continue;
            synchronized (d) { return HttpApi.round(s.get("totalShares").getAsDouble() * q.bid, 2); }
        }
        return null;
    }

    /** ActivityListBean of the first running campaign in the data, or an empty body. */
    private Req.Reply activity(Req r) {
        for (JsonElement e : d.arr("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!running(a)) continue;
            JsonObject o = a.deepCopy();
            o.remove("startMinutesAgo");
            o.remove("endMinutesFromNow");
            if (a.has("endMinutesFromNow")) o.addProperty("endTime", d.startMillis + a.get("endMinutesFromNow").getAsLong() * 60_000L);
            return ok(o);
        }
        return ok("");
    }

    /** The signed-in user's request to delete the account (reason etc. as sent), kept until it is handled. */
    private Req.Reply accountCancellation(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject rec = r.bodyObject();
        rec.addProperty("uid", r.uid);
        rec.addProperty("applyTime", System.currentTimeMillis());
        synchronized (d) { d.obj("cancellations").add(String.valueOf(r.uid), rec); }
        return ok("");
    }

    /** The pending deletion request of the signed-in user, or an empty body when there is none. */
    private Req.Reply cancellationRecord(Req r) {
        if (r.uid == 0) return needLogin();
        JsonElement rec = d.obj("cancellations").get(String.valueOf(r.uid));
        return rec == null ? ok("") : ok(rec.deepCopy());
    }

    /** RecommendAdminUserBean list: the official accounts of the data, by their IM id. */
    private Req.Reply customerService(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("official").getAsInt() != 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("couldUserId", str(u, "fxchatUid"));
            o.addProperty("nickName", str(u, "nickName"));
            a.add(o);
        }
        return ok(a);
    }

    // ============================================================ VIP purchase

    /** VipBuyChannelMainBean: the payment channels this server can take, which is none (no payment provider). */
    private Req.Reply payChannels(Req r) {
        JsonObject o = new JsonObject();
        o.add("card", new JsonArray());
        o.add("eWallet", new JsonArray());
        o.add("crypto", new JsonArray());
        return ok(o);
    }

    /** An order needs one of getChannel's channels; there are none, so every order is refused and nothing is charged. */
    private Req.Reply createOrder(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        return fail("1000501", "payment channel " + str(b, "bindId") + " is not available");
    }

    /** Store purchase tokens are checked with the store, which this server cannot reach: never verified, the order stays unpaid. */
    private Req.Reply verifyPurchase(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        System.out.println("[stubserver] purchase not verified (no store here): order " + str(b, "orderId") + " product " + str(b, "productId"));
        return fail("1000502", "the purchase could not be verified");
    }

    /**
     * The member's newest paid and verified order, which renews itself until the member cancels it
     * (VipHttp records that by uid); null for non-members, without such an order or once cancelled.
     */
    private JsonObject renewingOrder(JsonObject u) {
        if (d.memberStatus(u) != 1) return null;
        int uid = u.get("uid").getAsInt();
        JsonObject paid = null;
        for (JsonElement e : d.arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && "paid".equals(str(o, "status")) && o.get("verified").getAsBoolean()) paid = o;
        }
        JsonElement cancelled = d.obj("renewalCancellations").get(String.valueOf(uid));
        return paid != null && cancelled != null && str(cancelled.getAsJsonObject(), "orderNum").equals(str(paid, "orderId")) ? null : paid;
    }

    /** The days of an order's plan (the data's plan of the same name), 0 without one. */
    private int planDays(JsonObject order) {
        int days = 0;
        for (JsonElement pe : d.arr("memberPlans")) if (str(pe.getAsJsonObject(), "name").equals(str(order, "productName"))) days = pe.getAsJsonObject().get("days").getAsInt();
        return days;
    }

    /** VipRenewalBean of the signed-in member's renewing order (its pay way, valid until its period ends), or an empty body without one. */
    private Req.Reply renewal(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        JsonObject paid = renewingOrder(u);
        if (paid == null) return ok("");
        long exp = d.memberExpireTime(u);
        JsonObject o = new JsonObject();
        o.addProperty("effectiveDate", d.minutesAgo(paid) + planDays(paid) * 86_400_000L);
        o.addProperty("nextRenewalDate", exp);
        o.addProperty("nextRenewalAmount", paid.get("amount").getAsDouble());
        o.addProperty("priceName", str(paid, "productName"));
        o.addProperty("sourceOrderNo", str(paid, "orderId"));
        o.addProperty("unit", str(paid, "currency"));
        o.addProperty("payWay", str(paid, "payWay"));
        o.addProperty("way", 0);
        o.addProperty("days", exp == 0 ? 0 : (int) Math.max(0, (exp - System.currentTimeMillis()) / 86_400_000L));
        o.addProperty("payment", 0);
        return ok(o);
    }

    // ============================================================ mine: codes and register

    private String newCode(String key) {
        String code = d.newSmsCode();
        long ttl = d.root.has("smsCodeTtlSeconds") ? d.root.get("smsCodeTtlSeconds").getAsLong() : 300;
        codes.put(key, code);
        codeExpiry.put(key, System.currentTimeMillis() + ttl * 1000);
        return code;
    }

    /** True when the code matches and has not expired; a matching code is used up. */
    boolean takeCode(String key, String code) {
        String expect = codes.get(key);
        Long exp = codeExpiry.get(key);
        if (expect == null || exp == null || exp < System.currentTimeMillis() || !expect.equals(code)) return false;
        codes.remove(key);
        codeExpiry.remove(key);
        return true;
    }

    /** sendType 0 register (ImpEmailLoginModel), 1 reset password (ImpForgotPsdModel), 4 change e-mail: registering needs a new address, the others a known one. */
    private Req.Reply sendEmailCode(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String email = str(b, "email").trim();
        if (!email.contains("@")) return fail("1000002", "e-mail address missing");
        int sendType = parseInt(str(b, "sendType"), 0);
        JsonObject u = d.userByAccount(email);
        if (sendType == 0 && u != null) return fail("1000306", "this e-mail is already registered");
        if (sendType == 1 && u == null) return fail("1000302", "this account does not exist");
        String code = newCode("email:" + email.toLowerCase());
        System.out.println("[stubserver] e-mail code for " + email + ": " + code);
        return ok("");
    }

    /** Checks an e-mail code without using a session: {email, code, sendType}. */
    private Req.Reply validateEmail(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String key = "email:" + str(b, "email").trim().toLowerCase();
        String expect = codes.get(key);
        Long exp = codeExpiry.get(key);
        if (expect == null || exp == null || exp < System.currentTimeMillis()) return fail("1000304", "the code has expired, please request a new one");
        if (!expect.equals(str(b, "code"))) return fail("1000305", "the code is not correct");
        return ok("");
    }

    /** {countryCode, phoneNumber, code, sendType}: checks the SMS code from postSendSmsCode (1000703 when wrong); it stays usable. */
    private Req.Reply validateSmsCode(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String key = str(b, "countryCode") + str(b, "phoneNumber");
        String expect = d.smsCodeText.get(key);
        long[] exp = d.smsCodes.get(key);
        if (expect == null || exp == null || exp[0] < System.currentTimeMillis()) return fail("1000703", "the code has expired, please request a new one");
        if (!expect.equals(str(b, "code"))) return fail("1000703", "the code is not correct");
        return ok("");
    }

    /** {countryCode, phoneNumber, password, confirmPassword (MD5), vcode}: a new password for a known phone; the code is used up. */
    private Req.Reply resetPasswordByPhone(Req r) {
        JsonObject b = r.bodyObject();
        String cc = str(b, "countryCode"), phone = str(b, "phoneNumber"), pwd = str(b, "password");
        if (pwd.isEmpty() || !pwd.equals(str(b, "confirmPassword"))) return fail("1000002", "the passwords do not match");
        JsonObject u = d.userByPhone(cc, phone);
        if (u == null) return fail("1000302", "this account does not exist");
        String key = cc + phone;
        String expect = d.smsCodeText.get(key);
        long[] exp = d.smsCodes.get(key);
        if (expect == null || exp == null || exp[0] < System.currentTimeMillis() || !expect.equals(str(b, "vcode"))) return fail("1000305", "the code is not correct or has expired");
        d.smsCodes.remove(key);
        d.smsCodeText.remove(key);
        synchronized (d) { u.addProperty("passwordMd5", pwd.toLowerCase()); }
        return ok("");
    }

    /** {email, password (MD5), vcode, ...}: a new user, signed in (UserInfo). */
    private Req.Reply registerByEmail(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        String email = str(b, "email").trim(), pwd = str(b, "password");
        if (!email.contains("@") || pwd.isEmpty()) return fail("1000002", "e-mail or password missing");
        if (d.userByAccount(email) != null) return fail("1000306", "this e-mail is already registered");
        if (!takeCode("email:" + email.toLowerCase(), str(b, "vcode"))) return fail("1000305", "the code is not correct or has expired");
        JsonObject u;
        synchronized (d) {
            u = d.newUserForPhone("", "");
            u.addProperty("email", email);
            u.addProperty("passwordMd5", pwd.toLowerCase());
        }
        return ok(api.loginInfo(u, true, 3));
    }

    // ============================================================ mine: profile and password

    /** Fields of the request body that the user record keeps, with the record's own name. */
    private static final String[][] PROFILE = {
            {"nickName", "nickName"}, {"signature", "signature"}, {"sex", "sex"}, {"userHeadImage", "userHeadImg"},
            {"userHeadImg", "userHeadImg"}, {"avatarBackground", "avatarBackground"}, {"location", "location"},
            {"countryCode", "locationCountryCode"}, {"provinceCode", "provinceCode"}, {"cityCode", "cityCode"},
            {"birthday", "birthday"}, {"occupation", "occupation"}, {"langId", "langId"}};

    private Req.Reply updateUser(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        if (b.has("uid") && parseInt(str(b, "uid"), r.uid) != r.uid) return fail("1000403", "only your own profile can be changed");
        JsonObject u = d.userByUid(r.uid);
        int changed = 0;
        synchronized (d) {
            for (String[] f : PROFILE) {
                if (!b.has(f[0]) || b.get(f[0]).isJsonNull()) continue;
                if (f[0].equals("nickName") && str(b, "nickName").trim().isEmpty()) return fail("1000002", "the nickname cannot be empty");
                u.add(f[1], b.get(f[0]));
                changed++;
            }
        }
        if (changed == 0) return fail("1000002", "nothing to change");
        return ok("");
    }

    /** {oldPassword, newPassword} as MD5; a user without a password may set one with an empty old one. */
    private Req.Reply updatePassword(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        JsonObject u = d.userByUid(r.uid);
        String cur = HttpApi.passwordMd5(u), old = str(b, "oldPassword"), neu = str(b, "newPassword");
        if (neu.isEmpty()) return fail("1000002", "new password missing");
        if (!cur.isEmpty() && !cur.equalsIgnoreCase(old)) return fail("1000303", "the old password is not correct");
        synchronized (d) { u.addProperty("passwordMd5", neu.toLowerCase()); }
        return ok("");
    }

    /** newPassword for the signed-in user (after a code check in the app); MD5 as the app sends it. */
    private Req.Reply resetPasswordByUid(Req r) {
        if (r.uid == 0) return needLogin();
        String neu = nz(r.q("newPassword"));
        if (neu.isEmpty()) return fail("1000002", "new password missing");
        if (parseInt(r.q("uid"), r.uid) != r.uid) return fail("1000403", "only your own password can be changed");
        JsonObject u = d.userByUid(r.uid);
        synchronized (d) { u.addProperty("passwordMd5", neu.toLowerCase()); }
        return ok("");
    }

    // ============================================================ mine: two-factor authentication

    /** {type 1 phone / 2 e-mail, uid, sliderReq once a slider is solved}: a code to the signed-in user's phone or e-mail. */
    private Req.Reply sendCodeByUserId(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        JsonObject u = d.userByUid(r.uid);
        int type = parseInt(str(b, "type"), 1);
        String to = type == 2 ? str(u, "email") : "+" + str(u, "countryCode") + " " + str(u, "phoneNumber");
        if ((type == 2 ? str(u, "email") : str(u, "phoneNumber")).isEmpty()) return fail("1000002", "no " + (type == 2 ? "e-mail" : "phone") + " on this account");
        String code = newCode("uid:" + r.uid);
        String slider = b.has("sliderReq") ? " after slider " + str(b.getAsJsonObject("sliderReq"), "sessionId") : "";
        System.out.println("[stubserver] code for uid " + r.uid + " (" + to + "): " + code + slider);
        return ok("");
    }

    /** AuthenticationGoogle {state, secret, qrCode}: a secret is made once per user and kept until 2FA is on. */
    private Req.Reply googleAuth(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        synchronized (d) {
            if (str(u, "totpSecret").isEmpty()) u.addProperty("totpSecret", base32(d.newToken().substring(0, 20).getBytes()));
        }
        int state = u.has("totpOn") && u.get("totpOn").getAsBoolean() ? 1 : 0;
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("secret", state == 1 ? "" : str(u, "totpSecret"));
        String label = str(u, "email").isEmpty() ? str(u, "phoneNumber") : str(u, "email");
        o.addProperty("qrCode", state == 1 ? "" : qrPngBase64("otpauth://totp/" + label + "?secret=" + str(u, "totpSecret")));
        return ok(o);
    }

    /** The QR code of a text as the app shows it (AuthenticationLinkFragment decodes a Base64 image). */
    static String qrPngBase64(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * {state 1 on / 0 off, type, vcode (code sent by postSendCodeByUserId), verifyCode (TOTP or a
     * backup code)}. Turning on answers the new backup codes, each AES-coded as the app decodes them.
     */
    private Req.Reply updateGoogleAuth(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        JsonObject u = d.userByUid(r.uid);
        if (!takeCode("uid:" + r.uid, str(b, "vcode"))) return fail("1000305", "the code is not correct or has expired");
        String secret = str(u, "totpSecret");
        if (secret.isEmpty()) return fail("1000002", "open the authenticator set-up first");
        String verify = str(b, "verifyCode");
        boolean on = parseInt(str(b, "state"), 0) == 1;
        synchronized (d) {
            if (!totpOk(secret, verify) && !useBackupCode(u, verify)) return fail("1000305", "the authenticator code is not correct");
            u.addProperty("totpOn", on);
            JsonArray encoded = new JsonArray();
            JsonArray backups = new JsonArray();
            if (on) {
                for (int i = 0; i < 5; i++) {
                    String c = d.newSmsCode() + d.newSmsCode().substring(0, 2);
                    backups.add(c);
                    encoded.add(d.loginAes.encrypt(c));
                }
            } else {
                u.remove("totpSecret");
            }
            u.add("totpBackups", backups);
            return ok(encoded);
        }
    }

    /** {token, code, type 2 = AES-coded backup code}: the second step of a sign-in started by the server. */
    private Req.Reply loginByDoubleAuth(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) return fail("1000002", "request body could not be decrypted");
        Integer uid = d.pendingSecondFactor.get(str(b, "token"));
        if (uid == null) return fail("1000304", "the sign-in has expired, please sign in again");
        JsonObject u = d.userByUid(uid);
        String code = str(b, "code");
        if (parseInt(str(b, "type"), 1) == 2) code = nz(d.loginAes.decrypt(code));
        synchronized (d) {
            if (!totpOk(str(u, "totpSecret"), code) && !useBackupCode(u, code)) return fail("1000305", "the authenticator code is not correct");
        }
        d.pendingSecondFactor.remove(str(b, "token"));
        return ok(api.loginInfo(u, false, str(u, "email").isEmpty() ? 2 : 3));
    }

    private static boolean useBackupCode(JsonObject u, String code) {
        if (!u.has("totpBackups") || code.isEmpty()) return false;
        JsonArray a = u.getAsJsonArray("totpBackups");
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(code)) { a.remove(i); return true; }
        }
        return false;
    }

    /** RFC 6238 TOTP (SHA-1, 30 s, 6 digits), one step of drift either way. */
    static boolean totpOk(String base32Secret, String code) {
        if (base32Secret.isEmpty() || code == null || !code.matches("\\d{6}")) return false;
        byte[] key = unbase32(base32Secret);
        long step = System.currentTimeMillis() / 30_000L;
        for (long s = step - 1; s <= step + 1; s++) if (String.format("%06d", totp(key, s)).equals(code)) return true;
        return false;
    }

    static int totp(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int off = h[h.length - 1] & 0xf;
            int bin = ((h[off] & 0x7f) << 24) | ((h[off + 1] & 0xff) << 16) | ((h[off + 2] & 0xff) << 8) | (h[off + 3] & 0xff);
            return bin % 1_000_000;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static String base32(byte[] b) {
        StringBuilder sb = new StringBuilder();
        int buf = 0, bits = 0;
        for (byte x : b) {
            buf = (buf << 8) | (x & 0xff);
            bits += 8;
            while (bits >= 5) { sb.append(B32.charAt((buf >> (bits - 5)) & 31)); bits -= 5; }
        }
        if (bits > 0) sb.append(B32.charAt((buf << (5 - bits)) & 31));
        return sb.toString();
    }

    static byte[] unbase32(String s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buf = 0, bits = 0;
        for (char c : s.toUpperCase().toCharArray()) {
            int v = B32.indexOf(c);
            if (v < 0) continue;
            buf = (buf << 5) | v;
            bits += 5;
            if (bits >= 8) { out.write((buf >> (bits - 8)) & 0xff); bits -= 8; }
        }
        return out.toByteArray();
    }

    // ============================================================ favourites

    /** favourType 1 news, 2 video, ...; refId the item. Kept per user in "favours". */
    Req.Reply favour(Req r, boolean add) {
        if (r.uid == 0) return needLogin();
        int type = parseInt(r.param("favourType"), 0);
        String ref = nz(r.param("refId"));
        if (type == 0 || ref.isEmpty()) return fail("1000002", "favourType or refId missing");
        synchronized (d) {
            JsonArray list = favours(r.uid);
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject f = list.get(i).getAsJsonObject();
                if (f.get("favourType").getAsInt() == type && str(f, "refId").equals(ref)) list.remove(i);
            }
            if (add) {
                JsonObject f = new JsonObject();
                f.addProperty("favourId", d.nextId());
                f.addProperty("favourType", type);
                f.addProperty("refId", ref);
                f.addProperty("createTime", System.currentTimeMillis());
                list.add(f);
            }
        }
        return ok("");
    }

    JsonArray favours(int uid) {
        JsonObject all = d.obj("favours");
        if (!all.has(String.valueOf(uid))) all.add(String.valueOf(uid), new JsonArray());
        return all.getAsJsonArray(String.valueOf(uid));
    }

    boolean isFavour(int uid, int type, String ref) {
        if (uid == 0) return false;
        synchronized (d) {
            for (JsonElement e : favours(uid)) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("favourType").getAsInt() == type && str(f, "refId").equals(ref)) return true;
            }
        }
        return false;
    }

    /** PageByIndexReturnBean of NewsCollectBean {favourId, favourType, refId, createTime, refContent}, newest first. */
    private Req.Reply favourList(Req r) {
        if (r.uid == 0) return needLogin();
        int type = r.qi("favourType", 0);
        List<JsonObject> list = new ArrayList<>();
        synchronized (d) {
            for (JsonElement e : favours(r.uid)) {
                JsonObject f = e.getAsJsonObject();
                if (type != 0 && f.get("favourType").getAsInt() != type) continue;
                JsonObject o = f.deepCopy();
                JsonObject content = api.content == null ? null : api.content.favourContent(r, f.get("favourType").getAsInt(), str(f, "refId"));
                if (content != null) o.add("refContent", content);
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    static int parseInt(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }
}
