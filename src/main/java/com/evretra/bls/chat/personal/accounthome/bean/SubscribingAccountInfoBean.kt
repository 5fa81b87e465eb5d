/*
 * Holds one subscription target: the to-account with its broker, user and strategy details, plus a
 * nested list of from-account entries.
 */
package com.evretra.bls.chat.personal.accounthome.bean

/**
 * No property has a default, so every constructor call must pass all of them, using null where a
 * value is absent.
 */
data class SubscribingAccountInfoBean (

    var accountRating:  String?,
    var endDays:  Long?,
    var serialNumber: Int?,
    var toAccountId: Long?,
    var toAccountNum : Long?,
    var toAccountType: Int?,
    var subPermissionUpdateSource: Int?,
    var toAvatarUrl: String?,
    var toBrokerIconUrl: String?,
    var toBrokerId: Long?,
    var toBrokerName: String?,
    var toMasterBrokerId: Long?,
    var toUserId: Long?,
    var toUsername: String?,
    
    var flagUrl:  String?,
    var strategyInfo:  String?,
    var strategyIntro:  String?,
    var strategyLogo:  String?,
    var strategyId:  String?,

    var fbSubscribingAccountInfoVOS: MutableList<SubscribingFromAccountInfoBean>?


)
