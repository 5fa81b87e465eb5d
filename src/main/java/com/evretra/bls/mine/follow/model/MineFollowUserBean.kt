/*
 * Holds one user entry from the paged follow list that MineFollowUserModel parses from JSON with
 * Gson. It has no behavior of its own.
 */
package com.evretra.bls.mine.follow.model

import com.evretra.bls.uilib.chat.customattachment.NiuTag

/**
 * Every field except linkUsername is nullable. Numeric, flag and tag values may each be absent in
 * a given entry.
 */
data class MineFollowUserBean(
    val userId: Long?,
    val username: String?,
    val flagUrl: String?,
    val introduce: String?,
    val accountId: Long?,
    val accountNum: Long?,
    val serialNumber: Int?,
    val accountPermission: Int?,
    val accountRating: Int?,
    val accountStatus: Int?,
    val accountType: Int?,
    val attentionNum: Int?,
    val avatar: String?,
    val brokerIconUrl: String?,
    val brokerId: Long?,
    val brokerName: String?,
    val bvBrokerLink: String?,
    val connectionStatus: Int?,
    val fansNum: Int?,
    val followState: Boolean?,
    val hasAccount: Boolean?,
    val linkUsername: String,
    val masterBrokerId: Long?,
    val maxEquityDrawdownRate: Double?,
    val profitLossRatio: Double?,
    val twr: Double?,
    val winRate: Double?,
    val tag: NiuTag?
)
