/*
 * Serializable set of news detail parameters where every field has a default: method is 1 and the
 * rest are empty or false.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

data class MarketF10NewsDetailParamsBean(
    val method: Int = 1,
    var methodPath: String = "",
    val labelId: String = "",
    val stockId: String = "",
    var id: String = "",
    var isRating: Boolean = false, //是否为评级
    var isOneDetail: Boolean = false,
    var labelCode: Boolean = false, //labelId 为 "1_3" 时为 true
    var marketId: String = ""
) : Serializable
