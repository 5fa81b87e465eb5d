/*
 * Sorts purchase channels into three non-null lists: card, eWallet and crypto. The lists are
 * mutable, so their contents can change after construction.
 */
package com.evretra.bls.uilib.entity.vip

data class VipBuyChannelMainBean(val card:MutableList<VipBuyChannelBean>, val eWallet:MutableList<VipBuyChannelBean>, val crypto:MutableList<VipBuyChannelBean>)
