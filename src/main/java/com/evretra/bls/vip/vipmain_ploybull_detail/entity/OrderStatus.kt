/*
 * Limits annotated Int parameters, fields and functions to HISTORY or POSITION through lint
 * checks; source retention keeps the annotation out of compiled code.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(OrderStatus.HISTORY, OrderStatus.POSITION)
annotation class OrderStatus {
    companion object {
        const val HISTORY = 1
        const val POSITION = 2
    }
}
