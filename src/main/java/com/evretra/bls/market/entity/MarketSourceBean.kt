/*
 * Describes a selectable market data platform entry with its stock sub-categories; only checked
 * can change after construction.
 */
package com.evretra.bls.market.entity

data class MarketSourceBean(
    val dataPlatform: String = "",
    val name: String = "",
    val icon: String = "",
    var checked: Boolean = false,
    val subCats: List<MarketStockBean> = emptyList()
)
