package com.evretra.bls.uilib.entity

/**
 * equals, hashCode and copy cover every constructor property, including the var fields, so
 * changing equity, profit or shouldMarkInvalid changes equality and the hash of an existing
 * instance.
 */
data class UserAccountBean(
    val accountId: Long, //账户id
    val token: String?, //token
    val accountName: String?, //账户名称
    val accountNum: Long?, //交易账户
    val accountRating: Int?,  //账户评级
    val accountStatus: Int?,  // 账号状态
    val accountType: Int?,  // 	账户类型
    val balance: Double?, //账户余额
    val brokerIconUrl: String?, //经纪商图标
    val  brokerId: Long?, //经纪商ID
    val brokerName: String?, //经纪商名称
    val brokerServerId: Long? = null,
    val bvBrokerLink: String?, //交易地址
    val connectionStatus: Int?, //交易账户状态
    val contestSeason: String?, //赛季单位
    val season: String?, //赛季
    val contestYear: String?, //赛道年份
    val ct4AccountId: Long?, //参赛id
    val currency: String?, //货币单位
    var equity: Double?, //净值
    val leverage: Int? ,//杠杆
    val marketId: Long? ,//赛道ID
    val marketType: String?, //策略
    var tradeIcon :String?=null, //赛道ICON
    val isEnd: Boolean? = false,  //是否已结束
    val masterBrokerId: Long?, //主经纪商ID
    val maxEquityDrawdownRate: Double?, //收益回撤 maxEquityDrawdownRate
    val platform: Int?, //平台
    var profit: Double?, //收益
    val ranking: Int?,  //排名
    val serialNumber: Int?,
    val subscribed: Boolean?, //是否订阅
    val totalProfit: Double?, //累计收益
    val twr: Double?, //收益
    val userId: Long? ,//用户id
    val yesterdayProfit: Double?, //昨日收益率
    var contestName :String? =null, //赛季名称
    // Takes precedence over isEnd when present.
    var shouldMarkInvalid: Boolean? = null
) {

    /**
     * Whether the account should be treated as invalid.
     *
     * `shouldMarkInvalid` decides when it is set; otherwise the account is invalid
     * only if `isEnd` is true.
     */
    fun isAccountInvalid(): Boolean {
        // An explicit false overrides isEnd, so shouldMarkInvalid=false with isEnd=true gives
        // valid. A null isEnd counts as not ended, so both null gives valid.
        return shouldMarkInvalid == true || (shouldMarkInvalid == null && isEnd == true)
    }
}
