/*
 * Allowed int values for how the crosshair appears: on touch down or on long press, while NONE
 * matches neither.
 */
package com.evretra.bls.uilib.scichart.crosshair

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(
    CrossHairShowMode.NONE,
    CrossHairShowMode.IMMEDIATELY,
    CrossHairShowMode.LONG
)
@Retention(AnnotationRetention.SOURCE)
annotation class CrossHairShowMode {
    companion object {
        const val NONE = -1

        const val IMMEDIATELY = 0

        const val LONG = 1
    }
}
