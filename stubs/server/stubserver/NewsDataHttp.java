/*
 * Replacement server for tests and the start command: the data-centre and news endpoints of the
 * data and news screens that had none (speculative sentiment, retail pending orders, pair
 * correlation, a macro indicator's history, institution positions, the IPO, dividend and split
 * calendars and the dividend and split details, a column's page, the special H5 topics). Answers use HttpApi's envelope and are
 * computed from StubData ("speculativeBrokers", "pendingOrderPairs", "indicators", "mechanisms",
 * "etfHoldings", "cftcPositions", "corporateEvents", "columns", "specialTopics", the symbols), the
 * live quotes, the bars and the request.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.round;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class NewsDataHttp {
    private final HttpApi api;
    private final StubData d;

    NewsDataHttp(HttpApi api, StubData d) {
        this.api = api;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String macro = "/fastbull-macro-data-service/api/";
        String quotes = "/fastbull-quotes-service/api/";
        routes.put(macro + "v2/getSpeculativeEmotion", this::speculative);
        routes.put(macro + "getPendingOrderPairList", this::pendingPairs);
        routes.put(macro + "getPendingOrder", this::pendingOrder);
        routes.put("/fastbull-news-service/api/getNewsColumnDetail", this::columnDetail);
        routes.put("/fastbull-universal-service/api/getEntryList", this::entryList);
        for (JsonElement e : d.arr("specialTopics")) {
            JsonObject t = e.getAsJsonObject();
            routes.put("/h5/special/" + str(t, "id"), r -> specialPage(t));
        }
        routes.put(macro + "getIndicatorHistory", this::indicatorHistory);
        routes.put(macro + "getMechanismList", this::mechanisms);
        routes.put(macro + "getETFData", this::etfData);
        routes.put(macro + "getMechanismDetail", this::mechanismDetail);
        routes.put(macro + "getAboutIndicatorList", this::aboutIndicators);
        routes.put(quotes + "getCorrelationSymbolList", this::correlationSymbols);
        routes.put(quotes + "getCalendarIPOPage", r -> ok(corporatePage(r, "ipo")));
        routes.put(quotes + "getCalendarDividendPage", r -> ok(corporatePage(r, "dividend")));
        routes.put(quotes + "getCalendarDividendPageV1", r -> ok(corporatePage(r, "dividend").get("pageDatas")));
        routes.put(quotes + "getSplitSharesPage", r -> ok(corporatePage(r, "split")));
        routes.put(quotes + "getCalendarDividendDetailById", r -> corporateDetail(r, "dividend"));
        routes.put(quotes + "getSplitSharesDetail", r -> corporateDetail(r, "split"));
        routes.put(quotes + "getFinancialSharebonus", this::shareBonus);
        routes.put(quotes + "getSymbolCorrelation", this::correlation);
        routes.put(quotes + "getSymbolCorrelationHistory", this::correlationHistory);
    }

    /** The pair id of a symbol: its place in the data's "symbols", from 1. */
    private int pairId(String stockId) {
        JsonArray s = d.arr("symbols");
        for (int i = 0; i < s.size(); i++) if (str(s.get(i).getAsJsonObject(), "stockId").equals(stockId)) return i + 1;
        return 0;
    }

    private JsonObject symbolOf(int pairId) {
        JsonArray s = d.arr("symbols");
        return pairId >= 1 && pairId <= s.size() ? s.get(pairId - 1).getAsJsonObject() : null;
    }

    // ============================================================ speculative sentiment

    /**
     * SpeculativeReturnBean: the brokers and pairs of "speculativeBrokers" (brokerPairModel), each
     * broker's long share per pair and each pair's long share per broker (response).
     */
    private Req.Reply speculative(Req r) {
        JsonObject src = d.obj("speculativeBrokers");
        JsonArray brokers = new JsonArray(), byBroker = new JsonArray();
        Map<String, JsonArray> byPair = new LinkedHashMap<>();
        for (JsonElement e : src.getAsJsonArray("brokers")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject broker = new JsonObject();
            broker.addProperty("brokerId", b.get("brokerId").getAsLong());
            broker.addProperty("brokerName", str(b, "brokerName"));
            brokers.add(broker);
            JsonArray values = new JsonArray();
            for (Map.Entry<String, JsonElement> l : b.getAsJsonObject("longs").entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("pairName", l.getKey());
                v.addProperty("value", l.getValue().getAsDouble());
                values.add(v);
                JsonObject bv = new JsonObject();
                bv.addProperty("brokerName", str(b, "brokerName"));
                bv.addProperty("value", l.getValue().getAsDouble());
                byPair.computeIfAbsent(l.getKey(), k -> new JsonArray()).add(bv);
            }
            JsonObject bp = new JsonObject();
            bp.addProperty("brokerId", b.get("brokerId").getAsLong());
            bp.add("pairValueModels", values);
            byBroker.add(bp);
        }
        JsonArray pairs = new JsonArray(), byPairList = new JsonArray();
        for (Map.Entry<String, JsonArray> p : byPair.entrySet()) {
            JsonObject pair = new JsonObject();
            pair.addProperty("pairId", pairId(p.getKey()));
            pair.addProperty("pairName", p.getKey());
            pairs.add(pair);
            JsonObject pb = new JsonObject();
            pb.addProperty("pairId", pairId(p.getKey()));
            pb.add("brokerValueModels", p.getValue());
            byPairList.add(pb);
        }
        JsonObject model = new JsonObject();
        model.add("broker", brokers);
        model.add("pair", pairs);
        JsonObject response = new JsonObject();
        response.add("brokerPairValueModels", byBroker);
        response.add("pairBrokerValueModels", byPairList);
        int frequency = src.has("frequency") ? src.get("frequency").getAsInt() : 20;
        JsonObject o = new JsonObject();
        o.add("brokerPairModel", model);
        o.add("response", response);
        // The last update: the latest whole period of the update frequency (minutes).
        long period = frequency * 60_000L;
        o.addProperty("updateTime", System.currentTimeMillis() / period * period);
        o.addProperty("frequency", frequency);
        return ok(o);
    }

    // ============================================================ retail pending orders and positions

    /** CurrencySwapBean list: the pairs of "pendingOrderPairs" with their quote type code. */
    private Req.Reply pendingPairs(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("pendingOrderPairs")) {
            int id = pairId(e.getAsString());
            JsonObject s = symbolOf(id);
            JsonObject o = new JsonObject();
            o.addProperty("pairId", id);
            o.addProperty("pairName", str(s, "mainName"));
            o.addProperty("marketType", str(d.obj("symbolTypeCodes"), str(s, "type")));
            o.addProperty("symbol", str(s, "stockId"));
            out.add(o);
        }
        return ok(out);
    }

    /**
     * PendingOrderBean of a pair at selectTime (seconds; now when absent): 21 price levels around
     * the price of that time, each with the share (%) of buy and sell orders (orderType 1) or long
     * and short positions (orderType 2) there. Orders crowd near the price and thin out away from
     * it, positions the other way round; the levels' shares add up to 100 on each side.
     */
    private Req.Reply pendingOrder(Req r) {
        JsonObject s = symbolOf(r.qi("pairId", 0));
        if (s == null) return fail("1000002", "no pair " + r.q("pairId"));
        String id = str(s, "stockId");
        int orderType = r.qi("orderType", 1);
        long frequency = 20 * 60_000L;
        long at = r.ql("selectTime", 0) > 0 ? r.ql("selectTime", 0) * 1000 : System.currentTimeMillis();
        at = at / frequency * frequency;
        JsonArray c = api.content.bars(id, frequency, 1, at).getAsJsonArray("c");
        StubData.Quote q = d.quotes.get(id);
        double price = c.get(0).getAsDouble(), step = price * 0.001;
        double[] buy = new double[21], sell = new double[21];
        double buySum = 0, sellSum = 0;
        java.util.Random rnd = new java.util.Random(id.hashCode() * 31L + at + orderType);
        for (int i = 0; i < 21; i++) {
            int dist = Math.abs(i - 10);
            double w = orderType == 2 ? 1 + dist * 0.3 : 1.0 / (1 + dist * 0.4);
            buy[i] = w * (0.6 + rnd.nextDouble() * 0.8);
            sell[i] = w * (0.6 + rnd.nextDouble() * 0.8);
            buySum += buy[i];
            sellSum += sell[i];
        }
        JsonArray prices = new JsonArray(), ranges = new JsonArray(), buys = new JsonArray(), sells = new JsonArray();
        for (int i = 20; i >= 0; i--) {
            double level = price + (i - 10) * step;
            prices.add(String.valueOf(round(level, q.precision)));
            ranges.add(round(level - step / 2, q.precision) + "-" + round(level + step / 2, q.precision));
            buys.add(String.valueOf(round(buy[i] / buySum * 100, 2)));
            sells.add(String.valueOf(round(sell[i] / sellSum * 100, 2)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pairId", r.qi("pairId", 0));
        o.addProperty("createTime", at / 1000);
        o.addProperty("frequency", 20);
        o.addProperty("currentPrice", String.valueOf(round(price, q.precision)));
        o.add("price", prices);
        o.add("priceRange", ranges);
        o.add("buyOrder", buys);
        o.add("sellOrder", sells);
        return ok(o);
    }

    // ============================================================ pair correlation

    /** PairRelativeTypeBean list: every symbol of the data. */
    private Req.Reply correlationSymbols(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject o = new JsonObject();
            o.addProperty("stockId", str(e.getAsJsonObject(), "stockId"));
            o.addProperty("stockName", str(e.getAsJsonObject(), "mainName"));
            out.add(o);
        }
        return ok(out);
    }

    private static final long MIN = 60_000L;

    /** Pearson correlation of the log returns of two symbols' last 30 bars of the given length. */
    private double corr(String a, String b, long step, long until) {
        double[] x = returns(a, step, until), y = returns(b, step, until);
        int n = x.length;
        double mx = 0, my = 0;
        for (int i = 0; i < n; i++) { mx += x[i] / n; my += y[i] / n; }
        double sxy = 0, sxx = 0, syy = 0;
        for (int i = 0; i < n; i++) {
            sxy += (x[i] - mx) * (y[i] - my);
            sxx += (x[i] - mx) * (x[i] - mx);
            syy += (y[i] - my) * (y[i] - my);
        }
        return sxx == 0 || syy == 0 ? 0 : round(sxy / Math.sqrt(sxx * syy), 2);
    }

    private double[] returns(String id, long step, long until) {
        JsonArray c = api.content.bars(id, step, 31, until).getAsJsonArray("c");
        double[] out = new double[c.size() - 1];
        for (int i = 1; i < c.size(); i++) out[i - 1] = Math.log(c.get(i).getAsDouble() / c.get(i - 1).getAsDouble());
        return out;
    }

    private List<JsonObject> others(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.arr("symbols")) if (!str(e.getAsJsonObject(), "stockId").equals(id)) out.add(e.getAsJsonObject());
        return out;
    }

    /** PairRelativeValueBean list: the asked symbol's correlation with each other symbol over 30 bars of 5 min to 1 month. */
    private Req.Reply correlation(Req r) {
        String id = nz(r.q("stockId"));
        if (d.quotes.get(id) == null) return fail("1000002", "no symbol " + id);
        JsonArray out = new JsonArray();
        for (JsonObject s : others(id)) {
            String other = str(s, "stockId");
            JsonObject o = new JsonObject();
            o.addProperty("stockId", other);
            o.addProperty("symbolName", str(s, "mainName"));
            o.addProperty("rm5", corr(id, other, 5 * MIN, 0));
            o.addProperty("rm15", corr(id, other, 15 * MIN, 0));
            o.addProperty("rh1", corr(id, other, 60 * MIN, 0));
            o.addProperty("rh4", corr(id, other, 240 * MIN, 0));
            o.addProperty("rd1", corr(id, other, 1440 * MIN, 0));
            o.addProperty("rw1", corr(id, other, 7 * 1440 * MIN, 0));
            o.addProperty("rmon1", corr(id, other, 30 * 1440 * MIN, 0));
            out.add(o);
        }
        return ok(out);
    }

    /**
     * PairRelativeReturnBean: the daily correlation (cycle 0 day, 1 week, 2 month, 3 year of bars)
     * of the asked symbol with each other symbol at each of the last size bar times.
     */
    private Req.Reply correlationHistory(Req r) {
        String id = nz(r.q("stockId"));
        if (d.quotes.get(id) == null) return fail("1000002", "no symbol " + id);
        long[] steps = {1440 * MIN, 7 * 1440 * MIN, 30 * 1440 * MIN, 365 * 1440 * MIN};
        long step = steps[Math.max(0, Math.min(3, r.qi("cycle", 0)))];
        int size = Math.max(1, Math.min(60, r.qi("size", 30)));
        long last = System.currentTimeMillis() / step * step;
        JsonArray times = new JsonArray();
        for (int i = size - 1; i >= 0; i--) times.add(last - i * step);
        JsonArray stocks = new JsonArray();
        for (JsonObject s : others(id)) {
            JsonArray values = new JsonArray();
            for (JsonElement t : times) values.add(corr(id, str(s, "stockId"), step, t.getAsLong()));
            JsonObject o = new JsonObject();
            o.addProperty("symbolName", str(s, "mainName"));
            o.add("values", values);
            stocks.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("stocks", stocks);
        o.add("times", times);
        return ok(o);
    }

    // ============================================================ macro indicators

    private JsonObject indicator(int id) {
        for (JsonElement e : d.arr("indicators")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** The indicator's releases, oldest first: its "history" values (or previous and actual), one a month up to this month's. */
    private List<JsonObject> releases(JsonObject i) {
        List<String> values = new ArrayList<>();
        if (i.has("history")) for (JsonElement v : i.getAsJsonArray("history")) values.add(v.getAsString());
        else { values.add(str(i, "previous")); values.add(str(i, "actual")); }
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        c.set(java.util.Calendar.MINUTE, 30);
        c.set(java.util.Calendar.SECOND, 0);
        c.add(java.util.Calendar.MONTH, -(values.size() - 1));
        List<JsonObject> out = new ArrayList<>();
        for (int k = 0; k < values.size(); k++) {
            JsonObject o = new JsonObject();
            o.addProperty("current", values.get(k));
            o.addProperty("last", k == 0 ? "" : values.get(k - 1));
            o.addProperty("next", "");
            o.addProperty("date", String.format(java.util.Locale.ROOT, "%tY-%<tm", c));
            o.addProperty("publishTime", String.valueOf(c.getTimeInMillis() / 1000));
            o.addProperty("unit", str(i, "unit"));
            out.add(o);
            c.add(java.util.Calendar.MONTH, 1);
        }
        return out;
    }

    /**
     * EconomicsChartRequireBean: the indicator (countryId, metricsId), whether it is in the
     * caller's list (choose), and its releases between startTime and endTime (seconds; all when
     * absent), oldest first.
     */
    private Req.Reply indicatorHistory(Req r) {
        JsonObject i = indicator(r.qi("metricsId", 0));
        if (i == null || i.get("countryId").getAsInt() != r.qi("countryId", 0)) return fail("1000002", "no indicator " + r.q("metricsId"));
        long from = r.ql("startTime", 0), to = r.ql("endTime", Long.MAX_VALUE);
        JsonArray list = new JsonArray();
        List<JsonObject> all = releases(i);
        for (JsonObject x : all) {
            long t = Long.parseLong(str(x, "publishTime"));
            if (t >= from && t <= to) list.add(x);
        }
        JsonObject latest = all.get(all.size() - 1);
        JsonElement mine = d.obj("optionalIndicators").get(String.valueOf(r.uid));
        boolean chosen = false;
        if (r.uid != 0 && mine != null) for (JsonElement e : mine.getAsJsonArray()) chosen |= e.getAsInt() == i.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", i.get("id").getAsInt());
        o.addProperty("name", str(i, "name"));
        o.addProperty("description", str(i, "description").isEmpty() ? str(i, "name") : str(i, "description"));
        o.addProperty("unit", str(i, "unit"));
        o.addProperty("choose", chosen);
        for (String k : new String[]{"current", "last", "next", "date", "publishTime"}) o.addProperty(k, str(latest, k));
        o.add("indicators", list);
        return ok(o);
    }

    /** EconomicAboutDataBean list: the other indicators of the same country. */
    private Req.Reply aboutIndicators(Req r) {
        int country = r.qi("countryId", 0), id = r.qi("metricsId", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("indicators")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("countryId").getAsInt() != country || i.get("id").getAsInt() == id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("countryId", country);
            o.addProperty("metricsId", i.get("id").getAsInt());
            o.addProperty("metricsName", str(i, "name"));
            o.addProperty("description", str(i, "description").isEmpty() ? str(i, "name") : str(i, "description"));
            o.addProperty("current", str(i, "actual"));
            o.addProperty("last", str(i, "previous"));
            o.addProperty("unit", str(i, "unit"));
            out.add(o);
        }
        return ok(out);
    }

    // ============================================================ a column's page

    /**
     * TopicNewsColumnDetailBean of the body's columnId: the column (baseInfo, with the caller's
     * subscription) and a page of its articles ("newsIds" of the column) older than the body's
     * timestamp, newest first.
     */
    private Req.Reply columnDetail(Req r) {
        JsonObject b = r.bodyObject();
        String id = str(b, "columnId");
        int size = b.has("pageSize") ? Math.max(1, b.get("pageSize").getAsInt()) : 20;
        long before = b.has("timestamp") && !b.get("timestamp").isJsonNull() ? b.get("timestamp").getAsLong() : Long.MAX_VALUE;
        JsonObject c = null;
        synchronized (d) {
            for (JsonElement e : d.arr("columns")) if (str(e.getAsJsonObject(), "id").equals(id)) c = e.getAsJsonObject().deepCopy();
        }
        if (c == null) return fail("1000404", "no column " + id);
        boolean mine = false;
        int follows = c.has("subscribers") ? c.getAsJsonArray("subscribers").size() : 0;
        if (c.has("subscribers")) for (JsonElement e : c.getAsJsonArray("subscribers")) mine |= r.uid != 0 && e.getAsInt() == r.uid;
        List<JsonObject> articles = new ArrayList<>();
        if (c.has("newsIds")) for (JsonElement e : c.getAsJsonArray("newsIds")) {
            JsonObject n = api.content.newsRecord(e.getAsString());
            if (n != null && d.minutesAgo(n) < before) articles.add(n);
        }
        articles.sort(java.util.Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray pageDatas = new JsonArray();
        long last = 0;
        for (JsonObject n : articles.subList(0, Math.min(size, articles.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("newsId", str(n, "newsId"));
            o.addProperty("title", str(n, "title"));
            o.addProperty("summary", str(n, "summary"));
            o.addProperty("brief", str(n, "summary"));
            o.addProperty("source", str(n, "source"));
            o.addProperty("author", str(c, "columnType").equals("2") ? str(c, "columnName") : str(n, "source"));
            o.addProperty("pubTime", last = d.minutesAgo(n));
            o.addProperty("memberStatus", n.has("member") ? n.get("member").getAsInt() : 0);
            o.addProperty("langId", 1);
            pageDatas.add(o);
        }
        JsonObject img = new JsonObject();
        img.addProperty("url", r.base + "/files/art-column-" + id + ".png");
        img.addProperty("high", 90.0);
        img.addProperty("width", 160.0);
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("columnName", str(c, "columnName"));
        info.addProperty("columnBrief", str(c, "columnBrief"));
        info.addProperty("columnType", c.get("columnType").getAsInt());
        info.addProperty("authorType", c.has("authorType") ? c.get("authorType").getAsInt() : 0);
        info.addProperty("followsNum", follows);
        info.addProperty("subscriptionStatus", mine ? 1 : 0);
        info.addProperty("refNewsNum", articles.size());
        info.addProperty("langId", 1);
        info.add("headImage", img);
        info.add("coverImage", img.deepCopy());
        JsonObject page = new JsonObject();
        page.add("pageDatas", pageDatas);
        page.addProperty("pageSize", size);
        page.addProperty("timestamp", last);
        JsonObject o = new JsonObject();
        o.add("baseInfo", info);
        o.add("refNewsModelPageModel", page);
        return ok(o);
    }

    // ============================================================ special H5 topics

    /** EntryModel list: each special topic's name, its page on this host and its sort (above 0: a tab after the others). */
    private Req.Reply entryList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("specialTopics")) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("name", str(t, "name"));
            o.addProperty("link", r.base + "/h5/special/" + str(t, "id"));
            o.addProperty("sort", t.get("sort").getAsInt());
            out.add(o);
        }
        return ok(out);
    }

    /** A special topic's H5 page: its title and text. */
    private static Req.Reply specialPage(JsonObject t) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(t, "title")) + "</title></head><body><h1>"
                + esc(str(t, "title")) + "</h1><p>" + esc(str(t, "text")) + "</p></body></html>";
        return Req.Reply.bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ============================================================ institution positions

    /** The day (UTC midnight, ms) of each of the n holdings of an ETF, the newest today. */
    private static long holdingDay(int n, int k) {
        long day = 86_400_000L;
        return (System.currentTimeMillis() / day - (n - 1 - k)) * day;
    }

    /**
     * OrganzationDataBean list of "mechanisms": each institution with its report types; an ETF
     * type's lastTime (seconds) is its newest holding's day, the others' today.
     */
    private Req.Reply mechanisms(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("mechanisms")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("commodityId", 0);
            for (JsonElement t : m.getAsJsonArray("types")) {
                JsonObject type = t.getAsJsonObject();
                // A CME type's commodities: those of its "cmeVolumes".
                JsonElement cme = m.get("mechanismId").getAsInt() == 1 ? d.obj("cmeVolumes").get(type.get("typeId").getAsString()) : null;
                if (cme != null) {
                    JsonArray list = new JsonArray();
                    for (JsonElement c : cme.getAsJsonArray()) {
                        JsonObject cb = new JsonObject();
                        cb.addProperty("commodityId", c.getAsJsonObject().get("commodityId").getAsInt());
                        cb.addProperty("commodityName", str(c.getAsJsonObject(), "commodityName"));
                        cb.addProperty("commodityType", type.get("typeId").getAsInt());
                        list.add(cb);
                    }
                    type.add("commodities", list);
                }
                // A CFTC type's commodities: its report's contracts, typed as the app's filter reads them (1 forex, 2 products).
                JsonElement cftc = m.get("mechanismId").getAsInt() == 2 ? d.obj("cftcPositions").get(type.get("typeId").getAsString()) : null;
                if (cftc != null) {
                    JsonArray list = new JsonArray();
                    for (JsonElement c : cftc.getAsJsonArray()) {
                        JsonObject cb = new JsonObject();
                        cb.addProperty("commodityId", c.getAsJsonObject().get("id").getAsInt());
                        cb.addProperty("commodityName", str(c.getAsJsonObject(), "name"));
                        cb.addProperty("commodityType", c.getAsJsonObject().get("forex").getAsBoolean() ? 1 : 2);
                        list.add(cb);
                    }
                    type.add("commodities", list);
                }
                JsonElement held = d.obj("etfHoldings").get(type.get("typeId").getAsString());
                long last = held != null ? holdingDay(held.getAsJsonArray().size(), held.getAsJsonArray().size() - 1) : holdingDay(1, 0);
                type.addProperty("lastTime", last / 1000);
                type.addProperty("chartStartTime", -1);
                type.addProperty("chartEndTime", last / 1000);
                if (!type.has("commodities")) type.add("commodities", new JsonArray());
            }
            out.add(m);
        }
        return ok(out);
    }

    /**
     * OrganzationEtfReturnBean: a page (pageIndex, pageSize) of an ETF's daily holdings (typeId)
     * on or before selectTime (seconds), newest first: the day, the tonnes held and the change
     * from the day before.
     */
    private Req.Reply etfData(Req r) {
        JsonElement held = d.obj("etfHoldings").get(String.valueOf(r.qi("typeId", 0)));
        if (held == null) return fail("1000002", "no ETF of type " + r.q("typeId"));
        JsonArray tonnes = held.getAsJsonArray();
        long until = r.ql("selectTime", 0) > 0 ? r.ql("selectTime", 0) * 1000 : Long.MAX_VALUE;
        JsonArray rows = new JsonArray();
        for (int k = tonnes.size() - 1; k >= 0; k--) {
            long day = holdingDay(tonnes.size(), k);
            if (day > until) continue;
            double t = tonnes.get(k).getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("date", day / 1000);
            o.addProperty("totalStock", String.format(java.util.Locale.ROOT, "%.2f", t));
            o.addProperty("weight", k == 0 ? "0.00" : String.format(java.util.Locale.ROOT, "%+.2f", t - tonnes.get(k - 1).getAsDouble()));
            rows.add(o);
        }
        return ok(HttpApi.page(rows, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    // ============================================================ IPO, dividend and split calendars

    /**
     * PageByIndexReturnBean of the "corporateEvents" of one kind dated between startTimestamp and
     * endTimestamp (of categoryIdList when given). With queryDirection, only those from
     * nowTimeStamp on (1, ascending) or before it (2, descending); else by date. The date field
     * is the kind's own: predictTime (IPO), exEFFTime (dividend, paymentTime a week later),
     * splitTime (split).
     */
    /**
     * DividendDetailBean (declared two weeks before the ex-date, recorded a day after, paid a week
     * after) or CalendarStockDetail (with the stock's past splits, "history") of one event (id).
     */
    private Req.Reply corporateDetail(Req r, String kind) {
        for (JsonElement e : d.arr("corporateEvents")) {
            JsonObject x = e.getAsJsonObject();
            if (!str(x, "kind").equals(kind) || !str(x, "id").equals(nz(r.q("id")))) continue;
            long t = d.startMillis + x.get("minutesFromNow").getAsLong() * 60_000L;
            JsonObject o = x.deepCopy();
            for (String k : new String[]{"kind", "minutesFromNow", "categoryId", "history", "yearly"}) o.remove(k);
            o.addProperty("countryImg", "");
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            if (!o.has("precision")) o.addProperty("precision", 2);
            if (kind.equals("dividend")) {
                o.addProperty("exEFFTime", t);
                o.addProperty("declarationTime", t - 14 * 86_400_000L);
                o.addProperty("recordTime", t + 86_400_000L);
                o.addProperty("paymentTime", t + 7 * 86_400_000L);
                o.addProperty("frequency", "Quarterly");
                o.addProperty("marketId", str(x, "marketType"));
            } else {
                o.addProperty("splitTime", t);
                JsonArray past = new JsonArray();
                if (x.has("history")) for (JsonElement h : x.getAsJsonArray("history")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("splitRatio", str(h.getAsJsonObject(), "splitRatio"));
                    p.addProperty("splitTime", t - h.getAsJsonObject().get("daysAgo").getAsLong() * 86_400_000L);
                    past.add(p);
                }
                o.add("historyList", past);
            }
            return ok(o);
        }
        return fail("1000404", "no " + kind + " " + r.q("id"));
    }

    /** FinancialShareBonusBean of a stock's dividends (stockId): the last payment, the trailing year's total and the yearly totals ("yearly"). */
    private Req.Reply shareBonus(Req r) {
        for (JsonElement e : d.arr("corporateEvents")) {
            JsonObject x = e.getAsJsonObject();
            if (!str(x, "kind").equals("dividend") || !str(x, "stockId").equals(nz(r.q("stockId")))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("currency", "USD");
            o.addProperty("frequency", 4);
            o.add("lastCash", x.get("cashAmount"));
            o.add("ttm", x.get("annualDividend"));
            JsonArray years = new JsonArray();
            if (x.has("yearly")) for (JsonElement y : x.getAsJsonArray("yearly")) {
                JsonObject h = y.getAsJsonObject().deepCopy();
                h.add("date", h.remove("year"));
                years.add(h);
            }
            o.add("statHistory", years);
            return ok(o);
        }
        return fail("1000404", "no dividends of " + r.q("stockId"));
    }

    private JsonObject corporatePage(Req r, String kind) {
        long from = r.ql("startTimestamp", 0), to = r.ql("endTimestamp", Long.MAX_VALUE);
        long now = r.ql("nowTimeStamp", 0);
        int dir = r.qi("queryDirection", 0);
        java.util.Set<String> cats = new java.util.HashSet<>();
        for (String c : nz(r.q("categoryIdList")).split(",")) if (!c.trim().isEmpty()) cats.add(c.trim());
        String dateField = kind.equals("ipo") ? "predictTime" : kind.equals("dividend") ? "exEFFTime" : "splitTime";
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("corporateEvents")) {
            JsonObject x = e.getAsJsonObject();
            if (!str(x, "kind").equals(kind)) continue;
            long t = d.startMillis + x.get("minutesFromNow").getAsLong() * 60_000L;
            if (t < from || t > to || !cats.isEmpty() && !cats.contains(str(x, "categoryId"))) continue;
            if (dir == 1 && t < now || dir == 2 && t >= now) continue;
            JsonObject o = x.deepCopy();
            for (String k : new String[]{"kind", "minutesFromNow", "categoryId"}) o.remove(k);
            o.addProperty(dateField, t);
            // An IPO has a last price (its live quote, which opens its market detail) only once it is listed.
            if (kind.equals("ipo") && t > System.currentTimeMillis()) o.remove("last");
            else if (kind.equals("ipo") && d.quotes.get(str(x, "stockId")) != null) {
                StubData.Quote q = d.quotes.get(str(x, "stockId"));
                synchronized (d) { o.addProperty("last", q.fmt(q.bid)); }
            }
            if (kind.equals("dividend")) o.addProperty("paymentTime", t + 7 * 86_400_000L);
            o.addProperty("countryImg", "");
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            o.remove("history");
            o.remove("yearly");
            list.add(o);
        }
        list.sort(java.util.Comparator.comparingLong(o -> o.get(dateField).getAsLong()));
        if (dir == 2) java.util.Collections.reverse(list);
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject p = HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        p.remove("hasNext");
        return p;
    }

    /**
     * TableReturnBean of a CFTC report type (mechanismId 2, typeId): the report of the last
     * Tuesday on or before selectTime (seconds) against the week before. Each contract of
     * "cftcPositions" (its weekly figures, newest first) is a group of two rows, long and short:
     * [contract, unit, side, that week, the week before, change]; ctfcType 1 keeps the forex
     * contracts only, 2 the others.
     */
    private Req.Reply mechanismDetail(Req r) {
        if (r.qi("mechanismId", 0) == 1) return cmeVolumes(r);
        JsonElement report = d.obj("cftcPositions").get(String.valueOf(r.qi("typeId", 0)));
        if (r.qi("mechanismId", 0) != 2 || report == null) return fail("1000002", "no report of type " + r.q("typeId"));
        int kind = r.qi("ctfcType", 0);
        long day = 86_400_000L;
        long at = r.ql("selectTime", 0) > 0 ? r.ql("selectTime", 0) * 1000 : System.currentTimeMillis();
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(at / day * day);
        while (c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.TUESDAY) c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        // Weeks from the picked report to the newest one (the last Tuesday on or before today): the index of its figures.
        int week = (int) Math.max(0, (System.currentTimeMillis() / day * day - c.getTimeInMillis()) / (7 * day));
        String thisWeek = String.format(java.util.Locale.ROOT, "%tF", c);
        c.add(java.util.Calendar.DAY_OF_MONTH, -7);
        String lastWeek = String.format(java.util.Locale.ROOT, "%tF", c);
        JsonArray titles = new JsonArray();
        for (String t : new String[]{"Contract", "Unit", "Position", thisWeek, lastWeek, "Change"}) titles.add(t);
        JsonArray result = new JsonArray(), commodities = new JsonArray();
        for (JsonElement e : report.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            boolean forex = x.get("forex").getAsBoolean();
            if (kind == 1 && !forex || kind == 2 && forex) continue;
            JsonArray group = new JsonArray();
            for (String side : new String[]{"long", "short"}) {
                JsonArray v = x.getAsJsonArray(side), row = new JsonArray();
                row.add(str(x, "name"));
                row.add(str(x, "unit"));
                row.add(side.equals("long") ? "Long" : "Short");
                row.add(String.valueOf(v.get(week).getAsLong()));
                row.add(String.valueOf(v.get(week + 1).getAsLong()));
                row.add(String.valueOf(v.get(week).getAsLong() - v.get(week + 1).getAsLong()));
                group.add(row);
            }
            result.add(group);
            JsonObject cm = new JsonObject();
            cm.addProperty("id", x.get("id").getAsInt());
            cm.addProperty("type", forex ? "forex" : "commodity");
            commodities.add(cm);
        }
        JsonObject o = new JsonObject();
        o.add("titles", titles);
        o.add("commodities", commodities);
        o.add("result", result);
        return ok(o);
    }

    /**
     * TableReturnBean of a CME type (typeId) for one commodity (commodityId; the type's first when
     * 0): its contracts' volumes of the day, one group per contract and a row per kind (futures,
     * options): [contract, kind, electronic, volume, open interest].
     */
    private Req.Reply cmeVolumes(Req r) {
        JsonElement type = d.obj("cmeVolumes").get(String.valueOf(r.qi("typeId", 0)));
        if (type == null || type.getAsJsonArray().size() == 0) return fail("1000002", "no CME type " + r.q("typeId"));
        int id = r.qi("commodityId", 0);
        JsonObject commodity = type.getAsJsonArray().get(0).getAsJsonObject();
        for (JsonElement e : type.getAsJsonArray()) if (e.getAsJsonObject().get("commodityId").getAsInt() == id) commodity = e.getAsJsonObject();
        JsonArray titles = new JsonArray();
        for (String t : new String[]{"Contract", "Kind", "Electronic", "Volume", "Open interest"}) titles.add(t);
        JsonArray result = new JsonArray(), commodities = new JsonArray();
        for (JsonElement e : commodity.getAsJsonArray("contracts")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray group = new JsonArray();
            for (JsonElement k : c.getAsJsonArray("kinds")) {
                JsonObject kind = k.getAsJsonObject();
                JsonArray row = new JsonArray();
                row.add(str(c, "name"));
                row.add(str(kind, "kind"));
                for (String f : new String[]{"electronic", "volume", "openInterest"}) row.add(String.valueOf(kind.get(f).getAsLong()));
                group.add(row);
            }
            result.add(group);
            JsonObject cm = new JsonObject();
            cm.addProperty("id", commodity.get("commodityId").getAsInt());
            cm.addProperty("type", str(commodity, "commodityName"));
            commodities.add(cm);
        }
        JsonObject o = new JsonObject();
        o.add("titles", titles);
        o.add("commodities", commodities);
        o.add("result", result);
        return ok(o);
    }
}
