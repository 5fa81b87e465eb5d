/*
 * Immutable pairing of a display title with an integer type code.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

data class SortBean(val title: String, val type: Int)
