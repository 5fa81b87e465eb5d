/*
 * Describes one quote column: its id, label, sort state, up/down colouring flag and width, plus a
 * number derived from the id.
 */
package com.evretra.bls.market.widget.stock

import com.evretra.bls.market.widget.QuoteField
import com.evretra.bls.uilib.utils.dp

data class QuoteFieldBean(
    val id: Int,
    var name: String = "",
    var sort: Boolean = false,
    var withUpDown: Boolean = false,
    var width: Int = dp(81),
    var sortType: Int = 0,
) {
    val number = QuoteField.convert(id)
}
