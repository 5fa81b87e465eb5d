/*
 * Routes the join point's call into UserSearchPresenter's addAttention body. The caller must be a
 * UserSearchPresenter, and args must hold uid then position, which Conversions unboxes to long and
 * int.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.mvp

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `UserSearchPresenter$Invokecef7dfb489747262348650bfd1bc656a` : InvokeMethod {
    public override fun invoke(caller: Any, args: Array<Any>): Any? {
        (caller as UserSearchPresenter).`addAttention$$554a22672fc47fdaea18fd3c8fdc0a19$$AndroidAOP`(
                Conversions.longValue(args[0]), Conversions.intValue(args[1]))
        return null
    }
}
