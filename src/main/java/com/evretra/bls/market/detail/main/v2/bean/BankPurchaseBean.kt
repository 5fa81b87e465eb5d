/*
 * Holds bank purchase table rows beside a separate list of purchase history entries.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class BankPurchaseBean(
    val bankPurchaseModels: List<BankPurchaseModelsBean>,
    val purchaseHistoryModels: List<PurchaseHistoryModelsBean>
)
