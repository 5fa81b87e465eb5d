/*
 * Holds one purchase channel's values; every field is nullable, so readers must check for null.
 */
package com.evretra.bls.uilib.entity.vip

data class VipBuyChannelBean(val bindId: Int?, val channelName: String?, val logo: String?,val gateway:Int?,val type:Int?)
