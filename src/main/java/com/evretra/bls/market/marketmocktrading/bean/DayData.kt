/*
 * Holds one day's Trade lists, one per session, serializable.
 */
package com.evretra.bls.market.marketmocktrading.bean

import java.io.Serializable

/**
 * All seven lists are required; none accepts null.
 */
data class DayData(
    val afterMarket: List<Trade>,
    val closeCallAuction: List<Trade>,
    val openCallAuction: List<Trade>,
    val preMarket: List<Trade>,
    val pricingTrade: List<Trade>,
    val quotes: List<Trade>,
    val trade: List<Trade>
): Serializable
