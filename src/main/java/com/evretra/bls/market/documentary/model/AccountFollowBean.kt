/*
 * Holds one record that pairs a follow account with a signal account. Each side has a mirrored set
 * of prefixed fields for ids, numbers, status, type, broker, avatar, link and user, while
 * currency, days, profit, ticketCnt, winRate and subPermissionUpdateSource carry neither prefix.
 */
package com.evretra.bls.market.documentary.model

/**
 * All fields are non-null and have no defaults, so every field must be passed on construction. The
 * generated equals, hashCode and copy use all of them, so adding a field changes which instances
 * compare equal.
 */
data class AccountFollowBean(
    val currency: String,
    val days: Int,
    val followAccountDeleted: Boolean,
    val followAccountId: Long,
    val followAccountNum: Long,
    val followAccountStatus: Int,
    val followAccountType: Int,
    val followAvatar: String,
    val followBrokerIconUrl: String,
    val followBrokerId: Long,
    val followBvBrokerId: Long,
    val followBvLink: String,
    val followConnectionStatus: Int,
    val followFlagUrl: String,
    val followSerialNumber: Int,
    val followUserId: Long,
    val followUserName: String,
    val profit: Double,
    val signalAccountDeleted: Boolean, // 账户是否被删除
    val signalAccountId: Long,
    val signalAccountNum: Long,
    val signalAccountStatus: Int,
    val signalAccountType: Int,
    val signalAvatar: String,
    val signalBrokerIconUrl: String,
    val signalBrokerId: Long,
    val signalBvBrokerId: Long,
    val signalBvLink: String,
    val signalConnectionStatus: Int,
    val signalFlagUrl: String,
    val signalSerialNumber: Int,
    val signalUserId: Long,
    val signalUserName: String,
    val ticketCnt: Int,
    val winRate: Double,
    val subPermissionUpdateSource: Int
)
