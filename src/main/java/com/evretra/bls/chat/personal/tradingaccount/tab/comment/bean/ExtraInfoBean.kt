/*
 * Holds the comment count, the one- to four-star rating counts and a star total as immutable data.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean

data class ExtraInfoBean(
    val commentCount: Int,
    val fourStarCnt: Int,
    val oneStarCnt: Int,
    val threeStarCnt: Int,
    val totalStarCnt: Int,
    val twoStarCnt: Int
)
