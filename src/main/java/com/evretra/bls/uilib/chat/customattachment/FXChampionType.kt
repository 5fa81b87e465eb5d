/*
 * Source-only IntDef that limits champion type ints to four constants, 1 through 4, so lint checks
 * values at compile time.
 */
package com.evretra.bls.uilib.chat.customattachment

import androidx.annotation.IntDef

@IntDef(
    FXChampionType.twr,
    FXChampionType.profit,
    FXChampionType.single,
    FXChampionType.lots
)
@Retention(AnnotationRetention.SOURCE)
annotation class FXChampionType {
    companion object {
        const val twr = 1
        const val profit = 2
        const val single = 3
        const val lots = 4
    }
}
