/*
 * Holds a country paired with its purchasing volume, both strings.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class BankPurchasesBean(
    val country: String,
    val purchasingVolume: String,
)
