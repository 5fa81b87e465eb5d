package com.evretra.bls.uilib.entity.market

/**
 * 批量平仓请求参数
 */
data class TradeCloseBatchParamBean(
    val orderInfos: List<TradeCloseBatchOrderBean>? = null,
    val accountId:Long ?= null,
    val ts:Long = 0L,
    val closeType:Int? =null) {
}
