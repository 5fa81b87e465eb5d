/*
 * Holds one subscribed strategy's data for the list row. Because it is Serializable and every
 * field has a default, it can be sent between screens.
 */
package com.evretra.bls.vip.vipmain_subscription.entity

import java.io.Serializable

data class VipSubscriptionBean(
    val drawdown: Double = 0.0,
    val levelType: Int = 0,
    val period: String = "",
    var publishTime: String = "",
    var timeZone: String = "",
    val riskLevel: String = "",
    val strategyId: String = "",
    val strategyName: String = "",
    val subscribe: Boolean = false,
    val subscribeId: Int = 0,
    val tradeAssets: String = "",
    var update: Boolean = false,
    val type: Int = 0,
    val yield: Double = 0.0
):Serializable {
    /**
     * Only type 2 counts as a bull strategy. Any other value, including the default 0, is shown as
     * an analyst strategy.
     */
    fun isBullStrategy():Boolean{
        return  type == 2
    }
}
