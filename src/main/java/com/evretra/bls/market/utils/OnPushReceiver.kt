/*
 * Receives one push message's data as JSON text, possibly null.
 */
package com.evretra.bls.market.utils

fun interface OnPushReceiver {
    fun onReceive(data: String?)
}
