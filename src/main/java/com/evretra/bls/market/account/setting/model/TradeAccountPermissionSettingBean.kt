/*
 * Holds a read-only snapshot of a trade account's permission settings, with every field nullable.
 * Only ten of its fields feed TradeAccountPermissionParamBean.fromSetting. The account type,
 * subscribe end time, update source and the two counts stay here only.
 */
package com.evretra.bls.market.account.setting.model

data class TradeAccountPermissionSettingBean(
    val accountId: Long?,
    val accountPermission: Int?,
    val accountType: Int?,
    val commentPermission: Int?,
    val forbiddenSubscribeEndTime: String?,
    val historicalTicketPermission: Int?,
    val positionTicketPermission: Int?,
    val reportPermission: Int?,
    val subscribePermission: Int?,
    val subPermissionUpdateSource: Int?,
    val subscribePrice: Int?,
    val signalPushPermission: Int?,
    val signalDelay: Int?,
    val paidSubCnt:Int?,
    val noPaidSubCnt:Int?
)
