/*
 * Keeps the last statistics bean for each stock id in a 50-entry LRU cache, plus two expand flags
 * that are shared by every view instance reading this singleton.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.util.LruCache

import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean

/**
 * 行情具体服务数据的缓存
 */
object QuotationDetailHeaderCache {
    /**
     * Once more than 50 stock ids are stored, the least recently used entries are evicted, and
     * getCache then returns null for them.
     */
    private val serviceCache  = LruCache<String,StockStatisticsBean>(50)

    fun putCache(stockId:String,data:StockStatisticsBean){
        serviceCache.put(stockId,data)
    }

    fun getCache(stockId: String):StockStatisticsBean? = serviceCache.get(stockId)

    /**
     * 是否展开标识
     */
    var headerExpand = false

    /**
     * 盘前盘后布局是否展开
     */
    var preAfterExpand = false
}
