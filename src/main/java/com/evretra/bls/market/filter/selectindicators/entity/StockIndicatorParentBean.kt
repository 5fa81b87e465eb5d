/*
 * Groups a read-only list of StockIndicatorChildBean entries under one name.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class StockIndicatorParentBean(
        val name: String,
        val secondLevels: List<StockIndicatorChildBean>)
