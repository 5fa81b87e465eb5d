/*
 * Holds one popup row: a title and its raw value text, which may be empty.
 */
package com.evretra.bls.market.detail.main.tab.metal

data class MultiDataItem(
    val title: String,
    val value: String,
)
