/*
 * Int constants for SMS request kinds, grouped by a source-retained @IntDef so lint flags Int
 * arguments outside this set.
 */
package com.evretra.bls.uilib.entity

import androidx.annotation.IntDef

@IntDef(SMSType.REGISTER, SMSType.FORGET_PASSWORD, SMSType.CHANGE_PASSWORD, SMSType.CHANGE_PHONE
            , SMSType.BIND_PHONE, SMSType.VERIFICATION_SMS, SMSType.SMS_LOGIN)
@Retention(AnnotationRetention.SOURCE)
annotation class SMSType {
            companion object {
                        const val REGISTER = 0
                        const val FORGET_PASSWORD = 1
                        const val CHANGE_PASSWORD = 2
                        const val CHANGE_PHONE = 3
                        const val BIND_PHONE = 6
                        const val VERIFICATION_SMS = 7
                        const val SMS_LOGIN = 15
            }

}
