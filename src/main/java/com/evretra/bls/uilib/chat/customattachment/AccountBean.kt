/*
 * Data class holding an account card's display and performance fields, which AccountAttachment
 * fills from JSON through Gson. Most properties are read-only; subscribeCnt, winRate, totalProfit,
 * shareUrl and unit can be reassigned after parsing.
 */
package com.evretra.bls.uilib.chat.customattachment

data class AccountBean(

    val avatarUrl: String,
    val userId: Long,
    val username: String,
    val serialNumber: Int,
    val brokerIconUrl: String,
    val accountType: Int,
    val accountRating: Int,
    val accountStatus: Int,
    val connectionStatus: Int,
    val openAccountTime: Long,
    var subscribeCnt: Int,
    val ranking: Int,
    val twr: Double,
    val maxEquityDrawdownRate: Double,
    val tag: NiuTag?,
    val accountId: Long,
    var winRate: Double?,
    var totalProfit: Double?,
    // 分享时由 Flutter 传入的订阅数、货币；分享链接与单位在分享时写入
    val subscribedCnt: Int = 0,
    val currency: String? = null,
    var shareUrl: String? = null,
    var unit: String? = null
)
