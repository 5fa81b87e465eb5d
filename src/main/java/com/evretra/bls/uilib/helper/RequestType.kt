/*
 * A source-only annotation and integer constants naming the three request kinds a
 * RequestRelationData can hold.
 */
package com.evretra.bls.uilib.helper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD)
annotation class RequestType {
    companion object {
        const val POST_ORDER = 1
        const val CLOSE = 2
        const val CLOSE_BATCH = 3
    }
}
