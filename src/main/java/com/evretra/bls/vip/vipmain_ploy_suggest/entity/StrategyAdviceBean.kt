/*
 * Because every field has a default, the data class gets a no-argument constructor on the JVM.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest.entity

import java.io.Serializable

data class StrategyAdviceBean(

        var advice: String = "",
        var publishTime: Long = 0,
        var timeZone: String = "",

        ) : Serializable
