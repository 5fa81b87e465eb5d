/*
 * AspectJ around-closure whose run pulls the presenter and join point back out of its state array
 * and runs onAccountClick_aroundBody0, returning null.
 */
package com.evretra.bls.chat.chat.base.presenter

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class `ImpBaseChatPresenter$AjcClosure1`(state: Array<Any?>) : AroundClosure(state) {
    override fun run(argv: Array<Any?>): Any? {
        // Slot 0 must hold the presenter and slot 1 the join point; argv is not read.
        val ajc_this = state[0] as ImpBaseChatPresenter<*>
        val ajc_thisJoinPoint = state[1] as JoinPoint
        ImpBaseChatPresenter.onAccountClick_aroundBody0(ajc_this, ajc_thisJoinPoint)
        return null
    }
}
