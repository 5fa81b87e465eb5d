/*
 * Holds one trading account's details as a serializable data class with mostly nullable
 * properties, and converts it into an AccountAndOrderBean. isAccountInvalid judges validity from
 * shouldMarkInvalid and falls back to isEnd only when that flag is null. The converter copies
 * fields one by one, turning most nulls into zero, false or empty strings.
 */
package com.evretra.bls.uilib.account

import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. accountId and
 * contestName are the only non-nullable properties.
 */
data class AccountImportantInfoBean (

    var accountId: Long = 0L,
    var accountName: String? = null,
    var accountNum: Long? = null,
    var accountPermission: Int? = null,
    var accountRating: Int? = null,
    var accountStatus: Int? = null,
    var accountType: Int? = null,
    var avatarUrl: String? = null,
    var brokerIconUrl: String? = null,
    var brokerId: Long? = null,
    var brokerName: String? = null,
    var brokerServerName: String? = null,
    var bvBrokerLink: String? = null,
    var connectionStatus: Int? = null,
    var contestSeason: String? = null,
    var season: String? = null,
    var contestYear: String? = null,
    var tradeIcon: String? = null,
    var marketType: String? = null,
    var isEnd: Boolean? = null,
    var ct4AccountId: Long? = null,
    var currency: String? = null,
    var dataSyncStatus: Int? = null,
    var equity: Double? = null,
    var flagUrl: String? = null,
    var isInvestor: Boolean? = null,
    var isCreator: Boolean? = null,
    var linkUsername: String? = null,
    var masterBrokerId: Long? = null,
    var maxEquityDrawdownRate: Double? = null,
    var openAccountTime: Int? = null,
    var platform: Int? = null,
    var dataPlatform: String? = null,
    var positionProfit: Double? = null,
    var positionTicketCnt: Int? = null,
    var profitLossRatio: Double? = null,
    var ranking: Int? = null,
    var score: Double? = null,
    var serialNumber:Int?=null,
    var subPermissionUpdateSource: Int? = null,
    var subscribeCnt: Int? = null,
    var subscribePaidCnt: Int? = null,
    var subscribedCnt: Int? = null,
    var tag: TagBean? = null,
    var token: String? = null,
    var totalProfit: Double? = null,
    var twr: Double? = null,
    var userId: Long? = null,
    var username: String? = null,
    var winRate: Double? = null,
    var contestName:String="",
    var usableMargin: Double? = null,
    var usedMargin: Double? = null,
    var disconnectReason:Int?=null,
    var shouldMarkInvalid: Boolean? = null
): Serializable {

    fun isAccountInvalid(): Boolean {
        // An explicit shouldMarkInvalid always wins, so false returns false even when isEnd is
        // true. Only a null flag lets isEnd decide, and a null isEnd then counts as valid.
        // Examples: (null, true) gives true, (false, true) gives false, and (null, null) gives
        // false.
        return shouldMarkInvalid == true || (shouldMarkInvalid == null && isEnd == true)
    }


}

/**
 * Three names change on the way: platform becomes tradingPlatform, avatarUrl becomes avatar, and
 * positionProfit becomes profit. Fields such as accountName, brokerName, ranking and winRate are
 * not copied.
 */
fun AccountImportantInfoBean.toAccountAndOrderBean(): AccountAndOrderBean {
    // src keeps the receiver reachable inside apply, where this refers to the new
    // AccountAndOrderBean.
    val src = this
    // AccountAndOrderBean is a Java bean, so the values go through its setters.
    return AccountAndOrderBean().apply {
        userId = src.userId ?: 0
        accountId = src.accountId
        ct4AccountId = src.ct4AccountId ?: 0
        token = src.token ?: ""
        accountNum = src.accountNum ?: 0
        serialNumber = src.serialNumber ?: 0
        tradingPlatform = src.platform ?: 0
        dataPlatform = src.dataPlatform ?: ""
        accountStatus = src.accountStatus ?: 0
        accountType = src.accountType ?: 0
        accountRating = src.accountRating ?: 0
        connectionStatus = src.connectionStatus ?: 0
        currency = src.currency ?: ""
        dataSyncStatus = src.dataSyncStatus ?: 0
        avatar = src.avatarUrl ?: ""
        flagUrl = src.flagUrl ?: ""
        brokerId = src.brokerId ?: 0L
        brokerIconUrl = src.brokerIconUrl ?: ""
        brokerServerName = src.brokerServerName ?: ""
        contestName = src.contestName
        contestSeason = src.contestSeason ?: ""
        season = src.season ?: ""
        contestYear = src.contestYear ?: ""
        tradeIcon = src.tradeIcon ?: ""
        marketType = src.marketType ?: ""
        // A null isEnd becomes false here, so the target cannot tell unknown from false.
        // isInvestor and isCreator use the same == true conversion.
        isEnd = src.isEnd == true
        subPermissionUpdateSource = src.subPermissionUpdateSource ?: 0
        isInvestor = src.isInvestor == true
        isCreator = src.isCreator == true
        equity = src.equity ?: 0.0
        profit = src.positionProfit ?: 0.0
        // usableMargin, usedMargin and shouldMarkInvalid are passed as they are, null included,
        // with no default applied.
        usableMargin = src.usableMargin
        usedMargin = src.usedMargin
        disconnectReason = src.disconnectReason ?: 0
        shouldMarkInvalid = src.shouldMarkInvalid
    }
}
