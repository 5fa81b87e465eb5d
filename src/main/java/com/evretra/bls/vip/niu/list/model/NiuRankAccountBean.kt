/*
 * Holds one entry of a ranked account list, with every property nullable and defaulting to null,
 * so a row can be built with no arguments and filled in field by field. The secondary constructor
 * builds a row that carries only an AdInfo and leaves every account field null.
 */
package com.evretra.bls.vip.niu.list.model

import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.chat.customattachment.NiuTag

/**
 * As a data class, equals, hashCode and copy use every primary-constructor property. Because these
 * properties are vars, changing one after the object is stored in a hash-based set or map changes
 * its hash and can make it impossible to find.
 */
data class NiuRankAccountBean(
    var accountId: Long? = null,
    var accountNum: Long? = null,
    var accountRating: Int? = null,
    var accountStatus: Int? = null,
    var accountType: Int? = null,
    var avatarUrl: String? = null,
    var avgLoss: Double? = null,
    var avgPositionDuration: Double? = null,
    var brokerIconUrl: String? = null,
    var brokerId: Long? = null,
    var brokerName: String? = null,
    var connectionStatus: Int? = null,
    var currency: String? = null,
    var flagUrl: String? = null,
    var followStatus: Int? = null,
    var forbiddenSubscribeEndTime: String? = null,
    var isInBlack: Boolean? = null,
    var linkUsername: String? = null,
    var lossTicketCnt: Int? = null,
    var masterBrokerId: Long? = null,
    var maxEquityDrawdownRate: Double? = null,
    var netProfit: Double? = null,
    var platform: Int? = null,
    var profitLossRatio: Double? = null,
    var profitTicketCnt: Int? = null,
    var serialNumber: Int? = null,
    var status: Int? = null,
    var strategyId: String? = null,
    var strategyInfo: String? = null,
    var strategyIntro: String? = null,
    var strategyLogo: String? = null,
    var subscribeCnt: Int? = null,
    var subscribePermission: Int? = null,
    var subscribePrice: Double? = null,
    var subscribeStatus: Int? = null,
    var ticketCnt: Int? = null,
    var twr: Double? = null,
    var userId: Long? = null,
    var username: String? = null,
    var winRate: Double? = null,
    var tag: NiuTag?=null,
    var subPermissionUpdateSource: Int? = null,
    var adInfo: AdInfo?=null,
    var rongCloudId: String? = null
){
     // Calls the no-argument primary constructor first, so every other field stays null, then sets
     // adInfo. Since adInfo is also a primary-constructor property, the result equals
     // NiuRankAccountBean(adInfo = adInfo).
     constructor(adInfo: AdInfo):this() {
         this.adInfo = adInfo
     }
}
