/*
 * Holds one trading account's permission settings, parsed by Gson from the body fetched in
 * ImpCommentModel.p2mGetPermissionSetting; since Gson fills the class without its constructor, a
 * field missing from the body keeps its JVM default.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean

data class TradingAccountPermissionSettingBean(
    val accountId: Long,
    val accountPermission: Int,
    val accountType: Int,
    val commentPermission: Int,
    val historicalTicketPermission: Int,
    val noPaidSubCnt: Int,
    val paidSubCnt: Int,
    val positionTicketPermission: Int,
    val rakeRate: String,
    val reportPermission: Int,
    val signalDelay: Int,
    val signalPushPermission: Int,
    val subPermissionUpdateSource: Int,
    val subscribePermission: Int,
    val subscribePrice: Double
)
