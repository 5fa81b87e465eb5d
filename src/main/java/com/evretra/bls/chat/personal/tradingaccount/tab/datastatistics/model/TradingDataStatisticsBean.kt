/*
 * Holds one trading account's summary statistics as a plain immutable value with no logic of its
 * own. Every property is nullable, so any reader must handle absent values.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

/**
 * Being a data class, equality, hashCode and copy compare or carry all thirty-three properties, so
 * two beans match only when every field matches.
 */
data class TradingDataStatisticsBean(
    val accountId: Long?,
    val avgLoss: Double?,
    val avgLots: Double?,
    val avgPositionTime: Double?,
    val avgProfit: Double?,
    val commission: Double?,
    val currency: String?,
    val dailyAvgTicketCnt: Double?,
    val equity: Double?,
    val heavyTradingPercent: Double?,
    val lossTicketCnt: Int?,
    val lots: Double?,
    val maxEquityDrawdownRate: Double?,
    val maxLoss: Double?,
    val maxProfit: Double?,
    val profit: Double?,
    val profitLossRatio: Double?,
    val profitTicketCnt: Int?,
    val quantitativeTradingPercent: Double?,
    val swap: Double?,
    val ticketCnt: Int?,
    val twr: Double?,
    val winRate: Double?,
    val accountName: String?,
    val balance: Double?,
    val floatingProfit: Double?,
    val credit: Double?,
    val closeProfit: Double?,
    val deposit: Double?,
    val withdrawal: Double?,
    val leverage: String?,
    val openTime: String?,
    val timeZone: String?
)
