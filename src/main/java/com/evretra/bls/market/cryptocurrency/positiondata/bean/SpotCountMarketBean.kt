/*
 * Holds a timestamped buy and sell pair, with a currency and a precision defaulting to 2.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.bean

data class SpotCountMarketBean(

        val time: Long = 0,
        val buy: Double,
        val sell: Double,
        var currency: String = "",
        var presicion : Int = 2


)
