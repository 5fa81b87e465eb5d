/*
 * Number display helpers. They count the decimal places of a Double and round prices and volumes
 * to a given precision. They also map a weekday index to a string resource. The volume helpers
 * take the decimal count of the symbol's volume step through getDigit and fall back to 2 places.
 */
package com.evretra.bls.uilib.accountandorder

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.string
import java.math.BigDecimal

/**
 * 保留 digit 位小数, 四舍五入, 同 [formatDigit]
 */
fun Double.formatDigit(digit: Int): String = formatDigit(this, digit)

/**
 * 小数位数: 去掉末尾的 0 之后小数点后的位数, 例如 0.01 -> 2, 1.0 -> 0
 */
fun Double.getDigit(): Int {
    // Goes through Double.toString, drops trailing zeros and avoids exponent form. "0.010" becomes
    // "0.01", so the dot at index 1 gives 4 - 1 - 1 = 2. 1.0E-5 becomes "0.00001", which gives 5.
    val str = BigDecimal(toString()).stripTrailingZeros().toPlainString()
    val index = str.indexOf(".")
    return if (index != -1) (str.length - 1 - index).coerceAtLeast(0) else 0
}

/**
 * 按品种的手数步长的小数位数向下取; 没有步长时保留 2 位
 */
fun Double.formatByVolumeStepFloor(tradeSymbol: TradeSymbol): String {
    // With a step of 0.01, 1.239 floors to "1.23"; a missing step keeps 2 places.
    val digit = tradeSymbol.volumeStepByType?.getDigit() ?: 2
    return formatDigitFloor(this, digit)
}

/**交易时间星期 (0 = 周日 … 6 = 周六)*/
fun Int.formatCt4DayOfWeek(): String {
    return when (this) {
        0 -> string(R.string.market_trade_info_time_sun)
        1 -> string(R.string.market_trade_info_time_mon)
        2 -> string(R.string.market_trade_info_time_tue)
        3 -> string(R.string.market_trade_info_time_wed)
        4 -> string(R.string.market_trade_info_time_thu)
        5 -> string(R.string.market_trade_info_time_fri)
        6 -> string(R.string.market_trade_info_time_sat)
        else -> "- -"
    }
}

/** 小数位数, 同 [getDigit] */
@get:JvmName("digitOf")
val Double.digit: Int
    get() = getDigit()

@JvmName("digitOfValue")
fun getDigit(value: Double): Int = value.getDigit()

/**
 * 品种手数步长的小数位数；没有品种或步长时为 2
 */
fun getDigitByVolumeStep(tradeSymbol: TradeSymbol?): Int =
    tradeSymbol?.volumeStepByType?.getDigit() ?: 2

/**
 * 按精度格式化价格（英文小数点）, 例如 digits 2, 1.2345 -> "1.23"; 任一参数为空时返回 null
 */
fun formatPriceByDigit(digit: Int?, price: Double?): String? {
    if (digit == null || price == null) return null
    // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale; Formatter
    // rounds %f half-up.
    return String.format(java.util.Locale.ENGLISH, "%." + digit + "f", price)
}

/**
 * 按品种精度格式化价格；没有品种时原样输出价格
 */
fun formatPriceByDigit(tradeSymbol: TradeSymbol?, price: Double?): String? {
    // Without a symbol the price goes through Double.toString unrounded, and a null price gives
    // null.
    if (tradeSymbol == null) return price?.toString()
    return formatPriceByDigit(tradeSymbol.digits, price)
}
