/*
 * The onClickAgreement join point calls this adapter. It casts the target to the view, runs the
 * agreement body and returns null.
 */
package com.evretra.bls.market.account.settingprovider.view

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `TradeAccountSettingProviderView$Invoke78a91e5a4bf61c8f7e82349f71a2b2b7` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<out Any?>): Any? {
        (target as TradeAccountSettingProviderView).`onClickAgreement$$d2935703994abcbcb8f8c757e19556ef$$AndroidAOP`()
        return null
    }
}
