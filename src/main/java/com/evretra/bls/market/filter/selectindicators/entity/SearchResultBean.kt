/*
 * Pairs a child's text and integer id with its parent's text.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class SearchResultBean(
        val childStr: String,
        val childId: Int,
        val parentStr: String
)
