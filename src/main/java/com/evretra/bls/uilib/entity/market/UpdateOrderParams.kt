/*
 * Mutable holder for an order update; every field is nullable and starts null, so unset fields
 * stay null.
 */
package com.evretra.bls.uilib.entity.market

class UpdateOrderParams {
    var accountId: Long? = null
    var orderId: String? = null
    var takeProfit: Double? = null
    var stopLoss: Double? = null
    var pendingPrice: Double? = null
    var expirationType: Int? = null
    var expiration: Long? = null
}
