/*
 * Carries a recharge order id and bind id; the redirect URL, unless passed, is read from the
 * current locales when the object is built.
 */
package com.evretra.bls.uilib.module.niu.entity

import com.evretra.bls.uilib.locales.CurLocales

data class RechargeInfo(
    val orderId: String,
    val bindId: Int,
    val redirectUrl: String = CurLocales.instance().API.niuSubscribeApi.redirectUrl
)
