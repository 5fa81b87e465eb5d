/*
 * Implements InvokeMethod so that verifyPhone$$4e2ee78b766dd3f298046ef68d663dea$$AndroidAOP can be
 * run on a ForgetPasswordPhoneActivity given as the target.
 */
package com.evretra.bls.mine.forgetPassword

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ForgetPasswordPhoneActivityInvoke838f51163768db2ffb77eb8b96060261 :
    InvokeMethod {
    /**
     * The args array is never read, any other target type fails the cast, and null is always
     * returned.
     */
    override fun invoke(target: Any?, args: Array<out Any?>?): Any? {
        (target as ForgetPasswordPhoneActivity).`verifyPhone$$4e2ee78b766dd3f298046ef68d663dea$$AndroidAOP`()
        return null
    }

}
