/*
 * Replacement server for tests and the start command: further market endpoints (sharing a chart
 * for free use of the advanced chart; the stock screener's saved filters; the sector heat map of
 * a stock market; crypto funding rates; the technical indicators of a symbol). Answers use HttpApi's
 * envelope and are computed from StubData ("chartShares": per uid, the minutes ago of each share),
 * the server's K-line bars and the request; shares are recorded as requests arrive.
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

    private final ContentHttp content;
    private final StubData d;

    MarketHttp(ContentHttp content, StubData d) {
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
        for (String prefix : new String[]{"fx", "global", "us", "cme", "crypto", "vi"}) routes.put("/" + prefix + "/api/indicators", this::indicators);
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

    /** FilerStockBean list: the caller's saved screener filters ("stockSizers" of the data; uid 0 for a guest's). */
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
     * changeRateLimit period (0 today, 5/20... days; today's where the data has none) weighted by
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
                weighted += mv * (rates.has(period) ? rates.get(period) : rates.get("0")).getAsDouble();
            }
            JsonObject o = new JsonObject();
            o.addProperty("sectionId", str(sec, "sectionId"));
            o.addProperty("sectionName", str(sec, "sectionName"));
            o.addProperty("sortData", size);
            // A fraction (0.0122 shows as +1.22%); the data's rates are in percent.
            o.addProperty("totalChangeRate", HttpApi.round(value == 0 ? 0 : weighted / value / 100, 6));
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
        int minutes = Math.max(1, AppHttp.parseInt(r.param("period"), 15));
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
        JsonArray list = new JsonArray();
        list.add(o);
        JsonObject out = new JsonObject();
        out.addProperty("type", "indicators");
        out.addProperty("data", list.toString());
        return ok(out);
    }
}
