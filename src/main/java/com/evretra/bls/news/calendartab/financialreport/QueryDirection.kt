/*
 * Lint-checked direction ints for bidirectional queries: next is 1, previous is 2; SOURCE
 * retention keeps the annotation out of compiled classes.
 */
package com.evretra.bls.news.calendartab.financialreport

import androidx.annotation.IntDef

@IntDef(value = [QueryDirection.next, QueryDirection.previous])
@Retention(
    AnnotationRetention.SOURCE
)
annotation class QueryDirection {
    companion object {

        /**
         * next
         */
        const val next = 1

        /**
         * previous
         */
        const val previous = 2
    }
}
