/*
 * Turns each VIP screen request into one HTTP call. A public method picks its URL from a table of
 * the CurLocales API, passes its arguments through the private get or post builder, then hands the
 * result to send with the caller's CallBack. Results go to that CallBack, and the methods return
 * nothing, with three exceptions: getZmqHost returns the address, and googleVerify and
 * recordGoogleFiled return the built request unsent for the caller to run. The object holds no
 * state of its own, so calls may come in any order.
 */
package com.evretra.bls.uilib.module.vip.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.vip.entity.GoogleVerifyInfo
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.CallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Request wrappers of the VIP area (strategies, signals, research, commodity and forex data,
 * membership). Each call builds one HttpRequestParam from the current CurLocales table: reads go
 * out as GET (2) with query values, post* calls as POST (1) with a JSON body.
 */
object VipApi {

    /**
     * A getter rather than a stored value: CurLocales.instance() is read on every use, so each
     * request takes the URL table in force at that moment.
     */
    private val api get() = CurLocales.instance().API

    /**
     * Each pair whose value is non-null becomes a query entry through toString. For example,
     * ("pageIndex" to 3, "period" to null) sends only pageIndex=3; a Boolean becomes true or
     * false, and a Long its digits.
     */
    private fun get(url: String, vararg query: Pair<String, Any?>): HttpRequestParam {
        val param = HttpRequestParam(url, 2)
        query.forEach { (k, v) -> if (v != null) param.addQuery(k, v.toString()) }
        return param
    }

    /**
     * The whole body becomes one JSON string. Unlike get, nothing here drops null values, so a map
     * entry such as strategyId to null reaches BLJsonUtils as is.
     */
    private fun post(url: String, body: Any): HttpRequestParam {
        val param = HttpRequestParam(url, 1)
        param.addBody(BLJsonUtils.toJson(body))
        return param
    }

    /**
     * Single hand-off to RequestUtil; the public wrappers are block-bodied and return Unit, so
     * whatever httpRequest returns is not passed back to callers.
     */
    private fun send(param: HttpRequestParam, callBack: CallBack) = RequestUtil.httpRequest(param, callBack)

    // VIP ZMQ push address
    @JvmStatic
    fun getZmqHost(): String = api.MacroDataAPI.getZmqHost

    // ------------------------------------------------------------ strategies

    @JvmStatic
    @JvmOverloads
    fun getFilterStrategyList(period: String? = null, tradeAssets: String? = null, pageIndex: Int = 1, pageSize: Int, callback: CallBack) {
        // @JvmOverloads gives Java overloads that drop pageIndex, then tradeAssets, then period,
        // while always keeping pageSize and callback. A Java call (20, cb) sends pageIndex=1 and
        // pageSize=20 with no period or tradeAssets query.
        send(get(api.MacroDataAPI.getFilterStrategyList, "period" to period, "tradeAssets" to tradeAssets,
            "pageIndex" to pageIndex, "pageSize" to pageSize), callback)
    }

    @JvmStatic
    fun getMyStrategyList(pageIndex: Int, callBack: CallBack) {
        // Page size is fixed at 20 here and in most paged calls; only getFilterStrategyList,
        // getReportList, getResearchReportList, getNewsPageByStockCategory and
        // getTechnologicalForm let the caller choose it.
        send(get(api.MacroDataAPI.getMyStrategyList, "pageIndex" to pageIndex, "pageSize" to 20), callBack)
    }

    @JvmStatic
    fun getMyStrategyListV2(pageIndex: Int, callBack: CallBack) {
        // Same query as getMyStrategyList; only the _v2 URL of the table differs.
        send(get(api.MacroDataAPI.getMyStrategyList_v2, "pageIndex" to pageIndex, "pageSize" to 20), callBack)
    }

    @JvmStatic
    fun postSubscribeStrategy(strategyId: String, callBack: CallBack) {
        // The one-entry map is written as a JSON object whose single key is strategyId.
        send(post(api.MacroDataAPI.postSubscribeStrategy, mapOf("strategyId" to strategyId)), callBack)
    }

    @JvmStatic
    fun postUnsubscribeStrategy(strategyId: String, callBack: CallBack) {
        send(post(api.MacroDataAPI.postUnsubscribeStrategy, mapOf("strategyId" to strategyId)), callBack)
    }

    @JvmStatic
    fun postSubscribeStrategyV2(strategyId: String, callBack: CallBack) {
        // Sends the same body as postSubscribeStrategy to the _v2 URL; the unsubscribe pair below
        // mirrors this.
        send(post(api.MacroDataAPI.postSubscribeStrategy_v2, mapOf("strategyId" to strategyId)), callBack)
    }

