package com.evretra.bls.uilib.account

import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean

/**
 * Null fields become defaults: 0, 0L, 0.0 or "", and nullable Booleans become false unless true.
 * accountId, contestName, usableMargin, usedMargin and shouldMarkInvalid are passed as they stand,
 * so any null they hold reaches AccountAndOrderBean.
 */
fun AccountImportantInfoBean.toAccountAndOrderBean(): AccountAndOrderBean {
    return AccountAndOrderBean(
        userId = this.userId ?: 0,
        accountId = this.accountId,
        ct4AccountId = this.ct4AccountId ?: 0,
        token = this.token ?: "",
        accountNum = this.accountNum ?: 0,
        serialNumber = this.serialNumber ?: 0,
        platform = this.platform ?: 0,
        dataPlatform = this.dataPlatform ?: "",
        accountStatus = this.accountStatus ?: 0,
        accountType = this.accountType ?: 0,
        accountRating = this.accountRating ?: 0,
        connectionStatus = this.connectionStatus ?: 0,
        currency = this.currency ?: "",
        dataSyncStatus = this.dataSyncStatus ?: 0,
        avatarUrl = this.avatarUrl ?: "",
        flagUrl = this.flagUrl ?: "",
        brokerId = this.brokerId ?: 0L,
        brokerIconUrl = this.brokerIconUrl ?: "",
        brokerServerName = this.brokerServerName ?: "",
        contestName = this.contestName,
        contestSeason = this.contestSeason ?: "",
        season = this.season ?: "",
        contestYear = this.contestYear ?: "",
        tradeIcon = this.tradeIcon ?: "",
        marketType = this.marketType ?: "",
        isEnd = this.isEnd == true,
        subPermissionUpdateSource = this.subPermissionUpdateSource ?: 0,
        isInvestor = this.isInvestor == true,
        isCreator = this.isCreator == true,
        equity = this.equity ?: 0.0,
        positionProfit = this.positionProfit ?: 0.0,
        usableMargin = this.usableMargin,
        usedMargin = this.usedMargin,
        disconnectReason = this.disconnectReason ?: 0,
        shouldMarkInvalid = this.shouldMarkInvalid
    )
}
