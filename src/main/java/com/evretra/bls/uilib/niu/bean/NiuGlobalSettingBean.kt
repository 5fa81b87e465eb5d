package com.evretra.bls.uilib.niu.bean

/**
 *
 * Niu global settings
 */
data class NiuGlobalSettingBean(
    /** Maximum number of applied accounts*/
    val maxAccountCnt: Int?,
    /**
     * Announcement releases the maximum number
     */
    val maxAnnouncementCnt: Int?,
    /** Maximum hot push*/
    val maxHotRecommendCnt: Int?,
    /** Maximum subscription price*/
    val maxSubscribePrice: Double?,
    /**
     *
     * Maximum withdrawal amount
     */
    val maxWithdrawAmount: Double?,
    /**
     *
     * Minimum cash withdrawal amount
     */
    val minWithdrawAmount: Double?,
    /** Profit sharing ratio*/
    val rakeRate: Double?,
    /** Interval of price adjustment*/
    val subscribePriceChangeTimeInterval: Int?,
    /** Cash withdrawal interval*/
    val withdrawIntervalTime: Int?,
    /** Withdrawal commission rate*/
    val withdrawRakeRate: Double?
)
