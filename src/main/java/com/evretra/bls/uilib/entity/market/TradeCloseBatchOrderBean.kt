package com.evretra.bls.uilib.entity.market

/**
 * 批量平仓的订单信息
 * @param orderId 订单id
 * @param curPrice 当前价格
 */
data class TradeCloseBatchOrderBean(
    var orderId: Long ?= null,
    var curPrice: Number?= null
)
