package com.evretra.bls.uilib.event

/**
 *  账户订阅和取消订阅event
 */
data class AccountSubscribeChangeEvent(val type: Int)
