package com.evretra.bls.uilib.event

/**
 *  蜜蜂app的社交
 */
data class BeeMarketsLinkEvent(val json: String)
