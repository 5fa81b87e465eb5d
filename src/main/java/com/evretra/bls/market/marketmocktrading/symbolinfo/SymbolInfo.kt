/*
 * A title and content pair for one info row; either may be null.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

data class SymbolInfo(val title: String?, val content: String?)
