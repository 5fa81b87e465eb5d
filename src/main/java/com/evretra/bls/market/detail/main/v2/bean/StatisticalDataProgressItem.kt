/*
 * Holds open, high, low and current values under one title.
 */
package com.evretra.bls.market.detail.main.v2.bean

class StatisticalDataProgressItem(
    val title: String,
    val open: Double,
    val high: Double,
    val low: Double,
    val cur: Double
)
