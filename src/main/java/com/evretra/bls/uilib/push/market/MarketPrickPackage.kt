/*
 * One parsed push message. Its category picks the branch in MarketPriceLinker, id tags the message
 * and data is the raw payload.
 */
package com.evretra.bls.uilib.push.market

class MarketPrickPackage(val category: Int,
                         val id: String,
                         val data: Any?) {
    companion object{
        const val tick = 1
        const val forward = 2
        const val status = 3
        const val accountStrategy = 102
    }

    override fun toString(): String {
        return "{category=${category}" +
                ",id=$id,data=$data}"
    }
}
