package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

/**
 * Every field defaults to null, so any of them may be absent; callers must handle null for each
 * field before using it.
 */
data class PreSubscribeAccountUnsubscribeBean(
    val accountBalance: Double? = null,
    /** 系统accId */
    val accountId: Long? = null,
    /** 显示的账户号 */
    val accountNum: Long? = null,
    /** 15分钟交易频次，用于计算账户等级 */
    val accountRating: Int? = null,
    /** 交易账户类型: 1:实盘 2:模拟 3:比赛 */
    val accountType: Int? = null,
    val subPermissionUpdateSource: Int? = null,
    val brokerIconUrl: String? = null,
    val brokerName: String? = null,
    /** 账户连接状态 */
    val connectionStatus: Int? = null,
    /** 账户权益 */
    val equity: Double? = null,
    /** 密码类型: 交易 or 投资者 */
    val passwordType: Int? = null,
    /** 真实账户号 */
    val serialNumber: Long? = null,
    /** 关注状态，1:正常 2:风险状态 4:异常状态（断开连接，过期，未绑定等） 8:未绑定 加起来 6：风险+异常 24:未绑定+删除 */
    val status: Int? = null,
    /** 系统userId */
    val userId: Long? = null,
    val instant: Boolean? = null,
    val contestSeason: String? = null,
    val contestYear: String? = null
) {
    /**
     * Only type 3 counts as a contest account; a null accountType gives false.
     */
    fun isContestAccountType(): Boolean = accountType == 3
}
