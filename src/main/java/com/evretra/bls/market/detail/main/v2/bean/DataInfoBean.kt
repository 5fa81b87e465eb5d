/*
 * Pairs two nullable indicator values with the period they belong to.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class DataInfoBean(
    val indicatorData: Double?,
    val otherIndicator: Double?,
    val period: String
)
