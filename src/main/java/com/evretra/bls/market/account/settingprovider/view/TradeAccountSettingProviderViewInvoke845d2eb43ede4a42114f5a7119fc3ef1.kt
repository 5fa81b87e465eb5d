/*
 * The onClickPush join point calls this adapter. It casts the target to the view, runs the push
 * toggle body and returns null.
 */
package com.evretra.bls.market.account.settingprovider.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `TradeAccountSettingProviderView$Invoke845d2eb43ede4a42114f5a7119fc3ef1` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<out Any?>): Any? {
        (target as TradeAccountSettingProviderView).`onClickPush$$d2935703994abcbcb8f8c757e19556ef$$AndroidAOP`()
        return null
    }
}
