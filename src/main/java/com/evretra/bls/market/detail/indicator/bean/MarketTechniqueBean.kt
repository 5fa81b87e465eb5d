/*
 * Holds one technical-indicator snapshot for a symbol and interval, read by Gson from the keys
 * named in SerializedName. Each indicator has a nullable Double reading and an Int signal. The
 * summarizeBean, movingAverageBean and oscillatorBean getters pass selected signals through count
 * into buy, sell and neutral tallies, then call calcDirection on the result. getOscillatorInfo and
 * getMovingAverageInfo pair a localized label with a formatted reading and its signal, and
 * getPrice supplies "- -" for any missing reading. No state is kept between calls, and every
 * getter builds a fresh bean.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.evretra.bls.market.R
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.google.gson.annotations.SerializedName
import com.galvenia.common.utils.BLStringUtils

data class MarketTechniqueBean(
    val symbol: String,
    val interval: String,
    val releaseT: Long,
    val dataT: String,
    @SerializedName(value = "rsi_14_x")
    val rsi14: Double?,
    @SerializedName(value = "stoch_slowK_9_3")
    val oscK: Double?,
    @SerializedName(value = "stoch_slowD_9_3")
    val oscD: Double?,
    @SerializedName(value = "stochrsiK_14")
    val rsiK: Double?,
    @SerializedName(value = "stochrsiD_14")
    val rsiD: Double?,
    @SerializedName(value = "macd12_26_9_x")
    val macd12: Double?,
    @SerializedName(value = "MACD12_26_9_signal")
    val macd12Signal: Double?,
    @SerializedName(value = "adx_14_x")
    val adx14: Double?,
    @SerializedName(value = "williams_r_14_x")
    val williams14: Double?,
    @SerializedName(value = "cci_14_x")
    val cci14: Double?,
    @SerializedName(value = "atr_14_x")
    val atr14: Double?,
    @SerializedName(value = "ULTOSC_x")
    val ultimate: Double?,
    @SerializedName(value = "ROC_10")
    val roc10: Double?,
    @SerializedName(value = "EMA_13_x")
    val ema13: Double?,
    @SerializedName(value = "Bull_Power_13")
    val bullPower13: Double?,
    @SerializedName(value = "Bear_Power_13")
    val bearPower13: Double?,
    @SerializedName(value = "highs_32")
    val high32: Double?,
    @SerializedName(value = "lows_32")
    val low32: Double?,
    @SerializedName(value = "sma_5_x")
    val sma5: Double?,
    @SerializedName(value = "sma_10_x")
    val sma10: Double?,
    @SerializedName(value = "sma_20_x")
    val sma20: Double?,
    @SerializedName(value = "sma_50_x")
    val sma50: Double?,
    @SerializedName(value = "sma_100_x")
    val sma100: Double?,
    @SerializedName(value = "sma_200_x")
    val sma200: Double?,
    @SerializedName(value = "rsi_14_y")
    val rsi14Y: Int,
    @SerializedName(value = "sma_5_y")
    val sma5Y: Int,
    @SerializedName(value = "sma_10_y")
    val sma10Y: Int,
    @SerializedName(value = "sma_20_y")
    val sma20Y: Int,
    @SerializedName(value = "sma_50_y")
    val sma50Y: Int,
    @SerializedName(value = "sma_100_y")
    val sma100Y: Int,
    @SerializedName(value = "sma_200_y")
    val sma200Y: Int,
    @SerializedName(value = "stoch_9_3")
    val stoch: Int,
    @SerializedName(value = "stochrsi_14")
    val stochRsi: Int,
    @SerializedName(value = "macd12_26_9_y")
    val macd12Y: Int,
    @SerializedName(value = "adx_14_y")
    val adx14Y: Int,
    @SerializedName(value = "williams_r_14_y")
    val williamY: Int,
    @SerializedName(value = "cci_14_y")
    val cci14Y: Int,
    @SerializedName(value = "atr_14_y")
    val atr14Y: Int,
    @SerializedName(value = "ULTOSC_y")
    val ultimateY: Int,
    @SerializedName(value = "ROS_10")
    val ros10: Int,
    @SerializedName(value = "EMA_13_y")
    val ema13Y: Int,
    @SerializedName(value = "bbp_13")
    val bbp13: Int,
    @SerializedName(value = "highs_lows_32")
    val highLow32: Int
) {

    // Because this is a get() property, a new SummarizeBean is built on every read. It counts 18
    // signals: the six moving-average ones and twelve oscillator ones. As a result, buy + sell +
    // neutral always adds up to 18. ema13Y is not among them, although oscillatorBean does count
    // it.
    val summarizeBean: SummarizeBean get() {
        val summarize = SummarizeBean()
        count(sma5Y, summarize)
        count(sma10Y, summarize)
        count(sma20Y, summarize)
        count(sma50Y, summarize)
        count(sma100Y, summarize)
        count(sma200Y, summarize)
        count(rsi14Y, summarize)
        count(stoch, summarize)
        count(stochRsi, summarize)
        count(macd12Y, summarize)
        count(adx14Y, summarize)
        count(williamY, summarize)
        count(cci14Y, summarize)
        count(atr14Y, summarize)
        count(ultimateY, summarize)
        count(ros10, summarize)
        count(bbp13, summarize)
        count(highLow32, summarize)
        // calcDirection is called only after every signal has been counted, so it runs on the
        // finished tallies.
        summarize.calcDirection()
        return summarize
    }

    // -1 counts as sell, 1 as buy, any other value as neutral
    private fun count(c: Int, summarize: SummarizeBean) {
        when (c) {
            -1 -> summarize.sell++
            1 -> summarize.buy++
            else -> {
                summarize.neutral++
            }
        }
    }

    // Only the six SMA signals are counted here, so the totals add up to 6. For example, four
    // signals at 1, one at -1 and one at 0 give buy 4, sell 1 and neutral 1. MovingAverageBean is
    // passed to count, which takes a SummarizeBean, so it has to stay a subtype of it.
    val movingAverageBean: MovingAverageBean get() {
        val movingAverage = MovingAverageBean()
        count(sma5Y, movingAverage)
        count(sma10Y, movingAverage)
        count(sma20Y, movingAverage)
        count(sma50Y, movingAverage)
        count(sma100Y, movingAverage)
        count(sma200Y, movingAverage)
        movingAverage.calcDirection()
        return movingAverage
    }

    // Thirteen signals are counted here, ema13Y included, so these totals add up to 13.
    val oscillatorBean: OscillatorBean get() {
        val oscillator = OscillatorBean()
        count(rsi14Y, oscillator)
        count(stoch, oscillator)
        count(stochRsi, oscillator)
        count(macd12Y, oscillator)
        count(adx14Y, oscillator)
        count(williamY, oscillator)
        count(cci14Y, oscillator)
        count(atr14Y, oscillator)
        count(ultimateY, oscillator)
        count(ros10, oscillator)
        count(ema13Y, oscillator)
        count(bbp13, oscillator)
        count(highLow32, oscillator)
        oscillator.calcDirection()
        return oscillator
    }

    // Builds twelve rows in a fixed order for display. Indicators shown with two decimals use a
    // literal 2. ATR, ROC and the high/low pair use the market precision. MACD and bull/bear power
    // use one more, so precision 4 gives 5 decimals. Only the K lines of the two stochastics are
    // shown, and oscD, rsiD and macd12Signal are not used.
    fun getOscillatorInfo(precision: Int): List<OscillatorInfoBean> {
        val result = ArrayList<OscillatorInfoBean>()
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_rsi_1), getPrice(rsi14, 2), rsi14Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_stoch_2_3), getPrice(oscK, 2), stoch))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_stochrsi_4_5), getPrice(rsiK, 2), stochRsi))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_macd_6), getPrice(macd12, precision + 1), macd12Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_adx_8), getPrice(adx14, 2), adx14Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_williams_9), getPrice(williams14, 2), williamY))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_cci_10), getPrice(cci14, 2), cci14Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_atr_11), getPrice(atr14, precision), atr14Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_ultosc_12), getPrice(ultimate, 2), ultimateY))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_roc_13), getPrice(roc10, precision), ros10))
        // The two readings are formatted separately and joined with "/". Each one falls back to "-
        // -" on its own, so a null bullPower13 gives "- -/" followed by the formatted bearPower13.
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_bbp_15_16), getPrice(bullPower13, precision + 1) + "/" + getPrice(bearPower13, precision + 1), bbp13))
        // The high and low over the 32 window use the plain market precision, unlike the bull/bear
        // row above, which uses one more decimal.
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.oscillator_hl_17_18), getPrice(high32, precision) + "/" + getPrice(low32, precision), highLow32))
        return result
    }

    // All six rows use precision + 1 decimals, for example 3 when precision is 2. They are listed
    // from the shortest window to the longest, in the same order that movingAverageBean counts
    // them.
    fun getMovingAverageInfo(precision: Int): List<OscillatorInfoBean> {
        val result = ArrayList<OscillatorInfoBean>()
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.moving_average_sma5), getPrice(sma5, precision + 1), sma5Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.moving_average_sma10), getPrice(sma10, precision + 1), sma10Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.moving_average_sma20), getPrice(sma20, precision + 1), sma20Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.moving_average_sma50), getPrice(sma50, precision + 1), sma50Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.moving_average_sma100), getPrice(sma100, precision + 1), sma100Y))
        result.add(OscillatorInfoBean(BLStringUtils.getString(R.string.moving_average_sma200), getPrice(sma200, precision + 1), sma200Y))
        return result
    }

    // A row is never dropped for a null reading; it shows "- -" instead. Because of this, both
    // info lists keep a fixed length and order, whatever data arrives.
    private fun getPrice(price: Double?, precision: Int): String {
        if (price == null) {
            return "- -"
        } else {
            // The number of decimals comes from the caller, either a literal 2 or a value derived
            // from precision.
            return NumberUtils.formatStrict(price, precision)
        }
    }

}
