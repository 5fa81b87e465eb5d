/*
 * Market display helpers: extensions that copy pre-market or after-hours price pushes into a
 * cached stock bean, and formatters that turn nullable doubles into display strings with a
 * placeholder for missing values. The event extension looks the bean up in MarketHelper by stock
 * id and delegates to the bean overload. The quote-field lookup maps numeric field ids to one of
 * three formatters, and precision picks a digit count per field id.
 */
package com.evretra.bls.market.utils

import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketPreOrAfterEvent
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.galvenia.common.utils.BLResUtils

fun MarketPreOrAfterEvent.updateSnapshotMarketPreOrAfter() {
    val stockBean = MarketHelper.getInstance().getDataBean(stockId)
    // The type check also covers null, so a missing cached bean just returns.
    if (stockBean !is MarketStockValueBean) return
    updateSnapshotMarketPreOrAfter(stockBean)
}

fun MarketPreOrAfterEvent.updateSnapshotMarketPreOrAfter(stockBean: MarketStockValueBean) {
    // Close, chgRate and chg are each written only when non-null, so a partial push keeps earlier
    // values; isMarketPre picks the pre-market or after-hours field, and nothing is written if
    // detail is null.
    if (close != null) {
                    if (isMarketPre) stockBean.detail?.preMarketPrice = close
                    else stockBean.detail?.afterMarketPrice = close

    }
    if (chgRate != null) {
        if (isMarketPre) stockBean.detail?.preMarketChangeRate = chgRate
        else stockBean.detail?.afterMarketChangeRate = chgRate
    }
    if (chg != null) {
        if (isMarketPre) stockBean.detail?.preMarketChange = chg
        else stockBean.detail?.afterMarketChange = chg
    }
    // The time is written unconditionally, even when it is null.
    if (isMarketPre) stockBean.detail?.preMarketTime = time
    else stockBean.detail?.afterMarketTime = time
}

fun formatBigDataStr(value: Double?,fractionDigits: Int = 2,nonZero:Boolean = false): String {
    if (value == null) {
        return BLResUtils.getString(R.string.market_value_default)
    }
    // With nonZero, an exact 0.0 shows the default string just as null does.
    return if (nonZero && value == 0.0) BLResUtils.getString(R.string.market_value_default) else UnitUtil.formatBigDataStr(value,fractionDigits)
}

fun parseMarketDouble(
    value: Double?,
    pointNum:Int = 2,
    hasRemoveEndZero: Boolean = false,
    nonZero: Boolean = false,
    withPosSign:Boolean = false
): String = when {
    // Example: 0.0 with nonZero true gives "- -"; with nonZero false it is formatted normally.
    value == null || (nonZero && value == 0.0) -> "- -"
    // With withPosSign, both the raw value and its formatted text go to
    // CommonApi.formatGlobalNumber.
    withPosSign -> CommonApi.formatGlobalNumber(value,GlobalUnitFormatUtils.getFormatValue(hasRemoveEndZero,value,pointNum))
    else -> GlobalUnitFormatUtils.getFormatValue(hasRemoveEndZero,value,pointNum)
}

fun parseMarketPercent(
    value: Double?,
    withPosSign: Boolean = true,
    digit: Int = 2,
    nonZero: Boolean = false
): String = when {
    value == null || (nonZero && value == 0.0) -> "- -"
    // Unlike parseMarketDouble, withPosSign defaults to true here.
    withPosSign -> CommonApi.formatGlobalNumber(value,NumberUtils.formatPercent(value,digit))
    else -> NumberUtils.formatPercent(value,digit)
}

fun MarketStockValueBean?.getByQuoteFiledId(id: Int): String {
// A null bean and any unlisted field id both give the "- -" placeholder.
if (this == null) return "- -"
    return when (id) {
        39 -> parseMarketPercent(changeRateAsDouble)// 涨幅
        // Price and change amount use the bean's own precision; change amount also passes through
        // sign formatting.
        65 -> parseMarketDouble(changeAsDouble,precision,withPosSign = true)// 涨跌额
        44 -> formatBigDataStr(volAsDouble)// 成交额
        47 -> parseMarketDouble(curPrice,precision)// 最新价
        66 -> parseMarketPercent(ytd)// 年初至今
        34 -> formatBigDataStr(turnOverAsDouble) //成交量
        72 -> formatBigDataStr(totalMarket) // 市值
        else -> "- -"
    }
}

fun MarketStockBaseBean.precision(id: Int):Int{
    return when(id){
        // Ids 39, 44, 34, 66, 72, 73 and 75 use 2 digits, 82 and 74 use 3, and every other id,
        // listed or not, falls back to the bean's precision.
        39,44,34->2
        47->precision
        65->precision
        66->2
         72,73,75->2
        82->3
        74->3
        86->precision
        85->precision
        88->precision
        89->precision
        else->precision
    }
}

/**
 * Receiver forms of the three formatters above, as the list and detail views call them
 * (value.parseMarketDouble(precision, showPlus = true), value.parseMarketPercent(), value.formatBigDataStr()).
 */
@JvmName("parseMarketDoubleExt")
fun Double?.parseMarketDouble(pointNum: Int = 2, showPlus: Boolean = false): String =
    parseMarketDouble(this, pointNum, withPosSign = showPlus)

/**
 * JvmName gives each receiver overload its own name for Java callers.
 */
@JvmName("parseMarketPercentExt")
fun Double?.parseMarketPercent(withPosSign: Boolean = true, digit: Int = 2): String =
    parseMarketPercent(this, withPosSign, digit)

/**
 * These receiver forms do not expose nonZero, so 0.0 is formatted rather than replaced by the
 * placeholder.
 */
@JvmName("formatBigDataStrExt")
fun Double?.formatBigDataStr(fractionDigits: Int = 2): String = formatBigDataStr(this, fractionDigits)
