package com.evretra.bls.uilib.chat.customattachment

/**
 * Gson fills this from attachment JSON. winRate and totalProfit are the only mutable, nullable
 * numbers.
 */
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
    val subscribeCnt: Int,
    val ranking: Int,
    val twr: Double,
    val maxEquityDrawdownRate: Double,
    val tag: NiuTag?,
    val accountId: Long,
    var winRate: Double?,
    var totalProfit: Double?
)
