/*
 * Carries one OrderInfo as an event, with equality and hashCode taken from it.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.push.trade.OrderInfo

data class OrderEventCT4(
    val data: OrderInfo
){

}
