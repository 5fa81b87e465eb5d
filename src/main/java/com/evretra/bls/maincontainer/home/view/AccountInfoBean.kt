/*
 * Holds one account's profile, broker and performance figures as an immutable value. It converts
 * that value into the market module's trade-account type, so the same account can be passed to
 * code that expects that type.
 */
package com.evretra.bls.maincontainer.home.view

import com.evretra.bls.market.account.list.model.TradeAccountBean

/**
 * As a data class it gets value equality, copy and componentN functions over every constructor
 * field, so changing the order or count of fields renumbers the components used by any
 * destructuring caller.
 */
data class AccountInfoBean(
    val accountId: Long,
    val accountNum: Long,
    val accountName: String,
    val accountPermission: Int,
    val accountRating: Int,
    val accountStatus: Int,
    val accountType: Int,
    val avatarUrl: String,
    val brokerIconUrl: String,
    val brokerId: Int,
    val brokerName: String,
    val connectionStatus: Int,
    val ct4AccountId: Long,
    val currency: String,
    val equity: Double,
    val flagUrl: String,
    val masterBrokerId: Int,
    val maxEquityDrawdownRate: Double,
    val openAccountTime: Int,
    val platform: Int,
    val positionProfit: Double,
    val positionTicketCnt: Int,
    val profitLossRatio: Double,
    val ranking: Int,
    val score: Double,
    val serialNumber: Int,
    val subPermissionUpdateSource: Int,
    val subscribeCnt: Int,
    val totalProfit: Double,
    val twr: Double,
    val userId: Int,
    val username: String,
    val winRate: Double,
    val dataSyncStatus: Int,
    val isCreator: Boolean,
    val token: String,
) {
    // Builds a trade account from this account's data; fields it does not carry are passed as null.
    fun replace(): TradeAccountBean {
        // Arguments are positional, so their order must follow TradeAccountBean's constructor.
        // accountName comes before accountNum here, the reverse of this class's order, and fields
        // such as winRate, username and avatarUrl are not passed at all.
        return TradeAccountBean(
            token,
            accountId,
            accountName,
            accountNum,
            serialNumber,
            accountStatus,
            accountType,
            null,
            equity,
            totalProfit,
            brokerIconUrl,
            brokerId,
            brokerName,
            null,
            ranking,
            accountRating,
            connectionStatus,
            currency,
            null,
            null,
            masterBrokerId,
            subscribeCnt,
            null,
            twr,
            platform,
            dataSyncStatus,
            isCreator,
            ct4AccountId,
            null,
            null
        )
    }
}
