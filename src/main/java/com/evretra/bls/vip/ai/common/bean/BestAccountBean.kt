/*
 * Holds one account's IDs, avatar, nickname and the nullable twr and net profit figures.
 */
package com.evretra.bls.vip.ai.common.bean

class BestAccountBean(
    val accountId: Long,
    val userId: Long,
    val avatar: String,//用户头像
    val twr: Double?,
    val netProfit: Double?, //净利润
    val username: String,//用户昵称
)
