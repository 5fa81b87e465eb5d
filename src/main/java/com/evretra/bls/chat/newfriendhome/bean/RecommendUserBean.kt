/*
 * Holds one recommended user's profile and trading figures as mutable fields, each with a default
 * value, so an instance can be built with no arguments and then filled in field by field.
 */
package com.evretra.bls.chat.newfriendhome.bean

/**
 * Only userId and sex are non-null, starting at 0 and UNKNOWN, and every other field stays null
 * until set.
 */
data class RecommendUserBean(
    var userId: Int = 0,

    var nickName: String? = null,

    var fxCode: Double? = null,

    var flagUrl: String? = null,

    var userHeadImg: String? = null,

    var headImg: String? = null,

    var sex: RecommendUserSex = RecommendUserSex.UNKNOWN,

    var tradingMaxims: String? = null,

    var couldUserId: String? = null,

    var userType: Double? = null,

    var tradingType: String? = null,

    var tradeTypeValue: String? = null,

    var tradingTechnique: String? = null,

    var tradingTechniqueValue: String? = null,

    var recommendReason: String? = null,

    var closedProfit: Double? = null,

    var ticketCnt: Int? = null,

    var winRate: Double? = null,

    var winTicketCnt: Int? = null,

    var applyStatus: Int? = null
)
