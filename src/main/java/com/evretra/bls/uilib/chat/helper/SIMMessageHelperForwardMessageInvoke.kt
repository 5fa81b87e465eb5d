/*
 * InvokeMethod that casts its target to SIMMessageHelper and calls its forwardMessage variant with
 * args[0] as a SIMMessage, returning null.
 */
package com.evretra.bls.uilib.chat.helper

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.galvenia.sim.base.bean.SIMMessage

class `SIMMessageHelper$Invoke153917e074ec8fef39373218b113005f`: InvokeMethod {
    override fun invoke(clazz: Any, args: Array<Any?>): Any? {
        (clazz as SIMMessageHelper).`forwardMessage$$1c85b15337ae3b93147aa3b7cd841028$$AndroidAOP`(
            args[0] as SIMMessage
        )
        return null
    }
}
