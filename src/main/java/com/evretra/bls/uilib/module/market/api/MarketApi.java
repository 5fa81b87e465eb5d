/*
 * Static request builders for the market screens: watchlist, quotes and K-lines, price alerts,
 * fundamentals, the screener, trading, heatmap, IPO list and financial calendar. Every method
 * reads its URL from CurLocales.instance().API.Market at call time, builds an HttpRequestParam or
 * ExtHttpParams with a numeric method code, fills in query, body or headers, and hands it with the
 * caller's callback to RequestUtil.httpRequest. The methods are void, so results arrive only
 * through that callback. The class holds no state besides the LIMIT_MY_STOCKS constant, so calls
 * need no order. The order calls serialize their fields to JSON, encrypt the string with
 * TradeAESUtil, wrap it as {"param": ...} and add a ct4Token header.
 */
package com.evretra.bls.uilib.module.market.api;

import com.evretra.bls.uilib.api.ExtHttpParams;
import com.evretra.bls.uilib.entity.market.PostOrderParams;
import com.evretra.bls.uilib.entity.market.UpdateOrderParams;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.market.entity.DelMyStockItemBean;
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean;
import com.evretra.bls.uilib.module.market.entity.NewStocksInfo;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.TradeAESUtil;
import com.evretra.bls.uilib.utils.net.HeaderParam;
import com.evretra.commonlib.net.BlsCallBack;
import com.evretra.commonlib.net.CallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 请求方式：1 POST，2 GET，3 PUT，4 DELETE
public class MarketApi {
    /**
     * Sent as pageSize "1000" by the getMyStocks(uid, callBack) overload, which sends no
     * pageIndex; the timestamp overload uses 20 instead.
     */
    public static final int LIMIT_MY_STOCKS = 1000;

    /**
     * Host for the common ZMQ feed. Like the other two host getters, it reads the current
     * CurLocales instance on every call instead of caching the value.
     */
    public static String getZmqCommonHost() {
        return CurLocales.instance().API.Market.getZmqHost;
    }

    /**
     * Same lookup as getZmqCommonHost, for the VIP host field.
     */
    public static String getZmqVipHost() {
        return CurLocales.instance().API.Market.getZmqVipHost;
    }

    //RT当前订单消息推送
    public static String getZmqAccountOrderHost() {
        return CurLocales.instance().API.Market.getZmqAccountOrderHost;
    }

