/*
 * Holds one trading account's display data: broker details, ranking and score values, subscription
 * settings, sync and connection state, tags, and the owner's name and avatar. As a data class it
 * gets equals, hashCode, copy and toString from its fields.
 */
package com.evretra.bls.chat.personal.tradingaccount.bean

import com.evretra.bls.uilib.account.TagBean

/**
 * Every field is nullable except username and avatarUrl, which default to empty strings.
 * connectionStatus is the only var, so it can change in place. isInvestor has no default and comes
 * after the defaulted fields, so a caller that skips username or avatarUrl must pass isInvestor by
 * name.
 */
data class TradingAccountItemInfoBean(
    val accountId: Long?,
    val accountName: String?,
    val accountNum: Long?,
    val accountRating: Int?,
    val accountStatus: Int?,
    val accountType: Int?,
    val brokerIconUrl: String?,
    val brokerId: Long?,
    val brokerName: String?,
    val brokerStatus: Int?,//入驻状态
    val bvBrokerLink:String?,
    val comprehensiveRanking: Int?, //当前综合排名
    val comprehensiveScore: Double?,
    var connectionStatus: Int?,  // 连接状态
    val currency: String?,
    val dataSyncStatus: Int?, //同步状态
    val equity:Double?,//净值
    val flagUrl: String?,//国旗url
    val forbiddenSubscribeEndTime: String?, // 禁止订阅结束时间
    val isFxBlack:Boolean?, //是否FXBlue 黑名单券商
    val linkUsername: String?,
    val masterBrokerId: Long?,
    val maxEquityDrawdownRate: Double?,
    val overallScore:Double?,//综合评分
    val preComprehensiveRanking: Int?, //上次综合排名
    val preComprehensiveScore: Double?, //上次综合评分
    val riskLevel: Int?,//风险等级
    val roi: Double?,
    val serialNumber: Int?,
    val status:Int?,
    val subPermissionUpdateSource: Int?,
    val subscribePermission: Int?,
    val subscribePrice: Double?,
    val subscribed: Boolean?,
    val subscribingCnt: Int?, //正在跟单交易员数量
    val tagList: List<TagBean>?,
    val totalScore: Double?,
    val tradingOrderScore: Double?,//交投订单分数
    val tradingPositionScore: Double?,//交投持仓分数
    val tradingStrategy: String?,
    val tradingStyleScore: Double?,//交易风格分数
    val twr:Double?,
    val userId:Long?,
    val varietyDataScore: Double?,//品种交易数据分数

    val username: String = "",
    val avatarUrl: String = "",
    val isInvestor: Boolean?//是否是投资人
)