    @JvmStatic
    fun postUnsubscribeStrategyV2(strategyId: String, callBack: CallBack) {
        send(post(api.MacroDataAPI.postUnsubscribeStrategy_v2, mapOf("strategyId" to strategyId)), callBack)
    }

    @JvmStatic
    fun postFollowSignal(signalId: String, callBack: CallBack) {
        // The body holds only signalId; the follow and unfollow methods take their URLs from the
        // attention entries of the table.
        send(post(api.MacroDataAPI.postAttentionSignal, mapOf("signalId" to signalId)), callBack)
    }

    @JvmStatic
    fun postUnfollowSignal(signalId: String, callBack: CallBack) {
        send(post(api.MacroDataAPI.postUnAttentionSignal, mapOf("signalId" to signalId)), callBack)
    }

    @JvmStatic
    fun getStrategyRanking(type: Int, pageIndex: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getStrategyRanking, "type" to type, "pageIndex" to pageIndex, "pageSize" to 20), callBack)
    }

    @JvmStatic
    fun getStrategyHome(strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getStrategyHome, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getRecommendStrategyList(pageIndex: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getRecommendStrategy, "pageIndex" to pageIndex, "pageSize" to 20), callBack)
    }

    @JvmStatic
    fun getMySubscribeList(callBack: CallBack) {
        // No pairs, so get builds a bare GET of the URL with no query.
        send(get(api.MacroDataAPI.getMySubscribeList), callBack)
    }

    @JvmStatic
    fun getMyStrategyInvitation(strategyId: String?, callBack: CallBack) {
        // A null strategyId leaves the key out of the query entirely rather than sending it empty.
        send(get(api.MacroDataAPI.getMyStrategyInvitation, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getHistorySignalList(strategyId: String?, pageIndex: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getHistorySignalList, "strategyId" to strategyId, "pageIndex" to pageIndex, "pageSize" to 20), callBack)
    }

    /** The strategy's advice list, paged by the advice author (or strategy) id. */
    @JvmStatic
    fun postSuggestPage(strategyId: String?, pageIndex: Int, callBack: CallBack) {
        // Unlike the GET pages, paging values go in the JSON body, and a null strategyId stays in
        // the map instead of being dropped as get would do.
        send(post(api.MacroDataAPI.postSuggestPage, mapOf("strategyId" to strategyId, "pageIndex" to pageIndex, "pageSize" to 20)), callBack)
    }

    @JvmStatic
    fun getStrategyDetailById(strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getStrategyDetailById, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getStrategyKlineById(strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getStrategyKlineById, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getYieldCurveList(startTime: Long, endTime: Long, isYtd: Boolean, strategyId: String, callBack: CallBack) {
        // isYtd goes out as the text true or false; both times are sent as their decimal digits.
        send(get(api.MacroDataAPI.getYieldCurveList, "startTime" to startTime, "endTime" to endTime,
            "isYtd" to isYtd, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getYieldDistributionList(periodId: Int, strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getYieldDistributionList, "periodId" to periodId, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getYieldDistributionListByTime(periodId: Int, startTime: Long, endTime: Long, strategyId: String, callBack: CallBack) {
        // Same URL as getYieldDistributionList; the only difference is the added startTime and
        // endTime query values.
        send(get(api.MacroDataAPI.getYieldDistributionList, "periodId" to periodId, "startTime" to startTime,
            "endTime" to endTime, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getStatisticsDistributionList(strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getStatisticsDistributionList, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getYieldDetailList(strategyId: String, startTime: Long?, endTime: Long?, callBack: CallBack) {
        // startTime and endTime are nullable, so passing null leaves that bound out of the query
        // and only the set ones are sent.
        send(get(api.MacroDataAPI.getYieldDetailList, "strategyId" to strategyId, "startTime" to startTime, "endTime" to endTime), callBack)
    }

    @JvmStatic
    fun getStrategyOverviewInfo(strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getStrategyOverviewInfo, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getTicketList(bean: OrderTypeBean, callBack: CallBack) {
        // endTime.ifEmpty { null } turns an empty string into null, so get drops it instead of
        // sending endTime with no value. The size is fixed at 20 while pageIndex comes from the
        // bean.
        send(get(api.MacroDataAPI.getTicketList, "strategyId" to bean.strategyId, "pageIndex" to bean.pageIndex,
            "pageSize" to 20, "ticketStatus" to bean.ticketStatus, "ticketType" to bean.ticketType,
            "endTime" to bean.endTime.ifEmpty { null }, "isDeposit" to bean.isDeposit), callBack)
    }

    @JvmStatic
    fun getAccountInfo(strategyId: String, callBack: CallBack) {
        send(get(api.MacroDataAPI.getAccountInfo, "strategyId" to strategyId), callBack)
    }

    @JvmStatic
    fun getReportList(strategyId: String, pageIndex: Int, pageSize: Int, reportType: Int, callBack: CallBack) {
        // Here the caller picks pageSize and reportType; both go out as plain int query values.
        send(get(api.MacroDataAPI.getReportList, "strategyId" to strategyId, "pageIndex" to pageIndex,
            "pageSize" to pageSize, "reportType" to reportType), callBack)
    }

    @JvmStatic
    fun getDataStatistics(strategyId: String, period: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getDataStatistics, "strategyId" to strategyId, "period" to period), callBack)
    }

    @JvmStatic
    fun getVarietyDistribution(strategyId: String, period: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getVarietyDistribution, "strategyId" to strategyId, "period" to period), callBack)
    }

    @JvmStatic
    fun getPositionDurationData(strategyId: String, period: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getPositionDurationData, "strategyId" to strategyId, "period" to period), callBack)
    }

    @JvmStatic
    fun getPositionDurationList(strategyId: String, period: Int, pageIndex: Long, callBack: CallBack) {
        // pageIndex is a Long here, unlike the Int of the other paged calls; toString sends the
        // same digits either way.
        send(get(api.MacroDataAPI.getPositionDurationList, "strategyId" to strategyId, "period" to period,
            "pageIndex" to pageIndex, "pageSize" to 20), callBack)
    }

    @JvmStatic
    fun postStrategyAskReplyPage(strategyId: String, timestamp: Long, callBack: CallBack) {
        // Pages by timestamp instead of an index, with the timestamp and a fixed size of 20 in the
        // JSON body.
        send(post(api.MacroDataAPI.postStrategyAskReplyPage, mapOf("strategyId" to strategyId, "timestamp" to timestamp, "pageSize" to 20)), callBack)
    }

    @JvmStatic
    fun postAddStrategyAsk(strategyId: String, content: String, callBack: CallBack) {
        send(post(api.MacroDataAPI.postAddStrategyAsk, mapOf("strategyId" to strategyId, "content" to content)), callBack)
    }

    @JvmStatic
    fun postTranslateMessageList(contentList: List<String>, callBack: CallBack) {
        // The URL comes from the Universal table, not MacroDataAPI; the list is written as a JSON
        // array under contentList.
        send(post(api.Universal.postTranslateMessageList, mapOf("contentList" to contentList)), callBack)
    }

    @JvmStatic
    fun getCategoryList(callBack: CallBack) {
        send(get(api.MacroDataAPI.getCategoryList), callBack)
    }

    // ------------------------------------------------------------ research, forex and commodities

    @JvmStatic
    fun getResearchReport(reportId: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getResearchReport, "reportId" to reportId), callBack)
    }

    @JvmStatic
    fun getResearchReportList(aboutId: Int, pageIndex: Int, pageSize: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getResearchReportList, "aboutId" to aboutId, "pageIndex" to pageIndex, "pageSize" to pageSize), callBack)
    }

    @JvmStatic
    fun getNewsPageByStockCategory(pageSize: Int, pageIndex: Int, stockCategory: Int, callBack: CallBack) {
        // The URL comes from the News table. pageSize comes before pageIndex in this signature,
        // the reverse of getResearchReportList, so positional callers must keep that order.
        send(get(api.News.getNewsPageByStockCategory, "pageSize" to pageSize, "pageIndex" to pageIndex, "stockCategory" to stockCategory), callBack)
    }

    @JvmStatic
    fun getTechnologicalForm(id: Int, pair: String?, period: String?, pageIndex: Int, pageSize: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getTechnologicalForm, "id" to id, "pair" to pair, "period" to period,
            "pageIndex" to pageIndex, "pageSize" to pageSize), callBack)
    }

    @JvmStatic
    fun getForexBasicData(currency: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getFxFundamentalAnalysis, "currency" to currency), callBack)
    }

    @JvmStatic
    fun getFxTechnicalAnalysis(currencyId: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getFxTechnicalAnalysis, "currencyId" to currencyId), callBack)
    }

    @JvmStatic
    fun getFxVolatility(tag: Int, forex: String?, callBack: CallBack) {
        // The argument tag is sent under the query key type.
        send(get(api.MacroDataAPI.getFxVolatility, "type" to tag, "forex" to forex), callBack)
    }

    @JvmStatic
    fun getVolatility(currency: String?, userId: Int, callBack: CallBack) {
        // The URL comes from the Market table; userId goes out under the key uid, as in
        // getInvestment and getSpotLongByCurrency below.
        send(get(api.Market.getVolatility, "currency" to currency, "uid" to userId), callBack)
    }

    @JvmStatic
    fun getInvestment(currency: String?, period: Int, userId: Int, callBack: CallBack) {
        send(get(api.Market.getInvestment, "currency" to currency, "period" to period, "uid" to userId), callBack)
    }

    @JvmStatic
    fun getSpotLongByCurrency(currency: String?, type: Int, userId: Int, callBack: CallBack) {
        send(get(api.Market.getSpotLongByCurrency, "currency" to currency, "type" to type, "uid" to userId), callBack)
    }

    @JvmStatic
    fun getOilBasicData(callBack: CallBack) {
        send(get(api.MacroDataAPI.getOilFundamental), callBack)
    }

    @JvmStatic
    fun getOilTechniqueData(callBack: CallBack) {
        send(get(api.MacroDataAPI.getOilTechnicalAnalysis), callBack)
    }

    @JvmStatic
    fun getOilRigPriceList(callBack: CallBack) {
        send(get(api.MacroDataAPI.getOilRigPriceList), callBack)
    }

    @JvmStatic
    fun getOilMajorCountry(type: Int, callBack: CallBack) {
        // Without a time range; the four-argument overload adds startTime and endTime to the same
        // URL.
        send(get(api.MacroDataAPI.getOilMajorCountry, "type" to type), callBack)
    }

    @JvmStatic
    fun getOilMajorCountry(type: Int, startTime: Long, endTime: Long, callBack: CallBack) {
        send(get(api.MacroDataAPI.getOilMajorCountry, "type" to type, "startTime" to startTime, "endTime" to endTime), callBack)
    }

    @JvmStatic
    fun getOilTankerFloating(type: Int, callBack: CallBack) {
        send(get(api.MacroDataAPI.getOilTankerFloating, "type" to type), callBack)
    }

    @JvmStatic
    fun getOilTankerFloating(endTime: Long, startTime: Long, type: Int, callBack: CallBack) {
        // Arguments come as endTime then startTime, the reverse of the getOilMajorCountry
        // overload, though each is still sent under its own key. Passing them positionally in the
        // other order swaps the range.
        send(get(api.MacroDataAPI.getOilTankerFloating, "type" to type, "startTime" to startTime, "endTime" to endTime), callBack)
    }

    @JvmStatic
    fun getMetalBasicList(callBack: CallBack) {
        send(get(api.MacroDataAPI.getMetalFundamental), callBack)
    }

    @JvmStatic
    fun getMetalTechniqueList(callBack: CallBack) {
        send(get(api.MacroDataAPI.getMetalTechnical), callBack)
    }

    @JvmStatic
    fun getMetalGlobalProduction(callBack: CallBack) {
        send(get(api.MacroDataAPI.getMetalGlobalProduction), callBack)
    }

    // ------------------------------------------------------------ membership and payment

    @JvmStatic
    fun getMemberList(callBack: CallBack) {
        // The URL comes from the Mine table, with no query values.
        send(get(api.Mine.getMemberList), callBack)
    }

    @JvmStatic
    fun getMyMember(userId: Int, callBack: CallBack) {
        // The URL comes from the Mine table; userId goes out under the key uid.
        send(get(api.Mine.getMyMember, "uid" to userId), callBack)
    }

    @JvmStatic
    fun getMyInvitation(callBack: CallBack) {
        send(get(api.Mine.getMyInvitation), callBack)
    }

    @JvmStatic
    fun postRechargeByVoucher(bean: VoucherReqBean, callBack: CallBack) {
        // The whole VoucherReqBean is serialized as the JSON body, each field under the name
        // BLJsonUtils gives it.
        send(post(api.Mine.postRechargeByVoucher, bean), callBack)
    }

    /** The purchase-token check; the caller sends it and reads the verdict of the server. */
    @JvmStatic
    fun googleVerify(info: GoogleVerifyInfo): HttpRequestParam = post(api.trade.googleVerify, info)

    /** Records a purchase whose verification failed, for the server to follow up. */
    @JvmStatic
    fun recordGoogleFiled(info: GoogleVerifyInfo): HttpRequestParam = post(api.trade.recordGoogleFiled, info)
}
