/*
 * Replacement server for tests and the start command: the fxNiu and fxChat endpoints of a trader's
 * account (statistics, curve, varieties, tickets, rating and comments), of editing one's trader
 * profile (professions, trade ages, interests) and of group certification. Accounts live in data
 * "traderAccounts" (figures computed from their deposit, withdrawal and tickets); ratings in
 * "traderStars" (accountId -> chat id -> star); comments in "traderComments"; professions in
 * "professionTypes"; trade ages in "tradeAges"; interests in "interestTypes"; variety categories in
 * "varietyCategories"; techniques in "techniqueTypes"; certifications in "groupAuthentications"
 * (groupId -> application). Saves change these data (and the trader fields of "users"). The account
 * home of one's own page: the trading accounts ("ct4Accounts") by broker server ("brokerServers"),
 * the income reports of one's trader accounts and the signal accounts one copies ("copyFollows").
 * The contest tab of a user's home (the contest host): the seasons in "contests", each with the
 * accounts its users ("fbUserId", the user's uid) race with; running ones list the accounts, ended
 * ones give the user's records and prizes.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.page;
import static stubserver.HttpApi.round;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

final class TraderHttp {
    private final AppHttp app;
    private final StubData d;

    TraderHttp(AppHttp app, StubData d) {
        this.app = app;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        // a trader's account
        routes.put("/trading/account/getAccountCombineInfoList", this::combineInfo);
        routes.put("/user/getAccountImportantInfoList", r -> ok(accountsOf(r.q("userId", ""))));
        routes.put("/user/getRecordSave", this::recordSave);
        routes.put("/user/getAccountItem", r -> withAccount(r, this::accountItem));
        // The statistics page prints winRate as given: a percent.
        routes.put("/user/getStatisticsData", r -> withAccount(r, a -> {
            JsonObject s = statistics(a);
            s.addProperty("winRate", round(100 * s.get("winRate").getAsDouble(), 2));
            return ok(s);
        }));
        routes.put("/user/getPermissionSetting", r -> withAccount(r, this::permission));
        routes.put("/trading/data/getBalanceEquityList", r -> withAccount(r, this::balanceEquity));
        routes.put("/trading/data/getVarietyDistribution", r -> withAccount(r, this::varieties));
        routes.put("/trading/data/getReportList", r -> withAccount(r, a -> reports(List.of(a), r)));
        routes.put("/user/getUserReportList", r -> withUser(r.q("userId"), u -> reports(traderAccountsOf(u), r)));
        routes.put("/user/getFbSubscribeAccountList", r -> withUser(r.q("targetUserId"), this::subscribing));
        routes.put("/user/getUserAccountList", r -> withUser(r.q("userId"), u -> ok(userAccounts(u, r.qi("tradingPlatform", 0)))));
        routes.put("/user/getTradingPlatforms", this::tradingPlatforms);
        routes.put("/trading/data/getReportItem", r -> withAccount(r, a -> reportItem(a, r)));
        if (!routes.containsKey("/trading/account/getAccountItem")) routes.put("/trading/account/getAccountItem", r -> withAccount(r, this::accountItem));
        Function<Req, Req.Reply> ownTickets = routes.get("/trading/data/getTicketList");
        routes.put("/trading/data/getTicketList", r -> account(r.q("accountId")) != null ? tickets(r) : ownTickets.apply(r));
        routes.put("/comment/getAccountStar", r -> withAccount(r, a -> ok(stars(a, r))));
        routes.put("/comment/updateAccountStar", this::updateStar);
        routes.put("/comment/getCommentList", this::comments);
        routes.put("/comment/commentSubject", this::comment);
        routes.put("/comment/replySubject", this::reply);
        routes.put("/comment/updateHit", this::hit);
        // my trader profile
        routes.put("/api/UserInfo/getAllProfessionType", r -> ok(d.arr("professionTypes")));
        routes.put("/api/UserInfo/getDataCollectionTypeList", r -> {
            JsonObject o = new JsonObject();
            o.add("tradeAgeList", d.arr("tradeAges"));
            return ok(o);
        });
        routes.put("/api/Interest/getInterestList", r -> ok(interests(caller(r), false)));
        routes.put("/api/Interest/getMyInterest", r -> ok(interests(d.userByImUid(r.q("userId", "")), true)));
        routes.put("/api/Interest/addMyInterest", this::addInterests);
        routes.put("/api/Interest/getMarketCategory", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : d.arr("varietyCategories")) { JsonObject o = e.getAsJsonObject().deepCopy(); o.remove("symbolType"); list.add(o); }
            return ok(list);
        });
        routes.put("/api/Interest/searchStocks", this::categoryVarieties);
        routes.put("/api/Interest/getGlobalListById", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : d.arr("techniqueTypes")) if (str(e.getAsJsonObject(), "enumTypeId").equals(r.q("typeId", ""))) list.add(e);
            return ok(page(list, r.qi("pageIndex", 1), r.qi("pageSize", 100)));
        });
        routes.put("/api/Interest/getTradeTypeBySearch", this::searchVarieties);
        routes.put("/api/UserInfo/getUserSelfDefineInfo", this::selfDefine);
        routes.put("/api/UserInfo/saveUserSelfDefineInfo", this::saveSelfDefine);
        Function<Req, Req.Reply> userInfo = routes.get("/api/UserInfo/getUserInfoByUserId");
        routes.put("/api/UserInfo/getUserInfoByUserId", r -> withTraderProfile(r, userInfo.apply(r)));
        String update = "/fastbull-user-service/api/postUpdateUserByUid";
        Function<Req, Req.Reply> updateUser = routes.get(update);
        routes.put(update, r -> updateTraderProfile(r, updateUser));
        // group certification
        routes.put("/api/authentication/getGroupAuthentication", this::groupAuthentication);
        routes.put("/api/authentication/saveGroupAuthentication", this::saveGroupAuthentication);
        // the contest tab of a user's home (fxContestHost)
        routes.put("/contest/account/contesting/list", this::contesting);
        routes.put("/contest/homepage/get", this::contestHome);
    }

    // ============================================================ accounts

    private JsonObject account(String id) {
        if (id == null) return null;
        for (JsonElement e : d.arr("traderAccounts")) if (str(e.getAsJsonObject(), "accountId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Req.Reply withAccount(Req r, Function<JsonObject, Req.Reply> f) {
        String id = r.param("accountId");
        JsonObject a = account(id);
        return a == null ? fail("1000404", "no such trading account " + id) : f.apply(a);
    }

    private JsonObject caller(Req r) {
        return r.uid == 0 ? null : d.userByUid(r.uid);
    }

    private static double num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static boolean open(JsonObject t) {
        return !t.has("closePrice");
    }

    private List<JsonObject> ticketsOf(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("tickets")) l.add(e.getAsJsonObject());
        return l;
    }

    private static String text(long millis, String zone) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(zone));
        return f.format(millis);
    }

    private long daysAgo(JsonObject o, String k) {
        return d.startMillis - (long) (num(o, k) * 86_400_000L);
    }

    /** AccountImportantInfoBean of an account, with its figures. */
    private JsonObject important(JsonObject a) {
        JsonObject s = statistics(a);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"accountId", "accountName", "accountNum", "serialNumber", "brokerName", "brokerServerName",
                "platform", "currency", "accountType", "accountStatus", "connectionStatus", "dataSyncStatus", "accountRating", "userId"}) o.add(k, a.get(k));
        JsonObject u = d.userByImUid(str(a, "userId"));
        o.addProperty("username", u == null ? "" : str(u, "nickName"));
        o.addProperty("accountPermission", a.get("accountPermission").getAsInt());
        o.add("equity", s.get("equity"));
        o.add("positionProfit", s.get("floatingProfit"));
        o.add("totalProfit", s.get("profit"));
        o.add("twr", s.get("twr"));
        o.add("winRate", s.get("winRate"));
        o.add("maxEquityDrawdownRate", s.get("maxEquityDrawdownRate"));
        o.addProperty("positionTicketCnt", ticketsOf(a).stream().filter(TraderHttp::open).count());
        o.addProperty("isEnd", false);
        return o;
    }

    /** The AccountImportantInfoBeans of the accounts of chat id userId. */
    private JsonArray accountsOf(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : d.arr("traderAccounts")) if (str(e.getAsJsonObject(), "userId").equals(userId)) list.add(important(e.getAsJsonObject()));
        return list;
    }

    /** AccountCombineInfoListBean: the accounts of userId. */
    private Req.Reply combineInfo(Req r) {
        JsonObject o = new JsonObject();
        o.add("accountImportantInfoVOS", accountsOf(r.q("userId", "")));
        JsonObject u = d.userByImUid(r.q("userId", ""));
        o.add("userAccountVOS", u == null ? new JsonArray() : userAccounts(u, 0));
        o.addProperty("showFollowTrading", false);
        o.addProperty("showContestTrading", u != null && !contestEntries(u, "26", null).isEmpty());
        return ok(o);
    }

    /** Counts a visit of the caller (or a guest) to toUserId's trading page in data "traderVisits". */
    private Req.Reply recordSave(Req r) {
        JsonObject b = r.bodyObject();
        synchronized (d) {
            JsonObject visits = d.obj("traderVisits");
            String to = str(b, "toUserId");
            visits.addProperty(to, (visits.has(to) ? visits.get(to).getAsInt() : 0) + 1);
        }
        return ok("");
    }

    /** TradingAccountItemInfoBean. */
    private Req.Reply accountItem(JsonObject a) {
        JsonObject o = important(a);
        o.remove("positionTicketCnt");
        o.addProperty("brokerStatus", 1);
        o.addProperty("subscribePermission", a.get("subscribePermission").getAsInt());
        o.addProperty("subscribed", false);
        o.addProperty("roi", o.get("twr").getAsDouble());
        o.addProperty("isInvestor", false);
        return ok(o);
    }

    /** TradingDataStatisticsBean: balance = deposit - withdrawal + closed profit; equity adds the open tickets' profit; rates as fractions. */
    private JsonObject statistics(JsonObject a) {
        double closed = 0, floating = 0, lots = 0, win = 0, lose = 0, maxP = 0, maxL = 0, wins = 0, losses = 0;
        int cnt = 0;
        for (JsonObject t : ticketsOf(a)) {
            double p = num(t, "profit");
            lots += num(t, "lots");
            cnt++;
            if (open(t)) { floating += p; continue; }
            closed += p;
            if (p >= 0) { win++; wins += p; maxP = Math.max(maxP, p); } else { lose++; losses += p; maxL = Math.min(maxL, p); }
        }
        double deposit = num(a, "deposit"), withdrawal = num(a, "withdrawal"), balance = deposit - withdrawal + closed;
        JsonObject o = new JsonObject();
        o.add("accountId", a.get("accountId"));
        o.add("accountName", a.get("accountName"));
        o.add("currency", a.get("currency"));
        o.addProperty("deposit", deposit);
        o.addProperty("withdrawal", withdrawal);
        o.addProperty("balance", round(balance, 2));
        o.addProperty("floatingProfit", round(floating, 2));
        o.addProperty("equity", round(balance + floating, 2));
        o.addProperty("closeProfit", round(closed, 2));
        o.addProperty("profit", round(closed + floating, 2));
        o.addProperty("credit", 0.0);
        o.addProperty("twr", deposit == 0 ? 0 : round((closed + floating) / deposit, 4));
        o.addProperty("winRate", win + lose == 0 ? 0 : round(win / (win + lose), 4));
        o.addProperty("profitTicketCnt", (int) win);
        o.addProperty("lossTicketCnt", (int) lose);
        o.addProperty("ticketCnt", cnt);
        o.addProperty("lots", round(lots, 2));
        o.addProperty("avgLots", cnt == 0 ? 0 : round(lots / cnt, 2));
        o.addProperty("avgProfit", win == 0 ? 0 : round(wins / win, 2));
        o.addProperty("avgLoss", lose == 0 ? 0 : round(losses / lose, 2));
        o.addProperty("maxProfit", maxP);
        o.addProperty("maxLoss", maxL);
        o.addProperty("profitLossRatio", losses == 0 ? 0 : round(wins / -losses, 2));
        o.addProperty("maxEquityDrawdownRate", deposit == 0 ? 0 : round(-maxL / deposit, 4));
        o.add("leverage", a.get("leverage"));
        o.addProperty("timeZone", "UTC");
        o.addProperty("openTime", text(daysAgo(a, "openedDaysAgo"), "UTC"));
        return o;
    }

    /** TradingAccountPermissionSettingBean of the account's settings. */
    private Req.Reply permission(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("accountId", a.get("accountId"));
        o.add("accountType", a.get("accountType"));
        for (String k : new String[]{"accountPermission", "commentPermission", "subscribePermission"}) o.add(k, a.get(k));
        for (String k : new String[]{"historicalTicketPermission", "positionTicketPermission", "reportPermission", "signalPushPermission"}) o.addProperty(k, 1);
        o.addProperty("noPaidSubCnt", 0);
        o.addProperty("paidSubCnt", 0);
        o.addProperty("rakeRate", "0");
        o.addProperty("signalDelay", 0);
        o.addProperty("subPermissionUpdateSource", 0);
        o.addProperty("subscribePrice", 0.0);
        return ok(o);
    }

    /** TradingFundingRecordBean: balance and equity after the deposit and after each closed ticket, oldest first. */
    private Req.Reply balanceEquity(JsonObject a) {
        List<JsonObject> closed = new ArrayList<>();
        for (JsonObject t : ticketsOf(a)) if (!open(t)) closed.add(t);
        closed.sort(Comparator.comparingDouble((JsonObject t) -> -num(t, "closedDaysAgo")));
        JsonArray list = new JsonArray();
        double balance = num(a, "deposit");
        list.add(point(a, 0, balance, daysAgo(a, "openedDaysAgo"), 0));
        for (JsonObject t : closed) {
            balance += num(t, "profit");
            list.add(point(a, list.size(), balance, daysAgo(t, "closedDaysAgo"), t.get("ticket").getAsLong()));
        }
        JsonObject o = new JsonObject();
        o.add("balanceEquityList", list);
        o.add("depositWithdrawalRecordList", new JsonArray());
        return ok(o);
    }

    private JsonObject point(JsonObject a, int idx, double balance, long at, long ticket) {
        JsonObject p = new JsonObject();
        p.add("accountId", a.get("accountId"));
        p.addProperty("balance", round(balance, 2));
        p.addProperty("equity", round(balance, 2));
        p.addProperty("revisedBalance", round(balance, 2));
        p.addProperty("revisedEquity", round(balance, 2));
        p.addProperty("credit", 0);
        p.add("currency", a.get("currency"));
        p.addProperty("dateTime", text(at, "UTC"));
        p.addProperty("idx", idx);
        p.addProperty("periodFlag", 0);
        p.addProperty("ticket", ticket);
        return p;
    }

    /** VarietyDistributionBean: tickets, lots and profit per symbol with their shares. */
    private Req.Reply varieties(JsonObject a) {
        Map<String, double[]> by = new LinkedHashMap<>(); // count, lots, profit, buy count, sell count, buy lots, sell lots, buy profit, sell profit
        double n = 0, lots = 0, profit = 0, maxP = 0, maxL = 0;
        for (JsonObject t : ticketsOf(a)) {
            double[] v = by.computeIfAbsent(str(t, "symbol"), k -> new double[9]);
            boolean buy = t.get("ticketType").getAsInt() == 0;
            double p = num(t, "profit"), l = num(t, "lots");
            v[0]++; v[1] += l; v[2] += p;
            v[buy ? 3 : 4]++; v[buy ? 5 : 6] += l; v[buy ? 7 : 8] += p;
            n++; lots += l; profit += Math.abs(p);
            maxP = Math.max(maxP, p); maxL = Math.min(maxL, p);
        }
        JsonArray count = new JsonArray(), direction = new JsonArray(), position = new JsonArray(), profits = new JsonArray();
        String from = text(daysAgo(a, "openedDaysAgo"), "UTC"), to = text(d.startMillis, "UTC");
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            double[] v = e.getValue();
            JsonObject c = share(e.getKey(), from, to, n == 0 ? 0 : v[0] / n * 100, n);
            c.addProperty("varietyTicketCnt", (int) v[0]);
            count.add(c);
            JsonObject p = share(e.getKey(), from, to, lots == 0 ? 0 : v[1] / lots * 100, round(lots, 2));
            p.addProperty("lots", round(v[1], 2));
            position.add(p);
            JsonObject f = share(e.getKey(), from, to, profit == 0 ? 0 : Math.abs(v[2]) / profit * 100, round(profit, 2));
            f.addProperty("netProfit", round(v[2], 2));
            f.addProperty("buyTicketProfit", round(v[7], 2));
            f.addProperty("sellTicketProfit", round(v[8], 2));
            profits.add(f);
            JsonObject dir = share(e.getKey(), from, to, 0, v[0]);
            dir.remove("percent");
            dir.remove("other");
            dir.addProperty("total", (long) v[0]);
            dir.addProperty("buyTicketCnt", (long) v[3]);
            dir.addProperty("sellTicketCnt", (long) v[4]);
            dir.addProperty("longLots", round(v[5], 2));
            dir.addProperty("shortLots", round(v[6], 2));
            dir.addProperty("totalLots", round(v[1], 2));
            dir.addProperty("longPercent", v[1] == 0 ? 0 : round(v[5] / v[1] * 100, 2));
            dir.addProperty("shortPercent", v[1] == 0 ? 0 : round(v[6] / v[1] * 100, 2));
            dir.addProperty("profit", round(v[2], 2));
            direction.add(dir);
        }
        JsonObject o = new JsonObject();
        o.add("accountId", a.get("accountId"));
        o.add("currency", a.get("currency"));
        o.addProperty("period", 0);
        o.addProperty("maxProfit", maxP);
        o.addProperty("maxLoss", maxL);
        o.add("countDistributionList", count);
        o.add("directionDistributionList", direction);
        o.add("positionDistributionList", position);
        o.add("profitDistributionList", profits);
        return ok(o);
    }

    private static JsonObject share(String variety, String from, String to, double percent, double total) {
        JsonObject o = new JsonObject();
        o.addProperty("variety", variety);
        o.addProperty("startTime", from);
        o.addProperty("endTime", to);
        o.addProperty("other", false);
        o.addProperty("percent", round(percent, 2));
        o.addProperty("total", total);
        return o;
    }

    /** NiuPageBean of GrandItemBean: the closed tickets of the accounts summed per day (reportType 1), week from Monday (2) or month (4), newest first. */
    private Req.Reply reports(List<JsonObject> accounts, Req r) {
        int type = r.qi("reportType", 1);
        Map<Long, JsonObject> by = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject a : accounts) for (JsonObject t : ticketsOf(a)) {
            if (open(t)) continue;
            java.time.LocalDate from = periodStart(type, closedOn(t)), to = periodEnd(type, from);
            JsonObject g = by.computeIfAbsent(from.toEpochDay(), k -> {
                JsonObject o = new JsonObject();
                o.add("accountId", a.get("accountId"));
                o.addProperty("type", type);
                o.addProperty("startTime", from + " 00:00:00");
                o.addProperty("endTime", to + " 23:59:59");
                o.add("currency", a.get("currency"));
                o.addProperty("deposit", 0);
                o.addProperty("withdrawal", 0);
                o.addProperty("profit", 0.0);
                o.addProperty("lots", 0.0);
                o.addProperty("ticketCnt", 0);
                return o;
            });
            g.addProperty("profit", round(g.get("profit").getAsDouble() + num(t, "profit"), 2));
            g.addProperty("lots", round(g.get("lots").getAsDouble() + num(t, "lots"), 2));
            g.addProperty("ticketCnt", g.get("ticketCnt").getAsInt() + 1);
        }
        JsonArray all = new JsonArray();
        by.values().forEach(all::add);
        JsonObject pg = page(all, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        JsonObject o = new JsonObject();
        o.add("items", pg.get("pageDatas"));
        o.add("pageIndex", pg.get("pageIndex"));
        o.add("pageSize", pg.get("pageSize"));
        o.add("totalPages", pg.get("totalPage"));
        o.add("totalRecords", pg.get("totalCount"));
        return ok(o);
    }

    private Req.Reply withUser(String chatId, Function<JsonObject, Req.Reply> f) {
        JsonObject u = d.userByImUid(chatId == null ? "" : chatId);
        return u == null ? fail("1000302", "this account does not exist") : f.apply(u);
    }

    private List<JsonObject> traderAccountsOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : d.arr("traderAccounts")) if (str(e.getAsJsonObject(), "userId").equals(str(u, "fxchatUid"))) l.add(e.getAsJsonObject());
        return l;
    }

    /** The id of the data's "brokerServers" entry that account a (of "ct4Accounts") is on, or 0. */
    private long serverOf(JsonObject a) {
        for (JsonElement e : d.arr("brokerServers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "serverName").equals(str(a, "brokerServerName")) && str(v, "brokerId").equals(str(a, "brokerId"))) return v.get("id").getAsLong();
        }
        return 0;
    }

    /** UserAccountBean list: u's trading accounts ("ct4Accounts"), those on broker server {@code server} only when it is not 0. */
    private JsonArray userAccounts(JsonObject u, long server) {
        JsonArray list = new JsonArray();
        synchronized (d) {
            for (JsonElement e : d.arr("ct4Accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsInt() != u.get("uid").getAsInt() || (server != 0 && serverOf(a) != server)) continue;
                JsonObject o = new JsonObject();
                o.add("accountId", a.get("id"));
                o.add("ct4AccountId", a.get("id"));
                for (String k : new String[]{"token", "accountName", "accountNum", "accountStatus", "accountType", "balance", "brokerId", "brokerName",
                        "connectionStatus", "currency", "leverage", "serialNumber"}) o.add(k, a.get(k));
                o.add("platform", a.get("tradingPlatform"));
                o.addProperty("brokerServerId", serverOf(a));
                o.add("equity", a.get("balance"));
                o.add("userId", u.get("fxchatUid"));
                o.addProperty("accountRating", 0);
                o.addProperty("isEnd", false);
                list.add(o);
            }
        }
        return list;
    }

    /** TradingPlatformBean list: the data's broker servers ("brokerServers"), named by their platform, the filter of the account home. */
    private Req.Reply tradingPlatforms(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : d.arr("brokerServers")) {
            JsonObject v = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", v.get("id"));
            o.add("brokerId", v.get("brokerId"));
            o.add("brokerServerId", v.get("id"));
            o.add("brokerServerName", v.get("serverName"));
            o.addProperty("tradingPlatformName", v.get("platform").getAsInt() == 4 ? "CT4" : v.get("platform").getAsInt() == 1 ? "MT5" : "MT4");
            o.addProperty("icon", "");
            list.add(o);
        }
        return ok(list);
    }

    /** SubscribingAccountInfoBean list: the signal accounts that u's accounts ("ct4Accounts") copy ("copyFollows") now, each with the copying accounts. */
    private Req.Reply subscribing(JsonObject u) {
        Map<Long, JsonObject> by = new LinkedHashMap<>();
        synchronized (d) {
            for (JsonElement e : d.arr("copyFollows")) {
                JsonObject f = e.getAsJsonObject(), from = null, to = null;
                for (JsonElement a : d.arr("ct4Accounts")) {
                    JsonObject o = a.getAsJsonObject();
                    if (o.get("id").getAsLong() == f.get("followAccountId").getAsLong() && o.get("uid").getAsInt() == u.get("uid").getAsInt()) from = o;
                }
                for (JsonElement a : d.arr("copyTradeSignalAccounts")) if (a.getAsJsonObject().get("accountId").getAsLong() == f.get("signalAccountId").getAsLong()) to = a.getAsJsonObject();
                if (from == null || to == null || f.get("subscribedDays").getAsLong() <= f.get("followedDaysAgo").getAsLong()) continue;
                JsonObject signal = to, owner = d.userByUid(to.get("uid").getAsInt());
                JsonObject s = by.computeIfAbsent(to.get("accountId").getAsLong(), k -> {
                    JsonObject o = new JsonObject();
                    o.add("toAccountId", signal.get("accountId"));
                    o.add("toAccountNum", signal.get("accountNum"));
                    o.add("toAccountType", signal.get("accountType"));
                    o.add("serialNumber", signal.get("serialNumber"));
                    o.addProperty("accountRating", str(signal, "accountRating"));
                    o.add("toBrokerId", signal.get("brokerId"));
                    o.add("toBrokerName", signal.get("brokerName"));
                    o.addProperty("toBrokerIconUrl", "");
                    o.addProperty("toUserId", owner == null ? 0 : owner.get("fxchatUid").getAsLong());
                    o.add("toUsername", signal.get("username"));
                    o.addProperty("toAvatarUrl", owner == null ? "" : str(owner, "userHeadImg"));
                    o.add("strategyInfo", signal.get("strategyInfo"));
                    o.addProperty("endDays", f.get("subscribedDays").getAsLong() - f.get("followedDaysAgo").getAsLong());
                    o.add("fbSubscribingAccountInfoVOS", new JsonArray());
                    return o;
                });
                JsonObject v = new JsonObject();
                v.add("fromAccountId", from.get("id"));
                v.add("fromAccountNum", from.get("accountNum"));
                v.add("fromSerialNumber", from.get("serialNumber"));
                s.getAsJsonArray("fbSubscribingAccountInfoVOS").add(v);
            }
        }
        JsonArray out = new JsonArray();
        by.values().forEach(out::add);
        return ok(out);
    }

    private java.time.LocalDate closedOn(JsonObject t) {
        return java.time.Instant.ofEpochMilli(daysAgo(t, "closedDaysAgo")).atZone(java.time.ZoneOffset.UTC).toLocalDate();
    }

    /** The first day of the report period (type 1 day, 2 week from Monday, 4 month) holding {@code day}. */
    private static java.time.LocalDate periodStart(int type, java.time.LocalDate day) {
        return type == 4 ? day.withDayOfMonth(1) : type == 2 ? day.with(java.time.DayOfWeek.MONDAY) : day;
    }

    private static java.time.LocalDate periodEnd(int type, java.time.LocalDate from) {
        return type == 4 ? from.plusMonths(1).minusDays(1) : type == 2 ? from.plusDays(6) : from;
    }

    /** AccountProfitReportItemBean: the closed tickets of the report period that holds datetime, with their spread over the symbols. */
    private Req.Reply reportItem(JsonObject a, Req r) {
        int type = r.qi("reportType", 1);
        java.time.LocalDate from;
        try {
            from = periodStart(type, java.time.LocalDate.parse(r.q("datetime", "").trim().split(" ")[0]));
        } catch (RuntimeException e) {
            return fail("1000002", "datetime is not a date");
        }
        java.time.LocalDate to = periodEnd(type, from);
        Map<String, double[]> by = new LinkedHashMap<>(); // buy lots, buy count, sell lots, sell count, profit
        double profit = 0, lots = 0, win = 0, maxP = 0, maxL = 0;
        int cnt = 0;
        for (JsonObject t : ticketsOf(a)) {
            if (open(t) || closedOn(t).isBefore(from) || closedOn(t).isAfter(to)) continue;
            double p = num(t, "profit"), l = num(t, "lots");
            boolean buy = t.get("ticketType").getAsInt() == 0;
            double[] v = by.computeIfAbsent(str(t, "symbol"), k -> new double[5]);
            v[buy ? 0 : 2] += l; v[buy ? 1 : 3]++; v[4] += p;
            profit += p; lots += l; cnt++; if (p >= 0) win++;
            maxP = Math.max(maxP, p); maxL = Math.min(maxL, p);
        }
        JsonArray profits = new JsonArray(), counts = new JsonArray();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            double[] v = e.getValue();
            JsonObject p = new JsonObject();
            p.addProperty("variety", e.getKey());
            p.addProperty("buyLots", round(v[0], 2));
            p.addProperty("buyTicketCnt", (int) v[1]);
            p.addProperty("sellLots", round(v[2], 2));
            p.addProperty("sellTicketCnt", (int) v[3]);
            p.addProperty("netProfit", round(v[4], 2));
            profits.add(p);
            JsonObject c = new JsonObject();
            c.addProperty("variety", e.getKey());
            c.addProperty("varietyTicketCnt", (int) (v[1] + v[3]));
            c.addProperty("total", cnt);
            c.addProperty("percent", round((v[1] + v[3]) / cnt, 4));
            counts.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("accountId", a.get("accountId"));
        o.add("currency", a.get("currency"));
        o.addProperty("startTime", from + " 00:00:00");
        o.addProperty("endTime", to + " 23:59:59");
        o.addProperty("deadLine", to + " 23:59:59");
        o.addProperty("timeZone", "UTC");
        o.addProperty("netProfit", round(profit, 2));
        o.addProperty("lots", round(lots, 2));
        o.addProperty("ticketCnt", cnt);
        o.addProperty("commission", 0.0);
        o.addProperty("swap", 0.0);
        o.addProperty("maxProfit", maxP);
        o.addProperty("maxLoss", maxL);
        o.addProperty("winRate", cnt == 0 ? 0 : round(win / cnt, 4));
        o.addProperty("twr", num(a, "deposit") == 0 ? 0 : round(profit / num(a, "deposit"), 4));
        o.add("profitLossDistribution", profits);
        o.add("ticketCountDistribution", counts);
        return ok(o);
    }

    /** TicketListBean of a trader's account: ticketStatus 2 open tickets, 1 closed ones; market orders (ticketType flag 1) only. */
    private Req.Reply tickets(Req r) {
        JsonObject a = account(r.q("accountId"));
        int status = r.qi("ticketStatus", 2), type = r.qi("ticketType", 35);
        JsonArray items = new JsonArray();
        double lots = 0, profit = 0;
        List<JsonObject> list = ticketsOf(a);
        list.sort(Comparator.comparingDouble((JsonObject t) -> num(t, "openedDaysAgo")));
        for (JsonObject t : list) {
            if ((type & 1) == 0 || open(t) != (status == 2)) continue;
            JsonObject o = t.deepCopy();
            o.remove("openedDaysAgo");
            o.remove("closedDaysAgo");
            o.add("accountId", a.get("accountId"));
            o.addProperty("openTime", text(daysAgo(t, "openedDaysAgo"), "UTC"));
            o.addProperty("closeTime", open(t) ? "" : text(daysAgo(t, "closedDaysAgo"), "UTC"));
            if (open(t)) o.addProperty("closePrice", 0.0);
            for (String k : new String[]{"commission", "swap", "texes", "stopLoss", "takeProfit"}) o.addProperty(k, 0.0);
            o.addProperty("comment", "");
            o.addProperty("expiration", "");
            o.addProperty("magicNumber", 0);
            o.addProperty("stockId", str(t, "symbol"));
            lots += num(t, "lots");
            profit += num(t, "profit");
            items.add(o);
        }
        JsonObject pg = page(items, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        JsonObject extra = new JsonObject();
        extra.addProperty("commission", 0.0);
        extra.addProperty("swap", 0.0);
        extra.addProperty("lots", round(lots, 2));
        extra.addProperty("profit", round(profit, 2));
        extra.addProperty("ticketCnt", items.size());
        extra.addProperty("openTime", text(daysAgo(a, "openedDaysAgo"), "UTC"));
        extra.addProperty("ticketUpdateTime", text(d.startMillis, "UTC"));
        extra.addProperty("timeZone", "UTC");
        extra.add("currency", a.get("currency"));
        JsonObject o = new JsonObject();
        o.add("extraInfo", extra);
        o.add("items", pg.get("pageDatas"));
        o.add("pageIndex", pg.get("pageIndex"));
        o.add("pageSize", pg.get("pageSize"));
        o.add("totalPages", pg.get("totalPage"));
        o.add("totalRecords", pg.get("totalCount"));
        return ok(o);
    }

    // ============================================================ rating and comments

    private JsonObject starsOf(JsonObject a) {
        JsonObject all = d.obj("traderStars");
        String id = str(a, "accountId");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    /** AccountStarBean: how many rated 1 to 4 stars, and the caller's own star. */
    private JsonObject stars(JsonObject a, Req r) {
        int[] cnt = new int[5];
        JsonObject o = new JsonObject();
        JsonObject me = caller(r);
        synchronized (d) {
            for (Map.Entry<String, JsonElement> e : starsOf(a).entrySet()) cnt[Math.min(4, Math.max(1, e.getValue().getAsInt()))]++;
            if (me != null && starsOf(a).has(str(me, "fxchatUid"))) o.add("star", starsOf(a).get(str(me, "fxchatUid")));
        }
        o.add("accountId", a.get("accountId"));
        if (me != null) o.add("cuid", me.get("fxchatUid"));
        o.addProperty("oneStarCnt", cnt[1]);
        o.addProperty("twoStarCnt", cnt[2]);
        o.addProperty("threeStarCnt", cnt[3]);
        o.addProperty("fourStarCnt", cnt[4]);
        return o;
    }

    /** {accountId, userId, star}: the caller's star for the account (1 to 4). */
    private Req.Reply updateStar(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject a = account(r.param("accountId"));
        if (a == null) return fail("1000404", "no such trading account");
        int star;
        try { star = Integer.parseInt(r.param("star")); } catch (NumberFormatException e) { star = 0; }
        if (star < 1 || star > 4) return fail("1000002", "a rating is 1 to 4 stars");
        synchronized (d) { starsOf(a).addProperty(str(me, "fxchatUid"), star); }
        return ok("");
    }

    /** A comment or reply as the beans have it, with its writer's name and the caller's hit. */
    private JsonObject commentJson(JsonObject c, String me) {
        JsonObject o = c.deepCopy();
        o.remove("minutesAgo");
        o.remove("at");
        o.remove("hitBy");
        o.remove("replies");
        JsonObject from = d.userByImUid(str(c, "fromUserId"));
        o.addProperty("fromUserName", from == null ? "" : str(from, "nickName"));
        o.addProperty("fromUserAvatar", from == null ? "" : str(from, "userHeadImg"));
        if (c.has("toUserId")) {
            JsonObject to = d.userByImUid(str(c, "toUserId"));
            o.addProperty("toUserName", to == null ? "" : str(to, "nickName"));
            o.addProperty("toUserAvatar", to == null ? "" : str(to, "userHeadImg"));
        }
        long at = c.has("at") ? c.get("at").getAsLong() : d.minutesAgo(c);
        o.addProperty("createTimeStamp", at);
        o.addProperty("createTime", text(at, "UTC"));
        JsonArray hits = c.has("hitBy") ? c.getAsJsonArray("hitBy") : new JsonArray();
        o.addProperty("hits", hits.size());
        o.addProperty("isHits", me != null && hits.contains(new JsonPrimitive(me)));
        o.addProperty("virtualType", 1);
        if (!o.has("images")) o.add("images", new JsonArray());
        return o;
    }

    /** CommentListBean of subjectId, newest first, with the star counts. */
    private Req.Reply comments(Req r) {
        JsonObject a = account(r.q("subjectId"));
        if (a == null) return fail("1000404", "no such trading account");
        JsonObject me = caller(r);
        String mine = me == null ? null : str(me, "fxchatUid");
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = new JsonArray();
        synchronized (d) {
            for (JsonElement e : d.arr("traderComments")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "subjectId").equals(str(a, "accountId"))) continue;
                JsonObject o = commentJson(c, mine);
                JsonObject rated = starsOf(a);
                if (rated.has(str(c, "fromUserId"))) o.add("star", rated.get(str(c, "fromUserId")));
                JsonArray replies = new JsonArray();
                if (c.has("replies")) for (JsonElement x : c.getAsJsonArray("replies")) replies.add(commentJson(x.getAsJsonObject(), mine));
                o.add("replyVOList", replies);
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTimeStamp").getAsLong()).reversed());
        list.forEach(all::add);
        JsonObject pg = page(all, r.qi("pageIndex", 1), r.qi("pageSize", 20));
        JsonObject s = stars(a, r);
        JsonObject extra = new JsonObject();
        extra.addProperty("commentCount", all.size());
        int total = 0;
        for (String k : new String[]{"oneStarCnt", "twoStarCnt", "threeStarCnt", "fourStarCnt"}) { extra.add(k, s.get(k)); total += s.get(k).getAsInt(); }
        extra.addProperty("totalStarCnt", total);
        JsonObject o = new JsonObject();
        o.add("extraInfo", extra);
        o.add("items", pg.get("pageDatas"));
        o.add("pageIndex", pg.get("pageIndex"));
        o.add("pageSize", pg.get("pageSize"));
        o.add("totalPages", pg.get("totalPage"));
        o.add("totalRecords", pg.get("totalCount"));
        return ok(o);
    }

    /** SendCommentParam {accountId, content, images}: a comment of the caller on an account that allows comments. */
    private Req.Reply comment(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        JsonObject a = account(str(b, "accountId"));
        if (a == null) return fail("1000404", "no such trading account");
        if (a.get("commentPermission").getAsInt() != 1) return fail("1000403", "comments are closed on this account");
        if (str(b, "content").trim().isEmpty()) return fail("1000002", "the comment is empty");
        JsonObject c = new JsonObject();
        c.addProperty("id", d.nextId());
        c.add("subjectId", a.get("accountId"));
        c.add("fromUserId", me.get("fxchatUid"));
        c.add("toUserId", a.get("userId"));
        c.addProperty("content", str(b, "content"));
        c.add("images", b.has("images") && b.get("images").isJsonArray() ? b.get("images") : new JsonArray());
        c.addProperty("at", System.currentTimeMillis());
        synchronized (d) { d.arr("traderComments").add(c); }
        JsonObject o = commentJson(c, str(me, "fxchatUid"));
        o.add("accountId", a.get("accountId"));
        o.add("linkUsername", me.get("nickName"));
        return ok(o);
    }

    /** SendReplyParam {content, parentId, toReplyId, toUserId}: a reply under the comment parentId (or toReplyId when first level). */
    private Req.Reply reply(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        String parent = str(b, "parentId").isEmpty() ? str(b, "toReplyId") : str(b, "parentId");
        JsonObject c = null;
        for (JsonElement e : d.arr("traderComments")) if (str(e.getAsJsonObject(), "id").equals(parent)) c = e.getAsJsonObject();
        if (c == null) return fail("1000404", "no such comment");
        if (str(b, "content").trim().isEmpty()) return fail("1000002", "the reply is empty");
        JsonObject x = new JsonObject();
        x.addProperty("id", d.nextId());
        x.add("parentId", c.get("id"));
        x.addProperty("toReplyId", Long.parseLong(str(b, "toReplyId")));
        x.add("fromUserId", me.get("fxchatUid"));
        x.addProperty("toUserId", Long.parseLong(str(b, "toUserId")));
        x.addProperty("content", str(b, "content"));
        x.addProperty("type", Integer.parseInt(str(b, "type").isEmpty() ? "1" : str(b, "type")));
        x.addProperty("at", System.currentTimeMillis());
        synchronized (d) {
            if (!c.has("replies")) c.add("replies", new JsonArray());
            c.getAsJsonArray("replies").add(x);
        }
        JsonObject o = commentJson(x, str(me, "fxchatUid"));
        o.add("linkUsername", me.get("nickName"));
        return ok(o);
    }

    /** {commentId, hitType 1 like / 2 unlike, type 1 comment / 2 reply}: the caller's like. */
    private Req.Reply hit(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        String id = str(b, "commentId");
        JsonObject target = null;
        for (JsonElement e : d.arr("traderComments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id)) target = c;
            if (c.has("replies")) for (JsonElement x : c.getAsJsonArray("replies")) if (str(x.getAsJsonObject(), "id").equals(id)) target = x.getAsJsonObject();
        }
        if (target == null) return fail("1000404", "no such comment");
        JsonPrimitive who = new JsonPrimitive(str(me, "fxchatUid"));
        synchronized (d) {
            if (!target.has("hitBy")) target.add("hitBy", new JsonArray());
            JsonArray hits = target.getAsJsonArray("hitBy");
            if ("1".equals(str(b, "hitType"))) { if (!hits.contains(who)) hits.add(who); } else hits.remove(who);
        }
        return ok("");
    }

    // ============================================================ trader profile

    private static final String[] TRADER_KEYS = {"userOccupation", "tradeAge", "linkUsername", "interestIds", "userTradingMarket", "tradingTechnique",
            "userTradingTechnique", "tradingType", "userTradingVariety"};

    /** InterestBeans of "interestTypes", marked interested for the user's "interestIds"; only those when {@code onlyChosen}. */
    private JsonArray interests(JsonObject u, boolean onlyChosen) {
        JsonArray chosen = u != null && u.has("interestIds") ? u.getAsJsonArray("interestIds") : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement e : d.arr("interestTypes")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            boolean mine = chosen.contains(o.get("id"));
            o.addProperty("interested", mine ? 1 : 0);
            if (mine || !onlyChosen) list.add(o);
        }
        return list;
    }

    /** {userId, ids}: the caller's interests become these ids of "interestTypes". */
    private Req.Reply addInterests(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        JsonArray ids = new JsonArray();
        if (b.has("ids") && b.get("ids").isJsonArray()) for (JsonElement id : b.getAsJsonArray("ids")) {
            for (JsonElement e : d.arr("interestTypes")) if (str(e.getAsJsonObject(), "id").equals(id.getAsString())) ids.add(id.getAsString());
        }
        synchronized (d) { me.add("interestIds", ids); }
        return ok("");
    }

    /** ApiPageBean of PersonalInfoVarietyBean: the symbols of the category marketId (its "symbolType"). */
    private Req.Reply categoryVarieties(Req r) {
        String type = null;
        for (JsonElement e : d.arr("varietyCategories")) if (str(e.getAsJsonObject(), "id").equals(r.q("marketId", ""))) type = str(e.getAsJsonObject(), "symbolType");
        JsonArray list = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject sy = e.getAsJsonObject();
            if (!str(sy, "type").equals(type)) continue;
            JsonObject o = new JsonObject();
            o.add("id", sy.get("stockId"));
            o.add("typeCode", sy.get("stockId"));
            o.add("typeName", sy.get("stockId"));
            list.add(o);
        }
        return ok(page(list, r.qi("pageIndex", 1), r.qi("pageSize", 60)));
    }

    /** PersonalInfoVarietySearchBeans: the symbols whose code or name holds the keyword. */
    private Req.Reply searchVarieties(Req r) {
        String k = r.q("keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement e : d.arr("symbols")) {
            JsonObject sy = e.getAsJsonObject();
            if (k.isEmpty() || !(str(sy, "stockId").toLowerCase(Locale.ROOT).contains(k) || str(sy, "mainName").toLowerCase(Locale.ROOT).contains(k))) continue;
            JsonObject o = new JsonObject();
            o.add("id", sy.get("stockId"));
            o.add("typeName", sy.get("stockId"));
            o.add("pinYin", sy.get("mainName"));
            list.add(o);
        }
        return ok(list);
    }

    /** The user info of chat id userId with the trader fields of the user's data (occupation and trade age by their names). */
    private Req.Reply withTraderProfile(Req r, Req.Reply base) {
        JsonObject u = d.userByImUid(r.q("userId", ""));
        JsonObject env = com.google.gson.JsonParser.parseString(new String(base.body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        if (u == null || env.get("code").getAsInt() != 0) return base;
        JsonObject o = com.google.gson.JsonParser.parseString(env.get("bodyMessage").getAsString()).getAsJsonObject();
        String occupation = str(u, "occupation");
        o.addProperty("occupation", occupation);
        for (JsonElement e : d.arr("professionTypes")) {
            JsonObject p = e.getAsJsonObject();
            if ((str(p, "enumTypeId") + "-" + str(p, "enumValueId")).equals(occupation)) o.add("occupationValue", p.get("enumValue"));
        }
        if (!str(u, "userOccupation").isEmpty()) { o.add("userOccupation", u.get("userOccupation")); o.add("occupationValue", u.get("userOccupation")); }
        o.addProperty("tradeAge", str(u, "tradeAge"));
        for (JsonElement e : d.arr("tradeAges")) if (str(e.getAsJsonObject(), "key").equals(str(u, "tradeAge"))) o.add("tradeAgeName", e.getAsJsonObject().get("value"));
        o.addProperty("location", str(u, "location"));
        for (String k : new String[]{"userTradingMarket", "tradingTechnique", "userTradingTechnique", "tradingType", "userTradingVariety"}) o.addProperty(k, str(u, k));
        JsonArray techniques = new JsonArray();
        for (JsonElement e : d.arr("techniqueTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (java.util.Arrays.asList(str(u, "tradingTechnique").split(",")).contains(str(t, "enumTypeId") + "-" + str(t, "enumValueId"))) techniques.add(t.get("enumValue"));
        }
        o.add("tradingTechniqueValueList", techniques);
        o.add("userTradingVarietyList", list(str(u, "userTradingVariety")));
        o.add("userTradingMarketList", list(str(u, "userTradingMarket")));
        o.add("userTradingTechniqueList", list(str(u, "userTradingTechnique")));
        o.addProperty("linkUsername", str(u, "linkUsername").isEmpty() ? str(u, "nickName") : str(u, "linkUsername"));
        o.addProperty("fbUserId", u.get("uid").getAsLong());
        o.addProperty("showContestTrading", !contestEntries(u, "26", null).isEmpty());
        return ok(o);
    }

    private static JsonArray list(String commaSeparated) {
        JsonArray a = new JsonArray();
        for (String x : commaSeparated.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    /** The trader fields (userOccupation, tradeAge, linkUsername) are kept on the caller; the rest go to the profile update as before. */
    private Req.Reply updateTraderProfile(Req r, Function<Req, Req.Reply> base) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        int kept = 0;
        synchronized (d) {
            for (String k : TRADER_KEYS) if (b.has(k) && !b.get(k).isJsonNull()) { me.add(k, b.get(k)); kept++; }
            // A chosen profession replaces a typed one and the other way round.
            if (b.has("occupation") && !str(b, "occupation").isEmpty()) me.addProperty("userOccupation", "");
            if (!str(b, "userOccupation").isEmpty()) me.addProperty("occupation", "");
        }
        Req.Reply rest = base.apply(r);
        return kept > 0 && new String(rest.body, java.nio.charset.StandardCharsets.UTF_8).contains("nothing to change") ? ok("") : rest;
    }

    /** PersonalInfoDefineBean: what the user typed in (occupation, markets, varieties, techniques) beside the lists. */
    private Req.Reply selfDefine(Req r) {
        JsonObject u = d.userByImUid(r.q("userId", ""));
        if (u == null) return fail("1000302", "this account does not exist");
        JsonObject o = u.has("selfDefine") ? u.getAsJsonObject("selfDefine").deepCopy() : new JsonObject();
        if (!o.has("userOccupation")) o.addProperty("userOccupation", str(u, "userOccupation"));
        for (String k : new String[]{"userTradingPlatform", "userTradingMarket", "userTradingVariety", "userTradingTech"}) if (!o.has(k)) o.add(k, new JsonArray());
        return ok(o);
    }

    /** {userId, userOccupation, userTradingMarket, userTradingVariety, userTradingTech}: the caller's typed-in entries. */
    private Req.Reply saveSelfDefine(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        if (!str(b, "userId").equals(str(me, "fxchatUid"))) return fail("1000403", "only your own entries can be changed");
        b.remove("userId");
        synchronized (d) { me.add("selfDefine", b); }
        return ok("");
    }

    // ============================================================ group certification

    /** GroupAuthenticationResultBean of the group: its application, or status 0 with the group's name. */
    private Req.Reply groupAuthentication(Req r) {
        if (r.uid == 0) return needLogin();
        String id = r.q("groupId", "");
        JsonObject o = new JsonObject();
        synchronized (d) {
            JsonObject all = d.obj("groupAuthentications");
            if (all.has(id)) o = all.getAsJsonObject(id).deepCopy();
        }
        o.addProperty("groupId", id);
        for (JsonElement e : d.arr("imTeams")) if (str(e.getAsJsonObject(), "teamId").equals(id)) o.add("groupName", e.getAsJsonObject().get("name"));
        if (!o.has("status")) o.addProperty("status", 0);
        return ok(o);
    }

    /** {userId, groupId, website, email, vcode, name, countryCode, phoneNumber}: the group owner applies, confirmed by the e-mail code. */
    private Req.Reply saveGroupAuthentication(Req r) {
        JsonObject me = caller(r);
        if (me == null) return needLogin();
        JsonObject b = r.bodyObject();
        JsonObject team = null;
        for (JsonElement e : d.arr("imTeams")) if (str(e.getAsJsonObject(), "teamId").equals(str(b, "groupId"))) team = e.getAsJsonObject();
        if (team == null) return fail("1000404", "no such group");
        if (!str(team, "owner").equals(str(me, "fxchatUid"))) return fail("1000403", "only the group owner can apply");
        String email = str(b, "email").trim().toLowerCase();
        if (!app.takeCode("email:" + email, str(b, "vcode"))) return fail("1000305", "the code is not correct or has expired");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"website", "email", "name", "countryCode", "phoneNumber"}) o.addProperty(k, str(b, k));
        o.addProperty("status", 1);
        o.addProperty("update", 0);
        synchronized (d) {
            JsonObject all = d.obj("groupAuthentications");
            JsonObject before = all.has(str(b, "groupId")) ? all.getAsJsonObject(str(b, "groupId")) : null;
            // A certified group that applies again keeps its certification while the update is reviewed.
            if (before != null && before.get("status").getAsInt() == 2) { o.addProperty("status", 2); o.addProperty("update", 1); }
            all.add(str(b, "groupId"), o);
        }
        return ok("");
    }

    // ============================================================ contests

    /** The entries of user u in the contests of projectId, running (ended false), ended (true) or all (null), each with its contest. */
    private List<JsonObject[]> contestEntries(JsonObject u, String projectId, Boolean ended) {
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonElement e : d.arr("contests")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "projectId").equals(projectId) || (ended != null && c.get("isEnd").getAsBoolean() != ended)) continue;
            for (JsonElement a : c.getAsJsonArray("entries")) {
                if (str(a.getAsJsonObject(), "fbUserId").equals(str(u, "uid"))) l.add(new JsonObject[]{c, a.getAsJsonObject()});
            }
        }
        return l;
    }

    /** The user of the query's userId (the uid the contest host knows a user by), or null. */
    private JsonObject contestUser(Req r) {
        try {
            return d.userByUid(Integer.parseInt(r.q("userId", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The fields of entry a and its contest c that the contest beans read, named as they name them. */
    private JsonObject contestAccount(JsonObject c, JsonObject a, JsonObject u, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (a.has(k)) o.add(k, a.get(k));
        o.add("fxUserId", u.get("fxchatUid"));
        for (String k : new String[]{"contestSeason", "contestYear", "isEnd"}) o.add(k, c.get(k));
        return o;
    }

    /** ContestBeans: the project's running contests, each with the accounts the user races with. */
    private Req.Reply contesting(Req r) {
        JsonObject u = contestUser(r);
        if (u == null) return fail("1000404", "no such user " + r.q("userId"));
        Map<JsonObject, JsonArray> byContest = new LinkedHashMap<>();
        for (JsonElement e : d.arr("contests")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "projectId").equals(r.q("projectId", "")) && !c.get("isEnd").getAsBoolean()) byContest.put(c, new JsonArray());
        }
        for (JsonObject[] ca : contestEntries(u, r.q("projectId", ""), false)) {
            byContest.get(ca[0]).add(contestAccount(ca[0], ca[1], u, "accountId", "brokerIconUrl", "accountNum", "rank", "isContestAccount", "profit", "twr",
                    "tradeIcon", "marketType", "contestCheck"));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<JsonObject, JsonArray> e : byContest.entrySet()) {
            JsonObject c = e.getKey(), o = new JsonObject();
            for (String k : new String[]{"season", "contestId", "contestStatus", "prizeCurrency"}) o.add(k, c.get(k));
            o.addProperty("kickOffTime", daysAgo(c, "kickOffDaysAgo"));
            o.add("accountList", e.getValue());
            list.add(o);
        }
        return ok(list);
    }

    /** ContestRecordBean: the user's records in the project's ended contests by season name, with the prizes won; the signed-in caller's own are marked. */
    private Req.Reply contestHome(Req r) {
        JsonObject u = contestUser(r);
        if (u == null) return fail("1000404", "no such user " + r.q("userId"));
        JsonObject seasons = new JsonObject();
        int times = 0;
        double amount = 0;
        for (JsonObject[] ca : contestEntries(u, r.q("projectId", ""), true)) {
            JsonObject c = ca[0], a = ca[1];
            JsonObject o = contestAccount(c, a, u, "accountId", "brokerId", "brokerIconUrl", "brokerName", "accountNum", "grade", "groupType", "groupCnt", "rank",
                    "award", "extraAward", "auditStatus", "refuseReason", "isContestAccount", "tradeIcon", "marketType", "contestCheck");
            o.add("userId", u.get("uid"));
            o.add("prizeCurrency", c.get("prizeCurrency"));
            o.add("isRelease", c.get("isRelease"));
            o.addProperty("registrationTime", text(daysAgo(a, "registeredDaysAgo"), "UTC"));
            o.addProperty("isMine", r.uid > 0 && r.uid == u.get("uid").getAsInt());
            if (num(a, "award") > 0) { times++; amount += num(a, "award"); }
            if (!seasons.has(str(c, "season"))) seasons.add(str(c, "season"), new JsonArray());
            seasons.getAsJsonArray(str(c, "season")).add(o);
        }
        JsonObject record = new JsonObject();
        record.addProperty("awardTimes", times);
        record.addProperty("awardAmount", round(amount, 2));
        record.add("seasonInfo", seasons);
        JsonObject o = new JsonObject();
        o.add("contestRecord", record);
        return ok(o);
    }
}
