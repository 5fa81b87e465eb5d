/*
 * Wraps one total count as an immutable value compared by content.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class StockCountBean(val totalCount: Int)
