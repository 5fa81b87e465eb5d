/*
 * An immutable set of three strings, including net worth and position, compared by value.
 */
package com.evretra.bls.market.marketmocktrading.bean

data class SwitchAccountBean(
    val accountName: String,
    val netWorth: String,
    val takePosition: String
)
