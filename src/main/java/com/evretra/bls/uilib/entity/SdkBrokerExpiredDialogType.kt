/*
 * Three Int dialog kinds grouped by a source-retained @IntDef, so lint checks arguments at compile
 * time.
 */
package com.evretra.bls.uilib.entity

import androidx.annotation.IntDef

@IntDef(SdkBrokerExpiredDialogType.EXPIRED_TYPE, SdkBrokerExpiredDialogType.SIGNAL_TYPE, SdkBrokerExpiredDialogType.CONTEST_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SdkBrokerExpiredDialogType {
            companion object {
                        const val EXPIRED_TYPE = 1
                        const val SIGNAL_TYPE = 2
                        const val CONTEST_TYPE = 3
            }

}
