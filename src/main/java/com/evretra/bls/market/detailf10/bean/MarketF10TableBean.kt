/*
 * Holds one table: header strings, one MarketF10TableValueBean per row, integer levels and a
 * timestamp.
 */
package com.evretra.bls.market.detailf10.bean

class MarketF10TableBean(val headers: List<String>, val values: List<MarketF10TableValueBean>, val levels: List<Int>, val timestamp: Long)
