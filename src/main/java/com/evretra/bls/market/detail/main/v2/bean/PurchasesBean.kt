/*
 * Holds one purchase record, with its publish time and volume as strings.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class PurchasesBean(
    val publishTime: String,
    val purchasingVolume: String,
)
