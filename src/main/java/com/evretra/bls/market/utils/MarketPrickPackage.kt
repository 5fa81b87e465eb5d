/*
 * Envelope of one pushed websocket message, holding its category code, id and raw payload.
 */
package com.evretra.bls.market.utils

class MarketPrickPackage(val category: Int, val id: String, val data: Any?) {
    companion object {
        const val tick = 1
        const val status = 3
        const val forward = 2
    }

    override fun toString(): String {
        return "{category=$category,id=$id,data=$data}"
    }

}
