/*
 * Implements InvokeMethod so that onClickReset$$4e2ee78b766dd3f298046ef68d663dea$$AndroidAOP can
 * be run on a ForgetPasswordPhoneActivity given as the target.
 */
package com.evretra.bls.mine.forgetPassword

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ForgetPasswordPhoneActivityInvokeca220a430d370f38e77e3e3580eefb0b :
    InvokeMethod {
    /**
     * The args array is never read, any other target type fails the cast, and null is always
     * returned.
     */
    override fun invoke(target: Any?, args: Array<out Any?>?): Any? {
        (target as ForgetPasswordPhoneActivity).`onClickReset$$4e2ee78b766dd3f298046ef68d663dea$$AndroidAOP`()
        return null
    }
}
