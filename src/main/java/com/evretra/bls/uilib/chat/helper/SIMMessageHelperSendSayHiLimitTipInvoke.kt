/*
 * InvokeMethod that casts its target to SIMMessageHelper and calls its sendSayHiLimitTip variant
 * with args[0] as a SIMMessage, returning null.
 */
package com.evretra.bls.uilib.chat.helper

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.galvenia.sim.base.bean.SIMMessage

class `SIMMessageHelper$Invoke8ae4d5c665630f8601e4dc40918c2db8`: InvokeMethod {
    override fun invoke(clazz: Any, args: Array<Any?>): Any? {
        (clazz as SIMMessageHelper).`sendSayHiLimitTip$$1c85b15337ae3b93147aa3b7cd841028$$AndroidAOP`(
            args[0] as SIMMessage
        )
        return null
    }
}
