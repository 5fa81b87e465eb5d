/*
 * Stateless static wrappers for macro-data and market endpoints: each method reads its URL from
 * the current CurLocales configuration at call time, builds an HttpRequestParam, adds query
 * parameters or a body, and hands it with the caller's CallBack to RequestUtil.httpRequest. No
 * method keeps state between calls, and apart from getOrderZmqHost, which returns a configured
 * string, none returns a value. Optional parameters are dropped by sentinel checks that differ per
 * method (equal to 0, equal to -1, or below 0). Some timestamps are divided by 1000 before sending
 * and others are sent unchanged.
 */
package com.evretra.bls.uilib.module.macrodata.api;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.CallBack;
import com.galvenia.common.xutils.http.HttpRequestParam;

public class MacroDataApi {


    //获取建议委托的mqtt地址
    public static String getOrderZmqHost() {
        // Only method here that sends no request: it reads the host string from
        // CurLocales.instance() on every call, so whichever locale instance is current at call
        // time decides the value.
        return CurLocales.instance().API.MacroDataAPI.getOrderZmqHost;
    }


    /**
     * 各国央行利率
     *
     */
    public static void getCentralBankInterestRate(CallBack callBack) {

        // Type code 2 is used by every request in this class except postOptionalIndicators (1) and
        // deleteOptionalIndicators (4); no query is added here, so the URL is sent as configured.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getCentralBankInterestRate, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }

    /**
     * 央行利率日程
     *
     * @param bankid
     * @param callBack
     */
    public static void getCentralBankSchedule(int bankid, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getCentralBankSchedule, 2);
        // bankid is turned into text with String.valueOf, so any int, including 0 or a negative
        // value, is sent as the bankId query.
        httpRequestParam.addQuery("bankId", String.valueOf(bankid));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 央行历史利率
     *
     * @param bankid
     * @param callBack
     */
    public static void getCentralBankHistory(String bankid, long startTime, long endTime, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getCentralBankHistory, 2);
        // bankid is already a String here, and String.valueOf turns a null bankid into the text
        // null rather than throwing.
        httpRequestParam.addQuery("bankId", String.valueOf(bankid));
        // A startTime of 0 leaves the parameter out; any other value, negative included, is sent
        // unchanged, without the division by 1000 that getEconomicHistory applies.
        if (startTime != 0) {
            httpRequestParam.addQuery("startTime", String.valueOf(startTime));
        }
        // endTime is always sent, even when 0, as the raw long passed in.
        httpRequestParam.addQuery("endTime", String.valueOf(endTime));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 查询央行走势
     *
     * @param callBack
     */
    public static void getInterestRateById(int bankId, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getInterestRateById, 2);
        httpRequestParam.addQuery("bankId", String.valueOf(bankId));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }

