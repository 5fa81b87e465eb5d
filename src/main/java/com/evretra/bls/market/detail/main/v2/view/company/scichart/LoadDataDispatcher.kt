/*
 * Filters page requests before they reach the listener. A request passes when its time differs
 * from the last one sent in the same direction, or when 2000 ms have passed since the last request
 * in either direction.
 */
package com.evretra.bls.market.detail.main.v2.view.company.scichart

import com.galvenia.common.utils.BLTimeUtils

class LoadDataDispatcher {

    private var cachePreTime = 0L
    private var cacheMoreTime = 0L
    private var lastLoadTime = 0L
    private var onLoadDataListener: OnLoadDataListener? = null
    /**
     * For example, dispatchLoadMore(t) passes at 0 ms, is dropped at 1500 ms, and passes again at
     * 2100 ms.
     */
    private val timeout = 2000

    fun dispatchLoadPrevious(time: Long) {
        if (time != cachePreTime || System.currentTimeMillis() - lastLoadTime >= timeout) {
            cachePreTime = time
            lastLoadTime = BLTimeUtils.getNowMills()
            onLoadDataListener?.onLoadPrevious(time)
        }
    }

    fun dispatchLoadMore(time: Long) {
        if (time != cacheMoreTime || System.currentTimeMillis() - lastLoadTime >= timeout) {
            cacheMoreTime = time
            lastLoadTime = BLTimeUtils.getNowMills()
            onLoadDataListener?.onLoadMore(time)
        }
    }

    fun setOnLoadDataListener(listener: OnLoadDataListener?) {
        onLoadDataListener = listener
    }

    /**
     * Zeroing the cached times lets the next request in either direction pass at once.
     */
    fun reset() {
        cachePreTime = 0L
        cacheMoreTime = 0L
        lastLoadTime = 0L
    }
}
