/*
 * Source-only annotation whose companion holds ad type codes; nothing of it remains at runtime.
 */
package com.evretra.bls.uilib.ad.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ADType {

    companion object {
        /**
         * Type code for notice ads.
         */
        const val NOTICE_TYPE = 10
    }
}
