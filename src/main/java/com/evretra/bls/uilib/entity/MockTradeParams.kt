package com.evretra.bls.uilib.entity

import java.io.Serializable

/**
 * Serializable, so added fields must be serializable; both start null.
 */
class MockTradeParams : Serializable {
    // 账户 id
    var tradeAccount: Long? = null
    var orderId: String? = null
}
