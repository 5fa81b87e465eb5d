/*
 * Holds a timestamped lever value with a precision defaulting to 2.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.bean

data class SpotLeverMarketBean(

        val time: Long = 0,
        val lever: Double,
        var presicion: Int = 2
)
