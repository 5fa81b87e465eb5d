/*
 * Int annotation that limits annotated values to the five calendar tab constants below, so lint
 * flags any other int passed or stored there.
 */
package com.evretra.bls.uilib.news

import androidx.annotation.IntDef

@IntDef(
    CalendarTabType.calendar,
    CalendarTabType.ipo,
    CalendarTabType.stockSplit,
    CalendarTabType.financialReport,
    CalendarTabType.dividend
)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class CalendarTabType {
    companion object {
        /**
         * Declaration order differs from numeric order; the values 0 to 4 are each used once.
         */
        const val calendar = 0
        const val ipo = 4
        const val stockSplit = 3
        const val financialReport = 1
        const val dividend = 2
    }
}
