/*
 * Caches kline data per stock in two layers: an in-memory LRU and a local database reached through
 * KLineCacheDao. updateCache and getKLine's success path both write to the cache; getKLine first
 * fetches the data from MarketApi, and the database save always runs as a background task. Reads
 * try memory first, then the database, and a database hit is copied into memory. The callback form
 * of getCache does the database lookup in the background and delivers the result on the main
 * thread.
 */
package com.evretra.bls.uilib.module.market

import android.text.TextUtils
import android.util.LruCache
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.H5KlineBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.db.KLineCacheBean
import com.evretra.bls.uilib.module.market.db.KLineCacheDao
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils

/**
 * @FileName: KLineCacheManager
 * @Description: k线缓存，内存缓存， 本地数据缓存
 */
object KLineCacheManager {
    /**
     * Keyed by stockId and capped at 10 entries; with LruCache's default size of 1 per entry,
     * adding an eleventh evicts the least recently used one.
     */
    private val lruCache = LruCache<String, H5KlineBean>(10)

    /** 预加载，当前不做任何处理 */
    @JvmStatic
    fun checkAndPreload(beans: List<BaseStockBean>, memory: Boolean) {
    }

    /** 更新内存和本地缓存
     * @param stockId   标的唯一标识
     * @param cache 走势结果内存缓存
     * @param json  走势本地缓存json
     * @param beginTimestamp json数据对应的请求的走势时间戳 当前时间对应的00:00:00
     */
    fun updateCache(stockId: String, cache: H5KlineBean, json: String, beginTimestamp: Long) {
        val lruCache = lruCache
        lruCache.put(stockId, cache)
        // Memory is updated synchronously first, so a getCache right after this call sees the new
        // value even before the database save finishes.
        SimpleTask.runInBackground({
            KLineCacheDao.save(
                KLineCacheBean(
                    stockId,
                    json,
                    beginTimestamp
                )
            )
        })
    }

    fun getKLine(dataBean: BaseStockBean, memory: Boolean = false) {
        // beginTimestamp is taken from DateUtils.getMills() here, and that same value is saved
        // alongside the response body.
        val req = KlineReq()
        if (dataBean.isStock()) req.exType = 1
        // Non-FB stocks are identified by symbolId alone; FB stocks use marketType plus symbol
        // instead.
        if (!dataBean.isPlatformFB()) {
            req.symbolId = dataBean.stockId
        } else {
            req.marketType = dataBean.marketType
            req.symbol = dataBean.symbol
        }
        MarketApi.postCt4Kline(BLJsonUtils.toJson(req), object : SimpleCallBack() {
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }

            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" counts as success; any other code stores nothing in
                // either layer.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // When memory is false, only the raw body JSON is saved to the database, and
                    // the in-memory entry for this stock is left as it was.
                    if (memory) {
                        val klineBean: H5KlineBean =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, H5KlineBean::class.java)
                        lruCache.put(dataBean.stockId, klineBean)
                    }
                    SimpleTask.runInBackground {
                        KLineCacheDao.save(
                            KLineCacheBean(dataBean.stockId, returnModel.bodyMessage, req.beginTimestamp)
                        )
                    }

                }
            }
        })
    }

    /**  找路到 内存->本地数据库
     * @param stockId   标的唯一标识
     * @return null 说明没有缓存  找得到 能刷新缓存了
     */
    fun getCache(stockId: String): H5KlineBean? {
        // Blank ids, including whitespace-only ones, return null without touching either layer.
        if (stockId.isBlank()) {
            return null
        }
        val lruCache = lruCache
        val cacheData = lruCache.get(stockId)
        if (cacheData != null) {
            return cacheData
        }
        // This lookup runs on the caller's thread. The row is stored as an H5KlineBean, so it goes
        // straight into the LRU.
        val kLineCacheBean = KLineCacheDao.findKLine(stockId)
        kLineCacheBean?.let {
            lruCache.put(stockId, it)
        }
        return kLineCacheBean
    }

    fun getCache(stockId: String, callback: (cache: H5KlineBean?) -> Unit) {
        // A blank id or a memory hit is answered synchronously on the caller's thread; a miss is
        // answered later on the main thread, with null if the database has no row.
        if (stockId.isBlank()) {
            callback(null)
            return
        }
        val lruCache = lruCache
        val cacheData = lruCache.get(stockId)
        if (cacheData != null) {
            callback(cacheData)
            return
        }
        SimpleTask.runInBackground {
            val kLineCacheBean = KLineCacheDao.findKLine(stockId)
            kLineCacheBean?.let {
                lruCache.put(stockId, it)
            }
            SimpleTask.post2MainUIThread {
                callback(kLineCacheBean)
            }
        }

    }

    /**
     * Built in getKLine and serialized whole with BLJsonUtils; there, only exType and the
     * identifier fields are changed from these defaults.
     */
    class KlineReq(
        var beginTimestamp: Long = DateUtils.getMills(),
        var exType: Int = 0,
        var marketType: String? = null,
        var symbol: String? = null,
        var symbolId: String? = null,
        var peiod: Int = 1,
        var periodNum: Int = 1,
        var size: Int = 100,
        var type: Int = 0
    )
}
