/*
 * Bus event carrying one raw order payload string from the socket.
 */
package com.evretra.bls.uilib.push.task.bean

data class OrderWebSocketReceiveDataEvent(
    val data: String
)
