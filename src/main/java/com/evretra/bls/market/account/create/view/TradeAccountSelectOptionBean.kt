/*
 * Holds one option row: its text, image link, selected flag and custom flag.
 */
package com.evretra.bls.market.account.create.view

data class TradeAccountSelectOptionBean(
    var content: String = "",
    val contentImgUrl: String = "",
    var isSelect: Boolean = false,
    var isCustom: Boolean = false,
)