    //历史数据列表
    public static void getHistoryList(long ctfcType, int mechanismId, int typeId, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getHistoryList, 2);
        httpRequestParam.addQuery("aboutId", String.valueOf(ctfcType));
        httpRequestParam.addQuery("interval", String.valueOf(mechanismId));
        httpRequestParam.addQuery("type", String.valueOf(typeId));
        // sort and sourceType are fixed at 2 for every call, so callers control only the values
        // sent under the aboutId, interval and type keys.
        httpRequestParam.addQuery("sort", String.valueOf( 2));
        httpRequestParam.addQuery("sourceType", String.valueOf( 2));
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    //查询各期货品种持仓
    public static void getPendingOrder(int orderType, long commodityId, long selectTime, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getPendingOrder, 2);
        httpRequestParam.addQuery("orderType", String.valueOf(orderType));
        httpRequestParam.addQuery("pairId", String.valueOf(commodityId));
        // -1 means no selected time and drops the parameter; any other value is divided by 1000
        // with integer division before sending, so 12345 becomes 12 and the remainder is lost.
        if (selectTime != -1) {
            httpRequestParam.addQuery("selectTime", String.valueOf(selectTime / 1000));
        }
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 获取机构持仓情绪
     */
    public static void getSpeculativeEmotion(CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getSpeculativeEmotion, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 获取对应机构品种数据
     *
     *
     *
     */
    public static void getMechanismDetail(int ctfcType, int commodityId, int mechanismId, int typeId, long selectTime, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getMechanismDetail, 2);
        httpRequestParam.addQuery("ctfcType", String.valueOf(ctfcType));
        httpRequestParam.addQuery("mechanismId", String.valueOf(commodityId));
        httpRequestParam.addQuery("commodityId", String.valueOf(mechanismId));
        // selectTime goes out exactly as passed, with no -1 check and no division by 1000, unlike
        // getPendingOrder.
        httpRequestParam.addQuery("selectTime", String.valueOf(selectTime));
        httpRequestParam.addQuery("typeId", String.valueOf(typeId));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 获取机构列表
     */
    public static void getMechanismList(CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getMechanismList, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     * 获取SPDR Gold Trust 最大持仓量
     */
    public static void getETFData(int pageIndex, int typeId, long selectTime, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getETFData, 2);
        // Page size is always 20, so pageIndex alone moves through the results; selectTime is
        // always sent raw, with no sentinel check.
        httpRequestParam.addQuery("pageSize", String.valueOf(20));
        httpRequestParam.addQuery("pageIndex", String.valueOf(pageIndex));
        httpRequestParam.addQuery("selectTime", String.valueOf(selectTime));
        httpRequestParam.addQuery("typeId", String.valueOf(typeId));
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }


    /**
     * 获取机构时间列表
     */
    public static void getMechanismDateList(int ctfcType, int commodityId, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getMechanismDateList, 2);
        httpRequestParam.addQuery("mechanismId", String.valueOf(ctfcType));
        httpRequestParam.addQuery("typeId", String.valueOf(commodityId));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    //查询各期货品种列表
    public static void getPendingOrderPairList(CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getPendingOrderPairList, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }

    /**
     * 根据selectId 获取历史数据
     */
    public static void getHistoryData(int selectId, int commodityType, int commodityId, long startTime, long endTime, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getHistoryData, 2);
        httpRequestParam.addQuery("mechanismId", String.valueOf(selectId));
        httpRequestParam.addQuery("typeId", String.valueOf(commodityType));
        // commodityId is left out only when below 0, so 0 is still sent and passing -1 omits it.
        if (commodityId > -1) {
            httpRequestParam.addQuery("commodityId", String.valueOf(commodityId));
        }
        // startTime uses the same below-0 test, so a startTime of 0 is sent, whereas
        // getCentralBankHistory leaves out a startTime of 0.
        if (startTime > -1) {
            httpRequestParam.addQuery("startTime", String.valueOf(startTime));
        }
        // endTime is always sent and, like startTime here, is not divided by 1000.
        httpRequestParam.addQuery("endTime", String.valueOf(endTime));
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }


    /**
     * 获取所有国家/地区和指标列表
     *
     * @param callBack
     */
    public static void getCountryAreaList(CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getCountryAreaList, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }


