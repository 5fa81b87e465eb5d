package com.evretra.bls.uilib.entity.vip

/**
 *  @description Vip充值订单结果
 */
data class VipBuyOrderMainBean(val description: String?,
                               val orderNo: String?,
                               val price: Double?,
                               val signedParam: String?,
                               var signedBean: VipBuyOrderSignedBean?,
                               var bullCoin: String?)
