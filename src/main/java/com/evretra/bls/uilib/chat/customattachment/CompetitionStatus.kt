/*
 * Source-only annotation listing the competition status codes 0 to 3, from not started through
 * ended.
 */
package com.evretra.bls.uilib.chat.customattachment

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CompetitionStatus {
    companion object {
        const val NOT_STARTED = 0
        const val REGISTRATION = 1
        const val STARTED = 2  // 中
        const val ENDED = 3
    }

}
