/*
 * Serializable strategy record in which every field has a default, so absent values become empty
 * strings or zero.
 */
package com.evretra.bls.vip.vipmain_ploy.entity

import java.io.Serializable

data class VipPloyBean(
    val advice: String = "",
    val drawdown: Double = 0.0,
    val id: String = "",
    val levelType: Int = 0,
    val period: String = "",
    val publishTime: String = "",
    val riskLevel: String = "",
    val strategyName: String = "",
    val tradeAssets: String = "",
    val type: Int = 0,
    val yield: Double = 0.0
) : Serializable {
    /**
     * A type of 2 gives the row the currency tag and opens the PageJumpUtil detail page instead.
     */
    fun isBullStrategy() = type == 2
}
