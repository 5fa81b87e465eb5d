/*
 * Replacement server for tests and the start command: further market endpoints (sharing a chart
 * for free use of the advanced chart; the stock screener's fields, saved filters, its counts, results and batch
 * adding to the watchlist; the sector heat map of a stock market, a market's, a bourse's and a sector's stocks; the stocks
 * home page of a stock market (its bourses, shortcut menus, hot lists and their stocks, rises and falls today);
 * crypto funding rates, liquidations, whale positions, contract basis, open interest, spot trades, coins, a coin's profile and plates; the technical
 * indicators, signal summary, candle patterns, volatility, price ranges and pivots of a symbol).
 * Answers use HttpApi's envelope and are computed from StubData ("chartShares": per uid, the minutes
 * ago of each share; "stockSizers", "stockSectors", "fundingRates", "liquidations", "whaleRatios",
 * "contractBasis", "openInterest", "spotTrades", "cryptoCoins", "cryptoPlates", "klineForms", "stockMarkets"), the live quotes, the server's K-line
 * bars and the request; shares, filters and watchlists are recorded as requests arrive.
 */
package stubserver;

import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;
import java.util.function.Function;

final class MarketHttp {
    /** Days of free use one share gives; a new share renews it once they are used up. */
    static final int SHARE_DAYS = 90;

    private final HttpApi api;
    private final AppHttp app;
    private final ContentHttp content;
    private final StubData d;

    MarketHttp(HttpApi api, AppHttp app, ContentHttp content, StubData d) {
        this.api = api;
        this.app = app;
        this.content = content;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        routes.put("/fastbull-user-service/api/getMyChartShare", this::myChartShare);
        routes.put("/fastbull-user-service/api/postUserChartShare", this::postChartShare);
        routes.put("/fastbull-quotes-service/api/heatMapDetail", this::heatMap);
        routes.put("/fastbull-quotes-service/api/getSizerByUidList", this::sizers);
        routes.put("/fastbull-quotes-service/api/deleteSizer", this::deleteSizer);
        routes.put("/fastbull-quotes-service/api/getFundingRateReal", this::fundingRateReal);
        routes.put("/fastbull-quotes-service/api/getFundingRateHistory", this::fundingRateHistory);
        routes.put("/fastbull-quotes-service/api/getStockPage", this::stockPage);
        routes.put("/fastbull-quotes-service/api/addSizer", this::addSizer);
        routes.put("/fastbull-quotes-service/api/getSizerField", this::sizerFields);
        routes.put("/fastbull-quotes-service/api/getStockCount", this::stockCount);
        routes.put("/fastbull-quotes-service/api/postBatchAddMyStock", this::batchAddMyStock);
        routes.put("/fastbull-quotes-service/api/stockList", this::stockList);
        routes.put("/fastbull-quotes-service/api/sectionDetail", this::sectionDetail);
        for (String prefix : new String[]{"fx", "global", "us", "cme", "crypto", "vi"}) {
            routes.put("/" + prefix + "/api/indicators", this::indicators);
            routes.put("/" + prefix + "/api/signal", this::patterns);
            routes.put("/" + prefix + "/api/list", this::patternTypes);
        }
        // The candle pattern pictures (MorphologyBean's image URLs on the image host): a plain picture per pattern, trend and theme.
        for (int type = 0; type <= 22; type++) for (String colours : new String[]{"rg", "gr"}) for (String trend : new String[]{"up", "down"}) for (String theme : new String[]{"", "_dark"}) {
            String name = colours + "_img_" + type + "_" + trend + theme;
            routes.put("/technical_form_img/" + name + ".png", r -> Req.Reply.bytes("image/png", Png.solid(96, 64, Math.abs(name.hashCode()))));
        }
        String macro = "/fastbull-macro-data-service/api/";
        routes.put(macro + "getIndicatorSignalDetail", this::signalDetail);
        routes.put(macro + "getCandlestickChartList", this::candlestickCharts);
        routes.put(macro + "getSignalConfigList", this::signalConfigs);
        routes.put(macro + "getQuotesPrediction", this::prediction);
        routes.put(macro + "getQuotesVolatility", this::volatility);
        routes.put(macro + "getFxVolatility", this::fxVolatility);
        routes.put("/fastbull-quotes-service/api/getSupportResistanceCalc", this::supportResistance);
        String quotes = "/fastbull-quotes-service/api/";
        routes.put(quotes + "getLiquidationOverview", this::liquidationOverview);
        routes.put(quotes + "getLiquidationDistribution", this::liquidationDistribution);
        routes.put(quotes + "getLiquidationHistory", this::liquidationHistory);
        routes.put(quotes + "getLiquidationMonitoring", this::liquidationMonitoring);
        routes.put(quotes + "getLargeEmotion", this::largeEmotion);
        routes.put(quotes + "getLargeHoldings", this::largeHoldings);
        routes.put(quotes + "getContractPosition", this::contractPosition);
        routes.put(quotes + "getContractDistribute", this::contractDistribute);
        routes.put(quotes + "getSpoChatByType", this::spotChart);
        routes.put(quotes + "getContractBasisRisk", this::contractBasis);
        routes.put(quotes + "getContractBasisRiskRealTime", this::contractBasis);
        routes.put(quotes + "getCryptoSymbol", this::cryptoSymbols);
        routes.put(quotes + "getCoinInfo", this::coinInfo);
        routes.put(quotes + "getCryptoMenuState", this::cryptoMenus);
        routes.put(quotes + "getCryptoPlateList", this::cryptoPlates);
        routes.put(quotes + "getCryptoPlateDetail", this::cryptoPlate);
        routes.put(quotes + "getHomeTopRecommendApp", this::topRecommend);
        routes.put(quotes + "getBourseByMarketId", this::bourses);
        routes.put(quotes + "getHomeStocksType", this::homeStocksType);
        routes.put(quotes + "getHomeStocksByType", this::homeStocksByType);
        routes.put(quotes + "marketOverview", this::marketOverview);
    }

    /** The caller's shares, as minutes before the server's start (negative: after it). */
    private JsonArray shares(int uid) {
        JsonObject all = d.obj("chartShares");
        if (!all.has(String.valueOf(uid))) all.add(String.valueOf(uid), new JsonArray());
        return all.getAsJsonArray(String.valueOf(uid));
    }

    /**
     * MyChartShareBean of the caller: the number of shares, and the free-use window the shares
     * opened (a share opens SHARE_DAYS days when no window is running; shares inside a window
     * only count).
     */
    private Req.Reply myChartShare(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        long now = System.currentTimeMillis(), windowStart = -1;
        synchronized (d) {
            for (JsonElement e : shares(r.uid)) {
                long at = d.startMillis - e.getAsLong() * 60_000L;
                if (windowStart < 0 || at - windowStart >= SHARE_DAYS * 86_400_000L) windowStart = at;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", r.uid);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("initNickName", str(u, "nickName"));
        o.addProperty("userHeadImage", str(u, "userHeadImg"));
        o.addProperty("avatarBackground", str(u, "avatarBackground"));
        o.addProperty("count", shares(r.uid).size());
        int used = windowStart < 0 ? 0 : (int) Math.min(SHARE_DAYS, (now - windowStart) / 86_400_000L);
        o.addProperty("validDays", windowStart < 0 ? 0 : SHARE_DAYS);
        o.addProperty("usedDays", used);
        o.addProperty("leftDays", windowStart < 0 ? 0 : SHARE_DAYS - used);
        return ok(o);
    }

    /** {plate}: records a share of the caller now. */
    private Req.Reply postChartShare(Req r) {
        if (r.uid == 0) return needLogin();
        synchronized (d) {
            shares(r.uid).add(new JsonPrimitive(-(System.currentTimeMillis() - d.startMillis) / 60_000L));
        }
        return ok(null);
    }

    // ============================================================ stock screener

    /** FilerStockBean list: the caller's saved screener filters ("stockSizers" of the data; uid 0 for a guest's; type the getSizerField type of their conditions, 1 common, 2 technical). */
    private Req.Reply sizers(Req r) {
        JsonArray a = new JsonArray();
        synchronized (d) {
            for (JsonElement e : d.arr("stockSizers")) if (e.getAsJsonObject().get("uid").getAsInt() == r.uid) a.add(e.deepCopy());
        }
        return ok(a);
    }

    /** Deletes the caller's saved filter "id". */
    private Req.Reply deleteSizer(Req r) {
        if (r.uid == 0) return needLogin();
        String id = HttpApi.nz(r.q("id"));
        synchronized (d) {
            JsonArray all = d.arr("stockSizers");
            for (int i = 0; i < all.size(); i++) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (str(f, "id").equals(id) && f.get("uid").getAsInt() == r.uid) { all.remove(i); return ok(null); }
            }
        }
        return HttpApi.fail("1000404", "no saved filter " + id);
    }

    // ============================================================ sector heat map

    /**
     * StockSectorBean list of a market's sectors ("stockSectors" of the data): sortData is the sum of
     * its stocks' market value (sort 1) or turnover (sort 2), totalChangeRate their change (a fraction) over the
     * changeRateLimit period (0 today, by the live quotes; 5/20... days, the data's; today's where the data has none) weighted by
     * market value; the biggest sectors first, size of them.
     */
    private Req.Reply heatMap(Req r) {
        String market = HttpApi.nz(r.q("marketId"));
        String period = String.valueOf(r.qi("changeRateLimit", 0));
        boolean byTurnover = r.qi("sort", 1) == 2;
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("stockSectors")) {
            JsonObject sec = e.getAsJsonObject();
            if (!str(sec, "marketId").equals(market)) continue;
            double size = 0, value = 0, weighted = 0;
            for (JsonElement se : sec.getAsJsonArray("stocks")) {
                JsonObject st = se.getAsJsonObject();
                JsonObject rates = st.getAsJsonObject("changeRates");
                double mv = st.get("marketValue").getAsDouble();
                size += byTurnover ? st.get("turnover").getAsDouble() : mv;
                value += mv;
                // Today's change (and any period the data has none of) is the stock's live quote's, as sectionDetail's; the data's rates are in percent.
                JsonObject q = app.stockBase(str(st, "symbol"));
                weighted += mv * (!period.equals("0") && rates.has(period) ? rates.get(period).getAsDouble() / 100
                        : q != null ? Double.parseDouble(str(q, "changeRate")) : rates.get("0").getAsDouble() / 100);
            }
            JsonObject o = new JsonObject();
            o.addProperty("sectionId", str(sec, "sectionId"));
            o.addProperty("sectionName", str(sec, "sectionName"));
            o.addProperty("sortData", size);
            // A fraction (0.0122 shows as +1.22%).
            o.addProperty("totalChangeRate", HttpApi.round(value == 0 ? 0 : weighted / value, 6));
            list.add(o);
        }
        list.sort(java.util.Comparator.comparingDouble((JsonObject o) -> -o.get("sortData").getAsDouble()));
        JsonArray a = new JsonArray();
        for (JsonObject o : list.subList(0, Math.min(list.size(), r.qi("size", 50)))) a.add(o);
        return ok(a);
    }

