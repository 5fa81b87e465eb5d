/*
 * Holds one immutable record of optional numeric, text and whole-number values with no behaviour
 * of its own, so every reader must handle any field being absent.
 */
package com.evretra.bls.uilib.entity.market

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * or any subset, and an omitted value stays null rather than zero or empty. As a data class, its
 * equals, hashCode, toString, copy and componentN all use every constructor property in
 * declaration order, so reordering parameters shifts destructuring positions. The Double amounts
 * are binary floating point, so summing 0.1 and 0.2 gives 0.30000000000000004.
 */
data class ChallengeAttachBean(val id: Long? = null,
                               val uid: Long? = null,
                               val reviewId: Long? = null,
                               val reviewMode: Int? = null,
                               val period: String? = null,
                               val initFund: Double? = null,
                               val balance: Double? = null,
                               val lever: Int? = null,
                               val depositCurrency: String? = null,
                               val marketType: Int? = null,
                               val symbolId: String? = null,
                               val symbolName: String? = null,
                               val exType: Int? = null,
                               val spreads: Double? = null,
                               val spreadsValue: Double? = null,
                               val commissions: Double? = null,
                               val commissionsCurrency: String? = null,
                               val stopOutLevel: Int? = null,
                               val startTime: Long? = null,
                               val endTime: Long? = null,
                               val transactionsNum: Int? = null,
                               val lotsTradedNum: Double? = null,
                               val createdTime: Long? = null,
                               val finishTime: Long? = null,
                               val duration: Int? = null,
                               val profitLoss: Double? = null,
                               val profitLossCurrency: String? = null,
                               val profitLossRatio: Double? = null,
                               val winRate: Double? = null,
                               val shareLinkImg: String? = null,
                               val challengeLinkImg: String? = null,
                               val status: Int? = null,
                               val deleted: Int? = null,
                               val platform: String? = null)
