package com.evretra.bls.market.account.setting.model

/**
 * Every field is nullable, so a missing value arrives as null and readers must check each one
 * before use.
 */
data class TradeAccountBaseSettingBean(
        val accountId: Long?,
        val accountNum: String?, //交易账号
        val accountName: String?, //交易账号名称,别名
        val brokerIconUrl: String?, //MT4终端账户icon
        val brokerId: Int?, //MT4终端账户Id
        val brokerName: String?, //MT4终端账户名称
        val brokerServerId: Int?, //MT4服务器Id
        val brokerServerName: String?, //MT4服务器名称
        val masterBrokerId: Int?, //MT4终端ID
        val investor: Boolean?, //是否有只读密码
        val isCreator: Boolean?, //是否是管理员
        val password: String?, //密码
        val readPassword: String?, //只读密码
        val tradingPlatform: Int?, //交易平台
        val tradingStrategy: String?, //交易策略
        val rakeRate: String? //返佣信息
)
