/*
 * Strategy query parameters; timestamp defaults to creation time in epoch milliseconds, langId to
 * null.
 */
package com.evretra.bls.uilib.module.vip.entity

data class VipStrategyAskReplyParam(
    var langId: Int? = null,
    var pageSize: Int = 0,
    var strategyId : String = "",
    var timestamp : Long = System.currentTimeMillis()
)
