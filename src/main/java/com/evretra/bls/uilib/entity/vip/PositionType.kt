/*
 * Source-only IntDef for position filters: 0 all, 1 held positions, 2 closed ones.
 */
package com.evretra.bls.uilib.entity.vip

import androidx.annotation.IntDef

@IntDef(PositionType.ALL, PositionType.IN, PositionType.CLOSE)
@Retention(AnnotationRetention.SOURCE)
annotation class PositionType {
    companion object {
        const val ALL = 0
        const val IN = 1//持仓
        const val CLOSE = 2//平仓
    }
}
