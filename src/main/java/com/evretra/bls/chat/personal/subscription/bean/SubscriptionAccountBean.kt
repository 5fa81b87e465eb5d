/*
 * Holds one subscription record pairing a "from" account with a "to" account, with broker,
 * earnings, strategy and subscription-state fields, nearly all nullable. A record can carry
 * further records of the same type in its follow list, so the data forms a tree. Two tag objects
 * sit outside the constructor and are set on the instance after it is built.
 */
package com.evretra.bls.chat.personal.subscription.bean

import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean

/**
 * Every constructor property except followList accepts null, so readers must handle absent values.
 * As a data class, equals, hashCode, toString and copy use all constructor properties, followList
 * included. Equality therefore compares nested lists element by element. copy() reuses the same
 * followList reference rather than building a new list.
 */
data class SubscriptionAccountBean(val toAccountId: String?,
                                   val toAccountNum: Long?,
                                   val toAccountType: Int?,
                                   val toAvatarUrl: String?,
                                   val toBrokerIconUrl: String?,
                                   val toBrokerId: Long?,
                                   val toBrokerName: String?,
                                   val toMasterBrokerId: Long?,
                                   val toUserId: Long?,
                                   val fromUserId: Long?,
                                   val toUsername: String?,
                                   val serialNumber: Long?,
                                   val accountIsDelete: Boolean?,
                                   val toAccountConnectStatus: Int?,
                                   val accountRating: String?,
                                   val currentPosition: Double?,
                                   val currency: String?,
                                   val monthEarning: Double?,
                                   val monthEarningPercent: Double?,
                                   val yesterdayEarning: Double?,
                                   val yesterdayEarningPercent: Double?,
                                   val followProfit: Double?,
                                   val profitCurrency: String?,
                                   val fromAccountId: String?,
                                   val fromAccountIsDelete: Boolean?,
                                   val fromAccountNum: Long?,
                                   val fromAccountRating: String?,
                                   val fromAccountType: Int?,
                                   val subPermissionUpdateSource: Int?,
                                   val fromBrokerIconUrl: String?,
                                   val fromSerialNumber: Int?,
                                   val fromAccountConnectStatus: Int?,
                                   val startTime: String?,
                                   val endTime: String?,
                                   val subscribeStatus: Int?,
                                   val subscribeTimes: Int?,
                                   val subscribeNumbers: Int?,
                                   val subscribeChanges: Double?,
                                   val flagUrl: String?,
                                   val strategyInfo: String?,
                                   val strategyIntro: String?,
                                   val strategyLogo: String?,
                                   val strategyId: String?,
                                   val fromAccountStatus: Int?,
                                   val toAccountStatus: Int?,
                                   val fromBrokerName: String?,
                                   val fromBrokerStatus: Int?,
                                   val fromPasswordType: Int?,
                                   val fromInstant: Boolean?,
                                   val instant: Boolean?,
                                   val subscribePrice: Double?,
                                   val isSignal: Boolean?,
                                   var followList: MutableList<SubscriptionAccountBean>) {

    // Declared in the body, so equals, hashCode, toString and copy ignore it. Two beans that
    // differ only in tags compare equal. copy() gives the new instance a fresh default tag object
    // and does not keep the one assigned here.
    var niuToTag: NiuAccountTagsBean = NiuAccountTagsBean()

    // Like niuToTag, it starts as a fresh default instance for each bean and is outside data-class
    // equality and copy.
    var niuFromTag: NiuAccountTagsBean = NiuAccountTagsBean()
}
