/*
 * Carries a single result count as an immutable value, compared by content.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class ResultCountEvent(val resultCount: Int)
