/*
 * Builds a SuperTrend-style pair of bands from high/low/close bars, using ATRFunction's value at
 * each index. trend, upper and lower are parallel per-bar lists, and each bar reads the previous
 * bar's entries, so bars must be processed in order. The bulk calculation must succeed before
 * insertNew or updateNew do anything, and get returns whichever band matches a bar's trend.
 */
package com.evretra.bls.market.utils.sci.function

import kotlin.math.min

class SuperTrend {
    private var init: Boolean = false
    private var atrFunction: ATRFunction
    private var trend: MutableList<Int> = ArrayList()
    private var upper: MutableList<Double> = ArrayList()
    private var lower: MutableList<Double> = ArrayList()
    var period: Int = 10
    var atrMultiplier: Int = 3

    constructor(period: Int = 10, atrMultiplier: Int = 3) {
        this.period = period
        this.atrMultiplier = atrMultiplier
        atrFunction = ATRFunction(this.period)
    }

    fun calculation(high: List<Double>, low: List<Double>, close: List<Double>) {
        val min = min(min(high.size, close.size), low.size)
        // The shortest list sets the bar count, which must exceed period (period 10 needs 11
        // bars); failure clears init, so insertNew and updateNew stay inert.
        if (min <= period || period <= 0) {
            init = false
            return
        }
        init = true
        atrFunction.period = period
        atrFunction.calculation(high, low, close)
        trend = MutableList(min) { 0 }
        upper = MutableList(min) { Double.NaN }
        lower = MutableList(min) { Double.NaN }
        // Seeds bars 1 to period-1 from bar period's bands so the first computed bar has a
        // previous band to compare with; bar 0 keeps trend 0 and NaN bands.
        for (i in 1 until period) {
            trend[i] = 1
            upper[i] =
                (high[period] + low[period]) / 2 + atrMultiplier * atrFunction.get(period)
            lower[i] =
                (high[period] + low[period]) / 2 - atrMultiplier * atrFunction.get(period)
        }
        for (i in period until min) {
            calculation(i, high[i], low[i], close[i],  atrFunction.get(i))
        }
    }

    fun calculation(tn: Int, h: Double, l: Double, c: Double, atr: Double) {
        // E.g. h 11, l 9, atr 0.5 and multiplier 3 give upper 11.5 and lower 8.5.
        upper[tn] = (h + l) / 2 + atrMultiplier * atr
        lower[tn] = (h + l) / 2 - atrMultiplier * atr
        if (upper[tn - 1].isNaN() && lower[tn - 1].isNaN()) return
        var l2u = false
        var u2l = false
        // Closing above the previous upper sets trend 1 and clears this bar's upper; closing below
        // the previous lower sets -1 and clears its lower; otherwise the previous trend carries
        // over, and a previous trend of 0 returns with both raw bands.
        if (c > upper[tn - 1]) {
            trend[tn] = 1
            upper[tn] = Double.NaN
            u2l = trend[tn - 1] == -1
        } else if (c < lower[tn - 1]) {
            trend[tn] = -1
            lower[tn] = Double.NaN
            l2u = trend[tn - 1] == 1
        } else {
            when {
                trend[tn - 1] == 1 -> {
                    trend[tn] = 1
                    upper[tn] = Double.NaN
                }
                trend[tn - 1] == -1 -> {
                    trend[tn] = -1
                    lower[tn] = Double.NaN
                }
                else -> {
                    return
                }
            }
        }
        // The kept band only tightens while the trend holds; a NaN previous band fails the
        // comparison and leaves the new value.
        if (trend[tn] == 1 && lower[tn] < lower[tn - 1])
            lower[tn] = lower[tn - 1]
        if (trend[tn] == -1 && upper[tn] > upper[tn - 1])
            upper[tn] = upper[tn - 1]
        // On a flip, the previous bar's matching band is copied from its other band so the two
        // segments join.
        if (l2u) {
            upper[tn] = (h + l) / 2 + atrMultiplier * atr
            upper[tn - 1] = lower[tn - 1]
        }
        if (u2l) {
            lower[tn] = (h + l) / 2 - atrMultiplier * atr
            lower[tn - 1] = upper[tn - 1]
        }
    }

    fun insertNew(h: Double, l: Double, c: Double) {
        if (!init) return
        atrFunction.insertNew(h, l, c)
        upper.add(Double.NaN)
        lower.add(Double.NaN)
        trend.add(0)
        calculation(trend.size - 1, h, l, c,  atrFunction.last())
    }

    fun updateNew(h: Double, l: Double, c: Double) {
        if (!init) return
        atrFunction.updateNew(h, l, c)
        calculation(trend.size - 1, h, l, c, atrFunction.last())
    }


    fun get(index:Int): Double{
        if (index < trend.size && index >=0 && index >= period){
            return when {
                isDown(index) -> lower[index]
                trend[index] == 0 -> get(index - 1)
                else -> upper[index]
            }

        }else{
            return Double.NaN
        }
    }

    fun last(): Double{
        return get(size() - 1)
    }

    fun isDown(index:Int): Boolean{
        return trend[index] == 1
    }

    fun isUp(index: Int): Boolean{
        return !isDown(index)
    }

    fun size(): Int{
        return trend.size
    }

}
