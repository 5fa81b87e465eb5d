/*
 * Extensions that print numbers in plain decimal notation through BigDecimal, and compare doubles
 * by their decimal string form.
 */
package com.evretra.bls.uilib.utils

import java.math.BigDecimal

import kotlin.math.roundToInt

fun Number.notScientificToString() =
    BigDecimal(toString()).stripTrailingZeros().toPlainString()

fun String.notScientificToString(): String {
    return BigDecimal(this).toPlainString()
}

fun Double.compare(value: Double) = BigDecimal(this.toString()).compareTo(BigDecimal(value.toString()))

fun Double.doubleTrans(): String {
    // A value with no fractional part, such as 3.0, prints as "3", while 3.5 prints as "3.5".
    return if (this.roundToInt() - this == 0.0) {//条件表达式
        this.toLong().notScientificToString() //true:返回整型的字符串
    } else {
        this.notScientificToString() //false: 返回Double的字符串
    }
}
