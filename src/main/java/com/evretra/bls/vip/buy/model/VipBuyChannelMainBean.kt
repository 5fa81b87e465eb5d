package com.evretra.bls.vip.buy.model

/**
 *    @desc   : 充值渠道
 */
data class VipBuyChannelMainBean(
    val card:MutableList<VipBuyChannelBean>?,//卡片充值
    val eWallet:MutableList<VipBuyChannelBean>?,//电子钱包
    val crypto:MutableList<VipBuyChannelBean>?//数字货币
)
