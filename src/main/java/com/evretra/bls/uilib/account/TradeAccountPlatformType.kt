/*
 * Android lint annotation that limits annotated Int properties and parameters to platform codes 1
 * to 3. Its retention is source only, so nothing is checked at runtime.
 */
package com.evretra.bls.uilib.account

import androidx.annotation.IntDef

@Target(
    AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    TradeAccountPlatformType.PLATFORM_MT5,
    TradeAccountPlatformType.PLATFORM_CT4,
    TradeAccountPlatformType.PLATFORM_FB,
)
annotation class TradeAccountPlatformType {
    companion object {
        const val PLATFORM_MT5: Int = 1
        const val PLATFORM_CT4: Int = 2
        const val PLATFORM_FB: Int = 3
    }
}
