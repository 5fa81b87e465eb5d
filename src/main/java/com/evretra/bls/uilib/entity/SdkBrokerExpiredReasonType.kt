/*
 * Two Int reason codes checked by lint through a source-retained @IntDef.
 */
package com.evretra.bls.uilib.entity

import androidx.annotation.IntDef

@IntDef(SdkBrokerExpiredReasonType.REMOVED_TYPE, SdkBrokerExpiredReasonType.EXPIRED_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SdkBrokerExpiredReasonType {
            companion object {
                        const val REMOVED_TYPE = 1
                        /**
                         * Equals 2, while SdkBrokerExpiredDialogType.EXPIRED_TYPE equals 1, so the
                         * two names are not interchangeable.
                         */
                        const val EXPIRED_TYPE = 2
            }

}
