/*
 * Holds one account's star rating and its mutable, non-null counts for one to four stars.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean

data class AccountStarBean(
    val accountId: Long?,
    val cuid: Long?,
    var fourStarCnt: Int,
    var oneStarCnt: Int,
    var star: Int?,
    var threeStarCnt: Int,
    var twoStarCnt: Int
)
