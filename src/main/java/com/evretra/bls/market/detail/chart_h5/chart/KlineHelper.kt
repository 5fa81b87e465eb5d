/*
 * Fetches K-line data for a stock through MarketApi, stores successful results in
 * KLineCacheManager, and passes them to at most one waiting Callback. The stock-id form of
 * getKline reads the cache first. If the cache is empty while a fetch is running, it parks its
 * callback until finish() runs. The object's lock guards isLoading and the parked callback
 * together.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.text.TextUtils
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.H5KlineBean
import com.evretra.bls.uilib.module.market.KLineCacheManager
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

object KlineHelper {
    // Callback waiting for a request that is still in flight
    private var callback: Callback? = null
    /**
     * Set before the request is sent and cleared in finish(). It is checked under the object's
     * lock.
     */
    @Volatile
    private var isLoading = false

    fun checkKLineCache(dataBean: BaseStockBean) {
        getKline(dataBean)
    }

    fun getKline(dataBean: BaseStockBean) {
        val req = KLineCacheManager.KlineReq()
        if (dataBean.isStock) {
            req.exType = 1
        }
        // Platform-FB beans are sent with market type and symbol instead of stock id. The cache
        // entry is still keyed by stockId.
        if (!dataBean.isPlatformFB) {
            req.symbolId = dataBean.stockId
        } else {
            req.marketType = dataBean.marketType
            req.symbol = dataBean.getSymbol()
        }

        isLoading = true
        MarketApi.postCt4Kline(BLJsonUtils.toJson(req), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other sub-code counts as a failure and releases the waiter with null.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, H5KlineBean::class.java)
                    KLineCacheManager.updateCache(dataBean.stockId, bean!!, returnModel.bodyMessage, req.beginTimestamp)
                    // Only one waiter is held and it is taken out before delivery, so it gets exactly
                    // one result.
                    finish(bean)
                } else {
                    finish(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                finish(null)
            }
        })
    }

    fun getKline(stockId: String, callback: Callback) {
        KLineCacheManager.getCache(stockId) {
            // The check and the parking happen under one lock, so finish() cannot run between them
            // and leave the callback parked with no result coming.
            val deliverNow = synchronized(this@KlineHelper) {
                if (it == null && isLoading) {
                    this.callback = callback;
                    false
                } else {
                    true
                }
            }
            if (deliverNow) {
                callback.kline(it)
            }

        }
    }

    private fun finish(bean: H5KlineBean?) {
        // Clearing isLoading and taking the waiter in one step stops a later getKline from parking
        // after the result has been delivered.
        val waiting = synchronized(this) {
            isLoading = false
            callback.also { callback = null }
        }
        waiting?.kline(bean)
    }

    fun interface Callback {
        fun kline(cache: H5KlineBean?)
    }
}
