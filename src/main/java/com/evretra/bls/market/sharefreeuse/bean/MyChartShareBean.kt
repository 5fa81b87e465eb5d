/*
 * Immutable holder for a user's id, names, avatar values, a count and day numbers.
 */
package com.evretra.bls.market.sharefreeuse.bean

/**
 * Every property defaults to null, so callers may pass any subset by name.
 */
data class MyChartShareBean (
    val avatarBackground: String? = null,
    val count: Int? = null,
    val initNickName: String? = null,
    val leftDays: Int? = null,
    val nickName: String? = null,
    val uid: Long? = null,
    val usedDays: Int? = null,
    val userHeadImage: String? = null,
    val validDays: Int? = null
)
