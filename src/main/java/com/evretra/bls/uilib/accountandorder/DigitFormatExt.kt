package com.evretra.bls.uilib.accountandorder

/**
 * 保留 digit 位小数, 四舍五入, 同 [formatDigit]
 */
fun Double.formatDigit(digit: Int): String = formatDigit(this, digit)
