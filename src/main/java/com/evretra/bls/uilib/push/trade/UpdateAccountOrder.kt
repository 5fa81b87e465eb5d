/*
 * Holds one account update, with id, balance, net worth, accumulated position margin and order
 * list; only list has a public setter.
 */
package com.evretra.bls.uilib.push.trade

import java.math.BigDecimal

class UpdateAccountOrder {
    var accountId: Long? = null
        private set
    var balance: BigDecimal? = null
        private set
    //可用保证金
    var netWorth: BigDecimal? = null
        private set
    /**
    累计开仓保证金占用
     */
    var position: BigDecimal? = null
        private set
    var list: List<OrderInfo>? = null
}
