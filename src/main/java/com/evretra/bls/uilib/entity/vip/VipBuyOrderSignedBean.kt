package com.evretra.bls.uilib.entity.vip

/**
 * @description 订单详情结果
 */
data class VipBuyOrderSignedBean(val gateway: Int?, val clientSecret: String?, val customerId: String?,
                                 val intentId: String?, val paymentMethod: String?, val url: String?)
