package com.evretra.bls.vip.buy.model

/**
 *    @desc   : 充值渠道
 */
data class VipBuyChannelBean(
    val bindId:Int?,//渠道ID
    val channelName:String?,
    val logo:String?,
    val gateway:Int?,
    val type:Int?,
)
