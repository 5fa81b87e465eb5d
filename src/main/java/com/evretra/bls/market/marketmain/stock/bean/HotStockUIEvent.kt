/*
 * Bundles a size count and a sub-tab visibility flag as one event.
 */
package com.evretra.bls.market.marketmain.stock.bean

/**
 * Both values are read-only and set once at construction.
 */
class HotStockUIEvent(val size: Int, val showSubTab: Boolean)
