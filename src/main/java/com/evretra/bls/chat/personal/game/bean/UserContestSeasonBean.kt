/*
 * Holds one user's record for a contest season, covering account, broker, score, rank, award and
 * audit status. It is typed as a game record through GameType, and it turns the numeric audit
 * status into a localized label.
 */
package com.evretra.bls.chat.personal.game.bean

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.ext.getString

/**
 * Every field from the constructor is nullable, so callers must handle missing values. seasonName
 * and isMine are mutable with defaults, so they can be filled in after construction.
 */
data class UserContestSeasonBean(
    val userId: Long?,//用户Id
    val fxUserId: Long?,//外汇 UserId
    val accountId: Long?,//交易账户
    val brokerId: Long?,//经纪商Id
    val brokerIconUrl: String?,//经纪商Icon
    val brokerName: String?,//经纪商名字
    val accountNum: Long?,//交易账户
    val grade: Double?,//分数
    val groupType: Int?,
    val groupCnt :Int?,
    val rank :Int?,//指定赛季的总排名
    val award: Number?,//奖金
    val extraAward :String?,//额外奖励
    val auditStatus: Int?,
    val refuseReason: String?,
    val registrationTime: String?,  // 参赛时间
    val isContestAccount: Boolean?,
    val prizeCurrency: String?,
    val isRelease : Boolean?,
    val contestSeason: String?,
    val contestYear : String?,
    val tradeIcon :String?,
    val marketType :String?,
    val isEnd :Boolean?,
    val contestCheck: Int?,
    var seasonName :String ="",
    var isMine :Boolean =false
) : GameType() {

    /**
     * Fixes this bean's type to GAME_RECORD for code that branches on gameType.
     */
    override var gameType: Int = GameType.GAME_RECORD

    /**
     * 审核状态名称
     * 1 审核通过
     * 2 审核未通过
     * 3 审核中
     * 其他 已完成
     */
    fun getAuditStatusName(): String {
        // A null auditStatus matches no branch and falls to else.
        return when (auditStatus) {
            1 -> {
                R.string.mine_trade_account_verify_pass.getString()
            }
            2 -> {
                R.string.mine_trade_account_verify_reject.getString()
            }
            3 -> {
                R.string.mine_trade_account_verify_doing.getString()
            }
            else -> {
                // For example, auditStatus 0, 4 or null all produce the finished label here.
                R.string.mine_trade_account_verify_finish.getString()
            }
        }
    }
}
