/*
 * Declares a source-retained annotation for properties and parameters that hold a platform code,
 * and keeps the four accepted Int values as companion constants.
 */
package com.evretra.bls.market.account.list.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 交易平台类型 MT4 = 2   MT5=1 strategy=3 FastBull=4
 */


@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class TradingPlatform {
    companion object {
        const val MT5 = 1
        const val MT4 = 2
        const val Strategy = 3
        const val FastBull = 4
    }
}
