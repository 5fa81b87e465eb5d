/*
 * Replacement server for tests and the start command: a stock's F10 data (company profile, executives,
 * holders, dividends, splits, insider trades, short interest, key indicators and the three statements),
 * the analysts' rating details, and the market calendar widget (its symbols and K-lines around a time).
 * Answers use HttpApi's envelope and are computed from StubData ("stockProfiles" per stockId with
 * "financials" per period, "analystRatings", "calendarStocks") and the server's K-line bars.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class StockF10Http {
    private static final String[] RATING_NAMES = {"", "Sell", "Underweight", "Hold", "Overweight", "Buy"};

    private final HttpApi api;
    private final AppHttp app;
    private final ContentHttp content;
    private final StubData d;

    StockF10Http(HttpApi api, AppHttp app, ContentHttp content, StubData d) {
        this.api = api;
        this.app = app;
        this.content = content;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String quotes = "/fastbull-quotes-service/api/";
        routes.put(quotes + "getCompanyProfile", this::companyProfile);
        routes.put(quotes + "getCompanyExecutive", r -> section(r, "executives"));
        routes.put(quotes + "getTopHolders", this::topHolders);
        routes.put(quotes + "getDistSharebonus", this::shareBonus);
        routes.put(quotes + "getDistShareholders", this::splits);
        routes.put(quotes + "getInsiderActivity", this::insiders);
        routes.put(quotes + "getShortInterest", this::shortInterest);
        routes.put(quotes + "getKeyIndicators", this::keyIndicators);
        routes.put(quotes + "getMainComposition", this::composition);
        routes.put(quotes + "getStockStatisticsCommon", this::statistics);
        for (String kind : new String[]{"Income", "Balance", "Cash"}) {
            routes.put(quotes + "getStatement" + kind, r -> statement(r, kind, false));
            routes.put(quotes + "getStatement" + kind + "Chart", r -> statement(r, kind, true));
        }
        routes.put(quotes + "getHotStocksCalendar", this::calendarStocks);
        routes.put(quotes + "postKlineByBothway", this::klineBothWays);
        routes.put("/fastbull-news-service/api/getRatingDetailPageById", this::ratingDetails);
        routes.put("/fastbull-news-service/api/getStockRatingAgency", this::ratingAgencies);
        routes.put("/fastbull-news-service/api/findRatingPageByStockId", this::ratingsOfStock);
        routes.put("/fastbull-news-service/api/findAnnouncementPageByStockId", this::announcementsOfStock);
        routes.put("/fastbull-news-service/api/findQuotesNewsByStockId", this::newsOfStock);
    }

    /** The "stockProfiles" record of the asked stockId, or null. */
    private JsonObject profile(Req r) {
        JsonObject all = d.obj("stockProfiles");
        String id = nz(r.q("stockId"));
        return all.has(id) ? all.getAsJsonObject(id) : null;
    }

    private static Req.Reply unknown(Req r) {
        return fail("1000404", "no F10 data for " + r.q("stockId"));
    }

    private long daysAgo(JsonObject o) {
        return d.startMillis - o.get("daysAgo").getAsLong() * 86_400_000L;
    }

    private static String date(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(millis));
    }

    /** CompanyInfoBean: the profile's fields. */
    private Req.Reply companyProfile(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) if (e.getValue().isJsonPrimitive()) o.add(e.getKey(), e.getValue());
        o.addProperty("stockId", r.q("stockId"));
        return ok(o);
    }

    /** A list section of the profile (CompanyExecutiveBean...), each with the stockId. */
    private Req.Reply section(Req r, String key) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("stockId", r.q("stockId"));
            a.add(o);
        }
        return ok(a);
    }

    /** TopHolderBean {institutional, mutualFund} of StockTopHolderBean: value at the live price. */
    private Req.Reply topHolders(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        double price = price(r.q("stockId"));
        JsonObject out = new JsonObject();
        for (String kind : new String[]{"institutional", "mutualFund"}) {
            JsonArray a = new JsonArray();
            for (JsonElement e : p.getAsJsonArray(kind)) {
                JsonObject h = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("stockId", r.q("stockId"));
                o.addProperty("holder", str(h, "holder"));
                o.addProperty("out", str(h, "out"));
                o.addProperty("shares", str(h, "shares"));
                o.addProperty("dateReported", date(daysAgo(h)));
                o.addProperty("value", String.format(Locale.ROOT, "%.0f", h.get("shares").getAsDouble() * price));
                a.add(o);
            }
            out.add(kind, a);
        }
        return ok(out);
    }

    private double price(String id) {
        StubData.Quote q = d.quotes.get(id);
        if (q == null) return 0;
        synchronized (d) { return q.bid; }
    }

    /** CompanyShareBonusBean list, newest first, pageSize of them: declared on the day, recorded a week, ex-date 6 days, paid 3 weeks later. */
    private Req.Reply shareBonus(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("dividends")) {
            JsonObject v = e.getAsJsonObject();
            long at = daysAgo(v), day = 86_400_000L;
            JsonObject o = new JsonObject();
            o.addProperty("stockId", r.q("stockId"));
            o.addProperty("declarationDate", date(at));
            o.addProperty("declarationTime", at);
            o.add("cashAmount", v.get("cashAmount"));
            o.addProperty("currency", "USD");
            o.addProperty("recordDate", date(at + 7 * day));
            o.addProperty("exDividendDate", date(at + 6 * day));
            o.addProperty("payDate", date(at + 21 * day));
            o.addProperty("frequency", str(v, "frequency"));
            o.addProperty("dividendType", str(v, "dividendType"));
            if (a.size() < r.qi("pageSize", 10)) a.add(o);
        }
        return ok(a);
    }

    /** Page of CompanyDistShareholderBean: the stock's splits. */
    private Req.Reply splits(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("splits")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("stockId", r.q("stockId"));
            o.addProperty("executionDate", date(daysAgo(v)));
            o.addProperty("executionTime", daysAgo(v));
            o.add("splitFrom", v.get("splitFrom"));
            o.add("splitTo", v.get("splitTo"));
            a.add(o);
        }
        return ok(HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** Page of InsiderActivityBean, newest first (lastDate in millis). */
    private Req.Reply insiders(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("insiders")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("stockId", r.q("stockId"));
            for (String k : new String[]{"insider", "ownType", "relation", "transactionType", "lastPrice", "sharesTraded", "sharesHeld"}) o.addProperty(k, str(v, k));
            o.add("transactionTypeInt", v.get("transactionTypeInt"));
            o.addProperty("lastDate", String.valueOf(daysAgo(v)));
            o.addProperty("url", "");
            a.add(o);
        }
        return ok(HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** ShortInterestPageBean of ShortInterestBean: days to cover and the short ratio from the reported interest. */
    private Req.Reply shortInterest(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("shortInterest")) {
            JsonObject v = e.getAsJsonObject();
            double interest = v.get("interest").getAsDouble(), volume = v.get("avgDailyShareVolume").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("settlementDate", daysAgo(v));
            o.addProperty("interest", interest);
            o.addProperty("avgDailyShareVolume", volume);
            o.addProperty("daysToCover", HttpApi.round(interest / volume, 2));
            o.addProperty("interestRatio", HttpApi.round(interest / v.get("shares").getAsDouble(), 6));
            a.add(o);
        }
        return ok(HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** The profile's financials of a periodType (1 annual, 2 quarterly), oldest first. */
    private List<JsonObject> financials(JsonObject p, int periodType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("financials")) {
            if (e.getAsJsonObject().get("periodType").getAsInt() == periodType) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static double f(JsonObject o, String k) { return o.get(k).getAsDouble(); }

    /** The value of IndicatorType's indicator (3 current ratio, 4 quick ratio, 21/22 gross/net margin, 24 ROE, 25 ROA, 80 EPS, 81 free cash flow). */
    private static Double indicator(JsonObject x, int type) {
        switch (type) {
            case 3: return f(x, "currentAssets") / f(x, "currentLiabilities");
            case 4: return (f(x, "currentAssets") - f(x, "inventory")) / f(x, "currentLiabilities");
            case 21: return (f(x, "revenue") - f(x, "costOfRevenue")) / f(x, "revenue");
            case 22: return f(x, "netIncome") / f(x, "revenue");
            case 24: return f(x, "netIncome") / f(x, "equity");
            case 25: return f(x, "netIncome") / f(x, "totalAssets");
            case 80: return f(x, "netIncome") / f(x, "shares");
            case 81: return f(x, "operatingCash") + f(x, "investingCash");
            default: return null;
        }
    }

    /** KeyIndicatorsBean list of one: the indicator per period, with its change on the period before (a fraction). */
    private Req.Reply keyIndicators(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        int type = r.qi("indicatorType", 80);
        JsonArray infos = new JsonArray();
        Double prev = null;
        for (JsonObject x : financials(p, r.qi("periodType", 1))) {
            Double v = indicator(x, type);
            JsonObject o = new JsonObject();
            o.addProperty("period", str(x, "period"));
            o.addProperty("indicatorData", v == null ? null : HttpApi.round(v, 4));
            o.addProperty("otherIndicator", v == null || prev == null || prev == 0 ? null : HttpApi.round((v - prev) / Math.abs(prev), 4));
            infos.add(o);
            prev = v;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("currencyUnit", "USD");
        bean.add("dataInfos", infos);
        bean.addProperty("levelThreeType", type);
        JsonArray a = new JsonArray();
        a.add(bean);
        return ok(a);
    }

    /**
     * StockStatisticsBean of a stock: its market value, P/E, P/B and dividend yield at the live price from the
     * latest annual financials and the dividends of the last year.
     */
    private Req.Reply statistics(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        String id = r.q("stockId");
        List<JsonObject> years = financials(p, 1);
        JsonObject last = years.get(years.size() - 1);
        double price = price(id), shares = f(last, "shares"), eps = f(last, "netIncome") / shares, book = f(last, "equity") / shares, dps = 0;
        for (JsonElement e : p.getAsJsonArray("dividends")) if (e.getAsJsonObject().get("daysAgo").getAsInt() <= 365) dps += e.getAsJsonObject().get("cashAmount").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("stockId", id);
        o.addProperty("totalShares", (long) shares);
        o.addProperty("outstandingShares", (long) shares);
        o.addProperty("totalMarketCap", HttpApi.round(price * shares, 0));
        o.addProperty("outstandingMarketCap", HttpApi.round(price * shares, 0));
        o.addProperty("peLyr", HttpApi.round(price / eps, 2));
        o.addProperty("peTtm", HttpApi.round(price / eps, 2));
        o.addProperty("pbRatio", HttpApi.round(price / book, 2));
        o.addProperty("netAsset", HttpApi.round(book, 2));
        o.addProperty("revenue", f(last, "revenue"));
        o.addProperty("dilutedEPS", HttpApi.round(eps, 2));
        o.addProperty("dividendPerShare", HttpApi.round(dps, 2));
        o.addProperty("dividendRatio", HttpApi.round(dps / price, 4));
        o.addProperty("priceLastClose", d.quotes.get(id).prePrice);
        return ok(o);
    }

    /**
     * MainCompositionBean of the latest annual revenue split by the profile's "composition" shares (product,
     * region, business, industry): each part's revenue, share and change on the year before.
     */
    private Req.Reply composition(Req r) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        List<JsonObject> years = financials(p, 1);
        JsonObject last = years.get(years.size() - 1), before = years.size() > 1 ? years.get(years.size() - 2) : null;
        JsonObject parts = p.has("composition") ? p.getAsJsonObject("composition") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("stockId", r.q("stockId"));
        for (String kind : new String[]{"business", "region", "industry", "product"}) {
            JsonArray list = new JsonArray();
            if (parts.has(kind)) {
                JsonArray items = new JsonArray();
                for (Map.Entry<String, JsonElement> e : parts.getAsJsonObject(kind).entrySet()) {
                    double share = e.getValue().getAsDouble();
                    JsonObject item = new JsonObject();
                    item.addProperty("name", e.getKey());
                    item.addProperty("price", String.format(Locale.ROOT, "%.0f", f(last, "revenue") * share));
                    item.addProperty("ratio", String.format(Locale.ROOT, "%.4f", share));
                    item.addProperty("yearOnYearRatio", before == null ? "" : String.format(Locale.ROOT, "%.4f", f(last, "revenue") / f(before, "revenue") - 1));
                    items.add(item);
                }
                JsonObject c = new JsonObject();
                c.addProperty("year", str(last, "period"));
                c.addProperty("currency", "USD");
                c.add("priceItem", items);
                list.add(c);
            }
            o.add(kind, list);
        }
        return ok(o);
    }

    /** The rows of a statement: name, level (1 a total, 2 a line under it) and how it is computed from the period's figures. */
    private static final Object[][] INCOME = {
            {"Revenue", 1, "revenue"}, {"Cost of revenue", 2, "costOfRevenue"}, {"Gross profit", 1, "revenue-costOfRevenue"},
            {"Operating income", 1, "operatingIncome"}, {"Net income", 1, "netIncome"}};
    private static final Object[][] BALANCE = {
            {"Total assets", 1, "totalAssets"}, {"Current assets", 2, "currentAssets"}, {"Inventory", 2, "inventory"},
            {"Total liabilities", 1, "totalLiabilities"}, {"Current liabilities", 2, "currentLiabilities"}, {"Shareholders' equity", 1, "equity"}};
    private static final Object[][] CASH = {
            {"Operating cash flow", 1, "operatingCash"}, {"Investing cash flow", 1, "investingCash"}, {"Financing cash flow", 1, "financingCash"},
            {"Free cash flow", 1, "operatingCash+investingCash"}};

    private static double value(JsonObject x, String expr) {
        if (expr.contains("-")) return f(x, expr.split("-")[0]) - f(x, expr.split("-")[1]);
        if (expr.contains("+")) return f(x, expr.split("\\+")[0]) + f(x, expr.split("\\+")[1]);
        return f(x, expr);
    }

    /**
     * StatementDetailBean {levels, dates, names, values[period][row] of {rawValue, ratio}} (the chart form,
     * StatementBean, reads the same with its first rows): ratio is the change on the period before.
     */
    private Req.Reply statement(Req r, String kind, boolean chart) {
        JsonObject p = profile(r);
        if (p == null) return unknown(r);
        Object[][] rows = kind.equals("Income") ? INCOME : kind.equals("Balance") ? BALANCE : CASH;
        List<JsonObject> periods = financials(p, r.qi("periodType", 1));
        JsonArray levels = new JsonArray(), names = new JsonArray(), dates = new JsonArray(), values = new JsonArray();
        for (Object[] row : rows) { names.add((String) row[0]); levels.add((Integer) row[1]); }
        for (int i = 0; i < periods.size(); i++) {
            dates.add(str(periods.get(i), "period"));
            JsonArray col = new JsonArray();
            for (Object[] row : rows) {
                double v = value(periods.get(i), (String) row[2]);
                JsonObject cell = new JsonObject();
                cell.addProperty("rawValue", (long) v);
                if (i > 0) {
                    double before = value(periods.get(i - 1), (String) row[2]);
                    if (before != 0) cell.addProperty("ratio", String.format(Locale.ROOT, "%.4f", (v - before) / Math.abs(before)));
                }
                col.add(cell);
            }
            values.add(col);
        }
        JsonObject o = new JsonObject();
        if (!chart) o.add("levels", levels);
        o.add("dates", dates);
        o.add("names", names);
        o.add("values", values);
        return ok(o);
    }

    /** MarketF10TableBean of the analysts' ratings of a stock ("analystRatings"), newest first, pageSize of them. */
    private Req.Reply ratingAgencies(Req r) {
        String id = nz(r.q("stockId"));
        if (!d.quotes.containsKey(id)) return fail("1000404", "unknown symbol " + id);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("analystRatings")) if (str(e.getAsJsonObject(), "stockId").equals(id)) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray headers = new JsonArray(), values = new JsonArray(), levels = new JsonArray();
        for (String h : new String[]{"Agency", "Rating", "Target price", "Date"}) headers.add(h);
        for (JsonObject a : all.subList(0, Math.min(all.size(), Math.max(1, r.qi("pageSize", 20))))) {
            boolean hasPrior = a.has("priorRating");
            int now = a.get("rating").getAsInt(), prior = hasPrior ? a.get("priorRating").getAsInt() : 3;
            String target = String.format(Locale.ROOT, "%.2f", a.get("targetPrice").getAsDouble());
            // The rating cell as MarketF10RatingTableAdapter draws it: otherType 1 a prior and a current rating over their
            // targets, 5 (new coverage) the current ones; other holds prior rating, current rating, prior and current target.
            JsonObject rating = item(RATING_NAMES[now], Integer.signum(now - prior));
            JsonArray other = new JsonArray();
            other.add(item(hasPrior ? RATING_NAMES[prior] : null, 0));
            other.add(item(RATING_NAMES[now], Integer.signum(now - prior)));
            other.add(item(a.has("priorTargetPrice") ? String.format(Locale.ROOT, "%.2f", a.get("priorTargetPrice").getAsDouble()) : null, 0));
            other.add(item(target, 0));
            rating.add("other", other);
            rating.addProperty("otherType", hasPrior ? 1 : 5);
            JsonArray row = new JsonArray();
            row.add(item(str(a, "analyst"), 0));
            row.add(rating);
            row.add(item(target, 0));
            row.add(item(date(d.minutesAgo(a)), 0));
            values.add(row);
            levels.add(1);
        }
        JsonObject o = new JsonObject();
        o.add("headers", headers);
        o.add("values", values);
        o.add("levels", levels);
        o.addProperty("timestamp", System.currentTimeMillis());
        return ok(o);
    }

    private static JsonObject item(String text, int state) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        o.addProperty("value", text);
        o.addProperty("state", state);
        return o;
    }

    /** MarketStockBaseBean list: the data's calendar symbols ("calendarStocks") with their live quotes. */
    private Req.Reply calendarStocks(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("calendarStocks")) {
            JsonObject s = app.stockBase(e.getAsString());
            if (s != null) a.add(s);
        }
        return ok(a);
    }

    /**
     * MarketKlineByBothWayReturnBean {forwardNKline, backwardNKline} of MarketKlineByBothWayReqBean
     * {symbol, period, periodNum, beginTime (millis), backwardSize, forwardSize}: backwardSize bars up to
     * the time (the first part of the chart), then forwardSize bars after it, as far as now (empty while none follows).
     */
    private Req.Reply klineBothWays(Req r) {
        JsonObject b = r.bodyObject();
        String id = str(b, "symbol");
        if (!d.quotes.containsKey(id)) return fail("1000404", "unknown symbol " + id);
        long step = ContentHttp.barMillis(AppHttp.parseInt(str(b, "period"), 1), AppHttp.parseInt(str(b, "periodNum"), 1));
        // MarketKlineByBothWayReqBean: beginDate yyyyMMdd and beginTime HHmmss, in the device's time zone.
        long begin = System.currentTimeMillis();
        if (b.has("beginDate")) try {
            begin = new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
                    .parse(String.format(Locale.ROOT, "%08d%06d", b.get("beginDate").getAsLong(), b.has("beginTime") ? b.get("beginTime").getAsLong() : 0)).getTime();
        } catch (java.text.ParseException e) {
            return fail("1000002", "bad beginDate " + b.get("beginDate"));
        }
        begin = Math.min(begin, System.currentTimeMillis());
        int back = Math.max(1, Math.min(1000, AppHttp.parseInt(str(b, "backwardSize"), 50)));
        int forward = (int) Math.min(Math.min(1000, AppHttp.parseInt(str(b, "forwardSize"), 0)), (System.currentTimeMillis() - begin) / step);
        JsonObject o = new JsonObject();
        o.add("forwardNKline", content.bars(id, step, back, begin));
        o.add("backwardNKline", forward > 0 ? content.bars(id, step, forward, begin + forward * step) : new JsonObject());
        return ok(o);
    }

    /**
     * RatingDetailBean {ratingDetailModelList of RatingBean, langId}: the data's analyst ratings
     * ("analystRatings"), newest first, from the one with this id (includeReqNews 1) or those after it, pageSize of them.
     */
    private Req.Reply ratingDetails(Req r) {
        String id = nz(r.q("id"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("analystRatings")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        int start = -1;
        for (int i = 0; i < all.size(); i++) if (str(all.get(i), "id").equals(id)) start = i;
        if (start < 0) return fail("1000404", "no rating " + id);
        if (!"1".equals(r.q("includeReqNews"))) start++;
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + Math.max(1, r.qi("pageSize", 20))); i++) list.add(rating(r, all.get(i)));
        JsonObject out = new JsonObject();
        out.add("ratingDetailModelList", list);
        out.addProperty("langId", 1);
        return ok(out);
    }

    /** RatingPageBean of a stock's ratings older than "timestamp", newest first, pageSize of them. */
    private Req.Reply ratingsOfStock(Req r) {
        String id = nz(r.q("stockId"));
        long before = r.ql("timestamp", 0) > 0 ? r.ql("timestamp", 0) : Long.MAX_VALUE;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("analystRatings")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "stockId").equals(id) && d.minutesAgo(a) < before) all.add(a);
        }
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : all) list.add(rating(r, a));
        return ok(HttpApi.page(list, 1, r.qi("pageSize", 20)));
    }

    /** AnnouncePageBean of the announcements naming a stock ("announcements" stockIds) older than "timestamp", newest first. */
    private Req.Reply announcementsOfStock(Req r) {
        String id = nz(r.q("stockId"));
        long before = r.ql("timestamp", 0) > 0 ? r.ql("timestamp", 0) : Long.MAX_VALUE;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("announcements")) {
            JsonObject a = e.getAsJsonObject();
            boolean names = false;
            for (JsonElement s : a.getAsJsonArray("stockIds")) names |= s.getAsString().equals(id);
            if (names && d.minutesAgo(a) < before) all.add(a);
        }
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("type", a.has("type") ? str(a, "type") : "1");
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            o.addProperty("pubTime", d.minutesAgo(a));
            o.addProperty("favourStatus", r.uid > 0 && app.isFavour(r.uid, 1, str(a, "id")) ? 1 : 0);
            list.add(o);
        }
        return ok(HttpApi.page(list, 1, r.qi("pageSize", 20)));
    }

    /** Page of MarketNewsBean: the articles about a stock ("news" showSymbol) older than "timestamp", newest first; members' articles for members only. */
    private Req.Reply newsOfStock(Req r) {
        String id = nz(r.q("stockId"));
        long before = r.ql("timestamp", 0) > 0 ? r.ql("timestamp", 0) : Long.MAX_VALUE;
        boolean vip = api.isVip(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            if ((id.isEmpty() || id.equals(str(n, "showSymbol"))) && d.minutesAgo(n) < before && (n.get("member").getAsInt() == 0 || vip)) all.add(n);
        }
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(n, "newsId"));
            o.addProperty("newsId", str(n, "newsId"));
            for (String k : new String[]{"title", "summary", "source"}) o.addProperty(k, str(n, k));
            o.addProperty("pubTime", d.minutesAgo(n));
            o.addProperty("timestamp", d.minutesAgo(n));
            o.addProperty("favourStatus", r.uid > 0 && app.isFavour(r.uid, 1, str(n, "newsId")) ? 1 : 0);
            list.add(o);
        }
        return ok(HttpApi.page(list, 1, r.qi("pageSize", 20)));
    }

    /** RatingBean of one of the data's analyst ratings. */
    private JsonObject rating(Req r, JsonObject a) {
        {
            String stock = str(a, "stockId");
            int now = a.get("rating").getAsInt(), prior = a.has("priorRating") ? a.get("priorRating").getAsInt() : 0;
            JsonObject s = app.stockBase(stock);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("title", str(a, "analyst") + " rates " + (s == null ? stock : str(s, "mainName")) + " " + RATING_NAMES[now]);
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            o.addProperty("pubTime", d.minutesAgo(a));
            o.addProperty("favourStatus", r.uid > 0 && app.isFavour(r.uid, 4, str(a, "id")) ? 1 : 0);
            o.addProperty("analyst", str(a, "analyst"));
            o.addProperty("analystName", str(a, "analystName"));
            if (s != null) o.addProperty("currentPrice", s.get("bidPrice").getAsDouble());
            o.addProperty("adjustedPtCurrent", String.format(Locale.ROOT, "%.2f", a.get("targetPrice").getAsDouble()));
            o.addProperty("adjustedPtPrior", a.has("priorTargetPrice") ? String.format(Locale.ROOT, "%.2f", a.get("priorTargetPrice").getAsDouble()) : "");
            o.addProperty("ratingCurrent", RATING_NAMES[now]);
            o.addProperty("ratingPrior", prior == 0 ? "" : RATING_NAMES[prior]);
            o.addProperty("precision", s == null ? 2 : s.get("precision").getAsInt());
            JsonArray stocks = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("stockId", stock);
            m.addProperty("symbol", stock);
            m.addProperty("stockName", s == null ? stock : str(s, "mainName"));
            m.addProperty("mainType", s == null ? "" : str(s, "mainType"));
            stocks.add(m);
            o.add("stockModelList", stocks);
            o.addProperty("source", str(a, "analyst"));
            // 1 buy, 2 sell, 3 overweight, 4 underweight; directionStatus 0 when the rating did not move.
            o.addProperty("direction", now == 5 ? 1 : now == 1 ? 2 : now == 4 ? 3 : now == 2 ? 4 : 0);
            o.addProperty("directionPrior", prior == 5 ? 1 : prior == 1 ? 2 : prior == 4 ? 3 : prior == 2 ? 4 : 0);
            o.addProperty("directionStatus", prior == 0 || prior == now ? 0 : 1);
            o.addProperty("currency", "USD");
            o.addProperty("isRead", false);
            return o;
        }
    }
}
