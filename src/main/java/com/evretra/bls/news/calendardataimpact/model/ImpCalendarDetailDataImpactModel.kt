/*
 * Implements the contract's Model by wrapping callback-based HTTP APIs. Each suspend method
 * suspends the caller until its callback fires, then resumes with the ReturnModel on success or
 * null on error, so callers test for null instead of catching exceptions. The down/up methods
 * build a query, send it without suspending and pass any successful response to the presenter,
 * while an error reaches no one. The presenter given at construction is used both for that
 * delivery and for the attach check in the K-line request.
 */
package com.evretra.bls.news.calendardataimpact.model

import com.evretra.bls.news.calendardataimpact.contract.CalendarDetailDataImpactContract
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The presenter reference is kept for the object's whole life, and it is the only route by which
 * down/up results come back.
 */
class ImpCalendarDetailDataImpactModel constructor(private val iPresenter: CalendarDetailDataImpactContract.Presenter) :
    CalendarDetailDataImpactContract.Model {


    override suspend fun p2mGetNewsCalendarChart(
        unscrambleId: String
    ): ReturnModel? {
        // The continuation may be resumed only once. Each callback branch therefore calls resume
        // exactly once, with the model on success or null on error.
        return suspendCoroutine {
            NewsApi.getNewsCalendarChart(
                unscrambleId,
                1,
                1,
                0,
                object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        it.resume(returnModel)
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        it.resume(null)
                    }
                }
            )
        }
    }


    override suspend fun p2mGetCalendarEarningChart(
        stockId: String,
        mainType: String
    ): ReturnModel? {
        return suspendCoroutine {
            MarketApi.getCalendarEarningsChart(
                0,
                0,
                stockId,
                mainType,
                object : BlsCallBack {
                    override fun onSuccess(returnModel: ReturnModel) {
                        it.resume(returnModel)
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        it.resume(null)
                    }

                    // Left empty because onSuccess or onError has already resumed the coroutine,
                    // and a second resume would throw.
                    override fun onCompleted() {

                    }

                })
        }
    }

    override suspend fun p2mPostKlineByRange(
        marketType: String,
        symbol: String,
        startTime: Long,
        endTime: Long
    ): ReturnModel? {
        // This request is cancellable, and both callbacks resume only while the presenter is
        // attached. If the presenter is detached, the continuation is never resumed and the caller
        // stays suspended until its coroutine is cancelled.
        return suspendCancellableCoroutine {
            // The range is sent as whole days, so the millisecond values are cut down to
            // eight-digit year-month-day strings and their time of day is dropped.
            val format = "yyyyMMdd"
            val startDate: String = BLTimeUtils.millis2String(startTime, format)
            val endDate: String = BLTimeUtils.millis2String(endTime, format)
            // The time-of-day fields are fixed at 0 next to the date strings. The map is then
            // serialized with toJson and sent as the request body.
            val param: Map<String, Any> = mapOf(
                "marketType" to marketType,
                "symbol" to symbol,
                "period" to 2,
                "periodNum" to 1,
                "startDate" to startDate,
                "startTime" to 0,
                "endDate" to endDate,
                "endTime" to 0
            )

            MarketApi.postKlineByRange(
                param.toJson(),
                object : SimpleCallBack() {

                    override fun onSuccess(returnModel: ReturnModel) {
                        // The attach check is made inside the callback, at response time, not when
                        // the request is sent.
                        if (iPresenter.isAttach()) {
                            it.resume(returnModel)
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        if (iPresenter.isAttach()) {
                            it.resume(null)
                        }
                    }
                }
            )
        }
    }

    override suspend fun p2mGetHotSymbolList(): ReturnModel? {
        return suspendCoroutine {
            RequestUtil.httpRequest(
                HttpRequestParam(
                    CurLocales.instance().API.Market.getCalendarEffectStockList,
                    2
                ),
                object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        it.resume(returnModel)
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        it.resume(null)
                    }
                }
            )
        }
    }

    /**
     * 获取  下行风险 上行空间
     */
    override fun p2mGetFinancialReportDownsUpsData(
        marketType: String,
        stockId: String,
        periodBean: CalendarPeriodBean
    ) {
        val url = CurLocales.instance().API.Market.getFinancialReportDownsUpsData
        // Passes a null fbId, so the shared builder leaves that query key out.
        getDataDownsUpsData(url, null, marketType, stockId, periodBean)
    }

    /**
     * 获取  下行风险 上行空间
     */
    override fun p2mGetFinancialDataDownsUpsData(
        fbId: String,
        marketType: String,
        stockId: String,
        periodBean: CalendarPeriodBean
    ) {
        val url = CurLocales.instance().API.Market.getFinancialDataDownsUpsData
        getDataDownsUpsData(url, fbId, marketType, stockId, periodBean)
    }

    /**
     * Builds a query from the market type, the period's period and periodNum values and the stock
     * id, plus fbId when it is present, then sends the request. The method does not suspend and
     * returns before the response arrives.
     */
    private fun getDataDownsUpsData(
        url: String,
        fbId: String?,
        marketType: String,
        stockId: String,
        periodBean: CalendarPeriodBean
    ) {
        val param = HttpRequestParam(url, 2)
        param.run {
            addQuery(
                "marketType",
                marketType
            )
            addQuery(
                "period",
                periodBean.period.toString() + ""
            )
            addQuery(
                "periodNum",
                periodBean.periodNum.toString() + ""
            )
            addQuery(
                "stockId",
                stockId
            )
            // Both a null and an empty fbId are left out, so the report variant never sends the
            // key.
            if (!fbId.isNullOrEmpty()) {
                addQuery("fbId", fbId)
            }
        }

        RequestUtil.httpRequest(
            param,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // The response is handed to the presenter rather than returned, which is why
                    // the two calling methods return Unit.
                    iPresenter.m2pGetDownsUpsDataSuccess(returnModel)
                }

                // On error the presenter is not told, so it gets no failure signal for this data.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            }
        )

    }


}
