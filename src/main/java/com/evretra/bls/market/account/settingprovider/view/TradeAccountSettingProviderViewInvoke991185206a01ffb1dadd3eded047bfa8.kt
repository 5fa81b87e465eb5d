/*
 * The onClickSubscribe join point calls this adapter. It casts the target to the view, runs the
 * subscribe body and returns null.
 */
package com.evretra.bls.market.account.settingprovider.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `TradeAccountSettingProviderView$Invoke991185206a01ffb1dadd3eded047bfa8` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<out Any?>): Any? {
        (target as TradeAccountSettingProviderView).`onClickSubscribe$$d2935703994abcbcb8f8c757e19556ef$$AndroidAOP`()
        return null
    }
}
