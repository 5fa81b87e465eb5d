/*
 * Groups an optional AdPageModel with nullable timing and count values.
 */
package com.evretra.bls.uilib.entity

data class AdvertisementBean(
        var adPageModel: AdPageModel?,
        var cycleTime: Long?,
        var firstTime: Long?,
        var startsCount: Int?
)
