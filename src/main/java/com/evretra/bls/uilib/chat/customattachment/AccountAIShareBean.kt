/*
 * Holds the fields of a shared account record as one immutable value; every property has a
 * default, so it can be built with no arguments or from partial data.
 */
package com.evretra.bls.uilib.chat.customattachment

/**
 * Equality and copy cover all properties; the nullable ones default to empty or zero but may still
 * be null.
 */
data class AccountAIShareBean(
    val avatarUrl : String? = "",
    val userId : Long? = 0,
    val fxCode : Long? = 0,
    val username: String? = "",
    val serialNumber : Int = 0,
    val brokerIconUrl: String = "",
    val accountType: Int = 0,
    val accountRating: Int = 0,
    val accountStatus: Int = 0,
    val connectionStatus: Int = 0,
    val openAccountTime: Long = 0,
    val subscribeCnt: Int = 0,
    val subscribedCnt: Int = 0,
    val accountId : Long = 0,

    val startTime : String = "",
    val endTime : String = "",


    val score : Double = 0.0,
    val flagUrl : String = "",

    val linkUrl: String = "",
    /**
     * 评估周期
     */
    val evaluationPeriod : Long = 0,
    val tradingDays: Int? = 0,
)
