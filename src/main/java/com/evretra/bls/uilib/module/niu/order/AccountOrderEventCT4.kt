/*
 * Event that wraps one UpdateAccountOrder value as its only field.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.push.trade.UpdateAccountOrder

data class AccountOrderEventCT4(val data:UpdateAccountOrder)
