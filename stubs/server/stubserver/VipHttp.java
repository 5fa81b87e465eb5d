/*
 * Replacement server for tests and the start command: further endpoints of the VIP area:
 * invitations and vouchers, a strategy's signal history, past signals, yield and questions, an AI
 * signal's detail and following it, signal statistics, the AI strategy ranking, home and
 * subscribing, the subscribe page (the user's strategies and recommended ones), the top-trader ranking, copying a trader's signal account, research reports, the strategy map page,
 * a regular strategy's charts (yield curve and distribution, result ranges, win rate), the VIP oil and metal basic
 * data (with oil rigs, tankers' floating storage and the metals' global output), the VIP forex rates, returns and
 * volatility, the VIP data kinds' news, copying an account of the app's own platform and ending a copy, and failed Google Play purchases
 * (recorded only; nothing is paid).
 * Answers use HttpApi's envelope and are computed from StubData and the request. Member content
 * stays with members by the data.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.page;
import static stubserver.HttpApi.round;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class VipHttp {
    private final HttpApi api;
    private final StubData d;

    VipHttp(HttpApi api, StubData d) {
        this.api = api;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        String macro = "/fastbull-macro-data-service/api/";
        routes.put(macro + "getHistorySignalList", r -> historySignals(r, false));
        routes.put(macro + "getStrategyAdviceList", r -> historySignals(r, true));
        routes.put(macro + "getResearchReport", this::researchReport);
        routes.put(macro + "getYieldDetailList", this::yieldDetail);
        routes.put(macro + "postStrategyAskReplyPage", this::askPage);
        routes.put(macro + "postAddStrategyAsk", this::addAsk);
        routes.put(macro + "v2/getStrategyDetail", this::aiSignalDetail);
        routes.put(macro + "v2/getStrategyHome", this::strategyHome);
        routes.put(macro + "v2/getStrategyRankList", this::strategyRanking);
        routes.put(macro + "v2/postSubscribeStrategy", r -> subscribeV2(r, true));
        routes.put(macro + "v2/postUnsubscribeStrategy", r -> subscribeV2(r, false));
        routes.put("/subscribeUser/getPreSubscribeAccountDetail", this::preSubscribeDetail);
        routes.put("/fb/subscribe/follow", this::copyFollow);
        routes.put("/subscribeUser/getSubscribeAccountDetail", r -> copyRelation(r, false));
        routes.put("/fb/subscribe/unSubscribeAccount", r -> copyRelation(r, true));
        routes.put("/trading/account/getAccountList", this::niuRanking);
        routes.put("/trading/account/getSignalAccountList", this::niuRanking);
        routes.put("/data/statistics/getAccountCountStatistics", this::niuStatistics);
        routes.put("/user/getNiuSetting", r -> ok(d.obj("niuSetting").deepCopy()));
        routes.put("/user/getUserRealAccountInfo", this::realAccountInfo);
        routes.put("/fastbull-user-service/api/getMyInvitation", this::myInvitation);
        routes.put(macro + "getMyStrategyInvitation", this::myStrategyInvitation);
        routes.put("/fastbull-user-service/api/postRechargeByVoucher", this::redeemVoucher);
        routes.put(macro + "v2/postAttentionSignal", r -> follow(r, true));
        routes.put(macro + "v2/postUnAttentionSignal", r -> follow(r, false));
        routes.put(macro + "v2/getStrategyPerformance", this::performance);
        routes.put(macro + "v2/getMonthlyStatistics", this::monthlyStatistics);
        routes.put(macro + "getMySubscribeDetails", this::myOrders);
        routes.put("/fastbull-trade-service/api/subscription/cancel", this::cancelRenewal);
        routes.put("/fastbull-trade-service/api/google/recordGoogleFiled", this::recordPayFailure);
        routes.put(macro + "v2/getSymbolList", this::signalSymbols);
        routes.put(macro + "v2/getMyStrategyList", this::myStrategiesV2);
        routes.put(macro + "getMySubscribeList", this::mySubscribeList);
        routes.put(macro + "v2/getRecommendStrategy", this::recommendStrategies);
        routes.put(macro + "v2/getUserStrategyIdList", r -> {
            if (r.uid == 0) return HttpApi.needLogin();
            JsonArray a = new JsonArray();
            myStrategyIds(r.uid).forEach(a::add);
            return ok(a);
        });
        routes.put(macro + "getResearchReportList", this::researchReports);
        routes.put(macro + "getFxFundamentalAnalysis", this::forexBasics);
        routes.put(macro + "getOilFundamentalAnalysis", r -> basicData(r, "oilFundamentals"));
        routes.put(macro + "getMetalFundamentalAnalysis", r -> basicData(r, "metalFundamentals"));
        routes.put(macro + "getOilRigPriceList", this::oilRigPrices);
        routes.put(macro + "getMetalGlobalProduction", this::metalProduction);
        routes.put(macro + "getOilTankerFloating", this::tankerFloating);
        routes.put("/fastbull-quotes-service/api/getSpotLongByCurrency", this::spotLong);
        routes.put("/fastbull-quotes-service/api/getRoiByCurrency", this::roi);
        routes.put("/fastbull-quotes-service/api/getVolatility", this::kindVolatility);
        routes.put(macro + "getStrategyKlineById", this::strategyKline);
        routes.put("/fastbull-news-service/api/getNewsPageByStockCategory", this::kindNews);
        routes.put(macro + "getYieldCurveList", r -> yieldCurve(r, false));
        routes.put(macro + "getYieldDistributionList", r -> yieldCurve(r, true));
        routes.put(macro + "getStatisticsDistributionList", this::yieldStatistics);
        routes.put(macro + "getStrategyOverviewInfo", this::bullOverview);
        routes.put(macro + "getTicketList", this::bullTickets);
        routes.put(macro + "getAccountInfo", this::bullAccountInfo);
        routes.put(macro + "getReportList", this::bullReports);
        routes.put(macro + "getDataStatistics", this::bullStatistics);
        routes.put(macro + "getVarietyDistribution", this::bullVarieties);
        routes.put(macro + "getPositionDurationData", r -> bullDurations(r, false));
        routes.put(macro + "getPositionDurationList", r -> bullDurations(r, true));
        // H5Api.getVipPloyMap: H5 host + "/" + LanguageUtil.getH5LanguageTag() (none in the FBCJ flavour) + "/strategyh/" + the
        // strategy id, with "_1" (introduction link of the detail) or "_2" (of the trader's detail) appended by the callers.
        for (JsonElement e : d.arr("strategies")) {
            String id = str(e.getAsJsonObject(), "strategyId");
            for (String lang : new String[]{"", "/en", "/cn", "/tw", "/ru", "/fr", "/ko", "/jp", "/th", "/ar", "/it", "/vi", "/es", "/id", "/ms", "/pt", "/tr"}) {
                for (String suffix : new String[]{"", "_1", "_2"}) routes.put(lang + "/strategyh/" + id + suffix, r -> ployMap(id));
            }
        }
    }

    // ============================================================ bull strategy detail (a trader's account, type 2)

    private static final java.time.format.DateTimeFormatter TICKET_TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    /** The bull strategy's record of "bullAccounts", or null for an unknown id or a strategy of another type. */
    private JsonObject bullAccount(String id) {
        JsonObject s = strategy(id);
        if (s == null || s.get("type").getAsInt() != 2) return null;
        for (JsonElement e : d.arr("bullAccounts")) if (str(e.getAsJsonObject(), "strategyId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> bullTicketsOf(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.arr("bullTickets")) if (str(e.getAsJsonObject(), "strategyId").equals(id)) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean isTrade(JsonObject t) { return t.get("ticketType").getAsInt() <= 1; }

    private static boolean isOpen(JsonObject t) { return !t.has("closeMinutesAgo") && t.get("ticketType").getAsInt() <= 5; }

    private long closeMillis(JsonObject t) { return d.startMillis - t.get("closeMinutesAgo").getAsLong() * 60_000L; }

    /** Profit of a ticket: a balance ticket's amount, a closed trade's result, an open trade's result at the live price. */
    private double ticketProfit(JsonObject t) {
        if (t.get("ticketType").getAsInt() >= 6) return t.get("profit").getAsDouble();
        if (!isTrade(t)) return 0;
        double close;
        if (t.has("closePrice")) close = t.get("closePrice").getAsDouble();
        else {
            StubData.Quote q = d.quotes.get(str(t, "symbol"));
            if (q == null) return 0;
            synchronized (d) { close = q.bid; }
        }
        double diff = close - t.get("openPrice").getAsDouble();
        return round((t.get("ticketType").getAsInt() == 0 ? diff : -diff) * t.get("lots").getAsDouble() * t.get("contractSize").getAsDouble(), 2);
    }

    private static double num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsDouble() : 0; }

    /** Closed trades of the strategy closed in the analysis period (0 all, 1 one month, 2 three, 3 six, 4 twelve months). */
    private List<JsonObject> closedTrades(String id, int period) {
        int[] months = {0, 1, 3, 6, 12};
        long from = period <= 0 || period >= months.length ? 0 : System.currentTimeMillis() - months[period] * 30L * 86_400_000L;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : bullTicketsOf(id)) if (isTrade(t) && t.has("closeMinutesAgo") && closeMillis(t) >= from) out.add(t);
        return out;
    }

    /** TradingAccountBean of a bull strategy: scores and words of the data, results computed from its tickets, the caller's subscription (2 subscribed). */
    private Req.Reply bullOverview(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject acc = bullAccount(id);
        if (acc == null) return fail("1000404", "unknown strategy " + id);
        JsonObject s = strategy(id);
        boolean sub = api.subscribedStrategies(r.uid).contains(id);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"overallScore", "tradingOrderScore", "varietyDataScore", "tradingPositionScore", "tradingStyleScore", "totalScore"}) o.add(k, acc.get(k));
        o.addProperty("comprehensiveScore", acc.get("totalScore").getAsDouble());
        o.addProperty("advice", str(acc, "advice"));
        o.addProperty("guide", str(acc, "guide"));
        o.add("analystInfo", acc.get("analyst").deepCopy());
        o.addProperty("id", id);
        o.addProperty("strategyName", str(s, "strategyName"));
        o.addProperty("levelType", s.get("levelType").getAsInt());
        o.addProperty("riskLevel", str(s, "riskLevel"));
        o.addProperty("maxEquityDrawdownRate", s.get("drawdown").getAsDouble());
        o.addProperty("publishTime", d.minutesAgo(s));
        o.addProperty("timeZone", "UTC");
        double deposits = 0, result = 0;
        int wins = 0, closed = 0;
        java.util.Set<String> symbols = new java.util.LinkedHashSet<>();
        JsonObject newest = null;
        for (JsonObject t : bullTicketsOf(id)) {
            if (t.get("ticketType").getAsInt() >= 6) { if (num(t, "profit") > 0) deposits += num(t, "profit"); continue; }
            if (!isTrade(t)) continue;
            symbols.add(str(t, "symbol"));
            if (newest == null || d.minutesAgo(t) > d.minutesAgo(newest)) newest = t;
            if (!t.has("closeMinutesAgo")) continue;
            double p = ticketProfit(t) + num(t, "swap") + num(t, "commission");
            result += p;
            closed++;
            if (p > 0) wins++;
        }
        o.addProperty("roi", deposits == 0 ? 0 : round(result / deposits, 4));
        o.addProperty("twr", deposits == 0 ? 0 : round(result / deposits, 4));
        o.addProperty("winRate", closed == 0 ? 0 : round(wins * 1.0 / closed, 4));
        JsonArray sy = new JsonArray();
        symbols.forEach(sy::add);
        o.add("symbol", sy);
        o.addProperty("subscribe", sub);
        o.addProperty("subscribeStatus", sub ? 2 : 0);
        o.addProperty("subscribeCount", api.subscriberCount(id));
        JsonObject u = r.uid > 0 ? d.userByUid(r.uid) : null;
        if (sub && u != null && d.memberExpireTime(u) > 0) o.addProperty("expireTime", d.memberExpireTime(u));
        if (newest != null && api.isVip(r)) {
            // The newest trade as the strategy's signal, member content (VIP by the data).
            JsonObject g = new JsonObject();
            StubData.Quote q = d.quotes.get(str(newest, "symbol"));
            g.addProperty("strategyName", str(s, "strategyName"));
            g.addProperty("symbol", str(newest, "symbol"));
            g.addProperty("stockId", str(newest, "symbol"));
            g.addProperty("ticketType", newest.get("ticketType").getAsInt());
            g.addProperty("positionType", newest.has("closeMinutesAgo") ? 2 : 1);
            g.addProperty("actionType", newest.has("closeMinutesAgo") ? 2 : 1);
            g.addProperty("digits", q == null ? 2 : q.precision);
            g.addProperty("openPrice", newest.get("openPrice").getAsDouble());
            g.addProperty("publishTime", newest.has("closeMinutesAgo") ? closeMillis(newest) : d.minutesAgo(newest));
            g.addProperty("timeZone", "UTC");
            g.addProperty("stopLoss", newest.get("stopLoss").getAsDouble());
            g.addProperty("takeProfit", newest.get("takeProfit").getAsDouble());
            g.addProperty("closePrice", ticketJson(newest, 0).get("closePrice").getAsDouble());
            o.add("signal", g);
        }
        return ok(o);
    }

    private JsonObject ticketJson(JsonObject t, long accountId) {
        StubData.Quote q = d.quotes.get(str(t, "symbol"));
        JsonObject o = new JsonObject();
        o.addProperty("accountId", accountId);
        o.addProperty("ticket", t.get("ticket").getAsLong());
        o.addProperty("ticketType", t.get("ticketType").getAsInt());
        o.addProperty("symbol", str(t, "symbol"));
        o.addProperty("lots", num(t, "lots"));
        o.addProperty("openPrice", num(t, "openPrice"));
        o.addProperty("openTime", TICKET_TIME.format(java.time.Instant.ofEpochMilli(d.minutesAgo(t))));
        o.addProperty("closeTime", t.has("closeMinutesAgo") ? TICKET_TIME.format(java.time.Instant.ofEpochMilli(closeMillis(t))) : "");
        double close = num(t, "closePrice");
        if (!t.has("closePrice") && q != null) synchronized (d) { close = q.bid; }
        o.addProperty("closePrice", close);
        o.addProperty("stopLoss", num(t, "stopLoss"));
        o.addProperty("takeProfit", num(t, "takeProfit"));
        o.addProperty("profit", ticketProfit(t));
        o.addProperty("swap", num(t, "swap"));
        o.addProperty("commission", num(t, "commission"));
        o.addProperty("texes", 0);
        o.addProperty("digits", q == null ? 2 : q.precision);
        o.addProperty("comment", str(t, "comment"));
        o.addProperty("currency", "$");
        return o;
    }

    /**
     * ApiPageBean of TicketBean, newest first, by the app's filter: ticketStatus 1 closed, 2 open; ticketType 0 or 3 every
     * trade and pending order, 1 trades, 2 pending orders; with isDeposit 12 every balance and credit ticket, 4 balance,
     * 8 credit. Open positions are shown to subscribers only. attach: the totals of the listed tickets.
     */
    private Req.Reply bullTickets(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject s = strategy(id);
        if (bullAccount(id) == null) return fail("1000404", "unknown strategy " + id);
        int status = r.qi("ticketStatus", 2), type = r.qi("ticketType", 0);
        boolean deposit = Boolean.parseBoolean(r.q("isDeposit", "false"));
        boolean open = status == 2 && !deposit;
        List<JsonObject> list = new ArrayList<>();
        if (!open || api.subscribedStrategies(r.uid).contains(id)) {
            for (JsonObject t : bullTicketsOf(id)) {
                int tt = t.get("ticketType").getAsInt();
                boolean keep = deposit ? (tt == 6 && type != 8 || tt == 7 && type != 4)
                        : tt <= 5 && isOpen(t) == open && (type == 1 ? tt <= 1 : type != 2 || tt >= 2);
                if (keep) list.add(t);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> d.minutesAgo(t)).reversed());
        long accountId = s.has("accountId") ? s.get("accountId").getAsLong() : 0;
        JsonArray a = new JsonArray();
        double lots = 0, profit = 0, swap = 0, commission = 0;
        for (JsonObject t : list) {
            a.add(ticketJson(t, accountId));
            lots += num(t, "lots");
            profit += ticketProfit(t);
            swap += num(t, "swap");
            commission += num(t, "commission");
        }
        JsonObject p = page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        JsonObject at = new JsonObject();
        at.addProperty("lots", round(lots, 2));
        at.addProperty("profit", round(profit, 2));
        at.addProperty("swap", round(swap, 2));
        at.addProperty("commission", round(commission, 2));
        at.addProperty("texes", 0);
        at.addProperty("ticketCnt", list.size());
        at.addProperty("currentTime", System.currentTimeMillis());
        String now = TICKET_TIME.format(java.time.Instant.now());
        for (String k : new String[]{"openTime", "closeTime", "ticketUpdateTime"}) at.addProperty(k, now);
        at.addProperty("timeZone", "UTC");
        at.addProperty("updateDuration", 0);
        p.add("attach", at);
        return ok(p);
    }

    /** BullAccountInfoBean: deposits, withdrawals, balance (deposits and closed results) and equity (with the open trades at the live price). */
    private Req.Reply bullAccountInfo(Req r) {
        String id = nz(r.q("strategyId"));
        if (bullAccount(id) == null) return fail("1000404", "unknown strategy " + id);
        double deposit = 0, withdrawal = 0, balance = 0, floating = 0;
        for (JsonObject t : bullTicketsOf(id)) {
            double p = ticketProfit(t);
            if (t.get("ticketType").getAsInt() >= 6) {
                if (p > 0) deposit += p; else withdrawal -= p;
                balance += p;
            } else if (isTrade(t)) {
                if (t.has("closeMinutesAgo")) balance += p + num(t, "swap") + num(t, "commission");
                else floating += p + num(t, "swap") + num(t, "commission");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("deposit", round(deposit, 2));
        o.addProperty("withdrawal", round(withdrawal, 2));
        o.addProperty("balance", round(balance, 2));
        o.addProperty("equity", round(balance + floating, 2));
        o.addProperty("updateTime", System.currentTimeMillis());
        return ok(o);
    }

    /** ApiPageBean of TradingProfitReportVO: the closed trades and balance tickets by week (reportType 2) or month, newest first. */
    private Req.Reply bullReports(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject s = strategy(id);
        if (bullAccount(id) == null) return fail("1000404", "unknown strategy " + id);
        boolean weekly = r.qi("reportType", 4) == 2;
        Map<java.time.LocalDate, JsonObject> byStart = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject t : bullTicketsOf(id)) {
            boolean bal = t.get("ticketType").getAsInt() >= 6;
            if (!bal && !(isTrade(t) && t.has("closeMinutesAgo"))) continue;
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(bal ? d.minutesAgo(t) : closeMillis(t)).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            java.time.LocalDate start = weekly ? day.minusDays(day.getDayOfWeek().getValue() - 1) : day.withDayOfMonth(1);
            JsonObject rep = byStart.computeIfAbsent(start, k -> {
                JsonObject n = new JsonObject();
                n.addProperty("accountId", s.has("accountId") ? s.get("accountId").getAsLong() : 0);
                n.addProperty("startTime", k.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
                n.addProperty("endTime", (weekly ? k.plusWeeks(1) : k.plusMonths(1)).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() - 1);
                n.addProperty("timeZone", "UTC");
                n.addProperty("type", weekly ? 2 : 4);
                for (String f : new String[]{"profit", "lots", "deposit", "withdrawal"}) n.addProperty(f, 0.0);
                n.addProperty("ticketCnt", 0);
                return n;
            });
            double p = ticketProfit(t);
            if (bal) rep.addProperty(p > 0 ? "deposit" : "withdrawal", round(rep.get(p > 0 ? "deposit" : "withdrawal").getAsDouble() + Math.abs(p), 2));
            else {
                rep.addProperty("profit", round(rep.get("profit").getAsDouble() + p + num(t, "swap") + num(t, "commission"), 2));
                rep.addProperty("lots", round(rep.get("lots").getAsDouble() + num(t, "lots"), 2));
                rep.addProperty("ticketCnt", rep.get("ticketCnt").getAsInt() + 1);
            }
        }
        JsonArray a = new JsonArray();
        byStart.values().forEach(a::add);
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 12)));
    }

    /** DataStatisticsBean of the trades closed in the statistics period (2 three months, 3 six, 4 a year). */
    private Req.Reply bullStatistics(Req r) {
        String id = nz(r.q("strategyId"));
        if (bullAccount(id) == null) return fail("1000404", "unknown strategy " + id);
        int period = r.qi("period", 4);
        List<JsonObject> trades = closedTrades(id, period == 2 ? 2 : period == 3 ? 3 : 4);
        double profit = 0, lots = 0, gain = 0, loss = 0, maxProfit = 0, maxLoss = 0, seconds = 0;
        int wins = 0, losses = 0;
        long first = Long.MAX_VALUE;
        for (JsonObject t : trades) {
            double p = ticketProfit(t) + num(t, "swap") + num(t, "commission");
            profit += p;
            lots += num(t, "lots");
            seconds += (closeMillis(t) - d.minutesAgo(t)) / 1000.0;
            first = Math.min(first, d.minutesAgo(t));
            if (p > 0) { wins++; gain += p; maxProfit = Math.max(maxProfit, p); } else { losses++; loss += p; maxLoss = Math.min(maxLoss, p); }
        }
        int n = trades.size();
        double days = n == 0 ? 1 : Math.max(1, (System.currentTimeMillis() - first) / 86_400_000.0);
        JsonObject o = new JsonObject();
        o.addProperty("ticketCnt", n);
        o.addProperty("profit", round(profit, 2));
        o.addProperty("lots", round(lots, 2));
        o.addProperty("avgLots", n == 0 ? 0 : round(lots / n, 2));
        o.addProperty("avgProfit", wins == 0 ? 0 : round(gain / wins, 2));
        o.addProperty("avgLoss", losses == 0 ? 0 : round(loss / losses, 2));
        o.addProperty("maxProfit", round(maxProfit, 2));
        o.addProperty("maxLoss", round(maxLoss, 2));
        o.addProperty("winRate", n == 0 ? 0 : round(wins * 1.0 / n, 4));
        o.addProperty("profitLossRatio", loss == 0 || wins == 0 ? 0 : round((gain / wins) / (-loss / losses), 2));
        o.addProperty("avgPositionTime", n == 0 ? 0 : round(seconds / n, 0));
        o.addProperty("dailyAvgTicketCnt", round(n / days, 2));
        return ok(o);
    }

    /** TradingDataDistributionBean of the period's closed trades: lots and results by symbol, with buy and sell results. */
    private Req.Reply bullVarieties(Req r) {
        String id = nz(r.q("strategyId"));
        if (bullAccount(id) == null) return fail("1000404", "unknown strategy " + id);
        List<JsonObject> trades = closedTrades(id, r.qi("period", 0));
        Map<String, double[]> by = new java.util.LinkedHashMap<>();
        double totalLots = 0, totalProfit = 0;
        for (JsonObject t : trades) {
            double[] v = by.computeIfAbsent(str(t, "symbol"), k -> new double[4]);
            double p = ticketProfit(t) + num(t, "swap") + num(t, "commission");
            v[0] += num(t, "lots");
            v[1] += p;
            v[t.get("ticketType").getAsInt() == 0 ? 2 : 3] += p;
            totalLots += num(t, "lots");
            totalProfit += Math.abs(p);
        }
        JsonArray positions = new JsonArray(), profits = new JsonArray();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            double[] v = e.getValue();
            JsonObject pos = new JsonObject();
            pos.addProperty("variety", e.getKey());
            pos.addProperty("lots", round(v[0], 2));
            pos.addProperty("total", round(totalLots, 2));
            pos.addProperty("percent", totalLots == 0 ? 0 : round(v[0] / totalLots, 4));
            pos.addProperty("other", false);
            positions.add(pos);
            JsonObject pr = new JsonObject();
            pr.addProperty("variety", e.getKey());
            pr.addProperty("netProfit", round(v[1], 2));
            pr.addProperty("buyTicketProfit", round(v[2], 2));
            pr.addProperty("sellTicketProfit", round(v[3], 2));
            pr.addProperty("total", round(totalProfit, 2));
            pr.addProperty("percent", totalProfit == 0 ? 0 : round(Math.abs(v[1]) / totalProfit, 4));
            pr.addProperty("other", false);
            profits.add(pr);
        }
        JsonObject o = new JsonObject();
        o.add("positionDistributionList", positions);
        o.add("profitDistributionList", profits);
        return ok(o);
    }

    /**
     * Holding times (seconds) of the period's closed trades: PositionDurationDataBean of the averages, or the list of
     * TradingPositionDurationBean after the ticket given as pageIndex (the app pages by the last ticket it holds).
     */
    private Req.Reply bullDurations(Req r, boolean list) {
        String id = nz(r.q("strategyId"));
        JsonObject s = strategy(id);
        if (bullAccount(id) == null) return fail("1000404", "unknown strategy " + id);
        List<JsonObject> trades = closedTrades(id, r.qi("period", 0));
        trades.sort(Comparator.comparingLong((JsonObject t) -> t.get("ticket").getAsLong()));
        if (list) {
            long after = r.ql("pageIndex", 0);
            int size = r.qi("pageSize", 2000);
            JsonArray a = new JsonArray();
            for (JsonObject t : trades) {
                if (t.get("ticket").getAsLong() <= after || a.size() >= size) continue;
                JsonObject o = new JsonObject();
                o.addProperty("accountId", s.has("accountId") ? s.get("accountId").getAsLong() : 0);
                o.addProperty("ticket", t.get("ticket").getAsLong());
                o.addProperty("openTime", d.minutesAgo(t));
                o.addProperty("closeTime", closeMillis(t));
                o.addProperty("positionDuration", (closeMillis(t) - d.minutesAgo(t)) / 1000);
                o.addProperty("lots", num(t, "lots"));
                o.addProperty("netProfit", round(ticketProfit(t) + num(t, "swap") + num(t, "commission"), 2));
                a.add(o);
            }
            return ok(a);
        }
        double all = 0, win = 0, lose = 0;
        int wins = 0;
        for (JsonObject t : trades) {
            double secs = (closeMillis(t) - d.minutesAgo(t)) / 1000.0;
            all += secs;
            if (ticketProfit(t) + num(t, "swap") + num(t, "commission") > 0) { win += secs; wins++; } else lose += secs;
        }
        int n = trades.size();
        JsonObject o = new JsonObject();
        o.addProperty("avgPositionDuration", n == 0 ? 0 : round(all / n, 0));
        o.addProperty("avgProfitPositionDuration", wins == 0 ? 0 : round(win / wins, 0));
        o.addProperty("avgLossPositionDuration", n - wins == 0 ? 0 : round(lose / (n - wins), 0));
        return ok(o);
    }

    // ============================================================ strategy map (H5)

    /**
     * The strategy map page of VipPloyMapActivity: the strategy's name, assets, period and risk, and a table of its
     * signals, newest first. The WebView sends no signed request, so a members-only signal shows no prices here.
     */
    private Req.Reply ployMap(String id) {
        JsonObject s = strategy(id);
        StringBuilder rows = new StringBuilder();
        List<JsonObject> signals = new ArrayList<>();
        for (JsonElement e : d.arr("signals")) if (id.equals(str(e.getAsJsonObject(), "strategyId"))) signals.add(e.getAsJsonObject());
        signals.sort(Comparator.comparingLong((JsonObject g) -> d.minutesAgo(g)).reversed());
        java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(java.time.ZoneOffset.UTC);
        for (JsonObject g : signals) {
            boolean locked = g.has("needVip") && g.get("needVip").getAsInt() == 1;
            rows.append("<tr><td>").append(at.format(java.time.Instant.ofEpochMilli(d.minutesAgo(g)))).append("</td><td>")
                    .append(esc(str(g, "stockId"))).append("</td><td>").append(g.get("direction").getAsInt() == 1 ? "Buy" : "Sell").append("</td>");
            if (locked) rows.append("<td colspan=\"4\">Members only</td>");
            else for (String k : new String[]{"price", "stopLoss", "takeProfit", "closePrice"})
                rows.append("<td>").append(g.has(k) ? java.math.BigDecimal.valueOf(g.get(k).getAsDouble()).stripTrailingZeros().toPlainString() : "open").append("</td>");
            rows.append("</tr>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(s, "strategyName")) + "</title></head><body><h1>"
                + esc(str(s, "strategyName")) + "</h1><p>" + esc(str(s, "tradeAssets")) + ", period " + esc(str(s, "period")) + ", risk " + esc(str(s, "riskLevel"))
                + "</p><table><tr><th>Time (UTC)</th><th>Symbol</th><th>Direction</th><th>Price</th><th>Stop loss</th><th>Take profit</th><th>Closed at</th></tr>"
                + rows + "</table></body></html>";
        return Req.Reply.bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ============================================================ my orders, auto-renewal

    /**
     * SubscribeOrderModel list {year, month, detailList} of the signed-in user's orders, newest month first:
     * name, type (1 paid and verified, 2 otherwise), createTime/startTime (order time), endTime (the
     * membership's expiry for a paid order), symbol (the currency), price.
     */
    private Req.Reply myOrders(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        JsonObject u = d.userByUid(r.uid);
        Map<String, JsonObject> months = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : d.arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() != r.uid) continue;
            long at = d.minutesAgo(o);
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            JsonObject m = months.computeIfAbsent(String.format("%04d-%02d", day.getYear(), day.getMonthValue()), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("year", day.getYear());
                n.addProperty("month", day.getMonthValue());
                n.add("detailList", new JsonArray());
                return n;
            });
            boolean paid = "paid".equals(str(o, "status")) && o.get("verified").getAsBoolean();
            JsonObject s = new JsonObject();
            s.addProperty("name", str(o, "productName"));
            s.addProperty("type", paid ? 1 : 2);
            s.addProperty("createTime", at);
            s.addProperty("startTime", at);
            s.addProperty("endTime", paid ? d.memberExpireTime(u) : 0);
            s.addProperty("symbol", str(o, "currency"));
            s.addProperty("price", o.get("amount").getAsDouble());
            m.getAsJsonArray("detailList").add(s);
        }
        JsonArray a = new JsonArray();
        months.values().forEach(a::add);
        return ok(a);
    }

    /** Cancels the auto-renewal of the caller's own paid order {orderNum}; the period already paid stays. */
    private Req.Reply cancelRenewal(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        String orderNum = nz(r.param("orderNum"));
        for (JsonElement e : d.arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() != r.uid || !str(o, "orderId").equals(orderNum) || !"paid".equals(str(o, "status"))) continue;
            JsonObject rec = new JsonObject();
            rec.addProperty("orderNum", orderNum);
            rec.addProperty("cancelTime", System.currentTimeMillis());
            synchronized (d) { d.obj("renewalCancellations").add(String.valueOf(r.uid), rec); }
            return Req.Reply.json(HttpApi.env(0, HttpApi.OK, "auto-renewal of " + str(o, "productName") + " cancelled", ""));
        }
        return fail("1000404", "no paid order " + orderNum);
    }

    private JsonObject strategy(String id) {
        for (JsonElement e : d.arr("strategies")) if (str(e.getAsJsonObject(), "strategyId").equals(nz(id))) return e.getAsJsonObject();
        return null;
    }

    // ============================================================ signal history

    /**
     * PageBean of HistorySingleBean for one strategy, newest first: each signal's opening (actionType 1)
     * and, once closed, its closing (actionType 2, close price and yield). Signals for members only
     * are left out for callers who are not VIP by the data. attach: the strategy (AttachBean) as JSON.
     * The past signals (getStrategyAdviceList, a POST body) are the closings only.
     */
    private Req.Reply historySignals(Req r, boolean pastOnly) {
        String id = nz(r.param("strategyId"));
        JsonObject s = strategy(id);
        if (s == null) return fail("1000404", "unknown strategy " + id);
        boolean vip = api.isVip(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "strategyId").equals(id) || (g.get("needVip").getAsInt() == 1 && !vip)) continue;
            StubData.Quote q = d.quotes.get(str(g, "stockId"));
            boolean closed = g.has("closePrice");
            double entry = g.get("price").getAsDouble();
            int dir = g.get("direction").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("strategyId", id);
            o.addProperty("strategyName", str(s, "strategyName"));
            o.addProperty("symbol", str(g, "stockId"));
            o.addProperty("stockId", str(g, "stockId"));
            o.addProperty("ticketType", dir == 1 ? 0 : 1);
            o.addProperty("positionType", closed ? 2 : 1);
            o.addProperty("digits", q == null ? 2 : q.precision);
            o.addProperty("openPrice", entry);
            o.addProperty("stopLoss", g.get("stopLoss").getAsDouble());
            o.addProperty("takeProfit", g.get("takeProfit").getAsDouble());
            o.addProperty("timeZone", "UTC");
            o.addProperty("subscribe", api.subscribedStrategies(r.uid).contains(id));
            o.addProperty("isLock", false);
            JsonObject open = o.deepCopy();
            open.addProperty("actionType", 1);
            open.addProperty("publishTime", d.minutesAgo(g));
            if (!pastOnly) rows.add(open);
            if (closed) {
                double close = g.get("closePrice").getAsDouble();
                o.addProperty("actionType", 2);
                o.addProperty("closePrice", close);
                o.addProperty("yield", round((dir == 1 ? close - entry : entry - close) / entry, 6));
                o.addProperty("publishTime", d.startMillis - g.get("closeMinutesAgo").getAsLong() * 60_000L);
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        JsonObject p = page(a, Integer.parseInt(r.param("pageIndex") == null ? "1" : r.param("pageIndex")),
                Integer.parseInt(r.param("pageSize") == null ? "20" : r.param("pageSize")));
        JsonObject attach = new JsonObject();
        for (String k : new String[]{"strategyId", "strategyName", "riskLevel"}) attach.addProperty(k, str(s, k));
        for (String k : new String[]{"yield", "drawdown"}) attach.addProperty(k, s.get(k).getAsDouble());
        for (String k : new String[]{"type", "levelType"}) attach.addProperty(k, s.get(k).getAsInt());
        // The past signals' attach tells whether the caller subscribes to the strategy.
        p.addProperty("attach", pastOnly ? String.valueOf(api.subscribedStrategies(r.uid).contains(id)) : HttpApi.GSON.toJson(attach));
        return ok(p);
    }

    // ============================================================ research reports

    /**
     * ReportDetailBean of one report (publishTime in seconds). Reports are member content: a caller
     * who is not VIP by the data gets only the report's summary as its content.
     */
    private Req.Reply researchReport(Req r) {
        int id = r.qi("reportId", 0);
        for (JsonElement e : d.arr("researchReports")) {
            JsonObject rep = e.getAsJsonObject();
            if (rep.get("reportId").getAsInt() != id) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"title", "category", "source"}) o.addProperty(k, str(rep, k));
            o.addProperty("type", rep.get("type").getAsInt());
            o.addProperty("templateId", rep.get("templateId").getAsInt());
            o.addProperty("publishTime", d.minutesAgo(rep) / 1000);
            o.addProperty("content", api.isVip(r) ? str(rep, "content") : "<p>" + str(rep, "summary") + "</p>");
            return ok(o);
        }
        return fail("1000404", "unknown report " + id);
    }

    /**
     * ReportRetrunBean: the reports of one kind (aboutId 1 forex, 2 metals, 3 oil), newest first, as ReportBean
     * (id, title, category, publishTime in seconds). The list is open to all; the report's content is for members.
     */
    private Req.Reply researchReports(Req r) {
        int about = r.qi("aboutId", 1), size = r.qi("pageSize", 20);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("researchReports")) if (e.getAsJsonObject().get("aboutId").getAsInt() == about) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject o) -> d.minutesAgo(o)).reversed());
        JsonArray a = new JsonArray();
        int from = (Math.max(1, r.qi("pageIndex", 1)) - 1) * size;
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            JsonObject rep = list.get(i), o = new JsonObject();
            o.addProperty("id", rep.get("reportId").getAsInt());
            o.addProperty("title", str(rep, "title"));
            o.addProperty("category", str(rep, "category"));
            o.addProperty("image", "");
            o.addProperty("publishTime", d.minutesAgo(rep) / 1000);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("pageData", a);
        o.addProperty("pageSize", size);
        o.addProperty("timestamp", a.size() == 0 ? 0 : a.get(a.size() - 1).getAsJsonObject().get("publishTime").getAsLong());
        return ok(o);
    }

    // ============================================================ regular strategy detail (type 1): charts

    /** Closed signals of a strategy (all, as the detail's win rate counts them), oldest close first. */
    private List<JsonObject> closedSignals(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "strategyId").equals(id) && g.has("closePrice")) out.add(g);
        }
        out.sort(Comparator.comparingLong(g -> -g.get("closeMinutesAgo").getAsLong()));
        return out;
    }

    private long closedAt(JsonObject g) { return d.startMillis - g.get("closeMinutesAgo").getAsLong() * 60_000L; }

    /** A signal's result as a fraction of its entry price. */
    private static double signalYield(JsonObject g) {
        double entry = g.get("price").getAsDouble();
        return (g.get("closePrice").getAsDouble() - entry) / entry * (g.get("direction").getAsInt() == 1 ? 1 : -1);
    }

    /** WinRate of a strategy: counts and results of its closed signals, and its K-line model (one point per close). */
    private Req.Reply strategyKline(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject s = strategy(id);
        if (s == null) return fail("1000404", "unknown strategy " + id);
        int wins = 0, losses = 0;
        double maxProfit = 0, maxLoss = 0, sumProfit = 0, sumLoss = 0, sum = 0;
        JsonObject k = new JsonObject();
        JsonArray c = new JsonArray(), g = new JsonArray(), rt = new JsonArray(), sy = new JsonArray(), t = new JsonArray(), ts = new JsonArray(), ym = new JsonArray();
        for (JsonObject x : closedSignals(id)) {
            double pnl = (x.get("closePrice").getAsDouble() - x.get("price").getAsDouble()) * (x.get("direction").getAsInt() == 1 ? 1 : -1);
            if (pnl > 0) { wins++; sumProfit += pnl; maxProfit = Math.max(maxProfit, pnl); }
            else { losses++; sumLoss += pnl; maxLoss = Math.min(maxLoss, pnl); }
            sum += signalYield(x);
            c.add(x.get("closePrice").getAsDouble());
            g.add(round(x.get("closePrice").getAsDouble() - x.get("price").getAsDouble(), 5));
            rt.add(round(signalYield(x), 6));
            sy.add(round(sum, 6));
            t.add(TICKET_TIME.format(java.time.Instant.ofEpochMilli(closedAt(x))));
            ts.add(closedAt(x) / 1000);
            // The signal as a trade: opened and closed (seconds), and whether it closed at a loss (its stop).
            JsonObject y = new JsonObject();
            y.addProperty("start", d.minutesAgo(x) / 1000);
            y.addProperty("end", closedAt(x) / 1000);
            y.addProperty("sl", pnl <= 0);
            ym.add(y);
        }
        StubData.Quote q = d.quotes.get(str(s, "tradeAssets"));
        k.add("c", c); k.add("g", g); k.add("r", rt); k.add("sy", sy); k.add("t", t); k.add("ts", ts);
        k.add("te", new JsonArray());
        k.add("yieldModels", ym);
        k.addProperty("gmt", "UTC");
        k.addProperty("stockId", str(s, "tradeAssets"));
        k.addProperty("digits", q == null ? 2 : q.precision);
        k.addProperty("lineType", 1);
        int total = wins + losses;
        JsonObject o = new JsonObject();
        o.add("klineStrategyModel", k);
        o.addProperty("totalNumber", total);
        o.addProperty("profitNumber", wins);
        o.addProperty("lossNumber", losses);
        if (total > 0) {
            o.addProperty("profitRate", round((double) wins / total, 4));
            o.addProperty("lossRate", round((double) losses / total, 4));
            o.addProperty("maxProfit", round(maxProfit, 5));
            o.addProperty("maxLoss", round(maxLoss, 5));
            o.addProperty("averageProfit", wins == 0 ? 0 : round(sumProfit / wins, 5));
            o.addProperty("averageLoss", losses == 0 ? 0 : round(sumLoss / losses, 5));
        }
        return ok(o);
    }

    /**
     * List of VipYieldCurveBean (fractions). Curve: one point per signal closed between startTime and endTime, the
     * cumulative yield, the asset's move since the first entry (benchmark) and the fall from the best cumulative yield.
     * Distribution (periodId 1 day, 2 week, else month): each period's summed yield and the asset's move in it.
     */
    private Req.Reply yieldCurve(Req r, boolean distribution) {
        String id = nz(r.q("strategyId"));
        if (strategy(id) == null) return fail("1000404", "unknown strategy " + id);
        long from = r.ql("startTime", 0), to = r.ql("endTime", Long.MAX_VALUE);
        long span = distribution ? (r.qi("periodId", 3) == 1 ? 1 : r.qi("periodId", 3) == 2 ? 7 : 30) * 86_400_000L : 0;
        JsonArray out = new JsonArray();
        double sum = 0, best = 0, first = 0;
        JsonObject bucket = null;
        for (JsonObject g : closedSignals(id)) {
            long at = closedAt(g);
            if (at < from || at > to) continue;
            double y = signalYield(g);
            if (first == 0) first = g.get("price").getAsDouble();
            double move = (g.get("closePrice").getAsDouble() - g.get("price").getAsDouble()) / g.get("price").getAsDouble();
            if (distribution) {
                long start = at - at % span;
                if (bucket == null || bucket.get("publishTime").getAsLong() != start) {
                    bucket = new JsonObject();
                    bucket.addProperty("publishTime", start);
                    bucket.addProperty("strategy", 0.0);
                    bucket.addProperty("benchmark", 0.0);
                    bucket.addProperty("drawdown", 0.0);
                    out.add(bucket);
                }
                bucket.addProperty("strategy", round(bucket.get("strategy").getAsDouble() + y, 6));
                bucket.addProperty("benchmark", round(bucket.get("benchmark").getAsDouble() + move, 6));
                continue;
            }
            sum += y;
            best = Math.max(best, sum);
            JsonObject o = new JsonObject();
            o.addProperty("publishTime", at);
            o.addProperty("strategy", round(sum, 6));
            o.addProperty("benchmark", round((g.get("closePrice").getAsDouble() - first) / first, 6));
            o.addProperty("drawdown", round(best - sum, 6));
            out.add(o);
        }
        return ok(out);
    }

    /** List of VipStatisticsBean: the strategy's closed signals counted by result range (fractions of the entry price). */
    private Req.Reply yieldStatistics(Req r) {
        String id = nz(r.q("strategyId"));
        if (strategy(id) == null) return fail("1000404", "unknown strategy " + id);
        double[] bounds = {-1, -0.01, -0.005, 0, 0.005, 0.01, 1};
        String[] names = {"<-1%", "-1%~-0.5%", "-0.5%~0", "0~0.5%", "0.5%~1%", ">1%"};
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            long count = 0, moves = 0;
            for (JsonObject g : closedSignals(id)) {
                double y = signalYield(g);
                double move = (g.get("closePrice").getAsDouble() - g.get("price").getAsDouble()) / g.get("price").getAsDouble();
                if ((i == 0 || y >= bounds[i]) && (i == names.length - 1 || y < bounds[i + 1])) count++;
                if ((i == 0 || move >= bounds[i]) && (i == names.length - 1 || move < bounds[i + 1])) moves++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("index", i);
            o.addProperty("range", names[i]);
            o.addProperty("strategyCount", count);
            o.addProperty("benchmarkCount", moves);
            out.add(o);
        }
        return ok(out);
    }

    // ============================================================ VIP basic data

    /**
     * PageByTimeReturnBean of MarketNewsBean for a VIP data kind (stockCategory = the macroCategories id): the news whose
     * symbol holds one of the kind's currencies, newest first, pageSize of them (pageIndex 1).
     */
    private Req.Reply kindNews(Req r) {
        int kind = r.qi("stockCategory", 0);
        JsonObject cat = null;
        for (JsonElement e : d.arr("macroCategories")) if (e.getAsJsonObject().get("id").getAsInt() == kind) cat = e.getAsJsonObject();
        if (cat == null) return fail("1000404", "unknown kind " + kind);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : d.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonElement x : cat.getAsJsonArray("list")) if (str(n, "showSymbol").contains(str(x.getAsJsonObject(), "currency"))) { hits.add(n); break; }
        }
        hits.sort(Comparator.comparingLong(n -> -d.minutesAgo(n)));
        int size = Math.max(1, r.qi("pageSize", 4));
        JsonArray a = new JsonArray();
        for (JsonObject n : hits.subList(0, Math.min(size, hits.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("newsId", str(n, "newsId"));
            o.addProperty("id", str(n, "newsId"));
            o.addProperty("title", str(n, "title"));
            o.addProperty("summary", str(n, "summary"));
            o.addProperty("source", str(n, "source"));
            o.addProperty("pubTime", d.minutesAgo(n));
            o.addProperty("timestamp", d.minutesAgo(n));
            o.addProperty("showNewsType", 1);
            o.addProperty("memberStatus", n.has("member") ? n.get("member").getAsInt() : 0);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("pageData", a);
        o.addProperty("pageSize", size);
        o.addProperty("timestamp", a.size() == 0 ? 0 : a.get(a.size() - 1).getAsJsonObject().get("timestamp").getAsLong());
        return ok(o);
    }

    /** A "metalProduction" record as the app's output table: title (Year, then each country), a row a year, newest first. */
    static JsonObject productionTable(JsonObject m) {
        JsonObject t = new JsonObject();
        JsonArray title = new JsonArray(), rows = new JsonArray();
        title.add("Year");
        for (JsonElement c : m.getAsJsonArray("countries")) title.add(str(c.getAsJsonObject(), "country"));
        for (int y = m.getAsJsonArray("years").size() - 1; y >= 0; y--) {
            JsonArray row = new JsonArray();
            row.add(m.getAsJsonArray("years").get(y).getAsString());
            for (JsonElement c : m.getAsJsonArray("countries")) row.add(c.getAsJsonObject().getAsJsonArray("production").get(y).getAsString());
            rows.add(row);
        }
        t.addProperty("metalId", m.get("metalId").getAsInt());
        t.add("title", title);
        t.add("data", rows);
        return t;
    }

    /**
     * OilBasicBean ("oilFundamentals": OPEC output, rig counts, output ranks; output by area from "oilProduction") or the metals' BasicBean
     * ("metalFundamentals": options, central-bank purchases; global output from "metalProduction"), member content as the
     * forex basic data.
     */
    private Req.Reply basicData(Req r, String key) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        JsonObject o = d.obj(key).deepCopy();
        if (o.has("globalProduction")) {
            // The metals' global output table from "metalProduction": a row a year, newest first (year, then each country's tonnes).
            JsonArray all = new JsonArray();
            for (JsonElement e : d.arr("metalProduction")) all.add(productionTable(e.getAsJsonObject()));
            o.getAsJsonObject("globalProduction").add("appGlobalProduction", all);
        }
        if (o.has("crudeOilShipping")) {
            // The oil output by area ("oilProduction", as getOilMajorCountryList): a region an area, a month a bar, oldest
            // first, with each country's kb/d; the transport page's tags read models 1, 2, 0 as areas 1, 2, 3.
            List<JsonObject> models = new ArrayList<>();
            for (JsonElement e : d.arr("oilProduction")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject m = null;
                for (JsonObject x : models) if (x.get("areaId").getAsInt() == c.get("areaId").getAsInt()) m = x;
                if (m == null) {
                    m = new JsonObject();
                    m.add("areaId", c.get("areaId"));
                    m.addProperty("region", str(c, "zone"));
                    m.add("majorCountries", new JsonArray());
                    models.add(m);
                }
                JsonArray monthly = c.getAsJsonArray("monthly"), months = m.getAsJsonArray("majorCountries");
                for (int i = 0; i < monthly.size(); i++) {
                    if (months.size() <= i) {
                        JsonObject month = new JsonObject();
                        month.addProperty("date", java.time.YearMonth.from(java.time.Instant.ofEpochMilli(d.startMillis).atZone(java.time.ZoneOffset.UTC)).minusMonths(monthly.size() - i).toString());
                        month.add("yearTraffics", new JsonArray());
                        months.add(month);
                    }
                    JsonObject t = new JsonObject();
                    t.addProperty("zone", str(c, "country"));
                    t.addProperty("traffic", monthly.get(i).getAsString());
                    months.get(i).getAsJsonObject().getAsJsonArray("yearTraffics").add(t);
                }
            }
            models.sort(Comparator.comparingInt(m -> m.get("areaId").getAsInt() % 3));
            JsonArray all = new JsonArray();
            for (JsonObject m : models) all.add(m);
            o.getAsJsonObject("crudeOilShipping").add("majorCountryModels", all);
        }
        return ok(o);
    }


    /** OilrigPriceBean list, oldest first: the weekly US oil rig count with WTI's price ("rigPriceModels" of the oil basic data), member content. */
    private Req.Reply oilRigPrices(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        return ok(d.obj("oilFundamentals").getAsJsonObject("crudeOilProduction").get("rigPriceModels").deepCopy());
    }

    /**
     * OilTankerFloatingBean of a tanker type ("type": 1 VLCC, 2 Suezmax, 3 Aframax, as "oilTankerFloating" keeps them), member
     * content: the weekly oil stored on tankers (actual and potential, million barrels), weeks ending on the server's start
     * day, narrowed to startTime..endTime (seconds) when given; the type's tankers whose voyage falls in those weeks. Dates
     * as the app parses them: "yyyy-MM-dd" for Chinese (langId 1, 2, 12), "MMM dd, yyyy" for the others.
     */
    private Req.Reply tankerFloating(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        JsonObject t = null;
        for (JsonElement e : d.arr("oilTankerFloating")) if (e.getAsJsonObject().get("type").getAsInt() == r.qi("type", 1)) t = e.getAsJsonObject();
        if (t == null) return fail("1000404", "unknown tanker type " + r.q("type"));
        String lang = nz(r.header("langId"));
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern(
                lang.equals("1") || lang.equals("2") || lang.equals("12") ? "yyyy-MM-dd" : "MMM dd, yyyy", java.util.Locale.ENGLISH).withZone(java.time.ZoneOffset.UTC);
        long day = 86_400_000L, last = d.startMillis / day * day, from = r.ql("startTime", 0) * 1000, to = r.ql("endTime", 0) * 1000;
        JsonArray actual = t.getAsJsonArray("actual"), potential = t.getAsJsonArray("potential");
        JsonArray title = new JsonArray(), act = new JsonArray(), pot = new JsonArray();
        long first = -1, end = -1;
        for (int i = 0; i < actual.size(); i++) {
            long week = last - (actual.size() - 1 - i) * 7 * day;
            if (from > 0 && week < from || to > 0 && week > to) continue;
            if (first < 0) first = week;
            end = week;
            title.add(f.format(java.time.Instant.ofEpochMilli(week)));
            act.add(actual.get(i).getAsString());
            pot.add(potential.get(i).getAsString());
        }
        if (first < 0) return fail("1000002", "no tanker data in the range");
        JsonArray tankers = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("tankers")) {
            JsonObject x = e.getAsJsonObject();
            long departure = last - x.get("departureDaysAgo").getAsLong() * day, seen = last - x.get("lastPositionDaysAgo").getAsLong() * day;
            if (departure > end || seen < first) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"shipNumber", "name", "loadTonnage", "carryingCapacity"}) o.addProperty(k, str(x, k));
            o.addProperty("departureTime", f.format(java.time.Instant.ofEpochMilli(departure)));
            o.addProperty("lastPositionTime", f.format(java.time.Instant.ofEpochMilli(seen)));
            o.addProperty("days", String.valueOf((seen - departure) / day));
            tankers.add(o);
        }
        JsonObject model = new JsonObject(), group = new JsonObject(), o = new JsonObject();
        model.add("title", title);
        model.add("actualFloating", act);
        model.add("potentialFloating", pot);
        group.add("tankerList", tankers);
        JsonArray groups = new JsonArray();
        groups.add(group);
        o.addProperty("startTime", f.format(java.time.Instant.ofEpochMilli(first)));
        o.addProperty("endTime", f.format(java.time.Instant.ofEpochMilli(end)));
        o.add("tankerModel", model);
        o.add("tankerBaseList", groups);
        return ok(o);
    }

    /** MapViewBean list, one per metal of "metalProduction": its years and, per year, each country's mine output (tonnes), member content. */
    private Req.Reply metalProduction(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        JsonArray out = new JsonArray();
        for (JsonElement e : d.arr("metalProduction")) {
            JsonObject m = e.getAsJsonObject(), o = new JsonObject();
            JsonArray years = m.getAsJsonArray("years"), perYear = new JsonArray();
            for (int y = 0; y < years.size(); y++) {
                JsonArray productions = new JsonArray();
                for (JsonElement c : m.getAsJsonArray("countries")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("country", str(c.getAsJsonObject(), "country"));
                    p.addProperty("production", c.getAsJsonObject().getAsJsonArray("production").get(y).getAsString());
                    productions.add(p);
                }
                JsonObject py = new JsonObject();
                py.add("productions", productions);
                perYear.add(py);
            }
            o.add("yearList", years.deepCopy());
            o.add("yearProductions", perYear);
            out.add(o);
        }
        return ok(out);
    }

    /** The data's symbols of a VIP kind: "OIL" the energy ones, "PM" the metals, a currency (USD) the forex pairs that hold it. */
    private List<String> kindSymbols(String kind) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : d.arr("symbols")) {
            String type = str(e.getAsJsonObject(), "type"), id = str(e.getAsJsonObject(), "stockId");
            if ("OIL".equals(kind) ? "energy".equals(type) : "PM".equals(kind) ? "metal".equals(type) : "forex".equals(type) && !kind.isEmpty() && id.contains(kind)) out.add(id);
        }
        return out;
    }

    /** The policy rate (%) of a currency's central bank: the forex kind (macroCategories) to its "forexFundamentals" bank; null without one. */
    private Double policyRate(String currency) {
        for (JsonElement c : d.arr("macroCategories")) for (JsonElement k : c.getAsJsonObject().getAsJsonArray("list")) {
            if (!str(k.getAsJsonObject(), "currency").equals(currency)) continue;
            for (JsonElement f : d.arr("forexFundamentals")) {
                if (f.getAsJsonObject().get("secondaryId").getAsInt() != k.getAsJsonObject().get("secondaryId").getAsInt()) continue;
                for (JsonElement b : d.arr("centralBanks")) if (b.getAsJsonObject().get("bankId").getAsInt() == f.getAsJsonObject().get("bankId").getAsInt()) return b.getAsJsonObject().get("rate").getAsDouble();
            }
        }
        return null;
    }

    /**
     * RateViewReturnBean of a currency's pairs, member content: spot, the live price and its change on the day; long, the
     * one-month forward by the two central banks' policy rates (pairs whose both currencies have one).
     */
    private Req.Reply spotLong(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        String currency = nz(r.q("currency"));
        List<String> pairs = kindSymbols(currency);
        // The rate page's "All" entry sends no currency: every forex pair.
        if (currency.isEmpty()) for (JsonElement e : d.arr("symbols")) if ("forex".equals(str(e.getAsJsonObject(), "type"))) pairs.add(str(e.getAsJsonObject(), "stockId"));
        if (pairs.isEmpty()) return fail("1000404", "no pairs of " + currency);
        JsonArray spot = new JsonArray(), forward = new JsonArray();
        for (String id : pairs) {
            StubData.Quote q = d.quotes.get(id);
            double bid;
            synchronized (d) { bid = q.bid; }
            String fmt = "%." + q.precision + "f";
            spot.add(rate(id, String.format(java.util.Locale.ROOT, fmt, bid), (bid - q.prePrice) / q.prePrice * 100));
            Double base = policyRate(id.substring(0, 3)), quote = policyRate(id.substring(3));
            if (base == null || quote == null) continue;
            double f = bid * (1 + quote / 100 / 12) / (1 + base / 100 / 12);
            forward.add(rate(id, String.format(java.util.Locale.ROOT, fmt, f), (f - bid) / bid * 100));
        }
        JsonObject o = new JsonObject();
        o.add("spot", spot);
        o.add("long", forward);
        return ok(o);
    }

    private JsonObject rate(String id, String price, double change) {
        JsonObject o = new JsonObject();
        JsonArray symbols = d.arr("symbols");
        for (int i = 0; i < symbols.size(); i++) if (str(symbols.get(i).getAsJsonObject(), "stockId").equals(id)) o.addProperty("id", i + 1);
        o.addProperty("name", id);
        o.addProperty("latestPrice", price);
        o.addProperty("upsDowns", String.format(java.util.Locale.ROOT, "%.2f", change));
        return o;
    }

    /** InvestmentBean list of a kind's symbols: the return (%) of the current bar of period (minutes; 1000 a day, 2000 a week), member content. */
    private Req.Reply roi(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        String kind = nz(r.q("currency"));
        int period = r.qi("period", 15);
        long step = (period == 1000 ? 1440 : period == 2000 ? 10080 : Math.max(1, period)) * 60_000L;
        List<String> ids = kindSymbols(kind);
        if (ids.isEmpty()) return fail("1000404", "no symbols of " + kind);
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject b = api.content.bars(id, step, 1, 0);
            double open = b.getAsJsonArray("o").get(0).getAsDouble(), close = b.getAsJsonArray("c").get(0).getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("stockName", id);
            o.addProperty("value", round((close - open) / open * 100, 3));
            out.add(o);
        }
        return ok(out);
    }

    /** VolViewBean list of a kind's symbols: the annualised volatility (%) of the daily closes over 3, 6 and 12 months, member content. */
    private Req.Reply kindVolatility(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        String kind = nz(r.q("currency"));
        List<String> ids = kindSymbols(kind);
        if (ids.isEmpty()) return fail("1000404", "no symbols of " + kind);
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonArray c = api.content.bars(id, 86_400_000L, 251, 0).getAsJsonArray("c");
            JsonObject o = new JsonObject();
            o.addProperty("symbol", id);
            o.addProperty("stockId", id);
            o.addProperty("stockName", id);
            o.addProperty("marketType", kind);
            String[] keys = {"hv3", "hv6", "hv12"};
            int[] days = {63, 126, 250};
            for (int k = 0; k < 3; k++) {
                double m = 0, v = 0;
                double[] x = new double[days[k]];
                for (int i = 0; i < days[k]; i++) x[i] = Math.log(c.get(251 - days[k] + i).getAsDouble() / c.get(250 - days[k] + i).getAsDouble());
                for (double y : x) m += y / x.length;
                for (double y : x) v += (y - m) * (y - m) / (x.length - 1);
                o.addProperty(keys[k], String.format(java.util.Locale.ROOT, "%.2f", Math.sqrt(v * 252) * 100));
            }
            out.add(o);
        }
        return ok(out);
    }

    /**
     * ForexBasicMainBean of one forex kind (currency = its secondaryId, or the base currency of symbol), member content: the country's indicators
     * (name, actual, previous), its central bank's rate, ratings, policy and bond yields of "forexFundamentals", and the
     * live prices of its pairs. No position report is kept here.
     */
    private Req.Reply forexBasics(Req r) {
        if (!api.isVip(r)) return fail("1000007", "VIP membership is required");
        int currency = r.qi("currency", 0);
        // The quote page's basics tab asks by symbol: the kind of the pair's base currency.
        for (JsonElement c : r.q("symbol") == null ? new JsonArray() : d.arr("macroCategories"))
            for (JsonElement k : c.getAsJsonObject().getAsJsonArray("list"))
                if (r.q("symbol").startsWith(str(k.getAsJsonObject(), "currency"))) currency = k.getAsJsonObject().get("secondaryId").getAsInt();
        JsonObject f = null;
        for (JsonElement e : d.arr("forexFundamentals")) if (e.getAsJsonObject().get("secondaryId").getAsInt() == currency) f = e.getAsJsonObject();
        if (f == null) return fail("1000404", "no basic data for currency " + currency);
        JsonArray indicators = new JsonArray();
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(java.time.ZoneOffset.UTC);
        for (JsonElement e : d.arr("indicators")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("countryId").getAsInt() != f.get("countryId").getAsInt()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", str(i, "name"));
            // The quote page's bean (asked by symbol) takes the unit apart from the figures.
            String unit = r.q("symbol") == null ? str(i, "unit") : "";
            o.addProperty("current", str(i, "actual") + unit);
            o.addProperty("last", str(i, "previous") + unit);
            if (unit.isEmpty()) o.addProperty("unit", str(i, "unit"));
            o.addProperty("currentTime", day.format(java.time.Instant.ofEpochMilli(d.minutesAgo(i))));
            indicators.add(o);
        }
        JsonObject nation = new JsonObject();
        for (String k : new String[]{"issuerRating", "currencyPolicy", "nationalDebt"}) nation.add(k, f.get(k).deepCopy());
        JsonArray rates = new JsonArray();
        for (JsonElement e : d.arr("centralBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("bankId").getAsInt() != f.get("bankId").getAsInt()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", str(b, "bankName"));
            o.addProperty("latest", b.get("rate").getAsDouble() + "%");
            o.addProperty("previous", b.get("previousRate").getAsDouble() + "%");
            rates.add(o);
        }
        nation.add("policyRate", rates);
        JsonArray prices = new JsonArray();
        int n = 0;
        for (JsonElement e : f.getAsJsonArray("pairs")) {
            StubData.Quote q = d.quotes.get(e.getAsString());
            if (q == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", ++n);
            o.addProperty("name", e.getAsString());
            o.addProperty("type", e.getAsString());
            synchronized (d) { o.addProperty("latestPrice", q.fmt(q.bid)); }
            prices.add(o);
        }
        nation.add("pairPrice", prices);
        JsonObject o = new JsonObject();
        o.add("indicatorModels", indicators);
        o.add("treasuryRateModel", nation);
        return ok(o);
    }

    // ============================================================ questions on a strategy

    /** ApiPageBean of VipPloyDetailAskBean: the strategy's questions asked before timestamp, newest first. */
    private Req.Reply askPage(Req r) {
        JsonObject b = r.bodyObject();
        String id = b.has("strategyId") ? b.get("strategyId").getAsString() : "";
        long before = b.has("timestamp") && b.get("timestamp").getAsLong() > 0 ? b.get("timestamp").getAsLong() : Long.MAX_VALUE;
        List<JsonObject> list = new ArrayList<>();
        synchronized (d) {
            for (JsonElement e : d.arr("strategyAsks")) {
                JsonObject q = e.getAsJsonObject();
                long t = q.has("createTime") ? q.get("createTime").getAsLong() : d.minutesAgo(q);
                if (!str(q, "strategyId").equals(id) || t >= before) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "strategyId", "askContent", "replyContent"}) o.addProperty(k, str(q, k));
                JsonObject u = d.userByUid(q.get("uid").getAsInt());
                o.addProperty("userName", u == null ? "" : str(u, "nickName"));
                o.addProperty("createTime", t);
                o.add("translateList", new JsonArray());
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok(page(a, 1, b.has("pageSize") ? b.get("pageSize").getAsInt() : 20));
    }

    /** A member's question on an existing strategy, kept without a reply until the analyst answers. */
    private Req.Reply addAsk(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        JsonObject b = r.bodyObject();
        String id = b.has("strategyId") ? b.get("strategyId").getAsString() : "";
        String content = b.has("content") ? b.get("content").getAsString().trim() : "";
        if (strategy(id) == null) return fail("1000404", "unknown strategy " + id);
        if (!api.isVip(r)) return fail("1000008", "VIP membership is required to ask the analyst");
        if (content.isEmpty()) return fail("1000002", "the question cannot be empty");
        JsonObject q = new JsonObject();
        q.addProperty("id", "q" + d.nextId());
        q.addProperty("strategyId", id);
        q.addProperty("uid", r.uid);
        q.addProperty("askContent", content);
        q.addProperty("replyContent", "");
        q.addProperty("createTime", System.currentTimeMillis());
        synchronized (d) { d.arr("strategyAsks").add(q); }
        return ok(q);
    }

    // ============================================================ AI signals

    /** Points won (or lost, negative) by a signal: to its close, or to the live bid while it is open. */
    private long points(JsonObject g) {
        StubData.Quote q = d.quotes.get(str(g, "stockId"));
        if (q == null) return 0;
        double entry = g.get("price").getAsDouble(), now;
        synchronized (d) { now = g.has("closePrice") ? g.get("closePrice").getAsDouble() : q.bid; }
        return Math.round((g.get("direction").getAsInt() == 1 ? now - entry : entry - now) / q.point());
    }

    private List<String> followed(int uid) {
        List<String> out = new ArrayList<>();
        JsonElement e = d.obj("signalFollows").get(String.valueOf(uid));
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** SubscribedBean of a strategy: its signal count, points, win rate, latest signal and the caller's subscription. */
    private JsonObject aiStrategy(JsonObject s, Req r) {
        String id = str(s, "strategyId");
        int count = 0, wins = 0;
        long pts = 0;
        JsonObject latest = null;
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "strategyId").equals(id)) continue;
            count++;
            long p = points(g);
            pts += p;
            if (p > 0) wins++;
            if (latest == null || d.minutesAgo(g) > d.minutesAgo(latest)) latest = g;
        }
        JsonObject o = new JsonObject();
        o.addProperty("strategyId", id);
        o.addProperty("strategyName", str(s, "strategyName"));
        o.addProperty("headImage", "");
        o.addProperty("signalCount", count);
        o.addProperty("profitLoss", pts);
        o.addProperty("winRate", count == 0 ? "0" : String.valueOf(round(wins * 100.0 / count, 2)));
        if (latest != null) {
            o.addProperty("ticketType", latest.get("direction").getAsInt() == 1 ? 0 : 1);
            o.addProperty("symbol", str(latest, "stockId"));
            o.addProperty("publishTime", d.minutesAgo(latest));
        }
        o.addProperty("subscribe", api.subscribedStrategies(r.uid).contains(id));
        o.addProperty("status", 1);
        o.addProperty("niu", false);
        return o;
    }

    /**
     * AiSignalDetailBean of one signal with its strategy's figures. A member-only signal keeps its
     * targets and result from callers who are not VIP by the data (subPermissionUpdateSource 1);
     * its entry price is shown to all, as in the signal lists.
     */
    private Req.Reply aiSignalDetail(Req r) {
        String sid = nz(r.q("signalId"));
        JsonObject g = null;
        for (JsonElement e : d.arr("signals")) if (str(e.getAsJsonObject(), "id").equals(sid)) g = e.getAsJsonObject();
        if (g == null) return fail("1000404", "unknown signal " + sid);
        JsonObject s = strategy(str(g, "strategyId"));
        boolean needVip = g.get("needVip").getAsInt() == 1, locked = needVip && !api.isVip(r);
        StubData.Quote q = d.quotes.get(str(g, "stockId"));
        JsonObject o = aiStrategy(s, r);
        o.addProperty("signalCode", g.get("id").getAsLong());
        o.addProperty("symbol", str(g, "stockId"));
        o.addProperty("stockId", str(g, "stockId"));
        o.addProperty("marketType", "");
        o.addProperty("ticketType", g.get("direction").getAsInt() == 1 ? 0 : 1);
        o.addProperty("positionType", g.has("closePrice") ? 2 : 1);
        o.addProperty("digits", q == null ? 2 : q.precision);
        o.addProperty("publishTime", d.minutesAgo(g));
        o.addProperty("subPermissionUpdateSource", needVip ? 1 : 0);
        o.addProperty("attention", followed(r.uid).contains(sid));
        o.addProperty("accountType", 0);
        o.addProperty("serialNumber", 1);
        o.addProperty("strategyIntroduce", str(s, "strategyName") + ", period " + str(s, "period") + ", risk " + str(s, "riskLevel"));
        o.addProperty("winRate", Double.parseDouble(o.get("winRate").getAsString()));
        o.addProperty("openPrice", g.get("price").getAsDouble());
        if (!locked) {
            o.addProperty("stopLoss", g.get("stopLoss").getAsDouble());
            o.addProperty("takeProfit", g.get("takeProfit").getAsDouble());
            if (g.has("closePrice")) {
                o.addProperty("closePrice", g.get("closePrice").getAsDouble());
                o.addProperty("closeTime", d.startMillis - g.get("closeMinutesAgo").getAsLong() * 60_000L);
            }
            o.addProperty("profitLoss", (double) points(g));
            if (q != null) o.addProperty("currentPrice", q.bid);
        } else {
            o.remove("profitLoss");
        }
        return ok(o);
    }

    /** The symbols that AI signals were published for, in the order of the data (the latest signals' symbol filter). */
    private Req.Reply signalSymbols(Req r) {
        java.util.Set<String> symbols = new java.util.LinkedHashSet<>();
        for (JsonElement e : d.arr("signals")) symbols.add(str(e.getAsJsonObject(), "stockId"));
        JsonArray a = new JsonArray();
        symbols.forEach(a::add);
        return ok(a);
    }

    /** PageBean of SubscribedBean: the strategies the signed-in caller subscribes to. */
    private Req.Reply myStrategiesV2(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        List<String> subs = api.subscribedStrategies(r.uid);
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("strategies")) if (subs.contains(str(e.getAsJsonObject(), "strategyId"))) a.add(aiStrategy(e.getAsJsonObject(), r));
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /**
     * The strategies a user has: those subscribed to, and those whose trader's signal account one of the user's
     * trading accounts copies ("copyFollows", while running).
     */
    private List<String> myStrategyIds(int uid) {
        List<String> ids = api.subscribedStrategies(uid);
        List<Long> accounts = new ArrayList<>();
        for (JsonElement e : d.arr("ct4Accounts")) if (e.getAsJsonObject().get("uid").getAsInt() == uid) accounts.add(e.getAsJsonObject().get("id").getAsLong());
        for (JsonElement e : d.arr("copyFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (!running(f) || !accounts.contains(f.get("followAccountId").getAsLong())) continue;
            for (JsonElement s : d.arr("strategies")) {
                String id = str(s.getAsJsonObject(), "strategyId");
                if (str(s.getAsJsonObject(), "accountId").equals(str(f, "signalAccountId")) && !ids.contains(id)) ids.add(id);
            }
        }
        return ids;
    }

    /**
     * MainSubscribeBean.StrategyList of a strategy: its figures, subscribers, subscribeStatus as given (0 none, 1 expired,
     * 2 subscribed) and its price, the shortest membership plan's (subscribing is for members).
     */
    private JsonObject strategyRow(JsonObject s, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(s, "strategyId"));
        for (String k : new String[]{"strategyId", "strategyName", "riskLevel", "period", "tradeAssets"}) o.addProperty(k, str(s, k));
        for (String k : new String[]{"type", "levelType"}) o.addProperty(k, s.get(k).getAsInt());
        for (String k : new String[]{"yield", "drawdown"}) o.addProperty(k, s.get(k).getAsDouble());
        o.addProperty("publishTime", String.valueOf(d.minutesAgo(s)));
        o.addProperty("timeZone", "UTC");
        JsonArray assets = new JsonArray();
        assets.add(str(s, "tradeAssets"));
        o.add("tradeAssetList", assets);
        o.addProperty("subscribeCount", api.subscriberCount(str(s, "strategyId")));
        o.addProperty("subscribeStatus", status);
        JsonObject plan = null;
        for (JsonElement e : d.arr("memberPlans")) if (plan == null || e.getAsJsonObject().get("days").getAsInt() < plan.get("days").getAsInt()) plan = e.getAsJsonObject();
        if (plan != null) {
            o.addProperty("symbol", str(plan, "symbol"));
            o.addProperty("price", plan.get("goodPrice").getAsDouble());
        }
        return o;
    }

    /**
     * MainSubscribeBean of the subscribe page: the signed-in caller's strategies (subscribed while a member, else
     * expired; or copied), each with its newest signal the caller may see (SignalBean), the count of their signals and
     * totalYield, the summed yield of their closed signals (as the yield curve sums them).
     */
    private Req.Reply mySubscribeList(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        boolean vip = api.isVip(r);
        List<String> subs = api.subscribedStrategies(r.uid), mine = myStrategyIds(r.uid);
        JsonArray list = new JsonArray();
        int count = 0;
        double total = 0;
        for (JsonElement e : d.arr("strategies")) {
            JsonObject s = e.getAsJsonObject();
            String id = str(s, "strategyId");
            if (!mine.contains(id)) continue;
            JsonObject o = strategyRow(s, subs.contains(id) && !vip ? 1 : 2), last = api.newestSignal(id, vip);
            for (JsonElement x : d.arr("signals")) {
                JsonObject g = x.getAsJsonObject();
                if (!str(g, "strategyId").equals(id)) continue;
                count++;
                if (g.has("closePrice")) total += signalYield(g);
            }
            if (last != null) {
                JsonObject g = api.signalBean(s, last);
                if (last.has("closePrice")) g.addProperty("yield", round(signalYield(last), 6));
                o.add("signal", g);
            }
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("totalYield", round(total, 6));
        o.add("strategyList", list);
        return ok(o);
    }

    /** Page of MainSubscribeBean.StrategyList: the strategies the caller does not have yet, best yield first. */
    private Req.Reply recommendStrategies(Req r) {
        List<String> mine = myStrategyIds(r.uid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("strategies")) if (!mine.contains(str(e.getAsJsonObject(), "strategyId"))) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingDouble((JsonObject s) -> s.get("yield").getAsDouble()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject s : list) a.add(strategyRow(s, 0));
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** Following a signal (to be told of its changes) needs a signed-in caller and an existing signal. */
    private Req.Reply follow(Req r, boolean on) {
        if (r.uid == 0) return HttpApi.needLogin();
        String sid = nz(r.param("signalId"));
        boolean exists = false;
        for (JsonElement e : d.arr("signals")) if (str(e.getAsJsonObject(), "id").equals(sid)) exists = true;
        if (!exists) return fail("1000404", "unknown signal " + sid);
        synchronized (d) {
            List<String> f = followed(r.uid);
            if (on && !f.contains(sid)) f.add(sid);
            if (!on) f.remove(sid);
            JsonArray a = new JsonArray();
            f.forEach(a::add);
            d.obj("signalFollows").add(String.valueOf(r.uid), a);
        }
        return ok("");
    }

    // ============================================================ AI strategy ranking and home

    /** The strategies by points won, best first. */
    private List<JsonObject> ranked(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("strategies")) list.add(aiStrategy(e.getAsJsonObject(), r));
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("profitLoss").getAsLong()).reversed());
        return list;
    }

    /** Page of RankingBean: number (place), points, win rate. */
    private Req.Reply strategyRanking(Req r) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (JsonObject s : ranked(r)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"strategyId", "strategyName", "headImage", "winRate"}) o.add(k, s.get(k));
            o.addProperty("number", ++n);
            o.addProperty("profitLoss", s.get("profitLoss").getAsLong());
            o.addProperty("strategyIntroduce", "");
            a.add(o);
        }
        return ok(page(a, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** StrategyDetailBean of a strategy's home: its place in the ranking, points, subscribers, the caller's subscription and its signal account. */
    private Req.Reply strategyHome(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject s = strategy(id);
        if (s == null) return fail("1000404", "unknown strategy " + id);
        List<JsonObject> ranked = ranked(r);
        JsonObject o = new JsonObject();
        for (int i = 0; i < ranked.size(); i++) {
            if (!str(ranked.get(i), "strategyId").equals(id)) continue;
            JsonObject x = ranked.get(i);
            for (String k : new String[]{"strategyId", "strategyName", "headImage", "winRate", "subscribe"}) o.add(k, x.get(k));
            o.addProperty("signalCount", String.valueOf(x.get("signalCount").getAsInt()));
            o.addProperty("totalProfitLoss", x.get("profitLoss").getAsLong());
            o.addProperty("totalRanking", i + 1);
        }
        o.addProperty("subscribeCount", api.subscriberCount(id));
        o.addProperty("strategyIntroduce", str(s, "strategyName") + ": " + str(s, "tradeAssets") + ", period " + str(s, "period") + ", risk " + str(s, "riskLevel"));
        o.add("performanceList", new JsonArray());
        o.addProperty("niu", false);
        // The trader's signal account behind the strategy, which its follow button opens for copying.
        if (s.has("accountId")) o.addProperty("accountId", str(s, "accountId"));
        return ok(o);
    }

    // ============================================================ copying a trader

    /**
     * PreSubscribeAccountBean of a trader's signal account ("copyTradeSignalAccounts") with the
     * caller's own trading accounts ("ct4Accounts"): those that copy it now ("copyFollows") and those
     * that may (connected, trade password, server up).
     */
    private Req.Reply preSubscribeDetail(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        long to = r.ql("toAccountId", 0);
        JsonObject sig = null;
        for (JsonElement e : d.arr("copyTradeSignalAccounts")) if (e.getAsJsonObject().get("accountId").getAsLong() == to) sig = e.getAsJsonObject();
        if (sig == null) return fail("1000404", "no such signal account " + to);
        List<Long> following = new ArrayList<>();
        for (JsonElement e : d.arr("copyFollows")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("signalAccountId").getAsLong() == to && running(x)) following.add(x.get("followAccountId").getAsLong());
        }
        JsonObject o = sig.deepCopy();
        o.remove("uid");
        o.addProperty("userId", sig.get("uid").getAsLong());
        JsonObject owner = d.userByUid(sig.get("uid").getAsInt());
        o.addProperty("avatarUrl", owner == null ? "" : str(owner, "userHeadImg"));
        o.addProperty("totalSubscribeCnt", following.size());
        JsonArray subscribed = new JsonArray(), free = new JsonArray();
        for (JsonElement e : d.arr("ct4Accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsInt() != r.uid) continue;
            JsonObject m = new JsonObject();
            m.addProperty("accountId", a.get("id").getAsLong());
            for (String k : new String[]{"accountNum", "serialNumber", "accountStatus", "accountType", "connectionStatus", "brokerId"}) if (a.has(k)) m.add(k, a.get(k));
            m.addProperty("brokerName", str(a, "brokerName"));
            m.addProperty("userId", r.uid);
            if (following.contains(a.get("id").getAsLong())) { subscribed.add(m); continue; }
            m.addProperty("accountBalance", a.get("balance").getAsDouble());
            m.addProperty("equity", a.get("balance").getAsDouble());
            m.addProperty("passwordType", a.has("investor") && a.get("investor").getAsBoolean() ? 2 : 1);
            m.addProperty("status", 1);
            m.addProperty("instant", false);
            free.add(m);
        }
        o.add("subscribeAccountInfoVOList", subscribed);
        o.add("unsubscribeAccountInfoVOList", free);
        return ok(o);
    }

    /** Whether a copy relation of "copyFollows" still runs (its subscribed days not over). */
    private static boolean running(JsonObject f) {
        return f.get("subscribedDays").getAsLong() > f.get("followedDaysAgo").getAsLong();
    }

    /**
     * Copies a signal account of the app's own platform (toAccountId, platform 4) with one of the caller's trading accounts
     * (fromAccountId): members only (BF10E03 otherwise, as the app reads it), for the rest of the membership; kept in
     * "copyFollows" (the subscription lists and the pre-subscribe detail read it). subscribeType 2 only extends a running copy.
     */
    private Req.Reply copyFollow(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        long from = nz(r.param("fromAccountId")).matches("\\d+") ? Long.parseLong(r.param("fromAccountId")) : 0;
        String to = nz(r.param("toAccountId"));
        JsonObject sig = null;
        for (JsonElement e : d.arr("copyTradeSignalAccounts")) if (str(e.getAsJsonObject(), "accountId").equals(to)) sig = e.getAsJsonObject();
        if (sig == null || sig.get("platform").getAsInt() != 4) return fail("1000404", "no such signal account of this platform " + to);
        if (!str(sig, "uid").equals(nz(r.param("toUserId")))) return fail("1000002", "signal account " + to + " is not user " + r.param("toUserId") + "'s");
        boolean mine = false;
        for (JsonElement e : d.arr("ct4Accounts")) mine |= e.getAsJsonObject().get("uid").getAsInt() == r.uid && e.getAsJsonObject().get("id").getAsLong() == from;
        if (!mine) return fail("1000404", "no trading account " + from + " of yours");
        if (!api.isVip(r)) return fail("BF10E03", "copying a signal account needs VIP membership");
        long day = 86_400_000L, days = Math.max(1, (d.memberExpireTime(d.userByUid(r.uid)) - System.currentTimeMillis() + day - 1) / day);
        synchronized (d) {
            JsonObject f = null;
            for (JsonElement e : d.arr("copyFollows")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("followAccountId").getAsLong() == from && str(x, "signalAccountId").equals(to) && running(x)) f = x;
            }
            if (f == null && "2".equals(r.param("subscribeType"))) return fail("1000002", "account " + from + " does not copy " + to);
            if (f == null) {
                f = new JsonObject();
                f.addProperty("followAccountId", from);
                f.addProperty("signalAccountId", Long.parseLong(to));
                f.addProperty("followedDaysAgo", 0);
                d.arr("copyFollows").add(f);
            }
            f.addProperty("subscribedDays", f.get("followedDaysAgo").getAsLong() + days);
        }
        return ok("");
    }

    /**
     * A running copy (fromAccountId, the caller's account, of toAccountId). The detail (NiuSignalSubscribeAccountBean): one
     * running subscription and its unused price (the signal account's monthly price for the days left); none waiting to
     * start; no copied position is counted (signalCnt 0). Ending it (type 1 or 2 closes and refunds the unused price, 3 ends
     * without refund): NiuSignalUnsubscribeResultBean, the copy ends now in "copyFollows".
     */
    private Req.Reply copyRelation(Req r, boolean end) {
        if (r.uid == 0) return HttpApi.needLogin();
        String from = nz(r.param("fromAccountId")), to = nz(r.param("toAccountId"));
        JsonObject sig = null, f = null;
        for (JsonElement e : d.arr("copyTradeSignalAccounts")) if (str(e.getAsJsonObject(), "accountId").equals(to)) sig = e.getAsJsonObject();
        if (sig == null) return fail("1000404", "no such signal account " + to);
        JsonObject owner = d.userByUid(sig.get("uid").getAsInt());
        if (!end && (owner == null || !str(owner, "fxchatUid").equals(nz(r.param("toUserId"))))) return fail("1000002", "signal account " + to + " is not user " + r.param("toUserId") + "'s");
        boolean mine = false;
        for (JsonElement e : d.arr("ct4Accounts")) mine |= e.getAsJsonObject().get("uid").getAsInt() == r.uid && str(e.getAsJsonObject(), "id").equals(from);
        if (!mine) return fail("1000404", "no trading account " + from + " of yours");
        synchronized (d) {
            for (JsonElement e : d.arr("copyFollows")) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "followAccountId").equals(from) && str(x, "signalAccountId").equals(to) && running(x)) f = x;
            }
            if (f == null) return fail("1000002", "account " + from + " does not copy " + to);
            double unused = round(sig.get("subscribePrice").getAsDouble() * (f.get("subscribedDays").getAsLong() - f.get("followedDaysAgo").getAsLong()) / 30.0, 2);
            JsonObject o = new JsonObject();
            o.addProperty("signalCnt", 0);
            if (!end) {
                o.addProperty("subscribingCnt", 1);
                o.addProperty("subscribingAmount", unused);
                o.addProperty("unSubscribingCnt", 0);
                o.addProperty("unSubscribingAmount", 0);
                return ok(o);
            }
            int type = r.param("type") == null ? 0 : Integer.parseInt(r.param("type"));
            if (type < 1 || type > 3) return fail("1000002", "unknown type " + r.param("type"));
            f.addProperty("subscribedDays", f.get("followedDaysAgo").getAsLong());
            o.addProperty("unSubAmount", type == 3 ? 0 : unused);
            return ok(o);
        }
    }

    // ============================================================ invitations and vouchers

    /**
     * MyInvitationBean of the caller: the users it invited ("invitations".invitedBy: invitee to
     * inviter), how many of them are members by the data, and the reward days those earned.
     */
    private Req.Reply myInvitation(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        JsonObject inv = d.obj("invitations");
        List<Integer> invited = invitedBy(r.uid);
        int members = 0;
        for (int friend : invited) {
            JsonObject u = d.userByUid(friend);
            if (u != null && d.memberStatus(u) == 1) members++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalNumber", invited.size());
        o.addProperty("number", members);
        o.addProperty("days", members * (inv.has("rewardDays") ? inv.get("rewardDays").getAsInt() : 0));
        o.addProperty("sharePrice", inv.has("sharePrice") ? inv.get("sharePrice").getAsDouble() : 0);
        JsonArray plans = d.arr("memberPlans");
        o.addProperty("price", plans.size() == 0 ? 0 : plans.get(0).getAsJsonObject().get("goodPrice").getAsDouble());
        o.addProperty("share", true);
        return ok(o);
    }

    /** The users the given user invited (data.json "invitations".invitedBy: invitee uid to inviter uid). */
    private List<Integer> invitedBy(int uid) {
        List<Integer> out = new ArrayList<>();
        JsonObject inv = d.obj("invitations");
        if (inv.has("invitedBy")) for (Map.Entry<String, JsonElement> e : inv.getAsJsonObject("invitedBy").entrySet())
            if (e.getValue().getAsInt() == uid) out.add(Integer.parseInt(e.getKey()));
        return out;
    }

    /**
     * MyInvitationModel of the caller for a strategy (strategyId, else the first of the caller's strategies): the
     * friends it invited ("invitations".invitedBy), how many of them subscribe to the strategy (one reward each),
     * and a reward's value: rewardDays of the first member plan at its price per day.
     */
    private Req.Reply myStrategyInvitation(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        String id = r.param("strategyId");
        if (id == null || id.isEmpty()) {
            List<String> mine = myStrategyIds(r.uid);
            id = mine.isEmpty() ? "" : mine.get(0);
        }
        JsonObject s = strategy(id);
        if (!id.isEmpty() && s == null) return fail("1000002", "no strategy " + id);
        JsonObject inv = d.obj("invitations");
        List<Integer> invited = invitedBy(r.uid);
        int subscribed = 0;
        for (int friend : invited) if (!id.isEmpty() && api.subscribedStrategies(friend).contains(id)) subscribed++;
        JsonObject o = new JsonObject();
        o.addProperty("strategyId", id);
        o.addProperty("strategyName", s == null ? "" : str(s, "strategyName"));
        o.addProperty("totalNumber", invited.size());
        o.addProperty("number", subscribed);
        o.addProperty("times", subscribed);
        JsonArray plans = d.arr("memberPlans");
        JsonObject plan = plans.size() == 0 ? null : plans.get(0).getAsJsonObject();
        int days = inv.has("rewardDays") ? inv.get("rewardDays").getAsInt() : 0;
        o.addProperty("price", plan == null ? 0 : round(plan.get("goodPrice").getAsDouble() / plan.get("days").getAsDouble() * days, 2));
        o.addProperty("symbol", plan == null ? "" : str(plan, "symbol"));
        return ok(o);
    }

    /**
     * Redeems a voucher of the data ("vipVouchers": code, orderId, days, used) for the caller: an
     * unknown or used code, or one whose order ("orders") is not paid and verified, is refused; a
     * valid one is used up and adds its days to the caller's membership.
     */
    /** GoogleVerifyInfo of a failed Google Play purchase (product id, the failure text in token, time zone): kept per user, nothing paid. */
    private Req.Reply recordPayFailure(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        JsonElement info = r.bodyJson();
        if (info == null || !info.isJsonObject() || !info.getAsJsonObject().has("googleProducts")) return fail("1000002", "no purchase to record");
        JsonObject rec = info.getAsJsonObject().deepCopy();
        rec.addProperty("time", System.currentTimeMillis());
        synchronized (d) {
            JsonObject all = d.obj("googlePayFailures");
            if (!all.has(String.valueOf(r.uid))) all.add(String.valueOf(r.uid), new JsonArray());
            all.getAsJsonArray(String.valueOf(r.uid)).add(rec);
        }
        return ok("");
    }

    private Req.Reply redeemVoucher(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        String code = nz(r.param("code")).trim();
        synchronized (d) {
            for (JsonElement e : d.arr("vipVouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (!str(v, "code").equalsIgnoreCase(code)) continue;
                if (v.has("used") && v.get("used").getAsBoolean()) return fail("1000303", "this voucher has been used");
                JsonObject order = null;
                for (JsonElement o : d.arr("orders")) if (str(o.getAsJsonObject(), "orderId").equals(str(v, "orderId"))) order = o.getAsJsonObject();
                if (order == null || !"paid".equals(str(order, "status")) || !order.has("verified") || !order.get("verified").getAsBoolean()) {
                    return fail("1000304", "this voucher's purchase is not verified");
                }
                JsonObject u = d.userByUid(r.uid);
                long from = Math.max(System.currentTimeMillis(), d.memberStatus(u) == 1 ? d.memberExpireTime(u) : 0);
                u.remove("memberExpireMinutesFromNow");
                u.addProperty("memberStatus", 1);
                u.addProperty("memberExpireTime", from + v.get("days").getAsLong() * 86_400_000L);
                v.addProperty("used", true);
                return ok("");
            }
        }
        return fail("1000302", "no voucher with this code");
    }

    // ============================================================ top traders

    private static boolean inList(String csv, String value) {
        if (csv == null || csv.isEmpty() || csv.equals("0")) return true;
        for (String x : csv.split(",")) if (x.trim().equals(value)) return true;
        return false;
    }

    /**
     * NiuRankListBodyMessageBean of the traders' signal accounts ("copyTradeSignalAccounts"), kept by
     * the filters accountTypes, tradingPlatforms and brokerIds (comma lists; "0" or empty = any) and
     * sorted by orderBy: 2 return, 3 drawdown (smallest first), 4 win rate, 5 profit/loss ratio, 6 subscribers.
     * The copy-trade signal list (getSignalAccountList, NiuSignalListBodyMessageBean) pages the same accounts.
     */
    private Req.Reply niuRanking(Req r) {
        String[] keys = {"twr", "maxEquityDrawdownRate", "winRate", "profitLossRatio", "subscribeCnt"};
        int orderBy = r.qi("orderBy", 2);
        String key = keys[Math.max(0, Math.min(keys.length - 1, orderBy - 2))];
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("copyTradeSignalAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!inList(r.q("accountTypes"), str(a, "accountType")) || !inList(r.q("tradingPlatforms"), str(a, "platform"))
                    || !inList(r.q("brokerIds"), str(a, "brokerId"))) continue;
            JsonObject o = a.deepCopy();
            o.remove("uid");
            o.addProperty("userId", a.get("uid").getAsLong());
            o.addProperty("netProfit", 0);
            list.add(o);
        }
        Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
        list.sort(orderBy == 3 ? by : by.reversed());
        int size = Math.max(1, r.qi("pageSize", 20)), index = Math.max(1, r.qi("pageIndex", 1));
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) items.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size);
        o.addProperty("totalRecords", list.size());
        o.addProperty("totalPages", (list.size() + size - 1) / size);
        return ok(o);
    }

    /** NiuRankAccountStatisticsBean: how many traders are in profit and in loss by their return. */
    private Req.Reply niuStatistics(Req r) {
        int total = 0, profit = 0;
        for (JsonElement e : d.arr("copyTradeSignalAccounts")) {
            total++;
            if (e.getAsJsonObject().get("twr").getAsDouble() > 0) profit++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCnt", total);
        o.addProperty("profitCnt", profit);
        o.addProperty("lossCnt", total - profit);
        o.addProperty("profitPercent", total == 0 ? 0 : round(profit * 1.0 / total, 4));
        o.addProperty("lossPercent", total == 0 ? 0 : round((total - profit) * 1.0 / total, 4));
        o.addProperty("totalChangeVal", 0);
        o.addProperty("profitChangeVal", 0);
        o.addProperty("lossChangeVal", 0);
        return ok(o);
    }

    /** NiuUserRealAccountInfoBean: the caller's trading accounts by type (1 real, 2 demo, 3 contest). */
    private Req.Reply realAccountInfo(Req r) {
        if (r.uid == 0) return HttpApi.needLogin();
        int[] n = new int[4];
        for (JsonElement e : d.arr("ct4Accounts")) {
            JsonObject a = e.getAsJsonObject();
            int t = a.has("accountType") ? a.get("accountType").getAsInt() : 1;
            if (a.get("uid").getAsInt() == r.uid && t >= 1 && t <= 3) n[t]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("realAccountCount", n[1]);
        o.addProperty("demoAccountCount", n[2]);
        o.addProperty("contestAccountCount", n[3]);
        return ok(o);
    }

    // ============================================================ a strategy's yield

    /**
     * List of VipYieldDetailBean: the strategy's closed signals in [startTime, endTime], newest
     * first. The envelope's attach tells whether the caller subscribes to the strategy; for
     * others the five newest trades stay hidden.
     */
    private Req.Reply yieldDetail(Req r) {
        String id = nz(r.q("strategyId"));
        JsonObject s = strategy(id);
        if (s == null) return fail("1000404", "unknown strategy " + id);
        long from = r.ql("startTime", 0), to = r.ql("endTime", Long.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "strategyId").equals(id) || !g.has("closePrice")) continue;
            long buy = d.minutesAgo(g), sell = d.startMillis - g.get("closeMinutesAgo").getAsLong() * 60_000L;
            if (buy < from || buy > to) continue;
            double entry = g.get("price").getAsDouble(), close = g.get("closePrice").getAsDouble();
            boolean up = g.get("direction").getAsInt() == 1;
            JsonObject o = new JsonObject();
            o.addProperty("name", str(s, "strategyName"));
            o.addProperty("tradeAssets", str(g, "stockId"));
            o.addProperty("longShort", up ? "Long" : "Short");
            o.addProperty("buyPrice", up ? entry : close);
            o.addProperty("sellPrice", up ? close : entry);
            o.addProperty("buyTime", buy);
            o.addProperty("sellTime", sell);
            o.addProperty("yield", round((up ? close - entry : entry - close) / entry, 6));
            list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("sellTime").getAsLong()).reversed());
        boolean subscribed = api.subscribedStrategies(r.uid).contains(id);
        JsonArray a = new JsonArray();
        for (int i = subscribed ? 0 : 5; i < list.size(); i++) a.add(list.get(i));
        JsonObject env = com.google.gson.JsonParser.parseString(HttpApi.env(0, HttpApi.OK, "success", a)).getAsJsonObject();
        env.addProperty("attach", subscribed);
        return Req.Reply.json(HttpApi.GSON.toJson(env));
    }

    /** Subscribing to a strategy from the AI pages: as on the strategy pages, only a member (by the data) may subscribe. */
    private Req.Reply subscribeV2(Req r, boolean on) {
        if (r.uid == 0) return HttpApi.needLogin();
        String id = nz(r.param("strategyId"));
        if (strategy(id) == null) return fail("1000404", "unknown strategy " + id);
        if (on && !api.isVip(r)) return fail("1000008", "VIP membership is required to subscribe");
        synchronized (d) {
            List<String> subs = api.subscribedStrategies(r.uid);
            if (on && !subs.contains(id)) subs.add(id);
            if (!on) subs.remove(id);
            JsonArray a = new JsonArray();
            subs.forEach(a::add);
            d.obj("strategySubscriptions").add(String.valueOf(r.uid), a);
        }
        return ok("");
    }

    // ============================================================ signal statistics

    /** StrategyPerformanceBean over all strategies (or one): counts, points, per-symbol results and the best strategies. */
    private Req.Reply performance(Req r) {
        String only = r.q("strategyId", "");
        Map<String, JsonObject> bySymbol = new java.util.LinkedHashMap<>();
        int count = 0;
        long total = 0;
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            if (!only.isEmpty() && !only.equals(str(g, "strategyId"))) continue;
            long p = points(g);
            count++;
            total += p;
            JsonObject sym = bySymbol.computeIfAbsent(str(g, "stockId"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("symbol", k);
                o.addProperty("signalCount", 0);
                o.addProperty("profitCount", 0);
                o.addProperty("lossCount", 0);
                o.addProperty("profitLoss", 0);
                return o;
            });
            sym.addProperty("signalCount", sym.get("signalCount").getAsInt() + 1);
            sym.addProperty(p > 0 ? "profitCount" : "lossCount", sym.get(p > 0 ? "profitCount" : "lossCount").getAsInt() + 1);
            sym.addProperty("profitLoss", sym.get("profitLoss").getAsInt() + (int) p);
        }
        JsonArray symbols = new JsonArray();
        bySymbol.values().forEach(symbols::add);
        JsonArray best = new JsonArray();
        for (JsonObject s : ranked(r)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"strategyId", "strategyName", "headImage"}) o.add(k, s.get(k));
            o.addProperty("profitLoss", s.get("profitLoss").getAsLong());
            best.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("strategyCount", only.isEmpty() ? d.arr("strategies").size() : 1);
        o.addProperty("signalCount", count);
        o.addProperty("totalProfitLoss", total);
        o.add("symbolPerformanceList", symbols);
        o.add("recentPerformanceList", new JsonArray());
        o.add("optimumStrategyList", best);
        return ok(o);
    }

    /** MonthlyStatisticsBean of the signals published in [startTime, endTime]. */
    private Req.Reply monthlyStatistics(Req r) {
        String only = r.q("strategyId", "");
        long from = r.ql("startTime", 0), to = r.ql("endTime", Long.MAX_VALUE);
        long count = 0, gain = 0, loss = 0;
        int wins = 0, losses = 0;
        for (JsonElement e : d.arr("signals")) {
            JsonObject g = e.getAsJsonObject();
            long t = d.minutesAgo(g);
            if (t < from || t > to || (!only.isEmpty() && !only.equals(str(g, "strategyId")))) continue;
            long p = points(g);
            count++;
            if (p > 0) { wins++; gain += p; } else { losses++; loss += p; }
        }
        JsonObject o = new JsonObject();
        o.addProperty("signalCount", count);
        o.addProperty("profitCount", wins);
        o.addProperty("lossCount", losses);
        o.addProperty("totalProfit", gain);
        o.addProperty("totalLoss", loss);
        o.addProperty("totalProfitLoss", gain + loss);
        o.addProperty("avgProfit", wins == 0 ? 0 : gain / wins);
        o.addProperty("avgLoss", losses == 0 ? 0 : loss / losses);
        o.addProperty("winRate", count == 0 ? "0" : String.valueOf(round(wins * 100.0 / count, 2)));
        o.addProperty("profitLossRatio", loss == 0 ? String.valueOf(gain) : String.valueOf(round(gain * 1.0 / -loss, 2)));
        o.addProperty("avgSignalCount", String.valueOf(count));
        o.addProperty("avgPositionTime", 0);
        return ok(o);
    }
}
