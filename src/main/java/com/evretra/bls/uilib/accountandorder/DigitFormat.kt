package com.evretra.bls.uilib.accountandorder

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 保留 digit 位小数, 四舍五入, 不用科学计数法
 */
fun formatDigit(value: Double, digit: Int): String =
    BigDecimal(value.toString()).setScale(digit, RoundingMode.HALF_UP).toPlainString()

/**
 * 保留 digit 位小数, 多余的舍去 (向下取)
 */
fun formatDigitFloor(value: Double, digit: Int): String =
    BigDecimal(value.toString()).setScale(digit, RoundingMode.FLOOR).toPlainString()
