/*
 * Replacement server for tests and the start command: the main-backend endpoints of the news
 * (article detail, comments, likes, the search tabs, the economic calendar and its filters, the
 * earnings details), market (K-lines, price alerts, search) and video (detail, comments, likes)
 * screens. Answers use HttpApi's envelope and are computed from StubData and the request; comments,
 * likes, alerts and search counts change as requests arrive.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.page;
import static stubserver.HttpApi.str;
import static stubserver.AppHttp.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class ContentHttp {
    private final HttpApi api;
    private final AppHttp app;
    private final StubData d;

    ContentHttp(HttpApi api, AppHttp app, StubData d) {
        this.api = api;
        this.app = app;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String news = "/fastbull-news-service/api/", quotes = "/fastbull-quotes-service/api/",
                search = "/fastbull-search-service/api/", media = "/fastbull-media-service/api/";
        // news
        routes.put(news + "getNewsModelByNewsId", r -> newsDetail(r, r.q("id")));
        routes.put(news + "getQuotesNewsDetailByNewsId", r -> newsDetail(r, r.q("newsId")));
        routes.put(news + "getQuotesNewsDetailPageByNewsId", this::newsDetailPage);
        routes.put(news + "getCommentPage", r -> commentPage(r, "news", nz(r.q("postId")), true));
        routes.put(news + "getReplyCommentPage", r -> commentPage(r, "news", nz(r.q("postId")), false));
        routes.put(news + "postComment", this::postNewsComment);
        routes.put(news + "getReplyMessagePage", this::replyMessages);
        routes.put(news + "getTranslationById", this::translationById);
        routes.put(news + "getOfficialNewsDetailByNewsId", this::officialDetail);
        routes.put(news + "deleteComment", r -> deleteComment(r, nz(r.param("postId"))));
        routes.put(news + "postLikeOperate", this::likeOperate);
        routes.put(news + "getHotKeyword", this::hotKeywords);
        routes.put(news + "getHomeNewsColumnList", r -> columns(r, 1));
        routes.put(news + "getHotAuthorColumnList", r -> columns(r, 2));
        routes.put(news + "postSubscriptionNewsColumn", this::subscribeColumn);
        routes.put(news + "getTopicNewsColumnList", r -> columnPage(r, 1));
        routes.put(news + "getAuthorNewsColumnList", r -> columnPage(r, 2));
        routes.put(news + "postSubscriptionList", this::subscriptionList);
        routes.put(news + "getAINewsNavList", this::newsNavs);
        routes.put(news + "getNewsPageByTagIds", this::newsByTagIds);
        routes.put(news + "getMergeCalendarV1Page", this::mergeCalendar);
        routes.put(news + "getCountryList", this::calendarCountries);
        routes.put(news + "getEconomicsCategory", r -> ok(d.arr("economicsCategories").deepCopy()));
        routes.put(news + "getEconomicsAttribute", r -> ok(d.arr("economicsAttributes").deepCopy()));
        routes.put(news + "getNewsCalendarDetailByUnscramble", this::calendarExplain);
        routes.put(news + "getNewsCalendarChart", this::calendarChart);
        routes.put(news + "getRefCalendarListById", this::relatedCalendars);
        routes.put(quotes + "getCalendarEffectStockList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : d.arr("calendarStocks")) if (app.stockBase(e.getAsString()) != null) a.add(app.stockBase(e.getAsString()));
            return ok(a);
        });
        routes.put(news + "getDownsUpsInfo", this::releaseMoves);
        routes.put(quotes + "getDownsUpsInfo", this::reportMoves);
        routes.put(news + "getCalendarEventDetail", this::calendarEvent);
        routes.put(news + "getCalendarEventStatisticPage", this::eventStatistics);
        routes.put(news + "getCalendarEventProAnalysisBySymbol", this::eventAnalysisBySymbol);
        routes.put(search + "getAiNewsPageByCalendarEvent", this::eventNews);
        routes.put(quotes + "getCalendarEarningsPage", this::earningsPage);
        routes.put(quotes + "getCalendarEarningsPageV1", this::earningsAround);
        routes.put(quotes + "getCalendarEarningsDetailById", this::earningsDetail);
        routes.put(quotes + "getCalendarEarningsChart", this::earningsChart);
        routes.put(news + "getAINewsTagList", this::newsTags);
        routes.put(news + "postSaveUserSelectTagInfo", this::saveNewsTags);
        routes.put(quotes + "getCalendarCategory", r -> {
            JsonObject all = d.obj("calendarCategories");
            String m = nz(r.q("marketId"));
            return ok((all.has(m) ? all.get(m) : all.has("default") ? all.get("default") : new JsonObject()).deepCopy());
        });
        // market
        routes.put(quotes + "postKline", this::kline);
        routes.put(quotes + "postKlineByRange", this::klineByRange);
        routes.put(quotes + "getMyStockInfo", this::myStockInfo);
        routes.put(quotes + "getMyNotices", this::myNotices);
        routes.put(quotes + "getMyNoticeByStockId", this::myNoticeByStock);
        routes.put(quotes + "postSaveMyNotices", this::saveNotices);
        routes.put(quotes + "putEnableMyNotice", this::enableNotice);
        routes.put(quotes + "deleteMyNotices", this::deleteNotices);
        routes.put(search + "postSearchQuotes", this::searchQuotes);
        routes.put(search + "postSearchComplex", this::searchComplex);
        routes.put(search + "postSearchNews", this::searchFlashes);
        routes.put(search + "postSearchQuotesNews", r -> searchPage(r, searchNews(r, false)));
        routes.put(search + "searchNewsAnalyst", r -> searchPage(r, searchNews(r, true)));
        routes.put(search + "postSearchCalendar", r -> searchPage(r, searchCalendar(r)));
        routes.put(search + "postSearchVideo", r -> searchPage(r, searchVideos(r)));
        routes.put(search + "searchNewsColumn", r -> searchPage(r, searchColumns(r)));
        routes.put(search + "postSearchResearchReport", this::searchReports);
        routes.put(search + "postSearchMacroData", r -> searchPage(r, searchMacroData(r)));
        // AI signals
        String macro = "/fastbull-macro-data-service/api/";
        routes.put(macro + "v2/getSignalList", this::aiSignals);
        routes.put(macro + "v2/getSignalStatistics", this::aiStatistics);
        // The flash feed's voice radio: on only where data.json says so ("radioEnabled"); none is broadcast here.
        routes.put(media + "getRadioConfig", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("startRadio", d.root.has("radioEnabled") && d.root.get("radioEnabled").getAsBoolean());
            return ok(o);
        });
        // video
        routes.put(media + "getVideoById", this::videoDetail);
        routes.put(media + "getCommentStatus", r -> d.root.has("videoCommentsEnabled") && !d.root.get("videoCommentsEnabled").getAsBoolean()
                ? fail("1000003", "comments are switched off") : ok(""));
        routes.put("/fastbull-user-service/api/getUserStatus", r -> {
            JsonObject u = d.userByUid(r.qi("uid", r.uid));
            if (u == null) return fail("1000302", "this account does not exist");
            JsonObject o = new JsonObject();
            o.addProperty("shutUp", shutUp(u) ? 1 : 0);
            return ok(o);
        });
        routes.put(media + "getCommentPage", this::videoComments);
        routes.put(media + "postComment", this::postVideoComment);
        routes.put(media + "postLike", this::videoLike);
        routes.put(media + "getReplyPage", this::videoReplies);
        routes.put(media + "getMyCommentList", this::myVideoComments);
        routes.put(media + "deleteComment", r -> deleteComment(r, nz(r.param("commentId"))));
        routes.put(media + "deleteVideoFavour", r -> {
            if (r.uid == 0) return needLogin();
            r.query.put("favourType", "2");
            r.query.put("refId", nz(r.param("videoId")));
            return app.favour(r, false);
        });
    }

    // ============================================================ news

    JsonObject newsRecord(String id) {
        for (JsonElement e : d.arr("news")) if (str(e.getAsJsonObject(), "newsId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** MarketNewsBean of one article; member articles keep their text from callers without VIP. */
    JsonObject newsJson(Req r, JsonObject n, boolean withContent) {
        boolean vip = api.isVip(r), locked = n.get("member").getAsInt() == 1 && !vip;
        JsonObject o = newsFields(n, vip);
        String id = str(n, "newsId");
        if (withContent) o.addProperty("content", locked ? "" : str(n, "content"));
        o.addProperty("source", str(n, "source"));
        o.addProperty("timestamp", d.minutesAgo(n));
        o.addProperty("commentStatus", 1);
        o.addProperty("commentCount", countComments("news", id));
        o.addProperty("favourStatus", app.isFavour(r.uid, 1, id) ? 1 : 0);
        o.addProperty("langId", 1);
        return o;
    }

    /** The fields of an article that the news lists, the search and the detail all send (with its trade idea); a member article keeps its summary from a caller without VIP. */
    JsonObject newsFields(JsonObject n, boolean vip) {
        boolean member = n.get("member").getAsInt() == 1, locked = member && !vip;
        JsonObject o = new JsonObject();
        String id = str(n, "newsId");
        o.addProperty("id", id);
        o.addProperty("newsId", id);
        o.addProperty("title", str(n, "title"));
        o.addProperty("summary", locked ? "" : str(n, "summary"));
        o.addProperty("pubTime", d.minutesAgo(n));
        o.addProperty("imageUrl", "");
        o.addProperty("memberStatus", member ? 1 : 0);
        o.addProperty("showSymbol", str(n, "showSymbol"));
        o.addProperty("stockId", str(n, "showSymbol"));
        o.addProperty("showNewsType", n.has("showNewsType") ? n.get("showNewsType").getAsInt() : 1);
        addIdea(o, n, locked);
        return o;
    }

    /** The trade idea of an analysis article (its "trade"), as the news lists, the search and the detail read it. */
    void addIdea(JsonObject o, JsonObject n, boolean locked) {
        if (!n.has("trade")) return;
        JsonObject info = tradeInfo(n);
        int status = info.get("tradeStatusX").getAsInt(), success = info.get("successStatus").getAsInt();
        // A member idea stays member content: without VIP only the symbol, its quote and the idea's status are sent.
        if (locked) for (String k : new String[]{"tradeDirection", "entryPrice", "stopPrice", "profitPrice", "endPrice", "point", "successStatus", "tradeStatusX", "tradeStatusText"}) info.remove(k);
        o.add("stockInfo", info);
        // The list rows read the idea at the item's top level: tradeStatus 2 running, 3 closed, 4 expired;
        // successStatus 1 a gain, -1 a loss, with the points' size in point.
        o.addProperty("stockName", str(info, "stockName"));
        o.addProperty("tradeStatus", status == 3 && success == 0 ? 4 : status);
        if (!locked) {
            o.addProperty("tradeDirection", info.get("tradeDirection").getAsInt());
            o.addProperty("successStatus", success == 1 ? 1 : success == 2 ? -1 : 0);
            o.addProperty("point", Math.abs(info.get("point").getAsInt()));
        }
    }

    /**
     * MarketNewsBean.StockInfo of an analysis article's trade idea ("trade": direction, entry, stop,
     * target, validHours) against the live price: tradeStatusX 2 running, 3 ended (target or stop
     * reached, or expired); successStatus 1 target reached, 2 stopped out, 0 otherwise.
     */
    private JsonObject tradeInfo(JsonObject n) {
        JsonObject t = n.getAsJsonObject("trade");
        StubData.Quote q = d.quotes.get(str(n, "showSymbol"));
        int dir = t.get("tradeDirection").getAsInt();
        double entry = t.get("entryPrice").getAsDouble(), stop = t.get("stopPrice").getAsDouble(), target = t.get("profitPrice").getAsDouble();
        long end = d.minutesAgo(n) + (t.has("validHours") ? t.get("validHours").getAsLong() : 72) * 3_600_000L;
        JsonObject o = new JsonObject();
        o.addProperty("stockId", q.id);
        o.addProperty("symbol", q.id);
        JsonObject sym = null;
        for (JsonElement e : d.arr("symbols")) if (str(e.getAsJsonObject(), "stockId").equals(q.id)) sym = e.getAsJsonObject();
        o.addProperty("stockName", str(sym, "mainName"));
        o.addProperty("marketType", str(d.obj("symbolTypeCodes"), str(sym, "type")));
        o.addProperty("tradeDirection", dir);
        o.addProperty("precision", q.precision);
        o.addProperty("entryPrice", entry);
        o.addProperty("stopPrice", stop);
        o.addProperty("profitPrice", target);
        o.addProperty("endTime", end);
        synchronized (d) {
            double now = q.bid;
            boolean hitTarget = dir == 1 ? now >= target : now <= target;
            boolean hitStop = dir == 1 ? now <= stop : now >= stop;
            boolean expired = System.currentTimeMillis() > end;
            int status = hitTarget || hitStop || expired ? 3 : 2;
            o.addProperty("tradeStatusX", status);
            o.addProperty("successStatus", hitTarget ? 1 : hitStop ? 2 : 0);
            o.addProperty("tradeStatusText", hitTarget ? "Target reached" : hitStop ? "Stopped out" : expired ? "Expired" : "Running");
            if (status == 3) o.addProperty("endPrice", HttpApi.round(now, q.precision));
            o.addProperty("close", HttpApi.round(now, q.precision));
            o.addProperty("bidPrice", HttpApi.round(now, q.precision));
            o.addProperty("askPrice", HttpApi.round(q.ask(), q.precision));
            o.addProperty("change", HttpApi.round(now - q.prePrice, q.precision));
            o.addProperty("changeRate", Double.parseDouble(q.changeRate()));
            o.addProperty("point", (int) Math.round((now - entry) / q.point() * (dir == 2 ? -1 : 1)));
        }
        return o;
    }

    private Req.Reply newsDetail(Req r, String id) {
        JsonObject n = newsRecord(nz(id));
        if (n == null) {
            // A flash id: its FlashBean (the flash share poster reads it through the same call).
            for (JsonElement e : d.arr("flashes")) {
                JsonObject f = e.getAsJsonObject();
                if (!str(f, "newsId").equals(nz(id))) continue;
                if (f.has("vipOnly") && f.get("vipOnly").getAsBoolean() && !api.isVip(r)) return fail("1000008", "VIP membership is required");
                long t = d.minutesAgo(f);
                JsonObject o = new JsonObject();
                o.addProperty("newsId", str(f, "newsId"));
                o.addProperty("newsTitle", str(f, "newsTitle"));
                o.addProperty("important", f.has("important") ? f.get("important").getAsInt() : 0);
                o.addProperty("categoryId", f.has("categoryId") ? f.get("categoryId").getAsInt() : 0);
                o.addProperty("tags", str(f, "tags"));
                o.addProperty("createTime", t);
                o.addProperty("releasedDate", t);
                o.addProperty("addTime", t);
                o.addProperty("newsType", f.has("newsType") ? f.get("newsType").getAsInt() : 0);
                o.addProperty("showSymbol", str(f, "showSymbol"));
                o.addProperty("status", 1);
                o.addProperty("selectionStatus", f.has("selectionStatus") ? f.get("selectionStatus").getAsInt() : 0);
                o.addProperty("hasOfficialDetail", f.has("hasOfficialDetail") ? f.get("hasOfficialDetail").getAsInt() : 0);
                return ok(o);
            }
            return fail("1000404", "no article " + id);
        }
        return ok(newsJson(r, n, true));
    }

    /** NewsDetailListBean: the asked article (when includeReqNews is 1) and the older ones after it. */
    private Req.Reply newsDetailPage(Req r) {
        JsonObject n = newsRecord(nz(r.q("newsId")));
        if (n == null) return fail("1000404", "no article " + r.q("newsId"));
        int size = Math.max(1, r.qi("pageSize", 3));
        boolean include = "1".equals(r.q("includeReqNews"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("news")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray list = new JsonArray();
        boolean after = false;
        for (JsonObject x : all) {
            if (list.size() >= size) break;
            if (x == n) { after = true; if (include) list.add(newsJson(r, x, true)); continue; }
            if (after) list.add(newsJson(r, x, true));
        }
        JsonObject o = new JsonObject();
        o.addProperty("langId", 1);
        o.add("quotesNewsDetailModelList", list);
        return ok(o);
    }

    // ============================================================ calendar

    /**
     * MergeCalendarPageBean: the data releases (type 1, CalendarDataBean) between startTimestamp
     * and endTimestamp, filtered by importance, release state and the countryIds, categoryIds and
     * attributeIds sent (empty = all); actual stays empty until released. The events of
     * "calendarEvents" (type 2, CalendarEventBean, calendarId their eventId) in the same range join
     * them, filtered by importance and the countryIds; the types sent (1 data, 2 events; empty = all)
     * pick the kinds; all by time.
     */
    private Req.Reply mergeCalendar(Req r) {
        long from = r.ql("startTimestamp", 0), to = r.ql("endTimestamp", Long.MAX_VALUE), now = System.currentTimeMillis();
        boolean includeStart = !"0".equals(r.q("includeStartTime"));
        java.util.function.LongPredicate outside = t -> t < from || (t == from && !includeStart) || t > to;
        List<String> importance = r.q("importance") == null ? null : java.util.Arrays.asList(r.q("importance").split(","));
        String state = r.q("releaseState", "0,1");
        List<String> countries = ids(r.q("countryIds")), categories = ids(r.q("categoryIds")), attributes = ids(r.q("attributeIds")), types = ids(r.q("types"));
        java.util.function.Predicate<JsonObject> elsewhere = c -> !countries.isEmpty() && !countries.contains(String.valueOf(countryId(str(c, "countryName"))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("calendar")) {
            JsonObject c = e.getAsJsonObject();
            long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
            if (outside.test(t) || !types.isEmpty() && !types.contains("1")) continue;
            if (importance != null && !importance.contains(str(c, "star"))) continue;
            if (elsewhere.test(c)) continue;
            if (!categories.isEmpty() && !categories.contains(str(c, "categoryId"))) continue;
            if (!attributes.isEmpty() && !attributes.contains(str(c, "attributeId"))) continue;
            boolean released = t <= now;
            if (!state.contains(released ? "1" : "0")) continue;
            JsonObject m = new JsonObject();
            m.addProperty("calendarId", str(c, "id"));
            m.addProperty("title", str(c, "name"));
            m.addProperty("country", str(c, "countryName"));
            m.addProperty("countryId", countryId(str(c, "countryName")));
            m.addProperty("star", c.get("star").getAsInt());
            m.addProperty("important", c.get("star").getAsInt());
            m.addProperty("previous", str(c, "previous"));
            m.addProperty("consensus", str(c, "consensus"));
            m.addProperty("actual", released ? str(c, "actual") : "");
            m.addProperty("releasedDate", t);
            m.addProperty("unscrambleId", str(c, "unscrambleId"));
            m.addProperty("website", c.has("website") ? c.get("website").getAsInt() : 1);
            m.addProperty("unit", str(c, "unit"));
            JsonObject item = new JsonObject();
            item.addProperty("type", 1);
            item.add("calendarDataModel", m);
            item.addProperty("country", str(c, "countryName"));
            item.addProperty("releasedDate", t);
            list.add(item);
        }
        for (JsonElement e : d.arr("calendarEvents")) {
            JsonObject c = e.getAsJsonObject();
            long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
            if (outside.test(t) || !types.isEmpty() && !types.contains("2")) continue;
            if (importance != null && c.has("star") && !importance.contains(str(c, "star"))) continue;
            if (elsewhere.test(c)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("calendarId", str(c, "eventId"));
            m.addProperty("eventId", str(c, "eventId"));
            m.addProperty("baseId", str(c, "baseId"));
            m.addProperty("eventContent", str(c, "title"));
            m.addProperty("country", str(c, "countryName"));
            m.addProperty("star", c.has("star") ? c.get("star").getAsInt() : 0);
            m.addProperty("countryImg", "");
            m.addProperty("releasedDate", t);
            // True for a tentative time: the list then shows timeLabel instead of the release time.
            m.addProperty("isDetermine", c.has("tentative") && c.get("tentative").getAsBoolean());
            m.addProperty("timeLabel", str(c, "timeLabel"));
            JsonObject item = new JsonObject();
            item.addProperty("type", 2);
            item.add("calenderEventModel", m);
            item.addProperty("releasedDate", t);
            list.add(item);
        }
        // A holiday comes with its model only where the data gives one ("model").
        for (JsonElement e : d.arr("calendarHolidays")) {
            JsonObject c = e.getAsJsonObject();
            long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
            if (outside.test(t) || !types.isEmpty() && !types.contains("3")) continue;
            if (elsewhere.test(c)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("type", 3);
            if (c.has("model")) item.add("calenderHolidayModel", c.get("model"));
            item.addProperty("country", str(c, "countryName"));
            item.addProperty("releasedDate", t);
            list.add(item);
        }
        list.sort(Comparator.comparingLong(o -> o.get("releasedDate").getAsLong()));
        int size = r.qi("pageSize", Integer.MAX_VALUE);
        JsonArray merge = new JsonArray();
        for (int i = 0; i < Math.min(size, list.size()); i++) merge.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("mergeList", merge);
        o.add("calendarCountryCategoryModelList", new JsonArray());
        o.add("economicsAttributeModelList", new JsonArray());
        o.add("economicsCategoryModelList", new JsonArray());
        return ok(o);
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : nz(csv).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private int countryId(String countryName) {
        for (JsonElement ce : d.arr("countries")) {
            JsonObject co = ce.getAsJsonObject();
            if (str(co, "countryName").equals(countryName)) return co.get("countryId").getAsInt();
        }
        return 0;
    }

    /** CalendarCountryTypeBean list: the data's countries by region, each marked default (all are, until the user filters). */
    private Req.Reply calendarCountries(Req r) {
        Map<String, JsonObject> regions = new java.util.LinkedHashMap<>();
        for (JsonElement e : d.arr("countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = regions.computeIfAbsent(str(c, "regionId"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", id);
                o.addProperty("categoryName", str(c, "regionName"));
                o.add("calendarCountryRespModelList", new JsonArray());
                return o;
            });
            JsonObject o = new JsonObject();
            o.addProperty("countryId", c.get("countryId").getAsInt());
            o.addProperty("countryName", str(c, "countryName"));
            o.addProperty("defaultStatus", 1);
            g.getAsJsonArray("calendarCountryRespModelList").add(o);
        }
        JsonArray a = new JsonArray();
        regions.values().forEach(a::add);
        return ok(a);
    }

    // ============================================================ columns

    private boolean subscribed(JsonObject c, int uid) {
        if (uid == 0 || !c.has("subscribers")) return false;
        for (JsonElement e : c.getAsJsonArray("subscribers")) if (e.getAsInt() == uid) return true;
        return false;
    }

    /** ColumnBaseBean list of the data's columns (type 1) or authors (type 2), most subscribed first. */
    private Req.Reply columns(Req r, int type) {
        List<JsonObject> list = columnList(r, type, false);
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(list.size(), r.qi("pageSize", 20)); i++) a.add(list.get(i));
        return ok(a);
    }

    /** PageByIndexReturnBean of ColumnBaseBean: a page (pageIndex, pageSize) of the columns of one type, most subscribed first. */
    private Req.Reply columnPage(Req r, int type) {
        JsonArray a = new JsonArray();
        columnList(r, type, false).forEach(a::add);
        JsonObject p = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        p.remove("hasNext");
        return ok(p);
    }

    /** SubscriptionListModel {topicNewsColumnList, authorNewsColumnList}: the caller's subscribed columns (columnType 1 or 2 only that kind). */
    private Req.Reply subscriptionList(Req r) {
        if (r.uid == 0) return needLogin();
        int type = parseInt(str(r.bodyObject(), "columnType"), 0);
        JsonObject o = new JsonObject();
        // Only the asked kind is sent (the other list is left out, not empty): the follow screen reads authorNewsColumnList whenever it is there.
        JsonArray topics = new JsonArray(), authors = new JsonArray();
        if (type != 2) { columnList(r, 1, true).forEach(topics::add); o.add("topicNewsColumnList", topics); }
        if (type != 1) { columnList(r, 2, true).forEach(authors::add); o.add("authorNewsColumnList", authors); }
        return ok(o);
    }

    private List<JsonObject> columnList(Req r, int type, boolean onlySubscribed) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (d) {
            for (JsonElement e : d.arr("columns")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("columnType").getAsInt() != type) continue;
                if (onlySubscribed && !subscribed(c, r.uid)) continue;
                JsonObject o = new JsonObject();
                String id = str(c, "id");
                o.addProperty("id", id);
                o.addProperty("columnName", str(c, "columnName"));
                o.addProperty("columnBrief", str(c, "columnBrief"));
                o.addProperty("columnType", String.valueOf(type));
                o.addProperty("langId", 1);
                if (c.has("authorType")) o.addProperty("authorType", c.get("authorType").getAsInt());
                int subs = c.has("subscribers") ? c.getAsJsonArray("subscribers").size() : 0;
                o.addProperty("analystNo", subs);
                o.addProperty("subscriptionStatus", subscribed(c, r.uid) ? 1 : 0);
                o.addProperty("clickStatus", c.has("clickStatus") ? c.get("clickStatus").getAsInt() : 0);
                JsonObject img = new JsonObject();
                img.addProperty("url", r.base + "/files/art-column-" + id + ".png");
                img.addProperty("high", 90.0);
                img.addProperty("width", 160.0);
                o.add("headImage", img);
                o.add("coverImage", img.deepCopy());
                list.add(o);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("analystNo").getAsInt()).reversed());
        return list;
    }

    /** The calendar entry of the data with this id or unscrambleId. */
    private JsonObject calendarEntry(String id) {
        for (JsonElement e : d.arr("calendar")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id) || str(c, "unscrambleId").equals(id)) return c;
        }
        return null;
    }

    /** CalendarExplainBean of a calendar entry: its "explain" texts and the latest release (actual only once released). */
    private Req.Reply calendarExplain(Req r) {
        JsonObject c = calendarEntry(nz(r.q("calendarId")));
        if (c == null) return fail("1000404", "no calendar entry " + r.q("calendarId"));
        long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
        JsonObject o = c.has("explain") ? c.getAsJsonObject("explain").deepCopy() : new JsonObject();
        o.addProperty("title", str(c, "name"));
        o.addProperty("unit", str(c, "unit"));
        o.addProperty("unscrambleId", str(c, "unscrambleId"));
        o.addProperty("website", AppHttp.parseInt(r.q("website"), c.has("website") ? c.get("website").getAsInt() : 1));
        JsonObject m = new JsonObject();
        m.addProperty("calendarId", str(c, "id"));
        m.addProperty("title", str(c, "name"));
        m.addProperty("actual", t <= System.currentTimeMillis() ? str(c, "actual") : "");
        m.addProperty("consensus", str(c, "consensus"));
        m.addProperty("previous", str(c, "previous"));
        m.addProperty("releasedDate", t);
        o.add("calenderDetailModel", m);
        o.add("upDowns", new JsonArray());
        return ok(o);
    }

    /** CalendarIndicatorBean list: the other indicators of the entry's country (calendarId), each with its latest release. */
    private Req.Reply relatedCalendars(Req r) {
        JsonObject c = calendarEntry(nz(r.q("calendarId")));
        if (c == null) return fail("1000404", "no calendar entry " + r.q("calendarId"));
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("calendar")) {
            JsonObject o = e.getAsJsonObject();
            if (o == c || !str(o, "countryName").equals(str(c, "countryName"))) continue;
            long t = d.startMillis + o.get("minutesFromNow").getAsLong() * 60_000L;
            JsonObject m = new JsonObject();
            m.addProperty("calendarId", o.get("id").getAsLong());
            m.addProperty("title", str(o, "name"));
            m.addProperty("actual", t <= System.currentTimeMillis() ? number(str(o, "actual")) : "");
            m.addProperty("unit", str(o, "unit"));
            m.addProperty("releasedDate", t);
            m.addProperty("unscrambleId", str(o, "unscrambleId"));
            m.addProperty("langId", 1);
            m.addProperty("path", "");
            a.add(m);
        }
        return ok(a);
    }

    /** FinancialDataDownUpBean of an indicator (fbId, its unscrambleId) and a symbol (stockId), over its past releases. */
    private Req.Reply releaseMoves(Req r) {
        JsonObject c = calendarEntry(nz(r.q("fbId")));
        if (c == null) return fail("1000404", "no calendar entry " + r.q("fbId"));
        long release = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
        List<double[]> past = new ArrayList<>();
        if (c.has("history")) for (JsonElement e : c.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            String actual = number(str(h, "actual")), consensus = number(str(h, "consensus"));
            if (!actual.isEmpty() && !consensus.isEmpty()) past.add(new double[]{release - h.get("daysAgo").getAsLong() * 86_400_000L, Double.parseDouble(actual), Double.parseDouble(consensus)});
        }
        return moves(r, past);
    }

    /** FinancialDataDownUpBean of a company's earnings (stockId) and its own stock, over its past reports (EPS against forecast). */
    private Req.Reply reportMoves(Req r) {
        JsonObject x = earningsRecord("stockId", nz(r.q("stockId")));
        if (x == null) return fail("1000404", "no earnings of " + r.q("stockId"));
        long release = d.startMillis + x.get("minutesFromNow").getAsLong() * 60_000L;
        List<double[]> past = new ArrayList<>();
        if (x.has("history")) for (JsonElement e : x.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            if (h.has("eps") && h.has("epsForecast")) past.add(new double[]{release - h.get("daysAgo").getAsLong() * 86_400_000L, h.get("eps").getAsDouble(), h.get("epsForecast").getAsDouble()});
        }
        return moves(r, past);
    }

    /**
     * FinancialDataDownUpBean: the symbol's (stockId) move over the bar (period, periodNum) after each release
     * {time, actual, consensus}, grouped by actual above, equal to or below consensus.
     */
    private Req.Reply moves(Req r, List<double[]> releases) {
        String id = nz(r.q("stockId"));
        if (!d.quotes.containsKey(id)) return fail("1000404", "no quotes of " + id);
        long step = barMillis(Math.max(0, parseInt(r.q("period"), 1)), parseInt(r.q("periodNum"), 1));
        String[] names = {"gt", "eq", "lt"};
        double[][] sum = new double[3][4]; // ups, downs, change rate, points
        int[] count = new int[3];
        for (double[] x : releases) {
            int g = (int) Math.signum(x[2] - x[1]) + 1;
            JsonObject bar = bars(id, step, 1, (long) x[0] + step);
            double chg = bar.getAsJsonArray("chg").get(0).getAsDouble(), rate = bar.getAsJsonArray("chgRate").get(0).getAsDouble();
            count[g]++;
            sum[g][chg >= 0 ? 0 : 1]++;
            sum[g][2] += rate;
            sum[g][3] += chg;
        }
        JsonObject o = new JsonObject();
        for (int g = 0; g < 3; g++) {
            o.addProperty(names[g] + "Count", count[g]);
            if (count[g] == 0) continue;
            JsonObject x = new JsonObject();
            x.addProperty("upsCount", (int) sum[g][0]);
            x.addProperty("downsCount", (int) sum[g][1]);
            x.addProperty("upsRatio", sum[g][0] / count[g]);
            x.addProperty("downsRatio", sum[g][1] / count[g]);
            x.addProperty("avgChangeRate", sum[g][2] / count[g]);
            x.addProperty("avgPoint", sum[g][3] / count[g]);
            o.add(names[g], x);
        }
        o.addProperty("type", 1);
        return ok(o);
    }

    private static String number(String v) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(v);
        return m.find() ? m.group() : "";
    }

    /**
     * CalendarHistoryBean list of one indicator (unscrambleId): its past releases ("history") and
     * the latest one once released, between startDate and endDate (ms; 0 = open), oldest first;
     * values as plain numbers, the unit apart.
     */
    private Req.Reply calendarChart(Req r) {
        JsonObject c = calendarEntry(nz(r.q("unscrambleId")));
        if (c == null) return fail("1000404", "no calendar entry " + r.q("unscrambleId"));
        long from = r.ql("startDate", 0), to = r.ql("endDate", 0);
        if (to <= 0) to = Long.MAX_VALUE;
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        if (c.has("history")) {
            for (JsonElement e : c.getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("releasedDate", d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L - h.get("daysAgo").getAsLong() * 86_400_000L);
                for (String k : new String[]{"actual", "consensus", "previous"}) o.addProperty(k, number(str(h, k)));
                rows.add(o);
            }
        }
        long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
        if (t <= now) {
            JsonObject o = new JsonObject();
            o.addProperty("releasedDate", t);
            for (String k : new String[]{"actual", "consensus", "previous"}) o.addProperty(k, number(str(c, k)));
            rows.add(o);
        }
        rows.sort(Comparator.comparingLong(o -> o.get("releasedDate").getAsLong()));
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            long rt = o.get("releasedDate").getAsLong();
            if (rt < from || rt > to) continue;
            o.addProperty("calendarId", str(c, "id"));
            o.addProperty("revised", "");
            o.addProperty("unit", str(c, "unit"));
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            o.addProperty("dateName", f.format(new java.util.Date(rt)));
            a.add(o);
        }
        return ok(a);
    }

    private JsonObject calendarEventRecord(String id) {
        for (JsonElement e : d.arr("calendarEvents")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "eventId").equals(id) || str(c, "baseId").equals(id)) return c;
        }
        return null;
    }

    /** The data's flashes linked to an event (their "eventBaseId"), already published, newest first. */
    private List<JsonObject> eventFlashes(String baseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.arr("flashes")) {
            JsonObject f = e.getAsJsonObject();
            if (baseId.equals(str(f, "eventBaseId"))) out.add(f);
        }
        out.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        return out;
    }

    /**
     * PageCalendarEventStatisticModelReturnBean of an event (baseId) and a symbol: its past occurrences, newest first and
     * before startTime (seconds) when given, each with the symbol's move in points over the hour after it (releasedDate in seconds).
     */
    private Req.Reply eventStatistics(Req r) {
        JsonObject c = calendarEventRecord(nz(r.q("baseId")));
        if (c == null) return fail("1000404", "no calendar event " + r.q("baseId"));
        String id = nz(r.q("symbol"));
        if (d.quotes.get(id) == null) return fail("1000404", "no quotes of " + id);
        return ok(page(eventRows(c, id, r.ql("startTime", Long.MAX_VALUE)), 1, r.qi("pageSize", 20)));
    }

    /**
     * CalendarEventProAnalysisBean of an event (baseId) for one of its symbols (symbol): how often
     * the symbol rose or fell in the hour after the event's past releases.
     */
    private Req.Reply eventAnalysisBySymbol(Req r) {
        JsonObject c = calendarEventRecord(nz(r.q("baseId")));
        if (c == null) return fail("1000404", "no calendar event " + r.q("baseId"));
        String id = nz(r.q("symbol"));
        if (d.quotes.get(id) == null) return fail("1000404", "no quotes of " + id);
        JsonObject o = new JsonObject();
        o.addProperty("baseId", str(c, "baseId"));
        o.addProperty("symbol", id);
        addCounts(o, eventRows(c, id, Long.MAX_VALUE));
        return ok(o);
    }

    /** The summary of rows of eventRows: how often the symbol rose or fell (counts and shares) and its average move in points. */
    private static void addCounts(JsonObject o, JsonArray rows) {
        int up = 0, down = 0;
        double sum = 0;
        for (JsonElement e : rows) {
            int p = e.getAsJsonObject().get("point").getAsInt();
            if (p > 0) up++; else if (p < 0) down++;
            sum += Math.abs(p);
        }
        int n = rows.size();
        o.addProperty("occurNum", n);
        o.addProperty("upNum", up);
        o.addProperty("downNum", down);
        o.addProperty("upPro", n == 0 ? 0 : HttpApi.round((double) up / n, 4));
        o.addProperty("downPro", n == 0 ? 0 : HttpApi.round((double) down / n, 4));
        if (n > 0) o.addProperty("avgPoint", HttpApi.round(sum / n, 1));
    }

    /** CalendarEventStatisticModel rows: a symbol's move (points) in the hour after each past release of an event before "before" (s), newest first. */
    private JsonArray eventRows(JsonObject c, String id, long before) {
        StubData.Quote q = d.quotes.get(id);
        long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
        List<Long> times = new ArrayList<>();
        if (c.has("pastDaysAgo")) for (JsonElement e : c.getAsJsonArray("pastDaysAgo")) times.add((t - e.getAsLong() * 86_400_000L) / 1000);
        times.sort(Comparator.reverseOrder());
        JsonArray a = new JsonArray();
        for (long s : times) {
            if (s >= before) continue;
            double chg = bars(id, 3_600_000L, 1, s * 1000 + 3_600_000L).getAsJsonArray("chg").get(0).getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("baseId", str(c, "baseId"));
            o.addProperty("symbol", id);
            o.addProperty("releasedDate", s);
            o.addProperty("point", (int) Math.round(chg / q.point()));
            o.addProperty("quotesStatus", 1);
            a.add(o);
        }
        return a;
    }

    /**
     * CalendarEventDetailBean of an event of "calendarEvents": its texts, this and the past
     * occurrences, the times of its flashes, the up/down counts, shares and average move (in
     * points) of its symbol after its past occurrences, counted from the rows of its impact
     * table, and the first of those rows.
     */
    private Req.Reply calendarEvent(Req r) {
        JsonObject c = calendarEventRecord(nz(r.q("eventId")));
        if (c == null) return fail("1000404", "no calendar event " + r.q("eventId"));
        long t = d.startMillis + c.get("minutesFromNow").getAsLong() * 60_000L;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"eventId", "baseId", "description", "frequency", "source", "sourceUrl", "whyTradersCare", "usualEffect", "symbol", "timeLabel"}) o.addProperty(k, str(c, k));
        o.addProperty("eventContent", str(c, "title"));
        o.addProperty("star", c.get("star").getAsInt());
        o.addProperty("countryImg", "");
        o.addProperty("releasedDate", t / 1000);
        // True for a tentative time: the app then shows timeLabel instead of the release time.
        o.addProperty("isDetermine", c.has("tentative") && c.get("tentative").getAsBoolean());
        List<Long> times = new ArrayList<>();
        if (c.has("pastDaysAgo")) for (JsonElement e : c.getAsJsonArray("pastDaysAgo")) times.add(t - e.getAsLong() * 86_400_000L);
        times.add(t);
        java.util.Collections.sort(times);
        JsonArray dates = new JsonArray();
        // In seconds, as EventMarketGroupView reads them (and the detail its releasedDate and newsTimeList).
        times.forEach(x -> dates.add(x / 1000));
        o.add("releasedDateList", dates);
        JsonArray newsTimes = new JsonArray();
        for (JsonObject f : eventFlashes(str(c, "baseId"))) newsTimes.add(d.minutesAgo(f) / 1000);
        o.add("newsTimeList", newsTimes);
        o.add("symbolList", c.has("symbolList") ? c.getAsJsonArray("symbolList").deepCopy() : new JsonArray());
        // The event's own symbol's rows: the summary counts them, and the impact table shows the first before paging.
        JsonArray rows = d.quotes.get(str(c, "symbol")) == null ? new JsonArray() : eventRows(c, str(c, "symbol"), Long.MAX_VALUE), first = new JsonArray();
        addCounts(o, rows);
        for (int i = 0; i < Math.min(5, rows.size()); i++) first.add(rows.get(i));
        o.add("calendarEventStatisticModelList", first);
        return ok(o);
    }

    /** PageByIndexReturnBean of the flashes linked to an event (baseId), newest first. */
    private Req.Reply eventNews(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject f : eventFlashes(nz(r.q("baseId")))) {
            JsonObject o = new JsonObject();
            o.addProperty("newsId", str(f, "newsId"));
            o.addProperty("newsTitle", str(f, "newsTitle"));
            o.addProperty("releasedDate", d.minutesAgo(f));
            o.addProperty("important", f.has("important") ? f.get("important").getAsInt() : 0);
            o.addProperty("newsType", f.has("newsType") ? f.get("newsType").getAsInt() : 0);
            o.addProperty("tags", str(f, "tags"));
            o.addProperty("langId", 1);
            a.add(o);
        }
        JsonObject p = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        p.remove("hasNext");
        return ok(p);
    }

    /**
     * FinancialReportBean list within [startTimestamp, endTimestamp] around nowTimeStamp:
     * queryDirection 1 those at or after it, ascending; 2 those before it, descending; pageSize of them.
     */
    private Req.Reply earningsAround(Req r) {
        long now = r.ql("nowTimeStamp", System.currentTimeMillis());
        int dir = r.qi("queryDirection", 1);
        JsonObject all = earningsRows(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray("rows")) {
            JsonObject o = e.getAsJsonObject();
            long t = o.get("releaseDate").getAsLong();
            if (dir == 2 ? t < now : t >= now) list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> o.get("releaseDate").getAsLong()));
        if (dir == 2) java.util.Collections.reverse(list);
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(Math.max(1, r.qi("pageSize", 20)), list.size()); i++) a.add(list.get(i));
        return ok(a);
    }

    /** PageByIndexReturnBean of FinancialReportBean: the data's "earnings" released between startTimestamp and endTimestamp, of the categoryIdList when given. */
    private Req.Reply earningsPage(Req r) {
        JsonArray a = earningsRows(r).getAsJsonArray("rows");
        JsonObject p = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        p.remove("hasNext");
        return ok(p);
    }

    /** {rows}: the earnings between startTimestamp and endTimestamp, of categoryIdList when given, by release time. */
    private JsonObject earningsRows(Req r) {
        long from = r.ql("startTimestamp", 0), to = r.ql("endTimestamp", Long.MAX_VALUE);
        java.util.Set<String> cats = new java.util.HashSet<>();
        for (String c : nz(r.q("categoryIdList")).split(",")) if (!c.trim().isEmpty()) cats.add(c.trim());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("earnings")) {
            JsonObject x = e.getAsJsonObject();
            long t = d.startMillis + x.get("minutesFromNow").getAsLong() * 60_000L;
            if (t < from || t > to || !cats.isEmpty() && !cats.contains(str(x, "categoryId"))) continue;
            JsonObject o = x.deepCopy();
            o.remove("minutesFromNow");
            o.remove("categoryId");
            o.remove("history");
            o.addProperty("releaseDate", t);
            o.addProperty("countryImg", "");
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> o.get("releaseDate").getAsLong()));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject out = new JsonObject();
        out.add("rows", a);
        return out;
    }

    private JsonObject earningsRecord(String key, String value) {
        for (JsonElement e : d.arr("earnings")) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** CalendarReportBean of one earnings release (id): actual figures once released, the previous release's beside them. */
    private Req.Reply earningsDetail(Req r) {
        JsonObject x = earningsRecord("id", nz(r.q("id")));
        if (x == null) return fail("1000404", "no earnings release " + r.q("id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "stockId", "symbol", "company", "mainType", "marketType", "frequency"}) o.addProperty(k, str(x, k));
        o.addProperty("title", str(x, "company") + " " + str(x, "frequency").toLowerCase(Locale.ROOT) + " earnings");
        o.addProperty("countryCode", x.get("countryCode").getAsInt());
        o.addProperty("releaseDate", d.startMillis + x.get("minutesFromNow").getAsLong() * 60_000L);
        o.addProperty("precision", 2);
        o.addProperty("langId", 1);
        o.addProperty("path", "");
        JsonObject prev = x.has("history") && x.getAsJsonArray("history").size() > 0 ? x.getAsJsonArray("history").get(0).getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"eps", "epsForecast", "revenue", "revenueForecast"}) if (x.has(k)) o.add(k, x.get(k));
        for (String k : new String[]{"eps", "revenue"}) if (prev.has(k)) o.add(k + "Previous", prev.get(k));
        for (String k : new String[]{"ebit", "ebitForecast", "ebitPrevious"}) o.addProperty(k, 0);
        return ok(o);
    }

    /** CalendarReportChartBean list: a stock's past releases ("history") and this one, oldest first, between startTimestamp and endTimestamp when sent. */
    private Req.Reply earningsChart(Req r) {
        JsonObject x = earningsRecord("stockId", nz(r.q("stockId")));
        if (x == null) return fail("1000404", "no earnings of " + r.q("stockId"));
        long from = r.ql("startTimestamp", 0), to = r.ql("endTimestamp", 0);
        if (to <= 0) to = Long.MAX_VALUE;
        long t = d.startMillis + x.get("minutesFromNow").getAsLong() * 60_000L;
        List<JsonObject> rows = new ArrayList<>();
        if (x.has("history")) for (JsonElement e : x.getAsJsonArray("history")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("releaseDate", t - o.remove("daysAgo").getAsLong() * 86_400_000L);
            rows.add(o);
        }
        JsonObject now = new JsonObject();
        for (String k : new String[]{"eps", "epsForecast", "revenue", "revenueForecast"}) if (x.has(k)) now.add(k, x.get(k));
        now.addProperty("releaseDate", t);
        rows.add(now);
        rows.sort(Comparator.comparingLong(o -> o.get("releaseDate").getAsLong()));
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) if (o.get("releaseDate").getAsLong() >= from && o.get("releaseDate").getAsLong() <= to) a.add(o);
        return ok(a);
    }

    private String tagOwner(Req r) {
        if (r.uid > 0) return "uid:" + r.uid;
        String dev = r.header("deviceid");
        return dev == null ? "anonymous" : "device:" + dev;
    }

    /** NewsTagTypeBean list of "newsTagCategories"; checked = the caller's saved tags, or the tags marked default when none are saved. */
    private Req.Reply newsTags(Req r) {
        JsonElement saved;
        synchronized (d) { saved = d.obj("newsTagSelections").get(tagOwner(r)); }
        java.util.Set<Integer> chosen = new java.util.HashSet<>();
        if (saved != null) for (JsonElement e : saved.getAsJsonArray()) chosen.add(e.getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("newsTagCategories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (JsonElement t : c.getAsJsonArray("tagList")) {
                JsonObject tag = t.getAsJsonObject();
                boolean def = tag.has("defaultStatus") && tag.get("defaultStatus").getAsInt() == 1;
                tag.addProperty("checked", saved == null ? def : chosen.contains(tag.get("tagId").getAsInt()));
            }
            out.add(c);
        }
        return ok(out);
    }

    /** A bare JSON array of tag ids: the caller's chosen tags (kept per user, or per device when signed out). */
    private Req.Reply saveNewsTags(Req r) {
        JsonElement b = r.bodyJson();
        if (b == null || !b.isJsonArray()) return fail("1000002", "a list of tag ids is expected");
        JsonArray ids = new JsonArray();
        for (JsonElement e : b.getAsJsonArray()) ids.add(e.getAsInt());
        synchronized (d) { d.obj("newsTagSelections").add(tagOwner(r), ids); }
        return ok("");
    }

    /** AINewsNavListBean tree of the data's "newsNavs", each level in sortIndex order; a first-level nav's parentName is its own name (the tab title the flash pages show). */
    private Req.Reply newsNavs(Req r) {
        return ok(sortedNavs(d.arr("newsNavs"), 0, ""));
    }

    private static JsonArray sortedNavs(JsonArray navs, int parentId, String parentName) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : navs) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt((JsonObject o) -> o.has("sortIndex") ? o.get("sortIndex").getAsInt() : Integer.MAX_VALUE));
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            JsonObject o = n.deepCopy();
            o.addProperty("parentId", parentId);
            o.addProperty("parentName", parentId == 0 ? str(n, "navName") : parentName);
            if (!o.has("langId")) o.addProperty("langId", 1);
            if (n.has("navs")) o.add("navs", sortedNavs(n.getAsJsonArray("navs"), n.get("navId").getAsInt(), str(n, "navName")));
            out.add(o);
        }
        return out;
    }

    /**
     * PageByTimeReturnBean of FlashBean: the data's flashes whose tags meet tagIds, published before
     * "timestamp" (0 = now), only the important ones when checkImportant is 1, VIP-only ones for
     * members only; newest first, pageSize of them.
     */
    private Req.Reply newsByTagIds(Req r) {
        java.util.Set<String> tags = new java.util.HashSet<>();
        for (String t : nz(r.q("tagIds")).split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        long before = r.ql("timestamp", 0);
        if (before <= 0) before = Long.MAX_VALUE;
        boolean important = "1".equals(r.q("checkImportant"));
        boolean vip = api.isVip(r);
        int size = Math.max(1, r.qi("pageSize", 20));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("flashes")) {
            JsonObject f = e.getAsJsonObject();
            long t = d.minutesAgo(f);
            if (t >= before) continue;
            if (important && (!f.has("important") || f.get("important").getAsInt() != 1)) continue;
            if (f.has("vipOnly") && f.get("vipOnly").getAsBoolean() && !vip) continue;
            boolean hit = tags.isEmpty();
            for (String t2 : str(f, "tags").split(",")) if (tags.contains(t2.trim())) hit = true;
            if (!hit) continue;
            JsonObject o = new JsonObject();
            o.addProperty("newsId", str(f, "newsId"));
            o.addProperty("newsTitle", str(f, "newsTitle"));
            o.addProperty("important", f.has("important") ? f.get("important").getAsInt() : 0);
            o.addProperty("categoryId", f.has("categoryId") ? f.get("categoryId").getAsInt() : 0);
            o.addProperty("tags", str(f, "tags"));
            o.addProperty("createTime", t);
            o.addProperty("releasedDate", t);
            o.addProperty("addTime", t);
            o.addProperty("newsType", f.has("newsType") ? f.get("newsType").getAsInt() : 0);
            o.addProperty("showSymbol", str(f, "showSymbol"));
            o.addProperty("status", 1);
            o.addProperty("selectionStatus", f.has("selectionStatus") ? f.get("selectionStatus").getAsInt() : 0);
            o.addProperty("hasOfficialDetail", f.has("hasOfficialDetail") ? f.get("hasOfficialDetail").getAsInt() : 0);
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("releasedDate").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(size, list.size()); i++) a.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("pageData", a);
        // The request's timestamp comes back: the flash list takes a page as a first page when it equals the one it sent.
        o.addProperty("timestamp", r.ql("timestamp", 0));
        o.addProperty("pageSize", size);
        return ok(o);
    }

    /** SubscriptionNewsColumnModel {newsColumnId, columnType, status 1 subscribe / 0 cancel}. */
    private Req.Reply subscribeColumn(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String id = str(b, "newsColumnId");
        boolean on = parseInt(str(b, "status"), 1) == 1;
        synchronized (d) {
            for (JsonElement e : d.arr("columns")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "id").equals(id)) continue;
                JsonArray subs = c.has("subscribers") ? c.getAsJsonArray("subscribers") : new JsonArray();
                c.add("subscribers", subs);
                for (int i = subs.size() - 1; i >= 0; i--) if (subs.get(i).getAsInt() == r.uid) subs.remove(i);
                if (on) subs.add(r.uid);
                return ok("");
            }
        }
        return fail("1000404", "no column " + id);
    }

    // ============================================================ comments

    private int countComments(String kind, String postId) {
        int c = 0;
        synchronized (d) {
            for (JsonElement e : d.arr("comments")) {
                JsonObject m = e.getAsJsonObject();
                if (kind.equals(str(m, "kind")) && postId.equals(str(m, "postId")) && str(m, "parentId").isEmpty()) c++;
            }
        }
        return c;
    }

    private JsonObject commentRecord(String id) {
        for (JsonElement e : d.arr("comments")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> children(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.arr("comments")) if (str(e.getAsJsonObject(), "parentId").equals(parentId)) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingLong(this::commentTime));
        return out;
    }

    private long commentTime(JsonObject m) {
        return m.has("time") ? m.get("time").getAsLong() : d.minutesAgo(m);
    }

    /** CommentUser (news) / CommentUserBean (video) of a uid. */
    private JsonObject commentUser(int uid) {
        JsonObject u = d.userByUid(uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("userId", uid);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("initNickName", str(u, "nickName"));
        o.addProperty("headImg", str(u, "userHeadImg"));
        o.addProperty("avatarBackground", str(u, "avatarBackground"));
        o.addProperty("fxchatUid", u == null ? 0 : u.get("fxchatUid").getAsLong());
        return o;
    }

    private boolean liked(JsonObject m, int uid) {
        if (uid == 0 || !m.has("likes")) return false;
        for (JsonElement e : m.getAsJsonArray("likes")) if (e.getAsInt() == uid) return true;
        return false;
    }

    /** CommentBean (root) or ReplyBean (reply) as the news comment screens read them. */
    private JsonObject commentJson(Req r, JsonObject m, boolean root) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("comment", str(m, "comment"));
        o.addProperty("commentTime", commentTime(m));
        o.add("commentUser", commentUser(m.get("uid").getAsInt()));
        JsonArray images = new JsonArray();
        if (!str(m, "imageUrl").isEmpty()) {
            JsonObject image = new JsonObject();
            image.addProperty("url", str(m, "imageUrl"));
            HttpApi.onBase(image, "url", r.base);
            images.add(image);
        }
        o.add("imageInfoModel", images);
        o.addProperty("ipArea", "");
        o.addProperty("likeCount", m.has("likes") ? m.getAsJsonArray("likes").size() : 0);
        o.addProperty("liked", liked(m, r.uid));
        o.addProperty("rootComment", root);
        if (root) {
            List<JsonObject> kids = children(str(m, "id"));
            o.addProperty("replyCount", kids.size());
            JsonArray replies = new JsonArray();
            for (int i = 0; i < Math.min(2, kids.size()); i++) replies.add(commentJson(r, kids.get(i), false));
            o.add("replyList", replies);
            o.addProperty("topComment", false);
        } else {
            JsonObject parent = commentRecord(str(m, "parentId"));
            o.add("commentedUser", commentUser(parent == null ? 0 : parent.get("uid").getAsInt()));
            o.addProperty("owner", m.get("uid").getAsInt() == r.uid);
        }
        return o;
    }

    /** CommentListBean: root comments of a post (newest first) or the replies to a comment (oldest first). */
    private Req.Reply commentPage(Req r, String kind, String postId, boolean roots) {
        JsonArray a = new JsonArray();
        synchronized (d) {
            List<JsonObject> list = new ArrayList<>();
            if (roots) {
                for (JsonElement e : d.arr("comments")) {
                    JsonObject m = e.getAsJsonObject();
                    if (kind.equals(str(m, "kind")) && postId.equals(str(m, "postId")) && str(m, "parentId").isEmpty()) list.add(m);
                }
                list.sort(Comparator.comparingLong(this::commentTime).reversed());
            } else {
                list = children(postId);
            }
            for (JsonObject m : list) a.add(commentJson(r, m, roots));
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /**
     * InfoCommentReturnBean: the replies of others to the caller's article comments, newest first,
     * each as the caller's comment (InfoCommentBean, with its article) holding the reply (reply);
     * status 1 shown, 0 deleted (an article no longer in the data).
     */
    private Req.Reply replyMessages(Req r) {
        if (r.uid == 0) return needLogin();
        List<JsonObject> replies = new ArrayList<>();
        JsonArray a = new JsonArray();
        synchronized (d) {
            for (JsonElement e : d.arr("comments")) {
                JsonObject m = e.getAsJsonObject(), parent = commentRecord(str(m, "parentId"));
                if ("news".equals(str(m, "kind")) && parent != null && parent.get("uid").getAsInt() == r.uid && m.get("uid").getAsInt() != r.uid) replies.add(m);
            }
            replies.sort(Comparator.comparingLong(this::commentTime).reversed());
            for (JsonObject m : replies) {
                JsonObject parent = commentRecord(str(m, "parentId")), n = newsRecord(str(m, "postId"));
                JsonObject o = commentJson(r, parent, false);
                o.addProperty("status", 1);
                o.addProperty("rootComment", str(parent, "parentId").isEmpty());
                o.addProperty("replyCount", children(str(parent, "id")).size());
                JsonObject reply = commentJson(r, m, false);
                reply.addProperty("status", 1);
                o.add("reply", reply);
                JsonObject news = new JsonObject(), image = new JsonObject();
                news.addProperty("newsId", str(m, "postId"));
                news.addProperty("title", str(n, "title"));
                news.addProperty("status", n == null ? 0 : 1);
                news.addProperty("pubTime", n == null ? 0 : d.minutesAgo(n));
                news.addProperty("showNewsType", n != null && n.has("showNewsType") ? n.get("showNewsType").getAsInt() : 1);
                news.addProperty("langId", 1);
                news.addProperty("path", "");
                image.addProperty("url", "");
                news.add("imageInfoModel", image);
                o.add("news", news);
                a.add(o);
            }
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /**
     * ChoiceDetailBean of a flash with an official long text ("hasOfficialDetail" 1, its
     * "officialContent"); a selected one (selectionStatus 1) keeps its text from callers without VIP.
     */
    private Req.Reply officialDetail(Req r) {
        String id = nz(r.q("newsId"));
        for (JsonElement e : d.arr("flashes")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "newsId").equals(id) || !f.has("hasOfficialDetail") || f.get("hasOfficialDetail").getAsInt() != 1) continue;
            int selection = f.has("selectionStatus") ? f.get("selectionStatus").getAsInt() : 0;
            JsonObject o = new JsonObject();
            o.addProperty("newsId", id);
            o.addProperty("category", String.valueOf(f.has("categoryId") ? f.get("categoryId").getAsInt() : 0));
            o.addProperty("addTime", d.minutesAgo(f));
            o.addProperty("title", str(f, "newsTitle"));
            o.addProperty("content", selection == 1 && !api.isVip(r) ? "" : str(f, "officialContent"));
            o.addProperty("websiteName", str(f, "source"));
            o.addProperty("selectionStatus", selection);
            return ok(o);
        }
        return fail("1000404", "no official detail of " + id);
    }

    /**
     * NewsTranslationBean {id, title, brief, content} of an announcement (type 2, "announcements"),
     * an analyst rating (type 3, "analystRatings") or an article (other types, "news"), in the
     * caller's language (langId header).
     */
    private Req.Reply translationById(Req r) {
        String id = nz(r.q("id")), type = nz(r.q("type"));
        JsonObject x = null;
        if (!type.equals("2") && !type.equals("3")) x = newsRecord(id);
        else for (JsonElement e : d.arr(type.equals("2") ? "announcements" : "analystRatings")) if (str(e.getAsJsonObject(), "id").equals(id)) x = e.getAsJsonObject();
        if (x == null) return fail("1000404", "nothing to translate with id " + id);
        int lang = parseInt(r.header("langId"), 0);
        String title = x.has("title") ? str(x, "title") : str(x, "analyst") + ": " + str(x, "stockId");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", AppHttp.translated(title, lang));
        o.addProperty("brief", str(x, "summary").isEmpty() ? "" : AppHttp.translated(str(x, "summary"), lang));
        o.addProperty("content", str(x, "content").isEmpty() ? "" : AppHttp.translated(str(x, "content"), lang));
        return ok(o);
    }

    /** A user the data marks "shutUp" may read but not comment. */
    static boolean shutUp(JsonObject u) {
        return u != null && u.has("shutUp") && u.get("shutUp").getAsInt() == 1;
    }

    private JsonObject addComment(Req r, String kind, String postId, String parentId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "c" + d.nextId());
        m.addProperty("kind", kind);
        m.addProperty("postId", postId);
        m.addProperty("parentId", parentId);
        m.addProperty("uid", r.uid);
        m.addProperty("comment", text);
        m.addProperty("time", System.currentTimeMillis());
        m.add("likes", new JsonArray());
        d.arr("comments").add(m);
        return m;
    }

    /** PostCommentInfo {type 1 article, 2/3/6 reply to a comment, postId, comment}. */
    private Req.Reply postNewsComment(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String text = str(b, "comment").trim(), postId = str(b, "postId");
        if (text.isEmpty()) return fail("1000002", "the comment is empty");
        if (shutUp(d.userByUid(r.uid))) return fail("1009801", "you cannot comment at the moment");
        int type = parseInt(str(b, "type"), 1);
        synchronized (d) {
            if (type == 1) {
                if (newsRecord(postId) == null) return fail("1000404", "no article " + postId);
                addComment(r, "news", postId, "", text);
            } else {
                JsonObject target = commentRecord(postId);
                if (target == null) return fail("1000404", "no comment " + postId);
                String root = str(target, "parentId").isEmpty() ? postId : str(target, "parentId");
                addComment(r, str(target, "kind"), str(target, "postId"), root, text);
            }
        }
        return ok("");
    }

    /** Only the author may delete; a root comment takes its replies with it. */
    private Req.Reply deleteComment(Req r, String id) {
        if (r.uid == 0) return needLogin();
        synchronized (d) {
            JsonObject m = commentRecord(id);
            if (m == null) return fail("1000404", "no comment " + id);
            if (m.get("uid").getAsInt() != r.uid) return fail("1000403", "only your own comments can be deleted");
            JsonArray all = d.arr("comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject x = all.get(i).getAsJsonObject();
                if (str(x, "id").equals(id) || str(x, "parentId").equals(id)) all.remove(i);
            }
        }
        return ok("");
    }

    private Req.Reply setLike(Req r, String commentId, boolean on) {
        synchronized (d) {
            JsonObject m = commentRecord(commentId);
            if (m == null) return fail("1000404", "no comment " + commentId);
            JsonArray likes = m.getAsJsonArray("likes");
            if (likes == null) { likes = new JsonArray(); m.add("likes", likes); }
            for (int i = likes.size() - 1; i >= 0; i--) if (likes.get(i).getAsInt() == r.uid) likes.remove(i);
            if (on) likes.add(r.uid);
        }
        return ok("");
    }

    /** PostLikeOperateInfo {postId (a comment), operate 1 like / 0 undo}. */
    private Req.Reply likeOperate(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        return setLike(r, str(b, "postId"), parseInt(str(b, "operate"), 1) == 1);
    }

    // ============================================================ search

    private void countSearch(String keyword) {
        if (keyword.isEmpty()) return;
        synchronized (d) {
            JsonObject c = d.obj("searchCounts");
            String k = keyword.toLowerCase(Locale.ROOT);
            c.addProperty(k, (c.has(k) ? c.get(k).getAsLong() : 0) + 1);
        }
    }

    /** SearchHotBean list: the most searched keywords here, then the data's seed keywords. */
    private Req.Reply hotKeywords(Req r) {
        List<String> words = new ArrayList<>();
        synchronized (d) {
            List<Map.Entry<String, JsonElement>> counted = new ArrayList<>(d.obj("searchCounts").entrySet());
            counted.sort((a, b) -> Long.compare(b.getValue().getAsLong(), a.getValue().getAsLong()));
            for (Map.Entry<String, JsonElement> e : counted) words.add(e.getKey());
        }
        for (JsonElement e : d.arr("hotKeywords")) if (!words.contains(e.getAsString().toLowerCase(Locale.ROOT))) words.add(e.getAsString());
        JsonArray a = new JsonArray();
        int size = r.qi("pageSize", 10);
        for (int i = 0; i < Math.min(size, words.size()); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("hotId", i + 1);
            o.addProperty("hotKeyword", words.get(i));
            a.add(o);
        }
        return ok(a);
    }

    private List<String> matchingSymbols(String kw) {
        List<String> out = new ArrayList<>();
        String k = kw.toLowerCase(Locale.ROOT);
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            if (k.isEmpty() || str(s, "stockId").toLowerCase(Locale.ROOT).contains(k) || str(s, "mainName").toLowerCase(Locale.ROOT).contains(k)
                    || str(s, "subName").toLowerCase(Locale.ROOT).contains(k)) out.add(str(s, "stockId"));
        }
        return out;
    }

    /** SearchReqBean {keyword, pageIndex}: a page of MarketStockValueBean, optionalStatus 1 for a symbol on the caller's watchlist. */
    private Req.Reply searchQuotes(Req r) {
        JsonObject b = r.bodyObject();
        String kw = str(b, "keyword").trim();
        countSearch(kw);
        JsonArray a = new JsonArray();
        List<String> watchlist = d.watchlist(r.uid);
        for (String id : matchingSymbols(kw)) {
            JsonObject o = app.stockBase(id);
            o.addProperty("optionalStatus", watchlist.contains(id) ? 1 : 0);
            a.add(o);
        }
        return ok(page(a, parseInt(str(b, "pageIndex"), 1), parseInt(str(b, "pageSize"), 20)));
    }

    private static JsonObject complex(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", list.size());
        return o;
    }

    /** SearchSubReturnBean: the quotes, news, analyst articles, calendar entries, flashes, data, videos and columns that the tabs find for the keyword. */
    private Req.Reply searchComplex(Req r) {
        String kw = str(r.bodyObject(), "keyword").trim();
        countSearch(kw);
        String k = kw.toLowerCase(Locale.ROOT);
        JsonArray quotes = new JsonArray();
        for (String id : matchingSymbols(kw)) quotes.add(app.stockBase(id));
        // Flashes (FlashBean) go in newsComplexModel, the slot the app shows in its flash section; articles in quotesNewsComplexModel.
        JsonArray flashes = matchingFlashes(r, k);
        JsonObject o = new JsonObject();
        o.add("quotesComplexModel", complex(quotes));
        o.add("quotesNewsComplexModel", complex(searchNews(r, false)));
        o.add("newsAnalystComplexModel", complex(searchNews(r, true)));
        o.add("calendarComplexModel", complex(searchCalendar(r)));
        o.add("newsComplexModel", complex(flashes));
        o.add("macroDataComplexModel", complex(searchMacroData(r)));
        o.add("videoComplexModel", complex(searchVideos(r)));
        o.add("newsColumnComplexModel", complex(searchColumns(r)));
        JsonArray terms = new JsonArray();
        if (!kw.isEmpty()) terms.add(kw);
        o.add("ikAnalyzeSearchTerms", terms);
        return ok(o);
    }

    /** FlashBean of the data's flashes whose text holds k (VIP-only ones for members only). */
    private JsonArray matchingFlashes(Req r, String k) {
        JsonArray flashes = new JsonArray();
        for (JsonElement e : d.arr("flashes")) {
            JsonObject f = e.getAsJsonObject();
            if (k.isEmpty() || !str(f, "newsTitle").toLowerCase(Locale.ROOT).contains(k)
                    || f.has("vipOnly") && f.get("vipOnly").getAsBoolean() && !api.isVip(r)) continue;
            JsonObject o = new JsonObject();
            long t = d.minutesAgo(f);
            o.addProperty("newsId", str(f, "newsId"));
            o.addProperty("newsTitle", str(f, "newsTitle"));
            o.addProperty("important", f.has("important") ? f.get("important").getAsInt() : 0);
            o.addProperty("releasedDate", t);
            o.addProperty("createTime", t);
            o.addProperty("newsType", f.has("newsType") ? f.get("newsType").getAsInt() : 0);
            o.addProperty("hasOfficialDetail", f.has("hasOfficialDetail") ? f.get("hasOfficialDetail").getAsInt() : 0);
            flashes.add(o);
        }
        return flashes;
    }

    /** Whether one of the record's fields holds the (lower-case) keyword; an empty keyword matches nothing. */
    private static boolean holds(JsonObject o, String k, String... fields) {
        if (k.isEmpty()) return false;
        for (String f : fields) if (str(o, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    /** The search tabs' PageByIndexReturnBean: the page of the hits that SearchReqBean {keyword, pageIndex} asks, with the search terms. */
    private static Req.Reply searchPage(Req r, JsonArray hits) {
        JsonObject b = r.bodyObject();
        JsonObject p = page(hits, parseInt(str(b, "pageIndex"), 1), parseInt(str(b, "pageSize"), 20));
        p.remove("hasNext");
        JsonArray terms = new JsonArray();
        if (!str(b, "keyword").trim().isEmpty()) terms.add(str(b, "keyword").trim());
        p.add("ikAnalyzeSearchTerms", terms);
        return ok(p);
    }

    private static String keyword(Req r) { return str(r.bodyObject(), "keyword").trim().toLowerCase(Locale.ROOT); }

    /** Flash tab: FlashBean page of the flashes holding the keyword. */
    private Req.Reply searchFlashes(Req r) {
        return searchPage(r, matchingFlashes(r, keyword(r)));
    }

    /** News tab (all articles) or analyst tab (analyst articles, showNewsType 2): MarketNewsBean hits, newest first. */
    private JsonArray searchNews(Req r, boolean analystOnly) {
        String k = keyword(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            boolean analyst = n.has("showNewsType") && n.get("showNewsType").getAsInt() == 2;
            if ((!analystOnly || analyst) && holds(n, k, "title", "summary")) list.add(n);
        }
        list.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject n : list) a.add(newsJson(r, n, false));
        return a;
    }

    /** Calendar tab: CalendarSearchModelBean of the calendar entries whose name or country holds the keyword. */
    private JsonArray searchCalendar(Req r) {
        String k = keyword(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("calendar")) {
            JsonObject c = e.getAsJsonObject();
            if (!holds(c, k, "name", "countryName")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("calendarId", str(c, "id"));
            o.addProperty("unscrambleId", str(c, "unscrambleId"));
            o.addProperty("title", str(c, "countryName") + " " + str(c, "name"));
            o.addProperty("countryImg", "");
            o.addProperty("star", c.get("star").getAsInt());
            o.addProperty("important", c.get("star").getAsInt());
            o.addProperty("website", c.has("website") ? c.get("website").getAsInt() : 1);
            a.add(o);
        }
        return a;
    }

    /** Video tab: VideoSearchBean of the videos whose title or label holds the keyword, newest first. */
    private JsonArray searchVideos(Req r) {
        String k = keyword(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("videos")) if (holds(e.getAsJsonObject(), k, "title", "label")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject v : list) {
            JsonObject o = new JsonObject();
            o.addProperty("videoId", v.get("videoId").getAsInt());
            o.addProperty("title", str(v, "title"));
            o.addProperty("smallImg", r.base + "/files/video-cover-" + v.get("videoId").getAsInt() + ".png");
            o.addProperty("releasedDate", d.minutesAgo(v));
            a.add(o);
        }
        return a;
    }

    /** Column tab: ColumnBaseBean of the columns and authors whose name or brief holds the keyword. */
    private JsonArray searchColumns(Req r) {
        String k = keyword(r);
        JsonArray a = new JsonArray();
        for (int type = 1; type <= 2; type++) for (JsonObject c : columnList(r, type, false)) if (holds(c, k, "columnName", "columnBrief")) a.add(c);
        return a;
    }

    /** Research reports: ReportBean page of the reports whose title, category or summary holds the keyword, newest first. */
    private Req.Reply searchReports(Req r) {
        String k = keyword(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("researchReports")) if (holds(e.getAsJsonObject(), k, "title", "category", "summary")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject x : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", x.get("reportId").getAsInt());
            o.addProperty("title", str(x, "title"));
            o.addProperty("category", str(x, "category"));
            o.addProperty("image", "");
            o.addProperty("publishTime", d.minutesAgo(x));
            a.add(o);
        }
        return searchPage(r, a);
    }

    /**
     * Data tab: ImportantDataBean of the macro indicators whose name or country holds the
     * keyword (primaryId 1, a macro-economic indicator; params the EconomicDataBean its chart opens with).
     */
    private JsonArray searchMacroData(Req r) {
        String k = keyword(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("indicators")) {
            JsonObject i = e.getAsJsonObject();
            String country = "";
            for (JsonElement c : d.arr("countries")) if (c.getAsJsonObject().get("countryId").getAsInt() == i.get("countryId").getAsInt()) country = str(c.getAsJsonObject(), "countryName");
            if (!holds(i, k, "name") && !(!k.isEmpty() && country.toLowerCase(Locale.ROOT).contains(k))) continue;
            JsonObject params = new JsonObject();
            params.addProperty("id", i.get("id").getAsInt());
            params.addProperty("metricsId", i.get("id").getAsInt());
            params.addProperty("metricsName", str(i, "name"));
            params.addProperty("countryId", i.get("countryId").getAsInt());
            params.addProperty("countryName", country);
            params.addProperty("current", str(i, "actual"));
            params.addProperty("unit", str(i, "unit"));
            JsonObject o = new JsonObject();
            o.addProperty("primaryId", 1);
            o.addProperty("dataType", 1);
            o.addProperty("name", country + " " + str(i, "name"));
            o.addProperty("params", HttpApi.GSON.toJson(params));
            o.addProperty("secondaryId", 0);
            a.add(o);
        }
        return a;
    }

    // ============================================================ market: K-lines

    /** Length of one bar for a period code (0 min, 1 h, 2 day, 3 week, 4 month, 5 year: MarketHistoryTypeDefine's and CalendarPeriodType's) times periodNum. */
    static long barMillis(int peiod, int num) {
        long unit;
        switch (peiod) {
            case 0: unit = 60_000L; break;
            case 1: unit = 3_600_000L; break;
            case 2: unit = 86_400_000L; break;
            case 3: unit = 7L * 86_400_000L; break;
            case 4: unit = 30L * 86_400_000L; break;
            default: unit = 365L * 86_400_000L; break;
        }
        return unit * Math.max(1, num);
    }

    /**
     * HistoryReturnBean {t, o, h, l, c, v, to, chg, chgRate, precision, stockId}: "size" bars up to
     * beginDate/beginTime (now when beginTime is -1). The last bar closes at the live price; earlier bars walk back from it
     * with moves seeded by symbol and bar time, so the same request gives the same bars.
     */
    private Req.Reply kline(Req r) {
        JsonObject b = r.bodyObject();
        String id = str(b, "symbol");
        if (!d.quotes.containsKey(id)) return fail("1000404", "unknown symbol " + id);
        long step = barMillis(parseInt(str(b, "peiod"), 1), parseInt(str(b, "periodNum"), 1));
        int size = Math.max(1, Math.min(1000, parseInt(str(b, "size"), 100)));
        long begin = at(b, "beginDate", "beginTime");
        return ok(bars(id, step, size, begin));
    }

    /** The request's date (yyyyMMdd) and time of day (HHmmss, -1 = none) as epoch millis on the caller's clock; 0 when absent. */
    static long at(JsonObject b, String date, String time) {
        long dt = b.has(date) ? b.get(date).getAsLong() : 0, tm = b.has(time) ? b.get(time).getAsLong() : -1;
        if (dt <= 0 || tm < 0) return 0;
        return java.time.LocalDateTime.of((int) (dt / 10000), (int) (dt / 100 % 100), (int) (dt % 100), (int) (tm / 10000), (int) (tm / 100 % 100), (int) (tm % 100))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** MarketKlineByRangeReqBean {symbol, period, periodNum, startDate/startTime, endDate/endTime}: the bars between the two times. */
    private Req.Reply klineByRange(Req r) {
        JsonObject b = r.bodyObject();
        String id = str(b, "symbol");
        if (!d.quotes.containsKey(id)) return fail("1000404", "unknown symbol " + id);
        long step = barMillis(parseInt(str(b, "period"), 1), parseInt(str(b, "periodNum"), 1));
        long end = at(b, "endDate", "endTime");
        long start = at(b, "startDate", "startTime");
        long until = end > 0 ? Math.min(end, System.currentTimeMillis()) : System.currentTimeMillis();
        int size = start > 0 && start <= until ? (int) Math.min(1000, (until - start) / step + 1) : 100;
        return ok(bars(id, step, size, until));
    }

    /** MyStockInfoReturnBean {myStock 1 when on the watchlist, noticeCount alerts on the symbol}. */
    private Req.Reply myStockInfo(Req r) {
        if (r.uid == 0) return needLogin();
        String id = nz(r.q("stockId"));
        JsonObject o = new JsonObject();
        o.addProperty("myStock", d.watchlist(r.uid).contains(id) ? 1 : 0);
        synchronized (d) { o.addProperty("noticeCount", alerts(r.uid, id).size()); }
        return ok(o);
    }

    JsonObject bars(String id, long step, int size, long beginTime) {
        StubData.Quote q = d.quotes.get(id);
        long now = System.currentTimeMillis();
        long until = beginTime > 0 ? Math.min(beginTime, now) : now;
        long last = until / step * step;
        // data.json's volatility is the live ticker's move per tick; the history takes it per minute, so past prices stay near today's.
        double sigma = Math.min(0.05, q.volatility * Math.sqrt(step / 60_000.0));
        // Closes walk back from the live price: first over the bars after the asked range, then through it.
        long lastLive = now / step * step;
        double c;
        synchronized (d) { c = q.bid; }
        for (long t = lastLive; t > last; t -= step) c = c / (1 + move(id, t, sigma));
        double[] close = new double[size];
        close[size - 1] = c;
        for (int i = size - 2; i >= 0; i--) close[i] = close[i + 1] / (1 + move(id, last - (long) (size - 2 - i) * step, sigma));
        JsonArray t = new JsonArray(), o = new JsonArray(), h = new JsonArray(), l = new JsonArray(), cl = new JsonArray(),
                v = new JsonArray(), to = new JsonArray(), chg = new JsonArray(), chgRate = new JsonArray();
        for (int i = 0; i < size; i++) {
            long time = last - (long) (size - 1 - i) * step;
            double open = i == 0 ? close[0] / (1 + move(id, time - step, sigma)) : close[i - 1];
            Random rnd = new Random(id.hashCode() * 31L + time);
            double hi = Math.max(open, close[i]) * (1 + Math.abs(rnd.nextGaussian()) * sigma / 2);
            double lo = Math.min(open, close[i]) * (1 - Math.abs(rnd.nextGaussian()) * sigma / 2);
            double vol = 10 + rnd.nextInt(500);
            t.add(time / 1000); // HistoryReturnBean.t holds seconds (MarketHelper.getKDataBean)
            o.add(HttpApi.round(open, q.precision));
            h.add(HttpApi.round(hi, q.precision));
            l.add(HttpApi.round(lo, q.precision));
            cl.add(HttpApi.round(close[i], q.precision));
            v.add(vol);
            to.add(HttpApi.round(vol * close[i], 2));
            chg.add(HttpApi.round(close[i] - open, q.precision));
            chgRate.add(HttpApi.round((close[i] - open) / open, 6));
        }
        JsonObject out = new JsonObject();
        out.add("t", t); out.add("o", o); out.add("h", h); out.add("l", l); out.add("c", cl);
        out.add("v", v); out.add("to", to); out.add("chg", chg); out.add("chgRate", chgRate);
        out.addProperty("precision", q.precision);
        out.addProperty("stockId", id);
        return out;
    }

    private static double move(String id, long time, double sigma) {
        return new Random(id.hashCode() * 1_000_003L ^ time).nextGaussian() * sigma;
    }

    // ============================================================ market: price alerts

    private List<JsonObject> alerts(int uid, String stockId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.arr("alerts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsInt() == uid && (stockId == null || stockId.equals(str(a, "stockId")))) out.add(a);
        }
        return out;
    }

    /** StockNoticeModel list of the signed-in user's alerts, with the symbol's names. */
    private Req.Reply myNotices(Req r) {
        if (r.uid == 0) return needLogin();
        JsonArray a = new JsonArray();
        synchronized (d) {
            for (JsonObject al : alerts(r.uid, null)) {
                JsonObject s = app.stockBase(str(al, "stockId"));
                JsonObject o = new JsonObject();
                o.addProperty("stockNoticeId", str(al, "stockNoticeId"));
                o.addProperty("stockId", str(al, "stockId"));
                o.addProperty("symbol", str(al, "stockId"));
                o.addProperty("stockName", str(s, "mainName"));
                o.addProperty("englishName", str(s, "mainName"));
                o.addProperty("subType", str(s, "goodsType"));
                o.addProperty("marketType", str(s, "goodsType"));
                o.addProperty("noticeType", al.get("noticeType").getAsInt());
                o.addProperty("number", str(al, "number"));
                o.addProperty("noticeFreq", al.get("noticeFreq").getAsInt());
                o.addProperty("enabled", al.get("enabled").getAsInt());
                a.add(o);
            }
        }
        return ok(a);
    }

    /** MyNoticeModel {items: [{noticeType, number, numberStr}], noticeFreq} for one symbol. */
    private Req.Reply myNoticeByStock(Req r) {
        if (r.uid == 0) return needLogin();
        String stockId = nz(r.q("stockId"));
        JsonArray items = new JsonArray();
        int freq = 0;
        synchronized (d) {
            for (JsonObject al : alerts(r.uid, stockId)) {
                JsonObject i = new JsonObject();
                i.addProperty("noticeType", al.get("noticeType").getAsInt());
                i.addProperty("number", str(al, "number"));
                i.addProperty("numberStr", str(al, "number"));
                items.add(i);
                freq = al.get("noticeFreq").getAsInt();
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("noticeFreq", freq);
        return ok(o);
    }

    /** SaveMyNoticesReqBean {stockId, noticeFreq, items}: the items sent (the changed conditions) replace the user's
     *  alerts of their types on that symbol; one sent as "-1.0" is removed. */
    private Req.Reply saveNotices(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String stockId = str(b, "stockId");
        if (!d.quotes.containsKey(stockId)) return fail("1000404", "unknown symbol " + stockId);
        int freq = parseInt(str(b, "noticeFreq"), 0);
        synchronized (d) {
            JsonArray all = d.arr("alerts");
            if (b.has("items") && b.get("items").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("items")) {
                    JsonObject it = e.getAsJsonObject();
                    int type = parseInt(str(it, "noticeType"), 0);
                    for (int i = all.size() - 1; i >= 0; i--) {
                        JsonObject a = all.get(i).getAsJsonObject();
                        if (a.get("uid").getAsInt() == r.uid && stockId.equals(str(a, "stockId"))
                                && a.get("noticeType").getAsInt() == type) all.remove(i);
                    }
                    if (str(it, "number").isEmpty() || "-1.0".equals(str(it, "number"))) continue;
                    JsonObject a = new JsonObject();
                    a.addProperty("stockNoticeId", String.valueOf(d.nextId()));
                    a.addProperty("uid", r.uid);
                    a.addProperty("stockId", stockId);
                    a.addProperty("noticeType", parseInt(str(it, "noticeType"), 0));
                    a.addProperty("number", str(it, "number"));
                    a.addProperty("noticeFreq", freq);
                    a.addProperty("enabled", 1);
                    all.add(a);
                }
            }
        }
        return ok("");
    }

    private Req.Reply enableNotice(Req r) {
        if (r.uid == 0) return needLogin();
        String id = nz(r.q("stockNoticeId"));
        synchronized (d) {
            for (JsonObject a : alerts(r.uid, null)) {
                if (str(a, "stockNoticeId").equals(id)) {
                    a.addProperty("enabled", r.qi("enabled", 1) == 1 ? 1 : 0);
                    return ok("");
                }
            }
        }
        return fail("1000404", "no alert " + id);
    }

    /** DeleteNoticesReqBean {uid, stockNoticeIds}. */
    private Req.Reply deleteNotices(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        List<String> ids = new ArrayList<>();
        if (b.has("stockNoticeIds")) for (JsonElement e : b.getAsJsonArray("stockNoticeIds")) ids.add(e.getAsString());
        synchronized (d) {
            JsonArray all = d.arr("alerts");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                if (a.get("uid").getAsInt() == r.uid && ids.contains(str(a, "stockNoticeId"))) all.remove(i);
            }
        }
        return ok("");
    }

    // ============================================================ AI signals

    /** Profit or loss of a signal in points against the live bid (or its close price once closed). */
    private long signalPoints(JsonObject sg) {
        StubData.Quote q = d.quotes.get(str(sg, "stockId"));
        if (q == null) return 0;
        double entry = sg.get("price").getAsDouble();
        double now;
        synchronized (d) { now = sg.has("closePrice") ? sg.get("closePrice").getAsDouble() : q.bid; }
        return Math.round((sg.get("direction").getAsInt() == 1 ? now - entry : entry - now) / q.point());
    }

    /**
     * SignalModelBean of one signal (ticketType 0 buy / 1 sell, positionType 1 open / 2 closed).
     * A VIP signal keeps its prices from callers without VIP.
     */
    private JsonObject signalJson(Req r, JsonObject sg, boolean vip) {
        boolean locked = sg.get("needVip").getAsInt() == 1 && !vip;
        StubData.Quote q = d.quotes.get(str(sg, "stockId"));
        JsonObject o = new JsonObject();
        o.addProperty("signalId", str(sg, "id"));
        o.addProperty("signalCode", "S" + str(sg, "id"));
        o.addProperty("strategyId", str(sg, "strategyId"));
        for (JsonElement e : d.arr("strategies")) {
            JsonObject st = e.getAsJsonObject();
            if (str(st, "strategyId").equals(str(sg, "strategyId"))) o.addProperty("strategyName", str(st, "strategyName"));
        }
        o.addProperty("symbol", str(sg, "stockId"));
        o.addProperty("stockId", str(sg, "stockId"));
        o.addProperty("ticketType", sg.get("direction").getAsInt() == 1 ? 0 : 1);
        o.addProperty("positionType", sg.has("closePrice") ? 2 : 1);
        o.addProperty("digits", q == null ? 2 : q.precision);
        o.addProperty("publishTime", d.minutesAgo(sg));
        if (sg.has("closeMinutesAgo")) o.addProperty("closeTime", d.startMillis - sg.get("closeMinutesAgo").getAsLong() * 60_000L);
        // The entry price is shown to everyone (the latest-signal rows need it); targets and results are members' content.
        o.addProperty("openPrice", sg.get("price").getAsDouble());
        if (!locked) {
            o.addProperty("stopLoss", sg.get("stopLoss").getAsDouble());
            o.addProperty("takeProfit", sg.get("takeProfit").getAsDouble());
            if (sg.has("closePrice")) o.addProperty("closePrice", sg.get("closePrice").getAsDouble());
            o.addProperty("profitLoss", (double) signalPoints(sg));
        }
        o.addProperty("niu", false);
        return o;
    }

    /** PageBean of SignalModelBean, newest first, filtered by strategyId, symbol, positionType and time. */
    private Req.Reply aiSignals(Req r) {
        boolean vip = api.isVip(r);
        String strategy = r.q("strategyId", ""), symbol = r.q("symbol", "");
        int position = r.qi("positionType", 0);
        long from = r.ql("startTime", 0), to = r.ql("endTime", Long.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("signals")) {
            JsonObject sg = e.getAsJsonObject();
            JsonObject o = signalJson(r, sg, vip);
            long t = o.get("publishTime").getAsLong();
            if (!strategy.isEmpty() && !strategy.equals(str(sg, "strategyId"))) continue;
            if (!symbol.isEmpty() && !symbol.equals(str(sg, "stockId"))) continue;
            if (position != 0 && o.get("positionType").getAsInt() != position) continue;
            if (t < from || t > to) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** StatisticsBean over all signals: counts, win rate, profit/loss ratio and point sums per period. */
    private Req.Reply aiStatistics(Req r) {
        long now = System.currentTimeMillis(), day = 86_400_000L;
        long total = 0, lastDay = 0, lastWeek = 0, lastMonth = 0, wins = 0, gain = 0, loss = 0;
        JsonArray all = d.arr("signals");
        for (JsonElement e : all) {
            JsonObject sg = e.getAsJsonObject();
            long p = signalPoints(sg), age = now - d.minutesAgo(sg);
            total += p;
            if (age <= day) lastDay += p;
            if (age <= 7 * day) lastWeek += p;
            if (age <= 30 * day) lastMonth += p;
            if (p > 0) { wins++; gain += p; } else loss -= p;
        }
        JsonObject o = new JsonObject();
        o.addProperty("signalCount", all.size());
        o.addProperty("totalProfitLoss", total);
        o.addProperty("lastDayProfitLoss", lastDay);
        o.addProperty("lastWeekProfitLoss", lastWeek);
        o.addProperty("lastMonthProfitLoss", lastMonth);
        o.addProperty("winRate", all.size() == 0 ? "0" : String.format(Locale.ROOT, "%.2f", wins * 100.0 / all.size()));
        o.addProperty("profitLossRatio", loss == 0 ? String.valueOf(gain) : String.format(Locale.ROOT, "%.2f", (double) gain / loss));
        o.addProperty("strategyCount", d.arr("strategies").size());
        o.addProperty("detail", true);
        return ok(o);
    }

    // ============================================================ video

    private JsonObject videoRecord(int id) {
        for (JsonElement e : d.arr("videos")) if (e.getAsJsonObject().get("videoId").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * VideoDetailBean. A member video to a caller without VIP carries its trialTime, and the
     * player stops there (VideoDetailActivity's trial check).
     */
    JsonObject videoDetailJson(Req r, JsonObject v) {
        int id = v.get("videoId").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("videoId", id);
        o.addProperty("name", str(v, "title"));
        o.addProperty("introduction", str(v, "introduction"));
        o.addProperty("label", str(v, "label"));
        o.addProperty("image", r.base + "/files/video-cover-" + id + ".png");
        o.addProperty("url", r.base + "/files/" + str(v, "file"));
        o.addProperty("playCount", v.get("playCount").getAsLong());
        JsonArray likes = v.has("likes") ? v.getAsJsonArray("likes") : new JsonArray();
        o.addProperty("likeCount", likes.size());
        boolean liked = false;
        for (JsonElement e : likes) if (e.getAsInt() == r.uid && r.uid != 0) liked = true;
        o.addProperty("liked", liked);
        o.addProperty("follow", app.isFavour(r.uid, 2, String.valueOf(id)));
        o.addProperty("member", v.get("member").getAsInt() == 1);
        o.addProperty("trialTime", v.has("trialSeconds") ? v.get("trialSeconds").getAsInt() : 0);
        o.addProperty("publishTime", d.minutesAgo(v));
        return o;
    }

    /** getVideoById?videoId=: each detail view counts as a play. */
    private Req.Reply videoDetail(Req r) {
        JsonObject v = videoRecord(r.qi("videoId", -1));
        if (v == null) return fail("1000404", "no video " + r.q("videoId"));
        synchronized (d) { v.addProperty("playCount", v.get("playCount").getAsLong() + 1); }
        return ok(videoDetailJson(r, v));
    }

    /** Video CommentBean / ReplayBean: the user fields as CommentUserBean reads them. */
    private JsonObject videoCommentJson(Req r, JsonObject m, boolean root) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("comment", str(m, "comment"));
        o.addProperty("commentTime", commentTime(m));
        o.addProperty("imageUrl", str(m, "imageUrl"));
        o.addProperty("likeCount", m.has("likes") ? m.getAsJsonArray("likes").size() : 0);
        o.addProperty("liked", liked(m, r.uid));
        o.addProperty("guest", false);
        o.add("commentUser", commentUser(m.get("uid").getAsInt()));
        if (root) {
            List<JsonObject> kids = children(str(m, "id"));
            o.addProperty("replyCount", kids.size());
            JsonArray replies = new JsonArray();
            for (int i = 0; i < Math.min(2, kids.size()); i++) replies.add(videoCommentJson(r, kids.get(i), false));
            o.add("replyList", replies);
        } else {
            JsonObject parent = answered(m);
            o.add("commentedUser", commentUser(parent == null ? 0 : parent.get("uid").getAsInt()));
        }
        return o;
    }

    /** The video comment a reply answers: the one it was posted to ("answeredId"), else its thread's ("parentId"). */
    private JsonObject answered(JsonObject m) {
        return commentRecord(m.has("answeredId") ? str(m, "answeredId") : str(m, "parentId"));
    }

    /** getCommentPage?videoId=&sort=&pageIndex=&pageSize=: sort 1 newest first, otherwise most liked first. */
    private Req.Reply videoComments(Req r) {
        String vid = String.valueOf(r.qi("videoId", -1));
        JsonArray a = new JsonArray();
        synchronized (d) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : d.arr("comments")) {
                JsonObject m = e.getAsJsonObject();
                if ("video".equals(str(m, "kind")) && vid.equals(str(m, "postId")) && str(m, "parentId").isEmpty()) list.add(m);
            }
            if (r.qi("sort", 1) == 1) list.sort(Comparator.comparingLong(this::commentTime).reversed());
            else list.sort(Comparator.comparingInt((JsonObject m) -> m.has("likes") ? m.getAsJsonArray("likes").size() : 0).reversed());
            for (JsonObject m : list) a.add(videoCommentJson(r, m, true));
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** {type 1 on a video / else a reply, aboutId, comment, imageUrl}: answers the new comment or reply. */
    private Req.Reply postVideoComment(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String text = str(b, "comment").trim(), about = str(b, "aboutId");
        if (text.isEmpty() && str(b, "imageUrl").isEmpty()) return fail("1000002", "the comment is empty");
        if (shutUp(d.userByUid(r.uid))) return fail("1009801", "you cannot comment at the moment");
        synchronized (d) {
            JsonObject m;
            boolean root = parseInt(str(b, "type"), 1) == 1;
            if (root) {
                if (videoRecord(parseInt(about, -1)) == null) return fail("1000404", "no video " + about);
                m = addComment(r, "video", about, "", text);
            } else {
                JsonObject target = commentRecord(about);
                if (target == null) return fail("1000404", "no comment " + about);
                String rootId = str(target, "parentId").isEmpty() ? about : str(target, "parentId");
                m = addComment(r, "video", str(target, "postId"), rootId, text);
                m.addProperty("answeredId", about);
                // The user answered gets an interaction notice (type 2) naming the reply.
                if (target.get("uid").getAsInt() != r.uid) {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", d.nextId());
                    n.addProperty("uid", target.get("uid").getAsInt());
                    n.addProperty("noticeType", 2);
                    n.addProperty("title", "New reply");
                    n.addProperty("content", "");
                    n.addProperty("link", "");
                    n.addProperty("refType", 5);
                    n.addProperty("refId", str(target, "postId"));
                    n.addProperty("commentId", str(m, "id"));
                    n.addProperty("answeredId", about);
                    n.addProperty("time", System.currentTimeMillis());
                    d.arr("messages").add(n);
                }
            }
            if (!str(b, "imageUrl").isEmpty()) m.addProperty("imageUrl", str(b, "imageUrl"));
            return ok(videoCommentJson(r, m, root));
        }
    }

    /** getReplyPage?commentId=&pageIndex=&pageSize=: the replies under a video comment, oldest first. */
    private Req.Reply videoReplies(Req r) {
        JsonArray a = new JsonArray();
        synchronized (d) {
            if (commentRecord(nz(r.q("commentId"))) == null) return fail("1000404", "no comment " + r.q("commentId"));
            for (JsonObject m : children(nz(r.q("commentId")))) a.add(videoCommentJson(r, m, false));
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** getMyCommentList?userId=: the signed-in user's video comments and replies, newest first (MineCommentBean). */
    private Req.Reply myVideoComments(Req r) {
        if (r.uid == 0) return needLogin();
        JsonArray a = new JsonArray();
        synchronized (d) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : d.arr("comments")) {
                JsonObject m = e.getAsJsonObject();
                if ("video".equals(str(m, "kind")) && m.get("uid").getAsInt() == r.uid) list.add(m);
            }
            list.sort(Comparator.comparingLong(this::commentTime).reversed());
            for (JsonObject m : list) {
                JsonObject v = videoRecord(parseInt(str(m, "postId"), -1));
                if (v == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("comment", str(m, "comment"));
                o.addProperty("commentTime", commentTime(m));
                o.addProperty("image", str(m, "imageUrl"));
                JsonObject parent = answered(m);
                if (parent != null) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("userName", str(d.userByUid(parent.get("uid").getAsInt()), "nickName"));
                    reply.addProperty("commentContent", str(parent, "comment"));
                    reply.addProperty("commentImage", str(parent, "imageUrl"));
                    o.add("reply", reply);
                }
                JsonObject video = new JsonObject();
                video.addProperty("videoId", v.get("videoId").getAsInt());
                video.addProperty("videoName", str(v, "title"));
                video.addProperty("videoImage", r.base + "/files/video-cover-" + v.get("videoId").getAsInt() + ".png");
                o.add("video", video);
                a.add(o);
            }
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** {aboutId, operate 1 like / 0 undo, type 1 video / else a comment}. */
    private Req.Reply videoLike(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        boolean on = parseInt(str(b, "operate"), 1) == 1;
        String about = str(b, "aboutId");
        if (parseInt(str(b, "type"), 1) != 1) return setLike(r, about, on);
        synchronized (d) {
            JsonObject v = videoRecord(parseInt(about, -1));
            if (v == null) return fail("1000404", "no video " + about);
            JsonArray likes = v.has("likes") ? v.getAsJsonArray("likes") : new JsonArray();
            v.add("likes", likes);
            for (int i = likes.size() - 1; i >= 0; i--) if (likes.get(i).getAsInt() == r.uid) likes.remove(i);
            if (on) likes.add(r.uid);
        }
        return ok("");
    }

    // ============================================================ favourites' content

    /** The item a favourite points at, as its list reads it (1 news: MarketNewsBean, 2 video: VideoBean). */
    JsonObject favourContent(Req r, int type, String refId) {
        if (type == 1) {
            JsonObject n = newsRecord(refId);
            return n == null ? null : newsJson(r, n, false);
        }
        if (type == 2) {
            JsonObject v = videoRecord(parseInt(refId, -1));
            return v == null ? null : api.videoJson(r, v);
        }
        return null;
    }
}
