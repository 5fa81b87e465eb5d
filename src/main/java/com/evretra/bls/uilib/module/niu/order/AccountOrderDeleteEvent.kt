/*
 * Event that carries only the numeric id of an account order to delete.
 */
package com.evretra.bls.uilib.module.niu.order

data class AccountOrderDeleteEvent(
    val orderId: Long
)
