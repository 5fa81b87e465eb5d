/*
 * Replacement server for tests and the start command: the market detail endpoints (hot and
 * currency lists, new listings, statistics, contract, announcements, analyst ratings, the F10
 * tabs), the CT4 trade host (symbol, margin, orders; order bodies are AES-coded as TradeAESUtil
 * codes them), and the fxNiu account side (CT4 and MT4 reconnect, the watchlist's switch of account,
 * a user's copy-trading summary and subscriptions, system and account messages, trading notices). Answers use HttpApi's envelope and are computed from StubData and the request;
 * orders change as requests arrive.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.page;
import static stubserver.HttpApi.round;
import static stubserver.HttpApi.str;
import static stubserver.AppHttp.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

final class TradeHttp {
    /** Order states kept here: 1 pending (limit/stop waiting), 2 open position, 3 deleted. */
    static final int PENDING = 1, OPEN = 2, DELETED = 3;

    private final HttpApi api;
    private final AppHttp app;
    private final ContentHttp content;
    private final StubData d;
    private final AesCodec tradeAes;
    /** CT4 orders placed through the server, in order. */
    private final List<JsonObject> orders = new ArrayList<>();
    /** Receivers of the CT4 trade push: (account id, {cmd, data} text) after each order change (Push sends it to the sockets subscribed to the account). */
    static final List<java.util.function.BiConsumer<Long, String>> PUSH_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    TradeHttp(HttpApi api, AppHttp app, ContentHttp content, StubData d) {
        this.api = api;
        this.app = app;
        this.content = content;
        this.d = d;
        JsonObject aes = d.root.getAsJsonObject("aes");
        tradeAes = new AesCodec(str(aes, "tradeKey"), str(aes, "tradeIv"));
        // Positions the data's accounts hold at start ("ct4Positions": orderId, accountId, symbolId, orderType,
        // ticket, realOpenPrice, openMinutesAgo, takeProfit/stopLoss), as postOrder would have kept them.
        for (JsonElement e : d.arr("ct4Positions")) {
            JsonObject p = e.getAsJsonObject(), o = p.deepCopy();
            JsonObject s = symbol(str(p, "symbolId")), sp = spec(s);
            long at = d.startMillis - p.get("openMinutesAgo").getAsLong() * 60_000L;
            o.remove("openMinutesAgo");
            if (!p.has("orderId")) o.addProperty("orderId", String.valueOf(d.nextId()));
            o.addProperty("orderStatus", OPEN);
            if (sp.has("symbolType")) o.add("symbolType", sp.get("symbolType"));
            o.addProperty("marketType", marketType(s));
            o.addProperty("createTime", at);
            o.addProperty("openTime", at);
            o.addProperty("ticketAmount", round(p.get("ticket").getAsDouble() * num(sp, "contractSize", 1), 8));
            o.addProperty("expirationType", 0);
            o.addProperty("commissions", 0);
            o.addProperty("swap", 0);
            o.addProperty("profit", 0);
            o.addProperty("comment", "");
            o.addProperty("overTrade", 0);
            o.addProperty("digits", s.get("precision").getAsInt());
            for (JsonElement a : d.arr("ct4Accounts")) {
                if (a.getAsJsonObject().get("id").getAsLong() == p.get("accountId").getAsLong())
                    o.addProperty("margin", round(margin(s, p.get("ticket").getAsDouble(), p.get("realOpenPrice").getAsDouble(), a.getAsJsonObject()), 2));
            }
            orders.add(o);
        }
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String quotes = "/fastbull-quotes-service/api/";
        routes.put(quotes + "getHotStocksTop", this::hotStocksTop);
        routes.put(quotes + "getStocksByCurrency", this::stocksByCurrency);
        routes.put(quotes + "getNewStocksCentre", this::newStocks);
        routes.put(quotes + "getStockStatistics", this::statistics);
        routes.put(quotes + "getContractInfo", this::contractInfo);
        routes.put(quotes + "getF10Notice", this::f10Notice);
        routes.put(quotes + "getRatingAnalyst", this::ratingAnalyst);
        routes.put(quotes + "getF10Route", this::f10Route);
        routes.put(quotes + "getF10News", this::f10News);
        routes.put(quotes + "getSupportResistance", this::supportResistance);
        // CT4 trade host
        routes.put("/trade/symbol", this::tradeSymbol);
        routes.put("/trade/order/margin", this::orderMargin);
        routes.put("/trade/order", this::order);
        routes.put("/trade/order/close", this::closeOrder);
        // fxNiu host
        routes.put("/trading/account/ct4/account/reconnect", this::reconnect);
        routes.put("/trading/account/reconnect", this::reconnect);
        routes.put("/trading/account/handoff", this::handOff);
        routes.put("/trading/account/ct4/getCurrentUserAccountList", this::accountList);
        routes.put("/trading/data/getTicketList", this::ticketList);
        routes.put("/trading/account/getAccountAndTicketList", this::accountAndTicketList);
        routes.put("/trading/account/checkTrade", this::checkTrade);
        routes.put("/trading/data/getAccountFollowData", this::followData);
        routes.put("/trading/data/getAccountFollowDataList", this::followDataList);
        routes.put("/trading/data/getUserFollowData", this::userFollowData);
        routes.put("/trading/account/getSubscribeAccountList", this::subscribeAccounts);
        routes.put("/trading/account/ct4/create", this::createAccount);
        routes.put("/trading/account/ct4/get", this::accountInfo);
        routes.put("/trading/account/getBaseSetting", this::baseSetting);
        routes.put("/trading/account/getSdkBrokerList", this::brokerList);
        routes.put("/trading/account/getHostServerList", this::serverList);
        routes.put("/trading/account/connect", this::connectAccount);
        routes.put("/trading/account/getPermissionSetting", this::permissionSetting);
        routes.put("/trading/account/updateSubPermission", this::updateSubPermission);
        routes.put("/trading/account/updatePermission", this::updatePermission);
        routes.put("/trading/account/updateBaseSetting", this::updateBaseSetting);
        routes.put("/trading/account/getProtocol", this::protocol);
        routes.put("/setting/getGlobalSetting", r -> ok(d.obj("niuGlobalSetting").deepCopy()));
        routes.put("/trading/account/getSdkBrokerDetail", this::brokerDetail);
        routes.put("/trading/account/getExpiredBrokerList", this::expiredBrokers);
        routes.put("/trading/account/ct4/password/verify", this::passwordVerify);
        routes.put("/trading/account/ct4/password/update", this::passwordUpdate);
        routes.put("/trading/account/ct4/password/reset", this::passwordReset);
        routes.put("/trading/account/ct4/amount/add", this::amountAdd);
        routes.put("/trading/account/ct4/delete", this::deleteAccount);
        routes.put("/trading/account/deleteAccount", this::deleteAccount);
        routes.put("/fastbull-news-service/api/getStockRatingAgencyList", this::ratingChanges);
        routes.put("/fastbull-news-service/api/getAnnounceDetailPageById", this::announcements);
        routes.put("/message/getSystemMessage", r -> niuMessages(r, "system"));
        routes.put("/message/getAccountMessage", r -> niuMessages(r, "account"));
        routes.put("/fastbull-user-service/api/getTradingNotice", this::tradingNotices);
    }

    // ============================================================ helpers

    JsonObject symbol(String id) {
        for (JsonElement e : d.arr("symbols")) if (str(e.getAsJsonObject(), "stockId").equalsIgnoreCase(nz(id))) return e.getAsJsonObject();
        // An order's market id: its marketType and the symbol joined by "_" (as the app joins them).
        int cut = nz(id).indexOf('_');
        JsonObject s = cut > 0 ? symbol(id.substring(cut + 1)) : null;
        return s != null && marketType(s).equals(id.substring(0, cut)) ? s : null;
    }

    /** A symbol's marketType: the app's market code of its type ("symbolTypeCodes"), as its quotes give it. */
    private String marketType(JsonObject s) { return str(d.obj("symbolTypeCodes"), str(s, "type")); }

    /** The trade specification of a symbol: its type's entry in "tradeSpecs". */
    private JsonObject spec(JsonObject s) {
        JsonObject specs = d.obj("tradeSpecs");
        return specs.has(str(s, "type")) ? specs.getAsJsonObject(str(s, "type")) : new JsonObject();
    }

    /** Quote (profit) currency of a symbol code: the last three letters of a six-letter pair, else USD. */
    static String quoteCurrency(String code) { return code.length() == 6 ? code.substring(3) : "USD"; }

    /** Base (margin) currency of a symbol code: the first three letters of a six-letter pair, else USD. */
    static String baseCurrency(String code) { return code.length() == 6 ? code.substring(0, 3) : "USD"; }

    private static double num(JsonObject o, String k, double def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def;
    }

    private static String utcText(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    // ============================================================ quotes

    /** MarketStockValueBean list: the data's symbols, the biggest movers (by |change rate|) first. */
    private Req.Reply hotStocksTop(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("symbols")) list.add(app.stockBase(str(e.getAsJsonObject(), "stockId")));
        list.sort(Comparator.comparingDouble((JsonObject o) -> -Math.abs(parseDouble(str(o, "changeRate")))));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok(a);
    }

    static double parseDouble(String s) {
        try { return Double.parseDouble(s); } catch (Exception e) { return 0; }
    }

    /**
     * MarketStockValueBean list of one currency: the symbols whose code holds it (USD, EUR, JPY...);
     * "PM" is the precious metals, "OIL" the energy symbols.
     */
    private Req.Reply stocksByCurrency(Req r) {
        String cur = nz(r.q("currency")).toUpperCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            String type = str(s, "type"), id = str(s, "stockId").toUpperCase(Locale.ROOT);
            boolean match = "PM".equals(cur) ? "metal".equals(type) : "OIL".equals(cur) ? "energy".equals(type)
                    : !cur.isEmpty() && ("forex".equals(type) || "metal".equals(type)) && id.contains(cur);
            if (match) a.add(app.stockBase(str(s, "stockId")));
        }
        return ok(a);
    }

    /**
     * NewStocksListBean page of the data's new listings of a market: type 1 those not listed yet
     * (listing time in the future), type 2 those listed; sorted by the asked column when sortOrder
     * is 0 (up) or 1 (down), else by listing time (pending soonest first, listed newest first).
     */
    private Req.Reply newStocks(Req r) {
        String market = nz(r.q("marketId"));
        int type = r.qi("type", 1);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : d.arr("newStocks")) {
            JsonObject n = e.getAsJsonObject();
            if (!market.isEmpty() && !market.equals(str(n, "marketId"))) continue;
            long listTime = d.startMillis + n.get("listMinutesFromNow").getAsLong() * 60_000L;
            boolean listed = listTime <= now;
            if ((type == 2) != listed) continue;
            JsonObject o = new JsonObject();
            int precision = n.get("precision").getAsInt();
            double issue = n.get("issuePrice").getAsDouble(), qty = n.get("issueQuantity").getAsDouble(), shares = n.get("totalShares").getAsDouble();
            o.addProperty("stockId", str(n, "stockId"));
            o.addProperty("symbol", str(n, "symbol"));
            o.addProperty("stockName", str(n, "name"));
            o.addProperty("englishName", str(n, "name"));
            o.addProperty("mainName", str(n, "name"));
            o.addProperty("subName", str(n, "symbol"));
            o.addProperty("mainType", str(n, "marketId"));
            o.addProperty("subType", str(n, "marketId"));
            o.addProperty("market", str(n, "marketId"));
            o.addProperty("company", str(n, "company"));
            o.addProperty("precision", precision);
            o.addProperty("issuePrice", issue);
            o.addProperty("issueQuantity", qty);
            o.addProperty("issueMarketValue", round(issue * qty, 2));
            o.addProperty("currencyUnit", str(n, "currency"));
            if (listed) {
                double first = n.get("firstOpen").getAsDouble(), price = n.get("price").getAsDouble(), pre = n.get("prePrice").getAsDouble();
                o.addProperty("timeToMarket", listTime);
                o.addProperty("firstOpen", first);
                o.addProperty("price", price);
                o.addProperty("close", price);
                o.addProperty("prePrice", pre);
                o.addProperty("change", String.format(Locale.ROOT, "%." + precision + "f", price - pre));
                o.addProperty("changeRate", String.format(Locale.ROOT, "%.6f", (price - pre) / pre));
                o.addProperty("firstChange", round(first - issue, precision));
                o.addProperty("firstChangeRate", round((first - issue) / issue, 6));
                o.addProperty("allChange", round(price - issue, precision));
                o.addProperty("allChangeRate", round((price - issue) / issue, 6));
                o.addProperty("totalMarketCap", round(price * shares, 2));
            } else {
                o.addProperty("predictTimeToMarket", listTime);
            }
            rows.add(o);
        }
        int sortBy = r.qi("sortBy", -1), order = r.qi("sortOrder", -1);
        String key = sortKey(sortBy);
        Comparator<JsonObject> c;
        if ((order == 0 || order == 1) && key != null) {
            c = Comparator.comparingDouble(o -> o.has(key) ? o.get(key).getAsDouble() : Double.NEGATIVE_INFINITY);
            if (order == 1) c = c.reversed();
        } else {
            c = Comparator.comparingLong(o -> o.has("timeToMarket") ? -o.get("timeToMarket").getAsLong() : o.get("predictTimeToMarket").getAsLong());
        }
        rows.sort(c);
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        JsonObject p = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        p.remove("hasNext");
        return ok(p);
    }

    /** The sortBy codes of the new-listings header (ImpNewSharesPresenter.v2pBuildTitle) and the default ones. */
    private static String sortKey(int sortBy) {
        switch (sortBy) {
            case 1: return "price";
            case 9: return "totalMarketCap";
            case 12: return "firstChangeRate";
            case 14: return "allChangeRate";
            case 15: return "issuePrice";
            case 16: return "issueQuantity";
            case 17: return "timeToMarket";
            case 19: return "predictTimeToMarket";
            default: return null;
        }
    }

    /**
     * StockStatisticsBean of a symbol from its live quote and its daily bars: last close, the
     * day's volume-weighted average, the year's high and low and the 3-month average volume.
     * Company figures (shares, P/E, dividends) come only from a "statistics" entry of the symbol.
     */
    private Req.Reply statistics(Req r) {
        String id = nz(r.q("stockId"));
        JsonObject s = symbol(id);
        StubData.Quote q = s == null ? null : d.quotes.get(str(s, "stockId"));
        if (q == null) return fail("1000404", "unknown symbol " + id);
        JsonObject bars = content.bars(q.id, 86_400_000L, 250, 0);
        double hi = Double.NEGATIVE_INFINITY, lo = Double.POSITIVE_INFINITY, vol3m = 0;
        JsonArray h = bars.getAsJsonArray("h"), l = bars.getAsJsonArray("l"), v = bars.getAsJsonArray("v");
        for (int i = 0; i < h.size(); i++) { hi = Math.max(hi, h.get(i).getAsDouble()); lo = Math.min(lo, l.get(i).getAsDouble()); }
        int n3 = Math.min(63, v.size());
        for (int i = v.size() - n3; i < v.size(); i++) vol3m += v.get(i).getAsDouble();
        JsonObject o = s.has("statistics") ? s.getAsJsonObject("statistics").deepCopy() : new JsonObject();
        o.addProperty("stockId", q.id);
        synchronized (d) {
            hi = Math.max(hi, q.high);
            lo = Math.min(lo, q.low);
            o.addProperty("priceLastClose", q.prePrice);
            o.addProperty("priceAverage", round(q.vol > 0 ? q.turnover / q.vol : q.bid, q.precision));
            o.addProperty("amplitudePrice", String.format(Locale.ROOT, "%.2f", (q.high - q.low) / q.prePrice * 100));
        }
        o.addProperty("priceHighestHistory", round(hi, q.precision));
        o.addProperty("priceLowestHistory", round(lo, q.precision));
        o.addProperty("volumeAverage3month", round(n3 == 0 ? 0 : vol3m / n3, 0));
        Double value = app.marketValue(q.id);
        if (value != null) o.addProperty("totalMarketCap", value);
        if (o.has("outstandingShares")) o.addProperty("outstandingMarketCap", round(o.get("outstandingShares").getAsDouble() * q.bid, 2));
        return ok(o);
    }

    /** ContractInfoBean of a symbol: names and tick from the symbol, the rest from its type's trade spec. */
    private Req.Reply contractInfo(Req r) {
        String id = nz(r.q("stockId"));
        JsonObject s = symbol(id);
        if (s == null) return fail("1000404", "unknown symbol " + id);
        JsonObject sp = spec(s);
        String sub = str(s, "subName");
        JsonObject o = new JsonObject();
        o.addProperty("stockName", str(s, "mainName"));
        o.addProperty("symbol", str(s, "stockId"));
        o.addProperty("underlying", str(s, "mainName"));
        o.addProperty("exchange", str(sp, "exchange"));
        o.addProperty("lastTradingDate", "");
        o.addProperty("firstNoticeDate", "");
        o.addProperty("contractType", str(sp, "contractType"));
        o.addProperty("multiplier", String.valueOf((long) num(sp, "contractSize", 1)));
        o.addProperty("currency", quoteCurrency(sub));
        o.addProperty("minTick", String.format(Locale.ROOT, "%." + s.get("precision").getAsInt() + "f", Math.pow(10, -s.get("precision").getAsInt())));
        o.addProperty("tradingTime", str(sp, "tradingTime"));
        o.addProperty("timezone", "UTC");
        return ok(o);
    }

    /** AnnouncementF10Bean list: the articles about the symbol (dataType 1), newest first. */
    private Req.Reply f10Notice(Req r) {
        String id = nz(r.q("stockId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!id.equalsIgnoreCase(str(n, "showSymbol")) || n.get("member").getAsInt() == 1 && !api.isVip(r)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("dataType", 1);
            o.addProperty("id", str(n, "newsId"));
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            o.addProperty("pubTime", d.minutesAgo(n));
            o.addProperty("title", str(n, "title"));
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("pubTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok(a);
    }

    /**
     * AnalystRatingInfo of a symbol, counted from the data's analyst opinions on it ("analystRatings":
     * rating 1 sell, 2 under, 3 hold, 4 over, 5 buy; target price; minutesAgo). Trend items are the
     * opinions of the last 0-3 months per month.
     */
    private Req.Reply ratingAnalyst(Req r) {
        String id = nz(r.q("stockId"));
        JsonObject s = symbol(id);
        if (s == null) return fail("1000404", "unknown symbol " + id);
        int[] count = new int[6];
        double sum = 0, tHi = Double.NEGATIVE_INFINITY, tLo = Double.POSITIVE_INFINITY, tSum = 0;
        int n = 0;
        int[][] trend = new int[4][6];
        for (JsonElement e : d.arr("analystRatings")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "stockId").equalsIgnoreCase(str(s, "stockId"))) continue;
            int rating = a.get("rating").getAsInt();
            double target = a.get("targetPrice").getAsDouble();
            count[rating]++;
            sum += rating;
            n++;
            tHi = Math.max(tHi, target); tLo = Math.min(tLo, target); tSum += target;
            int month = (int) Math.min(3, a.get("minutesAgo").getAsLong() / (30L * 24 * 60));
            trend[month][rating]++;
        }
        if (n == 0) return fail("1000404", "no analyst rating for " + str(s, "stockId"));
        JsonObject o = new JsonObject();
        o.addProperty("stockId", str(s, "stockId"));
        o.addProperty("numberOfAnalystOpinions", n);
        o.addProperty("recommendationTotal", n);
        o.addProperty("recommendationMean", round(sum / n, 2));
        // The app reads the tag from 0 (strong buy) to 4 (strong sell); a rating runs from 1 (sell) to 5 (buy).
        o.addProperty("recommendationTag", 5 - (int) Math.round(sum / n));
        String[] names = {"", "Sell", "Under", "Hold", "Over", "Buy"};
        for (int k = 1; k <= 5; k++) {
            o.addProperty("recommendation" + names[k], count[k]);
            o.addProperty("recommendation" + names[k] + "Rate", round((double) count[k] / n, 4));
        }
        StubData.Quote q = d.quotes.get(str(s, "stockId"));
        synchronized (d) { o.addProperty("currentPrice", round(q.bid, q.precision)); }
        o.addProperty("targetMeanPrice", round(tSum / n, q.precision));
        o.addProperty("targetHighPrice", tHi);
        o.addProperty("targetLowPrice", tLo);
        JsonArray t = new JsonArray();
        for (int m = 0; m < 4; m++) {
            JsonObject it = new JsonObject();
            it.addProperty("period", "-" + m + "m");
            it.addProperty("strongSell", trend[m][1]);
            it.addProperty("sell", trend[m][2]);
            it.addProperty("hold", trend[m][3]);
            it.addProperty("buy", trend[m][4]);
            it.addProperty("strongBuy", trend[m][5]);
            t.add(it);
        }
        o.add("trend", t);
        return ok(o);
    }

    private static final String[] RATING_NAMES = {"", "Sell", "Underweight", "Hold", "Overweight", "Buy"};

    /** The market code of a symbol of the data (symbolTypeCodes), or a new listing's market. */
    private String marketCode(String stockId) {
        JsonObject s = symbol(stockId);
        if (s != null) return str(d.obj("symbolTypeCodes"), str(s, "type"));
        for (JsonElement e : d.arr("newStocks")) if (str(e.getAsJsonObject(), "stockId").equals(stockId)) return str(e.getAsJsonObject(), "marketId");
        return "";
    }

    private String stockName(String stockId) {
        JsonObject s = symbol(stockId);
        if (s != null) return str(s, "mainName");
        for (JsonElement e : d.arr("newStocks")) if (str(e.getAsJsonObject(), "stockId").equals(stockId)) return str(e.getAsJsonObject(), "name");
        return stockId;
    }

    /**
     * RatingChangeBean list of the analyst opinions ("analystRatings") on symbols of market marketId:
     * status 0 upgrades, 1 downgrades, 2 new coverage (no prior rating); keyword in the symbol or
     * name; older than timestamp; newest first, pageSize of them.
     */
    private Req.Reply ratingChanges(Req r) {
        String market = nz(r.q("marketId")), status = nz(r.q("status")), kw = nz(r.q("keyword")).toLowerCase(Locale.ROOT);
        long before = r.ql("timestamp", 0);
        if (before <= 0) before = Long.MAX_VALUE;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("analystRatings")) {
            JsonObject a = e.getAsJsonObject();
            String id = str(a, "stockId");
            long t = d.minutesAgo(a);
            if (t >= before || !market.isEmpty() && !market.equals(marketCode(id))) continue;
            if (!kw.isEmpty() && !id.toLowerCase(Locale.ROOT).contains(kw) && !stockName(id).toLowerCase(Locale.ROOT).contains(kw)) continue;
            int now = a.get("rating").getAsInt();
            boolean hasPrior = a.has("priorRating");
            int prior = hasPrior ? a.get("priorRating").getAsInt() : 0;
            String kind = !hasPrior ? "2" : now > prior ? "0" : now < prior ? "1" : "";
            if (!status.isEmpty() && !status.equals(kind)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("stockId", id);
            o.addProperty("symbol", id);
            o.addProperty("stockName", stockName(id));
            o.addProperty("analyst", str(a, "analyst"));
            o.addProperty("otherType", hasPrior ? 1 : 5);
            o.addProperty("ratingCurrent", RATING_NAMES[now]);
            o.addProperty("currentState", Integer.signum(now - (hasPrior ? prior : 3)));
            o.addProperty("adjustedPtCurrent", String.format(Locale.ROOT, "%.2f", a.get("targetPrice").getAsDouble()));
            if (hasPrior) {
                o.addProperty("ratingPrior", RATING_NAMES[prior]);
                o.addProperty("priorState", 0);
                if (a.has("priorTargetPrice")) o.addProperty("adjustedPtPrior", String.format(Locale.ROOT, "%.2f", a.get("priorTargetPrice").getAsDouble()));
            }
            o.addProperty("pubTime", t);
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("pubTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(Math.max(1, r.qi("pageSize", 20)), list.size()); i++) out.add(list.get(i));
        return ok(out);
    }

    /**
     * AnnounceDetailBean {announcementDetailModelList, langId}: the data's "announcements", newest
     * first, from the one with this id (includeReqNews 1) or those older than it, pageSize of them;
     * each with its stocks as StockModelBean.
     */
    private Req.Reply announcements(Req r) {
        String id = nz(r.q("id"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : d.arr("announcements")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingLong(d::minutesAgo).reversed());
        int start = -1;
        for (int i = 0; i < all.size(); i++) if (str(all.get(i), "id").equals(id)) start = i;
        if (start < 0) return fail("1000404", "no announcement " + id);
        if (!"1".equals(r.q("includeReqNews"))) start++;
        int size = Math.max(1, r.qi("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + size); i++) {
            JsonObject a = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("type", a.has("type") ? str(a, "type") : "1");
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            o.addProperty("pubTime", d.minutesAgo(a));
            o.addProperty("favourStatus", r.uid > 0 && app.isFavour(r.uid, 1, str(a, "id")) ? 1 : 0);
            JsonArray files = new JsonArray(); // the files the announcement names ("files"), served at /files/
            if (a.has("files")) for (JsonElement f : a.getAsJsonArray("files")) files.add(r.base + "/files/" + f.getAsString());
            o.add("contentUrlList", files);
            o.add("translateContentUrlList", new JsonArray());
            JsonArray stocks = new JsonArray();
            for (JsonElement sid : a.getAsJsonArray("stockIds")) stocks.add(stockModel(sid.getAsString()));
            o.add("stockModelList", stocks);
            o.addProperty("translateTitle", "");
            o.addProperty("content", str(a, "content"));
            o.addProperty("translateContent", "");
            o.addProperty("isRead", false);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("announcementDetailModelList", list);
        out.addProperty("langId", 1);
        return ok(out);
    }

    /** StockModelBean of a symbol of the data or a new listing. */
    private JsonObject stockModel(String id) {
        JsonObject o = new JsonObject();
        JsonObject base = symbol(id) != null ? app.stockBase(str(symbol(id), "stockId")) : null;
        o.addProperty("stockId", id);
        o.addProperty("symbol", id);
        o.addProperty("stockName", stockName(id));
        o.addProperty("mainType", marketCode(id));
        o.addProperty("subType", marketCode(id));
        o.addProperty("marketStatusMore", 0);
        o.add("logoUrl", new JsonArray());
        if (base != null) {
            o.addProperty("precision", base.get("precision").getAsInt());
            o.addProperty("close", base.get("close").getAsDouble());
            o.addProperty("change", parseDouble(str(base, "change")));
            o.addProperty("changeRate", parseDouble(str(base, "changeRate")));
        } else {
            for (JsonElement e : d.arr("newStocks")) {
                JsonObject n = e.getAsJsonObject();
                if (!str(n, "stockId").equals(id)) continue;
                o.addProperty("precision", n.get("precision").getAsInt());
                if (n.has("price")) {
                    double price = n.get("price").getAsDouble(), pre = n.get("prePrice").getAsDouble();
                    o.addProperty("close", price);
                    o.addProperty("change", round(price - pre, n.get("precision").getAsInt()));
                    o.addProperty("changeRate", round((price - pre) / pre, 6));
                }
            }
            if (!o.has("precision")) o.addProperty("precision", 2);
        }
        return o;
    }

    /**
     * SupportBean list: pivot points of every symbol from its last completed bar of "cycle"
     * minutes (standard, Fibonacci, DeMark, Camarilla, Woodie formulas).
     */
    private Req.Reply supportResistance(Req r) {
        long step = Math.max(1, r.qi("cycle", 1440)) * 60_000L;
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            StubData.Quote q = d.quotes.get(str(s, "stockId"));
            JsonObject b = content.bars(q.id, step, 2, 0);
            double h = b.getAsJsonArray("h").get(0).getAsDouble(), l = b.getAsJsonArray("l").get(0).getAsDouble(),
                    c = b.getAsJsonArray("c").get(0).getAsDouble(), o = b.getAsJsonArray("o").get(0).getAsDouble();
            int p = q.precision;
            double pp = (h + l + c) / 3, range = h - l;
            JsonObject std = new JsonObject();
            std.addProperty("pp", round(pp, p));
            std.addProperty("r1", round(2 * pp - l, p)); std.addProperty("s1", round(2 * pp - h, p));
            std.addProperty("r2", round(pp + range, p)); std.addProperty("s2", round(pp - range, p));
            std.addProperty("r3", round(h + 2 * (pp - l), p)); std.addProperty("s3", round(l - 2 * (h - pp), p));
            JsonObject fib = new JsonObject();
            fib.addProperty("pp", round(pp, p));
            double[] f = {0.382, 0.618, 1.0};
            for (int i = 0; i < 3; i++) { fib.addProperty("r" + (i + 1), round(pp + f[i] * range, p)); fib.addProperty("s" + (i + 1), round(pp - f[i] * range, p)); }
            double x = c < o ? h + 2 * l + c : c > o ? 2 * h + l + c : h + l + 2 * c;
            JsonObject dm = new JsonObject();
            dm.addProperty("x", round(x / 4, p));
            dm.addProperty("r1", round(x / 2 - l, p));
            dm.addProperty("s1", round(x / 2 - h, p));
            JsonObject cam = new JsonObject();
            double[] k = {12, 6, 4, 2};
            for (int i = 0; i < 4; i++) { cam.addProperty("r" + (i + 1), round(c + range * 1.1 / k[i], p)); cam.addProperty("s" + (i + 1), round(c - range * 1.1 / k[i], p)); }
            double r5 = l == 0 ? c : h / l * c;
            cam.addProperty("r5", round(r5, p));
            cam.addProperty("s5", round(c - (r5 - c), p));
            double wp = (h + l + 2 * c) / 4;
            JsonObject wd = new JsonObject();
            wd.addProperty("pp", round(wp, p));
            wd.addProperty("r1", round(2 * wp - l, p)); wd.addProperty("s1", round(2 * wp - h, p));
            wd.addProperty("r2", round(wp + range, p)); wd.addProperty("s2", round(wp - range, p));
            JsonObject one = new JsonObject();
            one.addProperty("symbol", q.id);
            one.addProperty("symbolName", str(s, "mainName"));
            one.addProperty("precision", p);
            one.add("standard", std);
            one.add("fibonacci", fib);
            one.add("deMark", dm);
            one.add("camarilla", cam);
            one.add("woodie", wd);
            out.add(one);
        }
        return ok(out);
    }

    /** MarketF10RouteBean list: the data's F10 tabs ("f10Labels") whose "types" hold the symbol's type. */
    private Req.Reply f10Route(Req r) {
        String id = nz(r.q("stockId"));
        JsonObject s = symbol(id);
        if (s == null) return fail("1000404", "unknown symbol " + id);
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("f10Labels")) {
            JsonObject l = e.getAsJsonObject();
            boolean fits = false;
            for (JsonElement t : l.getAsJsonArray("types")) if (t.getAsString().equals(str(s, "type"))) fits = true;
            if (!fits) continue;
            JsonObject o = l.deepCopy();
            o.remove("types");
            out.add(o);
        }
        return ok(out);
    }

    /** MarketF10NewsPageBodyBean: articles about the symbol published before "timestamp", pageSize of them. */
    private Req.Reply f10News(Req r) {
        String id = nz(r.param("stockId"));
        long before = parseLong(r.param("timestamp"), Long.MAX_VALUE);
        if (before <= 0) before = Long.MAX_VALUE;
        int size = Math.max(1, parseInt(r.param("pageSize"), 20));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            long t = d.minutesAgo(n);
            if (!id.equalsIgnoreCase(str(n, "showSymbol")) || t >= before) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(n, "newsId"));
            o.addProperty("langId", 1);
            o.addProperty("path", "");
            o.addProperty("pubTime", t);
            o.addProperty("showNewsType", n.has("showNewsType") ? n.get("showNewsType").getAsInt() : 1);
            o.addProperty("source", str(n, "source"));
            o.addProperty("title", str(n, "title"));
            o.addProperty("translateTitle", "");
            o.addProperty("favourStatus", r.uid > 0 && app.isFavour(r.uid, 1, str(n, "newsId")) ? 1 : 0);
            o.addProperty("isRead", false);
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("pubTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(size, list.size()); i++) a.add(list.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("method", 1);
        o.addProperty("methodPath", r.path);
        o.addProperty("pageSize", size);
        o.addProperty("timestamp", a.size() == 0 ? 0 : a.get(a.size() - 1).getAsJsonObject().get("pubTime").getAsLong());
        o.add("pageDatas", a);
        return ok(o);
    }

    static long parseLong(String s, long def) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return def; }
    }

    // ============================================================ CT4 accounts

    /** The CT4 account of the data with this id, owned by the caller. */
    private JsonObject account(Req r, long accountId) {
        for (JsonElement e : d.arr("ct4Accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsLong() == accountId && a.get("uid").getAsInt() == r.uid) return a;
        }
        return null;
    }

    /** The account named by accountId, when the caller owns it and sends its ct4Token; else null (reply in err[0]). */
    private JsonObject tradeAccount(Req r, long accountId, Req.Reply[] err) {
        if (r.uid == 0) { err[0] = needLogin(); return null; }
        JsonObject a = account(r, accountId);
        if (a == null) { err[0] = fail("1000404", "no such trading account " + accountId); return null; }
        if (!str(a, "token").equals(nz(r.header("ct4Token")))) { err[0] = fail("1000403", "trading session expired, connect the account again"); return null; }
        return a;
    }

    /**
     * TradeAccountMainBean / AcctListBean {ct4Accounts, mt4Accounts, mt5Accounts, ...}: the caller's
     * trading accounts of the data by "platform", each with its token and its profit and equity now.
     */
    private Req.Reply accountList(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        String cuid = r.header("cuid");
        if (cuid != null && !cuid.equals(str(u, "fxchatUid"))) return fail("1000009", "cuid does not belong to the signed-in user");
        String[] lists = {"ct4", "mt4", "mt5", "thirdPart", "beeMarkets"};
        JsonObject out = new JsonObject();
        for (String l : lists) out.add(l + "Accounts", new JsonArray());
        for (JsonElement e : d.arr("ct4Accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsInt() != r.uid) continue;
            long id = a.get("id").getAsLong();
            double profit = 0;
            synchronized (orders) {
                for (JsonObject o : orders) if (o.get("accountId").getAsLong() == id && o.get("orderStatus").getAsInt() == OPEN) profit += withProfit(o).get("profit").getAsDouble();
            }
            JsonObject o = a.deepCopy();
            for (String k : new String[]{"uid", "platform", "investor", "tradePassword", "readPassword", "createdMinutesAgo", "tradingStrategy", "brokerServerId"}) o.remove(k);
            o.addProperty("acctId", id);
            o.addProperty("profit", round(profit, 2));
            o.addProperty("equity", round(a.get("balance").getAsDouble() + profit, 2));
            o.addProperty("leverage", "1:" + a.get("leverage").getAsInt());
            o.addProperty("isCreator", true);
            String platform = a.has("platform") ? str(a, "platform") : "ct4";
            if (out.has(platform + "Accounts")) out.getAsJsonArray(platform + "Accounts").add(o);
        }
        return ok(out);
    }

    /**
     * {cuid, nickName, initAmount, currency, leverage, ...}: a new demo CT4 account for the caller
     * (balance initAmount, default 10000 USD at 1:100) → TradeAccountCreateSuccessBean with its
     * one-time passwords. With a partner broker's {brokerId, accountTypeId} (its "brokerConfig"
     * account types), the account is of that type: a real one (environment 1) needs firstName and
     * lastName and starts empty; a sent tradingPsw (coded as AesUtils codes it) is its trade password.
     */
    private Req.Reply createAccount(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        JsonObject u = d.userByUid(r.uid);
        if (!str(b, "cuid").isEmpty() && !str(b, "cuid").equals(str(u, "fxchatUid"))) return fail("1000009", "cuid does not belong to the signed-in user");
        double amount = parseDouble(str(b, "initAmount"));
        if (amount <= 0) amount = 10000;
        String currency = str(b, "currency").isEmpty() ? "USD" : str(b, "currency");
        int leverage = (int) parseLong(str(b, "leverage"), 100);
        if (leverage <= 0) leverage = 100;
        long brokerId = parseLong(str(b, "brokerId"), 1);
        JsonObject broker = null, type = null;
        for (JsonElement e : d.arr("brokers")) if (e.getAsJsonObject().get("brokerId").getAsLong() == brokerId) broker = e.getAsJsonObject();
        if (broker == null && brokerId != 1) return fail("1000404", "no such broker " + brokerId);
        JsonObject config = broker != null && broker.has("brokerConfig") ? broker.getAsJsonArray("brokerConfig").get(0).getAsJsonObject() : null;
        if (config != null) {
            for (JsonElement e : config.getAsJsonObject("openAccountConfig").getAsJsonArray("accountTypes"))
                if (str(e.getAsJsonObject(), "id").equals(str(b, "accountTypeId"))) type = e.getAsJsonObject();
            if (type == null) return fail("1000404", "no such account type " + str(b, "accountTypeId"));
            if (!("," + str(type, "depositCurrencies") + ",").contains("," + currency + ",")) return fail("1000002", currency + " is not a currency of " + str(type, "name"));
            if (!("," + str(type, "supportAccountLeverages") + ",").contains("," + leverage + ",")) return fail("1000002", "1:" + leverage + " is not a leverage of " + str(type, "name"));
        }
        boolean real = type != null && "1".equals(str(type, "environment"));
        if (real && (str(b, "firstName").trim().isEmpty() || str(b, "lastName").trim().isEmpty())) return fail("1000002", "a real account needs the holder's first and last name");
        String tradePassword = str(b, "tradingPsw").isEmpty() ? null : d.loginAes.decrypt(str(b, "tradingPsw"));
        if (!str(b, "tradingPsw").isEmpty() && tradePassword == null) return fail("1000002", "the trading password could not be read");
        if (real) amount = 0;
        JsonObject a = new JsonObject();
        synchronized (d) {
            long id = 500, num = 880000;
            for (JsonElement e : d.arr("ct4Accounts")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
                num = Math.max(num, e.getAsJsonObject().get("accountNum").getAsLong());
            }
            a.addProperty("id", id + 1);
            a.addProperty("uid", r.uid);
            a.addProperty("platform", "ct4");
            a.addProperty("tradingPlatform", 4);
            a.addProperty("accountName", real ? str(b, "firstName").trim() + " " + str(b, "lastName").trim() : str(b, "nickName").isEmpty() ? str(u, "nickName") : str(b, "nickName"));
            a.addProperty("accountNum", Math.max(num + 1, 880001));
            a.addProperty("serialNumber", 1);
            a.addProperty("accountStatus", 1);
            a.addProperty("accountType", real ? 2 : 1);
            a.addProperty("connectionStatus", 1);
            a.addProperty("brokerId", config != null ? brokerId : 31);
            a.addProperty("brokerName", config != null ? str(broker, "name") : "Demo Broker");
            a.addProperty("brokerServerName", config != null ? str(config, "serverName") : "Demo-CT4");
            if (type != null) a.addProperty("accountTypeName", str(type, "name"));
            a.addProperty("token", d.newToken());
            a.addProperty("balance", amount);
            a.addProperty("leverage", leverage);
            a.addProperty("currency", currency);
            a.addProperty("investor", false);
            a.addProperty("createdMinutesAgo", -(System.currentTimeMillis() - d.startMillis) / 60_000L);
            a.addProperty("tradePassword", tradePassword != null ? tradePassword : d.newToken().substring(0, 10));
            a.addProperty("readPassword", d.newToken().substring(0, 10));
            if (!d.root.has("ct4Accounts")) d.root.add("ct4Accounts", new JsonArray());
            d.root.getAsJsonArray("ct4Accounts").add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", a.get("id").getAsLong());
        o.addProperty("accountNum", a.get("accountNum").getAsLong());
        o.addProperty("acctId", a.get("id").getAsLong());
        o.addProperty("tradePassword", str(a, "tradePassword"));
        o.addProperty("readPassword", str(a, "readPassword"));
        o.addProperty("serverAddr", str(a, "brokerServerName"));
        o.addProperty("initAmount", amount);
        o.addProperty("leverage", String.valueOf(leverage));
        o.addProperty("currency", currency);
        o.addProperty("brokerId", a.get("brokerId").getAsLong());
        o.addProperty("platformType", 4);
        o.addProperty("isTrueAccount", real);
        return ok(o);
    }

    /** TradeAccountInfoBean of one of the caller's accounts: deposits are its starting balance. */
    private Req.Reply accountInfo(Req r) {
        if (r.uid == 0) return needLogin();
        long id = parseLong(r.q("accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        JsonObject o = new JsonObject();
        o.addProperty("accountId", id);
        o.addProperty("accountName", str(a, "accountName"));
        o.addProperty("accountNum", a.get("accountNum").getAsLong());
        o.addProperty("acctId", id);
        if (a.has("brokerId")) o.add("brokerId", a.get("brokerId"));
        o.addProperty("brokerName", str(a, "brokerName"));
        o.addProperty("createTimestamp", a.has("createdMinutesAgo") ? d.startMillis - a.get("createdMinutesAgo").getAsLong() * 60_000L : d.startMillis);
        o.addProperty("currency", str(a, "currency"));
        o.addProperty("goldDeposit", String.format(Locale.ROOT, "%.2f", a.has("deposit") ? a.get("deposit").getAsDouble() : a.get("balance").getAsDouble()));
        o.addProperty("goldWithdraw", String.format(Locale.ROOT, "%.2f", a.has("withdraw") ? a.get("withdraw").getAsDouble() : 0.0));
        o.addProperty("leverage", "1:" + a.get("leverage").getAsInt());
        o.addProperty("stopOutLevel", num(a, "stopOutLevel", 50.0) / 100);
        o.addProperty("marginCallRate", (int) num(a, "marginCallLevel", 100) + "%");
        if (a.has("serialNumber")) o.add("serialNumber", a.get("serialNumber"));
        o.addProperty("serverAddr", str(a, "brokerServerName"));
        return ok(o);
    }

    /** TradeAccountBaseSettingBean of one of the caller's accounts (no password is ever sent back). */
    private Req.Reply baseSetting(Req r) {
        if (r.uid == 0) return needLogin();
        long id = parseLong(r.q("accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        JsonObject o = new JsonObject();
        o.addProperty("accountId", id);
        o.addProperty("accountNum", str(a, "accountNum"));
        o.addProperty("accountName", str(a, "accountName"));
        o.addProperty("brokerIconUrl", "");
        if (a.has("brokerId")) { o.add("brokerId", a.get("brokerId")); o.add("masterBrokerId", a.get("brokerId")); }
        o.addProperty("brokerName", str(a, "brokerName"));
        o.addProperty("brokerServerId", a.has("brokerServerId") ? a.get("brokerServerId").getAsInt() : 0);
        o.addProperty("brokerServerName", str(a, "brokerServerName"));
        o.addProperty("investor", a.has("investor") && a.get("investor").getAsBoolean());
        o.addProperty("isCreator", true);
        o.addProperty("password", "");
        o.addProperty("readPassword", "");
        if (a.has("tradingPlatform")) o.add("tradingPlatform", a.get("tradingPlatform"));
        o.addProperty("tradingStrategy", str(a, "tradingStrategy"));
        o.addProperty("rakeRate", "");
        return ok(o);
    }

    /** TradeAccountPermissionSettingBean of one of the caller's accounts: its "permissions" in the data, or all shown and no paid subscription. */
    private Req.Reply permissionSetting(Req r) {
        if (r.uid == 0) return needLogin();
        long id = parseLong(r.q("accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        JsonObject perm = a.has("permissions") ? a.getAsJsonObject("permissions") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("accountId", id);
        o.addProperty("accountType", a.has("accountType") ? a.get("accountType").getAsInt() : 1);
        String[][] defaults = {{"accountPermission", "1"}, {"commentPermission", "1"}, {"historicalTicketPermission", "1"}, {"positionTicketPermission", "1"},
                {"reportPermission", "1"}, {"subscribePermission", "0"}, {"subPermissionUpdateSource", "0"}, {"subscribePrice", "0"}, {"signalPushPermission", "0"},
                {"signalDelay", "0"}, {"paidSubCnt", "0"}, {"noPaidSubCnt", "0"}};
        for (String[] k : defaults) o.addProperty(k[0], perm.has(k[0]) ? perm.get(k[0]).getAsInt() : Integer.parseInt(k[1]));
        o.addProperty("forbiddenSubscribeEndTime", str(perm, "forbiddenSubscribeEndTime"));
        return ok(o);
    }

    /**
     * {accountId, isForceClose, operateType}: the caller's account takes subscribers (operateType 1,
     * as a signal provider) or stops taking new ones (2) or ends all subscriptions (3); kept in the
     * account's "permissions" that getPermissionSetting answers.
     */
    private Req.Reply updateSubPermission(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        int op = parseInt(str(b, "operateType"), 0);
        if (op < 1 || op > 3) return fail("1000002", "unknown operateType " + op);
        synchronized (d) {
            if (!a.has("permissions")) a.add("permissions", new JsonObject());
            JsonObject perm = a.getAsJsonObject("permissions");
            perm.addProperty("subscribePermission", op == 1 ? 1 : 0);
            perm.addProperty("subPermissionUpdateSource", 0);
        }
        return ok(null);
    }

    /**
     * TradeAccountPermissionParamBean {accountId, accountPermission, commentPermission, ..., subscribePrice,
     * signalPushPermission, signalDelay}: the values sent are kept in the account's "permissions"; the subscription
     * (subscribePermission) is left to updateSubPermission.
     */
    private Req.Reply updatePermission(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        String[] keys = {"accountPermission", "commentPermission", "historicalTicketPermission", "positionTicketPermission", "reportPermission",
                "subscribePrice", "signalPushPermission", "signalDelay"};
        synchronized (d) {
            if (!a.has("permissions")) a.add("permissions", new JsonObject());
            JsonObject perm = a.getAsJsonObject("permissions");
            for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) perm.addProperty(k, b.get(k).getAsInt());
        }
        return ok(null);
    }

    /** Whether an MD5 hex sent by the app is the account's trade password (or its read-only one). */
    private static boolean passwordIs(JsonObject a, boolean read, String md5) {
        String k = read ? "readPassword" : "tradePassword";
        String own = a.has(k + "Md5") ? str(a, k + "Md5") : str(a, k).isEmpty() ? "" : HttpApi.md5(str(a, k));
        return !own.isEmpty() && own.equalsIgnoreCase(nz(md5));
    }

    /**
     * {accountId, isTradingPwd, password, tradingStrategy}: the strategy text, and with a password (MD5 of the
     * trade or the read-only one) the access the account is linked with.
     */
    private Req.Reply updateBaseSetting(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        boolean trading = "true".equals(str(b, "isTradingPwd"));
        if (!str(b, "password").isEmpty() && !passwordIs(a, !trading, str(b, "password"))) return fail("1000303", "invalid account password");
        synchronized (d) {
            if (!str(b, "password").isEmpty()) a.addProperty("investor", !trading);
            if (b.has("tradingStrategy")) a.addProperty("tradingStrategy", str(b, "tradingStrategy"));
        }
        return ok(null);
    }

    /** TradeAccountProtocolBean {protocolList}: the data's "tradeProtocols" of the type asked (1 signal provider, 2 price). */
    private Req.Reply protocol(Req r) {
        JsonObject all = d.obj("tradeProtocols");
        String type = nz(r.q("type"));
        if (!all.has(type)) return fail("1000404", "no protocol of type " + type);
        JsonObject o = new JsonObject();
        o.add("protocolList", all.get(type).deepCopy());
        return ok(o);
    }

    /** {accountId, password (MD5)}: whether it is the trade password of one of the caller's accounts. */
    private Req.Reply passwordVerify(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        if (!passwordIs(a, false, str(b, "password"))) return fail("BA00C01", "wrong trading password");
        return ok(null);
    }

    /** {accountId, newPasswordType (1 trade, 2 read-only), newPassword (MD5), oldTradePassword (MD5)}: sets the new password. */
    private Req.Reply passwordUpdate(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        if (!passwordIs(a, false, str(b, "oldTradePassword"))) return fail("BA00C01", "wrong trading password");
        if (str(b, "newPassword").isEmpty()) return fail("1000002", "the new password is empty");
        String k = parseInt(str(b, "newPasswordType"), 1) == 2 ? "readPassword" : "tradePassword";
        synchronized (d) {
            a.remove(k);
            a.addProperty(k + "Md5", str(b, "newPassword").toLowerCase(Locale.ROOT));
        }
        return ok(null);
    }

    /** {accountId}: a new trade password for one of the caller's accounts, answered as the body's text. */
    private Req.Reply passwordReset(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        String pw = d.newToken().substring(0, 10);
        synchronized (d) {
            a.remove("tradePasswordMd5");
            a.addProperty("tradePassword", pw);
        }
        return ok(pw);
    }

    /** {ct4Token, accountId, amount, currency, password (MD5 of the trade password)}: tops up a demo account's balance. */
    private Req.Reply amountAdd(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        if (!str(a, "token").equals(str(b, "ct4Token"))) return fail("1000403", "trading session expired, connect the account again");
        if (!passwordIs(a, false, str(b, "password"))) return fail("BA00C01", "wrong trading password");
        if (a.has("accountType") && a.get("accountType").getAsInt() != 1) return fail("1000002", "only a demo account can be topped up");
        double amount = parseDouble(str(b, "amount"));
        if (amount <= 0) return fail("1000002", "the amount must be above zero");
        synchronized (d) {
            double balance = a.get("balance").getAsDouble();
            a.addProperty("deposit", round((a.has("deposit") ? a.get("deposit").getAsDouble() : balance) + amount, 2));
            a.addProperty("balance", round(balance + amount, 2));
        }
        return ok(null);
    }

    /** Removes one of the caller's accounts ({accountId} in the query or, with its ct4Token, in the body). */
    private Req.Reply deleteAccount(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        long id = parseLong(r.q("accountId") != null ? r.q("accountId") : str(b, "accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        if (b.has("ct4Token") && !str(a, "token").equals(str(b, "ct4Token"))) return fail("1000403", "trading session expired, connect the account again");
        synchronized (d) { d.root.getAsJsonArray("ct4Accounts").remove(a); }
        return ok(null);
    }

    /**
     * SdkBrokerDetailInfoBean list: the data's broker (without a brokerId, every broker: a trader's home picks its
     * account's one), as the list shows it, with its server and account types ("brokerConfig") and whether the caller
     * holds an account with it.
     */
    private Req.Reply brokerDetail(Req r) {
        boolean all = nz(r.q("brokerId")).isEmpty();
        long brokerId = parseLong(r.q("brokerId"), -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("brokers")) {
            JsonObject k = e.getAsJsonObject();
            if (!all && k.get("brokerId").getAsLong() != brokerId) continue;
            JsonObject o = k.deepCopy();
            o.remove("status");
            o.addProperty("dataPlatform", "FB");
            if (!o.has("logo")) o.addProperty("logo", "");
            if (!o.has("accountOpenLink")) o.addProperty("accountOpenLink", "");
            boolean has = false;
            for (JsonElement x : d.arr("ct4Accounts")) {
                JsonObject a = x.getAsJsonObject();
                if (a.get("uid").getAsInt() == r.uid && a.has("brokerId") && a.get("brokerId").getAsLong() == k.get("brokerId").getAsLong()) has = true;
            }
            o.addProperty("isExistAccount", has);
            out.add(o);
        }
        return out.size() == 0 && !all ? fail("1000404", "no such broker " + brokerId) : ok(out);
    }

    /**
     * SdkBrokerDetailInfoBean list (BrokerExpiredManager): the brokers of the caller's accounts that have ended (a status
     * other than 1, the broker list's active one), by id and name, expiredReason 1 (no longer a partner); else none.
     */
    private Req.Reply expiredBrokers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("brokers")) {
            JsonObject k = e.getAsJsonObject();
            if (!k.has("status") || k.get("status").getAsInt() == 1) continue;
            for (JsonElement x : d.arr("ct4Accounts")) {
                JsonObject a = x.getAsJsonObject();
                if (a.get("uid").getAsInt() != r.uid || !a.has("brokerId") || a.get("brokerId").getAsLong() != k.get("brokerId").getAsLong()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", k.get("brokerId").getAsLong());
                o.addProperty("name", str(k, "name"));
                o.addProperty("expiredReason", 1);
                out.add(o);
                break;
            }
        }
        return ok(out);
    }

    /**
     * NiuPageBean of BrokerListBean: the data's "brokers" whose platform bit is in filterRule (a
     * bit mask of tradingPlatform codes) and whose status is in the body's status list (empty = any),
     * in their sort order, page index/size of the body.
     */
    private Req.Reply brokerList(Req r) {
        if (r.uid == 0) return needLogin();
        int rule = r.qi("filterRule", 7);
        JsonObject b = r.bodyObject();
        java.util.Set<Integer> statuses = new java.util.HashSet<>();
        if (b.has("status") && b.get("status").isJsonArray()) for (JsonElement e : b.getAsJsonArray("status")) statuses.add(e.getAsInt());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("brokers")) {
            JsonObject k = e.getAsJsonObject();
            if ((k.get("tradingPlatform").getAsInt() & rule) == 0) continue;
            if (!statuses.isEmpty() && !statuses.contains(k.has("status") ? k.get("status").getAsInt() : 1)) continue;
            JsonObject o = k.deepCopy();
            o.remove("status");
            o.addProperty("dataPlatform", "FB");
            if (!o.has("dealer")) o.addProperty("dealer", str(k, "name"));
            if (!o.has("logo")) o.addProperty("logo", "");
            if (!o.has("accountOpenLink")) o.addProperty("accountOpenLink", "");
            list.add(o);
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("sort").getAsInt()));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject pg = page(a, parseInt(str(b, "index"), 1), parseInt(str(b, "size"), 20));
        JsonObject out = new JsonObject();
        out.add("items", pg.get("pageDatas"));
        out.add("pageSize", pg.get("pageSize"));
        out.add("pageIndex", pg.get("pageIndex"));
        out.add("totalPages", pg.get("totalPage"));
        out.add("totalRecords", pg.get("totalCount"));
        return ok(out);
    }

    /** TradeServerNT4Bean list: the data's broker servers of a platform, size of them. */
    private Req.Reply serverList(Req r) {
        int platform = r.qi("platform", 0);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("brokerServers")) {
            JsonObject v = e.getAsJsonObject();
            if (platform != 0 && v.get("platform").getAsInt() != platform) continue;
            if (a.size() >= r.qi("size", 20)) break;
            JsonObject o = v.deepCopy();
            for (JsonElement k : d.arr("brokers")) if (k.getAsJsonObject().get("brokerId").getAsLong() == v.get("brokerId").getAsLong()) o.addProperty("brokerName", str(k.getAsJsonObject(), "name"));
            o.addProperty("logo", "");
            a.add(o);
        }
        return ok(a);
    }

    /**
     * {accountNum, tradingPlatform, brokerId, brokerServerId, password, ...}: links an account that
     * exists at the broker ("brokerAccounts", checked by number, server and password) to the caller.
     */
    private Req.Reply connectAccount(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        JsonObject u = d.userByUid(r.uid);
        if (!str(b, "cuid").isEmpty() && !str(b, "cuid").equals(str(u, "fxchatUid"))) return fail("1000009", "cuid does not belong to the signed-in user");
        long num = parseLong(str(b, "accountNum"), -1), server = parseLong(str(b, "brokerServerId"), -1);
        JsonObject found = null;
        for (JsonElement e : d.arr("brokerAccounts")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("accountNum").getAsLong() == num && x.get("brokerServerId").getAsLong() == server && passwordMatches(x, str(b, "password"))) found = x;
        }
        if (found == null) return fail("1000303", "invalid account or password");
        JsonObject a = new JsonObject();
        synchronized (d) {
            long id = 500;
            for (JsonElement e : d.arr("ct4Accounts")) {
                JsonObject x = e.getAsJsonObject();
                id = Math.max(id, x.get("id").getAsLong());
                if (x.get("accountNum").getAsLong() == num) return fail("1000002", "this account is already linked");
            }
            int platform = found.get("tradingPlatform").getAsInt();
            String server0 = "";
            for (JsonElement e : d.arr("brokerServers")) if (e.getAsJsonObject().get("id").getAsLong() == server) server0 = str(e.getAsJsonObject(), "serverName");
            String brokerName = "";
            for (JsonElement e : d.arr("brokers")) if (e.getAsJsonObject().get("brokerId").getAsLong() == found.get("brokerId").getAsLong()) brokerName = str(e.getAsJsonObject(), "name");
            a.addProperty("id", id + 1);
            a.addProperty("uid", r.uid);
            a.addProperty("platform", platform == 4 ? "ct4" : platform == 2 ? "mt4" : "mt5");
            a.addProperty("tradingPlatform", platform);
            a.addProperty("accountName", str(b, "accountNum"));
            a.addProperty("accountNum", num);
            a.addProperty("serialNumber", 1);
            a.addProperty("accountStatus", 1);
            a.addProperty("accountType", found.has("accountType") ? found.get("accountType").getAsInt() : 1);
            a.addProperty("connectionStatus", 1);
            a.addProperty("brokerId", found.get("brokerId").getAsLong());
            a.addProperty("brokerServerId", server);
            a.addProperty("brokerName", brokerName);
            a.addProperty("brokerServerName", server0);
            a.addProperty("token", d.newToken());
            a.addProperty("balance", found.get("balance").getAsDouble());
            a.addProperty("leverage", found.get("leverage").getAsInt());
            a.addProperty("currency", str(found, "currency"));
            a.addProperty("investor", !"true".equals(str(b, "isTradingPwd")));
            a.addProperty("tradingStrategy", str(b, "tradingStrategy"));
            a.addProperty("createdMinutesAgo", -(System.currentTimeMillis() - d.startMillis) / 60_000L);
            if (!d.root.has("ct4Accounts")) d.root.add("ct4Accounts", new JsonArray());
            d.root.getAsJsonArray("ct4Accounts").add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", a.get("id").getAsLong());
        o.addProperty("accountNum", num);
        o.addProperty("acctId", a.get("id").getAsLong());
        o.addProperty("brokerId", a.get("brokerId").getAsLong());
        o.addProperty("brokerServerId", server);
        o.addProperty("serverAddr", str(a, "brokerServerName"));
        o.addProperty("leverage", "1:" + a.get("leverage").getAsInt());
        o.addProperty("currency", str(a, "currency"));
        o.addProperty("platformType", a.get("tradingPlatform").getAsInt());
        o.addProperty("isTrueAccount", a.get("accountType").getAsInt() != 1);
        return ok(o);
    }

    /**
     * Whether the password sent for a broker account is its own: CT4 (platform 4) sends the MD5 hex,
     * the others send it as TradeAccountEncryptUtils codes it (AES/CBC/NoPadding over the text padded
     * with zero bytes, Base64; key and IV are "accountKey"/"accountIv" of data.json's "aes").
     */
    private boolean passwordMatches(JsonObject account, String sent) {
        String own = str(account, "password");
        try {
            if (account.get("tradingPlatform").getAsInt() == 4) {
                StringBuilder hex = new StringBuilder();
                for (byte x : java.security.MessageDigest.getInstance("MD5").digest(own.getBytes(java.nio.charset.StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
                return hex.toString().equalsIgnoreCase(sent);
            }
            JsonObject aes = d.root.getAsJsonObject("aes");
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(str(aes, "accountKey").getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(str(aes, "accountIv").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            byte[] plain = c.doFinal(java.util.Base64.getDecoder().decode(sent));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) end--;
            return own.equals(new String(plain, 0, end, java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    /** ConnectAccountBean {id, investor}: reconnects the caller's CT4 or MT4 account, which is then connected (a token only for an account that has none). */
    private Req.Reply reconnect(Req r) {
        if (r.uid == 0) return needLogin();
        long id = parseLong(r.param("accountId"), -1);
        JsonObject a = account(r, id);
        if (a == null) return fail("1000404", "no such trading account " + id);
        // ConnectAccountBean hands no token back, so the account keeps the one the app holds from the list.
        synchronized (d) {
            if (str(a, "token").isEmpty()) a.addProperty("token", d.newToken());
            a.addProperty("connectionStatus", 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("investor", a.has("investor") && a.get("investor").getAsBoolean());
        return ok(o);
    }

    /** The watchlist's switch to another of the caller's accounts (accountId): kept as the caller's current account ("current" on the account). */
    private Req.Reply handOff(Req r) {
        if (r.uid == 0) return needLogin();
        long id = parseLong(r.param("accountId"), -1);
        if (account(r, id) == null) return fail("1000404", "no such trading account " + id);
        synchronized (d) {
            for (JsonElement e : d.arr("ct4Accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsInt() == r.uid) a.addProperty("current", a.get("id").getAsLong() == id);
            }
        }
        return ok(null);
    }

    // ============================================================ CT4 symbol and margin

    /** TradeSymbol of a symbol: its digits, spread and live prices, with the trade spec of its type. */
    private Req.Reply tradeSymbol(Req r) {
        String id = nz(r.q("symbolId")).isEmpty() ? nz(r.q("symbol")) : r.q("symbolId");
        JsonObject s = symbol(id);
        if (s == null) s = symbol(r.q("symbol"));
        if (s == null) return fail("1000404", "unknown symbol " + id);
        JsonObject sp = spec(s);
        StubData.Quote q = d.quotes.get(str(s, "stockId"));
        String sub = str(s, "subName");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : sp.entrySet()) {
            if (e.getKey().equals("tradeSessions")) o.addProperty("tradeSessions", HttpApi.GSON.toJson(e.getValue()));
            else if (!e.getKey().equals("exchange") && !e.getKey().equals("contractType") && !e.getKey().equals("tradingTime")) o.add(e.getKey(), e.getValue());
        }
        o.addProperty("symbolId", str(s, "stockId"));
        o.addProperty("marketType", marketType(s));
        o.addProperty("name", str(s, "mainName"));
        o.addProperty("symbolTypeName", d.obj("symbolTypeNames").has(str(s, "type")) ? str(d.obj("symbolTypeNames"), str(s, "type")) : str(s, "type"));
        o.addProperty("digits", q.precision);
        o.addProperty("spread", q.spreadPoints);
        o.addProperty("tickSize", q.point());
        o.addProperty("tickPrice", round(q.point() * num(sp, "contractSize", 1), 8));
        o.addProperty("marginCurrency", baseCurrency(sub));
        o.addProperty("profitCurrency", quoteCurrency(sub));
        o.addProperty("zoneId", "UTC");
        synchronized (d) {
            o.addProperty("bidPrice", round(q.bid, q.precision));
            o.addProperty("askPrice", round(q.ask(), q.precision));
        }
        return ok(o);
    }

    /** Margin in USD of a volume of a symbol at a price, with the account's leverage. */
    private double margin(JsonObject s, double volume, double price, JsonObject account) {
        JsonObject sp = spec(s);
        String sub = str(s, "subName");
        double notional = volume * num(sp, "contractSize", 1);
        double usd = "USD".equals(baseCurrency(sub)) && sub.length() == 6 ? notional : notional * price;
        return usd / Math.max(1, account.get("leverage").getAsDouble());
    }

    private double usedMargin(long accountId) {
        double used = 0;
        synchronized (orders) {
            for (JsonObject o : orders) if (o.get("accountId").getAsLong() == accountId && o.get("orderStatus").getAsInt() != DELETED) used += o.get("margin").getAsDouble();
        }
        return used;
    }

    /** OccupancyMargin {symbol, margin, maxTicket, maxTicketAmount} from the free margin of the account. */
    private Req.Reply orderMargin(Req r) {
        Req.Reply[] err = new Req.Reply[1];
        JsonObject acct = tradeAccount(r, parseLong(r.q("accountId"), -1), err);
        if (acct == null) return err[0];
        JsonObject s = symbol(r.q("symbol"));
        if (s == null) return fail("1000404", "unknown symbol " + r.q("symbol"));
        JsonObject sp = spec(s);
        StubData.Quote q = d.quotes.get(str(s, "stockId"));
        int type = r.qi("orderType", 0);
        double price;
        synchronized (d) { price = r.q("price") != null ? parseDouble(r.q("price")) : (type % 2 == 0 ? q.ask() : q.bid); }
        double contract = num(sp, "contractSize", 1);
        double ticket = r.q("ticketAmount") != null ? parseDouble(r.q("ticketAmount")) / contract : parseDouble(r.q("ticket"));
        double perLot = margin(s, 1, price, acct);
        double free = acct.get("balance").getAsDouble() - usedMargin(acct.get("id").getAsLong());
        double step = num(sp, "volumeStep", 0.01);
        double max = Math.min(num(sp, "maxVolume", 100), Math.floor(Math.max(0, free) / perLot / step) * step);
        JsonObject o = new JsonObject();
        o.addProperty("symbol", str(s, "stockId"));
        o.addProperty("margin", round(perLot * ticket, 2));
        o.addProperty("maxTicket", round(max, 8));
        o.addProperty("maxTicketAmount", round(max * contract, 8));
        return ok(o);
    }

    // ============================================================ CT4 orders

    /** The JSON inside {"param": <AES text>}, or null. */
    private JsonObject tradeParams(Req r) {
        String enc = str(r.bodyObject(), "param");
        if (enc.isEmpty()) return null;
        String plain = tradeAes.decrypt(enc);
        if (plain == null) return null;
        try { return JsonParser.parseString(plain).getAsJsonObject(); } catch (Exception e) { return null; }
    }

    private Req.Reply order(Req r) {
        switch (r.method) {
            case "POST": return postOrder(r);
            case "PUT": return updateOrder(r);
            case "DELETE": return deleteOrder(r);
            default: return orderDetail(r);
        }
    }

    private JsonObject findOrder(long accountId, String orderId) {
        synchronized (orders) {
            for (JsonObject o : orders) if (o.get("accountId").getAsLong() == accountId && str(o, "orderId").equals(orderId)) return o;
        }
        return null;
    }

    /** The order with its live profit (USD) for an open position. */
    private JsonObject withProfit(JsonObject o) {
        JsonObject c = o.deepCopy();
        JsonObject s = symbol(str(o, "symbolId"));
        if (s != null && o.get("orderStatus").getAsInt() == OPEN) {
            StubData.Quote q = d.quotes.get(str(s, "stockId"));
            double now;
            synchronized (d) { now = o.get("orderType").getAsInt() == 0 ? q.bid : q.ask(); }
            double diff = (now - o.get("realOpenPrice").getAsDouble()) * (o.get("orderType").getAsInt() == 0 ? 1 : -1);
            double pnl = diff * o.get("ticket").getAsDouble() * num(spec(s), "contractSize", 1);
            if (!"USD".equals(quoteCurrency(str(s, "subName")))) pnl = pnl / now;
            c.addProperty("profit", round(pnl, 2));
            c.addProperty("profitAsProfitCurrency", round(diff * o.get("ticket").getAsDouble() * num(spec(s), "contractSize", 1), 2));
        }
        return c;
    }

    /** PostOrderParams (operation 0 buy, 1 sell at market; 2-5 limit/stop at "price") → OrderResponse. */
    private Req.Reply postOrder(Req r) {
        JsonObject p = tradeParams(r);
        if (p == null) return fail("1000002", "order parameters could not be decrypted");
        Req.Reply[] err = new Req.Reply[1];
        JsonObject acct = tradeAccount(r, p.has("accountId") ? p.get("accountId").getAsLong() : -1, err);
        if (acct == null) return err[0];
        JsonObject s = symbol(str(p, "symbol"));
        if (s == null) return fail("1000404", "unknown symbol " + str(p, "symbol"));
        JsonObject sp = spec(s);
        int op = p.has("operation") ? p.get("operation").getAsInt() : -1;
        if (op < 0 || op > 5) return fail("1000002", "unknown operation " + op);
        double contract = num(sp, "contractSize", 1);
        double ticket = p.has("ticket") && !p.get("ticket").isJsonNull() ? p.get("ticket").getAsDouble()
                : p.has("ticketAmount") && !p.get("ticketAmount").isJsonNull() ? p.get("ticketAmount").getAsDouble() / contract : 0;
        double min = num(sp, "minVolume", 0.01), max = num(sp, "maxVolume", 100), step = num(sp, "volumeStep", 0.01);
        if (ticket < min - 1e-9 || ticket > max + 1e-9 || Math.abs(ticket / step - Math.round(ticket / step)) > 1e-6) {
            return fail("1000002", "volume must be between " + min + " and " + max + " in steps of " + step);
        }
        StubData.Quote q = d.quotes.get(str(s, "stockId"));
        long now = System.currentTimeMillis();
        double price;
        synchronized (d) { price = op == 0 ? q.ask() : op == 1 ? q.bid : p.get("price").getAsDouble(); }
        double m = margin(s, ticket, price, acct);
        if (m > acct.get("balance").getAsDouble() - usedMargin(acct.get("id").getAsLong())) return fail("1000010", "not enough free margin");
        JsonObject o = new JsonObject();
        o.addProperty("accountId", acct.get("id").getAsLong());
        o.addProperty("orderId", String.valueOf(d.nextId()));
        boolean market = op <= 1;
        o.addProperty("orderType", op);
        o.addProperty("orderStatus", market ? OPEN : PENDING);
        o.addProperty("symbolId", str(s, "stockId"));
        if (sp.has("symbolType")) o.add("symbolType", sp.get("symbolType"));
        o.addProperty("marketType", marketType(s));
        o.addProperty("createTime", now);
        if (market) o.addProperty("openTime", now);
        else o.addProperty("pendingPrice", price);
        o.addProperty("realOpenPrice", round(price, q.precision));
        o.addProperty("ticket", ticket);
        o.addProperty("ticketAmount", round(ticket * contract, 8));
        for (String k : new String[]{"takeprofit", "stoploss"}) {
            if (p.has(k) && !p.get(k).isJsonNull() && p.get(k).getAsDouble() > 0) o.addProperty(k.equals("takeprofit") ? "takeProfit" : "stopLoss", p.get(k).getAsDouble());
        }
        o.addProperty("expirationType", p.has("expirationType") ? p.get("expirationType").getAsInt() : 0);
        if (p.has("expiration") && !p.get("expiration").isJsonNull()) o.addProperty("expiration", p.get("expiration").getAsLong());
        o.addProperty("commissions", 0);
        o.addProperty("swap", 0);
        o.addProperty("profit", 0);
        o.addProperty("margin", round(m, 2));
        if (p.has("slippage") && !p.get("slippage").isJsonNull()) o.addProperty("slippage", p.get("slippage").getAsLong());
        o.addProperty("comment", str(p, "comment"));
        o.addProperty("overTrade", p.has("overTrade") ? p.get("overTrade").getAsInt() : 0);
        o.addProperty("digits", q.precision);
        synchronized (orders) { orders.add(o); }
        pushOrderChange(acct, o, str(o, "orderId"), market ? 0 : 3);
        return ok(o.deepCopy());
    }

    /** OrderInfo of the trade push: the order with its live profit (also as totalProfit) and its current price. */
    private JsonObject orderInfo(JsonObject o) {
        JsonObject c = withProfit(o);
        c.add("totalProfit", c.get("profit"));
        StubData.Quote q = d.quotes.get(str(o, "symbolId"));
        if (q != null) synchronized (d) { c.addProperty("currentPrice", round(o.get("orderType").getAsInt() % 2 == 0 ? q.bid : q.ask(), q.precision)); }
        return c;
    }

    /**
     * After an order change, the trade push of its account: cmd 11 with the changed order, its deal reason (DealReason)
     * and as id the order the request named; then cmd 12 with the account's balance, equity (netWorth), floating profit
     * (position) and held orders.
     */
    private void pushOrderChange(JsonObject acct, JsonObject changed, String requested, int reason) {
        long id = acct.get("id").getAsLong();
        JsonObject info = orderInfo(changed);
        info.addProperty("id", requested);
        info.addProperty("dealReason", reason);
        JsonArray list = new JsonArray();
        double profit = 0;
        synchronized (orders) {
            for (JsonObject o : orders) {
                if (o.get("accountId").getAsLong() != id || o.get("orderStatus").getAsInt() == DELETED) continue;
                JsonObject c = orderInfo(o);
                list.add(c);
                if (o.get("orderStatus").getAsInt() == OPEN) profit += c.get("profit").getAsDouble();
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("accountId", id);
        double balance;
        synchronized (d) { balance = acct.get("balance").getAsDouble(); }
        a.addProperty("balance", balance);
        a.addProperty("netWorth", round(balance + profit, 2));
        a.addProperty("position", round(profit, 2));
        a.add("list", list);
        for (int cmd : new int[]{11, 12}) {
            JsonObject m = new JsonObject();
            m.addProperty("cmd", cmd);
            m.add("data", cmd == 11 ? info : a);
            String text = HttpApi.GSON.toJson(m);
            for (java.util.function.BiConsumer<Long, String> l : PUSH_LISTENERS) l.accept(id, text);
        }
    }

    /** OrderDetailBean of one of the account's orders. */
    private Req.Reply orderDetail(Req r) {
        Req.Reply[] err = new Req.Reply[1];
        JsonObject acct = tradeAccount(r, parseLong(r.q("accountId"), -1), err);
        if (acct == null) return err[0];
        JsonObject o = findOrder(acct.get("id").getAsLong(), nz(r.q("orderId")));
        if (o == null) return fail("1000404", "no such order " + r.q("orderId"));
        return ok(withProfit(o));
    }

    /** UpdateOrderParams: new take profit / stop loss, and for a pending order its price and expiry. */
    private Req.Reply updateOrder(Req r) {
        JsonObject p = tradeParams(r);
        if (p == null) return fail("1000002", "order parameters could not be decrypted");
        Req.Reply[] err = new Req.Reply[1];
        JsonObject acct = tradeAccount(r, p.has("accountId") ? p.get("accountId").getAsLong() : -1, err);
        if (acct == null) return err[0];
        JsonObject o = findOrder(acct.get("id").getAsLong(), str(p, "orderId"));
        if (o == null || o.get("orderStatus").getAsInt() == DELETED) return fail("1000404", "no such order " + str(p, "orderId"));
        synchronized (orders) {
            for (String k : new String[]{"takeProfit", "stopLoss"}) {
                if (p.has(k) && !p.get(k).isJsonNull()) {
                    if (p.get(k).getAsDouble() > 0) o.addProperty(k, p.get(k).getAsDouble());
                    else o.remove(k);
                }
            }
            if (o.get("orderStatus").getAsInt() == PENDING) {
                if (p.has("pendingPrice") && !p.get("pendingPrice").isJsonNull()) {
                    o.addProperty("pendingPrice", p.get("pendingPrice").getAsDouble());
                    o.addProperty("realOpenPrice", p.get("pendingPrice").getAsDouble());
                }
                if (p.has("expirationType") && !p.get("expirationType").isJsonNull()) o.addProperty("expirationType", p.get("expirationType").getAsInt());
                if (p.has("expiration") && !p.get("expiration").isJsonNull()) o.addProperty("expiration", p.get("expiration").getAsLong());
            }
        }
        pushOrderChange(acct, o, str(o, "orderId"), o.get("orderStatus").getAsInt() == PENDING ? 5 : 2);
        return ok("");
    }

    /** {accountId, orderId}: deletes a pending order (an open position is closed elsewhere). */
    private Req.Reply deleteOrder(Req r) {
        JsonObject p = tradeParams(r);
        if (p == null) return fail("1000002", "order parameters could not be decrypted");
        Req.Reply[] err = new Req.Reply[1];
        JsonObject acct = tradeAccount(r, p.has("accountId") ? p.get("accountId").getAsLong() : -1, err);
        if (acct == null) return err[0];
        JsonObject o = findOrder(acct.get("id").getAsLong(), str(p, "orderId"));
        if (o == null || o.get("orderStatus").getAsInt() == DELETED) return fail("1000404", "no such order " + str(p, "orderId"));
        if (o.get("orderStatus").getAsInt() != PENDING) return fail("1000002", "only a pending order can be deleted");
        synchronized (orders) {
            o.addProperty("orderStatus", DELETED);
            o.addProperty("closeTime", System.currentTimeMillis());
        }
        pushOrderChange(acct, o, str(o, "orderId"), 4);
        return ok("");
    }

    /**
     * {accountId, orderId, price, ticket or ticketAmount}: closes all or part of an open position at the market
     * price; the closed part is kept as a history ticket with its profit, which goes to the balance.
     */
    private Req.Reply closeOrder(Req r) {
        JsonObject p = tradeParams(r);
        if (p == null) return fail("1000002", "order parameters could not be decrypted");
        Req.Reply[] err = new Req.Reply[1];
        JsonObject acct = tradeAccount(r, p.has("accountId") ? p.get("accountId").getAsLong() : -1, err);
        if (acct == null) return err[0];
        JsonObject o = findOrder(acct.get("id").getAsLong(), str(p, "orderId"));
        if (o == null || o.get("orderStatus").getAsInt() == DELETED) return fail("1000404", "no such order " + str(p, "orderId"));
        if (o.get("orderStatus").getAsInt() != OPEN) return fail("1000002", "only an open position can be closed");
        JsonObject s = symbol(str(o, "symbolId"));
        double contract = num(spec(s), "contractSize", 1), held = o.get("ticket").getAsDouble();
        double volume = p.has("ticket") && !p.get("ticket").isJsonNull() ? p.get("ticket").getAsDouble()
                : p.has("ticketAmount") && !p.get("ticketAmount").isJsonNull() ? p.get("ticketAmount").getAsDouble() / contract : held;
        if (volume <= 0 || volume > held + 1e-9) return fail("1000002", "volume must be above 0 and at most " + held);
        JsonObject live = withProfit(o);
        double share = Math.min(1, volume / held), profit = round(live.get("profit").getAsDouble() * share, 2);
        StubData.Quote q = d.quotes.get(str(s, "stockId"));
        JsonObject closed;
        synchronized (orders) {
            closed = volume >= held - 1e-9 ? o : o.deepCopy();
            if (closed != o) {
                closed.addProperty("orderId", String.valueOf(d.nextId()));
                closed.addProperty("ticket", volume);
                closed.addProperty("ticketAmount", round(volume * contract, 8));
                closed.addProperty("margin", round(o.get("margin").getAsDouble() * share, 2));
                o.addProperty("ticket", round(held - volume, 8));
                o.addProperty("ticketAmount", round((held - volume) * contract, 8));
                o.addProperty("margin", round(o.get("margin").getAsDouble() * (1 - share), 2));
                orders.add(closed);
            }
            closed.addProperty("orderStatus", DELETED);
            closed.addProperty("closeTime", System.currentTimeMillis());
            synchronized (d) { closed.addProperty("realClosePrice", round(o.get("orderType").getAsInt() == 0 ? q.bid : q.ask(), q.precision)); }
            closed.addProperty("profit", profit);
        }
        synchronized (d) { acct.addProperty("balance", round(acct.get("balance").getAsDouble() + profit, 2)); }
        pushOrderChange(acct, closed, str(o, "orderId"), 1);
        return ok(closed.deepCopy());
    }

    /** A Ticket of OrderListBean (and of AccountAndOrderBean.tickets): order {@code o} of account {@code id}, with its live profit {@code c}. */
    private JsonObject ticketJson(JsonObject o, JsonObject c, long id) {
        JsonObject t = new JsonObject();
        t.addProperty("accountId", id);
        t.addProperty("ticket", Long.parseLong(str(o, "orderId")));
        t.addProperty("ticketType", o.get("orderType").getAsInt());
        t.addProperty("orderStatus", o.get("orderStatus").getAsInt());
        t.addProperty("symbol", str(o, "symbolId"));
        t.addProperty("symbolId", str(o, "symbolId"));
        t.addProperty("stockId", str(o, "symbolId"));
        if (o.has("symbolType")) t.add("symbolType", o.get("symbolType"));
        if (o.has("marketType")) { t.add("marketType", o.get("marketType")); t.add("marketId", o.get("marketType")); }
        t.addProperty("digits", o.get("digits").getAsInt());
        t.addProperty("lots", o.get("ticket").getAsDouble());
        t.addProperty("ticketAmount", o.get("ticketAmount").getAsDouble());
        t.addProperty("openPrice", o.has("realOpenPrice") ? o.get("realOpenPrice").getAsDouble() : o.get("pendingPrice").getAsDouble());
        t.addProperty("openTime", utcText(o.has("openTime") ? o.get("openTime").getAsLong() : o.get("createTime").getAsLong()));
        t.addProperty("closePrice", o.has("realClosePrice") ? o.get("realClosePrice").getAsDouble() : 0.0);
        t.addProperty("closeTime", o.has("closeTime") ? utcText(o.get("closeTime").getAsLong()) : "");
        t.addProperty("expiration", o.has("expiration") ? utcText(o.get("expiration").getAsLong()) : "");
        t.addProperty("stopLoss", o.has("stopLoss") ? o.get("stopLoss").getAsDouble() : 0.0);
        t.addProperty("takeProfit", o.has("takeProfit") ? o.get("takeProfit").getAsDouble() : 0.0);
        t.addProperty("profit", c.get("profit").getAsDouble());
        t.addProperty("commission", 0.0);
        t.addProperty("swap", 0.0);
        t.addProperty("texes", 0.0);
        t.addProperty("comment", str(o, "comment"));
        t.addProperty("magicNumber", 0);
        JsonObject s = symbol(str(o, "symbolId"));
        t.addProperty("symbolCurrency", quoteCurrency(str(s, "subName")));
        if (s != null) {
            StubData.Quote q = d.quotes.get(str(s, "stockId"));
            synchronized (d) { t.addProperty("currentPrice", round(o.get("orderType").getAsInt() % 2 == 0 ? q.bid : q.ask(), q.precision)); }
        }
        return t;
    }

    /** The caller's follow account's copy relation ("copyFollows") with a signal account, or null. */
    private JsonObject copyFollow(Req r) {
        long from = parseLong(r.q("followAccountId"), -1), to = parseLong(r.q("signalAccountId"), -1);
        if (account(r, from) == null) return null;
        for (JsonElement e : d.arr("copyFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("followAccountId").getAsLong() == from && f.get("signalAccountId").getAsLong() == to) return f;
        }
        return null;
    }

    /** The follow account's tickets (held ones with live profit) opened since it began following, over the last {@code days} days (0 = all). */
    private List<JsonObject> followTickets(JsonObject f, int days) {
        long since = System.currentTimeMillis() - f.get("followedDaysAgo").getAsLong() * 86_400_000L;
        if (days > 0) since = Math.max(since, System.currentTimeMillis() - days * 86_400_000L);
        List<JsonObject> out = new ArrayList<>();
        synchronized (orders) {
            for (JsonObject o : orders) {
                long t = o.has("openTime") ? o.get("openTime").getAsLong() : o.get("createTime").getAsLong();
                if (o.get("accountId").getAsLong() == f.get("followAccountId").getAsLong() && o.get("orderStatus").getAsInt() == OPEN && t >= since) out.add(withProfit(o));
            }
        }
        return out;
    }

    /**
     * AccountFollowBean of a copy relation over "period" (0 all, 1 week, 2 month, 3 quarter, 4 year): both accounts,
     * the days followed, and the copied tickets' count, profit and share of winners.
     */
    private Req.Reply followData(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject f = copyFollow(r);
        if (f == null) return fail("1000404", "no such copy relation");
        JsonObject a = account(r, f.get("followAccountId").getAsLong()), sig = null;
        for (JsonElement e : d.arr("copyTradeSignalAccounts")) if (e.getAsJsonObject().get("accountId").getAsLong() == f.get("signalAccountId").getAsLong()) sig = e.getAsJsonObject();
        int[] periodDays = {0, 7, 30, 91, 365};
        int period = Math.max(0, Math.min(4, r.qi("period", 0)));
        List<JsonObject> tickets = followTickets(f, periodDays[period]);
        double profit = 0;
        int wins = 0;
        for (JsonObject o : tickets) { profit += o.get("profit").getAsDouble(); if (o.get("profit").getAsDouble() > 0) wins++; }
        JsonObject b = new JsonObject();
        b.addProperty("currency", str(a, "currency"));
        b.addProperty("days", f.get("followedDaysAgo").getAsInt());
        b.addProperty("profit", round(profit, 2));
        b.addProperty("ticketCnt", tickets.size());
        b.addProperty("winRate", tickets.isEmpty() ? 0.0 : round((double) wins / tickets.size(), 4));
        b.addProperty("subPermissionUpdateSource", 0);
        b.addProperty("followAccountDeleted", false);
        b.addProperty("followAccountId", a.get("id").getAsLong());
        b.addProperty("followAccountNum", a.get("accountNum").getAsLong());
        b.addProperty("followAccountStatus", a.get("accountStatus").getAsInt());
        b.addProperty("followAccountType", a.get("accountType").getAsInt());
        b.addProperty("followConnectionStatus", a.get("connectionStatus").getAsInt());
        b.addProperty("followSerialNumber", a.get("serialNumber").getAsInt());
        b.addProperty("followBrokerId", a.get("brokerId").getAsLong());
        b.addProperty("followUserId", r.uid);
        b.addProperty("followUserName", str(d.userByUid(r.uid), "nickName"));
        b.addProperty("signalAccountDeleted", sig == null);
        if (sig != null) {
            b.addProperty("signalAccountId", sig.get("accountId").getAsLong());
            b.addProperty("signalAccountNum", sig.get("accountNum").getAsLong());
            b.addProperty("signalAccountStatus", sig.get("accountStatus").getAsInt());
            b.addProperty("signalAccountType", sig.get("accountType").getAsInt());
            b.addProperty("signalConnectionStatus", sig.get("connectionStatus").getAsInt());
            b.addProperty("signalSerialNumber", sig.get("serialNumber").getAsInt());
            b.addProperty("signalBrokerId", sig.get("brokerId").getAsLong());
            b.addProperty("signalUserId", sig.get("uid").getAsLong());
            b.addProperty("signalUserName", str(sig, "username"));
        }
        for (String k : new String[]{"Avatar", "BrokerIconUrl", "BvLink", "FlagUrl"}) { b.addProperty("follow" + k, ""); b.addProperty("signal" + k, ""); }
        return ok(b);
    }

    /** FollowDataBean of the user "userId" (an IM uid, as the personal page has it): over all the copy relations of their accounts, the signals copied, the copied tickets, their profit and win rate. */
    private Req.Reply userFollowData(Req r) {
        JsonObject u = d.userByImUid(nz(r.q("userId")));
        if (u == null) return fail("1000404", "no such user " + r.q("userId"));
        int uid = u.get("uid").getAsInt();
        int signals = 0, wins = 0;
        double profit = 0;
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement e : d.arr("copyFollows")) {
            JsonObject f = e.getAsJsonObject();
            for (JsonElement a : d.arr("ct4Accounts")) {
                if (a.getAsJsonObject().get("id").getAsLong() != f.get("followAccountId").getAsLong() || a.getAsJsonObject().get("uid").getAsInt() != uid) continue;
                signals++;
                tickets.addAll(followTickets(f, 0));
            }
        }
        for (JsonObject o : tickets) { profit += o.get("profit").getAsDouble(); if (o.get("profit").getAsDouble() > 0) wins++; }
        JsonObject b = new JsonObject();
        b.addProperty("currency", "USD");
        b.addProperty("signalCount", signals);
        b.addProperty("ticketCnt", tickets.size());
        b.addProperty("profit", round(profit, 2));
        b.addProperty("winRate", tickets.isEmpty() ? 0.0 : round((double) wins / tickets.size(), 4));
        return ok(b);
    }

    /**
     * SubscriptionAccountListBean of the user "userId" (an IM uid): the signal accounts their accounts copy ("copyFollows"),
     * status 1 the running subscriptions, 2 the ended ones, with the profit of the copied tickets; extraInfo counts both.
     * Users are named by their IM uid, as the rows open personal pages with it.
     */
    private Req.Reply subscribeAccounts(Req r) {
        JsonObject u = d.userByImUid(nz(r.q("userId")));
        if (u == null) return fail("1000404", "no such user " + r.q("userId"));
        JsonArray items = new JsonArray();
        int running = 0, ended = 0;
        for (JsonElement e : d.arr("copyFollows")) {
            JsonObject f = e.getAsJsonObject(), a = null, sig = null;
            for (JsonElement x : d.arr("ct4Accounts")) if (x.getAsJsonObject().get("id").getAsLong() == f.get("followAccountId").getAsLong()) a = x.getAsJsonObject();
            for (JsonElement x : d.arr("copyTradeSignalAccounts")) if (x.getAsJsonObject().get("accountId").getAsLong() == f.get("signalAccountId").getAsLong()) sig = x.getAsJsonObject();
            if (a == null || sig == null || a.get("uid").getAsInt() != u.get("uid").getAsInt()) continue;
            long start = System.currentTimeMillis() - f.get("followedDaysAgo").getAsLong() * 86_400_000L, end = start + f.get("subscribedDays").getAsLong() * 86_400_000L;
            boolean on = end > System.currentTimeMillis();
            if (on) running++; else ended++;
            if (r.qi("status", 1) != (on ? 1 : 2)) continue;
            double profit = 0;
            for (JsonObject o : followTickets(f, 0)) profit += o.get("profit").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("toAccountId", str(sig, "accountId"));
            o.addProperty("toAccountNum", sig.get("accountNum").getAsLong());
            o.addProperty("toAccountType", sig.get("accountType").getAsInt());
            JsonObject owner = d.userByUid(sig.get("uid").getAsInt());
            o.addProperty("toUserId", owner == null ? 0 : owner.get("fxchatUid").getAsLong());
            o.addProperty("toUsername", str(sig, "username"));
            o.addProperty("toBrokerId", sig.get("brokerId").getAsLong());
            o.addProperty("toBrokerName", str(sig, "brokerName"));
            o.addProperty("toAvatarUrl", "");
            o.addProperty("serialNumber", sig.get("serialNumber").getAsLong());
            o.addProperty("toAccountConnectStatus", sig.get("connectionStatus").getAsInt());
            o.addProperty("accountRating", str(sig, "accountRating"));
            o.addProperty("currency", str(sig, "currency"));
            o.addProperty("fromAccountId", str(a, "id"));
            o.addProperty("fromAccountNum", a.get("accountNum").getAsLong());
            o.addProperty("fromUserId", u.get("fxchatUid").getAsLong());
            o.addProperty("fromSerialNumber", a.get("serialNumber").getAsInt());
            o.addProperty("fromAccountConnectStatus", a.get("connectionStatus").getAsInt());
            o.addProperty("followProfit", round(profit, 2));
            o.addProperty("profitCurrency", str(a, "currency"));
            o.addProperty("startTime", utcText(start));
            o.addProperty("endTime", utcText(end));
            o.addProperty("subscribeStatus", on ? 1 : 2);
            o.addProperty("strategyInfo", str(sig, "strategyInfo"));
            items.add(o);
        }
        JsonObject pg = page(items, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        pg.add("items", pg.remove("pageDatas"));
        JsonObject extra = new JsonObject();
        extra.addProperty("subscribingCnt", running);
        extra.addProperty("historySubCnt", running + ended);
        extra.addProperty("isForbiddenSubscribe", false);
        pg.add("extraInfo", extra);
        return ok(pg);
    }

    /** AccountFollowListBean: the copied tickets per day opened (lots, profit, count), oldest first, with the best and worst day. */
    private Req.Reply followDataList(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject f = copyFollow(r);
        if (f == null) return fail("1000404", "no such copy relation");
        java.util.TreeMap<String, double[]> days = new java.util.TreeMap<>();
        for (JsonObject o : followTickets(f, 0)) {
            long t = o.has("openTime") ? o.get("openTime").getAsLong() : o.get("createTime").getAsLong();
            double[] v = days.computeIfAbsent(utcText(t).substring(0, 10), k -> new double[3]);
            v[0] += o.get("ticket").getAsDouble();
            v[1] += o.get("profit").getAsDouble();
            v[2]++;
        }
        JsonArray items = new JsonArray();
        double max = 0, min = 0;
        for (java.util.Map.Entry<String, double[]> e : days.entrySet()) {
            JsonObject i = new JsonObject();
            i.addProperty("dateTime", e.getKey() + " 00:00:00");
            i.addProperty("lots", round(e.getValue()[0], 2));
            i.addProperty("profit", round(e.getValue()[1], 2));
            i.addProperty("ticketCount", (int) e.getValue()[2]);
            items.add(i);
            max = Math.max(max, e.getValue()[1]);
            min = Math.min(min, e.getValue()[1]);
        }
        JsonObject pg = page(items, r.qi("pageIndex", 1), r.qi("pageSize", 100));
        JsonObject extra = new JsonObject();
        extra.addProperty("currency", str(account(r, f.get("followAccountId").getAsLong()), "currency"));
        extra.addProperty("followAccountId", f.get("followAccountId").getAsLong());
        extra.addProperty("maxProfit", round(max, 2));
        extra.addProperty("minProfit", round(min, 2));
        JsonObject out = new JsonObject();
        out.add("extraInfo", extra);
        out.add("items", pg.get("pageDatas"));
        out.add("pageIndex", pg.get("pageIndex"));
        out.add("pageSize", pg.get("pageSize"));
        out.add("totalPages", pg.get("totalPage"));
        out.add("totalRecords", pg.get("totalCount"));
        return ok(out);
    }

    /**
     * MarketCheckTradeBean of the H5 chart page's symbol ({symbol, symbolId, dataPlatform}): the symbol as the
     * server trades it (symbolId, else symbol) on its data platform, the caller's trading accounts that can trade
     * it, and action 1 (the page may switch to it from another platform) when the server trades it, else 0.
     */
    private Req.Reply checkTrade(Req r) {
        JsonObject b = r.bodyObject();
        JsonObject s = symbol(str(b, "symbolId").isEmpty() ? str(b, "symbol") : str(b, "symbolId"));
        JsonArray ids = new JsonArray();
        if (s != null) for (JsonElement e : d.arr("ct4Accounts")) if (e.getAsJsonObject().get("uid").getAsInt() == r.uid) ids.add(e.getAsJsonObject().get("id").getAsLong());
        JsonObject o = new JsonObject();
        o.add("accountIds", ids);
        o.addProperty("action", s == null ? 0 : 1);
        o.addProperty("dataPlatform", "FB");
        o.addProperty("symbol", s == null ? str(b, "symbol") : str(s, "subName"));
        o.addProperty("symbolId", s == null ? str(b, "symbolId") : str(s, "stockId"));
        return ok(o);
    }

    /**
     * AccountAndOrderBean list: the caller's trading accounts (serialNumber order), each with its live
     * equity and profit and its held tickets (positions and pending orders), newest first.
     */
    private Req.Reply accountAndTicketList(Req r) {
        if (r.uid == 0) return needLogin();
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonElement e : d.arr("ct4Accounts")) if (e.getAsJsonObject().get("uid").getAsInt() == r.uid) accounts.add(e.getAsJsonObject());
        accounts.sort(Comparator.comparingInt((JsonObject a) -> a.get("serialNumber").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject a : accounts) {
            long id = a.get("id").getAsLong();
            List<JsonObject> tickets = new ArrayList<>();
            double profit = 0;
            synchronized (orders) {
                for (JsonObject o : orders) {
                    if (o.get("accountId").getAsLong() != id || o.get("orderStatus").getAsInt() == DELETED) continue;
                    JsonObject c = withProfit(o);
                    JsonObject t = ticketJson(o, c, id);
                    t.addProperty("t", o.get("createTime").getAsLong());
                    tickets.add(t);
                    if (o.get("orderStatus").getAsInt() == OPEN) profit += c.get("profit").getAsDouble();
                }
            }
            tickets.sort(Comparator.comparingLong((JsonObject t) -> t.get("t").getAsLong()).reversed());
            JsonArray ts = new JsonArray();
            for (JsonObject t : tickets) { t.remove("t"); ts.add(t); }
            JsonObject b = new JsonObject();
            b.addProperty("userId", r.uid);
            b.addProperty("accountId", id);
            if ("ct4".equals(str(a, "platform"))) b.addProperty("ct4AccountId", id);
            for (String k : new String[]{"accountNum", "serialNumber", "tradingPlatform", "token", "brokerServerName", "currency", "accountStatus", "accountType", "brokerId", "connectionStatus"})
                if (a.has(k)) b.add(k, a.get(k));
            b.addProperty("profit", round(profit, 2));
            b.addProperty("equity", round(a.get("balance").getAsDouble() + profit, 2));
            b.addProperty("isCreator", true);
            b.add("tickets", ts);
            b.addProperty("total", ts.size());
            out.add(b);
        }
        return ok(out);
    }

    /**
     * OrderListBean / TicketListBean {extraInfo, items: Ticket, pageIndex, pageSize, totalPages,
     * totalRecords}: the tickets of the caller's account (ticketStatus 0 held: positions and pending
     * orders; 1 history: deleted ones; 2 all), newest first; the screens sort them by ticketType.
     * With a signalAccountId (the copy-trade detail), only those opened since the account copies that
     * signal account ("copyFollows"); an account that does not copy it gets CC05801.
     */
    private Req.Reply ticketList(Req r) {
        if (r.uid == 0) return needLogin();
        long id = parseLong(r.q("accountId"), -1);
        if (account(r, id) == null) return fail("1000404", "no such trading account " + id);
        long since = Long.MIN_VALUE;
        if (!nz(r.q("signalAccountId")).isEmpty()) {
            JsonObject f = null;
            for (JsonElement e : d.arr("copyFollows")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("followAccountId").getAsLong() == id && str(x, "signalAccountId").equals(r.q("signalAccountId"))) f = x;
            }
            if (f == null) return fail("CC05801", "account " + id + " does not copy signal account " + r.q("signalAccountId"));
            since = System.currentTimeMillis() - f.get("followedDaysAgo").getAsLong() * 86_400_000L;
        }
        int status = r.qi("ticketStatus", 2);
        List<JsonObject> list = new ArrayList<>();
        double lots = 0, profit = 0;
        synchronized (orders) {
            for (JsonObject o : orders) {
                if (o.get("accountId").getAsLong() != id) continue;
                if ((o.has("openTime") ? o.get("openTime").getAsLong() : o.get("createTime").getAsLong()) < since) continue;
                boolean held = o.get("orderStatus").getAsInt() != DELETED;
                if (status == 0 && !held || status == 1 && held) continue;
                JsonObject c = withProfit(o);
                JsonObject t = ticketJson(o, c, id);
                if (held) { lots += o.get("ticket").getAsDouble(); profit += c.get("profit").getAsDouble(); }
                t.addProperty("t", o.get("createTime").getAsLong());
                list.add(t);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> t.get("t").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject t : list) { t.remove("t"); a.add(t); }
        JsonObject pg = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 10));
        JsonObject extra = new JsonObject();
        extra.addProperty("commission", 0.0);
        extra.addProperty("swap", 0.0);
        extra.addProperty("taxes", 0.0);
        extra.addProperty("lots", round(lots, 8));
        extra.addProperty("profit", round(profit, 2));
        extra.addProperty("ticketCnt", a.size());
        extra.addProperty("openTime", "");
        extra.addProperty("endTime", "");
        extra.addProperty("ticketUpdateTime", utcText(System.currentTimeMillis()));
        extra.addProperty("updateDuration", 0);
        extra.addProperty("timeZone", "UTC");
        extra.addProperty("currency", "USD");
        JsonObject out = new JsonObject();
        out.add("extraInfo", extra);
        out.add("items", pg.get("pageDatas"));
        out.add("pageIndex", pg.get("pageIndex"));
        out.add("pageSize", pg.get("pageSize"));
        out.add("totalPages", pg.get("totalPage"));
        out.add("totalRecords", pg.get("totalCount"));
        return ok(out);
    }

    // ============================================================ fxNiu messages and notices

    /** CommunityMsgBean / AccountNoticeBean page of the caller's messages of one kind ("niuMessages"), newest first. */
    private Req.Reply niuMessages(Req r, String kind) {
        if (r.uid == 0) return needLogin();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("niuMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (!kind.equals(str(m, "kind")) || m.get("userId").getAsInt() != r.uid) continue;
            JsonObject o = m.deepCopy();
            o.remove("kind");
            o.remove("minutesAgo");
            o.addProperty("createTime", utcText(d.minutesAgo(m)));
            o.addProperty("updateTime", utcText(d.minutesAgo(m)));
            o.addProperty("t", d.minutesAgo(m));
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("t").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject o : list) { o.remove("t"); a.add(o); }
        JsonObject pg = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        JsonObject out = new JsonObject();
        out.add("items", pg.get("pageDatas"));
        out.add("pageIndex", pg.get("pageIndex"));
        out.add("pageSize", pg.get("pageSize"));
        out.add("totalPages", pg.get("totalPage"));
        out.add("totalRecords", pg.get("totalCount"));
        return ok(out);
    }

    /** TradingNoticeListBean {pageDatas, totalCount}: the notices of the caller's account curAccId, newest first. */
    private Req.Reply tradingNotices(Req r) {
        if (r.uid == 0) return needLogin();
        long acc = parseLong(r.q("curAccId"), -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("tradingNotices")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsInt() != r.uid || acc > 0 && m.get("accountId").getAsLong() != acc) continue;
            JsonObject o = m.deepCopy();
            o.remove("uid");
            o.remove("accountId");
            o.remove("minutesAgo");
            o.addProperty("sendTime", d.minutesAgo(m));
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("sendTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject pg = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        JsonObject out = new JsonObject();
        out.add("pageDatas", pg.get("pageDatas"));
        out.add("totalCount", pg.get("totalCount"));
        return ok(out);
    }
}
