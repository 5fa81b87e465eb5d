/*
 * Row-type codes for indicator child items: 0 is title, 1 is child content, 2 is empty. The IntDef
 * lets lint check annotated Int types against them.
 */
package com.evretra.bls.market.filter.selectindicators.entity

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
@IntDef(
    IndicatorChildType.type_title, IndicatorChildType.type_child_content
    , IndicatorChildType.type_empty
)
annotation class IndicatorChildType {
    companion object {
        const val type_title = 0
        const val type_child_content = 1
        const val type_empty = 2
    }
}
