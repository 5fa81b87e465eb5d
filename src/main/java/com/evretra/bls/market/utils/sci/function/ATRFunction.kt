/*
 * Computes an average true range series. calculation builds the whole series from high, low and
 * close lists. After that, insertNew appends a bar and updateNew rewrites the last bar in place.
 * trData, atrData and closeCache share indices, and the incremental calls do nothing until a
 * calculation has passed its size check.
 */
package com.evretra.bls.market.utils.sci.function

import kotlin.math.max
import kotlin.math.min

class ATRFunction(var period: Int = 14) {
    /**
     * 数据初始化标志
     */
    @Volatile
    private var isInit = false

    private var atrData: MutableList<Double> = mutableListOf()
    private var trData: MutableList<Double> = mutableListOf()
    private var closeCache: MutableList<Double> = mutableListOf()

    /////数据计算接口
    /**
     * high 最高值数组
     * low 最低值数组
     * close 收盘价数组
     */
    fun calculation(high: List<Double>, low: List<Double>, close: List<Double>) {
        trData.clear()
        atrData.clear()
        closeCache.clear()
        val size = minOf(high.size, close.size, low.size)
        // Needs more bars than period and a positive period. Otherwise all three lists stay empty
        // and insertNew and updateNew are ignored.
        if (size <= period || period <= 0) {
            isInit = false
            return
        }
        isInit = true
        closeCache.addAll(close)
        //初始化所有的数据，默认 0
        atrData = MutableList(size) { 0.0 }
        trData = MutableList(size) { 0.0 }
        //计算真实波动范围
        for (i in 1 until size) {
            // True range of bar i, from its high, its low and the previous close. Index 0 has no
            // previous close and keeps 0.
            trData[i] = max(high[i], close[i - 1]) - min(low[i], close[i - 1])
        }
        //ATR 的值当前交易日期数值
        var sum = 0.0
        for (i in 1..period) {
            sum += trData[i]
        }
        // The seed at index period is the plain mean of TR[1..period]; entries before it stay 0.
        atrData[period] = sum / period
        //后面数据 按照公式计算
        for (i in period + 1 until size) {
            // Rolling mean over the last period true ranges: add the newest one and drop the one
            // period steps back. With period 2 and TR [0,3,5,4], ATR[2] = 4 and ATR[3] = 4 + (4 -
            // 3) / 2 = 4.5, the mean of 5 and 4.
            atrData[i] = (atrData[i - 1] + (trData[i] - trData[i - period]) / period)
        }
    }

    /////获取数据，根据条件获取所有数据
    fun get(index: Int): Double {
        if (index >= atrData.size || index < 0) {
            return Double.NaN
        }
        return atrData[index]
    }

    /**
     * Throws on an empty series, for example after a calculation that failed its size check; get
     * returns NaN in that case instead.
     */
    fun last(): Double {
        return atrData.last()
    }

    fun size(): Int {
        return atrData.size
    }

    /////追加新的参数数据
    fun insertNew(h: Double, l: Double, c: Double) {
        if (isInit) {
            // The previous close is the last cached one, so the new close must be cached only
            // after the true range is built.
            trData.add(max(h, closeCache.last()) - min(l, closeCache.last()))
            atrData.add(atrData.last() + (trData.last() - trData[trData.size - 1 - period]) / period)
            closeCache.add(c)
        }
    }

    fun updateNew(h: Double, l: Double, c: Double) {
        if (isInit) {
            // Replaces the last bar. The previous close and previous ATR are read one index back,
            // so the earlier part of the series is left unchanged.
            closeCache[closeCache.size - 1] = c
            trData[closeCache.size - 1] =
                max(h, closeCache[closeCache.size - 2]) - min(l, closeCache[closeCache.size - 2])
            atrData[closeCache.size - 1] =
                (atrData[closeCache.size - 2] + (trData[closeCache.size - 1] - trData[closeCache.size - 1 - period]) / period)
        }
    }
}
