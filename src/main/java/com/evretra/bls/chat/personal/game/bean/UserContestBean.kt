/*
 * Holds award count, total amount and season bean lists keyed by string; all fields nullable.
 */
package com.evretra.bls.chat.personal.game.bean

data class UserContestBean(
    val awardTimes: Int?,       // 获奖次数
    val awardAmount: Number?,   // 总领取金额
    val seasonInfo: Map<String,List<UserContestSeasonBean>>?,
)
