/*
 * Adapter the join point calls: it casts the target to the activity and runs its validating
 * finish-click method, returning null.
 */
package com.evretra.bls.market.account.password.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class TradeAccountPasswordChangeActivityInvoke75f3c8cd1c14857246882267c43440b5 : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>?): Any? {
        (obj as TradeAccountPasswordChangeActivity).`onClickFinishButton$$ad187165e52afdc255bd87cf52b07ff1$$AndroidAOP`()
        return null
    }
}
