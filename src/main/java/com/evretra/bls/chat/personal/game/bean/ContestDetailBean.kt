package com.evretra.bls.chat.personal.game.bean

/**
 * Every field is nullable. Profit and twr are typed Number, so integer and decimal values both
 * fit.
 */
data class ContestDetailBean(
    val fxUserId: Long?,        // 用户ID
    val accountId: Long?,       // 交易账号ID
    val brokerIconUrl: String?, // 券商图标
    val accountNum: Long?,      // 交易账号
    val rank: Int?,     // 排名
    val isContestAccount: Boolean?,       // 是不是余赛账户
    val profit: Number?,        // 总盈利
    val twr: Number?,           // 总收益率
    val contestSeason: String?,    // 赛季
    val contestYear: String?,      // 年份
    val tradeIcon: String?,     // 基础币种
    val marketType: String?,    // 交易币种
    val isEnd: Boolean?,
    val contestCheck: Int?, // 1,已检查。2，未检查。 结赛后检查
)
