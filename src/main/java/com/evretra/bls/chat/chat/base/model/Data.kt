/*
 * Immutable record combining user identity fields with numeric account and ranking statistics;
 * being a data class, it gets equality, hashing and copy.
 */
package com.evretra.bls.chat.chat.base.model

/**
 * Only tag, winRate and totalProfit may be null; every other field must be supplied non-null.
 */
data class Data(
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
    val winRate: Double?,
    val totalProfit: Double?
)
