/*
 * Holds broker, connection, account and equity values that TradeAccountOpenDialog checks.
 */
package com.evretra.bls.uilib.account

data class TradeAccountOpenConditionBean(
    val brokerStatus: Int?,
    val connectionStatus: Int?,
    val accountStatus: Int?,
    val accountType: Int?,
    val unUsedByOthers: Boolean?,
    val equity: Number?,
    val conditionEquity: Number?,
)
