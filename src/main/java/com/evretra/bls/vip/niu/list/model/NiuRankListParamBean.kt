/*
 * Holds the paging, filter and sort settings for a ranked list query as mutable fields with
 * defaults, and is Serializable so the whole bean can be serialized as one object.
 */
package com.evretra.bls.vip.niu.list.model

import java.io.Serializable

data class NiuRankListParamBean(
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
    var accountRatingRanges: String = "0",
    var accountTypes: String = "0",
    var amountOfFundsRange: Int = 0,
    var brokerIds: String = "",
    var defaultOrder: Boolean = true,
    var openingTimeRange: Int = 0,
    var orderBy: Int = 2,
    var period: Int = 0,
    var profitLossRatioRange: Int = 0,
    var riskLevels: String = "0",
    var tradingPlatforms: String = "0",
    var twrRange: Int = 0,
    var variety: String = "",
    var winRateRange: Int = 0
) : Serializable
