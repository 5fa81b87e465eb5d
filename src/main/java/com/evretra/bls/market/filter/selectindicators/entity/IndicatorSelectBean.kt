/*
 * Holds a selected indicator's property, name, option id and content text.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class IndicatorSelectBean(
    val property: Int,
    val name: String,
    val optionId: Long,
    val content: String
)
