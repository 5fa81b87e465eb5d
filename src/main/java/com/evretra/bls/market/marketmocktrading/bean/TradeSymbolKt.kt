/*
 * Extension helpers that format TradeSymbol data: decimal counts, weekday names, session time
 * ranges and prices at a given precision. The price helpers convert in a chain, from String to
 * Double and then to the symbol's digits.
 */
@file:JvmName("TradeSymbolKt")

package com.evretra.bls.market.marketmocktrading.bean

import com.evretra.bls.market.R
import com.evretra.bls.market.marketmocktrading.view.getDigit
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.string
import java.util.Locale

const val tradeSymbolDefaultValue = "- -"


fun TradeSymbol?.getDigitByVolumeStep(): Int {
    // A null symbol or a null volumeStep falls back to 2 digits.
    if (this == null) return 2
    val rawStep: Double = this.volumeStep ?: return 2
    return rawStep.getDigit()
}

/**交易时间星期*/
fun Int.formatCt4DayOfWeek(): String {
    // string(), not id2String(): inside an Int extension id2String(id) would read this day as the string id.
    return when (this) {
        0 -> string(R.string.market_trade_info_time_sun)
        1 -> string(R.string.market_trade_info_time_mon)
        2 -> string(R.string.market_trade_info_time_tue)
        3 -> string(R.string.market_trade_info_time_wed)
        4 -> string(R.string.market_trade_info_time_thu)
        5 -> string(R.string.market_trade_info_time_fri)
        6 -> string(R.string.market_trade_info_time_sat)
        else -> tradeSymbolDefaultValue
    }
}

fun List<Trade>?.formatTradeTimeStr(): String? {
    if (this == null) return null
    val timeRange = this.map { trade ->
        val open = trade.open
        val close = trade.close
        // An entry missing open or close becomes an empty string, which the filter removes, so the
        // join has no empty slots.
        val timeRangeStr = if (open != null && close != null) {
            BlsFormat.format("%s~%s", open.formatTime(), close.formatTime())
        } else ""
        timeRangeStr
    }.filter { it!!.isNotEmpty() }
    return timeRange.joinToString(", ")
}

fun Int.formatTime(): String {
    // The value is zero-padded to four digits and then split into hours and minutes. For example,
    // 930 becomes "0930", then "09:30".
    val openStr = BlsFormat.format("%04d", this)!!
    return BlsFormat.format("%s:%s", openStr.substring(0, 2), openStr.substring(2, 4))
}

/**格式化 按精度*/
fun Int?.formatPriceByDigit(price: Double?): String? {
    if (this != null && price != null) {
        // The format is built from the digit count. For example, 2 and 1.2345 give "%.2f", which
        // yields "1.23". Locale.ENGLISH keeps the decimal separator as a point.
        val format = "%." + this + "f"
        return String.format(Locale.ENGLISH, format, price)
    }
    return null
}

fun TradeSymbol?.formatPriceByDigit(price: Double?): String? {
    // Without a symbol there is no precision to apply, so the raw toString is returned.
    if (this == null) return price?.toString()
    return digits.formatPriceByDigit(price)
}

fun TradeSymbol?.formatPriceByDigit(price: String?): String? {
    if (price == null) return null
    // Text that does not parse as a number is returned unchanged, not null.
    val priceDouble = price.toDoubleOrNull() ?: return price
    return formatPriceByDigit(priceDouble)
}