    /**
     * 我的标的列表----取消自选
     */
    public static void deleteMyStock(String stockId, int uid, CallBack callBack) {
        // Method code 4 (DELETE). uid and stockId go into the query, not a body, and uid is turned
        // into its decimal string first.
        String requestUrl = CurLocales.instance().API.Market.deleteMyStock;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 4);
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取热门标的
     */
    public static void getHotStocksTop(int uid, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getHotStocksTop;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // clientType is always sent as "2", whatever the arguments are.
        param.addQuery("clientType", String.valueOf(2));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * @param locale 市场id，为空时不传
     */
    public static void getHotStocksApp(String locale, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getHotStocksApp;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // Only a null locale leaves marketId out; an empty string is still passed to addQuery.
        if (locale != null)
            param.addQuery("marketId", locale);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getHotStocksAppNew(CallBack callBack) {
        // Same family as getHotStocksApp, but the request carries no query parameters at all.
        String requestUrl = CurLocales.instance().API.Market.getHotStocksAppNew;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取财经日历
     */
    public static void getHotStocksCalendar(CallBack callBack) {
        // GET with no parameters; only the URL field differs from getHotStocksAppNew.
        String requestUrl = CurLocales.instance().API.Market.getHotStocksCalendar;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 我的标的
     */
    public static void getMyStocks(int uid, CallBack callBack) {
        // This overload sends uid and pageSize LIMIT_MY_STOCKS ("1000") and no pageIndex or sort
        // fields.
        String requestUrl = CurLocales.instance().API.Market.getMyStocks;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("pageSize", String.valueOf(LIMIT_MY_STOCKS));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getMyStocks(int uid, long timestamp, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getMyStocks;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("uid", String.valueOf(uid));
        // Page size is fixed at 20 here, unlike the 1000 sent by the two-argument overload.
        param.addQuery("pageSize", String.valueOf(20));
        // timestamp is sent only when positive. For example, timestamp 0 yields a query with just
        // uid and pageSize=20, while 1500 adds timestamp=1500.
        if (timestamp > 0) {
            param.addQuery("timestamp", String.valueOf(timestamp));
        }
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Unlike the other two overloads, this one sends no uid. sortyBy and sortOrder are boxed so
     * that null means "leave out". For example, (1, 50, null, 0) sends pageIndex=1, pageSize=50
     * and sortOrder=0, with no sortBy key.
     */
    public static void getMyStocks(int pageIndex, int pageSize, Integer sortyBy, Integer sortOrder, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getMyStocks;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));
        if (sortyBy != null) {
            param.addQuery("sortBy", sortyBy.toString());
        }
        if (sortOrder != null) {
            param.addQuery("sortOrder", sortOrder.toString());
        }
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 按类型分页查询标的
     */
    /**
     * 财报日历 (财报概览卡片) of one stock; the body parses to FinancialCalendarModel.
     */
    public static void getFinancialCalendar(String stockId, CallBack callBack) {
        // GET keyed only by stockId.
        String requestUrl = CurLocales.instance().API.Market.getFinancialCalendar;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getStocksByType(int pageIndex, String type, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStocksByType;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("type", type);
        // pageSize is fixed at "20", pageIndex comes from the caller, and type is passed through
        // as given.
        param.addQuery("pageSize", "20");
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 关注某个我的标的
     */
    public static void postAddMyStock(String stockId, int uid, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.postAddMyStock;
        // Method code 1 (POST), yet uid and stockId travel in the query and no body is added.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 批量关注标的
     */
    /**
     * 自选股重排 (拖动排序、置顶、移到最后). sort: 0 = first in its region, -1 = last, null = not sent;
     * topState: whether the stock sits in the pinned region.
     */
    public static void sortMyStockV2(String dataPlatform, String stockId, Integer sort, boolean topState, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.sortMyStockV2;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        // A Map<String, Object> lets sort stay an Integer and topState an int, so both serialize
        // as JSON numbers rather than strings.
        Map<String, Object> body = new HashMap<>();
        body.put("dataPlatform", dataPlatform);
        body.put("stockId", stockId);
        if (sort != null) {
            body.put("sort", sort);
        }
        // topState is always present and sent as a number (true → 1, false → 0), while sort may be
        // absent.
        body.put("topState", topState ? 1 : 0);
        param.addBody(BLJsonUtils.toJson(body));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 批量删除自选股 (stockId + dataPlatform of each)
     */
    public static void deleteBatchMyStock(List<DelMyStockItemBean> list, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.deleteBatchMyStock;
        // This deletion goes out with method code 1 (POST), not 4. Its body is the JSON array
        // serialized from the DelMyStockItemBean list.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(BLJsonUtils.toJson(list));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 删除全部自选股
     */
    public static void deleteAllMyStock(CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.deleteAllMyStock;
        // DELETE with neither query parameters nor a body.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 4);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void postBatchAddMyStock(String params, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.postBatchAddMyStock;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        // params is put in the body as given, with no serialization here, so the caller supplies
        // the final text. This method takes a BlsCallBack rather than a CallBack.
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * ticker的快照
     */
    public static void postSnapshotByIds(String params, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.postSnapshotByIds;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        // Only the two snapshot requests set a timeout in this class (15 * 1000 = 15000). Every
        // other request keeps the builder's default.
        param.setTimeout(15 * 1000);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * postSnapshotByIds for one quote source: the data platform goes in the "dataPlatform" header
     * when it is not empty.
     */
    public static void postSnapshotByIds(String params, String dataPlatform, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.postSnapshotByIds;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.setTimeout(15 * 1000);
        param.addBody(params);
        // A HeaderParam is created and passed even when dataPlatform is null or empty, so this
        // overload always uses the httpRequest variant that takes headers, possibly with none
        // added.
        HeaderParam headerParam = new HeaderParam();
        if (dataPlatform != null && !dataPlatform.isEmpty()) {
            headerParam.addHeader("dataPlatform", dataPlatform);
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 获取kline
     */
    public static void postKlineByBothway(String params, CallBack callBack) {
        // The caller supplies the whole request JSON. postKlineByBothway, postCt4Kline, postKline
        // and postKlineByRange build identical POSTs and differ only in URL.
        String requestUrl = CurLocales.instance().API.Market.postKlineByBothway;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * K 线 for the H5 chart (KLineCacheManager.KlineReq as JSON); the body comes back as H5KlineBean.
     */
    public static void postCt4Kline(String params, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.postCt4Kline;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void postKline(String params, CallBack callBack) {
        // Same body-only POST as the other K-line calls.
        String requestUrl = CurLocales.instance().API.Market.postKline;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void postKlineByRange(String params, CallBack callBack) {
        // Same body-only POST as the other K-line calls, aimed at the range URL.
        String requestUrl = CurLocales.instance().API.Market.postKlineByRange;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getAccumulatedVolume(String stockId, int uid, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getAccumulatedVolume;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("cycle", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 条件提醒
     */
    // 删除我的提醒通知
    public static void deleteMyNotices(String params, CallBack callBack) {
        // DELETE carrying the caller's JSON in the body, unlike deleteMyStock, which uses the
        // query.
        String requestUrl = CurLocales.instance().API.Market.deleteMyNotices;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 4);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    //我的提醒通知单个股票的状态信息
    public static void getMyNoticeByStockId(String stockId, int uid, CallBack callBack) {
        // GET keyed by both uid and stockId.
        String requestUrl = CurLocales.instance().API.Market.getMyNoticeByStockId;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    //我的提醒通知列表
    public static void getMyNotices(int uid, CallBack callBack) {
        // Lists a single uid's alerts; no paging parameters are sent.
        String requestUrl = CurLocales.instance().API.Market.getMyNotices;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("uid", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }

    //添加提醒通知
    public static void postSaveMyNotices(String params, CallBack callBack) {
        // POST with the caller-built JSON body, passed through unchanged.
        String requestUrl = CurLocales.instance().API.Market.postSaveMyNotices;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    //改变提醒状态
    public static void putEnableMyNotice(int enabled, String stockNoticeId, int uid, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.putEnableMyNotice;
        // Method code 3 (PUT) with all three values in the query and no body. enabled is an int
        // code, converted with String.valueOf.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 3);
        param.addQuery("enabled", String.valueOf(enabled));
        param.addQuery("stockNoticeId", stockNoticeId);
        param.addQuery("uid", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }

    //我的标的详情
    public static void getMyStockInfo(String stockId, int uid, CallBack callBack) {
        // Same query shape as getMyNoticeByStockId, against a different URL.
        String requestUrl = CurLocales.instance().API.Market.getMyStockInfo;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 股币持仓
     */
    public static void getStocksByCurrency(String currency, CallBack callBack) {
        // currency is passed through as given.
        String requestUrl = CurLocales.instance().API.Market.getStocksByCurrency;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("currency", currency);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 分析师评级
     */
    public static void getRatingAnalyst(String stockId, CallBack callBack) {
        // GET keyed only by stockId.
        String requestUrl = CurLocales.instance().API.Market.getRatingAnalyst;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 主要数据:主要统计
     */
    public static void getStockStatistics(String stockId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStockStatistics;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Same stockId-only GET as getStockStatistics, against the separate Common URL.
     */
    public static void getStockStatisticsCommon(String stockId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStockStatisticsCommon;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 主要数据:关键指标
     */
    public static void getKeyIndicators(String stockId, int periodType, int indicatorType, CallBack callBack) {
        // periodType and indicatorType are sent as decimal strings and are not checked here.
        String requestUrl = CurLocales.instance().API.Market.getKeyIndicators;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        param.addQuery("indicatorType", String.valueOf(indicatorType));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 主要数据:利润表
     */
    public static void getStatementIncomeChart(String stockId, int periodType, CallBack callBack) {
        // Each *Chart method and its plain counterpart below take the same stockId and periodType
        // and differ only in URL. The same pairing holds for the balance and cash statements.
        String requestUrl = CurLocales.instance().API.Market.getStatementIncomeChart;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getStatementIncome(String stockId, int periodType, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStatementIncome;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 主要数据:资产表
     */
    public static void getStatementBalanceChart(String stockId, int periodType, CallBack callBack) {
        // Same stockId plus periodType query as the income pair.
        String requestUrl = CurLocales.instance().API.Market.getStatementBalanceChart;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getStatementBalance(String stockId, int periodType, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStatementBalance;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 主要数据:现金表
     */
    public static void getStatementCashChart(String stockId, int periodType, CallBack callBack) {
        // Same stockId plus periodType query as the income and balance pairs.
        String requestUrl = CurLocales.instance().API.Market.getStatementCashChart;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getStatementCash(String stockId, int periodType, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStatementCash;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("periodType", String.valueOf(periodType));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 主要数据:主营构成
     */
    public static void getMainComposition(String stockId, CallBack callBack) {
        // GET keyed only by stockId.
        String requestUrl = CurLocales.instance().API.Market.getMainComposition;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * ----------------------------------------------------------------------
     * 筛选器接口
     ------------------------------------------------------------------------*/
    //增加一个筛选条件
    public static void addSizer(String params, BlsCallBack callBack) {
        // POST whose body is the caller's JSON for the new filter. Every screener call takes a
        // BlsCallBack.
        String requestUrl = CurLocales.instance().API.Market.addSizer;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    //删除一个过滤条件
    public static void deleteSizer(String id, BlsCallBack callBack) {
        // DELETE by id, carried in the query rather than a body.
        String requestUrl = CurLocales.instance().API.Market.deleteSizer;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 4);
        param.addQuery("id", id);
        RequestUtil.httpRequest(param, callBack);
    }

    //获取已有过滤条件
    public static void getSizerByUidList(BlsCallBack callBack) {
        // GET with no parameters.
        String requestUrl = CurLocales.instance().API.Market.getSizerByUidList;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    //获取筛选器可用字段
    public static void getSizerField(int type, String marketId, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getSizerField;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // type + "" turns the int into text, for example 3 → "3"; marketId is passed as given.
        param.addQuery("type", type + "");
        param.addQuery("marketId", marketId);
        RequestUtil.httpRequest(param, callBack);
    }

    //按筛选条件获取标的数量
    public static void getStockCount(String params, BlsCallBack callBack) {
        // Counting and paging both POST the same kind of caller-built JSON, to different URLs.
        String requestUrl = CurLocales.instance().API.Market.getStockCount;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    //按筛选条件分页获取标的
    public static void getStockPage(String params, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getStockPage;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }


    // ============== 交易相关===============================

    //交易查询账户列表
    public static void getAcctList(String cuid, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getAcctList;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // cuid goes through addVerify rather than addQuery; it is the only use of addVerify in
        // this class.
        param.addVerify("cuid", cuid);
        RequestUtil.httpRequest(param, callBack);
    }

    //交易商品信息
    public static void getSymbol(String symbol, Long accountId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeSymbol;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("symbol", symbol);
        // accountId is a boxed Long and toString is called on it, so a null accountId throws a
        // NullPointerException before the request is sent.
        param.addQuery("accountId", accountId.toString());
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 交易商品信息 of a symbol on a data platform: symbolId is added when known, and the account's
     * data platform is sent as the "dataPlatform" header when it is not empty (as in deleteOrder).
     */
    public static void getSymbol(String symbol, String symbolId, Long accountId, String dataPlatform, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeSymbol;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("symbol", symbol);
        // symbolId is sent only when it is non-null and non-empty.
        if (symbolId != null && !symbolId.isEmpty()) {
            param.addQuery("symbolId", symbolId);
        }
        // String.valueOf on the Long yields the text "null" for a null accountId instead of
        // throwing, unlike the two-argument overload.
        param.addQuery("accountId", String.valueOf(accountId));
        HeaderParam headerParam = new HeaderParam();
        if (dataPlatform != null && !dataPlatform.isEmpty()) {
            headerParam.addHeader("dataPlatform", dataPlatform);
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 查询订单预占保证金
     */
    public static void getOrderMargin(long accountId, int orderType, String symbol, double ticket, String ct4Token, Double price, boolean isTicketAmount, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getOrderMargin;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // GET whose numbers become text through string concatenation. For example, accountId 42
        // becomes "42".
        param.addQuery("accountId", accountId + "");
        param.addQuery("orderType", orderType + "");
        param.addQuery("symbol", symbol);
        // The same number goes under a key chosen by the flag: true sends ticketAmount, false
        // sends ticket. A double concatenated with "" keeps its decimal part, so 2 is sent as
        // "2.0".
        if (isTicketAmount) {
            param.addQuery("ticketAmount", ticket + "");
        } else {
            param.addQuery("ticket", ticket + "");
        }
        // price is boxed, so null leaves it out; 12.5 is sent as "12.5".
        if (price != null) {
            param.addQuery("price", price + "");
        }
        HeaderParam headerParam = new HeaderParam();
        // Any exception from addHeader is printed and swallowed, and the request below is still
        // sent.
        try {
            headerParam.addHeader("ct4Token", ct4Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 查询订单详情
     */
    public static void getOrderDetail(String orderId, long accountId, String ct4Token, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeOrder;
        // Shares the tradeOrder URL with postOrder, updateOrder and deleteOrder. Method code 2
        // (GET) selects the detail lookup, and its parameters are plain query text, not encrypted.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("accountId", accountId + "");
        param.addQuery("orderId", orderId);
        HeaderParam headerParam = new HeaderParam();
        try {
            headerParam.addHeader("ct4Token", ct4Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 创建订单
     */
    public static void postOrder(PostOrderParams postOrderParams, String ct4Token, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeOrder;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        // The order of steps matters: serialize the params object, encrypt that whole JSON string
        // with TradeAESUtil, then wrap the result as {"param": <encrypted>} and serialize again.
        // The body never carries the plain fields.
        String params = BLJsonUtils.toJson(postOrderParams);
        Map<String, String> map = new HashMap<>();
        String data = TradeAESUtil.INSTANCE.aesCbcPKCS5PaddingEncrypt(params);
        map.put("param", data);
        param.addBody(BLJsonUtils.toJson(map));
        HeaderParam headerParam = new HeaderParam();
        // ct4Token is the only header; a failure adding it is printed and the order is still sent.
        try {
            headerParam.addHeader("ct4Token", ct4Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 修改委托订单
     */
    public static void updateOrder(UpdateOrderParams postOrderParams, String ct4Token, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeOrder;
        // Same encrypt-and-wrap body as postOrder, but with method code 3 (PUT) on the same
        // tradeOrder URL.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 3);
        String params = BLJsonUtils.toJson(postOrderParams);
        Map<String, String> map = new HashMap<>();
        String data = TradeAESUtil.INSTANCE.aesCbcPKCS5PaddingEncrypt(params);
        map.put("param", data);
        param.addBody(BLJsonUtils.toJson(map));
        HeaderParam headerParam = new HeaderParam();
        try {
            headerParam.addHeader("ct4Token", ct4Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 删除委托订单
     */
    public static void deleteOrder(long accountId, long orderId, String ct4Token, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeOrder;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 4);
        // A Map<String, Long> makes both ids serialize as JSON numbers before encryption. Unlike
        // getOrderDetail, the ids travel encrypted in a DELETE body rather than in the query.
        Map<String, Long> deleteParams = new HashMap<>();
        deleteParams.put("accountId", accountId);
        deleteParams.put("orderId", orderId);
        String data = TradeAESUtil.INSTANCE.aesCbcPKCS5PaddingEncrypt(BLJsonUtils.toJson(deleteParams));
        Map<String, String> map = new HashMap<>();
        map.put("param", data);
        param.addBody(BLJsonUtils.toJson(map));
        HeaderParam headerParam = new HeaderParam();
        try {
            headerParam.addHeader("ct4Token", ct4Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 删除委托订单, with the account's data platform sent as the "dataPlatform" header when it is not empty.
     */
    public static void deleteOrder(long accountId, long orderId, String ct4Token, String dataPlatform, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeOrder;
        // Same encrypted DELETE body as the overload above.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 4);
        Map<String, Long> deleteParams = new HashMap<>();
        deleteParams.put("accountId", accountId);
        deleteParams.put("orderId", orderId);
        String data = TradeAESUtil.INSTANCE.aesCbcPKCS5PaddingEncrypt(BLJsonUtils.toJson(deleteParams));
        Map<String, String> map = new HashMap<>();
        map.put("param", data);
        param.addBody(BLJsonUtils.toJson(map));
        HeaderParam headerParam = new HeaderParam();
        // Both headers are added inside one try, so if adding ct4Token throws, the dataPlatform
        // header is skipped as well; the request still goes out.
        try {
            headerParam.addHeader("ct4Token", ct4Token);
            if (dataPlatform != null && !dataPlatform.isEmpty()) {
                headerParam.addHeader("dataPlatform", dataPlatform);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }


    /**
     * 平仓 on a data platform: the symbol goes into the encrypted parameters and the data platform
     * into the "dataPlatform" header when they are not empty.
     */
    public static void closeOrder(boolean isTicketAmount, long accountId, long orderId, double price, double ticketAmount,
                                  String ct4Token, String dataPlatform, String symbol, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeClose;
        // POST to tradeClose, not tradeOrder.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        Map<String, Object> closeParams = new HashMap<>();
        closeParams.put("accountId", accountId);
        closeParams.put("orderId", orderId);
        // price is always included. The amount goes under a key chosen by the flag: true →
        // "ticketAmount", false → "ticket".
        closeParams.put("price", price);
        if (isTicketAmount) {
            closeParams.put("ticketAmount", ticketAmount);
        } else {
            closeParams.put("ticket", ticketAmount);
        }
        // symbol is placed inside the encrypted payload, not in a header, and only when it is
        // non-null and non-empty.
        if (symbol != null && !symbol.isEmpty()) {
            closeParams.put("symbol", symbol);
        }
        // Same encrypt-and-wrap as the order calls: the JSON of closeParams is encrypted and sent
        // as {"param": ...}.
        String data = TradeAESUtil.INSTANCE.aesCbcPKCS5PaddingEncrypt(BLJsonUtils.toJson(closeParams));
        Map<String, String> map = new HashMap<>();
        map.put("param", data);
        param.addBody(BLJsonUtils.toJson(map));
        HeaderParam headerParam = new HeaderParam();
        // As in deleteOrder, one try covers both headers, so a failure on ct4Token also skips
        // dataPlatform.
        try {
            headerParam.addHeader("ct4Token", ct4Token);
            if (dataPlatform != null && !dataPlatform.isEmpty()) {
                headerParam.addHeader("dataPlatform", dataPlatform);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * 平仓
     */
    public static void closeOrder(boolean isTicketAmount, long accountId, long orderId, double price, double ticketAmount, String ct4Token, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.tradeClose;
        // Same encrypted payload as the overload above, without symbol, and with only the ct4Token
        // header.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 1);
        Map<String, Object> deleteParams = new HashMap<>();
        deleteParams.put("accountId", accountId);
        deleteParams.put("orderId", orderId);
        deleteParams.put("price", price);
        if (isTicketAmount) {
            deleteParams.put("ticketAmount", ticketAmount);
        } else {
            deleteParams.put("ticket", ticketAmount);
        }
        String data = TradeAESUtil.INSTANCE.aesCbcPKCS5PaddingEncrypt(BLJsonUtils.toJson(deleteParams));
        Map<String, String> map = new HashMap<>();
        map.put("param", data);
        param.addBody(BLJsonUtils.toJson(map));
        HeaderParam headerParam = new HeaderParam();
        try {
            headerParam.addHeader("ct4Token", ct4Token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtil.httpRequest(param, headerParam, callBack);
    }

    /**
     * ----------------------------------------------------------------------
     * 热力图
     * <p>
     * ------------------------------------------------------------------------
     */
    public static void getHeatMapDetail(HeatmapFilterBean heatmapFilterBean, CallBack callBack) {
        // 变化幅度为1时按5请求
        int limit = heatmapFilterBean.getChangeRateLimit() == 1 ? 5 : heatmapFilterBean.getChangeRateLimit();
        // limit is the only remapped filter value: changeRateLimit 1 goes out as "5", while 3
        // stays "3". The other fields pass through as text.
        String requestUrl = CurLocales.instance().API.Market.heatMapDetail;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("marketId", heatmapFilterBean.getMarketId());
        param.addQuery("changeRateLimit", limit + "");//变化幅度
        // sort is always sent, rendered with + "".
        param.addQuery("sort", heatmapFilterBean.getSortType() + "");
        // getSize and getChangeRateLimitType return objects; each is left out when null.
        if (heatmapFilterBean.getSize() != null)
            param.addQuery("size", heatmapFilterBean.getSize() + "");

        if (heatmapFilterBean.getChangeRateLimitType() != null) {
            param.addQuery("changeRateLimitType", heatmapFilterBean.getChangeRateLimitType() + "");

        }
        RequestUtil.httpRequest(param, callBack);
    }


    //---------------新股Ipo相关--------------//

    /**
     * 新股列表，仅在排序方向为0或1时带上排序参数
     */
    public static void getNewStocksCentre(NewStocksInfo newStocksInfo, BlsCallBack callBack) {
        // GET in which marketId, pageIndex, pageSize and type are always sent.
        String requestUrl = CurLocales.instance().API.Market.getNewStocksCentre;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("marketId", newStocksInfo.getMarketId());
        param.addQuery("pageIndex", newStocksInfo.getPageIndex()+"");
        param.addQuery("pageSize", newStocksInfo.getPageSize()+"");
        // For example, a sortOrder of 1 sends both sortBy and sortOrder=1, while -1 or 2 drops
        // both, so sortBy is never sent on its own.
        if (newStocksInfo.getSortOrder() == 0 || newStocksInfo.getSortOrder() == 1) {
            param.addQuery("sortBy", newStocksInfo.getSortBy() + "");
            param.addQuery("sortOrder", newStocksInfo.getSortOrder() + "");
        }
        param.addQuery("type", newStocksInfo.getType() + "");
        RequestUtil.httpRequest(param, callBack);
    }


    //------------------财经日历----------------//
    //财报分页
    public static void getCalendarEarningsPage(long startTime, long endTime, int page, List<String> categoryId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarEarningsPage;
        // The calendar paging calls build ExtHttpParams, the builder on which this class calls
        // putSameKeyQueryMap for the category ids.
        ExtHttpParams param = new ExtHttpParams(requestUrl, 2);
        param.addQuery("startTimestamp", startTime + "");
        param.addQuery("endTimestamp", endTime + "");
        // pageSize is fixed at 20, and pageIndex comes from page.
        param.addQuery("pageSize", 20 + "");
        param.addQuery("pageIndex", String.valueOf(page));
        // The whole categoryId list is handed over under the single key categoryIdList.
        param.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 财报分页（按查询方向）
     */
    public static void getCalendarEarningsPageV1(long nowTimestamp, long startTimestamp, long endTimestamp, int queryDirection,
                                                 List<String> categoryId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarEarningsPageV1;
        ExtHttpParams params = new ExtHttpParams(requestUrl, 2);
        // The key is spelled nowTimeStamp, with a capital S, unlike startTimestamp and
        // endTimestamp; the server receives the key exactly as written.
        params.addQuery("nowTimeStamp", nowTimestamp + "");
        params.addQuery("startTimestamp", startTimestamp + "");
        params.addQuery("endTimestamp", endTimestamp + "");
        // No pageIndex is sent in this V1 call; pageSize stays 20, and queryDirection plus the
        // timestamps define the page.
        params.addQuery("pageSize", 20 + "");
        params.addQuery("queryDirection", queryDirection + "");
        params.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(params, callBack);
    }

    public static void getCalendarIPOPage(long startTime, long endTime, int page, List<String> categoryId, CallBack callBack) {
        // Same query as getCalendarEarningsPage, against the IPO URL.
        String requestUrl = CurLocales.instance().API.Market.getCalendarIPOPage;
        ExtHttpParams param = new ExtHttpParams(requestUrl, 2);
        param.addQuery("startTimestamp", startTime + "");
        param.addQuery("endTimestamp", endTime + "");
        param.addQuery("pageSize", 20 + "");
        param.addQuery("pageIndex", String.valueOf(page));
        param.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * This overload sends nowTimeStamp and queryDirection together with pageIndex, unlike the V1
     * earnings and dividend calls, which omit pageIndex.
     */
    public static void getCalendarIPOPage(long nowTime, long startTime, long endTime,
                                          int queryDirection, int page, List<String> categoryId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarIPOPage;
        ExtHttpParams param = new ExtHttpParams(requestUrl, 2);
        param.addQuery("nowTimeStamp", nowTime + "");
        param.addQuery("startTimestamp", startTime + "");
        param.addQuery("endTimestamp", endTime + "");
        param.addQuery("pageSize", 20 + "");
        param.addQuery("queryDirection", queryDirection + "");
        param.addQuery("pageIndex", String.valueOf(page));
        param.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getCalendarDividendPage(long startTime, long endTime, int page, List<String> categoryId, CallBack callBack) {
        // Same query shape as the earnings and IPO paging calls, against the dividend URL.
        String requestUrl = CurLocales.instance().API.Market.getCalendarDividendPage;
        ExtHttpParams param = new ExtHttpParams(requestUrl, 2);
        param.addQuery("startTimestamp", startTime + "");
        param.addQuery("endTimestamp", endTime + "");
        param.addQuery("pageSize", 20 + "");
        param.addQuery("pageIndex", String.valueOf(page));
        param.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 派息分页（按查询方向）
     */
    public static void getCalendarDividendPageV1(long nowTimestamp, long startTimestamp, long endTimestamp, int queryDirection,
                                                 List<String> categoryId, CallBack callBack) {
        // Mirrors getCalendarEarningsPageV1 for dividends: nowTimeStamp and queryDirection, with
        // no pageIndex.
        String requestUrl = CurLocales.instance().API.Market.getCalendarDividendPageV1;
        ExtHttpParams params = new ExtHttpParams(requestUrl, 2);
        params.addQuery("nowTimeStamp", nowTimestamp + "");
        params.addQuery("startTimestamp", startTimestamp + "");
        params.addQuery("endTimestamp", endTimestamp + "");
        params.addQuery("pageSize", 20 + "");
        params.addQuery("queryDirection", queryDirection + "");
        params.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(params, callBack);
    }

    /**
     * 财报详情
     */
    public static void getCalendarEarningsDetailById(String id, String mainType, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarEarningsDetailById;
        // Detail lookups take id plus mainType; the dividend and split-share detail calls below
        // use the same pair.
        HttpRequestParam params = new HttpRequestParam(requestUrl, 2);
        params.addQuery("id", id);
        params.addQuery("mainType", mainType);
        RequestUtil.httpRequest(params, callBack);
    }

    /**
     * 拆股分页
     */
    public static void getSplitSharesPage(long startTimestamp, long endTimestamp, int page, List<String> categoryId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getSplitSharesPage;
        // Same query shape as the other non-directional calendar paging calls.
        ExtHttpParams param = new ExtHttpParams(requestUrl, 2);
        param.addQuery("startTimestamp", startTimestamp + "");
        param.addQuery("endTimestamp", endTimestamp + "");
        param.addQuery("pageSize", 20 + "");
        param.addQuery("pageIndex", String.valueOf(page));
        param.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getSplitSharesPage(long nowTimestamp, long startTimestamp, long endTimestamp, int queryDirection, int page, List<String> categoryId, CallBack callBack) {
        // Same set of keys as the directional getCalendarIPOPage overload, added in a different
        // order.
        String requestUrl = CurLocales.instance().API.Market.getSplitSharesPage;
        ExtHttpParams params = new ExtHttpParams(requestUrl, 2);
        params.addQuery("nowTimeStamp", nowTimestamp + "");
        params.addQuery("startTimestamp", startTimestamp + "");
        params.addQuery("endTimestamp", endTimestamp + "");
        params.addQuery("queryDirection", queryDirection + "");
        params.addQuery("pageSize", 20 + "");
        params.addQuery("pageIndex", String.valueOf(page));
        params.putSameKeyQueryMap("categoryIdList", categoryId);
        RequestUtil.httpRequest(params, callBack);
    }

    public static void getCalendarEarningsChart(long startTimestamp, long endTimestamp, String stockId, String mainType, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarEarningsChart;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // The timestamps go out as a pair whenever either one is positive. For example, start 0
        // and end 100 still send startTimestamp=0, while both zero leave the range out.
        if (startTimestamp > 0 || endTimestamp > 0) {
            param.addQuery("startTimestamp", startTimestamp + "");
            param.addQuery("endTimestamp", endTimestamp + "");
        }
        // stockId and mainType are always sent.
        param.addQuery("stockId", stockId);
        param.addQuery("mainType", mainType);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getCalendarDividendDetailById(String id, String mainType, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarDividendDetailById;
        // Same id plus mainType query as getCalendarEarningsDetailById.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("id", id);
        param.addQuery("mainType", mainType);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getSplitSharesDetail(String id, String mainType, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getSplitSharesDetail;
        // Same id plus mainType query as the other detail calls.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("id", id);
        param.addQuery("mainType", mainType);
        RequestUtil.httpRequest(param, callBack);

    }

    public static void getFinancialShareBonus(String stockId, BlsCallBack callBack) {
        // GET keyed only by stockId.
        String requestUrl = CurLocales.instance().API.Market.getFinancialShareBonus;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getFinancialShareBonusCommon(String stockId, BlsCallBack callBack) {
        // Uses the getFinancialSharebonusCommon URL field with the same stockId-only query as
        // getFinancialShareBonus.
        String requestUrl = CurLocales.instance().API.Market.getFinancialSharebonusCommon;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getDistShareBonus(String stockId, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getDistShareBonus;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        // pageSize is fixed at "10", and no pageIndex is sent.
        param.addQuery("pageSize", "10");
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getDistShareBonusCommon(String stockId, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getDistShareBonusCommon;
        // Same query as getDistShareBonus, against the Common URL.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("pageSize", "10");
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getCalendarCategory(String marketId, CallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getCalendarCategory;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        // marketId is omitted only when null; an empty string is still passed to addQuery.
        if (marketId != null) {
            param.addQuery("marketId", marketId);
        }
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getVnStatementBalance(String stockId, int selectValue, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getVnStatementBalance;
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        // selectValue is sent as decimal text. getVnStatementBalance and getVnStatementIncome
        // differ only by URL.
        param.addQuery("selectValue", selectValue + "");
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getVnStatementIncome(String stockId, int selectValue, BlsCallBack callBack) {
        String requestUrl = CurLocales.instance().API.Market.getVnStatementIncome;
        // Same stockId plus selectValue query as getVnStatementBalance.
        HttpRequestParam param = new HttpRequestParam(requestUrl, 2);
        param.addQuery("stockId", stockId);
        param.addQuery("selectValue", selectValue + "");
        RequestUtil.httpRequest(param, callBack);
    }

}
