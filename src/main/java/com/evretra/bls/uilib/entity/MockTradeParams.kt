/*
 * Mutable holder of nullable account, order, connection and token fields, each null until set.
 */
package com.evretra.bls.uilib.entity

import java.io.Serializable

/**
 * Implements Serializable so instances can go through java.io serialization.
 */
class MockTradeParams : Serializable {
    // 账户 id
    var tradeAccount: Long? = null
    var orderId: String? = null
    var orderStatus: Int? = null
    var accountId: Long? = null
    var brokerId: Long? = null
    var ct4AccountId: Long? = null
    var dataPlatform: String? = null
    var currency: String? = null
    var connectionStatus: Int? = null
    var token: String? = null
}
