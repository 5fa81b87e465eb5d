/*
 * Limits an Int to four quadrant codes, 0 to 3, which CalculationHelp maps from 90-degree angle
 * ranges starting at 0.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.pie

import androidx.annotation.IntDef

/**
 * 象限
 */
@IntDef(
    AxisQuadrantType.AXIS_QUADRANT_TYPE_1,
    AxisQuadrantType.AXIS_QUADRANT_TYPE_2,
    AxisQuadrantType.AXIS_QUADRANT_TYPE_3,
    AxisQuadrantType.AXIS_QUADRANT_TYPE_4
)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class AxisQuadrantType {
    companion object {
        const val AXIS_QUADRANT_TYPE_1 = 0
        const val AXIS_QUADRANT_TYPE_2 = 1
        const val AXIS_QUADRANT_TYPE_3 = 2
        const val AXIS_QUADRANT_TYPE_4 = 3
    }
}
