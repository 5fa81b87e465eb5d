/*
 * Nullable order fields, plus a signedBean that stays mutable so it can be set after construction.
 */
package com.evretra.bls.vip.buy.model

data class VipBuyOrderMainBean(
    val description: String?,
    val orderNo: String?,
    val price: Double?,
    val signedParam:String?,
    var signedBean:VipBuyOrderSignedBean?
)
