/*
 * Defines the allowed int values for a filter's selection mode, 1 for single choice and 2 for
 * multiple choice.
 */
package com.evretra.bls.news.calendarhome.entity

import androidx.annotation.IntDef

@IntDef(
    FilterType.single,
    FilterType.multi
)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class FilterType {
    companion object {
        //单选
        const val single = 1

        //多选
        const val multi = 2
    }
}
