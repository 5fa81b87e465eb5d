/*
 * Carries buy and sell initial and maintenance margin rates; each defaults to null when omitted.
 */
package com.evretra.bls.market.marketmocktrading.bean

import java.io.Serializable

data class MarginRateBean (
    val initBuy:Double? = null,
    val initSell: Double? = null,
    val maintenanceBuy: Double? = null,
    val maintenanceSell: Double? = null
): Serializable
