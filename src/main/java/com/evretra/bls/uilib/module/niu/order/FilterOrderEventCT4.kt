/*
 * Wraps one OrderInfo in its own data class type.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.push.trade.OrderInfo

data class FilterOrderEventCT4(val data: OrderInfo)
