/*
 * Strategy signal quote parsed from the nested tick JSON; every field is nullable.
 */
package com.evretra.bls.uilib.push.task.bean

import java.math.BigDecimal

class NiuStrategyBean(
    val accountId: Long?,

    // 标的symbol
    val symbol: String?,
    // 卖价
    val ask: BigDecimal?,
    // 买价
    val bid: BigDecimal?
)
