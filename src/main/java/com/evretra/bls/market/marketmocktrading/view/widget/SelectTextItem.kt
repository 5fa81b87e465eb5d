/*
 * Holds a row's display name and a callback that takes the item itself.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

data class SelectTextItem(var name: String, val onSelect: (SelectTextItem) -> Unit)
