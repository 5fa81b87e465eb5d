package com.evretra.bls.uilib.event

/**
 *  account订阅
 */
data class AccountSubscribeEvent(val data: String)
