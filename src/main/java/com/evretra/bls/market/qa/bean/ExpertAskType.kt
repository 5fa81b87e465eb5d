/*
 * Source-only integer constants 1 to 3 that mark an ExpertAskReplyBean's type as ask, answer or
 * reply.
 */
package com.evretra.bls.market.qa.bean

import androidx.annotation.IntDef

/**
 * Lint accepts only these three values wherever this annotation is applied.
 */
@IntDef(ExpertAskType.type_ask, ExpertAskType.type_answer, ExpertAskType.type_reply)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ExpertAskType {
    companion object {
        const val type_ask = 1
        const val type_answer = 2
        const val type_reply = 3
    }
}
