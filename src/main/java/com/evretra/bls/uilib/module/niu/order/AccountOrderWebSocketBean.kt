/*
 * One websocket message: its text, a numeric type and a user id.
 */
package com.evretra.bls.uilib.module.niu.order

data class AccountOrderWebSocketBean(
    val message: String,
    val messageType: Int,
    val userId: String
)