    // ============================================================ crypto funding rates

    /** The data's funding rates ("fundingRates": exchange, symbol, contract, rates8h in percent, oldest first) of a contract type and coin ("" any). */
    private java.util.List<JsonObject> fundingRates(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        int contract = r.qi("contract", 1);
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("fundingRates")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("contract").getAsInt() == contract && (coin.isEmpty() || str(f, "symbol").equalsIgnoreCase(coin))) list.add(f);
        }
        return list;
    }

    /**
     * FundingRateRealBean list {exchange, symbol, rate}: type 1 the latest 8-hour rate, 2/3/4 the sum
     * over the last 1/7/30 days (3 rates a day, as many as there are), 5 the latest rate over a year.
     */
    private Req.Reply fundingRateReal(Req r) {
        int type = r.qi("type", 1);
        JsonArray a = new JsonArray();
        for (JsonObject f : fundingRates(r)) {
            JsonArray rates = f.getAsJsonArray("rates8h");
            int n = rates.size(), take = type == 2 ? 3 : type == 3 ? 21 : type == 4 ? 90 : 1;
            double rate = 0;
            for (int i = Math.max(0, n - take); i < n; i++) rate += rates.get(i).getAsDouble();
            if (type == 5) rate *= 3 * 365;
            JsonObject o = new JsonObject();
            o.addProperty("exchange", str(f, "exchange"));
            o.addProperty("symbol", str(f, "symbol"));
            o.addProperty("icon", "");
            o.addProperty("rate", HttpApi.round(rate, 8));
            a.add(o);
        }
        return ok(a);
    }

    /** Page of FundingRateHistoryBean {time, price, rateList of {exchange, rate}}: one per 8-hour settlement, oldest first. */
    private Req.Reply fundingRateHistory(Req r) {
        String exchange = HttpApi.nz(r.q("exchange"));
        java.util.List<JsonObject> list = fundingRates(r);
        list.removeIf(f -> !exchange.isEmpty() && !str(f, "exchange").equalsIgnoreCase(exchange));
        int slots = 0;
        for (JsonObject f : list) slots = Math.max(slots, f.getAsJsonArray("rates8h").size());
        long step = 8 * 3_600_000L, last = System.currentTimeMillis() / step * step;
        StubData.Quote q = list.isEmpty() ? null : d.quotes.get(str(list.get(0), "symbol").toUpperCase(java.util.Locale.ROOT) + "USDT");
        JsonArray a = new JsonArray();
        for (int i = 0; i < slots; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("time", last - (slots - 1 - i) * step);
            if (q != null) synchronized (d) { o.addProperty("price", q.bid); }
            JsonArray rl = new JsonArray();
            for (JsonObject f : list) {
                JsonArray rates = f.getAsJsonArray("rates8h");
                int k = i - (slots - rates.size());
                if (k < 0) continue;
                JsonObject x = new JsonObject();
                x.addProperty("exchange", str(f, "exchange"));
                x.addProperty("rate", rates.get(k).getAsDouble());
                rl.add(x);
            }
            o.add("rateList", rl);
            a.add(o);
        }
        return ok(HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 500)));
    }

    // ============================================================ technical indicators

    private static double sma(double[] c, int n) {
        double s = 0;
        for (int i = c.length - n; i < c.length; i++) s += c[i];
        return s / n;
    }

    private static double[] ema(double[] c, int n) {
        double[] e = new double[c.length];
        double k = 2.0 / (n + 1);
        e[0] = c[0];
        for (int i = 1; i < c.length; i++) e[i] = c[i] * k + e[i - 1] * (1 - k);
        return e;
    }

    private static int sign(double v) { return v > 0 ? 1 : v < 0 ? -1 : 0; }

    /** Rating of an oscillator: 1 (buy) at or below {@code low}, -1 (sell) at or above {@code high}, else 0. */
    private static int band(double v, double low, double high) { return v <= low ? 1 : v >= high ? -1 : 0; }

    /**
     * MarketTechniqueDataBean {type, data: JSON list of one MarketTechniqueBean}: the indicators of
     * the symbol over the last 250 bars of "period" minutes (moving averages, RSI, stochastic, MACD,
     * Williams %R, CCI, ATR, ROC, EMA 13 and bull/bear power), each with its rating (1 buy, -1 sell, 0 neutral).
     */
    private Req.Reply indicators(Req r) {
        String id = HttpApi.nz(r.param("symbol"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        JsonArray list = new JsonArray();
        list.add(technique(id, minutes(AppHttp.parseInt(r.param("period"), 15))));
        JsonObject out = new JsonObject();
        out.addProperty("type", "indicators");
        out.addProperty("data", list.toString());
        return ok(out);
    }

    /** The MarketTechniqueBean of a symbol over the last 250 bars of "minutes" minutes. */
    private JsonObject technique(String id, int minutes) {
        JsonObject bars = content.bars(id, minutes * 60_000L, 250, 0);
        int n = bars.getAsJsonArray("c").size();
        double[] c = new double[n], h = new double[n], l = new double[n];
        for (int i = 0; i < n; i++) {
            c[i] = bars.getAsJsonArray("c").get(i).getAsDouble();
            h[i] = bars.getAsJsonArray("h").get(i).getAsDouble();
            l[i] = bars.getAsJsonArray("l").get(i).getAsDouble();
        }
        double last = c[n - 1];
        JsonObject o = new JsonObject();
        o.addProperty("symbol", id);
        o.addProperty("interval", minutes + "m");
        o.addProperty("releaseT", System.currentTimeMillis());
        o.addProperty("dataT", bars.getAsJsonArray("t").get(n - 1).getAsString());
        for (int p : new int[]{5, 10, 20, 50, 100, 200}) {
            double m = sma(c, p);
            o.addProperty("sma_" + p + "_x", HttpApi.round(m, 5));
            o.addProperty("sma_" + p + "_y", sign(last - m));
        }
        double gain = 0, loss = 0;
        for (int i = n - 14; i < n; i++) { double ch = c[i] - c[i - 1]; if (ch > 0) gain += ch; else loss -= ch; }
        double rsi = loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
        o.addProperty("rsi_14_x", HttpApi.round(rsi, 2));
        o.addProperty("rsi_14_y", band(rsi, 30, 70));
        double hh = Double.NEGATIVE_INFINITY, ll = Double.POSITIVE_INFINITY;
        for (int i = n - 9; i < n; i++) { hh = Math.max(hh, h[i]); ll = Math.min(ll, l[i]); }
        double k = hh == ll ? 50 : (last - ll) / (hh - ll) * 100;
        o.addProperty("stoch_slowK_9_3", HttpApi.round(k, 2));
        o.addProperty("stoch_9_3", band(k, 20, 80));
        double[] e12 = ema(c, 12), e26 = ema(c, 26), macd = new double[n];
        for (int i = 0; i < n; i++) macd[i] = e12[i] - e26[i];
        double signal = ema(macd, 9)[n - 1];
        o.addProperty("macd12_26_9_x", HttpApi.round(macd[n - 1], 5));
        o.addProperty("MACD12_26_9_signal", HttpApi.round(signal, 5));
        o.addProperty("macd12_26_9_y", sign(macd[n - 1] - signal));
        hh = Double.NEGATIVE_INFINITY; ll = Double.POSITIVE_INFINITY;
        for (int i = n - 14; i < n; i++) { hh = Math.max(hh, h[i]); ll = Math.min(ll, l[i]); }
        double wr = hh == ll ? -50 : (hh - last) / (hh - ll) * -100;
        o.addProperty("williams_r_14_x", HttpApi.round(wr, 2));
        o.addProperty("williams_r_14_y", band(wr, -80, -20));
        double[] tp = new double[14];
        double tpMean = 0;
        for (int i = 0; i < 14; i++) { tp[i] = (h[n - 14 + i] + l[n - 14 + i] + c[n - 14 + i]) / 3; tpMean += tp[i] / 14; }
        double dev = 0;
        for (double v : tp) dev += Math.abs(v - tpMean) / 14;
        double cci = dev == 0 ? 0 : (tp[13] - tpMean) / (0.015 * dev);
        o.addProperty("cci_14_x", HttpApi.round(cci, 2));
        o.addProperty("cci_14_y", band(cci, -100, 100));
        double atr = 0;
        for (int i = n - 14; i < n; i++) atr += Math.max(h[i] - l[i], Math.max(Math.abs(h[i] - c[i - 1]), Math.abs(l[i] - c[i - 1]))) / 14;
        o.addProperty("atr_14_x", HttpApi.round(atr, 5));
        o.addProperty("atr_14_y", 0);
        double roc = (last - c[n - 11]) / c[n - 11] * 100;
        o.addProperty("ROC_10", HttpApi.round(roc, 3));
        o.addProperty("ROS_10", sign(roc));
        double e13 = ema(c, 13)[n - 1];
        o.addProperty("EMA_13_x", HttpApi.round(e13, 5));
        o.addProperty("EMA_13_y", sign(last - e13));
        o.addProperty("Bull_Power_13", HttpApi.round(h[n - 1] - e13, 5));
        o.addProperty("Bear_Power_13", HttpApi.round(l[n - 1] - e13, 5));
        o.addProperty("bbp_13", sign(h[n - 1] - e13 + l[n - 1] - e13));
        return o;
    }

    /** Minutes of an IndicatorPeriod code (15, 30, 60, 240 minutes; 1000 a day, 2000 a week, 3000 a month). */
    private static int minutes(int period) {
        return period == 1000 ? 1440 : period == 2000 ? 10080 : period == 3000 ? 43200 : Math.max(1, period);
    }

    private static final String[][] AVERAGES = {{"sma_5", "SMA 5"}, {"sma_10", "SMA 10"}, {"sma_20", "SMA 20"}, {"sma_50", "SMA 50"},
            {"sma_100", "SMA 100"}, {"sma_200", "SMA 200"}, {"EMA_13", "EMA 13"}};
    private static final String[][] OSCILLATORS = {{"rsi_14_x", "rsi_14_y", "RSI (14)"}, {"stoch_slowK_9_3", "stoch_9_3", "Stochastic (9,3)"},
            {"macd12_26_9_x", "macd12_26_9_y", "MACD (12,26,9)"}, {"williams_r_14_x", "williams_r_14_y", "Williams %R (14)"},
            {"cci_14_x", "cci_14_y", "CCI (14)"}, {"ROC_10", "ROS_10", "ROC (10)"}, {"Bull_Power_13", "bbp_13", "Bull/Bear power (13)"}};

    /** SummarizeBean counts of OscillatorInfoBean rows (operate 1 buy, 2 sell, 0 neutral) with SummarizeBean.calcDirection's rule. */
    private static JsonObject summary(JsonArray rows) {
        int buy = 0, sell = 0, neutral = 0;
        for (JsonElement e : rows) {
            int op = e.getAsJsonObject().get("operate").getAsInt();
            if (op == 1) buy++; else if (op == 2) sell++; else neutral++;
        }
        int total = buy + sell + neutral, dir = total == 0 ? 5 : 0;
        if (Math.abs(buy - sell) >= 2) dir = buy > sell ? (buy * 1.0 / total > 0.6 ? 3 : 1) : (sell * 1.0 / total > 0.6 ? 4 : 2);
        JsonObject o = new JsonObject();
        o.addProperty("buy", buy);
        o.addProperty("sell", sell);
        o.addProperty("neutral", neutral);
        o.addProperty("direction", dir);
        return o;
    }

    private static JsonObject row(String name, JsonElement price, int rating) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("price", price.getAsString());
        o.addProperty("operate", rating > 0 ? 1 : rating < 0 ? 2 : 0);
        return o;
    }

    /** IndicatorSignalDetailBean of a symbol and period: the moving averages and oscillators of its indicators, each summed up, and both together. */
    private Req.Reply signalDetail(Req r) {
        String id = HttpApi.nz(r.q("symbol"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        JsonObject t = technique(id, minutes(r.qi("period", 15)));
        JsonArray averages = new JsonArray(), oscillators = new JsonArray(), all = new JsonArray();
        for (String[] a : AVERAGES) averages.add(row(a[1], t.get(a[0] + "_x"), t.get(a[0] + "_y").getAsInt()));
        for (String[] a : OSCILLATORS) oscillators.add(row(a[2], t.get(a[0]), t.get(a[1]).getAsInt()));
        all.addAll(averages);
        all.addAll(oscillators);
        JsonObject o = new JsonObject();
        o.add("movingAverage", summary(averages));
        o.add("movingAverageInfo", averages);
        o.add("oscillator", summary(oscillators));
        o.add("oscillatorInfo", oscillators);
        o.add("summarize", summary(all));
        return ok(o);
    }

    /** The server's bars of a symbol: {t (seconds), o, h, l, c} as arrays. */
    private double[][] ohlc(String id, long step, int size) {
        JsonObject b = content.bars(id, step, size, 0);
        double[][] out = new double[5][size];
        String[] keys = {"t", "o", "h", "l", "c"};
        for (int k = 0; k < 5; k++) for (int i = 0; i < size; i++) out[k][i] = b.getAsJsonArray(keys[k]).get(i).getAsDouble();
        return out;
    }

    /**
     * The candle patterns (SignalType: 2 three white soldiers, 3 three black crows, 1 gap) found in the last
     * 100 bars of the period, newest first: from the pattern's first to its last bar.
     */
    private java.util.List<int[]> findPatterns(double[][] b) {
        java.util.List<int[]> found = new java.util.ArrayList<>();
        int n = b[0].length;
        for (int i = n - 1; i >= 3; i--) {
            boolean up = true, down = true;
            for (int k = i - 2; k <= i; k++) {
                up &= b[4][k] > b[1][k] && b[4][k] > b[4][k - 1];
                down &= b[4][k] < b[1][k] && b[4][k] < b[4][k - 1];
            }
            if (up) found.add(new int[]{2, i - 2, i, 1});
            else if (down) found.add(new int[]{3, i - 2, i, 0});
            else if (b[3][i] > b[2][i - 1]) found.add(new int[]{1, i - 1, i, 1});
            else if (b[2][i] < b[3][i - 1]) found.add(new int[]{1, i - 1, i, 0});
        }
        return found;
    }

    /** The pattern types (as strings) that "signal" answers for a kind: for "candle" those findPatterns reports (1 gap, 2 three white soldiers, 3 three black crows); no chart patterns. */
    private Req.Reply patternTypes(Req r) {
        JsonArray a = new JsonArray();
        if ("candle".equals(r.param("signal"))) for (int type = 1; type <= 3; type++) a.add(String.valueOf(type));
        return ok(a);
    }

    /**
     * MorphologyBean list {type, symbol, period, signal (1 bullish), form, data.k_data of the pattern's bars
     * newest first} of a symbol and IndicatorPeriod ("type" 10000 all patterns, else the one asked); for period
     * 10000 (all periods) a PeriodDataBean list {period, data: MorphologyBean list}, one per period of the app's list.
     */
    private Req.Reply patterns(Req r) {
        String id = HttpApi.nz(r.param("symbol"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        int period = AppHttp.parseInt(r.param("period"), 15), type = AppHttp.parseInt(r.param("type"), 10000);
        if (period != 10000) return ok(patterns(id, period, type));
        JsonArray all = new JsonArray();
        for (int p : new int[]{15, 30, 60, 240, 1000, 2000, 3000}) {
            JsonObject o = new JsonObject();
            o.addProperty("period", String.valueOf(p));
            o.add("data", patterns(id, p, type));
            all.add(o);
        }
        return ok(all);
    }

    private JsonArray patterns(String id, int period, int type) {
        double[][] b = ohlc(id, minutes(period) * 60_000L, 100);
        JsonArray a = new JsonArray();
        for (int[] p : findPatterns(b)) {
            if (type != 10000 && type != p[0] || a.size() >= 10) continue;
            JsonObject k = new JsonObject();
            String[] keys = {"start_time", "open", "high", "low", "close"};
            for (int key = 0; key < 5; key++) {
                JsonArray v = new JsonArray();
                for (int i = p[2]; i >= p[1]; i--) v.add(key == 0 ? (Number) (long) b[0][i] : b[key][i]);
                k.add(keys[key], v);
            }
            JsonArray end = new JsonArray(), pivot = new JsonArray();
            for (int i = p[2]; i >= p[1]; i--) { end.add((long) b[0][i] + minutes(period) * 60L); pivot.add(i == p[2] ? 1 : 0); }
            k.add("end_time", end);
            k.add("pivot", pivot);
            JsonObject data = new JsonObject();
            data.add("k_data", k);
            JsonObject o = new JsonObject();
            o.addProperty("type", String.valueOf(p[0]));
            o.addProperty("symbol", id);
            o.addProperty("period", String.valueOf(period));
            o.addProperty("signal", String.valueOf(p[3]));
            o.addProperty("form", p[3] == 1 ? "bullish" : "bearish");
            o.add("data", data);
            a.add(o);
        }
        return a;
    }

    /**
     * MarketIndicatorPageBean of MarketIndicatorBean: the candle patterns (type 1) of the symbol's hourly bars,
     * or the chart patterns the data holds on it (type 2, "klineForms"), newest first.
     */
    private Req.Reply candlestickCharts(Req r) {
        String id = HttpApi.nz(r.q("symbol"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        JsonArray a = new JsonArray();
        if (r.qi("type", 1) == 1) {
            double[][] b = ohlc(id, 3_600_000L, 100);
            for (int[] p : findPatterns(b)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p[0]);
                o.addProperty("symbol", id);
                o.addProperty("formName", p[0] == 2 ? "Three white soldiers" : p[0] == 3 ? "Three black crows" : "Gap");
                o.addProperty("periodName", "1H");
                o.addProperty("trend", p[3] == 1 ? 0 : 1);
                o.addProperty("releaseTime", (long) b[0][p[2]] * 1000);
                o.addProperty("description", (p[3] == 1 ? "Bullish " : "Bearish ") + "pattern over " + (p[2] - p[1] + 1) + " bars");
                a.add(o);
            }
        } else {
            for (JsonElement e : d.arr("klineForms")) {
                JsonObject f = e.getAsJsonObject();
                if (!str(f, "stockId").equals(id)) continue;
                String name = "";
                for (JsonElement t : d.arr("klineFormTypes")) if (t.getAsJsonObject().get("id").getAsInt() == f.get("formTypeId").getAsInt()) name = str(t.getAsJsonObject(), "name");
                JsonObject o = new JsonObject();
                o.addProperty("id", f.get("id").getAsInt());
                o.addProperty("symbol", id);
                o.addProperty("formName", name);
                o.addProperty("periodName", str(f, "period"));
                o.addProperty("trend", f.get("trend").getAsInt());
                o.addProperty("releaseTime", d.minutesAgo(f));
                o.addProperty("description", str(f, "description"));
                a.add(o);
            }
        }
        return ok(HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** The signal types the technicals page can show (SignalType ids), all enabled. */
    private Req.Reply signalConfigs(Req r) {
        JsonArray a = new JsonArray();
        String[] names = {"Gap", "Three white soldiers", "Three black crows"};
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("type", i + 1);
            o.addProperty("name", names[i]);
            o.addProperty("status", 1);
            a.add(o);
        }
        return ok(a);
    }

    /** Daily log returns of the last "days" daily bars of a symbol. */
    private double[] returns(String id, int days) {
        double[] c = ohlc(id, 86_400_000L, days + 1)[4], out = new double[days];
        for (int i = 0; i < days; i++) out[i] = Math.log(c[i + 1] / c[i]);
        return out;
    }

    private static double stdev(double[] x, int last) {
        double m = 0, v = 0;
        for (int i = x.length - last; i < x.length; i++) m += x[i] / last;
        for (int i = x.length - last; i < x.length; i++) v += (x[i] - m) * (x[i] - m) / Math.max(1, last - 1);
        return Math.sqrt(v);
    }

    /**
     * PricePredictionBean list: the range of the price in 1, 3 and 6 months from the daily volatility of the
     * last year (average the price now, max/min one standard deviation away).
     */
    private Req.Reply prediction(Req r) {
        String id = HttpApi.nz(r.q("symbol"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        StubData.Quote q = d.quotes.get(id);
        double sigma = stdev(returns(id, 250), 250), price;
        synchronized (d) { price = q.bid; }
        JsonArray a = new JsonArray();
        for (int months : new int[]{1, 3, 6}) {
            double move = sigma * Math.sqrt(21.0 * months);
            JsonObject o = new JsonObject();
            o.addProperty("time", System.currentTimeMillis() + months * 30L * 86_400_000L);
            o.addProperty("avgValue", q.fmt(price));
            o.addProperty("maxValue", q.fmt(price * Math.exp(move)));
            o.addProperty("minValue", q.fmt(price * Math.exp(-move)));
            o.addProperty("avgChangeRate", "0.00");
            o.addProperty("maxChangeRate", String.format(java.util.Locale.ROOT, "%.2f", (Math.exp(move) - 1) * 100));
            o.addProperty("minChangeRate", String.format(java.util.Locale.ROOT, "%.2f", (Math.exp(-move) - 1) * 100));
            o.addProperty("description", months + " month" + (months > 1 ? "s" : ""));
            a.add(o);
        }
        return ok(a);
    }

    /** QuotesVolatilityBean list of one: the symbol's realised volatility over 3 months, 6 months and a year, annualised, in percent. */
    private Req.Reply volatility(Req r) {
        String id = HttpApi.nz(r.q("symbol"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        JsonArray a = new JsonArray();
        a.add(volatilityOf(id));
        return ok(a);
    }

    /** VolatilityBean list of the forex pair asked ("forex", as EUR/USD or EURUSD), or of every forex pair of the data. */
    private Req.Reply fxVolatility(Req r) {
        String forex = HttpApi.nz(r.q("forex")).replace("/", "");
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            String id = str(e.getAsJsonObject(), "stockId");
            if ("forex".equals(str(e.getAsJsonObject(), "type")) && (forex.isEmpty() || forex.equalsIgnoreCase(id))) a.add(volatilityOf(id));
        }
        if (a.size() == 0) return HttpApi.fail("1000404", "unknown pair " + forex);
        return ok(a);
    }

    private JsonObject volatilityOf(String id) {
        double[] x = returns(id, 250);
        JsonObject o = new JsonObject();
        o.addProperty("name", id);
        String[] keys = {"3m", "6m", "1y"};
        int[] days = {63, 126, 250};
        for (int i = 0; i < 3; i++) o.addProperty("realizedVol" + keys[i], String.format(java.util.Locale.ROOT, "%.2f", stdev(x, days[i]) * Math.sqrt(252) * 100));
        o.addProperty("value", str(o, "realizedVol3m"));
        return o;
    }

    /**
     * SupportResistanceModel of a symbol and cycle (minutes; 1000 a day, 2000 a week, 3000 a month): the
     * classic, Fibonacci, Camarilla, Woodie and DeMark pivots of the last complete bar.
     */
    private Req.Reply supportResistance(Req r) {
        String id = HttpApi.nz(r.q("stockId"));
        if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
        int cycle = r.qi("cycle", 60);
        double[][] b = ohlc(id, minutes(cycle) * 60_000L, 2);
        double o = b[1][0], h = b[2][0], l = b[3][0], c = b[4][0], range = h - l, pp = (h + l + c) / 3;
        int prec = d.quotes.get(id).precision;
        JsonObject out = new JsonObject();
        out.add("standard", pivots(prec, pp, 2 * pp - l, pp + range, h + 2 * (pp - l), 2 * pp - h, pp - range, l - 2 * (h - pp)));
        out.add("fibonacci", pivots(prec, pp, pp + 0.382 * range, pp + 0.618 * range, pp + range, pp - 0.382 * range, pp - 0.618 * range, pp - range));
        out.add("camarilla", pivots(prec, pp, c + range * 1.1 / 12, c + range * 1.1 / 6, c + range * 1.1 / 4, c - range * 1.1 / 12, c - range * 1.1 / 6, c - range * 1.1 / 4));
        double wp = (h + l + 2 * c) / 4;
        out.add("woodie", pivots(prec, wp, 2 * wp - l, wp + range, h + 2 * (wp - l), 2 * wp - h, wp - range, l - 2 * (h - wp)));
        double x = c < o ? h + 2 * l + c : c > o ? 2 * h + l + c : h + l + 2 * c;
        out.add("deMark", pivots(prec, x / 4, x / 2 - l, 0, 0, x / 2 - h, 0, 0));
        out.addProperty("open", o);
        out.addProperty("high", h);
        out.addProperty("low", l);
        out.addProperty("close", c);
        out.addProperty("cycle", cycle);
        out.addProperty("precision", prec);
        out.addProperty("stockId", id);
        out.addProperty("symbol", id);
        out.addProperty("symbolName", id);
        out.addProperty("time", (int) b[0][0]);
        return ok(out);
    }

    private static JsonObject pivots(int prec, double pp, double r1, double r2, double r3, double s1, double s2, double s3) {
        JsonObject o = new JsonObject();
        String[] k = {"pp", "r1", "r2", "r3", "s1", "s2", "s3"};
        double[] v = {pp, r1, r2, r3, s1, s2, s3};
        for (int i = 0; i < 7; i++) o.addProperty(k[i], HttpApi.round(v[i], prec));
        return o;
    }

    // ============================================================ stock screener: results, saving, adding

    /** The market figures of a stock of a market ("stockSectors"' stocks: marketValue and turnover, in billions), or null. */
    private JsonObject figures(String id) {
        for (JsonElement e : d.arr("stockSectors")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("stocks")) if (str(s.getAsJsonObject(), "symbol").equals(id)) return s.getAsJsonObject();
        }
        return null;
    }

    /** The symbols of the data in a market (its code, by "symbolTypeCodes"). */
    private java.util.List<JsonObject> marketStocks(String market) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("symbols")) {
            String type = str(e.getAsJsonObject(), "type");
            if (market.equals(str(d.obj("symbolTypeCodes"), type))) out.add(app.stockBase(str(e.getAsJsonObject(), "stockId")));
        }
        return out;
    }

    /**
     * The value a screener condition reads (its optionId: 1 market value, as its quote page shows it, and 2 turnover,
     * in billions; 3 change today, in percent; 4 price).
     */
    private Double field(JsonObject stock, JsonObject figures, long optionId) {
        if (optionId == 1) { Double value = app.marketValue(str(stock, "stockId")); return value == null ? null : value / 1e9; }
        if (optionId == 2) return figures == null ? null : figures.get("turnover").getAsDouble();
        if (optionId == 3) return Double.parseDouble(str(stock, "changeRate")) * 100;
        if (optionId == 4) return stock.get("bidPrice").getAsDouble();
        return null;
    }

    /**
     * StockListBean page of IndicatorSelectInfo {marketId, withinList of ValueX {optionId, lower, upper}, pageIndex,
     * pageSize, fieldNum 0 price/1 change/2 change rate, sortType 0 ascending/1 descending}: the market's stocks
     * that meet every condition.
     */
    private Req.Reply stockPage(Req r) {
        JsonObject b = r.bodyObject();
        java.util.List<JsonObject> rows = meeting(b);
        if (b.has("fieldNum") && !b.get("fieldNum").isJsonNull()) {
            String key = new String[]{"price", "change", "chgRate"}[Math.max(0, Math.min(2, b.get("fieldNum").getAsInt()))];
            rows.sort(java.util.Comparator.comparingDouble((JsonObject o) -> o.get(key).getAsDouble()));
            if (b.has("sortType") && !b.get("sortType").isJsonNull() && b.get("sortType").getAsInt() == 1) java.util.Collections.reverse(rows);
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 20;
        return ok(HttpApi.page(all, b.has("pageIndex") ? b.get("pageIndex").getAsInt() : 1, size));
    }

    /** StockCountBean {totalCount} of IndicatorSelectInfo {marketId, withinList}: how many of the market's stocks meet every condition. */
    private Req.Reply stockCount(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", meeting(r.bodyObject()).size());
        return ok(o);
    }

    /** The market's stocks (marketId) that meet every condition of withinList, as StockListBean rows. */
    private java.util.List<JsonObject> meeting(JsonObject b) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject s : marketStocks(str(b, "marketId"))) {
            boolean meets = true;
            if (b.has("withinList")) for (JsonElement c : b.getAsJsonArray("withinList")) {
                JsonObject v = c.getAsJsonObject();
                Double x = field(s, figures(str(s, "stockId")), fieldOf(v.get("optionId").getAsLong()));
                if (x == null) { meets = false; continue; }
                for (String bound : new String[]{"lower", "upper", "equality"}) {
                    if (!v.has(bound) || !v.get(bound).isJsonObject() || !v.getAsJsonObject(bound).has("value")) continue;
                    double limit = v.getAsJsonObject(bound).get("value").getAsDouble();
                    meets &= bound.equals("lower") ? x >= limit : bound.equals("upper") ? x <= limit : x == limit;
                }
            }
            if (!meets) continue;
            JsonObject o = new JsonObject();
            o.addProperty("stockId", str(s, "stockId"));
            o.addProperty("mainType", str(s, "mainType"));
            o.addProperty("subType", str(s, "subType"));
            o.addProperty("stockName", str(s, "mainName"));
            o.addProperty("symbol", str(s, "stockId"));
            o.addProperty("price", s.get("bidPrice").getAsDouble());
            o.addProperty("change", Double.parseDouble(str(s, "change")));
            o.addProperty("chgRate", Double.parseDouble(str(s, "changeRate")));
            rows.add(o);
        }
        return rows;
    }

    /** The field (getSizerField's optionId) that a ValueX optionId is a value of. */
    private static long fieldOf(long optionId) {
        return optionId >= 100 ? optionId / 100 : optionId;
    }

    private static JsonObject bound(JsonObject choice, String key, String unit) {
        if (choice != null && !choice.has(key)) return null;
        JsonObject o = new JsonObject();
        o.addProperty("includes", true);
        o.addProperty("unit", unit);
        o.addProperty("valueStr", choice == null ? "" : str(choice, key));
        if (choice != null) o.add("value", choice.get(key));
        return o;
    }

    /**
     * StockIndicatorParentBean list {name, secondLevels of StockIndicatorChildBean}: the screener's conditions of the
     * data ("sizerFields") of this type (1 common, 2 technical), by group; each offers its fixed ranges (valueType 0)
     * and a range of the user's own (valueType 2). Each value has an optionId of its own, as the app marks and presets
     * a value by it: the range's is the field's, a fixed range's the field's × 100 plus its place (fieldOf).
     */
    private Req.Reply sizerFields(Req r) {
        boolean market = false;
        for (java.util.Map.Entry<String, JsonElement> c : d.obj("symbolTypeCodes").entrySet()) market |= c.getValue().getAsString().equals(r.q("marketId"));
        if (!market) return HttpApi.fail("1000404", "unknown market " + r.q("marketId"));
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : d.arr("sizerFields")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("type").getAsInt() != r.qi("type", 1)) continue;
            long option = f.get("optionId").getAsLong();
            JsonArray values = new JsonArray();
            java.util.List<JsonObject> choices = new java.util.ArrayList<>();
            for (JsonElement c : f.getAsJsonArray("choices")) choices.add(c.getAsJsonObject());
            choices.add(null);
            int place = 0;
            for (JsonObject c : choices) {
                long id = c == null ? option : option * 100 + ++place;
                JsonObject x = new JsonObject();
                x.add("lower", bound(c, "lower", str(f, "unit")));
                x.add("upper", bound(c, "upper", str(f, "unit")));
                x.addProperty("optionId", id);
                x.addProperty("property", 1);
                x.addProperty("valueType", c == null ? 2 : 0);
                JsonObject v = new JsonObject();
                v.addProperty("valueType", c == null ? 2 : 0);
                v.addProperty("code", c == null ? "custom" : str(c, "name"));
                v.addProperty("name", c == null ? "Custom" : str(c, "name"));
                v.addProperty("nameFirst", "");
                v.addProperty("icon", "");
                v.addProperty("parentCode", str(f, "fieldName"));
                v.addProperty("optionId", id);
                v.add("conditions", new JsonArray());
                v.add("positions", new JsonArray());
                JsonArray list = new JsonArray();
                list.add(x);
                v.add("valueList", list);
                values.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", str(f, "name"));
            o.addProperty("fieldName", str(f, "fieldName"));
            o.addProperty("min", f.get("min").getAsDouble());
            o.addProperty("max", f.get("max").getAsDouble());
            o.addProperty("multipleChoice", false);
            o.addProperty("property", 1);
            o.addProperty("catalogueType", f.get("type").getAsInt());
            o.addProperty("fieldType", 3);
            o.addProperty("fieldUnit", 0);
            JsonObject period = new JsonObject();
            period.add("periodTypes", new JsonArray());
            period.add("periodUnits", new JsonArray());
            o.add("fieldPeriod", period);
            o.add("values", values);
            o.add("allValues", new JsonArray());
            groups.computeIfAbsent(str(f, "group"), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, children) -> {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.add("secondLevels", children);
            out.add(g);
        });
        return ok(out);
    }

    /** AddSizerInfo {type, title, paramJson, marketId, id}: saves the caller's filter (a new one without id) and answers its FilerStockBean. */
    private Req.Reply addSizer(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String title = str(b, "title").trim();
        if (title.isEmpty()) return HttpApi.fail("1000002", "the filter needs a name");
        JsonArray options = new JsonArray();
        JsonArray params = b.has("paramJson") && b.get("paramJson").isJsonArray() ? b.getAsJsonArray("paramJson") : new JsonArray();
        for (JsonElement e : params) {
            JsonObject v = e.getAsJsonObject();
            long option = fieldOf(v.get("optionId").getAsLong());
            StringBuilder value = new StringBuilder();
            for (String bound : new String[]{"lower", "upper"}) {
                if (v.has(bound) && v.get(bound).isJsonObject() && v.getAsJsonObject(bound).has("value")) {
                    value.append(value.length() > 0 ? " " : "").append(bound.equals("lower") ? ">= " : "<= ").append(v.getAsJsonObject(bound).get("value").getAsString());
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", option == 1 ? "Market value" : option == 2 ? "Turnover" : option == 3 ? "Change today" : option == 4 ? "Price" : "Condition " + option);
            o.addProperty("value", value.toString());
            options.add(o);
        }
        synchronized (d) {
            JsonObject f = null;
            for (JsonElement e : d.arr("stockSizers")) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "id").equals(str(b, "id")) && x.get("uid").getAsInt() == r.uid) f = x;
            }
            if (f == null && b.has("id") && !b.get("id").isJsonNull()) return HttpApi.fail("1000404", "no saved filter " + str(b, "id"));
            if (f == null) {
                f = new JsonObject();
                f.addProperty("id", "sz" + System.nanoTime() % 1_000_000_000L);
                f.addProperty("uid", r.uid);
                d.arr("stockSizers").add(f);
            }
            f.addProperty("marketId", str(b, "marketId"));
            f.addProperty("title", title);
            f.addProperty("type", b.has("type") ? b.get("type").getAsInt() : 0);
            f.add("optionModelList", options);
            f.add("paramJson", params.deepCopy());
            return ok(f.deepCopy());
        }
    }

    /** AddStocksInfo {stockIdList}: adds the symbols to the caller's watchlist, within a free account's limit ("watchlistFreeLimit"). */
    private Req.Reply batchAddMyStock(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        java.util.List<String> w = d.watchlist(r.uid);
        int limit = d.root.has("watchlistFreeLimit") ? d.root.get("watchlistFreeLimit").getAsInt() : Integer.MAX_VALUE;
        java.util.List<String> adding = new java.util.ArrayList<>();
        if (b.has("stockIdList")) for (JsonElement e : b.getAsJsonArray("stockIdList")) {
            String id = e.getAsString();
            if (!d.quotes.containsKey(id)) return HttpApi.fail("1000404", "unknown symbol " + id);
            if (!w.contains(id) && !adding.contains(id)) adding.add(id);
        }
        if (w.size() + adding.size() > limit && !api.isVip(r)) return HttpApi.fail("1006A04", "free accounts can keep " + limit + " symbols; become a member for more");
        w.addAll(0, adding);
        d.setWatchlist(r.uid, w);
        return ok("");
    }

    // ============================================================ sector detail

    private JsonObject sector(String market, String id) {
        for (JsonElement e : d.arr("stockSectors")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "marketId").equals(market) && str(s, "sectionId").equals(id)) return s;
        }
        return null;
    }

    /**
     * Page of StockBean (MarketStockValueBean) of a market, of one bourse of it (type, "stockMarkets"' bourses) or of
     * one sector of it (sectionId): sortBy a table column (3 change rate, 9 market value, 5 turnover; else by price),
     * sortOrder 1 descending, 0 ascending (the app's OrderType).
     */
    private Req.Reply stockList(Req r) {
        String market = HttpApi.nz(r.q("marketId")), section = HttpApi.nz(r.q("sectionId")), type = HttpApi.nz(r.q("type"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if (section.isEmpty()) rows.addAll(marketStocks(market));
        else {
            JsonObject s = sector(market, section);
            if (s == null) return HttpApi.fail("1000404", "no sector " + section);
            for (JsonElement e : s.getAsJsonArray("stocks")) {
                JsonObject q = app.stockBase(str(e.getAsJsonObject(), "symbol"));
                if (q != null) rows.add(q);
            }
        }
        if (section.isEmpty() && !type.isEmpty()) {
            JsonObject b = kind(market, "bourses", type);
            if (b == null) return HttpApi.fail("1000404", "no bourse " + type);
            rows.removeIf(q -> !b.getAsJsonArray("stocks").contains(new JsonPrimitive(str(q, "stockId"))));
        }
        for (JsonObject q : rows) {
            JsonObject f = figures(str(q, "stockId"));
            if (f != null) { q.addProperty("marketValue", f.get("marketValue").getAsDouble() * 1e9); q.addProperty("turnOver", String.valueOf(f.get("turnover").getAsDouble() * 1e9)); }
        }
        int by = r.qi("sortBy", -1);
        return sortedPage(rows, by < 0 ? null : by == 3 ? q -> Double.parseDouble(str(q, "changeRate"))
                : by == 9 ? q -> q.has("marketValue") ? q.get("marketValue").getAsDouble() : 0
                : by == 5 ? q -> Double.parseDouble(str(q, "turnOver")) : q -> q.get("bidPrice").getAsDouble(), r);
    }

    /** A page (pageIndex, pageSize) of the rows, sorted by key where one is given: sortOrder 1 or none descending, 0 ascending. */
    private static Req.Reply sortedPage(java.util.List<JsonObject> rows, java.util.function.ToDoubleFunction<JsonObject> key, Req r) {
        if (key != null) {
            rows.sort(java.util.Comparator.comparingDouble(key));
            if (r.qi("sortOrder", 1) == 1) java.util.Collections.reverse(rows);
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return ok(HttpApi.page(all, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** SectorChartBean {changeChart {risingCount, declineCount, unChangeCount}, totalChangeRate}: the sector's stocks today, by their live quotes. */
    private Req.Reply sectionDetail(Req r) {
        JsonObject s = sector(HttpApi.nz(r.q("marketId")), HttpApi.nz(r.q("sectionId")));
        if (s == null) return HttpApi.fail("1000404", "no sector " + r.q("sectionId"));
        int up = 0, down = 0, flat = 0;
        double value = 0, weighted = 0;
        for (JsonElement e : s.getAsJsonArray("stocks")) {
            JsonObject st = e.getAsJsonObject();
            JsonObject q = app.stockBase(str(st, "symbol"));
            double rate = q != null ? Double.parseDouble(str(q, "changeRate")) : st.getAsJsonObject("changeRates").get("0").getAsDouble() / 100;
            if (rate > 0) up++; else if (rate < 0) down++; else flat++;
            value += st.get("marketValue").getAsDouble();
            weighted += st.get("marketValue").getAsDouble() * rate;
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("risingCount", up);
        chart.addProperty("declineCount", down);
        chart.addProperty("unChangeCount", flat);
        JsonObject o = new JsonObject();
        o.add("changeChart", chart);
        o.addProperty("totalChangeRate", HttpApi.round(value == 0 ? 0 : weighted / value, 6));
        return ok(o);
    }

    // ============================================================ crypto: liquidations, whales, basis, coins, plates

    /** Hours of a LiquidationModel timeType (1 one hour, 2 four hours, 3 twelve hours, else a day). */
    private static int hours(int timeType) {
        return timeType == 1 ? 1 : timeType == 2 ? 4 : timeType == 3 ? 12 : 24;
    }

    /** The data's liquidations ("liquidations": exchange, symbol, side 1 longs / 2 shorts, amount in USD) of the last hours, a coin and an exchange ("" any). */
    private java.util.List<JsonObject> liquidations(long hours, String coin, String exchange) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("liquidations")) {
            JsonObject l = e.getAsJsonObject();
            if (d.minutesAgo(l) < System.currentTimeMillis() - hours * 3_600_000L) continue;
            if (!coin.isEmpty() && !str(l, "symbol").equalsIgnoreCase(coin) || !exchange.isEmpty() && !str(l, "exchange").equalsIgnoreCase(exchange)) continue;
            out.add(l);
        }
        return out;
    }

    /** The key of the largest sum of amounts by the given field, or "". */
    private static String largest(java.util.List<JsonObject> list, String field, double[] amount) {
        java.util.Map<String, Double> sums = new java.util.HashMap<>();
        for (JsonObject l : list) sums.merge(str(l, field), l.get("amount").getAsDouble(), Double::sum);
        String best = "";
        for (java.util.Map.Entry<String, Double> e : sums.entrySet()) if (e.getValue() > amount[0]) { amount[0] = e.getValue(); best = e.getKey(); }
        return best;
    }

    /** LiquidationOverviewBean of the timeType: totals of longs (buy) and shorts (sell), the largest exchange and coin. */
    private Req.Reply liquidationOverview(Req r) {
        java.util.List<JsonObject> list = liquidations(hours(r.qi("timeType", 4)), "", "");
        double buy = 0, sell = 0;
        for (JsonObject l : list) if (l.get("side").getAsInt() == 1) buy += l.get("amount").getAsDouble(); else sell += l.get("amount").getAsDouble();
        double[] ex = {0}, sym = {0};
        JsonObject o = new JsonObject();
        o.addProperty("exchange", largest(list, "exchange", ex));
        o.addProperty("exchangeAmount", ex[0]);
        o.addProperty("symbol", largest(list, "symbol", sym));
        o.addProperty("symbolAmount", sym[0]);
        o.addProperty("totalAmount", buy + sell);
        o.addProperty("totalBuy", buy);
        o.addProperty("totalSell", sell);
        return ok(o);
    }

    /** LiquidationDistributionBean list: per exchange, the coin's liquidations of the timeType and their share, the largest first. */
    private Req.Reply liquidationDistribution(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        java.util.List<JsonObject> list = liquidations(hours(r.qi("timeType", 4)), coin, "");
        java.util.Map<String, double[]> by = new java.util.TreeMap<>();
        double total = 0;
        for (JsonObject l : list) {
            double[] s = by.computeIfAbsent(str(l, "exchange"), k -> new double[2]);
            s[l.get("side").getAsInt() == 1 ? 0 : 1] += l.get("amount").getAsDouble();
            total += l.get("amount").getAsDouble();
        }
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, double[]> e : by.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("exchange", e.getKey());
            o.addProperty("symbol", coin);
            o.addProperty("icon", "");
            o.addProperty("buy", e.getValue()[0]);
            o.addProperty("sell", e.getValue()[1]);
            o.addProperty("amount", e.getValue()[0] + e.getValue()[1]);
            o.addProperty("proportion", HttpApi.round((e.getValue()[0] + e.getValue()[1]) / total, 4));
            o.addProperty("time", System.currentTimeMillis());
            out.add(o);
        }
        out.sort(java.util.Comparator.comparingDouble((JsonObject o) -> -o.get("amount").getAsDouble()));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return ok(a);
    }

    /** Page of LiquidationHistoryBean: the coin's liquidations per "period" hours over the last day, oldest first, with the price then. */
    private Req.Reply liquidationHistory(Req r) {
        String coin = HttpApi.nz(r.q("currency")), exchange = HttpApi.nz(r.q("exchange"));
        long step = Math.max(1, r.qi("period", 4)) * 3_600_000L, last = System.currentTimeMillis() / step * step;
        int slots = (int) Math.max(1, 24 * 3_600_000L / step);
        StubData.Quote q = d.quotes.get(coin.toUpperCase(java.util.Locale.ROOT) + "USDT");
        JsonArray a = new JsonArray();
        for (int i = slots - 1; i >= 0; i--) {
            long from = last - i * step;
            double buy = 0, sell = 0;
            java.util.Map<String, double[]> by = new java.util.TreeMap<>();
            for (JsonObject l : liquidations(24, coin, exchange)) {
                long at = d.minutesAgo(l);
                if (at < from || at >= from + step) continue;
                double amount = l.get("amount").getAsDouble();
                if (l.get("side").getAsInt() == 1) buy += amount; else sell += amount;
                by.computeIfAbsent(str(l, "exchange"), k -> new double[2])[l.get("side").getAsInt() == 1 ? 0 : 1] += amount;
            }
            JsonArray exchanges = new JsonArray();
            for (java.util.Map.Entry<String, double[]> e : by.entrySet()) {
                JsonObject x = new JsonObject();
                x.addProperty("exchange", e.getKey());
                x.addProperty("buy", e.getValue()[0]);
                x.addProperty("sell", e.getValue()[1]);
                exchanges.add(x);
            }
            JsonObject o = new JsonObject();
            o.addProperty("symbol", coin);
            o.addProperty("time", from);
            if (q != null) synchronized (d) { o.addProperty("price", q.bid); }
            o.addProperty("totalBuyVol", buy);
            o.addProperty("totalSellVol", sell);
            o.add("exchangeList", exchanges);
            a.add(o);
        }
        return ok(HttpApi.page(a, r.qi("pageIndex", 1), r.qi("pageSize", 500)));
    }

    /** LiquidationMonitoringBean list: single liquidations of at least "amount" USD before "timestamp", newest first, pageSize of them. */
    private Req.Reply liquidationMonitoring(Req r) {
        long before = r.ql("timestamp", System.currentTimeMillis());
        double min = AppHttp.parseInt(r.q("amount"), 0);
        java.util.List<JsonObject> list = liquidations(24 * 365, HttpApi.nz(r.q("currency")), HttpApi.nz(r.q("exchange")));
        list.removeIf(l -> d.minutesAgo(l) >= before || l.get("amount").getAsDouble() < min);
        list.sort(java.util.Comparator.comparingLong((JsonObject l) -> -d.minutesAgo(l)));
        JsonArray a = new JsonArray();
        for (JsonObject l : list.subList(0, Math.min(list.size(), r.qi("pageSize", 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("exchange", str(l, "exchange"));
            o.addProperty("icon", "");
            o.addProperty("symbol", str(l, "symbol") + "USDT");
            o.addProperty("coin", str(l, "symbol"));
            o.addProperty("turnoverTime", d.minutesAgo(l));
            o.add("amount", l.get("amount"));
            o.add("price", l.get("price"));
            o.addProperty("precision", 2);
            o.add("tradeDirection", l.get("side"));
            a.add(o);
        }
        return ok(a);
    }

    /** The data's whale long ratios ("whaleRatios": per exchange and coin, daily long percentages, oldest first) of a coin (the first of "cryptoCoins" when none is named). */
    private java.util.List<JsonObject> whales(String coin, String exchange) {
        if (coin.isEmpty() && d.arr("cryptoCoins").size() > 0) coin = str(d.arr("cryptoCoins").get(0).getAsJsonObject(), "symbol");
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("whaleRatios")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "symbol").equalsIgnoreCase(coin) && (exchange.isEmpty() || str(w, "exchange").equalsIgnoreCase(exchange))) out.add(w);
        }
        return out;
    }

    /** MajorInvestorSentimentListBean: each exchange's latest long and short share of the coin's large accounts. */
    private Req.Reply largeEmotion(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        JsonArray rates = new JsonArray();
        for (JsonObject w : whales(coin, "")) {
            JsonArray l = w.getAsJsonArray("longRates");
            double lo = l.get(l.size() - 1).getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("name", str(w, "exchange"));
            o.addProperty("logo", "");
            o.addProperty("longRate", lo);
            o.addProperty("shortRate", HttpApi.round(100 - lo, 2));
            o.addProperty("longShortRate", HttpApi.round(lo / (100 - lo), 4));
            o.addProperty("timestamp", System.currentTimeMillis() / 86_400_000L * 86_400_000L);
            rates.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("explain", "Long and short shares of the accounts holding the most " + coin + " on each exchange.");
        o.add("rateDatas", rates);
        return ok(o);
    }

    /** MajorInvestorPositionBean {exchanges, names, dates, values: long share, short share, long/short ratio per day} of the coin on an exchange. */
    private Req.Reply largeHoldings(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        java.util.List<JsonObject> all = whales(coin, "");
        JsonArray exchanges = new JsonArray();
        for (JsonObject w : all) {
            JsonObject x = new JsonObject();
            x.addProperty("name", str(w, "exchange"));
            x.addProperty("i18nName", str(w, "exchange"));
            x.addProperty("type", str(w, "exchange"));
            exchanges.add(x);
        }
        java.util.List<JsonObject> mine = whales(coin, HttpApi.nz(r.q("exchange")));
        JsonObject o = new JsonObject();
        o.add("exchanges", exchanges);
        JsonArray names = new JsonArray(), dates = new JsonArray(), values = new JsonArray();
        names.add("Long"); names.add("Short"); names.add("Long/short ratio");
        if (!mine.isEmpty()) {
            JsonArray l = mine.get(0).getAsJsonArray("longRates");
            JsonArray longs = new JsonArray(), shorts = new JsonArray(), ratios = new JsonArray();
            long today = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
            for (int i = 0; i < l.size(); i++) {
                double lo = l.get(i).getAsDouble();
                dates.add(String.valueOf(today - (l.size() - 1 - i) * 86_400_000L));
                longs.add(String.valueOf(lo));
                shorts.add(String.valueOf(HttpApi.round(100 - lo, 2)));
                ratios.add(String.valueOf(HttpApi.round(lo / (100 - lo), 4)));
            }
            values.add(longs); values.add(shorts); values.add(ratios);
        }
        o.add("names", names);
        o.add("dates", dates);
        o.add("values", values);
        return ok(o);
    }

    /** The data's rows of a section that are a coin's (by "symbol"; "openInterest", "spotTrades": per exchange, one figure a bar, oldest first). */
    private java.util.List<JsonObject> coinRows(String section, String coin) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : d.arr(section)) if (str(e.getAsJsonObject(), "symbol").equalsIgnoreCase(coin)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The stockId of a coin's quote ("cryptoCoins"), "" without one. */
    private String coinStockId(String coin) {
        for (JsonObject c : coinRows("cryptoCoins", coin)) return str(c, "stockId");
        return "";
    }

    /** Minutes of a CurrencyPeriod code (1 a minute, 2 five, 3 fifteen, 4 thirty, 5 an hour, 6 four, 7 eight, 8 twelve, 9 a day). */
    private static final int[] PERIOD_MINUTES = {60, 1, 5, 15, 30, 60, 240, 480, 720, 1440};

    /** The K-line bars of a coin's quote ("cryptoCoins" stockId) of a CurrencyPeriod: size of them, the last one now's. */
    private JsonObject coinBars(String coin, int period, int size) {
        return content.bars(coinStockId(coin), PERIOD_MINUTES[period >= 1 && period <= 9 ? period : 5] * 60_000L, size, 0);
    }

    /**
     * ContractDataBean of a coin's open interest ("openInterest": contracts held, in coins) a bar of the period: each
     * exchange's figure per bar (state 1 in USD at the bar's close, 2 in coins), the exchanges and the closes.
     */
    private Req.Reply contractPosition(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        java.util.List<JsonObject> rows = coinRows("openInterest", coin);
        JsonObject o = new JsonObject();
        JsonArray names = new JsonArray(), dates = new JsonArray(), values = new JsonArray(), prices = new JsonArray();
        for (JsonObject x : rows) names.add(str(x, "exchange"));
        if (!rows.isEmpty()) {
            int n = rows.get(0).getAsJsonArray("coins").size();
            JsonObject bars = coinBars(coin, r.qi("period", 5), n);
            for (int i = 0; i < n; i++) {
                double close = bars.getAsJsonArray("c").get(i).getAsDouble();
                dates.add(bars.getAsJsonArray("t").get(i).getAsLong() * 1000);
                prices.add(close);
                JsonArray row = new JsonArray();
                for (JsonObject x : rows) row.add(HttpApi.round(x.getAsJsonArray("coins").get(i).getAsDouble() * (r.qi("state", 1) == 1 ? close : 1), 2));
                values.add(row);
            }
            o.add("precision", bars.get("precision"));
        }
        o.add("dates", dates);
        o.add("exPrices", values);
        o.add("exchangeNameList", names);
        o.add("names", names);
        o.add("prices", prices);
        return ok(o);
    }

    /** ContractDistributionBean: each exchange's latest open interest of a coin, in coins and in USD at the live price, and its share. */
    private Req.Reply contractDistribute(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        java.util.List<JsonObject> rows = coinRows("openInterest", coin);
        java.util.function.ToDoubleFunction<JsonObject> last = x -> x.getAsJsonArray("coins").get(x.getAsJsonArray("coins").size() - 1).getAsDouble();
        rows.sort(java.util.Comparator.comparingDouble(last).reversed());
        double total = 0, price = 0;
        for (JsonObject x : rows) total += last.applyAsDouble(x);
        StubData.Quote q = d.quotes.get(coinStockId(coin));
        if (q != null) synchronized (d) { price = q.bid; }
        JsonArray rates = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("logo", "");
            o.addProperty("name", str(x, "exchange"));
            o.addProperty("openInterest", HttpApi.round(last.applyAsDouble(x) * price, 2));
            o.addProperty("openInterestAmount", last.applyAsDouble(x));
            o.addProperty("rate", HttpApi.round(last.applyAsDouble(x) / total, 6));
            rates.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("explain", "Open interest of " + coin + " contracts on each exchange, as a share of the total.");
        o.add("rateDatas", rates);
        return ok(o);
    }

    /**
     * SpotDataBean of a coin's spot trading ("spotTrades") on an exchange (the first when none is named) a bar of the period:
     * type 1 the margin long/short ratio, else the buy and sell volumes in coins; and the exchanges the data has.
     */
    private Req.Reply spotChart(Req r) {
        String coin = HttpApi.nz(r.q("currency")), exchange = HttpApi.nz(r.q("exchange"));
        boolean lever = r.qi("type", 2) == 1;
        JsonArray exchanges = new JsonArray(), names = new JsonArray(), dates = new JsonArray(), values = new JsonArray();
        JsonObject pick = null;
        for (JsonObject x : coinRows("spotTrades", coin)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(x, "exchange"));
            o.addProperty("type", str(x, "exchange"));
            exchanges.add(o);
            if (pick == null && (exchange.isEmpty() || str(x, "exchange").equalsIgnoreCase(exchange))) pick = x;
        }
        if (pick != null) {
            JsonArray first = pick.getAsJsonArray(lever ? "leverRatios" : "buy"), sell = pick.getAsJsonArray("sell");
            JsonArray t = coinBars(coin, r.qi("period", 5), first.size()).getAsJsonArray("t");
            names.add(lever ? "Long/short ratio" : "Buy");
            if (!lever) names.add("Sell");
            for (int i = 0; i < first.size(); i++) {
                dates.add(t.get(i).getAsLong() * 1000);
                JsonArray row = new JsonArray();
                row.add(first.get(i));
                if (!lever) row.add(sell.get(i));
                values.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("contract", new JsonArray());
        o.add("exchanges", exchanges);
        o.add("names", names);
        o.add("dates", dates);
        o.add("values", values);
        return ok(o);
    }

    /**
     * ContractBasisRiskBean of a coin and exchange: the contract types and exchanges the data has ("contractBasis":
     * hourly basis rates in percent, oldest first), and per hour the contract price, the spot (the coin's
     * live quote), the basis and its rate.
     */
    private Req.Reply contractBasis(Req r) {
        String coin = HttpApi.nz(r.q("currency")), exchange = HttpApi.nz(r.q("exchange")), type = HttpApi.nz(r.q("contractType"));
        JsonArray contracts = new JsonArray(), exchanges = new JsonArray();
        JsonObject pick = null;
        java.util.Set<String> seenTypes = new java.util.HashSet<>(), seenEx = new java.util.HashSet<>();
        for (JsonElement e : d.arr("contractBasis")) {
            JsonObject c = e.getAsJsonObject();
            if (!coin.isEmpty() && !str(c, "symbol").equalsIgnoreCase(coin)) continue;
            if (seenTypes.add(str(c, "contractType"))) { JsonObject x = new JsonObject(); x.addProperty("name", str(c, "contractType")); x.addProperty("type", str(c, "contractType")); contracts.add(x); }
            if (seenEx.add(str(c, "exchange"))) { JsonObject x = new JsonObject(); x.addProperty("name", str(c, "exchange")); x.addProperty("type", str(c, "exchange")); exchanges.add(x); }
            if (pick == null && (exchange.isEmpty() || str(c, "exchange").equalsIgnoreCase(exchange)) && (type.isEmpty() || str(c, "contractType").equalsIgnoreCase(type))) pick = c;
        }
        JsonObject o = new JsonObject();
        o.add("contracts", contracts);
        o.add("exchanges", exchanges);
        if (pick != null) {
            StubData.Quote q = d.quotes.get(str(pick, "symbol").toUpperCase(java.util.Locale.ROOT) + "USDT");
            double spot;
            synchronized (d) { spot = q == null ? 0 : q.bid; }
            JsonArray rates = pick.getAsJsonArray("basisRates"), dates = new JsonArray(), values = new JsonArray();
            JsonArray contract = new JsonArray(), index = new JsonArray(), basis = new JsonArray(), rate = new JsonArray();
            long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
            for (int i = 0; i < rates.size(); i++) {
                double br = rates.get(i).getAsDouble();
                dates.add(hour - (rates.size() - 1 - i) * 3_600_000L);
                contract.add(HttpApi.round(spot * (1 + br / 100), 2));
                index.add(spot);
                basis.add(HttpApi.round(spot * br / 100, 2));
                rate.add(br);
            }
            values.add(contract); values.add(index); values.add(basis); values.add(rate);
            JsonArray names = new JsonArray();
            names.add("Contract"); names.add("Spot"); names.add("Basis"); names.add("Basis rate");
            double lastRate = rates.get(rates.size() - 1).getAsDouble();
            o.add("dates", dates);
            o.add("names", names);
            o.add("values", values);
            o.addProperty("basisRisk", lastRate);
            o.addProperty("index", spot);
            o.addProperty("indexPrice", spot);
            o.addProperty("perpetual", HttpApi.round(spot * (1 + lastRate / 100), 2));
            o.addProperty("futuresPrice", HttpApi.round(spot * (1 + lastRate / 100), 2));
            o.addProperty("symbol", str(pick, "symbol"));
            o.addProperty("exchangeName", str(pick, "exchange"));
            o.addProperty("standard", HttpApi.nz(r.q("standard")).isEmpty() ? "USDT" : r.q("standard"));
        }
        return ok(o);
    }

    /** CryptoMenusStateBean of a coin: which of its data the server has (liquidations, contract basis, open interest, spot trades). */
    private Req.Reply cryptoMenus(Req r) {
        String coin = HttpApi.nz(r.q("currency"));
        JsonObject o = new JsonObject();
        o.addProperty("blastingWarehouse", !liquidations(24 * 365, coin, "").isEmpty());
        o.addProperty("contract", !coinRows("contractBasis", coin).isEmpty());
        o.addProperty("positionContract", !coinRows("openInterest", coin).isEmpty());
        o.addProperty("spotGood", !coinRows("spotTrades", coin).isEmpty());
        return ok(o);
    }

    /** OverviewBean of the coin whose stockId is asked ("cryptoCoins"): its profile, circulating supply and market value at the live price. */
    private Req.Reply coinInfo(Req r) {
        for (JsonElement e : d.arr("cryptoCoins")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "stockId").equals(r.q("stockId"))) continue;
            StubData.Quote q = d.quotes.get(str(c, "stockId"));
            JsonObject o = new JsonObject();
            o.addProperty("fullName", str(c, "fullName"));
            o.addProperty("introduceContent", str(c, "introduce"));
            if (q != null) synchronized (d) { o.addProperty("marketCap", Math.round(q.bid * c.get("supply").getAsDouble())); }
            o.addProperty("issueTime", java.time.LocalDate.parse(str(c, "issueDate")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
            o.add("issuePrice", c.get("issuePrice"));
            o.add("flowTotal", c.get("supply"));
            o.addProperty("project", str(c, "symbol"));
            for (String k : new String[]{"officialUrl", "whitePaper", "facebook", "twitter", "github", "telegram"}) if (c.has(k)) o.add(k, c.get(k));
            return ok(o);
        }
        return HttpApi.fail("1000404", "no coin " + r.q("stockId"));
    }

    /** CryptoSymbolBean list: the data's coins ("cryptoCoins") with their market value at the live price. */
    private Req.Reply cryptoSymbols(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("cryptoCoins")) {
            JsonObject c = e.getAsJsonObject();
            StubData.Quote q = d.quotes.get(str(c, "stockId"));
            JsonObject o = new JsonObject();
            o.addProperty("symbol", str(c, "symbol"));
            o.addProperty("name", str(c, "name"));
            o.addProperty("icon", "");
            o.addProperty("standard", "USDT");
            if (q != null) synchronized (d) { o.addProperty("marketCap", Math.round(q.bid * c.get("supply").getAsDouble())); }
            o.addProperty("precision", q == null ? 2 : q.precision);
            a.add(o);
        }
        return ok(a);
    }

    /** HotSectorBean list of the data's plates ("cryptoPlates"): the average change of their coins, counts up and down, the leading coin and the coins. */
    private Req.Reply cryptoPlates(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("cryptoPlates")) a.add(plate(e.getAsJsonObject(), -1, 0));
        return ok(a);
    }

    /** HotSectorBean of the plate "plateId", its coins sorted by sortBy (3 change rate, else price), sortOrder 0 descending. */
    private Req.Reply cryptoPlate(Req r) {
        for (JsonElement e : d.arr("cryptoPlates")) {
            if (e.getAsJsonObject().get("plateId").getAsInt() == r.qi("plateId", -1)) return ok(plate(e.getAsJsonObject(), r.qi("sortBy", -1), r.qi("sortOrder", 0)));
        }
        return HttpApi.fail("1000404", "no plate " + r.q("plateId"));
    }

    private JsonObject plate(JsonObject p, int sortBy, int sortOrder) {
        {
            JsonArray coins = new JsonArray();
            double sum = 0;
            int up = 0, down = 0;
            JsonObject lead = null;
            for (JsonElement id : p.getAsJsonArray("stockIds")) {
                JsonObject q = app.stockBase(id.getAsString());
                if (q == null) continue;
                double rate = Double.parseDouble(str(q, "changeRate"));
                sum += rate;
                if (rate > 0) up++; else if (rate < 0) down++;
                if (lead == null || rate > Double.parseDouble(str(lead, "changeRate"))) lead = q;
                coins.add(q);
            }
            JsonObject o = new JsonObject();
            o.add("plateId", p.get("plateId"));
            o.addProperty("plateName", str(p, "plateName"));
            o.addProperty("content", str(p, "content"));
            o.addProperty("plateChangeRate", HttpApi.round(coins.size() == 0 ? 0 : sum / coins.size(), 6));
            o.addProperty("risingCount", up);
            o.addProperty("declineCount", down);
            o.addProperty("symbol", lead == null ? "" : str(lead, "mainName"));
            o.addProperty("stockId", lead == null ? "" : str(lead, "stockId"));
            if (lead != null) { o.add("changeRate", lead.get("changeRate")); o.add("close", lead.get("bidPrice")); }
            if (sortBy >= 0) {
                java.util.List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonElement c : coins) rows.add(c.getAsJsonObject());
                rows.sort(java.util.Comparator.comparingDouble((JsonObject q) -> sortBy == 3 ? Double.parseDouble(str(q, "changeRate")) : q.get("bidPrice").getAsDouble()));
                if (sortOrder == 0) java.util.Collections.reverse(rows);
                coins = new JsonArray();
                for (JsonObject q : rows) coins.add(q);
            }
            o.add("stockInfoList", coins);
            return o;
        }
    }

    /** MarketStockValueBean list: the symbols of a market (its code or type), coins with their market value, the biggest movers first. */
    private Req.Reply topRecommend(Req r) {
        String market = HttpApi.nz(r.q("marketId"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "type").equalsIgnoreCase(market) || market.equals(str(d.obj("symbolTypeCodes"), str(s, "type")))) rows.add(app.stockBase(str(s, "stockId")));
        }
        // A coin's ("cryptoCoins") market value at its live price; with totalShares, its supply, the app keeps it as ticks arrive.
        for (JsonObject q : rows) for (JsonElement e : d.arr("cryptoCoins")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "stockId").equals(str(q, "stockId"))) continue;
            q.addProperty("totalShares", str(c, "supply"));
            q.addProperty("totalMarket", Math.round(q.get("bidPrice").getAsDouble() * c.get("supply").getAsDouble()));
            q.addProperty("currencyUnit", "USDT");
        }
        rows.sort(java.util.Comparator.comparingDouble((JsonObject q) -> -Math.abs(Double.parseDouble(str(q, "changeRate")))));
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return ok(a);
    }

    // ============================================================ the stocks home page of a stock market

    /** The data's stock market ("stockMarkets") of a marketId, or null. */
    private JsonObject stockMarket(String market) {
        for (JsonElement e : d.arr("stockMarkets")) if (str(e.getAsJsonObject(), "marketId").equals(market)) return e.getAsJsonObject();
        return null;
    }

    /** A bourse or hot-list kind (list "bourses" / "stockTypes") of a stock market by its code, or null. */
    private JsonObject kind(String market, String list, String code) {
        JsonObject m = stockMarket(market);
        if (m != null) for (JsonElement e : m.getAsJsonArray(list)) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** StockTypeBean list {code, name, childrenList}: the bourses of a stock market. */
    private Req.Reply bourses(Req r) {
        JsonObject m = stockMarket(HttpApi.nz(r.q("marketId")));
        if (m == null) return HttpApi.fail("1000404", "no stock market " + r.q("marketId"));
        JsonArray a = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("bourses")) {
            JsonObject o = new JsonObject();
            o.add("code", e.getAsJsonObject().get("code"));
            o.add("name", e.getAsJsonObject().get("name"));
            o.add("childrenList", new JsonArray());
            a.add(o);
        }
        return ok(a);
    }

    /** HomeStockTypesBean {topMenuList of {code, name}, stockTypeList of StockTypeBean}: a stock market's shortcut menus and hot-list kinds. */
    private Req.Reply homeStocksType(Req r) {
        JsonObject m = stockMarket(HttpApi.nz(r.q("marketId")));
        if (m == null) return HttpApi.fail("1000404", "no stock market " + r.q("marketId"));
        JsonArray types = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("stockTypes")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("stocks");
            types.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("topMenuList", m.get("topMenus").deepCopy());
        o.add("stockTypeList", types);
        return ok(o);
    }

    /**
     * Page of StockBean of a hot-list kind (type) of a stock market with their live quotes: sortBy 3 change rate,
     * 9 market value, 4 turnover (else the data's order), sortOrder 1 or none descending, 0 ascending.
     */
    private Req.Reply homeStocksByType(Req r) {
        JsonObject k = kind(HttpApi.nz(r.q("marketId")), "stockTypes", HttpApi.nz(r.q("type")));
        if (k == null) return HttpApi.fail("1000404", "no stock list " + r.q("type"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : k.getAsJsonArray("stocks")) {
            JsonObject q = app.stockBase(e.getAsString());
            JsonObject f = figures(e.getAsString());
            if (q == null) continue;
            if (f != null) { q.addProperty("totalMarket", f.get("marketValue").getAsDouble() * 1e9); q.addProperty("turnOver", String.valueOf(f.get("turnover").getAsDouble() * 1e9)); }
            rows.add(q);
        }
        int by = r.qi("sortBy", -1);
        return sortedPage(rows, by == 3 ? q -> Double.parseDouble(str(q, "changeRate"))
                : by == 9 ? q -> q.has("totalMarket") ? q.get("totalMarket").getAsDouble() : 0
                : by == 4 ? q -> Double.parseDouble(str(q, "turnOver")) : null, r);
    }

    /** Upper bounds (percent) of the change-rate bands of marketOverview's chart; the last band is everything above. */
    private static final double[] BANDS = {-5, -3, -1, -1e-9, 1e-9, 1, 3, 5};
    private static final String[] BAND_AXES = {"<-5%", "-5~-3%", "-3~-1%", "-1~0%", "0%", "0~1%", "1~3%", "3~5%", ">5%"};

    /**
     * MarketOverviewBean {changeChart {risingCount, declineCount, unChangeCount}, changeRateChart of {axis, color 1 up /
     * -1 down / 0, count}}: the stocks of a stock market today, by their live quotes.
     */
    private Req.Reply marketOverview(Req r) {
        String market = HttpApi.nz(r.q("marketId"));
        if (stockMarket(market) == null) return HttpApi.fail("1000404", "no stock market " + market);
        int[] counts = new int[BAND_AXES.length];
        for (JsonObject q : marketStocks(market)) {
            double rate = Double.parseDouble(str(q, "changeRate")) * 100;
            int band = 0;
            while (band < BANDS.length && rate > BANDS[band]) band++;
            counts[band]++;
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("risingCount", counts[5] + counts[6] + counts[7] + counts[8]);
        chart.addProperty("declineCount", counts[0] + counts[1] + counts[2] + counts[3]);
        chart.addProperty("unChangeCount", counts[4]);
        JsonArray bands = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("axis", BAND_AXES[i]);
            b.addProperty("color", i < 4 ? -1 : i == 4 ? 0 : 1);
            b.addProperty("count", counts[i]);
            bands.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("changeChart", chart);
        o.add("changeRateChart", bands);
        return ok(o);
    }
}
