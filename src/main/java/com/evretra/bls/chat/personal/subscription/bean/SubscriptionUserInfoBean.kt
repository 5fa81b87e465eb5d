/*
 * Holds one subscription record that ties a following account to a followed account, with broker,
 * strategy, profit and subscription-period fields; most fields are nullable, so missing values
 * arrive as null.
 */
package com.evretra.bls.chat.personal.subscription.bean

import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean

/**
 * Only subscribeDays has a default (0), so every other constructor argument must be passed; as a
 * data class, equals, hashCode, toString and copy use just these constructor properties.
 */
data class SubscriptionUserInfoBean (
    val accountId: Long?, //交易Id
    val accountIsDelete: Boolean,
    val accountNum: Long, //账号
    val accountRating: Int,
    val accountStatus: Int,
    val accountType: Int,
    val avatar: String?,
    val brokerIconUrl: String?,
    val brokerId: Long,
    val brokerName: String?, //券商名称
    val bvBrokerLink: String?,
    val connectionStatus: Int,
    val dataSyncStatus: Int,
    val flagUrl: String?, //国旗
    val followProfit: Double?,
    val followProfitKey: String?,
    val fromAccountId: String?, //交易的账户Id
    val fromUserId: Long?,//用户Id
    val fxCode: Long?,
    val masterBrokerId: Long?, //券商id
    val model: Int?, //跟单模式
    val otherSubscribes: List<Any>?,
    val platform: Int?, //平台号
    val profitCurrency: String?,
    val serialNumber: Int?, //序号
    val strategyId: String?,
    val strategyInfo: String?,
    val strategyIntro: String?,
    val strategyLogo: String?,
    val subscribeDays: Int = 0,
    val subscribeDirect: Int, //订阅方向
    val subscribeDuration: Int,
    val subscribeId: Long?, //订单id
    val subscribeMonth: Long?, //订阅时长
    val subscribeTime: String?, //订阅时间
    val toAccountId: String?, //被跟单的账户
    val toUserId: Long?, //被跟单的User Id
    val userId: Long?,
    val username: String?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and a copy()
     * starts with it null again.
     */
    var niuToTag: NiuAccountTagsBean? = null
}
