/*
 * Computes a relative strength index series from closing prices with Wilder-style smoothing.
 * calculation seeds the average gain and loss over the first period moves and then smooths them
 * forward. insertNew and updateNew continue that smoothing for a new or revised last close.
 * lastAvgGain and lastAvgLoss describe the last cached close, so the incremental calls must follow
 * a successful calculation and touch only the newest bar. Changing period reruns calculation over
 * the cached closes.
 */
package com.evretra.bls.market.utils.sci.function

class RSIFunction(period: Int = 6) {
    var period: Int = period
        set(value) {
            field = value
            if (closeCache.isNotEmpty()) {
                val copyValue = mutableListOf<Double>()
                // A copy is needed because calculation clears closeCache before reading its input;
                // passing closeCache itself would leave an empty list.
                copyValue.addAll(closeCache)
                calculation(copyValue)
            }
        }
    private var rsi: MutableList<Double> = mutableListOf()

    /**
     * 数据初始化标志
     */
    @Volatile
    private var isInit = false

    /**
     * 收盘价缓存
     */
    private var closeCache: MutableList<Double> = mutableListOf()

    /**
     * SMA 模式的增长均值
     */
    private var lastAvgGain: Double = 0.0

    /**
     * SMA 模式的下跌均值
     */
    private var lastAvgLoss: Double = 0.0

    /////数据计算接口

    /**
     * close 收盘价数组值
     */
    fun calculation(
        close: List<Double>
    ) {
        closeCache.clear()
        val size = close.size
        // Needs at least period + 1 closes. Otherwise closeCache is emptied, the incremental calls
        // are ignored and rsi is not rebuilt.
        if (size <= period) {
            isInit = false
            return
        }
        isInit = true
        closeCache.addAll(close)
        // Entries before index period stay NaN, so get returns NaN there just as it does for
        // out-of-range indices.
        rsi = MutableList(size) { Double.NaN }
        var firstGain = 0.0
        var firstLoss = 0.0
        for (i in 1..period) {
            // An unchanged close falls into the loss branch with a loss of 0.
            if (close[i] > close[i - 1]) {
                firstGain += close[i] - close[i - 1]
            } else {
                firstLoss += close[i - 1] - close[i]
            }
        }
        //第 period 长度位置的值
        lastAvgGain = firstGain / period
        lastAvgLoss = firstLoss / period
        rsi[period] = calculationRSI(lastAvgGain, lastAvgLoss)
        //平滑计算 RSI
        for (i in (period + 1) until size) {
            val gain: Double
            val loss: Double
            if (close[i] > close[i - 1]) {
                gain = close[i] - close[i - 1]
                loss = 0.0
            } else {
                loss = close[i - 1] - close[i]
                gain = 0.0
            }
            // Each later move is blended in as one part in period of the running average.
            lastAvgGain = (lastAvgGain * (period - 1) + gain) / period
            lastAvgLoss = (lastAvgLoss * (period - 1) + loss) / period
            rsi[i] = calculationRSI(lastAvgGain, lastAvgLoss)
        }
    }

    /////获取数据，根据条件获取所有数据
    fun getRSI(): List<Double> {
        return rsi
    }

    fun get(index: Int): Double {
        if (index >= rsi.size || index < 0) {
            return Double.NaN
        }
        return rsi[index]
    }

    fun last(): Double {
        return rsi.last()
    }

    fun size(): Int {
        return rsi.size
    }

    /////追加新的参数数据
    fun insertNew(c: Double) {
        // The new close is compared with the last cached close and is cached only after the
        // averages and rsi are extended.
        if (isInit) {
            var gain = 0.0
            var loss = 0.0
            if (c > closeCache.last()) {
                gain = c - closeCache.last()
            } else {
                loss = closeCache.last() - c
            }
            //平滑计算 RSI
            lastAvgGain = (lastAvgGain * (period - 1) + gain) / period
            lastAvgLoss = (lastAvgLoss * (period - 1) + loss) / period
            rsi.add(calculationRSI(lastAvgGain, lastAvgLoss))
            closeCache.add(c)
        }
    }

    fun updateNew(c: Double) {
        if (isInit) {
            // The last bar's old move is worked out before its close is overwritten, so its share
            // can be taken back out of the averages.
            var oldGain = 0.0
            var oldLoss = 0.0
            if (closeCache[closeCache.size - 1] > closeCache[closeCache.size - 2]) {
                oldGain = closeCache[closeCache.size - 1] - closeCache[closeCache.size - 2]
            } else {
                oldLoss = closeCache[closeCache.size - 2] - closeCache[closeCache.size - 1]
            }
            //更新收盘价，最新的收盘价数据
            closeCache[closeCache.size - 1] = c
            var gain = 0.0
            var loss = 0.0
            if (c > closeCache[closeCache.size - 2]) {
                gain = c - closeCache[closeCache.size - 2]
            } else {
                loss = closeCache[closeCache.size - 2] - c
            }
            //平滑计算 RSI
            lastAvgGain = (lastAvgGain * period - oldGain + gain) / period
            lastAvgLoss = (lastAvgLoss * period - oldLoss + loss) / period
            rsi[closeCache.size - 1] = calculationRSI(lastAvgGain, lastAvgLoss)
        }
    }

    private fun calculationRSI(avgGain: Double, avgLoss: Double): Double {
        // Input with no gains and no losses yields 0 instead of dividing by zero; input with gains
        // but no losses yields 100.
        if (avgGain == 0.0 && avgLoss == 0.0) {
            return 0.0
        } else {
            return avgGain / (avgGain + avgLoss) * 100
        }
    }
}
