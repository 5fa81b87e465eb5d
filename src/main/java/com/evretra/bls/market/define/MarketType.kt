/*
 * Defines the allowed int codes for market drawing types; source-retention IntDef lets lint check
 * callers, and TEXT uses -1.
 */
package com.evretra.bls.market.define

import androidx.annotation.IntDef

@IntDef(MarketType.LINE_HORIZONTAL, MarketType.LINE_VERTICAL, MarketType.LINE_OBLIQUE, MarketType.TEXT)
@Retention(AnnotationRetention.SOURCE)
annotation class MarketType {
    companion object {
        const val LINE_HORIZONTAL = 0  //水平线
        const val LINE_VERTICAL = 1    // 垂直线
        const val LINE_OBLIQUE = 2     //斜线
        const val TEXT = -1
    }
}
