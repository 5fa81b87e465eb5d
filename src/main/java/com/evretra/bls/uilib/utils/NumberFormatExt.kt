package com.evretra.bls.uilib.utils

import java.math.BigDecimal
import java.math.RoundingMode

// Number texts of the trading account pages. A null number shows the "- -" placeholder.

private const val PLACEHOLDER = "- -"

/** The number with exactly places decimals, rounded half up, e.g. 1.005 with 2 gives "1.01". */
fun Double.formatToDecimalPlaces(places: Int): String =
    BigDecimal.valueOf(this).setScale(places.coerceAtLeast(0), RoundingMode.HALF_UP).toPlainString()

fun Double?.formatToTwoDecimalPlaces(): String = this?.formatToDecimalPlaces(2) ?: PLACEHOLDER

/** At least places decimals and as many as the number has, with "- -" for null: lots 0.3 with 0 give "0.3", 2.0 give "2". */
fun Double?.toFormattedDecimal(places: Int): String =
    this?.let { BigDecimal.valueOf(it).stripTrailingZeros().let { d -> if (d.scale() < places) d.setScale(places) else d }.toPlainString() } ?: PLACEHOLDER

/** Two decimals, capped at 100. */
fun Double?.toFixedMax100(): String = this?.coerceAtMost(100.0)?.formatToDecimalPlaces(2) ?: PLACEHOLDER

/** The value (already in percent) with two decimals and "%", e.g. 62.5 gives "62.50%". */
fun Double?.toPercentValue(): String = this?.let { it.formatToDecimalPlaces(2) + "%" } ?: PLACEHOLDER
