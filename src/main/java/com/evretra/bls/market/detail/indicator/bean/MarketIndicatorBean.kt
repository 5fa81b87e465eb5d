/*
 * Holds one market indicator entry with its text, symbol, period name, trend and image URLs; every
 * field has a default of empty or zero.
 */
package com.evretra.bls.market.detail.indicator.bean

data class MarketIndicatorBean(
        var description: String? = "",
        var formName: String? = "",
        var greenImgUrl: String? = "",
        var id: Int? = 0,
        var periodName: String? = "",
        var regImgUrl: String? = "",
        var releaseTime: Long = 0,
        var smallGreenImgUrl: String? = "",
        var smallRegImgUrl: String? = "",
        var symbol: String? = "",
        var trend: Int? = 0
)
