/*
 * An immutable type code with a name and a text. Equality compares all three values.
 */
package com.evretra.bls.market.marketmocktrading.bean

data class OrderTypeBean(
    val type: Int,
    val name: String,
    val text: String
)