    /**
     * 获取经济指标
     *
     * @param countryId
     * @param callBack
     */
    public static void getEconomicIndicators(int countryId, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getEconomicIndicators, 2);
        httpRequestParam.addQuery("countryId", String.valueOf(countryId));
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     * 查询自选经济数据指标
     *
     * @param callBack
     */
    public static void getOptionalIndicators(int uid, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getOptionalIndicators, 2);
        // A uid of 0 leaves the parameter out, and the request then carries no query at all.
        if (uid != 0) {
            httpRequestParam.addQuery("uid", String.valueOf(uid));
        }
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    // 获取对应品种相关指标
    public static void getRecommendIndicator(CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getRecommendIndicator, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     * Unlike the no-argument overload, this requests the getWebDefaultIndicator URL, sending count
     * as size and a fixed type of 2.
     */
    public static void getRecommendIndicator(int count, CallBack back) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getWebDefaultIndicator, 2);
        param.addQuery("size", String.valueOf(count));
        param.addQuery("type", "2");
        RequestUtil.httpRequest(param, back);
    }

    /**
     * 根据经济指标关键字获取指标
     *
     * @param key
     * @param callBack
     */
    public static void getSearchAllIndicators(String key, int pageIndex, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getSearchAllIndicators, 2);
        // key is passed to addQuery as given, without String.valueOf; pageSize is always 20, so
        // pageIndex chooses the page.
        httpRequestParam.addQuery("keyword", key);
        httpRequestParam.addQuery("pageIndex", String.valueOf(pageIndex));
        httpRequestParam.addQuery("pageSize", "20");
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 新增自选经济数据指标
     */
    public static void postOptionalIndicators(String countryList, CallBack callBack) {

        // Type code 1 with a body instead of queries: countryList, a single String built by the
        // caller, becomes the body.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.postOptionalIndicators, 1);
        httpRequestParam.addBody(countryList);
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 获取指定指标的走势
     *
     * @param key
     * @param callBack
     */
    public static void getAboutIndicatorList(int countryId, int key, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getAboutIndicatorList, 2);
        // The parameter named key is the metric id and goes out as metricsId, and countryId is
        // always sent alongside it.
        httpRequestParam.addQuery("metricsId", String.valueOf(key));
        httpRequestParam.addQuery("countryId", String.valueOf(countryId));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }

    /**
     * 取消自选经济数据指标
     */
    public static void deleteOptionalIndicators(int id, int uid, CallBack callBack) {

        // Type code 4; id and uid are both always sent, so unlike getOptionalIndicators a uid of 0
        // is not dropped.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.deleteOptionalIndicators, 4);
        httpRequestParam.addQuery("id", String.valueOf(id));
        httpRequestParam.addQuery("uid", String.valueOf(uid));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 品种相关指标,获取关联品种
     * type  1:相关指标 2:相关品种
     * aboutId 指标or品种id
     */
    public static void getIndicatorList(int type, int aboutId, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getIndicatorList, 2);
        // Both values are always sent, and no check limits type to the 1 or 2 listed above.
        httpRequestParam.addQuery("aboutId", String.valueOf(aboutId));
        httpRequestParam.addQuery("type", String.valueOf(type));
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }

    /**
     * 获取对应国家对应指标的历史数据
     */
    public static void getEconomicHistory(int article_id, int ctfcType, long startTime, long endTime, int uid, CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getEconomicHistory, 2);
        // article_id is sent as countryId and ctfcType as metricsId.
        httpRequestParam.addQuery("countryId", String.valueOf(article_id));
        httpRequestParam.addQuery("metricsId", String.valueOf(ctfcType));
        // The 0 check runs on the raw value before division, so a startTime of 999 passes the
        // check and is still sent as 0 after integer division by 1000.
        if (startTime != 0) {
            httpRequestParam.addQuery("startTime", String.valueOf(startTime / 1000));
        }
        // endTime is always divided by 1000 and sent, so an endTime of 0 is sent as 0.
        httpRequestParam.addQuery("endTime", String.valueOf(endTime / 1000));
        // uid 0 is omitted, as in getOptionalIndicators.
        if (uid != 0) {
            httpRequestParam.addQuery("uid", String.valueOf(uid));
        }
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 根据关键字获取所有指标
     *
     * @param keyword
     * @param pageIndex
     * @param callBack
     */
    public static void getAllEmphasisList(String keyword, int pageIndex, CallBack callBack) {
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getAllEmphasisList, 2);
        // Same paging as getSearchAllIndicators, with keyword passed raw, pageIndex from the
        // caller and pageSize fixed at 20, but against the getAllEmphasisList URL.
        httpRequestParam.addQuery("keyword", keyword);
        httpRequestParam.addQuery("pageIndex", String.valueOf(pageIndex));
        httpRequestParam.addQuery("pageSize", "20");
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     * 根据所有国家/地区最大影响力指标
     */
    public static void getDataCenterEmphasis(CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getDataCenterEmphasis, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }

    /**
     * 获取默认指标
     */
    public static void getDefaultEmphasis(CallBack callBack) {

        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getDefaultEmphasis, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);

    }


    /**
     * 获取支撑线/阻力线
     * 0 日线1 周线  2 月线  3 年线
     * @param callBack
     */
    public static void getSupportResistance(int cycle,CallBack callBack){
        // The URL comes from the Market group of CurLocales rather than MacroDataAPI, as in each
        // method from here to the end; cycle is sent unchecked, so values outside 0 to 3 still
        // reach the server.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Market.getSupportResistance, 2);
        httpRequestParam.addQuery("cycle",String.valueOf(cycle));
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     *
     * @param cycle
     * @param stockId
     * @param callBack
     */
    public static void getSupportResistanceCalc(int cycle, String stockId, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Market.getSupportResistanceCalc, 2);
        httpRequestParam.addQuery("cycle",String.valueOf(cycle));
        // stockId is a String passed to addQuery as given, sent with the same cycle values as
        // getSupportResistance.
        httpRequestParam.addQuery("stockId",stockId);
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     * 获取相关性品种列表信息
     * @param callBack
     */
    public static void getCorrelationSymbolList(CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Market.getCorrelationSymbolList, 2);
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     * 获取品种相关性的数据
     * @param stockId
     * @param callBack
     */
    public static void getSymbolCorrelation(String stockId,CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Market.getSymbolCorrelation, 2);
        httpRequestParam.addQuery("stockId",stockId);
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }

    /**
     *
     * @param stockId
     * @param cycle 0 日线  1 周线 2 月线 3 年线
     * @param callBack
     */
    public static void getSymbolCorrelationHistory(String stockId,int cycle,CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Market.getSymbolCorrelationHistory, 2);
        httpRequestParam.addQuery("stockId",stockId);
        httpRequestParam.addQuery("cycle",String.valueOf(cycle));
        // size is fixed at 30 for every call, so the caller chooses only stockId and cycle.
        httpRequestParam.addQuery("size","30");
        RequestUtil.httpRequest(httpRequestParam, callBack);
    }
}
