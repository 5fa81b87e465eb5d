/*
 * Marks parameters, fields and functions whose int is YIELD_CURSE or YIELD_AREA; SOURCE retention
 * keeps the annotation out of compiled classes.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 收益类型：YIELD_CURSE 或 YIELD_AREA */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class YieldType {
    companion object {
        const val YIELD_CURSE = 0
        const val YIELD_AREA = 1
    }
}
