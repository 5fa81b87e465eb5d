/*
 * The onClickPushTime join point calls this adapter. It casts the target to the view, unboxes
 * args[0] to Int, runs the delay body and returns null.
 */
package com.evretra.bls.market.account.settingprovider.view

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `TradeAccountSettingProviderView$Invoke04d096c29a150cc1a9add1be6f0cd462` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<out Any?>): Any? {
        (target as TradeAccountSettingProviderView).`onClickPushTime$$51c5bb449851f5299af7aa5c162e8d50$$AndroidAOP`(Conversions.intValue(args[0]))
        return null
    }
}
