/*
 * One table cell or header with a column code, sort state, and optional item or text.
 */
package com.evretra.bls.market.marketmain.newshares.model

data class TableBean<T>(
    val title: String?,
    val columType: Int,
    val isTitle: Boolean,
    var sortType: Int,
    val t: T? = null,
    val content: String? = ""
)
