package com.evretra.bls.uilib.event

/**
 *  account取消订阅
 */
data class AccountUnsubscribeEvent(val data: String)
