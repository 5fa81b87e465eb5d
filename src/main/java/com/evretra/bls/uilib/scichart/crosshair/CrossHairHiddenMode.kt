/*
 * Allowed int values for how a shown crosshair goes away after the finger lifts; with source
 * retention the IntDef only guides lint and the IDE.
 */
package com.evretra.bls.uilib.scichart.crosshair

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(
    CrossHairHiddenMode.NONE,
    CrossHairHiddenMode.DELAY,
    CrossHairHiddenMode.IMMEDIATELY,
    CrossHairHiddenMode.CLICK
)
@Retention(AnnotationRetention.SOURCE)
annotation class CrossHairHiddenMode {

    companion object {
        const val NONE = -1

        const val IMMEDIATELY = 0

        const val DELAY = 1

        const val CLICK = 2
    }
}
