/*
 * Groups the purchase records under one year.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class PurchaseHistoryModelsBean(
    val year: String,
    val purchases: List<PurchasesBean>
)
