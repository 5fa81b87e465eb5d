/*
 * Holds a shared chart's display fields, link and market, stock id and symbol; only shareTitle and
 * shareContent are mutable, defaulting to null.
 */
package com.evretra.bls.uilib.chat.customattachment

data class ChartShareBean(
    val fxCode: Int?,
    val userHeadImage: String?,
    val nickName: String?,
    val title: String?,
    val imgUrl: String?,
    val shareLink: String?,
    val marketType: String?,
    val stockId: String?,
    val symbol: String?,
    var shareTitle: String? = null,
    var shareContent: String? = null

)
