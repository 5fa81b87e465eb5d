/*
 * Sends one K-line request for a stock, starting from today, and gives the parsed
 * HistoryReturnBean to the callback. stop() sets a flag and clears the callback, so a response
 * that arrives later is dropped.
 */
package com.evretra.bls.market.news.analysis

import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import java.util.Date

class KLineLoader(
    private val stockInfo: MarketNewsBean.StockInfo,
    private var callback: ((HistoryReturnBean) -> Unit)?
) {

    /**
     * Marked volatile so that a stop() on one thread is seen when the response is handled on
     * another.
     */
    @Volatile
    private var abandon = false

    fun stop() {
        abandon = true
        callback = null
    }

    fun load() {

        val req = MarketKlineReqBean().apply {
            // Today's date as yyyyMMdd digits, read as a Long.
            val today = DateUtils.date2Str(Date().time, "yyyyMMdd")!!.toLong()
            setBeginDate(today)
            setBeginTime(-1)
            marketType = stockInfo.marketType
            symbol = stockInfo.symbol
            setPeiod(0)
            setPeriodNum(5)
            size = 50
        }

        MarketApi.postKline(
            BLJsonUtils.toJson(req),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // After stop(), the response is discarded.
                    if (abandon) return
                    // Only this exact subCode is parsed. Other codes and errors reach no callback.
                    if (returnModel.subCode == "1000000") {
                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            HistoryReturnBean::class.java
                        )
                        callback?.invoke(bean!!)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            }
        )
    }
}
