/*
 * Android lint annotation that limits annotated Int properties and parameters to trading-platform
 * codes 1 to 6. Its retention is source only, so runtime values are never checked.
 */
package com.evretra.bls.uilib.account

import androidx.annotation.IntDef

@Target(
    AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    TradingPlatform.NT5,
    TradingPlatform.NT4,
    TradingPlatform.STRATEGY,
    TradingPlatform.FASTBULL,
    TradingPlatform.BEE_MARKETS,
    TradingPlatform.THIRD_PART,

    )
annotation class TradingPlatform {
    companion object {
        const val NT5 = 1//nt5
        const val NT4 = 2//nt4
        const val STRATEGY = 3//策略交易
        const val FASTBULL = 4//fastbull
        const val BEE_MARKETS = 5//BM
        const val THIRD_PART = 6//第三方合作
    }
}
